/*
 * Stand-in for AdView's own bid server (the SDK's ad-serving side, which the tree never shows).
 * A loopback HTTP server: POST /bid takes the SDK's request body (AdHelper.getApplyInfoContent)
 * and answers from the data file (adview-ads.json beside this folder, or the system property
 * "jalnotra.server.data"): an unknown app id is refused with "INVALID_APP", an unknown position
 * with "NO_FILL", a known one gets its entry with "{SERVER}" replaced by this server's address.
 * GET /track/... and /landing/... record the hit and answer 200; GET /media/<name> serves the
 * file of that name in media/ beside this folder ("ok" when there is none). start() points the SDK at it
 * through the system property "jalnotra.adbid.addr" and AdUtils.adbidAddr.
 */
package com.jalnotra.server;

import com.jalnotra.utils.AdUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdViewBidServer {
    /** Every request that reached the server: "POST /bid <posid>" or "GET <path?query>". */
    public static final List<String> hits = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static JSONObject data;
    private static String base;

    public static synchronized String start() throws IOException, JSONException {
        if (server == null) {
            String file = System.getProperty("jalnotra.server.data", "stubs/adview-server/adview-ads.json");
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            server.createContext("/bid", AdViewBidServer::bid);
            server.createContext("/", AdViewBidServer::track);
            server.start();
            AdUtils.adbidAddr = base + "/bid";
        }
        // on every start: another test sandbox's copy may have pointed the setting at itself
        System.setProperty("jalnotra.adbid.addr", base + "/bid");
        return base;
    }

    public static synchronized void stop() {
        if (server != null)
            server.stop(0);
        server = null;
        hits.clear();
    }

    static String answer(String body) throws JSONException {
        JSONObject request = new JSONObject(body);
        String posId = request.optString("posid");
        hits.add("POST /bid " + posId);
        if (!data.getJSONObject("apps").has(request.optString("appid")))
            return "{\"res\":0,\"mg\":\"INVALID_APP\"}";
        JSONObject position = data.getJSONObject("positions").optJSONObject(posId);
        if (position == null)
            return "{\"res\":0,\"mg\":\"NO_FILL\"}";
        return position.toString().replace("{SERVER}", base);
    }

    private static void bid(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(bos);
        }
        String reply;
        try {
            reply = answer(bos.toString("UTF-8"));
        } catch (Exception e) {
            reply = "{\"res\":0,\"mg\":\"BAD_REQUEST\"}";
        }
        send(exchange, reply);
    }

    private static void track(HttpExchange exchange) throws IOException {
        hits.add("GET " + exchange.getRequestURI());
        String path = exchange.getRequestURI().getPath();
        java.io.File media = new java.io.File("stubs/adview-server/media", path.substring(path.lastIndexOf('/') + 1));
        if (path.startsWith("/media/") && media.isFile()) {
            byte[] bytes = Files.readAllBytes(media.toPath());
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".gif") ? "image/gif" : "application/octet-stream");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        send(exchange, "ok");
    }

    private static void send(HttpExchange exchange, String reply) throws IOException {
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
