/*
 * Registers the area and association routes, each requiring a signed-in user through req.user().
 * Areas are filtered by parent code. Associations are chosen by area_code, or, when that is 0, by
 * the name of a non-province area, the last match winning. Tab lists copy each item without its
 * content, while item() searches every association's array of that kind for the id. memberReg
 * checks name, phone and sex, refuses a second registration by the same user, and appends to the
 * in-memory joined map, which members() lists after the seed's members, giving name as nick_name.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Areas, the associations of an area, an association's tabs and details, and joining one as a member. */
public class AssociationApi {

    /** Registrations made here (user_id, name, sex, phone, avatar), by association id; listed after the seed's members. */
    public final Map<Integer, List<JsonObject>> joined = new HashMap<>();
    private final Db db;

    AssociationApi(StubServer server) {
        db = server.db;
        server.route("area/getData", this::areas);
        server.route("association", this::associations);
        server.route("association/details", this::details);
        for (String kind : new String[]{"notice", "news", "activity", "race", "organ"}) {
            server.route("association/" + kind, req -> list(req, kind));
        }
        server.route("association/member", this::members);
        server.route("association/noticeDetails", req -> item(req, "notice"));
        server.route("association/newsDetails", req -> item(req, "news"));
        server.route("association/activityDetails", req -> item(req, "activity"));
        server.route("association/raceDetails", req -> item(req, "race"));
        server.route("association/memberReg", this::memberReg);
    }

    /** The areas under area_parent_code: 0 gives the provinces, a province's code its cities. */
    private Object areas(Req req) throws ApiException {
        req.user();
        int parent = req.intParam("area_parent_code", -1);
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : db.array("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (area.get("area_parent_code").getAsInt() == parent) {
                list.add(Db.pick(area, "area_code", "area_name"));
            }
        }
        return Db.listOf(list);
    }

    /** The associations of one city: by area_code when sent, else by the city's name. */
    private Object associations(Req req) throws ApiException {
        req.user();
        int code = req.intParam("area_code", 0);
        if (code == 0) {
            for (JsonElement e : db.array("areas")) {
                JsonObject area = e.getAsJsonObject();
                if (area.get("area_parent_code").getAsInt() != 0
                        && area.get("area_name").getAsString().equals(req.param("area_name"))) {
                    code = area.get("area_code").getAsInt();
                }
            }
        }
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : db.array("associations")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("area_code").getAsInt() == code) {
                list.add(Db.pick(a, "id", "name", "cover_url", "content"));
            }
        }
        return Db.listOf(req.pageOf(list));
    }

    private JsonObject association(int id) throws ApiException {
        return Db.byId(db.array("associations"), id, "协会不存在");
    }

    private Object details(Req req) throws ApiException {
        req.user();
        JsonObject str = new JsonObject();
        str.add("content", association(req.intParam("id", 0)).get("details"));
        return str;
    }

    /** One tab's list (notices, news, activities, races or the organisation), without the items' texts. */
    private Object list(Req req, String kind) throws ApiException {
        req.user();
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : association(req.intParam("id", 0)).getAsJsonArray(kind)) {
            JsonObject out = e.getAsJsonObject().deepCopy();
            out.remove("content");
            list.add(out);
        }
        return Db.listOf(req.pageOf(list));
    }

    private Object members(Req req) throws ApiException {
        req.user();
        JsonObject a = association(req.intParam("id", 0));
        List<JsonElement> list = new ArrayList<>();
        a.getAsJsonArray("member").forEach(list::add);
        for (JsonObject m : joined.getOrDefault(a.get("id").getAsInt(), new ArrayList<>())) {
            JsonObject out = new JsonObject();
            out.add("avatar", m.get("avatar"));
            out.add("nick_name", m.get("name"));
            list.add(out);
        }
        return Db.listOf(req.pageOf(list));
    }

    /** An item of one kind, by id, in whichever association holds it: its title and HTML. */
    private Object item(Req req, String kind) throws ApiException {
        req.user();
        int id = req.intParam("id", 0);
        for (JsonElement a : db.array("associations")) {
            for (JsonElement e : a.getAsJsonObject().getAsJsonArray(kind)) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("id").getAsInt() == id) {
                    return Db.pick(item, "title", "content");
                }
            }
        }
        throw new ApiException(1, "内容不存在");
    }

    /** Registers the user as a member under the name given; once per association. */
    private Object memberReg(Req req) throws ApiException {
        User user = req.user();
        int id = association(req.intParam("association_id", 0)).get("id").getAsInt();
        String name = req.param("name").trim();
        String sex = req.param("sex");
        if (name.isEmpty()) {
            throw new ApiException(1, "请输入姓名");
        }
        AuthApi.checkPhone(req.param("phone"));
        if (!sex.equals("0") && !sex.equals("1")) {
            throw new ApiException(1, "请选择性别");
        }
        List<JsonObject> members = joined.computeIfAbsent(id, k -> new ArrayList<>());
        for (JsonObject m : members) {
            if (m.get("user_id").getAsInt() == user.id) {
                throw new ApiException(1, "您已是该协会会员");
            }
        }
        JsonObject member = new JsonObject();
        member.addProperty("user_id", user.id);
        member.addProperty("avatar", user.avatar == null ? "" : user.avatar);
        member.addProperty("name", name);
        member.addProperty("sex", Integer.parseInt(sex));
        member.addProperty("phone", req.param("phone"));
        members.add(member);
        return new StubServer.Reply("登记成功", "");
    }
}
