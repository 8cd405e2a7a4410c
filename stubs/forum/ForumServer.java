// Stand-in for the forum server, which can't be had here. It answers the three calls that the app
// makes (init/index, user/info and user/view) from a data file that holds the site's settings,
// its users by uid and which uid is signed in, each answer in the app's envelope
// {"ret", "text", "data"}.
package forum;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ForumServer {
    public static final Path DEFAULT_DATA = Path.of("stubs", "forum", "forum-data.json");
    private final HttpServer server;
    private final JsonObject data;

    private ForumServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts the server on localhost; port 0 takes a free one. */
    public static ForumServer start(int port, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        ForumServer forum = new ForumServer(HttpServer.create(new InetSocketAddress("localhost", port), 0), data);
        forum.server.createContext("/", forum::handle);
        forum.server.start();
        return forum;
    }

    public String getBaseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer;
        if (path.equals("/init/index")) {
            answer = envelope(0, "", data.get("settings"));
        } else if (path.equals("/user/info")) {
            answer = envelope(0, "", userInfo());
        } else if (path.equals("/user/view")) {
            answer = userView(exchange.getRequestURI().getQuery());
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject signedInUser() {
        JsonElement uid = data.get("signed_in_uid");
        return uid == null || uid.isJsonNull() ? null : user(uid.getAsString());
    }

    private JsonObject user(String uid) {
        return data.getAsJsonObject("users").getAsJsonObject(uid);
    }

    private JsonObject userInfo() {
        JsonObject user = signedInUser();
        JsonObject info = user == null ? new JsonObject() : user.getAsJsonObject("info").deepCopy();
        info.addProperty("login_status", user == null ? 0 : 1);
        return info;
    }

    private JsonObject userView(String query) {
        String id = query != null && query.startsWith("id=") ? query.substring(3) : "";
        JsonObject user = id.equals("0") ? signedInUser() : user(id);
        if (user == null) {
            return envelope(1, "user " + id + " not found", null);
        }
        return envelope(0, "", user.get("view"));
    }

    private static JsonObject envelope(int ret, String text, JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", ret);
        answer.addProperty("text", text);
        answer.add("data", payload);
        return answer;
    }
}
