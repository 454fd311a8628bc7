// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: the members the CJ library calls; init answers from its app id, the other calls do nothing.
package com.windmill.sdk;

import java.util.*;

public class WindMillAd {
    private static final WindMillAd INSTANCE = new WindMillAd();
    public static Object getVersion() { return null; }
    public void setPersonalizedAdvertisingOn(boolean p0) {  }
    public static com.windmill.sdk.WindMillAd sharedAds() { return INSTANCE; }
    /** Init answers at once: success for an app id that is not empty, failure 600100 otherwise. */
    public void startWithAppId(android.content.Context p0, String p1, com.windmill.sdk.WMAdConfig p2, com.windmill.sdk.WindMillAd.WindMillAdInitListener p3) {
        if (p3 == null) return;
        if (p1 == null || p1.isEmpty()) p3.onInitFailed(600100, "appId is empty");
        else p3.onInitSuccess();
    }
    public interface WindMillAdInitListener {
        default void onInitFailed(int p0, String p1) {  }
        default void onInitSuccess() {  }
    }
}
