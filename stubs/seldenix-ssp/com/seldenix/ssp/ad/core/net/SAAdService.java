// Stand-in for the YouT (SA alliance) SSP ad server, which the tree never shows. It answers an ad
// request from its input: an empty slot id is refused, any other slot gets one ad per requested
// count, priced at the "seldenix.ecpm" system property (cents, default 100). It keeps the bidding
// notices it is sent.
package com.seldenix.ssp.ad.core.net;

import com.seldenix.ssp.ad.core.model.SAAdData;

import java.util.ArrayList;
import java.util.List;

public final class SAAdService {
    public interface Callback {
        void onAds(List<SAAdData> ads);

        void onError(int code, String message);
    }

    /** Each notice received: "win:price" or "lose:price:reason". */
    public static final List<String> notices = new ArrayList<>();

    private SAAdService() {
    }

    public static void request(String appId, String posId, String format, int count, Callback callback) {
        if (posId == null || posId.isEmpty()) {
            callback.onError(40001, "posId is empty");
            return;
        }
        List<SAAdData> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++) {
            SAAdData ad = new SAAdData();
            ad.adId = posId + "-" + format + "-" + i;
            ad.posId = posId;
            ad.format = format;
            ad.title = "YouT " + format + " ad";
            ad.description = "slot " + posId;
            ad.ctaText = "查看详情";
            ad.ecpm = System.getProperty("seldenix.ecpm", "100");
            boolean video = "reward".equals(format) || "draw".equals(format);
            ad.videoDuration = video ? 15 : 0;
            ad.rewardName = video ? "coin" : null;
            ad.rewardAmount = video ? 1 : 0;
            ads.add(ad);
        }
        callback.onAds(ads);
    }

    public static void notifyWin(String adId, int price) {
        notices.add("win:" + price);
    }

    public static void notifyLose(String adId, int price, String reason) {
        notices.add("lose:" + price + ":" + reason);
    }
}
