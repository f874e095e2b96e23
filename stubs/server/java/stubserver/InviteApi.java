package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Invitations: each user's own invitation code, which the share links carry, the users who came
 * with a code (their first login) and what they paid, and the invitation rules.
 */
public class InviteApi {

    /** A user who logged in first with another user's code. */
    public static class Invitation {
        public int inviterId;
        public int userId;
        /** Unix seconds. */
        public long time;
    }

    /** All invitations, oldest first. */
    public final List<Invitation> invitations = new ArrayList<>();
    private final StubServer server;
    private final Db db;

    InviteApi(StubServer server) {
        this.server = server;
        db = server.db;
        server.route("invite", req -> {
            JsonObject str = new JsonObject();
            str.addProperty("invitation_code", code(req.user()));
            return str;
        });
        server.route("invite/ceremony", req -> {
            req.user();
            return db.object("invite_rules");
        });
        server.route("invite/registerLogs", this::registerLogs);
        server.route("Invite/PayLogs", this::payLogs);
    }

    /** The user's invitation code: the same for the user every time. */
    public String code(User user) {
        return Db.md5("invite:" + user.id).substring(0, 8).toUpperCase();
    }

    /**
     * What the shared link's registration page does (a web page, not part of the app): the first
     * login of this phone, with an invitation code, which records the invitation.
     */
    public User register(String phone, String code) throws ApiException {
        AuthApi.checkPhone(phone);
        if (db.userByPhone(phone) != null) {
            throw new ApiException(1, "该手机号已注册");
        }
        User inviter = null;
        for (User u : db.users.values()) {
            if (code(u).equals(code)) {
                inviter = u;
            }
        }
        if (inviter == null) {
            throw new ApiException(1, "邀请码不存在");
        }
        User user = server.auth.signIn(phone);
        Invitation invitation = new Invitation();
        invitation.inviterId = inviter.id;
        invitation.userId = user.id;
        invitation.time = System.currentTimeMillis() / 1000;
        invitations.add(invitation);
        return user;
    }

    /** The invitations of this inviter, newest first. */
    public List<Invitation> invitedBy(User inviter) {
        List<Invitation> list = new ArrayList<>();
        for (Invitation invitation : invitations) {
            if (invitation.inviterId == inviter.id) {
                list.add(0, invitation);
            }
        }
        return list;
    }

    /** The signed-in user, who must be the owner of the invitation code sent. */
    private User owner(Req req) throws ApiException {
        User user = req.user();
        if (!code(user).equals(req.param("invitation_code"))) {
            throw new ApiException(1, "邀请码错误");
        }
        return user;
    }

    /** invite/registerLogs: who came with the user's code, and when (unix seconds). */
    private Object registerLogs(Req req) throws ApiException {
        List<JsonObject> list = new ArrayList<>();
        for (Invitation invitation : req.pageOf(invitedBy(owner(req)))) {
            JsonObject item = new JsonObject();
            item.addProperty("phone", db.users.get(String.valueOf(invitation.userId)).phone);
            item.addProperty("create_time", invitation.time);
            list.add(item);
        }
        return Db.listOf(list);
    }

    /** Invite/PayLogs: the paid orders of the users who came with the user's code, newest first. */
    private Object payLogs(Req req) throws ApiException {
        List<PayApi.Order> paid = new ArrayList<>();
        for (Invitation invitation : invitedBy(owner(req))) {
            for (PayApi.Order order : server.pay.orders) {
                if (order.paid && order.userId == invitation.userId) {
                    paid.add(order);
                }
            }
        }
        paid.sort((a, b) -> b.id - a.id);
        List<JsonObject> list = new ArrayList<>();
        for (PayApi.Order order : req.pageOf(paid)) {
            JsonObject item = new JsonObject();
            item.addProperty("phone", db.users.get(String.valueOf(order.userId)).phone);
            item.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(order.time)));
            list.add(item);
        }
        return Db.listOf(list);
    }
}
