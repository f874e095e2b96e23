package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The notices of the seed, sent to every user; a user's deleting hides them from that user only. */
public class NoticeApi {

    /** Per user id: the notice ids that user deleted. */
    public final Map<Integer, Set<Integer>> deleted = new HashMap<>();
    private final Db db;

    NoticeApi(StubServer server) {
        db = server.db;
        server.route("notice", this::list);
        server.route("notice/details", this::details);
        server.route("notice/delNotice", this::delete);
    }

    /** The notices this user has not deleted, newest first as in the seed. */
    private List<JsonObject> notices(User user) {
        Set<Integer> gone = deleted.getOrDefault(user.id, new HashSet<Integer>());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.array("notices")) {
            if (!gone.contains(e.getAsJsonObject().get("id").getAsInt())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private Object list(Req req) throws ApiException {
        return Db.listOf(req.pageOf(notices(req.user())));
    }

    private Object details(Req req) throws ApiException {
        for (JsonObject notice : notices(req.user())) {
            if (notice.get("id").getAsString().equals(req.param("id"))) {
                return notice;
            }
        }
        throw new ApiException(1, "通知不存在");
    }

    /** id: a JSON array of the notice ids to delete, e.g. ["3","7"]. */
    private Object delete(Req req) throws ApiException {
        User user = req.user();
        JsonElement ids = JsonParser.parseString(req.param("id"));
        if (!ids.isJsonArray()) {
            throw new ApiException(1, "参数错误");
        }
        Set<Integer> gone = deleted.computeIfAbsent(user.id, k -> new HashSet<>());
        for (JsonElement id : ids.getAsJsonArray()) {
            gone.add(id.getAsInt());
        }
        return new StubServer.Reply("清空成功", "");
    }
}
