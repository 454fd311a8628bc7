package com.obdavio;

import com.obdavio.adsdk.lib.model.AppInfo;

import java.util.HashMap;
import java.util.List;

/** One ad of a response. */
public class AdItem {
    /** materialType of a video ad. */
    public static final int MATERIAL_VIDEO = 2;

    public String requestId;
    public long receiveTime;
    public int slotAdType;
    public int adType;
    public String adId;
    public int actionType;
    public int materialType;
    public String title;
    public String description;
    public String targetUrl;
    public String customParams;
    public GlobalConfig globalConfig;
    public HashMap<String, String> sundryParams;
    public long expireTime;
    public PriceInfo priceInfo;
    public AppInfo appInfo;
    public List<String> admList;
    public List<String> showImps;
    public List<String> impZero;
    public HashMap<Long, List<String>> impByBucket;
    public HashMap<String, List<String>> handlerEvents;
    public AdConfig2 adConfig;
    public String extData;
    public List<String> clickUrls;
    public List<String> closeUrls;
    public String deepLink;
    public int displayDuration;
    public List<String> downloadStartUrls;
    public List<String> downloadFinishUrls;
    public List<String> installStartUrls;
    public List<String> installFinishUrls;
    public CommonConfig commonConfig;
    public IncentiveVideoConfig incentiveVideoConfig;
    public InterstitialConfig interstitialConfig;
    public int lkt;
    public int ldt;
    public boolean dhl;
    public String primaryParam;
    public String secondaryParam;
    public String pms;
    public boolean reportDpState;
    public double blurThreshold;
    public float exposureArea;
    public int hideAdFeedBack;
    public int loadExpose;
    public String sid;
    public boolean selfRenderEnabled;

    /** The ad's style: its ad type as text (101, 201, ...). */
    public String getStyleId() {
        return String.valueOf(adType);
    }

    public boolean isVideo() {
        return materialType == MATERIAL_VIDEO;
    }

    /** The price in cents, 0 without a price. */
    public long getPrice() {
        if (priceInfo == null || priceInfo.enPrice == null || priceInfo.enPrice.isEmpty()) return 0;
        try {
            return Long.parseLong(priceInfo.enPrice);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True once expireTime (ms since receipt; 0 = never) has passed. */
    public boolean isExpired(long now) {
        return expireTime > 0 && now - receiveTime > expireTime;
    }
}
