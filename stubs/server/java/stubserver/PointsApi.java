package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Points: the daily sign-in and the tasks, the points history, and the points shop where courses
 * are unlocked with points. A task pays its points (the seed's "point_tasks") once, when the server
 * first sees it done; the sign-in pays once a day.
 */
public class PointsApi {

    /** One gain (type 0) or spending (type 1) of points. */
    public static class Record {
        /** What it was for ("sign_in:<day>", "watch_course", "open_gold", "invite:<user id>", ...). */
        public String key;
        public int type;
        public int point;
        public String label;
        public String time;
    }

    private static final String[] LEVELS = {"open_gold", "open_platinum", "open_diamond"};
    private static final String[] LEVEL_LABELS = {"开通黄金会员", "开通铂金会员", "开通钻石会员"};

    /** Per user id: the points history, oldest first. */
    public final Map<Integer, List<Record>> records = new HashMap<>();
    private final StubServer server;
    private final Db db;

    PointsApi(StubServer server) {
        this.server = server;
        db = server.db;
        server.route("point", this::point);
        server.route("point/sign", this::sign);
        server.route("point/pointDetails", this::details);
        server.route("point/pointWelfare", this::welfare);
        server.route("point/pointChange", this::change);
    }

    private int points(String task) {
        return db.object("point_tasks").get(task).getAsInt();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static boolean has(List<Record> list, String key) {
        for (Record r : list) {
            if (r.key.equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static void add(List<Record> list, String key, int type, int point, String label) {
        Record r = new Record();
        r.key = key;
        r.type = type;
        r.point = point;
        r.label = label;
        r.time = now("yyyy-MM-dd HH:mm");
        list.add(r);
    }

    private void gain(List<Record> list, String key, String task, String label) {
        if (!has(list, key)) {
            add(list, key, 0, points(task), label);
        }
    }

    /**
     * The user's history after booking each task done and not yet paid: a course watched (a
     * chapter started), each membership level held, each user invited. A share is never booked:
     * nothing reports one back here (WeChat is not installed).
     */
    private List<Record> settle(User user) {
        List<Record> list = records.computeIfAbsent(user.id, k -> new ArrayList<>());
        Map<Integer, ?> learned = server.course.learned.get(user.id);
        if (learned != null && !learned.isEmpty()) {
            gain(list, "watch_course", "watch_course", "观看课程");
        }
        for (int level = 0; level <= server.pay.memLevel(user); level++) {
            gain(list, LEVELS[level], LEVELS[level], LEVEL_LABELS[level]);
        }
        for (InviteApi.Invitation invitation : server.invite.invitedBy(user)) {
            gain(list, "invite:" + invitation.userId, "invite_news_user", "邀请新用户");
        }
        return list;
    }

    public int balance(User user) {
        int sum = 0;
        for (Record r : settle(user)) {
            sum += r.type == 0 ? r.point : -r.point;
        }
        return sum;
    }

    private JsonObject task(String task, boolean done) {
        JsonObject out = new JsonObject();
        out.addProperty("point", points(task));
        out.addProperty("is_carry", done);
        return out;
    }

    /** point: each task's points and whether the user has done it, and the point total. */
    private Object point(Req req) throws ApiException {
        User user = req.user();
        List<Record> list = settle(user);
        JsonObject str = new JsonObject();
        str.add("sign_in", task("sign_in", has(list, "sign_in:" + now("yyyy-MM-dd"))));
        for (String task : new String[]{"watch_course", "share_course", LEVELS[0], LEVELS[1], LEVELS[2]}) {
            str.add(task, task(task, has(list, task)));
        }
        str.add("invite_news_user", task("invite_news_user", !server.invite.invitedBy(user).isEmpty()));
        str.addProperty("user_point", balance(user));
        return str;
    }

    private Object sign(Req req) throws ApiException {
        List<Record> list = settle(req.user());
        String key = "sign_in:" + now("yyyy-MM-dd");
        if (has(list, key)) {
            throw new ApiException(1, "今天已经签到过了");
        }
        add(list, key, 0, points("sign_in"), "每日签到");
        return new StubServer.Reply("签到成功，获得" + points("sign_in") + "积分", "");
    }

    /** point/pointDetails: the history, newest first. */
    private Object details(Req req) throws ApiException {
        List<Record> all = new ArrayList<>(settle(req.user()));
        Collections.reverse(all);
        List<JsonObject> list = new ArrayList<>();
        for (Record r : req.pageOf(all)) {
            JsonObject item = new JsonObject();
            item.addProperty("create_time", r.time);
            item.addProperty("hash_table", r.label);
            item.addProperty("type", r.type);
            item.addProperty("point", r.point);
            list.add(item);
        }
        return Db.listOf(list);
    }

    private boolean exchanged(User user, int courseId) {
        return server.course.exchanged.getOrDefault(user.id, Collections.<Integer>emptySet()).contains(courseId);
    }

    /** point/pointWelfare: the courses of the seed's "point_welfare" with their prices in points. */
    private Object welfare(Req req) throws ApiException {
        User user = req.user();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : db.array("point_welfare")) {
            JsonObject course = server.course.course(e.getAsJsonObject().get("course_id").getAsInt());
            JsonObject item = Db.pick(course, "id", "cover_url", "name");
            item.add("points", e.getAsJsonObject().get("points"));
            item.addProperty("is_change", exchanged(user, course.get("id").getAsInt()));
            all.add(item);
        }
        return Db.listOf(req.pageOf(all));
    }

    /** point/pointChange: spends the course's points and unlocks it for the user. */
    private Object change(Req req) throws ApiException {
        User user = req.user();
        int id = req.intParam("id", 0);
        for (JsonElement e : db.array("point_welfare")) {
            if (e.getAsJsonObject().get("course_id").getAsInt() != id) {
                continue;
            }
            if (exchanged(user, id)) {
                throw new ApiException(1, "您已经兑换过了");
            }
            int price = e.getAsJsonObject().get("points").getAsInt();
            if (balance(user) < price) {
                throw new ApiException(1, "积分不足，兑换需要" + price + "积分");
            }
            add(settle(user), "change:" + id, 1, price, "兑换课程《" + server.course.course(id).get("name").getAsString() + "》");
            server.course.exchanged.computeIfAbsent(user.id, k -> new LinkedHashSet<>()).add(id);
            return new StubServer.Reply("兑换成功", new JsonObject()); // parsed as JifuBean: str is an object
        }
        throw new ApiException(1, "该课程不能用积分兑换");
    }
}
