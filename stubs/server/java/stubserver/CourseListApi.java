package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Lists of courses: free and paid ones on sale, search with each user's history, and a user's
 * collected, bought, exchanged and started courses (from CourseApi's and PayApi's state).
 */
public class CourseListApi {

    /** Per user id: the keywords searched, newest first, each once. */
    public final Map<Integer, List<String>> history = new HashMap<>();
    private final StubServer server;
    private final Db db;

    CourseListApi(StubServer server) {
        this.server = server;
        db = server.db;
        server.route("course/freeList", req -> page(req, onSale(0, "")));
        server.route("course/payList", req -> page(req, onSale(2, "")));
        server.route("index/search", this::search);
        server.route("index/searchHistory", this::searchHistory);
        server.route("index/clearSearch", req -> {
            history.remove(req.user().id);
            return new StubServer.Reply("清除成功", "");
        });
        server.route("collect/index", req -> page(req, courses(newestFirst(server.course.collected.get(req.user().id)))));
        server.route("collect/cancel", this::cancel);
        server.route("course/bought", this::bought);
        server.route("course/exchangeList", req -> page(req, courses(newestFirst(server.course.exchanged.get(req.user().id)))));
        server.route("progress/progressList", this::progress);
    }

    /** The courses on sale (status 1) whose name holds the keyword; watch_set -1 for any. */
    private List<JsonObject> onSale(int watchSet, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.array("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("status").getAsInt() == 1 && (watchSet < 0 || c.get("watch_set").getAsInt() == watchSet)
                    && c.get("name").getAsString().contains(keyword)) {
                out.add(server.course.summary(c));
            }
        }
        return out;
    }

    private static List<Integer> newestFirst(Set<Integer> ids) {
        List<Integer> out = ids == null ? new ArrayList<Integer>() : new ArrayList<>(ids);
        Collections.reverse(out);
        return out;
    }

    private List<JsonObject> courses(List<Integer> ids) throws ApiException {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            out.add(server.course.summary(server.course.course(id)));
        }
        return out;
    }

    /** {"list": this request's page of all}; the user must be signed in. */
    private static Object page(Req req, List<JsonObject> all) throws ApiException {
        req.user();
        return Db.listOf(req.pageOf(all));
    }

    /** A page of the courses found; the keyword goes to the front of the history. */
    private Object search(Req req) throws ApiException {
        User user = req.user();
        String keyword = req.param("keyword").trim();
        if (keyword.isEmpty()) {
            throw new ApiException(1, "请输入搜索内容");
        }
        List<String> mine = history.computeIfAbsent(user.id, k -> new ArrayList<>());
        mine.remove(keyword);
        mine.add(0, keyword);
        List<JsonObject> all = onSale(-1, keyword);
        JsonArray list = new JsonArray();
        req.pageOf(all).forEach(list::add);
        JsonObject str = new JsonObject();
        str.add("courseData", list);
        return str;
    }

    /** The keywords, or null when there are none: the app hides its history block then. */
    private Object searchHistory(Req req) throws ApiException {
        List<String> mine = history.get(req.user().id);
        return mine == null || mine.isEmpty() ? null : mine;
    }

    /** course_ids: a JSON array of the course ids to uncollect, e.g. ["3","8"]. */
    private Object cancel(Req req) throws ApiException {
        User user = req.user();
        JsonElement ids = JsonParser.parseString(req.param("course_ids"));
        if (!ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new ApiException(1, "请选择要删除的课程");
        }
        Set<Integer> mine = server.course.collected.getOrDefault(user.id, new LinkedHashSet<Integer>());
        for (JsonElement id : ids.getAsJsonArray()) {
            mine.remove(id.getAsInt());
        }
        return new StubServer.Reply("删除成功", "");
    }

    /** The courses of the user's paid course orders, newest first, with their status (1 on sale). */
    private Object bought(Req req) throws ApiException {
        User user = req.user();
        Set<Integer> ids = new LinkedHashSet<>();
        for (PayApi.Order order : server.pay.ordersOf(user, "course")) {
            if (order.paid) {
                ids.remove(order.ref);
                ids.add(order.ref);
            }
        }
        return page(req, courses(newestFirst(ids)));
    }

    /** The courses the user started, by id, with learn_count: the chapters started. */
    private Object progress(Req req) throws ApiException {
        Map<Integer, Set<Integer>> mine = server.course.learned.getOrDefault(req.user().id, new HashMap<Integer, Set<Integer>>());
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> e : new TreeMap<>(mine).entrySet()) {
            JsonObject row = server.course.summary(server.course.course(e.getKey()));
            row.addProperty("learn_count", e.getValue().size());
            all.add(row);
        }
        return page(req, all);
    }
}
