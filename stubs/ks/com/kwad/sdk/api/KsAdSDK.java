// Stand-in for Kuaishou's (com.kwad.sdk) SDK entry: hands out the load manager.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }

    // members the CJ library calls
    public static String getAppId() { return null; }
    public static void start() {  }
    public static String getSDKVersion() { return null; }
    public static void setPersonalRecommend(boolean p0) {  }
    public static void init(android.content.Context p0, com.kwad.sdk.api.SdkConfig p1) {  }
}
