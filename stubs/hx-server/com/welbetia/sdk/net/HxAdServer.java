/*
 * Stand-in for the HX (com.welbetia) SDK's ad server, which the tree never shows. request answers
 * a load from its input: one ad for the slot and format, priced by "-Dhx.ecpm" (default 100), with
 * the format's template (feeds: a banner when the asked height is under 100 dp, else a big
 * image); a reward video's reward comes after 15 s. With "-Dhx.download" set to an app
 * package's URL, feed ads are download ads of that package. report keeps each event.
 */
package com.welbetia.sdk.net;

import com.welbetia.sdk.api.AdRequest;
import com.welbetia.sdk.l0.AdEntity;

import java.util.ArrayList;
import java.util.List;

public class HxAdServer {
    public static final List<String> reports = new ArrayList<>();
    private static int requests;

    public static synchronized List<AdEntity> request(AdRequest request, String format, float density) {
        List<AdEntity> ads = new ArrayList<>();
        AdEntity ad = new AdEntity();
        ad.requestId = "hx-" + (++requests);
        ad.title = "HX " + format;
        ad.desc = "slot " + request.getSlotId();
        ad.appName = "HX";
        ad.price = Integer.getInteger("hx.ecpm", 100);
        ad.landingUrl = "https://hx.test/ldp?slot=" + request.getSlotId();
        switch (format) {
            case "splash":
                ad.adTemp = 10001;
                break;
            case "interstitial":
                ad.adTemp = 30001;
                break;
            case "reward":
                ad.adTemp = 30002;
                ad.reward = new AdEntity.Reward();
                ad.reward.rewardInfo = new AdEntity.Reward.RewardInfo();
                ad.reward.rewardInfo.info = "reward";
                ad.reward.rewardCondition = new AdEntity.Reward.RewardCondition();
                ad.reward.rewardCondition.rewardSeconds = 15;
                break;
            default:
                ad.downloadUrl = System.getProperty("hx.download");
                if (ad.downloadUrl != null) ad.interactionType = AdEntity.INTERACTION_DOWNLOAD;
                ad.adTemp = request.getHeight() > 0 && request.getHeight() < 100 * density ? 10007 : 10002;
        }
        ads.add(ad);
        return ads;
    }

    public static synchronized void report(String event, AdEntity ad, double price) {
        String line = event + " " + (ad == null ? "" : ad.requestId) + " " + price;
        reports.add(line);
        System.out.println("hx report " + line);
    }
}
