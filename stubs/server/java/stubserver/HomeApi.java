package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The home screen: banners, notice titles, the member, masters' and free course rows, and the
 * course categories with their courses. Both calls come without a token, logged in or not.
 */
public class HomeApi {

    private final StubServer server;
    private final Db db;

    HomeApi(StubServer server) {
        this.server = server;
        db = server.db;
        server.route("index/index", req -> index());
        server.route("index/courseList", this::courseList);
    }

    /** The seed's courses whose watch_set (0 free, 1 members, 2 paid) is this one. */
    private JsonArray coursesBy(int watchSet) {
        JsonArray list = new JsonArray();
        for (JsonElement c : db.array("courses")) {
            if (c.getAsJsonObject().get("watch_set").getAsInt() == watchSet) {
                list.add(server.course.summary(c.getAsJsonObject()));
            }
        }
        return list;
    }

    private Object index() throws ApiException {
        JsonArray masterCourse = new JsonArray();
        for (JsonElement e : db.array("home_master_courses")) {
            JsonObject course = server.course.summary(server.course.course(e.getAsJsonObject().get("course_id").getAsInt()));
            course.add("master_id", e.getAsJsonObject().get("master_id"));
            masterCourse.add(course);
        }
        JsonArray memCate = new JsonArray();
        for (JsonElement e : db.array("home_categories")) {
            memCate.add(Db.pick(e.getAsJsonObject(), "id", "name"));
        }
        JsonObject str = new JsonObject();
        str.add("banners", db.array("home_banners"));
        str.add("notice", db.array("home_notices"));
        str.add("memCourse", coursesBy(1));
        str.add("masterCourse", masterCourse);
        str.add("freeCourse", coursesBy(0));
        str.add("memCate", memCate);
        return str;
    }

    /** One category's header and a page of its courses. */
    private Object courseList(Req req) throws ApiException {
        JsonObject cate = Db.byId(db.array("home_categories"), req.intParam("id", 0), "分类不存在");
        JsonArray course = new JsonArray();
        for (JsonElement id : req.pageOf(cate.getAsJsonArray("course_ids").asList())) {
            course.add(server.course.summary(server.course.course(id.getAsInt())));
        }
        JsonObject str = new JsonObject();
        str.add("category", Db.pick(cate, "logo", "name", "description"));
        str.add("course", course);
        return str;
    }
}
