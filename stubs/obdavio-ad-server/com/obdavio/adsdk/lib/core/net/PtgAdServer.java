// Stand-in for the Fanwei (Ptg) ad server, which the tree never shows. It answers a slot request
// in the SDK's own response format (the keys of ConfigKeys, the global config encrypted with
// CipherKeyProvider's key through CryptoUtils): an empty slot id gets the server error 40001 and
// no ads; any other slot gets one ad per requested count, of the style its slot type takes
// (6 splash 101, 7 reward 201 video, 8 interstitial 301, 5 native 501), priced at the
// "obdavio.price" system property (cents, default 100). It keeps the bidding notices it is sent.
package com.obdavio.adsdk.lib.core.net;

import android.util.Base64;

import com.obdavio.AdItem;
import com.obdavio.CipherKeyProvider;
import com.obdavio.ConfigKeys;
import com.obdavio.adsdk.lib.model.AdSlot;
import com.obdavio.adsdk.lib.utils.CryptoUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class PtgAdServer {
    /** Each notice: "adId kind price second detail". */
    public static final List<String> notices = new ArrayList<>();
    private static int requests;

    private PtgAdServer() {
    }

    public static String request(String appKeyOrId, AdSlot slot) {
        try {
            requests++;
            JSONObject r = new JSONObject();
            r.put(ConfigKeys.adResponse("1"), "req-" + requests);
            if (slot.getPtgSlotId() == null || slot.getPtgSlotId().isEmpty()) {
                r.put(ConfigKeys.adResponse("2"), 40001);
                r.put(ConfigKeys.adResponse("3"), "slot id is empty");
                return r.toString();
            }
            JSONObject global = new JSONObject();
            global.put(ConfigKeys.globalConfig("4"), true);
            byte[] enc = CryptoUtils.encrypt(CipherKeyProvider.getKey(), global.toString());
            r.put(ConfigKeys.adResponse("8"), Base64.encodeToString(enc, Base64.NO_WRAP));
            int style;
            switch (slot.getAdType()) {
                case AdSlot.TYPE_SPLASH: style = 101; break;
                case AdSlot.TYPE_REWARD_VIDEO: style = 201; break;
                case AdSlot.TYPE_INTERSTITIAL: style = 301; break;
                default: style = 501; break;
            }
            JSONArray ads = new JSONArray();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                JSONObject ad = new JSONObject();
                ad.put(ConfigKeys.adItem("1"), style);
                ad.put(ConfigKeys.adItem("2"), slot.getPtgSlotId() + "-" + requests + "-" + i);
                ad.put(ConfigKeys.adItem("5"), style == 201 ? AdItem.MATERIAL_VIDEO : 1);
                ad.put(ConfigKeys.adItem("6"), "Fanwei ad " + style);
                ad.put(ConfigKeys.adItem("7"), "slot " + slot.getPtgSlotId());
                JSONObject price = new JSONObject();
                price.put("enprice", System.getProperty("obdavio.price", "100"));
                ad.put(ConfigKeys.adItem("12"), price);
                if (style == 201) {
                    JSONObject config = new JSONObject();
                    JSONObject extra = new JSONObject();
                    extra.put(ConfigKeys.configItem("1"), "video://" + slot.getPtgSlotId());
                    extra.put(ConfigKeys.configItem("4"), 15);
                    config.put(ConfigKeys.adConfig("2"), extra);
                    ad.put(ConfigKeys.adItem("19"), config);
                }
                ads.put(ad);
            }
            r.put(ConfigKeys.adResponse("9"), ads);
            return r.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void notice(String adId, String kind, int price, int second, String detail) {
        notices.add(adId + " " + kind + " " + price + " " + second + " " + detail);
    }
}
