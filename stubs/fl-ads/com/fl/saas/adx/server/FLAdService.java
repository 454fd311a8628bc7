// Stand-in for the FL SDK's ad server (the side that answers FL's ad requests and takes its bidding
// notices). It answers a request from the slot table in the file named by the system property
// "fl.ads.config" (default stubs/fl-ads/fl-ads.properties), one line a slot: key=format,ecpm,title.
// An empty key is refused, an unknown key or a slot of another format is no fill.
package com.fl.saas.adx.server;

import android.util.Log;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public final class FLAdService {
    public static final int ERROR_EMPTY_KEY = 10001;
    public static final int ERROR_NO_FILL = 10002;
    private static final List<String> NOTICES = new ArrayList<>();

    private FLAdService() {
    }

    /** One answer: code 0 with the ad's fields, or an error code and message. */
    public static final class Ad {
        public final int code;
        public final String msg;
        public final String key;
        public final int ecpm;
        public final String title;

        Ad(int code, String msg, String key, int ecpm, String title) {
            this.code = code;
            this.msg = msg;
            this.key = key;
            this.ecpm = ecpm;
            this.title = title;
        }

        /** The reward transaction id of a user's view of this ad, for the server-side check. */
        public String transId(String userId, String customData) {
            return UUID.nameUUIDFromBytes((key + "|" + userId + "|" + customData).getBytes(StandardCharsets.UTF_8)).toString();
        }
    }

    public static Ad request(String key, String format) {
        if (key == null || key.isEmpty()) return new Ad(ERROR_EMPTY_KEY, "empty ad key", key, 0, null);
        Properties p = new Properties();
        String path = System.getProperty("fl.ads.config", "stubs/fl-ads/fl-ads.properties");
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            p.load(in);
        } catch (Exception e) {
            return new Ad(ERROR_NO_FILL, "no ad: " + e.getMessage(), key, 0, null);
        }
        String line = p.getProperty(key);
        String[] f = line == null ? new String[0] : line.split(",", 3);
        if (f.length < 3 || !f[0].trim().equals(format)) return new Ad(ERROR_NO_FILL, "no ad for " + key, key, 0, null);
        return new Ad(0, "", key, Integer.parseInt(f[1].trim()), f[2].trim());
    }

    /** Takes a bidding notice of a served ad. */
    public static void biddingResult(String key, boolean win, int price, int secondPrice) {
        String notice = key + (win ? " win " : " loss ") + price + "/" + secondPrice;
        Log.i("FLAdService", "bidding " + notice);
        NOTICES.add(notice);
    }

    /** The bidding notices received so far, oldest first. */
    public static List<String> notices() {
        return new ArrayList<>(NOTICES);
    }
}
