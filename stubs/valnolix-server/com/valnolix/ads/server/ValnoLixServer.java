/*
 * Stand-in for the ValnoLix (JuT) ad server, which the tree never shows, on loopback HTTP.
 * POST /ad answers a slot's request from its input: no slot id is code 40001, otherwise "count"
 * ads of the asked type (1 feed, 2 interstitial, 5 splash, 18 reward video: 15 s), priced by
 * "-Dvalnolix.ecpm" (default 100) or by the won bid, with an image at /img.png and trackers at
 * /track. start() binds a free port and points the SDK's "valnolix.server" setting at it.
 * bidResult plays the bidding server: the result for a slot's token, reserving an ad at a price.
 */
package com.valnolix.ads.server;

import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ValnoLixServer {
    public static final List<String> tracked = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static int requests;

    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/ad", ValnoLixServer::ad);
            server.createContext("/img.png", ex -> send(ex, 200, "image/png", png()));
            server.createContext("/track", ex -> {
                tracked.add(ex.getRequestURI().getQuery());
                send(ex, 200, "text/plain", new byte[0]);
            });
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("valnolix.server", url);
        return url;
    }

    public static String bidResult(String slotId, String adId, long price, long expireAt) {
        try {
            JSONObject o = new JSONObject().put("slotId", slotId).put("adId", adId).put("price", price).put("expireAt", expireAt);
            return Base64.encodeToString(o.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    private static void ad(HttpExchange ex) throws IOException {
        try {
            JSONObject req = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject res = new JSONObject();
            String slot = req.optString("slotId");
            synchronized (ValnoLixServer.class) {
                res.put("requestId", "vl-" + (++requests));
            }
            if (slot.isEmpty()) {
                res.put("code", 40001).put("msg", "no ad");
            } else {
                String base = "http://127.0.0.1:" + server.getAddress().getPort();
                int type = req.optInt("adType");
                JSONArray ads = new JSONArray();
                for (int i = 0; i < Math.max(1, req.optInt("count", 1)); i++) {
                    String id = req.has("bidAdId") ? req.optString("bidAdId") : "ad-" + slot + "-" + i;
                    JSONObject tracking = new JSONObject();
                    for (int e : new int[]{2, 3, 12, 20, 21}) {
                        tracking.put(String.valueOf(e), new JSONArray().put(base + "/track?e=" + e + "&ad=__AD_ID__&req=__REQ_ID__&p=__PRICE__&x=__DOWN_X__"));
                    }
                    ads.put(new JSONObject()
                            .put("id", id)
                            .put("title", "JuT " + type)
                            .put("desc", "slot " + slot)
                            .put("imgUrl", base + "/img.png")
                            .put("landingUrl", "https://valnolix.test/ldp?slot=" + slot)
                            .put("price", req.has("bidPrice") ? req.optLong("bidPrice") : Long.getLong("valnolix.ecpm", 100))
                            .put("duration", type == 18 ? 15 : 0)
                            .put("ttl", 1800)
                            .put("tracking", tracking));
                }
                res.put("code", 0).put("ads", ads);
            }
            send(ex, 200, "application/json", res.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 4x4 teal PNG, the ad's image. */
    private static byte[] png() throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 4; y++) {
            raw.write(0);
            for (int x = 0; x < 4; x++) raw.write(new byte[]{0, (byte) 137, 123});
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[256];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 4, 0, 0, 0, 4, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
