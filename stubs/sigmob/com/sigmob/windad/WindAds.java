// Stand-in for Sigmob's (com.sigmob.windad) SDK entry: init keeps the options and answers success
// for an app id that is not empty, "appId is empty" otherwise.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private String appId;

    public static WindAds sharedAds() { return INSTANCE; }

    public String getAppId() { return appId; }

    public void init(Context context, WindAdOptions options, OnInitializationListener listener) {
        appId = options == null ? null : options.appId;
        if (listener == null) return;
        if (appId == null || appId.isEmpty()) listener.onInitializationFail("appId is empty");
        else listener.onInitializationSuccess();
    }

    // members the CJ library calls
    public void setDebugEnable(boolean enable) {  }
    public static Object getVersion() { return null; }
    public void start(com.sigmob.windad.OnStartListener listener) {  }
    public void setPersonalizedAdvertisingOn(boolean on) {  }
}
