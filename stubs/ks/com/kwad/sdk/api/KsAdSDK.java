// Stand-in for Kuaishou's (com.kwad.sdk) SDK entry: hands out the load manager; init answers
// success for an app id that is not empty (error 40001 otherwise) and start answers success after it.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }

    private static SdkConfig config;
    private static boolean personalRecommend = true;
    private static boolean programmaticRecommend = true;

    public static void init(android.content.Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        if (sdkConfig.initCallback == null) return;
        if (sdkConfig.appId == null || sdkConfig.appId.isEmpty()) sdkConfig.initCallback.onFail(40001, "appId is empty");
        else sdkConfig.initCallback.onSuccess();
    }

    public static void start() {
        if (config != null && config.startCallback != null) config.startCallback.onSuccess();
    }

    public static void setPersonalRecommend(boolean enabled) { personalRecommend = enabled; }

    public static void setProgrammaticRecommend(boolean enabled) { programmaticRecommend = enabled; }

    public static String getSDKVersion() { return "stand-in"; }

    // members the CJ library calls
    public static String getAppId() { return null; }
}
