// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: the members the CJ library calls; init answers from its app id, the other calls do nothing.
package com.windmill.sdk;

import java.util.*;

public class WindMillAd {
    private static final WindMillAd INSTANCE = new WindMillAd();
    public static Object getVersion() { return null; }
    public void setPersonalizedAdvertisingOn(boolean on) {  }
    public static com.windmill.sdk.WindMillAd sharedAds() { return INSTANCE; }
    /** Init answers at once: success for an app id that is not empty, failure 600100 otherwise. */
    public void startWithAppId(android.content.Context context, String appId, com.windmill.sdk.WMAdConfig config, com.windmill.sdk.WindMillAd.WindMillAdInitListener listener) {
        if (listener == null) return;
        if (appId == null || appId.isEmpty()) listener.onInitFailed(600100, "appId is empty");
        else listener.onInitSuccess();
    }
    public interface WindMillAdInitListener {
        default void onInitFailed(int code, String message) {  }
        default void onInitSuccess() {  }
    }
}
