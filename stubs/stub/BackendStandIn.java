/*
 * Stand-in for the app's backend, which can't be had here. A small HTTP server on 127.0.0.1 that
 * answers the four form POSTs of NetworkConnectionsUtils (tuiding, dizhi, yujinged, xiangqingcha)
 * from its own data file, stubs/data.json, and keeps each user's SMS-notification state in memory.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class BackendStandIn {
    private final JsonObject users;
    private final JsonObject ills;
    private final JsonObject messages;
    private final JsonObject offers;
    /** Users whose SMS notifications are on. */
    private final Set<String> notified = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    /**
     * Starts the stand-in once, on a free port, and points the app's setting wisdom.server at it.
     */
    public static synchronized void start() {
        if (System.getProperty("wisdom.server") != null) {
            return;
        }
        try {
            BackendStandIn standIn = new BackendStandIn(0, new String(
                    Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
            System.setProperty("wisdom.server", "http://127.0.0.1:" + standIn.server.getAddress().getPort() + "/");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendStandIn(int port, String data) throws IOException {
        JsonObject root = JsonParser.parseString(data).getAsJsonObject();
        users = root.getAsJsonObject("users");
        ills = root.getAsJsonObject("ills");
        messages = root.getAsJsonObject("messages");
        offers = root.getAsJsonObject("offers");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        serve("tuiding", this::tuiding);
        serve("dizhi", this::dizhi);
        serve("yujinged", this::yujinged);
        serve("xiangqingcha", this::xiangqingcha);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
    }

    private JsonObject tuiding(Map<String, String> form) {
        String user = form.getOrDefault("user_id", "");
        String juage = form.getOrDefault("juage", "");
        if (!users.has(user)) {
            return reply("0", "用户不存在");
        }
        if (juage.equals("1")) {
            notified.add(user);
            return reply("1", "开通成功");
        }
        if (juage.equals("0")) {
            notified.remove(user);
            return reply("2", "关闭成功");
        }
        return reply("0", "参数错误");
    }

    private JsonObject dizhi(Map<String, String> form) {
        String user = form.getOrDefault("user_id", "");
        if (user.isEmpty()) {
            return reply("0", "缺少用户");
        }
        JsonObject answer = reply("1", "查询成功");
        answer.add("data", users.has(user) ? users.getAsJsonObject(user).get("addresses") : new JsonArray());
        return answer;
    }

    private JsonObject yujinged(Map<String, String> form) {
        String user = form.getOrDefault("user_id", "");
        if (!users.has(user)) {
            return reply("0", "用户不存在");
        }
        JsonArray warnings = new JsonArray();
        for (JsonElement warning : users.getAsJsonObject(user).getAsJsonArray("warnings")) {
            if (warning.getAsJsonObject().get("eid").getAsString().equals(form.get("eid"))) {
                warnings.add(warning);
            }
        }
        JsonObject answer = reply("1", "查询成功");
        answer.add("data", warnings);
        return answer;
    }

    private JsonObject xiangqingcha(Map<String, String> form) {
        String ill = form.getOrDefault("ill", "");
        if (!ills.has(ill) || form.getOrDefault("breath", "").isEmpty()) {
            return reply("0", "参数错误");
        }
        String risk = form.getOrDefault("risk", "");
        String health = risk.matches("[012]") ? risk : "2";
        JsonObject answer = ills.getAsJsonObject(ill).deepCopy();
        answer.addProperty("status", "1");
        answer.addProperty("health", health);
        answer.addProperty("message", messages.get(health).getAsString());
        answer.addProperty("offer", offers.get(health).getAsString());
        answer.addProperty("time", form.getOrDefault("time", ""));
        return answer;
    }

    private static JsonObject reply(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private void serve(String name, Function<Map<String, String>, JsonObject> answer) {
        server.createContext("/" + name, exchange -> {
            if (!exchange.getRequestMethod().equals("POST")) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            byte[] reply = answer.apply(form).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
    }
}
