// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class KsAdSDK {
    public static String getAppId() { return null; }
    public static com.kwad.sdk.api.LoadManager getLoadManager() { return null; }
    public static String getSDKVersion() { return null; }
    public static void init(android.content.Context p0, com.kwad.sdk.api.SdkConfig p1) {  }
    public static void setPersonalRecommend(boolean p0) {  }
    public static void start() {  }
}
