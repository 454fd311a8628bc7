/*
 * Stand-in for Domob's ad server (RTB ads, SDK config, union config, heartbeat, logs, tracking),
 * which the tree never shows. It listens on loopback HTTP and speaks the SDK's own protobuf
 * messages (DMAdsApi, Configuration). Ads come from a data file (system property
 * "bririvan.server.data", default stubs/domob-rtb-server/ads.json): a slot id it lists gets one ad
 * at the listed price; any other slot id is refused (status 1, no bid). The union config gives the
 * other networks' app ids and slots (data "union"). start() points the SDK at
 * it through the system property "bririvan.sdk.server". Every hit is kept in hits.
 */
package com.bririvan.sdk.server;

import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.common.proto.Configuration;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.common.proto.Status;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.common.proto.UnionConfiguration;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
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
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class DomobRtbServer {

    public static final List<String> hits = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static String base;
    private static JSONObject data;

    public static synchronized String start() throws IOException, JSONException {
        if (server == null) {
            String path = System.getProperty("bririvan.server.data", "stubs/domob-rtb-server/ads.json");
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", DomobRtbServer::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        // on every start: another test sandbox's copy may have pointed the setting at itself
        System.setProperty("bririvan.sdk.server", base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        byte[] body = readAll(ex.getRequestBody());
        hits.add(path + (query == null ? "" : "?" + query));
        byte[] out;
        String type = "application/x-protobuf";
        try {
            if (path.equals("/tplconvert")) {
                out = bid(DMAdsApi.RTBAdsRequest.parseFrom(body)).toByteArray();
            } else if (path.equals("/sdkconfig")) {
                out = config().toByteArray();
            } else if (path.equals("/unionconfig")) {
                out = unionConfig().toByteArray();
            } else if (path.startsWith("/img/")) {
                out = png(path.hashCode());
                type = "image/png";
            } else {
                // union config, heartbeat, logs, tracking: taken and kept in hits
                out = "ok".getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            }
        } catch (Exception e) {
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(400, out.length);
            ex.getResponseBody().write(out);
            ex.close();
            return;
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One ad for the first impression's slot when the data file lists it; status 1 otherwise. */
    static DMAdsApi.RTBAdsResponse bid(DMAdsApi.RTBAdsRequest request) throws JSONException {
        DMAdsApi.RTBAdsResponse.Builder response = DMAdsApi.RTBAdsResponse.newBuilder().setReqId(request.getReqId());
        JSONObject slots = data.getJSONObject("slots");
        String slot = request.getImpCount() == 0 ? "" : request.getImp(0).getAdslotId();
        JSONObject ad = slots.optJSONObject(slot);
        if (ad == null) {
            return response.setStatus(1).build();
        }
        String track = base + "/track?slot=" + slot + "&e=";
        DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material.Builder material = DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material.newBuilder()
                .setTitle(ad.optString("title"))
                .setDescription(ad.optString("description"))
                .setAdWords(ad.optString("adWords"))
                .setIconUrl(base + "/img/" + slot + "-icon.png")
                .setWidth(ad.optInt("width", 640))
                .setHeight(ad.optInt("height", 360));
        boolean video = "Video".equals(ad.optString("creative"));
        if (video) {
            material.setVideoUrl(base + "/video/" + slot + ".mp4").setVideoCover(base + "/img/" + slot + "-cover.png")
                    .setVideoDuration(ad.optInt("duration", 15));
        } else {
            material.addImgUrls(base + "/img/" + slot + ".png");
        }
        DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Builder adBuilder = DMAdsApi.RTBAdsResponseInfo.Seat.Ad.newBuilder()
                .setId(1)
                .setMaterialId(slot + "-m1")
                .setCreativeType(video ? DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video
                        : DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image)
                .setMaterial(material)
                .setBidPrice(ad.getLong("price"))
                .setAdSource(ad.optString("adSource", "Domob"))
                .setLandingUrl(ad.optString("landingUrl"))
                .setDownloadUrl(ad.optString("downloadUrl"))
                .setAppName(ad.optString("appName"))
                .setPackageName(ad.optString("packageName"))
                .setAppVersion(ad.optString("appVersion"))
                .setDeveloper(ad.optString("developer"))
                .setAppSize(ad.optLong("appSize"))
                .addImpressionTrackingUrl(track + "imp")
                .addClickTrackingUrl(track + "click")
                .addWinNoticeUrl(track + "win")
                .setLnurl(track + "loss");
        DMAdsApi.RTBAdsResponseInfo info = DMAdsApi.RTBAdsResponseInfo.newBuilder()
                .setDspId(data.optInt("dspId", 1))
                .addSeat(DMAdsApi.RTBAdsResponseInfo.Seat.newBuilder().setId(1).addAd(adBuilder))
                .build();
        return response.setStatus(0).addInfo(info).build();
    }

    /** The SDK config: the interaction settings that the data file gives a slot. */
    static Configuration.ConfigurationResponse config() throws JSONException {
        Config.Configuration.Builder conf = Config.Configuration.newBuilder();
        JSONObject options = data.optJSONObject("interaction");
        if (options != null) {
            for (Iterator<String> it = options.keys(); it.hasNext(); ) {
                String slot = it.next();
                JSONObject o = options.getJSONObject(slot);
                conf.addAdConfigOptionV2(Config.TargetOptionV2.newBuilder().setAdSlotId(slot)
                        .addDspConfig(Config.DspConfig.newBuilder()
                                .addDspId(o.optInt("dspId", 1))
                                .setOpen(true)
                                .setInteractionStyle(o.optInt("interactionStyle"))
                                .setClickReduceValue(o.optInt("clickReduce"))
                                .setMisTouchRate(o.optInt("misTouchRate"))
                                .setBrowseSeconds(o.optInt("browseSeconds"))
                                .setRewardType(o.optInt("rewardType"))));
            }
        }
        return Configuration.ConfigurationResponse.newBuilder().setCode(Status.StatusCode.OK)
                .setConfiguration(conf).build();
    }

    /** The aggregation's config: each other network's app id and the slots it serves (data "union"). */
    static UnionConfiguration.UnionConfigurationResponse unionConfig() throws JSONException {
        UnionConfig.UnionConfiguration.Builder conf = UnionConfig.UnionConfiguration.newBuilder();
        JSONArray union = data.optJSONArray("union");
        for (int i = 0; union != null && i < union.length(); i++) {
            JSONObject dsp = union.getJSONObject(i);
            UnionConfig.UnionDspOption.Builder option = UnionConfig.UnionDspOption.newBuilder()
                    .setUnionDspId(dsp.getInt("dspId")).setUnionAppid(dsp.getString("appId"));
            JSONObject zones = dsp.getJSONObject("zones");
            for (Iterator<String> it = zones.keys(); it.hasNext(); ) {
                String slot = it.next();
                // a zone is the network's slot id, or {"id": slot id, "expandData": the network's price setting}
                JSONObject zone = zones.optJSONObject(slot);
                option.addUnionZoneOption(UnionConfig.UnionZoneOption.newBuilder().setAdZoneId(slot)
                        .setUnionAdZoneId(zone == null ? zones.getString(slot) : zone.getString("id"))
                        .setExpandData(zone == null ? "" : zone.optString("expandData")));
            }
            conf.addUnionDspOption(option);
        }
        return UnionConfiguration.UnionConfigurationResponse.newBuilder().setCode(Status.StatusCode.OK)
                .setUnionConfiguration(conf).build();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A 32x32 image of one colour, so that the ad's images load. */
    static byte[] png(int seed) throws IOException {
        int w = 32;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + w * 3) + 1 + x * 3;
                raw[i] = (byte) (seed >> 16);
                raw[i + 1] = (byte) (seed >> 8);
                raw[i + 2] = (byte) seed;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] idat = new byte[raw.length + 64];
        int len = deflater.deflate(idat);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(idat, len));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] d) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (d.length >> 24), (byte) (d.length >> 16), (byte) (d.length >> 8), (byte) d.length});
        out.write(t);
        out.write(d);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(d);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
