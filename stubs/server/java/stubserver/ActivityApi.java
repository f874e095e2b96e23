/*
 * Registers the activity routes on the server in its constructor; each handler first calls
 * req.user(), so each needs a signed-in user. The detail route combines the chosen or current
 * activity's fields, the user's registration (a paid "activity" order looked up through
 * server.pay), the "past" entries (every activity after the first) and each teacher's avatar and
 * name from server.master. The list routes page their entries through req.pageOf and wrap them
 * with Db.listOf. activity/cancel answers with the current activity's phone whatever activity is
 * meant.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline activities from the seed's "activities", newest first: the first is the current one, the
 * others are past. A user is registered for an activity while holding a paid "activity" order for it.
 */
public class ActivityApi {

    private final StubServer server;
    private final Db db;

    ActivityApi(StubServer server) {
        this.server = server;
        db = server.db;
        server.route("activity/detail", this::detail);
        server.route("activity/cancel", req -> {
            req.user();
            return current().get("phone").getAsString();
        });
        server.route("activity/pastList", this::pastList);
        server.route("activity/pastDetail", this::pastDetail);
        server.route("activity/myList", this::myList);
    }

    public JsonObject current() {
        return db.array("activities").get(0).getAsJsonObject();
    }

    public JsonObject activity(int id) throws ApiException {
        return Db.byId(db.array("activities"), id, "活动不存在");
    }

    public boolean registered(User user, int activityId) {
        return server.pay.paid(user, "activity", activityId);
    }

    private List<JsonObject> past() {
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = db.array("activities");
        for (int i = 1; i < all.size(); i++) {
            list.add(Db.pick(all.get(i).getAsJsonObject(), "id", "cover_url", "period", "title", "start_time"));
        }
        return list;
    }

    /** The activity of activity_id, or the current one when none is sent, with the user's registration. */
    private Object detail(Req req) throws ApiException {
        User user = req.user();
        JsonObject activity = req.params.containsKey("activity_id")
                ? activity(req.intParam("activity_id", 0)) : current();
        JsonArray teachers = new JsonArray();
        for (JsonElement id : activity.getAsJsonArray("teachers")) {
            teachers.add(Db.pick(server.master.master(id.getAsInt()), "avatar", "name"));
        }
        JsonArray pastActivity = new JsonArray();
        past().forEach(pastActivity::add);
        JsonObject str = new JsonObject();
        str.add("activityInfo", Db.pick(activity, "id", "title", "cover_url", "start_time", "description",
                "location", "status", "android_money"));
        str.addProperty("is_regist", registered(user, activity.get("id").getAsInt()) ? 1 : 0);
        str.add("pastActivity", pastActivity);
        str.add("masterList", teachers);
        return str;
    }

    private Object pastList(Req req) throws ApiException {
        req.user();
        return Db.listOf(req.pageOf(past()));
    }

    private Object pastDetail(Req req) throws ApiException {
        req.user();
        return Db.pick(activity(req.intParam("id", 0)), "title", "content", "create_time");
    }

    /** The activities the user is registered for. */
    private Object myList(Req req) throws ApiException {
        User user = req.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.array("activities")) {
            if (registered(user, e.getAsJsonObject().get("id").getAsInt())) {
                list.add(Db.pick(e.getAsJsonObject(), "id", "cover_url", "title", "start_time"));
            }
        }
        return Db.listOf(req.pageOf(list));
    }
}
