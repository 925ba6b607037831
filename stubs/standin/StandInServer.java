// Stand-in for the app's own server, which can't be had: a small HTTP server on this machine that keeps
// channels (kinds) and posts in memory, seeded from seed.json beside this file, and answers the actions
// that the authentication screens send, in the JSON shapes of the app's entity classes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class StandInServer {

    private final HttpServer server;
    private final int kindLimit;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final List<JsonObject> kinds = new ArrayList<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private int nextId = 10000;

    /**
     * Starts on the loopback address; port 0 takes a free one.
     */
    public StandInServer(int port) throws IOException {
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                StandInServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        kindLimit = seed.get("kind_limit").getAsInt();
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("uid").getAsString(), user.getAsJsonObject());
        }
        seed.getAsJsonArray("kinds").forEach(kind -> kinds.add(kind.getAsJsonObject()));
        seed.getAsJsonArray("posts").forEach(post -> posts.add(post.getAsJsonObject()));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return values;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String action = parse(exchange.getRequestURI().getRawQuery()).get("action");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] answer = answer(action, parse(body)).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private JsonObject answer(String action, Map<String, String> form) {
        switch (String.valueOf(action)) {
            case "pindao/get_auth_pindao":
                return page(form, kinds, kind -> kind.get("k_status").getAsInt() == 128);
            case "lbbs/bbs_auth_notice_post":
                return page(form, newestFirst(), post -> post.get("kind_id").getAsString().equals(form.get("id")) && isAdmin(post));
            case "lbbs/bbs_auth_posts":
                return page(form, newestFirst(), post -> post.get("kind_id").getAsString().equals(form.get("id")) && !isAdmin(post));
            case "pindao/get_create_kind_limit":
                long count = kinds.stream().filter(kind -> kind.get("k_status").getAsString().equals(form.get("k_status"))).count();
                return count >= kindLimit ? result(false, "最多只能创建" + kindLimit + "个认证频道") : result(true, null);
            case "pindao/new_create_huashuo_pd":
                JsonObject kind = new JsonObject();
                kind.addProperty("kind_id", "" + nextId++);
                kind.addProperty("bbs_kind", form.get("name"));
                kind.addProperty("desc", form.getOrDefault("desc", ""));
                kind.addProperty("img_id", form.getOrDefault("img_id", "0"));
                kind.addProperty("k_status", Integer.parseInt(form.get("k_status")));
                kinds.add(kind);
                JsonObject created = result(true, null);
                created.add("kind_id", kind.get("kind_id"));
                return created;
            case "lbbs/new_post_plus":
                JsonObject post = new JsonObject();
                post.addProperty("post_id", "" + nextId++);
                post.addProperty("kind_id", form.get("kind_id"));
                post.addProperty("uid", form.get("uid"));
                post.addProperty("subject", form.get("subject"));
                post.addProperty("auth_status", isAdmin(post) ? "1" : "0");
                post.addProperty("create_time", System.currentTimeMillis());
                posts.add(post);
                JsonObject posted = result(true, null);
                posted.add("post_id", post.get("post_id"));
                return posted;
            case "pindao/edit_huashuo_pd":
                for (JsonObject edited : kinds) {
                    if (edited.get("kind_id").getAsString().equals(form.get("id"))) {
                        edited.addProperty("bbs_kind", form.get("name"));
                        edited.addProperty("desc", form.get("desc"));
                        return result(true, null);
                    }
                }
                return result(false, "频道不存在: " + form.get("id"));
            default:
                return result(false, "stand-in server does not serve action " + action);
        }
    }

    private static JsonObject result(boolean ret, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("ret", ret);
        result.addProperty("msg", msg);
        return result;
    }

    private boolean isAdmin(JsonObject post) {
        JsonObject user = users.get(post.get("uid").getAsString());
        int level = user == null ? -1 : user.get("level").getAsInt();
        return level == -2 || level == 0;
    }

    private List<JsonObject> newestFirst() {
        List<JsonObject> sorted = new ArrayList<>(posts);
        sorted.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        return sorted;
    }

    /**
     * The items that match, from begin, at most plen of them; posts carry their author's name and avatar.
     */
    private JsonObject page(Map<String, String> form, List<JsonObject> items, Predicate<JsonObject> filter) {
        int begin = Integer.parseInt(form.get("begin"));
        int plen = Integer.parseInt(form.get("plen"));
        JsonArray list = new JsonArray();
        items.stream().filter(filter).skip(begin).limit(plen).forEach(item -> {
            JsonObject row = item.deepCopy();
            JsonObject user = item.has("uid") ? users.get(item.get("uid").getAsString()) : null;
            if (user != null) {
                row.add("user_name", user.get("name"));
                row.add("tx_id", user.get("tx_id"));
            }
            list.add(row);
        });
        JsonObject answer = result(true, null);
        answer.add("list", list);
        return answer;
    }
}
