package stubserver;

/** A user of the app, known by phone number. Seed users come from seed.json "users". */
public class User {

    public int id;
    public String phone;
    public String nickname;
    public String avatar;
    /** The current session's token; a new login replaces it, which ends the older session. */
    public String token;
}
