package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A course's page, its chapters and players, comments, collecting, plays and learning progress.
 * Courses come from the seed's "courses" (each with its chapters and first comments).
 */
public class CourseApi {

    /** Plays counted per chapter id, on top of the seed's play_num. */
    public final Map<Integer, Integer> plays = new HashMap<>();
    /** Per user id: the collected course ids, newest last. */
    public final Map<Integer, Set<Integer>> collected = new HashMap<>();
    /** Per user id: the course ids unlocked with points (is_exchange). */
    public final Map<Integer, Set<Integer>> exchanged = new HashMap<>();
    /** Per user id, per course id: the chapter ids the user has started. */
    public final Map<Integer, Map<Integer, Set<Integer>>> learned = new HashMap<>();
    /** Comments written here, per course id, newest first (before the seed's). */
    private final Map<Integer, List<JsonObject>> comments = new HashMap<>();
    private final StubServer server;
    private final Db db;

    CourseApi(StubServer server) {
        this.server = server;
        db = server.db;
        server.route("course/detail", this::detail);
        server.route("course/commentList", this::commentList);
        server.route("course/addComment", this::addComment);
        server.route("course/collect", this::collect);
        server.route("course/courseDes", req -> {
            req.user();
            return course(req.intParam("course_id", 0)).get("content").getAsString();
        });
        server.route("course/videoChapter", this::chapter);
        server.route("course/audioChapter", this::chapter);
        server.route("course/learnProgress", this::learnProgress);
        server.route("course/increasePlay", this::increasePlay);
    }

    public JsonObject course(int id) throws ApiException {
        return Db.byId(db.array("courses"), id, "课程不存在");
    }

    /** The course's fields as the lists and the course page show them, with its counted plays. */
    public JsonObject summary(JsonObject course) {
        JsonObject out = Db.pick(course, "id", "name", "description", "cover_url", "type", "watch_set",
                "mem_level", "android_money", "try_time", "status", "update_time");
        int sum = course.get("play_num").getAsInt();
        for (JsonElement ch : course.getAsJsonArray("chapters")) {
            sum += plays.getOrDefault(ch.getAsJsonObject().get("id").getAsInt(), 0);
        }
        out.addProperty("play_num", sum);
        out.addProperty("chapter_num", course.getAsJsonArray("chapters").size());
        return out;
    }

    /** What this user may do with the course: the flags the screens decide access by. */
    public JsonObject userInfo(User user, int courseId) {
        int level = server.pay.memLevel(user);
        JsonObject out = new JsonObject();
        out.addProperty("is_collect", has(collected, user, courseId) ? 1 : 0);
        out.addProperty("is_exchange", has(exchanged, user, courseId) ? 1 : 0);
        out.addProperty("user_type", level < 0 ? 0 : 1);
        out.addProperty("mem_level", Math.max(level, 0));
        out.addProperty("is_buy", server.pay.bought(user, courseId) ? 1 : 0);
        return out;
    }

    private static boolean has(Map<Integer, Set<Integer>> map, User user, int courseId) {
        Set<Integer> ids = map.get(user.id);
        return ids != null && ids.contains(courseId);
    }

    private JsonArray chapterList(JsonObject course) {
        JsonArray list = new JsonArray();
        for (JsonElement e : course.getAsJsonArray("chapters")) {
            list.add(chapterInfo(e.getAsJsonObject()));
        }
        return list;
    }

    private JsonObject chapterInfo(JsonObject chapter) {
        JsonObject out = chapter.deepCopy();
        int id = chapter.get("id").getAsInt();
        out.addProperty("play_num", chapter.get("play_num").getAsInt() + plays.getOrDefault(id, 0));
        return out;
    }

    private Object detail(Req req) throws ApiException {
        User user = req.user();
        JsonObject course = course(req.intParam("id", 0));
        JsonObject str = new JsonObject();
        str.add("course", summary(course));
        str.add("userInfo", userInfo(user, course.get("id").getAsInt()));
        str.add("chapterList", chapterList(course));
        return str;
    }

    /** The course of a chapter id, or a refusal. */
    private JsonObject courseOfChapter(int chapterId) throws ApiException {
        for (JsonElement c : db.array("courses")) {
            for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("chapters")) {
                if (ch.getAsJsonObject().get("id").getAsInt() == chapterId) {
                    return c.getAsJsonObject();
                }
            }
        }
        throw new ApiException(1, "章节不存在");
    }

    private static JsonObject chapterIn(JsonObject course, int chapterId) throws ApiException {
        return Db.byId(course.getAsJsonArray("chapters"), chapterId, "章节不存在");
    }

    /** course/videoChapter and course/audioChapter: the chapter with its course and siblings. */
    private Object chapter(Req req) throws ApiException {
        User user = req.user();
        int id = req.intParam("id", 0);
        JsonObject course = courseOfChapter(id);
        JsonObject str = new JsonObject();
        str.add("courseInfo", summary(course));
        str.add("userInfo", userInfo(user, course.get("id").getAsInt()));
        str.add("chapterInfo", chapterInfo(chapterIn(course, id)));
        str.add("chapterList", chapterList(course));
        return str;
    }

    private Object learnProgress(Req req) throws ApiException {
        User user = req.user();
        JsonObject course = course(req.intParam("course_id", 0));
        int chapterId = chapterIn(course, req.intParam("chapter_id", 0)).get("id").getAsInt();
        Set<Integer> done = learned.computeIfAbsent(user.id, k -> new HashMap<>())
                .computeIfAbsent(course.get("id").getAsInt(), k -> new LinkedHashSet<>());
        done.add(chapterId);
        JsonObject str = new JsonObject();
        str.addProperty("learn_count", done.size());
        return str;
    }

    private Object increasePlay(Req req) throws ApiException {
        req.user();
        JsonObject course = course(req.intParam("course_id", 0));
        int chapterId = chapterIn(course, req.intParam("chapter_id", 0)).get("id").getAsInt();
        JsonObject str = new JsonObject();
        str.addProperty("play_num", plays.merge(chapterId, 1, Integer::sum));
        return str;
    }

    private Object commentList(Req req) throws ApiException {
        req.user();
        JsonObject course = course(req.intParam("course_id", 0));
        List<JsonObject> all = new ArrayList<>(comments.getOrDefault(course.get("id").getAsInt(), new ArrayList<>()));
        for (JsonElement e : course.getAsJsonArray("comments")) {
            all.add(e.getAsJsonObject());
        }
        JsonObject str = Db.listOf(req.pageOf(all));
        str.addProperty("count", all.size());
        return str;
    }

    private Object addComment(Req req) throws ApiException {
        User user = req.user();
        JsonObject course = course(req.intParam("course_id", 0));
        String content = req.param("content").trim();
        if (content.isEmpty()) {
            throw new ApiException(1, "请输入评论内容");
        }
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("avatar", user.avatar == null ? "" : user.avatar);
        userInfo.addProperty("nick_name", user.nickname);
        JsonObject comment = new JsonObject();
        comment.addProperty("content", content);
        comment.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        comment.add("user_info", userInfo);
        comments.computeIfAbsent(course.get("id").getAsInt(), k -> new ArrayList<>()).add(0, comment);
        return new StubServer.Reply("评论成功", "");
    }

    private Object collect(Req req) throws ApiException {
        User user = req.user();
        int id = course(req.intParam("course_id", 0)).get("id").getAsInt();
        collected.computeIfAbsent(user.id, k -> new LinkedHashSet<>()).add(id);
        return new StubServer.Reply("收藏成功", "");
    }
}
