// Stand-in for the LorveRo ADX ad server, which the tree never shows. It answers a request from
// its input: an empty slot id is refused (40001); any other gets the requested count of ads,
// priced at the "lorvero.price" system property (cents, default 100), valid 30 minutes, video for
// reward ads, with a landing page on this machine. It keeps the win notices it is sent.
package com.ja.adx.lorvero.biz.net;

import com.ja.adx.lorvero.biz.core.LorveRoAdData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LorveRoAdServer {
    public interface Callback {
        void onAds(List<LorveRoAdData> ads);

        void onError(int code, String message);
    }

    /** Each notice: "adId kind price". */
    public static final List<String> notices = new ArrayList<>();
    private static int count;

    private LorveRoAdServer() {
    }

    public static void request(String appId, String slotId, String format, int n, Callback callback) {
        if (slotId == null || slotId.isEmpty()) {
            callback.onError(40001, "slot id is empty");
            return;
        }
        List<LorveRoAdData> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, n); i++) {
            LorveRoAdData ad = new LorveRoAdData();
            ad.adId = slotId + "-" + (++count);
            ad.title = "LorveRo " + format + " ad";
            ad.desc = "slot " + slotId;
            ad.imageUrl = "http://127.0.0.1/lorvero/" + ad.adId + ".png";
            ad.imageUrls = Collections.singletonList(ad.imageUrl);
            ad.video = "reward".equals(format);
            ad.bidPrice = Integer.parseInt(System.getProperty("lorvero.price", "100"));
            ad.validMs = 30 * 60 * 1000L;
            ad.landingUrl = "http://127.0.0.1/lorvero/landing/" + ad.adId;
            ads.add(ad);
        }
        callback.onAds(ads);
    }

    public static void notice(String adId, String kind, int price) {
        notices.add(adId + " " + kind + " " + price);
    }
}
