// Stand-in for CJ's API server and content server, on loopback HTTP. It answers from the JSON data
// files in stubs/cj-server/data: /app/map by the posted appKey (app-map.json), /ad/map by the posted
// advertId (ad-map.json; an unknown id gets code 3), /ad/mat by advertId (ad-mat.json), /data/<name>
// with data-<name>[-<type>].json. Reports (/rep/*, /rewards/callback, /api/report/*) are kept in
// requests() and answered with code 1. start() points HttpCommon at it through the system
// properties "cj.mobile.api.host" and "cj.mobile.content.host"; call it before HttpCommon is loaded
// (shared() keeps one server for the whole process).
package cj.mobile.devserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CJServer {
    private final File dataDir;
    private HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private static CJServer shared;

    public CJServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * One server for the whole process, started on first use: HttpCommon reads its base URL once,
     * so every later caller must find the same server.
     */
    public static synchronized CJServer shared(File dataDir) throws IOException {
        if (shared == null) {
            shared = new CJServer(dataDir);
            shared.start();
        }
        return shared;
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("cj.mobile.api.host", base);
        System.setProperty("cj.mobile.content.host", base);
        return base;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Each request as "METHOD path body", in arrival order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getQuery();
        String body = read(ex.getRequestBody());
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body);
        String reply;
        try {
            reply = answer(path, query, body);
        } catch (Exception e) {
            reply = null;
        }
        int status = 200;
        if (reply == null) {
            status = 404;
            reply = "{\"code\":404,\"message\":\"not found\"}";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String answer(String path, String query, String body) throws Exception {
        JSONObject in = body.isEmpty() ? new JSONObject() : new JSONObject(body);
        switch (path) {
            case "/app/map":
                return entry("app-map.json", in.optString("appKey"), "appKey");
            case "/ad/map":
                return entry("ad-map.json", in.optString("advertId"), "advertId");
            case "/ad/mat":
                return entry("ad-mat.json", in.optString("advertId"), "advertId");
            default:
                break;
        }
        if (path.startsWith("/rep/") || path.startsWith("/api/report/") || path.equals("/rewards/callback")) {
            return "{\"code\":1,\"message\":\"ok\"}";
        }
        if (path.startsWith("/data/")) {
            String name = path.substring("/data/".length());
            String type = null;
            if (query != null && query.startsWith("type=")) {
                type = query.substring(5);
            }
            File f = new File(dataDir, "data-" + name + (type == null ? "" : "-" + type) + ".json");
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        }
        return null;
    }

    /** The reply stored under key in the data file, or code 3 when the file has no such key. */
    private String entry(String file, String key, String what) throws Exception {
        JSONObject all = new JSONObject(new String(Files.readAllBytes(new File(dataDir, file).toPath()), StandardCharsets.UTF_8));
        JSONObject reply = all.optJSONObject(key);
        if (reply == null) {
            return new JSONObject().put("code", 3).put("message", "unknown " + what + ": " + key).toString();
        }
        return reply.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
