// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk;

import java.util.*;

public class CSJSplashAd {
    public java.util.Map<String,Object> getMediaExtraInfo() { return null; }
    public com.huawei.hms.ads.splash.SplashView getSplashView() { return null; }
    public void setSplashAdListener(com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener p0) {  }
    public interface SplashAdListener {
        default void onSplashAdClick(com.bytedance.sdk.openadsdk.CSJSplashAd p0) {  }
        default void onSplashAdClose(com.bytedance.sdk.openadsdk.CSJSplashAd p0, int p1) {  }
        default void onSplashAdShow(com.bytedance.sdk.openadsdk.CSJSplashAd p0) {  }
    }
}
