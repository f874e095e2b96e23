package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The masters' lecture hall and their fan groups. Masters come from the seed's "masters", each with
 * categories of the seed's courses. A user is a master's fan while holding a paid "fans" order for
 * that master that leaving the group has not given up.
 */
public class MasterApi {

    /** Ids of the paid "fans" orders given up by leaving the group. */
    public final Set<Integer> left = new HashSet<>();
    private final StubServer server;
    private final Db db;

    MasterApi(StubServer server) {
        this.server = server;
        db = server.db;
        server.route("master/index", this::index);
        server.route("master/masterDes", this::masterDes);
        server.route("master/detail", this::detail);
        server.route("master/CourseList", this::courseList);
        server.route("fansgroup/fansList", this::fansList);
        server.route("fansgroup/leaveGroup", this::leaveGroup);
    }

    public JsonObject master(int id) throws ApiException {
        return Db.byId(db.array("masters"), id, "名师不存在");
    }

    /** The user's paid "fans" orders for the master that are still in force. */
    private List<PayApi.Order> fanOrders(User user, int masterId) {
        List<PayApi.Order> list = new ArrayList<>();
        for (PayApi.Order o : server.pay.ordersOf(user, "fans")) {
            if (o.paid && o.ref == masterId && !left.contains(o.id)) {
                list.add(o);
            }
        }
        return list;
    }

    public boolean isFan(User user, int masterId) {
        return !fanOrders(user, masterId).isEmpty();
    }

    /** The seed's count of fans plus the users who are fans now. */
    private int fansCount(JsonObject master) {
        int id = master.get("id").getAsInt();
        int count = master.get("fans").getAsInt();
        for (User user : db.users.values()) {
            if (isFan(user, id)) {
                count++;
            }
        }
        return count;
    }

    private Object index(Req req) throws ApiException {
        req.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.array("masters")) {
            list.add(Db.pick(e.getAsJsonObject(), "id", "avatar", "name", "students"));
        }
        return Db.listOf(req.pageOf(list));
    }

    /** The introduction: avatar, name and the HTML description. */
    private Object masterDes(Req req) throws ApiException {
        req.user();
        return Db.pick(master(req.intParam("master_id", 0)), "avatar", "name", "description");
    }

    private Object detail(Req req) throws ApiException {
        User user = req.user();
        JsonObject master = master(req.intParam("master_id", 0));
        int id = master.get("id").getAsInt();
        JsonObject info = Db.pick(master, "avatar", "students", "name", "android_money");
        info.add("description", master.get("summary"));
        JsonArray category = new JsonArray();
        for (JsonElement c : master.getAsJsonArray("categories")) {
            category.add(Db.pick(c.getAsJsonObject(), "id", "name"));
        }
        JsonObject str = new JsonObject();
        str.add("masterInfo", info);
        str.addProperty("fansCount", fansCount(master));
        str.addProperty("isFans", isFan(user, id) ? 1 : 0);
        str.add("category", category);
        return str;
    }

    /** The courses of one of the master's categories, as the course lists show them. */
    private Object courseList(Req req) throws ApiException {
        req.user();
        JsonObject category = Db.byId(master(req.intParam("master_id", 0)).getAsJsonArray("categories"),
                req.intParam("category_id", 0), "分类不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement courseId : category.getAsJsonArray("courses")) {
            list.add(server.course.summary(server.course.course(courseId.getAsInt())));
        }
        return Db.listOf(req.pageOf(list));
    }

    /** The fan groups the user is in, in the seed's order of masters. */
    private Object fansList(Req req) throws ApiException {
        User user = req.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.array("masters")) {
            if (isFan(user, e.getAsJsonObject().get("id").getAsInt())) {
                list.add(Db.pick(e.getAsJsonObject(), "id", "avatar", "name"));
            }
        }
        return Db.listOf(req.pageOf(list));
    }

    private Object leaveGroup(Req req) throws ApiException {
        User user = req.user();
        List<PayApi.Order> orders = fanOrders(user, master(req.intParam("master_id", 0)).get("id").getAsInt());
        if (orders.isEmpty()) {
            throw new ApiException(1, "您不在该粉丝群");
        }
        for (PayApi.Order o : orders) {
            left.add(o.id);
        }
        return new StubServer.Reply("已退出粉丝群", new JsonObject());
    }
}
