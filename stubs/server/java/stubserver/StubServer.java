// Stand-in for the app's backend (not available here): a small HTTP server that answers the app's
// form POSTs under MyUrl's paths with {"errcode", "msg", "str"}, from the seed data in seed.json and
// what users do, kept in memory. It also serves the seed's images under /img/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    /** One endpoint: returns the payload "str", or throws ApiException for an error answer. */
    public interface Route {
        Object handle(Req req) throws ApiException;
    }

    /** A payload with its own message. */
    public static class Reply {
        final String msg;
        final Object str;

        public Reply(String msg, Object str) {
            this.msg = msg;
            this.str = str;
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    public Db db;
    public AuthApi auth;
    public NoticeApi notice;
    public UserApi user;
    public RoadApi road;
    public AssociationApi association;
    public CourseApi course;
    public PayApi pay;
    public InviteApi invite;
    public CourseListApi courseList;
    public MasterApi master;
    public ActivityApi activity;
    public PointsApi points;
    public HomeApi home;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        reset();
        http.start();
    }

    /** Starts from the seed again: all that users did is forgotten. */
    public synchronized void reset() {
        routes.clear();
        db = new Db(root());
        auth = new AuthApi(this);
        notice = new NoticeApi(this);
        user = new UserApi(this);
        road = new RoadApi(this);
        association = new AssociationApi(this);
        course = new CourseApi(this);
        pay = new PayApi(this);
        invite = new InviteApi(this);
        courseList = new CourseListApi(this);
        master = new MasterApi(this);
        activity = new ActivityApi(this);
        points = new PointsApi(this);
        home = new HomeApi(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The value for MyUrl.BaseUrl. */
    public String baseUrl() {
        return root() + "api/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/")) {
                answer(ex, 200, "application/json; charset=utf-8", call(path.substring(5), ex).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file = db.file(path);
            if (file == null) {
                answer(ex, 404, "text/plain", new byte[0]);
            } else {
                answer(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", file);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized String call(String path, HttpExchange ex) throws IOException {
        Route route = routes.get(path);
        JsonObject out = new JsonObject();
        if (route == null) {
            out.addProperty("errcode", 404);
            out.addProperty("msg", "接口不存在");
            return out.toString();
        }
        try {
            Object result = route.handle(Req.parse(ex, this));
            Reply reply = result instanceof Reply ? (Reply) result : new Reply("请求成功", result);
            out.addProperty("errcode", 0);
            out.addProperty("msg", reply.msg);
            out.add("str", GSON.toJsonTree(reply.str));
        } catch (ApiException e) {
            out.addProperty("errcode", e.errcode);
            out.addProperty("msg", e.getMessage());
        }
        return out.toString();
    }

    private static void answer(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Runs the server alone: java stubserver.StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.baseUrl());
    }
}
