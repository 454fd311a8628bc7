package com.valnolix.ads.core.modle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One ad as the server gives it: texts, image, landing page, price, video length, expiry and the
 * tracker URLs of each event type (3 shown, 2 clicked, 12 rewarded).
 */
public class AdData {
    public String id;
    public String requestId;
    public String title;
    public String desc;
    public String imgUrl;
    public String landingUrl;
    public long price;
    public int interactionType;
    public int duration;
    public long expireTime;
    public final Map<Integer, List<String>> trackingInfo = new HashMap<>();

    public static AdData fromJson(JSONObject o, String requestId) {
        AdData d = new AdData();
        d.requestId = requestId;
        d.id = o.optString("id");
        d.title = o.optString("title");
        d.desc = o.optString("desc");
        d.imgUrl = o.optString("imgUrl");
        d.landingUrl = o.optString("landingUrl");
        d.price = o.optLong("price");
        d.interactionType = o.optInt("interactionType", 1);
        d.duration = o.optInt("duration");
        d.expireTime = System.currentTimeMillis() + o.optLong("ttl", 1800) * 1000;
        JSONObject tracking = o.optJSONObject("tracking");
        if (tracking != null) {
            for (Iterator<String> it = tracking.keys(); it.hasNext(); ) {
                String key = it.next();
                JSONArray urls = tracking.optJSONArray(key);
                List<String> list = new ArrayList<>();
                for (int i = 0; urls != null && i < urls.length(); i++) list.add(urls.optString(i));
                d.trackingInfo.put(Integer.parseInt(key), list);
            }
        }
        return d;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > expireTime;
    }
}
