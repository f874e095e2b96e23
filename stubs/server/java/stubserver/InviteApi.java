package stubserver;

import com.google.gson.JsonObject;

/** Invitations: each user's own invitation code, which the share links carry. */
public class InviteApi {

    InviteApi(StubServer server) {
        server.route("invite", req -> {
            JsonObject str = new JsonObject();
            str.addProperty("invitation_code", code(req.user()));
            return str;
        });
    }

    /** The user's invitation code: the same for the user every time. */
    public String code(User user) {
        return Db.md5("invite:" + user.id).substring(0, 8).toUpperCase();
    }
}
