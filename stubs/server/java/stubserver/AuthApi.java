package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Login by phone and SMS code, the splash's app info and the user agreement. */
public class AuthApi {

    /** The last code "sent" to each phone; the SMS gateway's part is printing it. */
    public final Map<String, String> codes = new HashMap<>();
    private final Db db;
    private static final Random RANDOM = new Random();

    AuthApi(StubServer server) {
        db = server.db;
        server.route("login/captcha", this::captcha);
        server.route("login", this::login);
        server.route("login/aboutUs", req -> db.object("about"));
        server.route("login/agreement", req -> db.object("agreement"));
    }

    static void checkPhone(String phone) throws ApiException {
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new ApiException(1, "手机号格式错误");
        }
    }

    private Object captcha(Req req) throws ApiException {
        String phone = req.param("phone");
        checkPhone(phone);
        codes.put(phone, text(phone));
        return new StubServer.Reply("验证码已发送", "");
    }

    /** A new four-digit code for the phone; the SMS gateway's part is printing it. */
    static String text(String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        System.out.println("[sms] " + phone + " 验证码 " + code);
        return code;
    }

    /** A new session for the user of this phone, who is registered on first login. */
    public User signIn(String phone) {
        User user = db.userByPhone(phone);
        if (user == null) {
            user = new User();
            user.id = db.nextId();
            user.phone = phone;
            user.nickname = "用户" + phone.substring(7);
            db.users.put(String.valueOf(user.id), user);
        }
        user.token = UUID.randomUUID().toString();
        return user;
    }

    private Object login(Req req) throws ApiException {
        String phone = req.param("phone");
        String code = codes.get(phone);
        if (code == null || !code.equals(req.param("captcha"))) {
            throw new ApiException(1, "验证码错误");
        }
        codes.remove(phone);
        User user = signIn(phone);
        JsonObject str = new JsonObject();
        str.addProperty("user_id", String.valueOf(user.id));
        str.addProperty("token", user.token);
        return new StubServer.Reply("登录成功", str);
    }
}
