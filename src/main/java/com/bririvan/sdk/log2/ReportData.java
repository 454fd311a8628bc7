/*
 * Holds one reported event's values in public fields that callers set directly, and toJson turns
 * them into a JSON object. Booleans become 1 or 0, and orientation becomes 2 or 1. Optional values
 * are left out when empty or not positive: channelCodeId, codeId, channelId, sdkSourceType,
 * startTime and endTime.
 */
package com.bririvan.sdk.log2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportData {
    public String eventName;
    public int eventType;
    public int eventCode;
    public String codeId;
    public String channelCodeId;
    public int channelId = 0; // 渠道id
    public boolean isCache = false; // 是否缓存
    public int templateId; // 模板id
    public int networkType;
    public boolean isLandscape = false; // 设备方向是否横屏
    public boolean isDebug = false; // 是否调试
    public String appVersion;
    public String deviceModel;
    public String osVersion;
    public String brand;
    public String manufacturer;
    public String androidId;
    public boolean isPreload = false; // 是否预加载
    public String userAgent;
    public long startTime;
    public long endTime;
    public int sdkSourceType = 0;
    // Set by the SDK's own ads and the channel events. toJson has no key for them.
    public int unionDspId;
    public int dspId;
    public int position;
    public int feedType;
    public int adStyle;
    public boolean isVideo;
    public boolean isPush;
    public String imageUrl;
    public String videoUrl;
    public String title;
    public String description;
    public String landingUrl;
    public String deeplinkUrl;
    public String downloadUrl;
    public boolean isDownloadAd;
    public long originalPrice;
    public long discountedPrice;

    /**
     * Unlike EventReporter, this does not catch anything: a JSONException from any put goes
     * straight to the caller. The fields are read once, in a fixed order, into a new object each
     * call, so later changes to the fields do not affect a returned object.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("", eventName);
        json.put("", eventType);
        if (!TextUtils.isEmpty(channelCodeId)) {
            json.put("", channelCodeId);
        }
        json.put("", eventCode);
        if (!TextUtils.isEmpty(codeId)) {
            json.put("", codeId);
        }
        // 0, the default, means no channel was set, so only a positive channelId is written.
        // sdkSourceType follows the same rule.
        if (channelId > 0) {
            json.put("", channelId);
        }
        json.put("", isCache ? 1 : 0);
        json.put("", templateId);
        if (sdkSourceType > 0) {
            json.put("", sdkSourceType);
        }
        json.put("", networkType);
        json.put("", (isLandscape ? 2 : 1)); // 方向：横屏为2，竖屏为1
        json.put("", isDebug ? 1 : 0); // 是否调试：1-是，0-否
        json.put("", appVersion);
        json.put("", deviceModel);
        json.put("", osVersion);
        json.put("", brand);
        json.put("bb", manufacturer);
        json.put("", androidId);
        json.put("", isPreload ? 1 : 0); // 是否预加载：1-是，0-否
        json.put("", userAgent);
        json.put("", isCache ? 1 : 0); // 是否缓存：1-是，0-否
        // Times at their default of 0 are omitted. Example: an event with startTime set and
        // endTime still 0 writes only startTime.
        if (startTime > 0) {
            json.put("", startTime);
        }
        if (endTime > 0) {
            json.put("", endTime);
        }

        return json;
    }
}
