package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Membership plans and payment orders. Each pay/* (Alipay) or wx_pay/* (WeChat Pay) request
 * creates an unpaid order and answers what that SDK needs to start paying. Nothing here marks an
 * order paid (the payment provider would); grants are read from paid orders only.
 */
public class PayApi {

    /** One payment order: what it buys (kind and ref, e.g. "course" and a course id) and its state. */
    public static class Order {
        public int id;
        public int userId;
        public String kind;
        public int ref;
        /** For a membership: the term, 0 month, 1 quarter, 2 year. */
        public int term;
        public String channel;
        public String amount;
        public String tradeNo;
        public boolean paid;
        /** When the order was made (milliseconds). */
        public long time = System.currentTimeMillis();
    }

    /** A fixed merchant for the order answers (the real ones would come from the merchant's keys). */
    static final String APP_ID = "wx_stub_appid";
    static final String PARTNER_ID = "1900000109";
    private static final String[] TERMS = {"android_month", "android_quarter", "android_years"};

    public final List<Order> orders = new ArrayList<>();
    private final StubServer server;
    private final Db db;

    PayApi(StubServer server) {
        this.server = server;
        db = server.db;
        server.route("member", req -> {
            req.user();
            JsonObject str = new JsonObject();
            str.add("list", db.array("members"));
            return str;
        });
        for (String channel : new String[]{"pay", "wx_pay"}) {
            server.route(channel + "/buyCourse", req -> buyCourse(req, channel));
            server.route(channel + "/member", req -> member(req, channel));
            server.route(channel + "/joinFans", req -> joinFans(req, channel));
            server.route(channel + "/activityRegist", req -> activityRegist(req, channel));
        }
    }

    private Object buyCourse(Req req, String channel) throws ApiException {
        User user = req.user();
        JsonObject course = server.course.course(req.intParam("course_id", 0));
        int id = course.get("id").getAsInt();
        if (course.get("watch_set").getAsInt() != 2) {
            throw new ApiException(1, "该课程无需购买");
        }
        if (bought(user, id)) {
            throw new ApiException(1, "您已购买该课程");
        }
        return answer(create(user, channel, "course", id, 0, course.get("android_money").getAsString()),
                course.get("name").getAsString());
    }

    private Object member(Req req, String channel) throws ApiException {
        User user = req.user();
        JsonArray plans = db.array("members");
        int term = req.intParam("level_type", -1);
        if (term < 0 || term > 2) {
            throw new ApiException(1, "请选择开通年限");
        }
        for (int level = 0; level < plans.size(); level++) {
            JsonObject plan = plans.get(level).getAsJsonObject();
            if (plan.get("id").getAsInt() == req.intParam("member_id", 0)) {
                return answer(create(user, channel, "member", level, term, plan.get(TERMS[term]).getAsString()),
                        plan.get("name").getAsString());
            }
        }
        throw new ApiException(1, "会员类型不存在");
    }

    /** Joining a master's fan group: an order for the master's price. */
    private Object joinFans(Req req, String channel) throws ApiException {
        User user = req.user();
        JsonObject master = server.master.master(req.intParam("master_id", 0));
        int id = master.get("id").getAsInt();
        if (req.param("realname").trim().isEmpty()) {
            throw new ApiException(1, "请输入姓名");
        }
        if (req.param("boxing_age").trim().isEmpty()) {
            throw new ApiException(1, "请输入拳龄");
        }
        if (server.master.isFan(user, id)) {
            throw new ApiException(1, "您已是该名师的粉丝");
        }
        return answer(create(user, channel, "fans", id, 0, master.get("android_money").getAsString()),
                master.get("name").getAsString() + "粉丝群");
    }

    /** Registering for an open activity: an order for its fee. */
    private Object activityRegist(Req req, String channel) throws ApiException {
        User user = req.user();
        JsonObject activity = server.activity.activity(req.intParam("activity_id", 0));
        int id = activity.get("id").getAsInt();
        if (activity.get("status").getAsInt() != 0) {
            throw new ApiException(1, "报名已结束");
        }
        if (req.param("realname").trim().isEmpty()) {
            throw new ApiException(1, "请输入姓名");
        }
        AuthApi.checkPhone(req.param("mobile"));
        if (server.activity.registered(user, id)) {
            throw new ApiException(1, "您已报名该活动");
        }
        return answer(create(user, channel, "activity", id, 0, activity.get("android_money").getAsString()),
                activity.get("title").getAsString());
    }

    /** A new unpaid order; channel is "pay" (Alipay) or "wx_pay" (WeChat Pay). */
    public Order create(User user, String channel, String kind, int ref, int term, String amount) {
        Order order = new Order();
        order.id = db.nextId();
        order.userId = user.id;
        order.kind = kind;
        order.ref = ref;
        order.term = term;
        order.channel = channel;
        order.amount = amount;
        order.tradeNo = "TJ" + System.currentTimeMillis() + order.id;
        orders.add(order);
        return order;
    }

    /** The answer for the order's SDK: Alipay's signed order string, or WeChat's prepay fields. */
    public Object answer(Order order, String subject) {
        Map<String, String> fields = new TreeMap<>();
        if (order.channel.equals("pay")) {
            fields.put("app_id", "2021000000000000");
            fields.put("method", "alipay.trade.app.pay");
            fields.put("charset", "utf-8");
            fields.put("biz_content", "{\"out_trade_no\":\"" + order.tradeNo + "\",\"total_amount\":\"" + order.amount
                    + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
            String signed = joined(fields);
            return signed + "sign=" + Db.md5(signed);
        }
        fields.put("appid", APP_ID);
        fields.put("partnerid", PARTNER_ID);
        fields.put("prepayid", "wx" + order.tradeNo);
        fields.put("package", "Sign=WXPay");
        fields.put("noncestr", Db.md5(order.tradeNo).substring(0, 16));
        fields.put("timestamp", "" + System.currentTimeMillis() / 1000);
        JsonObject str = new JsonObject();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            str.addProperty(e.getKey(), e.getValue());
        }
        str.addProperty("timestamp", Long.parseLong(fields.get("timestamp")));
        str.addProperty("sign", Db.md5(joined(fields) + "key=stub").toUpperCase());
        return str;
    }

    /** "key=value&" for each field, in the map's order. */
    private static String joined(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return sb.toString();
    }

    /** Whether a paid order of this kind and ref exists for the user. */
    public boolean paid(User user, String kind, int ref) {
        for (Order o : orders) {
            if (o.paid && o.userId == user.id && o.kind.equals(kind) && o.ref == ref) {
                return true;
            }
        }
        return false;
    }

    public boolean bought(User user, int courseId) {
        return paid(user, "course", courseId);
    }

    /** The highest membership level the user's paid orders give, or -1 for none. */
    public int memLevel(User user) {
        int level = -1;
        for (Order o : orders) {
            if (o.paid && o.userId == user.id && o.kind.equals("member")) {
                level = Math.max(level, o.ref);
            }
        }
        return level;
    }

    /** The user's orders of a kind, e.g. for a test to find the one to mark paid. */
    public List<Order> ordersOf(User user, String kind) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId == user.id && o.kind.equals(kind)) {
                list.add(o);
            }
        }
        return list;
    }
}
