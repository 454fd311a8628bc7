/*
 * Stand-in for the Tosin ad server, on loopback HTTP. It answers the five AdApiService endpoints
 * in the SDK's own protocol: request bodies are AES-encrypted JSON (AesCbcEncryptor), answers are
 * the {code, msg, data, success} envelope with the config encrypted the same way. The app init
 * config and each position's config come from a data file (positions.json beside this file, or
 * the file the system property tosin.server.data names): "apps" maps an app id to its
 * AppInItData, "positions" maps a code id to its PositionData. The device, request and reward
 * reports it gets are kept, decrypted, for received(). start() points the SDK at it through the
 * system property tosin.server.
 */
package tosinserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.teltalor.sdk.utils.AesCbcEncryptor;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class TosinServer {
    private static HttpServer server;
    private static String baseUrl;
    private static final List<String[]> RECEIVED = new ArrayList<>();

    private TosinServer() {
    }

    /** Starts the server once per process and returns its base URL, e.g. "http://127.0.0.1:41234/". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/api/", TosinServer::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        System.setProperty("tosin.server", baseUrl);
        return baseUrl;
    }

    /** Forgets what was received, so a test sees only its own reports. */
    public static synchronized void clear() {
        RECEIVED.clear();
    }

    /** The decrypted bodies received on paths that end with the given one, e.g. "/rewardCallback". */
    public static synchronized List<String> received(String pathEnd) {
        List<String> bodies = new ArrayList<>();
        for (String[] r : RECEIVED) {
            if (r[0].endsWith(pathEnd)) bodies.add(r[1]);
        }
        return bodies;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String answer;
        try {
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String json = AesCbcEncryptor.getInstance().decrypt(raw.trim());
            JsonObject body = new JsonParser().parse(json).getAsJsonObject();
            if (path.endsWith("/position/config/init")) {
                answer = config("apps", body.get("appId"), 10001, "应用不存在");
            } else if (path.endsWith("/position/config/get")) {
                answer = config("positions", body.get("positionId"), 10002, "广告源未配置，请联系管理员");
            } else if (path.endsWith("/addInitDeviceData") || path.endsWith("/addRequestAdData")
                    || path.endsWith("/position/config/rewardCallback")) {
                synchronized (TosinServer.class) {
                    RECEIVED.add(new String[]{path, json});
                }
                answer = envelope(200, "success", null);
            } else {
                answer = envelope(404, "no such endpoint: " + path, null);
            }
        } catch (Exception e) {
            answer = envelope(400, "bad request: " + e.getMessage(), null);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The entry of the data file's section under the id, encrypted; an unknown id fails with code/msg. */
    private static String config(String section, JsonElement id, int code, String msg) throws IOException {
        String path = System.getProperty("tosin.server.data", "stubs/tosin-server/positions.json");
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject(section);
        JsonElement entry = id == null || id.isJsonNull() ? null : data.get(id.getAsString());
        if (entry == null) return envelope(code, msg, null);
        return envelope(200, "success", AesCbcEncryptor.getInstance().encrypt(entry.toString()));
    }

    private static String envelope(int code, String msg, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("data", data);
        o.addProperty("success", code == 200);
        return o.toString();
    }
}
