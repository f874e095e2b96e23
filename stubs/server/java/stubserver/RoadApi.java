package stubserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The community feed 太极论道: topics ("roads") with images, the users' likes and dislikes, comments
 * and replies to them, and each user's own topics. Seeded from seed.json "roads", "road_comments"
 * and "road_votes".
 */
public class RoadApi {

    public static class Road {
        public int id;
        public int user_id;
        public String title;
        public List<String> images = new ArrayList<>();
        public long create_time;
    }

    /** A comment on a road (pid 0), or a reply to the comment pid. */
    public static class Comment {
        public int id;
        public int road_id;
        public int user_id;
        public int pid;
        public String content;
        public long create_time;
    }

    /** A user's vote on a road: type 0 like, 1 dislike. */
    public static class Vote {
        public int road_id;
        public int user_id;
        public int type;
    }

    /** Newest first. */
    private static final Comparator<Road> NEWEST_ROAD =
            Comparator.comparingLong((Road r) -> r.create_time).thenComparingInt(r -> r.id).reversed();
    private static final Comparator<Comment> NEWEST_COMMENT =
            Comparator.comparingLong((Comment c) -> c.create_time).thenComparingInt(c -> c.id).reversed();

    public final List<Road> roads = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Vote> votes = new ArrayList<>();
    private final StubServer server;
    private final Db db;

    RoadApi(StubServer server) {
        this.server = server;
        db = server.db;
        Gson gson = new Gson();
        roads.addAll(Arrays.asList(gson.fromJson(db.array("roads"), Road[].class)));
        comments.addAll(Arrays.asList(gson.fromJson(db.array("road_comments"), Comment[].class)));
        votes.addAll(Arrays.asList(gson.fromJson(db.array("road_votes"), Vote[].class)));
        server.route("road", this::feed);
        server.route("road/details", this::details);
        server.route("road/topDown", this::vote);
        server.route("road/delTopDown", this::unvote);
        server.route("road/addRoad", this::add);
        server.route("road/roadComment", this::comment);
        server.route("road/twoComment", this::replies);
        server.route("topic", this::mine);
        server.route("topic/delRoad", this::delete);
    }

    /** Everyone's topics; a signed-in user also sees his votes. */
    private Object feed(Req req) throws ApiException {
        User user = req.param("user_id").isEmpty() ? null : req.user();
        return list(roads, user, req);
    }

    private Object mine(Req req) throws ApiException {
        User user = req.user();
        List<Road> own = new ArrayList<>();
        for (Road road : roads) {
            if (road.user_id == user.id) {
                own.add(road);
            }
        }
        return list(own, user, req);
    }

    private Map<String, Object> list(List<Road> all, User user, Req req) {
        List<Road> sorted = new ArrayList<>(all);
        sorted.sort(NEWEST_ROAD);
        List<Object> items = new ArrayList<>();
        for (Road road : req.pageOf(sorted)) {
            Map<String, Object> item = head(road.id, road.user_id, road.create_time);
            item.put("title", road.title);
            item.put("images", images(road));
            item.put("top", count(road, 0));
            item.put("down", count(road, 1));
            item.put("reply_count", comments(c -> c.road_id == road.id).size());
            Vote vote = user == null ? null : voteOf(road, user);
            item.put("is_type", vote == null ? null : vote.type == 0);
            items.add(item);
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("list", items);
        return str;
    }

    /** One topic with a page of its comments; is_type 0 none, 1 liked, 2 disliked. */
    private Object details(Req req) throws ApiException {
        User user = req.user();
        Road road = road(req);
        Map<String, Object> str = head(road.id, road.user_id, road.create_time);
        str.put("title", road.title);
        str.put("images", images(road));
        Vote vote = voteOf(road, user);
        str.put("is_type", vote == null ? 0 : vote.type + 1);
        List<Comment> firsts = comments(c -> c.road_id == road.id && c.pid == 0);
        str.put("comment_one_count", firsts.size());
        str.put("comment_total_count", comments(c -> c.road_id == road.id).size());
        List<Object> list = new ArrayList<>();
        for (Comment c : req.pageOf(firsts)) {
            Map<String, Object> item = comment(c);
            item.put("comment_two_count", comments(r -> r.pid == c.id).size());
            list.add(item);
        }
        str.put("comment_one_list", list);
        return str;
    }

    private Object vote(Req req) throws ApiException {
        User user = req.user();
        Road road = road(req);
        int type = type(req);
        Vote vote = voteOf(road, user);
        if (vote != null) {
            throw new ApiException(1, vote.type == 0 ? "您已经点过赞了" : "您已经踩过了");
        }
        vote = new Vote();
        vote.road_id = road.id;
        vote.user_id = user.id;
        vote.type = type;
        votes.add(vote);
        return new StubServer.Reply(type == 0 ? "点赞成功" : "已踩", "");
    }

    private Object unvote(Req req) throws ApiException {
        User user = req.user();
        Road road = road(req);
        int type = type(req);
        Vote vote = voteOf(road, user);
        if (vote == null || vote.type != type) {
            throw new ApiException(1, type == 0 ? "您还没有点赞" : "您还没有踩");
        }
        votes.remove(vote);
        return new StubServer.Reply("已取消", "");
    }

    /** A new topic from the text and the images sent under "0".."8". */
    private Object add(Req req) throws ApiException {
        User user = req.user();
        String title = req.param("title").trim();
        if (title.isEmpty()) {
            throw new ApiException(1, "请输入您要发布的文字信息");
        }
        if (req.files.size() > 9) {
            throw new ApiException(1, "最多选九张图片");
        }
        Road road = new Road();
        road.id = db.nextId();
        road.user_id = user.id;
        road.title = title;
        road.create_time = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 9; i++) {
            byte[] image = req.files.get("" + i);
            if (image != null) {
                String path = "/upload/" + (db.uploads.size() + 1) + ".png";
                db.uploads.put(path, image);
                road.images.add(server.root() + path.substring(1));
            }
        }
        roads.add(road);
        return new StubServer.Reply("发布成功", "");
    }

    /** A comment on road "id", or with "pid" a reply to that comment of the road. */
    private Object comment(Req req) throws ApiException {
        User user = req.user();
        Road road = road(req);
        String content = req.param("content").trim();
        if (content.isEmpty()) {
            throw new ApiException(1, "请输入您要评论的内容");
        }
        int pid = 0;
        if (req.params.containsKey("pid")) {
            Comment parent = firstLevel(req.intParam("pid", 0));
            if (parent == null || parent.road_id != road.id) {
                throw new ApiException(1, "评论不存在");
            }
            pid = parent.id;
        }
        Comment c = new Comment();
        c.id = db.nextId();
        c.road_id = road.id;
        c.user_id = user.id;
        c.pid = pid;
        c.content = content;
        c.create_time = System.currentTimeMillis() / 1000;
        comments.add(c);
        return new StubServer.Reply("评论成功", "");
    }

    /** Comment "id" with a page of its replies. */
    private Object replies(Req req) throws ApiException {
        req.user();
        Comment parent = firstLevel(req.intParam("id", 0));
        if (parent == null) {
            throw new ApiException(1, "评论不存在");
        }
        Map<String, Object> str = comment(parent);
        List<Comment> all = comments(r -> r.pid == parent.id);
        str.put("comment_two_count", all.size());
        List<Object> list = new ArrayList<>();
        for (Comment c : req.pageOf(all)) {
            list.add(comment(c));
        }
        str.put("comment_two_list", list);
        return str;
    }

    /** Deletes each of the user's topics named in "id" (joined by commas), or none if one is not his. */
    private Object delete(Req req) throws ApiException {
        User user = req.user();
        List<Road> own = new ArrayList<>();
        for (String id : req.param("id").split(",")) {
            Road road = road(Req.toInt(id, 0));
            if (road.user_id != user.id) {
                throw new ApiException(1, "话题不存在");
            }
            own.add(road);
        }
        for (Road road : own) {
            roads.remove(road);
            comments.removeIf(c -> c.road_id == road.id);
            votes.removeIf(v -> v.road_id == road.id);
        }
        return new StubServer.Reply("删除成功", "");
    }

    private Road road(Req req) throws ApiException {
        return road(req.intParam("id", 0));
    }

    private Road road(int id) throws ApiException {
        for (Road road : roads) {
            if (road.id == id) {
                return road;
            }
        }
        throw new ApiException(1, "话题不存在");
    }

    private static int type(Req req) throws ApiException {
        int type = req.intParam("type", -1);
        if (type != 0 && type != 1) {
            throw new ApiException(1, "参数错误");
        }
        return type;
    }

    private Vote voteOf(Road road, User user) {
        for (Vote vote : votes) {
            if (vote.road_id == road.id && vote.user_id == user.id) {
                return vote;
            }
        }
        return null;
    }

    private int count(Road road, int type) {
        int n = 0;
        for (Vote vote : votes) {
            if (vote.road_id == road.id && vote.type == type) {
                n++;
            }
        }
        return n;
    }

    /** The comments and replies that pass the test, newest first. */
    private List<Comment> comments(Predicate<Comment> test) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (test.test(c)) {
                list.add(c);
            }
        }
        list.sort(NEWEST_COMMENT);
        return list;
    }

    private Comment firstLevel(int id) {
        for (Comment c : comments) {
            if (c.id == id && c.pid == 0) {
                return c;
            }
        }
        return null;
    }

    /** id, the author's avatar and nick_name, and create_time. */
    private Map<String, Object> head(int id, int userId, long createTime) {
        User author = db.users.get("" + userId);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("avatar", author.avatar);
        map.put("nick_name", author.nickname);
        map.put("create_time", createTime);
        return map;
    }

    private Map<String, Object> comment(Comment c) {
        Map<String, Object> map = head(c.id, c.user_id, c.create_time);
        map.put("content", c.content);
        return map;
    }

    private static List<Map<String, String>> images(Road road) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String url : road.images) {
            Map<String, String> image = new LinkedHashMap<>();
            image.put("cover_url", url);
            list.add(image);
        }
        return list;
    }
}
