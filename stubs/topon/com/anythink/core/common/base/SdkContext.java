/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * the SDK's state, one for the app.
 */
package com.anythink.core.common.base;

public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();
    private String appId;

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }
}
