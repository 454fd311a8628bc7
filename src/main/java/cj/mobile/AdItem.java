// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class AdItem {
    public static Object adTag;
    public static Object appKey;
    public static Object applyConfig;
    public static Object bidUrls;
    public static Object blurThreshold;
    public static Object clickUrls;
    public static Object commonConfig;
    public static Object customToken;
    public static Object customValue;
    public static Object detailUrl;
    public static Object expireTime;
    public static Object extraMap;
    public static Object globalConfig;
    public static Object id;
    public static Object impMap;
    public static Object impUrls;
    public static Object incentiveConfig;
    public static Object interstitialConfig;
    public static Object loadTime;
    public static Object platform;
    public static Object priceInfo;
    public static Object priority;
    public static Object reportAcs;
    public static Object reportDpState;
    public static Object selfRender;
    public static Object sid;
    public static Object slotId;
    public static Object slotType;
    public static Object sourceConfig;
    public static Object sourceId;
    public static Object sourceTag;
    public static Object startUrls;
    public static Object style;
    public static Object sundryParams;
    public static Object timeout;
    public static Object title;
    public static Object wechatExt;
    public static Object winUrls;
    public String getStyleCode() { return null; }
    public boolean isFlagged() { return false; }
}
