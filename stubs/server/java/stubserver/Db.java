package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The server's data: the seed (with ${base} turned into this server's address) and the users. */
public class Db {

    public final JsonObject seed;
    public final Map<String, User> users = new HashMap<>();
    /** Files the server serves besides the seed's images (e.g. uploads), by path. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private int lastId = 1000;

    Db(String root) {
        try (InputStream in = Db.class.getResourceAsStream("/seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${base}", root);
            seed = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            User user = new Gson().fromJson(u, User.class);
            users.put(String.valueOf(user.id), user);
        }
    }

    public JsonObject object(String key) {
        return seed.getAsJsonObject(key);
    }

    public JsonArray array(String key) {
        return seed.getAsJsonArray(key);
    }

    /** A new id, above every id in the seed. */
    public int nextId() {
        return ++lastId;
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    /** The bytes behind a served path: an upload, or an image of the seed (/img/...). */
    byte[] file(String path) throws IOException {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        if (!path.startsWith("/img/") || path.contains("..")) {
            return null;
        }
        try (InputStream in = Db.class.getResourceAsStream(path)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** {"list": items}, the form of the app's list answers. */
    public static JsonObject listOf(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject str = new JsonObject();
        str.add("list", array);
        return str;
    }

    /** The element of array whose "id" is id, or errcode 1 with the message missing. */
    public static JsonObject byId(JsonArray array, int id, String missing) throws ApiException {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException(1, missing);
    }

    /** A new object with these keys of from. */
    public static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, from.get(key));
        }
        return out;
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
