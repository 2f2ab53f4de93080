// Stand-in for the app's backend server: accounts (SMS codes, register, login, passwords,
// mobile), the "mine" pages (profile, addresses, favourites, balance, recharge, account log),
// the cooperative (POST /NnwCoop/coop by "service") and the equipment. Computed from State.
package stubserver;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static stubserver.ShopApi.money;
import static stubserver.ShopApi.now;
import static stubserver.ShopApi.page;
import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.State.*;

class UserApi {

    static final SecureRandom RANDOM = new SecureRandom();

    static String token() { return new java.math.BigInteger(128, RANDOM).toString(36); }

    /** Checks and uses up the last SMS code sent to a mobile. */
    static void checkCode(State st, String mobile, String code) {
        if (code.isEmpty()) throw new Fail(0, "请输入验证码");
        if (!code.equals(st.sms_codes.get(mobile))) throw new Fail(0, "验证码错误");
        st.sms_codes.remove(mobile);
    }

    static Object login(State st, User u) {
        String t = token();
        st.tokens.put(t, u.user_id);
        return m("user_id", String.valueOf(u.user_id), "token", t, "nickname", u.nickname, "head_pic", u.head_pic);
    }

    static Object addressJson(Address a) {
        return m("address_id", a.address_id, "consignee", a.consignee, "mobile", a.mobile, "province", a.province,
                "city", a.city, "district", a.district, "twon", a.twon, "address", a.address, "is_default", a.is_default);
    }

    static String region(State st, int id) {
        for (java.util.Map.Entry<String, Integer> e : st.regions.entrySet()) if (e.getValue() == id) return e.getKey();
        return "";
    }

    /** Fills an address from the form (#69/#71); region ids come from getid_by_name. */
    static void fill(Req r, Address a) {
        if (r.str("consignee").isEmpty()) throw new Fail(0, "请填写收货人");
        if (!r.str("mobile").matches("1\\d{10}")) throw new Fail(0, "请填写正确的手机号");
        if (r.str("address").isEmpty()) throw new Fail(0, "请填写详细地址");
        a.consignee = r.str("consignee");
        a.mobile = r.str("mobile");
        a.province = region(r.st, r.num("province"));
        a.city = region(r.st, r.num("city"));
        a.district = region(r.st, r.num("district"));
        a.twon = r.num("twon") == 0 ? "" : region(r.st, r.num("twon"));
        if (a.province.isEmpty() || a.city.isEmpty() || a.district.isEmpty()) throw new Fail(0, "请选择所在地区");
        a.address = r.str("address");
        if (r.num("is_default") == 1 || r.st.addressesOf(a.user_id).isEmpty()) {
            for (Address x : r.st.addressesOf(a.user_id)) x.is_default = 0;
            a.is_default = 1;
        }
    }

    static User other(Req r) {
        User u = r.st.user(r.num("other_user_id"));
        if (u == null) throw new Fail(0, "用户不存在");
        return u;
    }

    static List<Object> posts(State st, int userId, int p) {
        List<Object> l = new ArrayList<>();
        for (int i = st.posts.size() - 1; i >= 0; i--) {
            Post x = st.posts.get(i);
            if (x.user_id == userId) l.add(m("post_id", x.post_id, "img", x.img, "content", x.content, "praise_num", x.praise_num));
        }
        return page(l, p);
    }

    static List<Object> products(State st, int userId, int p) {
        List<Object> l = new ArrayList<>();
        for (int i = st.coop_goods.size() - 1; i >= 0; i--) {
            CoopGoods g = st.coop_goods.get(i);
            if (g.user_id == userId) l.add(m("goods_id", g.goods_id, "goods_name", g.goods_name, "goods_num", g.goods_num, "original_img", g.original_img));
        }
        return page(l, p);
    }

    static List<Object> board(State st, int userId, boolean withSender) {
        List<Object> l = new ArrayList<>();
        for (int i = st.messages.size() - 1; i >= 0; i--) {
            Message x = st.messages.get(i);
            if (x.user_id != userId) continue;
            User from = st.user(x.start_user_id);
            l.add(m("start_user_id", withSender ? x.start_user_id : null, "start_user_pic", from.head_pic,
                    "start_user_nickname", from.nickname, "add_time", x.add_time, "content", x.content));
        }
        return l;
    }

    static Object fan(State st, User me, int otherId) {
        User u = st.user(otherId);
        return m("focus_user_id", u.user_id, "user_nickname", u.nickname, "user_img", u.head_pic,
                "status", st.follows(me.user_id, u.user_id) ? 1 : 0);
    }

    static long distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    static java.util.Map<String, Object> equipmentJson(State st, Equipment e) {
        Goods g = st.goods(e.goods_id);
        return m("rent_id", e.rent_id, "equipment_id", e.equipment_id, "goods_name", g.goods_name, "equipment_sn", e.equipment_sn,
                "original_img", g.original_img, "used_days", (int) ((now() - e.start_time) / 86400), "pledge_cash", e.pledge_cash,
                "is_rent", e.is_rent, "sale_status", e.sale_status);
    }

    static Equipment mine(Req r, User me, String key) {
        Equipment e = r.st.rent(r.num(key));
        if (e == null || e.user_id != me.user_id) throw new Fail(0, "设备不存在");
        return e;
    }

    static List<Equipment> renting(State st, User me) {
        List<Equipment> l = new ArrayList<>();
        for (Equipment e : st.equipment) if (e.user_id == me.user_id && e.is_rent == 1 && e.sale_status == 2) l.add(e);
        return l;
    }

    static BigDecimal rentDue(State st, User me) {
        BigDecimal t = BigDecimal.ZERO;
        for (Equipment e : renting(st, me)) t = t.add(new BigDecimal(e.month_rent));
        return t;
    }

    /** A free device goes to a user as a rental (bound by its number, or a paid "rent now" order). */
    static void rentOut(State st, User me, Equipment e) {
        e.user_id = me.user_id;
        e.rent_id = State.nextId(st.equipment, "rent_id", 0);
        e.is_rent = 1;
        e.sale_status = 2;
        e.start_time = now();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        e.pay_date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        me.pledge_money = money(new BigDecimal(me.pledge_money).add(new BigDecimal(e.pledge_cash)));
    }

    static void register() {
        // ---- accounts ----
        ROUTES.put("POST /api/v1/send_sms_code", r -> {
            String mobile = r.str("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail(0, "请输入正确的手机号");
            int scene = r.num("scene");
            boolean known = r.st.user(mobile) != null;
            if ((scene == 1 || scene == 9) && known) throw new Fail(0, "该手机号已注册");
            if ((scene == 2 || scene == 6 || scene == 8) && !known) throw new Fail(0, "该手机号未注册");
            String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
            r.st.sms_codes.put(mobile, code);
            StubServer.println("SMS code for " + mobile + ": " + code);
            return ok("验证码已发送");
        });
        ROUTES.put("POST /api/v1/reg", r -> {
            String mobile = r.str("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail(0, "请输入正确的手机号");
            if (r.st.user(mobile) != null) throw new Fail(0, "该手机号已注册");
            if (r.str("password").length() < 6) throw new Fail(0, "密码至少6位");
            if (!r.str("password2").isEmpty() && !r.str("password2").equals(r.str("password"))) throw new Fail(0, "两次密码不一致");
            if (!r.str("invite_mobile").isEmpty() && r.st.user(r.str("invite_mobile")) == null) throw new Fail(0, "邀请人不存在");
            checkCode(r.st, mobile, r.str("sms_code"));
            User u = new User();
            u.user_id = State.nextId(r.st.users, "user_id", 1000);
            u.mobile = mobile;
            u.password = r.str("password");
            u.nickname = mobile.substring(0, 3) + "****" + mobile.substring(7);
            u.head_pic = "images/grey.png";
            r.st.users.add(u);
            return ok("注册成功", login(r.st, u));
        });
        ROUTES.put("POST /api/v1/login", r -> {
            User u = r.st.user(r.str("mobile"));
            if (r.str("type").equals("sms")) {
                if (u == null) throw new Fail(0, "该手机号未注册");
                checkCode(r.st, u.mobile, r.str("sms_code"));
            } else if (u == null || !u.password.equals(r.str("password"))) {
                throw new Fail(0, "手机号或密码错误");
            }
            return ok("登录成功", login(r.st, u));
        });
        ROUTES.put("POST /api/v1/forget_pwd", r -> {
            User u = r.st.user(r.str("mobile"));
            if (u == null) throw new Fail(0, "该手机号未注册");
            checkCode(r.st, u.mobile, r.str("sms_code"));
            String t = token();
            r.st.pwd_tokens.put(t, u.mobile);
            return ok("验证成功", m("new_pwd_token", t));
        });
        ROUTES.put("PUT /api/v1/forget_pwd", r -> {
            String mobile = r.pwdToken == null ? null : r.st.pwd_tokens.get(r.pwdToken);
            if (mobile == null) throw new Fail(0, "请重新验证手机号");
            if (r.str("password").length() < 6) throw new Fail(0, "密码至少6位");
            if (!r.str("password").equals(r.str("password2"))) throw new Fail(0, "两次密码不一致");
            r.st.user(mobile).password = r.str("password");
            r.st.pwd_tokens.remove(r.pwdToken);
            return ok("密码已重置");
        });
        ROUTES.put("POST /api/v1/user/change_pwd", r -> {
            User me = r.me();
            if (!me.password.equals(r.str("old_pwd"))) throw new Fail(0, "原密码错误");
            if (r.str("password").length() < 6) throw new Fail(0, "密码至少6位");
            if (!r.str("password").equals(r.str("password2"))) throw new Fail(0, "两次密码不一致");
            me.password = r.str("password");
            return ok("密码修改成功");
        });
        ROUTES.put("POST /api/v1/user/change_mobile_verify", r -> {
            User me = r.me();
            checkCode(r.st, me.mobile, r.str("sms_code"));
            me.mobile_verified = true;
            return ok("验证成功");
        });
        ROUTES.put("POST /api/v1/user/change_mobile", r -> {
            User me = r.me();
            if (!me.mobile_verified) throw new Fail(0, "请先验证原手机号");
            String mobile = r.str("new_mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail(0, "请输入正确的手机号");
            if (r.st.user(mobile) != null) throw new Fail(0, "该手机号已注册");
            checkCode(r.st, mobile, r.str("sms_code"));
            me.mobile = mobile;
            me.mobile_verified = false;
            return ok("手机号修改成功");
        });

        // ---- mine ----
        ROUTES.put("GET /api/v1/user/index", r -> {
            User me = r.me();
            int[] n = new int[4];
            String[] states = {"waitpay", "waitsend", "waitreceive", "waitcomment"};
            for (Order o : r.st.ordersOf(me.user_id)) for (int i = 0; i < 4; i++) if (o.status.equals(states[i])) n[i]++;
            int returns = 0, collects = 0, fans = 0, notices = 0;
            for (Return x : r.st.returns) if (x.user_id == me.user_id && x.status >= 0 && x.status < 3) returns++;
            for (Collect c : r.st.collects) if (c.user_id == me.user_id) collects++;
            for (Follow f : r.st.follows) if (f.focus_user_id == me.user_id) fans++;
            for (Message x : r.st.messages) if (x.user_id == me.user_id && x.start_user_id != me.user_id) notices++;
            String sn = "";
            for (Equipment e : r.st.equipment) if (e.user_id == me.user_id && sn.isEmpty()) sn = e.equipment_sn;
            return ok("ok", m("collect_count", collects, "coupon_num", me.coupon_num, "fans_count", fans, "notice_count", notices,
                    "pay_points", me.pay_points, "return_count", returns, "uncomment_count", n[3], "wait_pay", n[0],
                    "wait_receive", n[2], "wait_send", n[1], "equipment_sn", sn, "head_pic", me.head_pic,
                    "nickname", me.nickname, "user_money", me.user_money));
        });
        ROUTES.put("GET /api/v1/user/account_log", r -> {
            User me = r.me();
            List<Object> l = new ArrayList<>();
            for (Log x : r.st.account_log) {
                if (x.user_id == me.user_id) l.add(m("desc", x.desc, "change_data", x.change_data, "user_money", x.user_money));
            }
            return ok("ok", m("account_list", page(l, r.page())));
        });
        ROUTES.put("POST /api/v1/user/change_head_pic", r -> {
            User me = r.me();
            me.head_pic = r.store("head_pic");
            return ok("头像修改成功", m("head_pic", me.head_pic));
        });
        ROUTES.put("PUT /api/v1/user/change_baseinfo", r -> {
            User me = r.me();
            String nick = r.str("nickname"), email = r.str("email"), birthday = r.str("birthday");
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(0, "邮箱格式不正确");
            if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw new Fail(0, "生日格式不正确");
            if (nick.isEmpty() && email.isEmpty() && birthday.isEmpty()) {
                if (r.num("sex") < 0 || r.num("sex") > 2) throw new Fail(0, "性别不正确");
                me.sex = r.num("sex");
            }
            if (!nick.isEmpty()) me.nickname = nick;
            if (!email.isEmpty()) me.email = email;
            if (!birthday.isEmpty()) me.birthday = birthday;
            return ok("修改成功");
        });
        ROUTES.put("GET /api/v1/user/base_info", r -> {
            User me = r.me();
            return ok("ok", m("head_pic", me.head_pic, "nickname", me.nickname, "email", me.email, "birthday", me.birthday,
                    "sex", me.sex, "mobile", me.mobile));
        });

        // ---- addresses ----
        ROUTES.put("GET /api/v1/user/address_list", r -> {
            List<Object> l = new ArrayList<>();
            for (Address a : r.st.addressesOf(r.me().user_id)) l.add(addressJson(a));
            return ok("ok", l);
        });
        ROUTES.put("DELETE /api/v1/user/address_del", r -> {
            User me = r.me();
            Address a = address(r, me, r.num("address_id"));
            r.st.addresses.remove(a);
            List<Address> left = r.st.addressesOf(me.user_id);
            if (a.is_default == 1 && !left.isEmpty()) left.get(0).is_default = 1;
            return ok("删除成功");
        });
        ROUTES.put("POST /api/v1/user/address_set_default", r -> {
            User me = r.me();
            Address a = address(r, me, r.num("address_id"));
            for (Address x : r.st.addressesOf(me.user_id)) x.is_default = 0;
            a.is_default = 1;
            return ok("设置成功");
        });
        ROUTES.put("POST /api/v1/region/getid_by_name", r -> {
            r.me();
            String[] keys = {"prov_name", "city_name", "dist_name", "town_name"};
            int[] ids = new int[4];
            for (int i = 0; i < 4; i++) {
                String name = r.str(keys[i]);
                if (name.isEmpty()) {
                    if (i < 3) throw new Fail(0, "请选择所在地区");
                    continue;
                }
                Integer id = r.st.regions.get(name);
                if (id == null) {
                    id = 900000 + r.st.regions.size() + 1;
                    r.st.regions.put(name, id);
                }
                ids[i] = id;
            }
            return ok("ok", m("prov_id", ids[0], "city_id", ids[1], "dist_id", ids[2], "twon_id", ids[3]));
        });
        ROUTES.put("POST /api/v1/user/address_add", r -> {
            User me = r.me();
            Address a = new Address();
            a.user_id = me.user_id;
            fill(r, a);
            a.address_id = State.nextId(r.st.addresses, "address_id", 0);
            r.st.addresses.add(a);
            return ok("添加成功");
        });
        ROUTES.put("GET /api/v1/user/address_edit", r -> ok("ok", m("address_info", addressJson(address(r, r.me(), r.num("address_id"))))));
        ROUTES.put("POST /api/v1/user/address_edit", r -> {
            User me = r.me();
            fill(r, address(r, me, r.num("address_id")));
            return ok("修改成功");
        });

        // ---- favourites ----
        ROUTES.put("GET /api/v1/user/collection", r -> {
            User me = r.me();
            List<Object> l = new ArrayList<>();
            for (int i = r.st.collects.size() - 1; i >= 0; i--) {
                Collect c = r.st.collects.get(i);
                if (c.user_id != me.user_id) continue;
                Goods g = r.st.goods(c.goods_id);
                l.add(m("collect_id", c.collect_id, "goods_id", g.goods_id, "original_img", g.original_img,
                        "shop_price", g.shop_price, "goods_remark", g.goods_remark, "goods_name", g.goods_name));
            }
            return ok("ok", m("count", l.size(), "list", page(l, r.page())));
        });
        ROUTES.put("POST /api/v1/user/cacel_collection", r -> {
            User me = r.me();
            List<Integer> ids = ShopApi.ids(r.json, "collect_ids");
            if (ids.isEmpty()) throw new Fail(0, "请选择要取消的收藏");
            r.st.collects.removeIf(c -> c.user_id == me.user_id && ids.contains(c.collect_id));
            return ok("已取消收藏");
        });
        ROUTES.put("DELETE /api/v1/user/clear_collection", r -> {
            User me = r.me();
            r.st.collects.removeIf(c -> c.user_id == me.user_id);
            return ok("已清空收藏");
        });

        // ---- balance ----
        ROUTES.put("GET /api/v1/user/recharge", r -> {
            User me = r.me();
            List<Object> l = new ArrayList<>();
            for (Charge c : r.st.charge_list) l.add(m("amount", c.amount, "price", c.price));
            return ok("ok", m("user_money", me.user_money, "pledge_money", me.pledge_money, "waiter_uid", r.st.waiter.user_id,
                    "waiter_name", r.st.waiter.nickname, "waiter_head_pic", r.st.waiter.head_pic, "charge_list", l));
        });
        ROUTES.put("POST /api/v1/user/recharge", r -> {
            User me = r.me();
            Charge chosen = null;
            for (Charge c : r.st.charge_list) if (c.amount.equals(r.str("amount"))) chosen = c;
            if (chosen == null) throw new Fail(0, "请选择充值金额");
            if (r.str("pay_code").equals("balance")) throw new Fail(0, "不能用余额充值");
            return ShopApi.providerPay(r.st, me, r.str("pay_code"), "充值" + chosen.amount, new BigDecimal(chosen.price));
        });

        // ---- equipment ----
        ROUTES.put("GET /api/v1/equipment", r -> {
            User me = r.me();
            List<Object> l = new ArrayList<>();
            String payDate = "";
            for (Equipment e : r.st.equipment) if (e.user_id == me.user_id) l.add(equipmentJson(r.st, e));
            for (Equipment e : renting(r.st, me)) if (payDate.isEmpty() || e.pay_date.compareTo(payDate) < 0) payDate = e.pay_date;
            return ok("ok", m("equipments", l, "pay_rent_amount", money(rentDue(r.st, me)), "user_money", me.user_money, "pay_date", payDate));
        });
        ROUTES.put("POST /api/v1/equipment/pay_rent", r -> {
            User me = r.me();
            BigDecimal due = rentDue(r.st, me);
            if (due.signum() == 0) throw new Fail(0, "没有需要支付的月租");
            if (!r.str("pay_code").equals("balance")) return ShopApi.providerPay(r.st, me, r.str("pay_code"), "月租", due);
            ShopApi.payFromBalance(r.st, me, due, "设备月租");
            for (Equipment e : renting(r.st, me)) {
                Calendar c = Calendar.getInstance();
                try {
                    c.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(e.pay_date));
                } catch (java.text.ParseException ex) {
                    c.setTimeInMillis(System.currentTimeMillis());
                }
                c.add(Calendar.MONTH, 1);
                e.pay_date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            }
            return ok("支付成功");
        });
        ROUTES.put("GET /api/v1/equipment/retire", r -> ok("ok", equipmentJson(r.st, mine(r, r.me(), "rent_id"))));
        ROUTES.put("POST /api/v1/equipment/retire", r -> {
            Equipment e = mine(r, r.me(), "rent_id");
            if (e.sale_status != 2) throw new Fail(0, "该设备不能退租");
            if (r.str("name").isEmpty() || !r.str("mobile").matches("1\\d{10}")) throw new Fail(0, "请填写联系人和手机号");
            e.retire_name = r.str("name");
            e.retire_mobile = r.str("mobile");
            e.sale_status = 5;
            return ok("退租申请已提交", m("rent_id", String.valueOf(e.rent_id)));
        });
        ROUTES.put("POST /api/v1/equipment/cancel_retire", r -> {
            Equipment e = mine(r, r.me(), "rent_id");
            if (e.sale_status != 5) throw new Fail(0, "没有可取消的退租申请");
            e.sale_status = 2;
            return ok("已取消退租");
        });
        ROUTES.put("GET /api/v1/equipment/retire_onsite", r -> {
            Equipment e = mine(r, r.me(), "rent_id");
            java.util.Map<String, Object> j = equipmentJson(r.st, e);
            j.put("back_rent_id", e.rent_id);
            return ok("ok", j);
        });
        ROUTES.put("POST /api/v1/equipment/retire_onsite", r -> {
            Equipment e = mine(r, r.me(), "back_rent_id");
            if (e.sale_status != 6) throw new Fail(0, "当前不能预约上门");
            if (r.str("address").isEmpty() || !r.str("mobile").matches("1\\d{10}")) throw new Fail(0, "请填写地址和手机号");
            e.visit_address = r.str("address");
            e.visit_mobile = r.str("mobile");
            e.sale_status = 7;
            return ok("预约成功");
        });
        ROUTES.put("GET /api/v1/equipment/buy_list", r -> {
            List<Object> l = new ArrayList<>();
            for (Equipment e : renting(r.st, r.me())) {
                l.add(m("equipment_id", e.equipment_id, "equipment_sn", e.equipment_sn, "goods_name", r.st.goods(e.goods_id).goods_name,
                        "need_pay_amount", e.buy_price, "used_days", (int) ((now() - e.start_time) / 86400)));
            }
            return ok("ok", m("equipment_list", l));
        });
        ROUTES.put("POST /api/v1/equipment/buy_it", r -> {
            User me = r.me();
            Equipment e = r.st.equipment(r.num("equipment_id"));
            if (e == null || e.user_id != me.user_id || e.sale_status != 2) throw new Fail(0, "该设备不能买断");
            Payment p = new Payment();
            p.pay_no = "B" + now() + (r.st.payments.size() + 1);
            p.user_id = me.user_id;
            p.what = "equipment:" + e.equipment_id;
            p.amount = e.buy_price;
            r.st.payments.add(p);
            return ok("ok", m("pay_amount", p.amount, "user_money", me.user_money, "pay_no", p.pay_no));
        });
        ROUTES.put("POST /api/v1/equipment/but_it_payment", r -> {
            User me = r.me();
            Payment p = null;
            for (Payment x : r.st.payments) if (x.pay_no.equals(r.str("pay_no")) && x.user_id == me.user_id) p = x;
            if (p == null || p.paid == 1) throw new Fail(0, "支付单不存在");
            Equipment e = r.st.equipment(Integer.parseInt(p.what.substring(10)));
            if (e.user_id != me.user_id || e.sale_status != 2) throw new Fail(0, "该设备不能买断");
            if (!r.str("pay_code").equals("balance")) return ShopApi.providerPay(r.st, me, r.str("pay_code"), "设备买断 " + e.equipment_sn, new BigDecimal(p.amount));
            ShopApi.payFromBalance(r.st, me, new BigDecimal(p.amount), "设备买断 " + e.equipment_sn);
            p.paid = 1;
            p.pay_code = "balance";
            e.is_rent = 0;
            e.sale_status = 3;
            return ok("买断成功");
        });

        // ---- cooperative: POST /NnwCoop/coop, told apart by "service" ----
        ROUTES.put("COOP EquLoginService", r -> {
            r.me();
            List<Object> l = new ArrayList<>();
            for (Location x : r.st.coop_locations) l.add(m("latitude", x.latitude, "longitude", x.longitude));
            return ok("ok", m("lolaList", l));
        });
        ROUTES.put("COOP EquLoginChkService", r -> {
            User me = r.me();
            Equipment e = r.st.equipment(r.num("equipment_id"));
            if (e == null) throw new Fail(0, "设备不存在");
            if (e.user_id != 0) throw new Fail(0, e.user_id == me.user_id ? "您已绑定该设备" : "该设备已被绑定");
            rentOut(r.st, me, e);
            return ok("绑定成功");
        });
        ROUTES.put("COOP CoopFonDeterService", r -> {
            User me = r.me();
            boolean bound = false;
            for (Equipment e : r.st.equipment) bound |= e.user_id == me.user_id;
            return ok("ok", m("determine_flg", bound));
        });
        ROUTES.put("COOP CoopFonPgService", r -> {
            User me = r.me();
            List<Object> l = new ArrayList<>();
            for (CoopGoods g : r.st.coop_goods) {
                if (g.user_id == me.user_id) continue;
                User u = r.st.user(g.user_id);
                l.add(m("other_user_id", u.user_id, "nickname", u.nickname, "head_pic", u.head_pic, "original_img", g.original_img,
                        "goods_name", g.goods_name, "goods_num", g.goods_num, "distance", String.valueOf(distance(r.dbl("self_latitude"),
                                r.dbl("self_longitude"), Double.parseDouble(g.latitude), Double.parseDouble(g.longitude)))));
            }
            return ok("ok", m("cooper_goods", page(l, r.page())));
        });
        ROUTES.put("COOP CoopPicService", r -> {
            r.me();
            return ok("上传成功", m("img", r.store("backgroundImg")));
        });
        ROUTES.put("COOP CoopMyRelSendService", r -> {
            User me = r.me();
            String img = r.str("imgPath");
            switch (r.num("type_id")) {
                case 0: {
                    if (r.str("goods_name").isEmpty()) throw new Fail(0, "请填写产品名称");
                    if (!r.str("goods_num").matches("\\d{1,9}") || r.num("goods_num") < 1) throw new Fail(0, "请填写正确的数量");
                    if (img.isEmpty()) throw new Fail(0, "请上传产品图片");
                    CoopGoods g = new CoopGoods();
                    g.goods_id = State.nextId(r.st.coop_goods, "goods_id", 0);
                    g.user_id = me.user_id;
                    g.goods_name = r.str("goods_name");
                    g.goods_num = r.num("goods_num");
                    g.original_img = img;
                    g.latitude = String.valueOf(r.dbl("self_latitude"));
                    g.longitude = String.valueOf(r.dbl("self_longitude"));
                    r.st.coop_goods.add(g);
                    return ok("发布成功");
                }
                case 1: {
                    if (img.isEmpty() && r.str("content").isEmpty()) throw new Fail(0, "请添加图片或文字");
                    Post p = new Post();
                    p.post_id = State.nextId(r.st.posts, "post_id", 0);
                    p.user_id = me.user_id;
                    p.img = img;
                    p.content = r.str("content");
                    r.st.posts.add(p);
                    return ok("发布成功");
                }
                case 2:
                    if (img.isEmpty()) throw new Fail(0, "请上传背景图片");
                    me.cooper_background_img = img;
                    return ok("背景已更换");
                default:
                    throw new Fail(0, "参数错误");
            }
        });
        ROUTES.put("COOP CoopMyProdAlService", r -> {
            User me = r.me();
            return ok("ok", m("coop_Goods", products(r.st, me.user_id, r.page()), "head_pic", me.head_pic,
                    "cooper_background_img", me.cooper_background_img));
        });
        ROUTES.put("COOP CoopMyProdDelService", r -> {
            User me = r.me();
            if (!r.st.coop_goods.removeIf(g -> g.user_id == me.user_id && g.goods_id == r.num("goods_id"))) throw new Fail(0, "产品不存在");
            return ok("删除成功");
        });
        ROUTES.put("COOP CoopMyPhotoAlService", r -> ok("ok", m("coop_posts", posts(r.st, r.me().user_id, r.page()))));
        ROUTES.put("COOP CoopMyPhotoDelService", r -> {
            User me = r.me();
            if (!r.st.posts.removeIf(p -> p.user_id == me.user_id && p.post_id == r.num("post_id"))) throw new Fail(0, "照片不存在");
            return ok("删除成功");
        });
        ROUTES.put("COOP CoopOthAgreeService", r -> {
            User me = r.me();
            for (Post p : r.st.posts) {
                if (p.post_id != r.num("post_id")) continue;
                if (p.praised.contains(me.user_id)) throw new Fail(0, "已经点过赞了");
                p.praised.add(me.user_id);
                p.praise_num++;
                return ok("点赞成功", m("praise_num", p.praise_num));
            }
            throw new Fail(0, "照片不存在");
        });
        ROUTES.put("COOP CoopOthPhotoAlService", r -> {
            r.me();
            return ok("ok", m("coop_posts", posts(r.st, other(r).user_id, r.page())));
        });
        ROUTES.put("COOP CoopOthProdPgService", r -> {
            r.me();
            User o = other(r);
            return ok("ok", m("other_coopGoods", products(r.st, o.user_id, r.page()), "other_head_pic", o.head_pic,
                    "cooper_background_img", o.cooper_background_img));
        });
        ROUTES.put("COOP CoopFocusService", r -> {
            User me = r.me();
            User o = other(r);
            if (o.user_id == me.user_id) throw new Fail(0, "不能关注自己");
            boolean now = !r.st.follows(me.user_id, o.user_id);
            if (now) {
                Follow f = new Follow();
                f.user_id = me.user_id;
                f.focus_user_id = o.user_id;
                r.st.follows.add(f);
            } else {
                r.st.follows.removeIf(f -> f.user_id == me.user_id && f.focus_user_id == o.user_id);
            }
            return ok(now ? "关注成功" : "已取消关注", m("focus_status", now ? "1" : "0"));
        });
        ROUTES.put("COOP CoopOthLvMsgAlService", r -> {
            r.me();
            return ok("ok", m("messages", board(r.st, other(r).user_id, false)));
        });
        ROUTES.put("COOP CoopOthLvMsgSendService", r -> {
            User me = r.me();
            User o = other(r);
            if (r.str("send_message").isEmpty()) throw new Fail(0, "请输入留言内容");
            Message x = new Message();
            x.id = State.nextId(r.st.messages, "id", 0);
            x.user_id = o.user_id;
            x.start_user_id = me.user_id;
            x.content = r.str("send_message");
            x.add_time = now();
            r.st.messages.add(x);
            return ok("留言成功");
        });
        ROUTES.put("COOP CoopMyLvMsgAlService", r -> ok("ok", m("messages", board(r.st, r.me().user_id, true))));
        ROUTES.put("COOP CoopOthFocusService", r -> {
            User me = r.me();
            List<Object> l = new ArrayList<>();
            for (Follow f : r.st.follows) if (f.focus_user_id == me.user_id) l.add(fan(r.st, me, f.user_id));
            return ok("ok", m("coop_usr_fan", l));
        });
        ROUTES.put("COOP CoopMyFocusService", r -> {
            User me = r.me();
            List<Object> l = new ArrayList<>();
            for (Follow f : r.st.follows) if (f.user_id == me.user_id) l.add(fan(r.st, me, f.focus_user_id));
            return ok("ok", m("coop_usr_fan", l));
        });
        ROUTES.put("COOP CoopMyMsgDelService", r -> {
            User me = r.me();
            if (!r.st.messages.removeIf(x -> x.user_id == me.user_id && x.start_user_id == r.num("start_user_id"))) throw new Fail(0, "留言不存在");
            return ok("删除成功");
        });
    }

    static Address address(Req r, User me, int id) {
        for (Address a : r.st.addressesOf(me.user_id)) if (a.address_id == id) return a;
        throw new Fail(0, "地址不存在");
    }
}
