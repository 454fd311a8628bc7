// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.windmill.sdk;

import java.util.*;

public class WindMillAd {
    private static final WindMillAd INSTANCE = new WindMillAd();
    public static Object getVersion() { return null; }
    public void setPersonalizedAdvertisingOn(boolean p0) {  }
    public static com.windmill.sdk.WindMillAd sharedAds() { return INSTANCE; }
    public void startWithAppId(android.content.Context p0, String p1, com.windmill.sdk.WMAdConfig p2, com.windmill.sdk.WindMillAd.WindMillAdInitListener p3) {  }
    public interface WindMillAdInitListener {
        default void onInitFailed(int p0, String p1) {  }
        default void onInitSuccess() {  }
    }
}
