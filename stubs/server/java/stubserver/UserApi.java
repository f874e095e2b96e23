package stubserver;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's account for the Mine page, and changing the phone number with a code texted
 * to the new number.
 */
public class UserApi {

    /** Per user id: the new phone asked for, and the code "sent" to it (AuthApi.text). */
    public final Map<Integer, String> newPhones = new HashMap<>();
    public final Map<Integer, String> codes = new HashMap<>();
    private final StubServer server;
    private final Db db;

    UserApi(StubServer server) {
        this.server = server;
        db = server.db;
        server.route("user", this::mine);
        server.route("user/phoneCaptcha", this::phoneCaptcha);
        server.route("user/editPhone", this::editPhone);
    }

    /** The phone and the member level held ("" for none, else 0 gold, 1 platinum, 2 diamond). */
    private Object mine(Req req) throws ApiException {
        User user = req.user();
        int level = server.pay.memLevel(user);
        Map<String, String> str = new HashMap<>();
        str.put("phone", user.phone);
        str.put("level", level < 0 ? "" : "" + level);
        return str;
    }

    private Object phoneCaptcha(Req req) throws ApiException {
        User user = req.user();
        String phone = req.param("new_phone");
        AuthApi.checkPhone(phone);
        if (db.userByPhone(phone) != null) {
            throw new ApiException(1, "该手机号已被绑定");
        }
        newPhones.put(user.id, phone);
        codes.put(user.id, AuthApi.text(phone));
        return new StubServer.Reply("验证码已发送", "");
    }

    /** captcha: the code sent for the new phone, which the server remembers from phoneCaptcha. */
    private Object editPhone(Req req) throws ApiException {
        User user = req.user();
        String code = codes.get(user.id);
        if (code == null || !code.equals(req.param("captcha"))) {
            throw new ApiException(1, "验证码错误");
        }
        codes.remove(user.id);
        user.phone = newPhones.remove(user.id);
        return new StubServer.Reply("手机号更换成功", "");
    }
}
