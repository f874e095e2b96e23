package stubserver;

/** An error answer: errcode > 0 for a refused request, < 0 for a session that is no longer valid. */
public class ApiException extends Exception {

    final int errcode;

    public ApiException(int errcode, String msg) {
        super(msg);
        this.errcode = errcode;
    }

    /** The app sends the user to login on any negative errcode. */
    public static ApiException relogin() {
        return new ApiException(-1, "账号已经在其他地方登录，请重新登录");
    }
}
