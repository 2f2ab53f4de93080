// Stand-in for the app's backend server: its in-memory data. Loaded with Gson from
// stubs/server/seed.json (the keys there are the field names here); every endpoint reads and
// changes it. Tests read it through StubServer.state(): plain public fields, a few lookups.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    public static class Version { public int inner_ver; public String url; public String desc; }
    public static class Waiter { public int user_id; public String nickname; public String head_pic; }
    public static class Place { public String server_name; public String server_address; public String server_mobile; }
    public static class Headline { public String title; public String file_url; }
    public static class Nav { public int id; public String image; public String mobile_name; }
    public static class Category { public int cat_id; public String type; public String cat_name; }
    public static class Article {
        public int article_id; public int cat_id; public String title; public String description;
        public String thumb; public String body; public String add_time; public int click_num; public int zan_num;
        public List<String> images = new ArrayList<>();
    }
    public static class SpecRow { public String spec_name; public List<SpecItem> list = new ArrayList<>(); }
    public static class SpecItem { public int item_id; public String item; }
    public static class SpecPrice { public String price; public int store_count; public int item_id; }
    public static class Goods {
        public int goods_id; public String cate_name; public String section; public int nav_id;
        public String goods_name; public String goods_remark; public String shop_price; public String market_price;
        public int store_count; public int sales_sum; public int give_points; public String shipping_fee;
        public int is_return; public int is_rent; public int onsite; public String original_img;
        public List<String> images = new ArrayList<>();
        public List<String> content = new ArrayList<>();
        public List<SpecRow> specs = new ArrayList<>();
        /** Key: the chosen item_ids joined with "_" in spec order, e.g. "12_35". */
        public Map<String, SpecPrice> spec_prices = new LinkedHashMap<>();
    }
    public static class Comment {
        public int comment_id; public int goods_id; public int user_id; public int hide_username; public int rank;
        public String content; public List<String> img = new ArrayList<>(); public long add_time;
        public List<Integer> zan_users = new ArrayList<>();
    }
    public static class User {
        public int user_id; public String mobile; public String password; public String nickname; public String head_pic;
        public String email = ""; public int sex; public String birthday = ""; public String user_money = "0.00";
        public String pledge_money = "0.00"; public int pay_points; public int coupon_num;
        public String cooper_background_img = ""; public String longitude = "0"; public String latitude = "0";
        public String location = "";
        /** Set when the old mobile was verified by SMS (scene 6); changing the mobile needs it. */
        public boolean mobile_verified;
    }
    public static class Address {
        public int address_id; public int user_id; public String consignee; public String mobile;
        public String province; public String city; public String district; public String twon = "";
        public String address; public int is_default;
    }
    public static class CartLine {
        public int id; public int user_id; public int goods_id; public int goods_num; public int item_id; public int selected = 1;
    }
    public static class Collect { public int collect_id; public int user_id; public int goods_id; }
    public static class Step { public String time; public String status; }
    public static class OrderGoods {
        public int order_goods_id; public int goods_id; public String goods_name; public String goods_price;
        public int goods_num; public int item_id; public String spec_key_name = ""; public int is_return;
        public String original_img; public int commented;
    }
    public static class Order {
        public int order_id; public String order_sn; public int user_id;
        /** waitpay, waitsend, waitreceive, waitcomment, done, cancelled */
        public String status;
        public long add_time; public long end_time; public String shipping_price = "0.00"; public String discount_amount = "0.00";
        public String consignee; public String mobile; public String address_info;
        /** 0 none, 1 a visit can be booked, 2 visit booked, 3 done */
        public int is_onsite; public String appoint_time; public String onsite_address; public String onsite_mobile;
        public String shipping_name; public String invoice_no; public String deliverystatus;
        public List<Step> logistics = new ArrayList<>();
        public List<OrderGoods> goods = new ArrayList<>();
        public String pay_code;

        public BigDecimal goodsTotal() {
            BigDecimal t = BigDecimal.ZERO;
            for (OrderGoods g : goods) t = t.add(new BigDecimal(g.goods_price).multiply(BigDecimal.valueOf(g.goods_num)));
            return t;
        }
        public String amount() {
            return money(goodsTotal().add(new BigDecimal(shipping_price)).subtract(new BigDecimal(discount_amount)));
        }
    }
    public static class Return {
        public int id; public int user_id; public int order_id; public int order_goods_id; public int goods_id;
        public int return_num; public String describe; public int is_receive;
        /** -1 refused, 0 under review, 1 please send the goods back, 2 sent back, 3 refunded */
        public int status; public String shipping_name; public String shipping_no; public String shipping_mobile;
    }
    public static class Location { public String latitude; public String longitude; }
    public static class CoopGoods {
        public int goods_id; public int user_id; public String goods_name; public int goods_num; public String original_img;
        public String latitude = "0"; public String longitude = "0";
    }
    public static class Post {
        public int post_id; public int user_id; public String img; public String content; public int praise_num;
        public List<Integer> praised = new ArrayList<>();
    }
    public static class Message { public int id; public int user_id; public int start_user_id; public String content; public long add_time; }
    public static class Follow { public int user_id; public int focus_user_id; }
    public static class Equipment {
        public int equipment_id; public String equipment_sn; public int goods_id;
        /** 0 = free to bind */
        public int user_id; public int rent_id; public int is_rent;
        /** 1 bought, 2 renting, 3 bought out, 4 review failed, 5 under review, 6 book a visit, 7 visit booked */
        public int sale_status; public String pledge_cash = "0.00"; public String month_rent = "0.00";
        public String buy_price = "0.00"; public long start_time; public String pay_date = "";
        public String retire_name; public String retire_mobile; public String visit_address; public String visit_mobile;
    }
    public static class Charge { public String amount; public String price; }
    public static class Log { public int user_id; public String desc; public String change_data; public String user_money; }
    /** A payment asked of an outside provider (Alipay/WeChat): recorded, never marked paid here. */
    public static class Payment { public String pay_no; public int user_id; public String what; public String amount; public String pay_code; public int paid; }

    public Version version;
    public Waiter waiter;
    public Place return_address;
    public String headline_img;
    public List<Headline> headlines = new ArrayList<>();
    public Map<String, List<String>> banners = new LinkedHashMap<>();
    public List<String> health_nav = new ArrayList<>();
    public List<Nav> farm_nav = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    /** Region name to id, for getid_by_name; a name not listed gets a new id. */
    public Map<String, Integer> regions = new LinkedHashMap<>();
    public List<CartLine> cart = new ArrayList<>();
    public List<Collect> collects = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Return> returns = new ArrayList<>();
    public List<Location> coop_locations = new ArrayList<>();
    public List<CoopGoods> coop_goods = new ArrayList<>();
    public List<Post> posts = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Follow> follows = new ArrayList<>();
    public List<Equipment> equipment = new ArrayList<>();
    public List<Charge> charge_list = new ArrayList<>();
    public List<Log> account_log = new ArrayList<>();
    public List<Payment> payments = new ArrayList<>();

    /** Last SMS code sent to each mobile (removed once used). */
    public Map<String, String> sms_codes = new LinkedHashMap<>();
    /** Login token to user id. */
    public Map<String, Integer> tokens = new LinkedHashMap<>();
    /** new-pwd-token (forgotten password) to mobile. */
    public Map<String, String> pwd_tokens = new LinkedHashMap<>();
    /** Uploaded files by served path ("uploads/..."). */
    public Map<String, byte[]> uploads = new LinkedHashMap<>();

    // ---- lookups (for the endpoints and for tests) ----

    public String lastSmsCode(String mobile) { return sms_codes.get(mobile); }

    public User user(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }
    public User user(int id) {
        for (User u : users) if (u.user_id == id) return u;
        return null;
    }
    public Goods goods(int id) {
        for (Goods g : goods) if (g.goods_id == id) return g;
        return null;
    }
    public Order order(int id) {
        for (Order o : orders) if (o.order_id == id) return o;
        return null;
    }
    public List<CartLine> cartOf(int userId) {
        List<CartLine> l = new ArrayList<>();
        for (CartLine c : cart) if (c.user_id == userId) l.add(c);
        return l;
    }
    public List<Order> ordersOf(int userId) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders) if (o.user_id == userId) l.add(o);
        return l;
    }
    public List<Address> addressesOf(int userId) {
        List<Address> l = new ArrayList<>();
        for (Address a : addresses) if (a.user_id == userId) l.add(a);
        return l;
    }
    public Equipment equipment(int id) {
        for (Equipment e : equipment) if (e.equipment_id == id) return e;
        return null;
    }
    public Equipment rent(int rentId) {
        for (Equipment e : equipment) if (e.rent_id == rentId && e.user_id != 0) return e;
        return null;
    }
    public boolean isCollected(int userId, int goodsId) {
        for (Collect c : collects) if (c.user_id == userId && c.goods_id == goodsId) return true;
        return false;
    }
    public boolean follows(int userId, int other) {
        for (Follow f : follows) if (f.user_id == userId && f.focus_user_id == other) return true;
        return false;
    }

    /** A fresh id for a list: one more than the largest id in it (or base). */
    static int nextId(Iterable<?> items, String field, int base) {
        int max = base;
        for (Object o : items) {
            try {
                max = Math.max(max, o.getClass().getField(field).getInt(o));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return max + 1;
    }

    static String money(BigDecimal b) { return b.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(); }
}
