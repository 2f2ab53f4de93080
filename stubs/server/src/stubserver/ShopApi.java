// Stand-in for the app's backend server: the shop (home, articles, goods, cart, orders,
// payments, after-sales) and the version check. Every answer is computed from State.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.State.*;

class ShopApi {

    static final int PAGE = 10;

    static long now() { return System.currentTimeMillis() / 1000; }

    static String date(String pattern) { return new SimpleDateFormat(pattern).format(new Date()); }

    static <T> List<T> page(List<T> all, int p) {
        int from = Math.min(all.size(), (p - 1) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    static String money(BigDecimal b) { return State.money(b); }

    /** The fields of every goods card the lists use (each bean takes the keys it knows). */
    static Map<String, Object> card(State st, Goods g, User me) {
        return m("goods_id", g.goods_id, "goods_name", g.goods_name, "goods_remark", g.goods_remark,
                "original_img", g.original_img, "shop_price", g.shop_price, "market_price", g.market_price,
                "is_collected", me != null && st.isCollected(me.user_id, g.goods_id) ? 1 : 0);
    }

    static List<Object> cards(State st, String section, User me) {
        List<Object> l = new ArrayList<>();
        for (Goods g : st.goods) if (section == null || section.equals(g.section)) l.add(card(st, g, me));
        return l;
    }

    static List<Object> adv(State st, String where) {
        List<Object> l = new ArrayList<>();
        List<String> b = st.banners.get(where);
        if (b != null) for (String s : b) l.add(m("ad_code", s));
        return l;
    }

    static Goods goods(State st, int id) {
        Goods g = st.goods(id);
        if (g == null) throw new Fail(0, "商品不存在");
        return g;
    }

    static Order order(Req r, User me) {
        Order o = r.st.order(r.num("order_id"));
        if (o == null || o.user_id != me.user_id) throw new Fail(0, "订单不存在");
        return o;
    }

    /** Price, stock and spec text of a goods line for a chosen item (0 = no spec). */
    static SpecPrice spec(Goods g, int itemId) {
        if (g.spec_prices.isEmpty()) {
            SpecPrice p = new SpecPrice();
            p.price = g.shop_price;
            p.store_count = g.store_count;
            return p;
        }
        for (SpecPrice p : g.spec_prices.values()) if (p.item_id == itemId) return p;
        throw new Fail(0, "请选择规格");
    }

    static String specKey(Goods g, int itemId) {
        for (Map.Entry<String, SpecPrice> e : g.spec_prices.entrySet()) if (e.getValue().item_id == itemId) return e.getKey();
        return "";
    }

    static String specName(Goods g, int itemId) {
        StringBuilder sb = new StringBuilder();
        for (String id : specKey(g, itemId).split("_")) {
            for (SpecRow row : g.specs) for (SpecItem it : row.list) {
                if (String.valueOf(it.item_id).equals(id)) sb.append(sb.length() > 0 ? " " : "").append(row.spec_name).append(":").append(it.item);
            }
        }
        return sb.toString();
    }

    /** Takes money from the balance (refused when too low) and writes the account log. */
    static void payFromBalance(State st, User u, BigDecimal amount, String desc) {
        BigDecimal bal = new BigDecimal(u.user_money);
        if (bal.compareTo(amount) < 0) throw new Fail(0, "余额不足");
        u.user_money = money(bal.subtract(amount));
        Log l = new Log();
        l.user_id = u.user_id;
        l.desc = desc;
        l.change_data = date("yyyy-MM-dd HH:mm");
        l.user_money = "-" + money(amount);
        st.account_log.add(0, l);
    }

    /** An outside provider's order info (Alipay/WeChat): recorded as unpaid; nothing here marks it paid. */
    static Map<String, Object> providerPay(State st, User u, String payCode, String what, BigDecimal amount) {
        if (!payCode.equals("appAlipay") && !payCode.equals("appWeixinPay")) throw new Fail(0, "不支持的支付方式");
        Payment p = new Payment();
        p.pay_no = "P" + now() + (st.payments.size() + 1);
        p.user_id = u.user_id;
        p.what = what;
        p.amount = money(amount);
        p.pay_code = payCode;
        st.payments.add(p);
        return ok("请完成支付", m("request_str", "out_trade_no=" + p.pay_no + "&total_amount=" + p.amount + "&subject=" + what,
                "appid", "stub-app", "partnerid", "stub-partner", "prepayid", p.pay_no, "noncestr", Long.toHexString(p.pay_no.hashCode()),
                "timestamp", String.valueOf(now()), "sign", Integer.toHexString((p.pay_no + p.amount).hashCode())));
    }

    static List<Object> recommend(State st, User me) {
        List<Object> l = new ArrayList<>();
        for (Goods g : st.goods) if (l.size() < 6 && g.is_rent == 0) l.add(card(st, g, me));
        return l;
    }

    static byte[] articlePage(State st, String id) {
        String html = "<html><body><p>not found</p></body></html>";
        for (Article a : st.articles) {
            if (String.valueOf(a.article_id).equals(id)) {
                html = "<html><head><meta charset=\"utf-8\"><title>" + a.title + "</title></head><body><h1>" + a.title
                        + "</h1><p>" + a.add_time + "</p><p>" + a.body + "</p></body></html>";
            }
        }
        return html.getBytes(StandardCharsets.UTF_8);
    }

    static Map<String, Object> orderJson(State st, Order o) {
        List<Object> goods = new ArrayList<>();
        for (OrderGoods g : o.goods) {
            goods.add(m("order_goods_id", g.order_goods_id, "goods_id", g.goods_id, "goods_name", g.goods_name,
                    "goods_price", g.goods_price, "member_goods_price", g.goods_price, "goods_num", g.goods_num,
                    "spec_key_name", g.spec_key_name, "is_return", g.is_return, "original_img", g.original_img));
        }
        return m("order_id", o.order_id, "order_sn", o.order_sn, "order_status", o.status, "shipping_price", o.shipping_price,
                "discount_amount", o.discount_amount, "order_amount", o.amount(), "total_amount", o.amount(),
                "end_time", o.end_time, "is_onsite", o.is_onsite, "waiter_uid", st.waiter.user_id,
                "waiter_name", st.waiter.nickname, "waiter_head_pic", st.waiter.head_pic, "goods_list", goods);
    }

    static OrderGoods line(Order o, int orderGoodsId) {
        for (OrderGoods g : o.goods) if (g.order_goods_id == orderGoodsId) return g;
        return null;
    }

    static Return ret(Req r, User me, String key) {
        for (Return x : r.st.returns) if (x.id == r.num(key) && x.user_id == me.user_id) return x;
        throw new Fail(0, "售后单不存在");
    }

    /** The lines an order is made of: one goods (buy/rent now) or the cart's selected lines. */
    static List<OrderGoods> lines(State st, User me, String action, int goodsId, int num, int itemId) {
        List<OrderGoods> l = new ArrayList<>();
        if (action.equals("buy_now") || action.equals("rent_now")) {
            if (num < 1) throw new Fail(0, "请选择数量");
            l.add(newLine(st, goods(st, goodsId), num, itemId));
        } else {
            for (CartLine c : st.cartOf(me.user_id)) if (c.selected == 1) l.add(newLine(st, goods(st, c.goods_id), c.goods_num, c.item_id));
            if (l.isEmpty()) throw new Fail(0, "请选择商品");
        }
        return l;
    }

    static OrderGoods newLine(State st, Goods g, int num, int itemId) {
        SpecPrice p = spec(g, itemId);
        if (num > p.store_count) throw new Fail(0, g.goods_name + " 库存不足");
        OrderGoods og = new OrderGoods();
        og.goods_id = g.goods_id;
        og.goods_name = g.goods_name;
        og.goods_price = p.price;
        og.goods_num = num;
        og.item_id = p.item_id;
        og.spec_key_name = specName(g, p.item_id);
        og.is_return = g.is_return;
        og.original_img = g.original_img;
        return og;
    }

    static BigDecimal shipping(State st, List<OrderGoods> lines) {
        BigDecimal s = BigDecimal.ZERO;
        for (OrderGoods og : lines) s = s.max(new BigDecimal(st.goods(og.goods_id).shipping_fee));
        return s;
    }

    static void stock(State st, OrderGoods og, int delta) {
        Goods g = st.goods(og.goods_id);
        g.store_count += delta;
        g.sales_sum -= delta;
        for (SpecPrice p : g.spec_prices.values()) if (p.item_id == og.item_id && og.item_id != 0) p.store_count += delta;
    }

    static void register() {
        // ---- version check (MainActivity) ----
        ROUTES.put("GET /api/init", r -> ok("ok", r.st.version));

        // ---- home ----
        ROUTES.put("GET /api/v1/index", r -> {
            User me = r.meOrNull();
            return ok("ok", m("adv", adv(r.st, "home"), "flash_sale_list", cards(r.st, "flash", me),
                    "favourite_goods", cards(r.st, "home", me)));
        });
        ROUTES.put("GET /api/v1/headline", r -> {
            List<Object> l = new ArrayList<>();
            for (Headline h : r.st.headlines) l.add(m("title", h.title, "file_url", h.file_url));
            return ok("ok", m("headline_img", r.st.headline_img, "headline_list", l));
        });
        ROUTES.put("POST /api/v1/set_location", r -> {
            User me = r.me();
            me.longitude = r.str("longitude");
            me.latitude = r.str("latitude");
            me.location = r.str("address");
            return ok("定位成功");
        });
        ROUTES.put("GET /api/v1/health", r -> {
            User me = r.meOrNull();
            if (r.params.containsKey("p")) return ok("ok", m("goods_list", page(cards(r.st, "herb", me), r.page())));
            List<Object> nav = new ArrayList<>();
            for (String s : r.st.health_nav) nav.add(m("image", s));
            return ok("ok", m("adv", adv(r.st, "health"), "favourite_goods", cards(r.st, "health", me), "nav", nav));
        });
        ROUTES.put("GET /api/v1/travel", r -> {
            User me = r.meOrNull();
            if (r.params.containsKey("p")) return ok("ok", m("goods_list", page(cards(r.st, "travel", me), r.page())));
            return ok("ok", m("adv", adv(r.st, "travel"), "favourite_goods", cards(r.st, "travel", me), "nav", new ArrayList<>()));
        });
        ROUTES.put("GET /api/v1/travel/banner", r -> ok("ok", m("adv", adv(r.st, "travel"))));
        ROUTES.put("GET /api/v1/farm", r -> {
            User me = r.meOrNull();
            List<Object> nav = new ArrayList<>();
            Map<Integer, Object> byNav = new LinkedHashMap<>();
            for (Nav n : r.st.farm_nav) {
                nav.add(m("id", n.id, "image", n.image, "mobile_name", n.mobile_name));
                List<Object> l = new ArrayList<>();
                for (Goods g : r.st.goods) if ("farm".equals(g.section) && g.nav_id == n.id) l.add(card(r.st, g, me));
                byNav.put(n.id, m("list", l));
            }
            return ok("ok", m("nav", nav, "goods_list", byNav));
        });

        // ---- articles ----
        for (String[] c : new String[][]{{"commune_cat", "commune"}, {"travel_cat", "travel"}, {"baicaopark_cat", "baicao"}}) {
            ROUTES.put("GET /api/v1/article/" + c[0], r -> {
                List<Object> l = new ArrayList<>();
                for (Category k : r.st.categories) if (k.type.equals(c[1])) l.add(m("cat_id", k.cat_id, "cat_name", k.cat_name));
                return ok("ok", l);
            });
        }
        ROUTES.put("GET /api/v1/article/article_list", r -> {
            List<Object> l = new ArrayList<>();
            for (Article a : r.st.articles) {
                if (a.cat_id == r.num("cat_id")) l.add(m("article_id", a.article_id, "title", a.title, "description", a.description,
                        "thumb", a.thumb, "content", "http://app.shop.example/article/" + a.article_id));
            }
            return ok("ok", m("article_list", page(l, r.page())));
        });
        ROUTES.put("GET /api/v1/article/article_info", r -> {
            for (Article a : r.st.articles) {
                if (a.article_id == r.num("article_id")) {
                    a.click_num++;
                    return ok("ok", m("title", a.title, "add_time", a.add_time, "click_num", a.click_num,
                            "zan_num", String.valueOf(a.zan_num), "content", a.images));
                }
            }
            throw new Fail(0, "文章不存在");
        });

        // ---- goods ----
        ROUTES.put("GET /api/v1/goods/goods_info", r -> {
            User me = r.meOrNull();
            Goods g = goods(r.st, r.num("id"));
            List<Object> imgs = new ArrayList<>();
            for (String s : g.images) imgs.add(m("image_url", s));
            List<Object> specs = new ArrayList<>();
            for (SpecRow row : g.specs) {
                List<Object> items = new ArrayList<>();
                for (SpecItem it : row.list) items.add(m("item_id", it.item_id, "item", it.item));
                specs.add(m("spec_name", row.spec_name, "list", items));
            }
            return ok("ok", m("is_collected", me != null && r.st.isCollected(me.user_id, g.goods_id) ? 1 : 0,
                    "goods", m("goods_id", g.goods_id, "goods_name", g.goods_name, "shop_price", g.shop_price,
                            "shipping_fee", g.shipping_fee, "sales_sum", g.sales_sum, "give_points", g.give_points,
                            "store_count", g.store_count, "is_return", g.is_return, "is_rent", g.is_rent, "goods_content", g.content),
                    "goods_images_list", imgs, "filter_spec", specs, "spec_goods_price", g.spec_prices,
                    "waiter", m("user_id", String.valueOf(r.st.waiter.user_id), "nickname", r.st.waiter.nickname,
                            "head_pic", r.st.waiter.head_pic)));
        });
        ROUTES.put("GET /api/v1/goods/comment", r -> {
            User me = r.meOrNull();
            List<Object> l = new ArrayList<>();
            for (Comment c : r.st.comments) {
                if (c.goods_id != r.num("goods_id")) continue;
                User u = r.st.user(c.user_id);
                String name = u == null ? "" : c.hide_username == 1 ? "匿名用户" : u.nickname;
                l.add(m("comment_id", c.comment_id, "head_pic", u == null ? "" : u.head_pic, "username", name,
                        "zan_num", c.zan_users.size(), "is_zaned", me != null && c.zan_users.contains(me.user_id) ? 1 : 0,
                        "add_time", c.add_time, "content", c.content, "goods_rank", c.rank, "img", c.img));
            }
            return ok("ok", m("commentlist", page(l, r.page())));
        });
        ROUTES.put("POST /api/v1/goods/comment_praise", r -> {
            User me = r.me();
            for (Comment c : r.st.comments) {
                if (c.comment_id != r.num("comment_id")) continue;
                if (c.zan_users.contains(me.user_id)) throw new Fail(0, "已经点过赞了");
                c.zan_users.add(me.user_id);
                return ok("点赞成功");
            }
            throw new Fail(0, "评论不存在");
        });
        ROUTES.put("POST /api/v1/goods/set_collect", r -> {
            User me = r.me();
            Goods g = goods(r.st, r.num("goods_id"));
            boolean has = r.st.isCollected(me.user_id, g.goods_id);
            if (r.num("act") == 1) {
                if (has) throw new Fail(-3, "已收藏");
                Collect c = new Collect();
                c.collect_id = State.nextId(r.st.collects, "collect_id", 0);
                c.user_id = me.user_id;
                c.goods_id = g.goods_id;
                r.st.collects.add(c);
                return ok("收藏成功");
            }
            if (!has) throw new Fail(-3, "未收藏");
            r.st.collects.removeIf(c -> c.user_id == me.user_id && c.goods_id == g.goods_id);
            return ok("已取消收藏");
        });

        // ---- cart ----
        ROUTES.put("GET /api/v1/cart/index", r -> {
            User me = r.me();
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            for (CartLine c : r.st.cartOf(me.user_id)) {
                Goods g = r.st.goods(c.goods_id);
                groups.computeIfAbsent(g.cate_name, k -> new ArrayList<>()).add(m("id", c.id, "goods_id", g.goods_id,
                        "goods_name", g.goods_name, "goods_num", c.goods_num, "member_goods_price", spec(g, c.item_id).price,
                        "spec_key", specKey(g, c.item_id), "spec_key_name", specName(g, c.item_id), "item_id", c.item_id,
                        "is_return", g.is_return, "original_img", g.original_img, "selected", c.selected));
            }
            List<Object> l = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : groups.entrySet()) l.add(m("cate_name", e.getKey(), "list", e.getValue()));
            return ok("ok", m("cartList", l));
        });
        ROUTES.put("POST /api/v1/cart/add_cart", r -> {
            User me = r.me();
            Goods g = goods(r.st, r.num("goods_id"));
            SpecPrice p = spec(g, r.num("item_id"));
            int num = r.num("goods_num");
            if (num < 1) throw new Fail(0, "请选择数量");
            CartLine line = null;
            for (CartLine c : r.st.cartOf(me.user_id)) if (c.goods_id == g.goods_id && c.item_id == p.item_id) line = c;
            int total = num + (line == null ? 0 : line.goods_num);
            if (total > p.store_count) throw new Fail(0, "库存不足");
            if (line == null) {
                line = new CartLine();
                line.id = State.nextId(r.st.cart, "id", 0);
                line.user_id = me.user_id;
                line.goods_id = g.goods_id;
                line.item_id = p.item_id;
                r.st.cart.add(line);
            }
            line.goods_num = total;
            return ok("已加入购物车");
        });
        ROUTES.put("POST /api/v1/cart/change_num", r -> {
            User me = r.me();
            for (CartLine c : r.st.cartOf(me.user_id)) {
                if (c.id != r.num("cart_id")) continue;
                int n = r.num("goods_num");
                if (n < 1) throw new Fail(0, "数量不能小于1");
                if (n > spec(r.st.goods(c.goods_id), c.item_id).store_count) throw new Fail(0, "库存不足");
                c.goods_num = n;
                return ok("ok");
            }
            throw new Fail(0, "购物车里没有这件商品");
        });
        ROUTES.put("POST /api/v1/cart/async_update_cart", r -> {
            User me = r.me();
            applyCart(r.st, me, cartJson(r.str("cart")));
            return ok("ok");
        });
        ROUTES.put("DELETE /api/v1/cart", r -> {
            User me = r.me();
            List<Integer> ids = ids(r.json, "cart_ids");
            if (ids.isEmpty()) throw new Fail(0, "请选择要删除的商品");
            r.st.cart.removeIf(c -> c.user_id == me.user_id && ids.contains(c.id));
            return ok("删除成功");
        });
        ROUTES.put("POST /api/v1/cart/cart2", r -> {
            User me = r.me();
            String action = r.str("action");
            if (r.json != null) {
                applyCart(r.st, me, r.json.get("cart"));
                action = "";
            }
            List<OrderGoods> lines = lines(r.st, me, action, r.num("goods_id"), r.num("goods_num"), r.num("item_id"));
            Address a = null;
            for (Address x : r.st.addressesOf(me.user_id)) if (a == null || x.is_default == 1 && a.is_default != 1) a = x;
            if (a == null) throw new Fail(-1, "请先添加收货地址");
            List<Object> cl = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (OrderGoods og : lines) {
                cl.add(m("goods_id", og.goods_id, "goods_name", og.goods_name, "member_goods_price", og.goods_price,
                        "spec_key_name", og.spec_key_name, "goods_num", og.goods_num, "is_return", og.is_return, "original_img", og.original_img));
                total = total.add(new BigDecimal(og.goods_price).multiply(BigDecimal.valueOf(og.goods_num)));
            }
            BigDecimal ship = shipping(r.st, lines);
            return ok("ok", m("address", m("address_id", a.address_id, "consignee", a.consignee, "mobile", a.mobile,
                    "address_info", a.province + a.city + a.district + a.twon + a.address),
                    "shipping_fee", money(ship), "total_fee", money(total.add(ship)), "cartList", cl));
        });
        ROUTES.put("POST /api/v1/cart/cart3", r -> {
            User me = r.me();
            if (!r.str("act").equals("submit_order")) throw new Fail(0, "参数错误");
            Address a = null;
            for (Address x : r.st.addressesOf(me.user_id)) if (x.address_id == r.num("address_id")) a = x;
            if (a == null) throw new Fail(-1, "请选择收货地址");
            String action = r.str("action");
            List<OrderGoods> lines = lines(r.st, me, action, r.num("goods_id"), r.num("goods_num"), r.num("item_id"));
            Order o = new Order();
            o.order_id = State.nextId(r.st.orders, "order_id", 0);
            o.order_sn = date("yyyyMMddHHmmss") + o.order_id;
            o.user_id = me.user_id;
            o.status = "waitpay";
            o.add_time = now();
            o.end_time = o.add_time + 1800;
            o.shipping_price = money(shipping(r.st, lines));
            o.consignee = a.consignee;
            o.mobile = a.mobile;
            o.address_info = a.province + a.city + a.district + a.twon + a.address;
            int next = 0;
            for (Order x : r.st.orders) for (OrderGoods g : x.goods) next = Math.max(next, g.order_goods_id);
            for (OrderGoods og : lines) {
                og.order_goods_id = ++next;
                stock(r.st, og, -og.goods_num);
                if (r.st.goods(og.goods_id).onsite == 1) o.is_onsite = 1;
            }
            o.goods = lines;
            r.st.orders.add(o);
            if (!action.equals("buy_now") && !action.equals("rent_now")) {
                r.st.cart.removeIf(c -> c.user_id == me.user_id && c.selected == 1);
            }
            return ok("下单成功", m("order_id", o.order_id));
        });
        ROUTES.put("POST /api/v1/cart/cart4", r -> {
            User me = r.me();
            Order o = order(r, me);
            if (!o.status.equals("waitpay")) throw new Fail(0, "订单无需支付");
            return ok("ok", m("order", m("order_id", o.order_id, "order_sn", o.order_sn, "order_amount", o.amount()),
                    "user_money_pay", m("user_balance", me.user_money)));
        });
        ROUTES.put("POST /api/v1/payment/get_code", r -> {
            User me = r.me();
            Order o = order(r, me);
            if (!o.status.equals("waitpay")) throw new Fail(0, "订单无需支付");
            if (ShopApi.now() > o.end_time) throw new Fail(0, "订单已超时，请重新下单");
            BigDecimal amount = new BigDecimal(o.amount());
            if (!r.str("pay_code").equals("balance")) return providerPay(r.st, me, r.str("pay_code"), "订单" + o.order_sn, amount);
            payFromBalance(r.st, me, amount, "订单支付 " + o.order_sn);
            o.status = "waitsend";
            o.pay_code = "balance";
            for (OrderGoods og : o.goods) {
                me.pay_points += r.st.goods(og.goods_id).give_points * og.goods_num;
                int n = r.st.goods(og.goods_id).is_rent == 1 ? og.goods_num : 0;
                for (Equipment e : r.st.equipment) if (n > 0 && e.user_id == 0 && e.goods_id == og.goods_id) { UserApi.rentOut(r.st, me, e); n--; }
            }
            return ok("支付成功", m("order_id", o.order_id));
        });

        // ---- orders ----
        ROUTES.put("GET /api/v1/order/order_list", r -> {
            User me = r.me();
            String type = r.str("type");
            if (type.equals("waitccomment")) type = "waitcomment";
            List<Object> l = new ArrayList<>();
            for (int i = r.st.orders.size() - 1; i >= 0; i--) {
                Order o = r.st.orders.get(i);
                if (o.user_id == me.user_id && (type.isEmpty() || type.equals("all") || o.status.equals(type))) l.add(orderJson(r.st, o));
            }
            return ok("ok", m("order_list", page(l, r.page())));
        });
        ROUTES.put("POST /api/v1/order/cancel", r -> {
            Order o = order(r, r.me());
            if (!o.status.equals("waitpay")) throw new Fail(0, "该订单不能取消");
            o.status = "cancelled";
            for (OrderGoods og : o.goods) stock(r.st, og, og.goods_num);
            return ok("订单已取消");
        });
        ROUTES.put("GET /api/v1/order/cancel_res", r -> {
            User me = r.me();
            Order o = order(r, me);
            return ok("ok", m("tip", o.status.equals("cancelled") ? "订单已取消" : "订单未取消", "favourite_goods", recommend(r.st, me)));
        });
        ROUTES.put("POST /api/v1/order/order_confirm", r -> {
            Order o = order(r, r.me());
            if (!o.status.equals("waitreceive")) throw new Fail(0, "该订单不能确认收货");
            o.status = "waitcomment";
            o.deliverystatus = "3";
            return ok("确认收货成功");
        });
        ROUTES.put("GET /api/v1/order/confirm_res", r -> {
            User me = r.me();
            Order o = order(r, me);
            return ok("ok", m("order_id", o.order_id, "favourite_goods", recommend(r.st, me)));
        });
        ROUTES.put("GET /api/v1/order/pay_result", r -> {
            User me = r.me();
            Order o = order(r, me);
            int paid = o.status.equals("waitpay") || o.status.equals("cancelled") ? 0 : 1;
            return ok("ok", m("pay_status", paid, "favourite_goods", recommend(r.st, me)));
        });
        ROUTES.put("GET /api/v1/order/onsite", r -> {
            Order o = order(r, r.me());
            return ok("ok", m("address", o.onsite_address != null ? o.onsite_address : o.address_info, "appoint_time", o.appoint_time));
        });
        ROUTES.put("POST /api/v1/order/onsite", r -> {
            Order o = order(r, r.me());
            if (o.is_onsite != 1) throw new Fail(0, "该订单不能预约上门");
            if (r.str("appoint_time").isEmpty() || r.str("address").isEmpty() || r.str("mobile").isEmpty()) throw new Fail(0, "请填写完整信息");
            o.is_onsite = 2;
            o.appoint_time = r.str("appoint_time");
            o.onsite_address = r.str("address");
            o.onsite_mobile = r.str("mobile");
            return ok("预约成功");
        });
        ROUTES.put("GET /api/v1/order/check_order_express", r -> {
            Order o = order(r, r.me());
            Object delivery = null;
            if (o.deliverystatus != null) {
                List<Object> steps = new ArrayList<>();
                // newest first: the screen draws the first step as the latest
                for (Step s : o.logistics) steps.add(0, m("time", s.time, "status", s.status));
                delivery = m("deliverystatus", o.deliverystatus, "list", steps);
            }
            return ok("ok", m("delivery", delivery, "order", m("shipping_name", o.shipping_name == null ? "" : o.shipping_name,
                    "invoice_no", o.invoice_no == null ? "" : o.invoice_no, "address", o.address_info,
                    "goods_img", o.goods.isEmpty() ? "" : o.goods.get(0).original_img)));
        });

        // ---- comments on orders ----
        ROUTES.put("GET /api/v1/order/comment", r -> {
            Order o = order(r, r.me());
            List<Object> l = new ArrayList<>();
            for (OrderGoods g : o.goods) {
                if (g.commented == 0) l.add(m("order_goods_id", g.order_goods_id, "goods_id", g.goods_id, "goods_name", g.goods_name, "original_img", g.original_img));
            }
            return ok("ok", m("order_id", o.order_id, "order_goods_list", l));
        });
        ROUTES.put("POST /api/v1/order/submit_commentimage", r -> {
            r.me();
            return ok("上传成功", m("comment_img_url", r.store("comment_img_file")));
        });
        ROUTES.put("POST /api/v1/order/comment", r -> {
            User me = r.me();
            JsonObject j = r.json;
            if (j == null) { // the form variant (#43): one goods line
                j = new JsonObject();
                j.addProperty("order_id", r.num("order_id"));
                j.addProperty("hide_username", r.num("hide_username"));
                JsonObject c = new JsonObject();
                c.addProperty("goods_id", r.num("goods_id"));
                c.addProperty("goods_rank", r.num("goods_rank"));
                c.addProperty("content", r.str("content"));
                com.google.gson.JsonArray imgs = new com.google.gson.JsonArray();
                if (!r.str("comment_img").isEmpty()) for (String s : r.str("comment_img").split(",")) imgs.add(s);
                c.add("comment_img", imgs);
                com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
                arr.add(c);
                j.add("comment", arr);
            }
            Order o = r.st.order(j.has("order_id") ? j.get("order_id").getAsInt() : 0);
            if (o == null || o.user_id != me.user_id) throw new Fail(0, "订单不存在");
            if (!o.status.equals("waitcomment")) throw new Fail(0, "该订单不能评价");
            if (!j.has("comment") || j.getAsJsonArray("comment").size() == 0) throw new Fail(0, "请填写评价");
            List<OrderGoods> done = new ArrayList<>();
            List<Comment> added = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray("comment")) {
                JsonObject c = e.getAsJsonObject();
                OrderGoods g = null;
                if (c.has("order_goods_id")) g = line(o, c.get("order_goods_id").getAsInt());
                else for (OrderGoods x : o.goods) if (c.has("goods_id") && x.goods_id == c.get("goods_id").getAsInt()) g = x;
                if (g == null || g.commented == 1) throw new Fail(0, "该商品不能评价");
                int rank = c.has("goods_rank") ? c.get("goods_rank").getAsInt() : 0;
                if (rank < 1 || rank > 5) throw new Fail(0, "请给商品评分");
                Comment cm = new Comment();
                cm.comment_id = State.nextId(r.st.comments, "comment_id", 0) + added.size();
                cm.goods_id = g.goods_id;
                cm.user_id = me.user_id;
                cm.hide_username = j.has("hide_username") ? j.get("hide_username").getAsInt() : 0;
                cm.rank = rank;
                cm.content = c.has("content") ? c.get("content").getAsString() : "";
                if (c.has("comment_img")) for (JsonElement i : c.getAsJsonArray("comment_img")) cm.img.add(i.getAsString());
                cm.add_time = now();
                added.add(cm);
                done.add(g);
            }
            r.st.comments.addAll(added);
            for (OrderGoods g : done) g.commented = 1;
            boolean all = true;
            for (OrderGoods g : o.goods) all &= g.commented == 1;
            if (all) o.status = "done";
            return ok("评价成功");
        });

        // ---- after-sales ----
        ROUTES.put("GET /api/v1/order/return_goods", r -> {
            User me = r.me();
            for (Order o : r.st.ordersOf(me.user_id)) {
                OrderGoods g = line(o, r.num("order_goods_id"));
                if (g == null) continue;
                return ok("ok", m("goods_id", g.goods_id, "order_id", o.order_id, "order_goods_id", g.order_goods_id,
                        "goods_num", g.goods_num, "goods_name", g.goods_name, "goods_img", g.original_img,
                        "member_goods_price", g.goods_price, "spec_key_name", g.spec_key_name, "is_return", g.is_return));
            }
            throw new Fail(0, "订单商品不存在");
        });
        ROUTES.put("POST /api/v1/order/submit_return", r -> {
            User me = r.me();
            Order o = order(r, me);
            OrderGoods g = line(o, r.num("order_goods_id"));
            if (g == null) throw new Fail(0, "订单商品不存在");
            if (!(o.status.equals("waitreceive") || o.status.equals("waitcomment") || o.status.equals("waitsend") || o.status.equals("done")))
                throw new Fail(0, "该订单不能申请售后");
            if (g.is_return != 1) throw new Fail(0, "该商品不支持退货");
            for (Return x : r.st.returns) if (x.order_goods_id == g.order_goods_id && x.status != -1) throw new Fail(0, "已申请过售后");
            if (r.num("return_num") < 1 || r.num("return_num") > g.goods_num) throw new Fail(0, "退货数量不正确");
            if (r.str("describe").isEmpty()) throw new Fail(0, "请填写问题描述");
            Return x = new Return();
            x.id = State.nextId(r.st.returns, "id", 0);
            x.user_id = me.user_id;
            x.order_id = o.order_id;
            x.order_goods_id = g.order_goods_id;
            x.goods_id = g.goods_id;
            x.return_num = r.num("return_num");
            x.describe = r.str("describe");
            x.is_receive = r.num("is_receive");
            r.st.returns.add(x);
            return ok("申请已提交，等待审核", m("id", String.valueOf(x.id)));
        });
        ROUTES.put("POST /api/v1/order/cancel_return", r -> {
            Return x = ret(r, r.me(), "id");
            if (x.status > 1) throw new Fail(0, "该售后单不能取消");
            r.st.returns.remove(x);
            return ok("已取消售后申请");
        });
        ROUTES.put("GET /api/v1/order/return_info", r -> {
            User me = r.me();
            Return x = ret(r, me, "id");
            String[] text = {"审核失败", "审核中", "审核通过，请寄回商品", "已寄回，等待退款", "退款成功"};
            return ok("ok", m("status_info", text[x.status + 1], "favourite_goods", recommend(r.st, me)));
        });
        ROUTES.put("GET /api/v1/order/return_ship", r -> {
            ret(r, r.me(), "id");
            Place p = r.st.return_address;
            return ok("ok", m("server_name", p.server_name, "server_address", p.server_address, "server_mobile", p.server_mobile));
        });
        ROUTES.put("POST /api/v1/order/submit_return_ship", r -> {
            Return x = ret(r, r.me(), "id");
            if (x.status != 1) throw new Fail(0, "当前不能填写退货物流");
            if (r.str("shipping_name").isEmpty() || r.str("shipping_no").isEmpty() || r.str("shipping_mobile").isEmpty())
                throw new Fail(0, "请填写完整的物流信息");
            x.shipping_name = r.str("shipping_name");
            x.shipping_no = r.str("shipping_no");
            x.shipping_mobile = r.str("shipping_mobile");
            x.status = 2;
            return ok("提交成功");
        });
        ROUTES.put("GET /api/v1/order/return_list", r -> {
            User me = r.me();
            Map<Integer, Map<String, Object>> byOrder = new LinkedHashMap<>();
            for (Return x : r.st.returns) {
                if (x.user_id != me.user_id) continue;
                Order o = r.st.order(x.order_id);
                OrderGoods g = line(o, x.order_goods_id);
                Map<String, Object> oj = byOrder.computeIfAbsent(o.order_id, k -> {
                    Map<String, Object> j = orderJson(r.st, o);
                    j.remove("goods_list");
                    j.put("list", new ArrayList<>());
                    return j;
                });
                @SuppressWarnings("unchecked") List<Object> l = (List<Object>) oj.get("list");
                l.add(m("id", x.id, "status", x.status, "goods_name", g.goods_name, "goods_price", g.goods_price,
                        "goods_num", x.return_num, "spec_key_name", g.spec_key_name, "original_img", g.original_img));
            }
            return ok("ok", m("order_list", page(new ArrayList<Object>(byOrder.values()), r.page())));
        });
    }

    /** changeCart's "cart" field: a list of lines, or {"cart":[...]}. */
    static JsonElement cartJson(String s) {
        JsonElement e = com.google.gson.JsonParser.parseString(s.isEmpty() ? "[]" : s);
        return e.isJsonObject() ? e.getAsJsonObject().get("cart") : e;
    }

    static List<Integer> ids(JsonObject j, String key) {
        List<Integer> l = new ArrayList<>();
        if (j != null && j.has(key) && j.get(key).isJsonArray()) for (JsonElement e : j.getAsJsonArray(key)) l.add(e.getAsInt());
        return l;
    }

    /** Takes the app's view of the cart ([{id, goods_num, selected}, ...]): quantities and selection. */
    static void applyCart(State st, User me, JsonElement cart) {
        if (cart == null || !cart.isJsonArray()) throw new Fail(0, "购物车数据错误");
        for (CartLine c : st.cartOf(me.user_id)) c.selected = 0;
        for (Iterator<JsonElement> it = cart.getAsJsonArray().iterator(); it.hasNext(); ) {
            JsonObject o = it.next().getAsJsonObject();
            for (CartLine c : st.cartOf(me.user_id)) {
                if (o.has("id") && c.id == o.get("id").getAsInt()) {
                    if (o.has("goods_num") && o.get("goods_num").getAsInt() > 0) c.goods_num = o.get("goods_num").getAsInt();
                    c.selected = o.has("selected") ? o.get("selected").getAsInt() : 1;
                }
            }
        }
    }
}
