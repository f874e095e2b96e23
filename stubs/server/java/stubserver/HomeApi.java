package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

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
            JsonObject cate = new JsonObject();
            cate.add("id", e.getAsJsonObject().get("id"));
            cate.add("name", e.getAsJsonObject().get("name"));
            memCate.add(cate);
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
        for (JsonElement e : db.array("home_categories")) {
            JsonObject cate = e.getAsJsonObject();
            if (cate.get("id").getAsInt() != req.intParam("id", 0)) {
                continue;
            }
            List<JsonElement> ids = cate.getAsJsonArray("course_ids").asList();
            JsonArray course = new JsonArray();
            for (JsonElement id : req.pageOf(ids)) {
                course.add(server.course.summary(server.course.course(id.getAsInt())));
            }
            JsonObject category = new JsonObject();
            category.add("logo", cate.get("logo"));
            category.add("name", cate.get("name"));
            category.add("description", cate.get("description"));
            JsonObject str = new JsonObject();
            str.add("category", category);
            str.add("course", course);
            return str;
        }
        throw new ApiException(1, "分类不存在");
    }
}
