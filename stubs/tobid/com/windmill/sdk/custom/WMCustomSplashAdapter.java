// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: the base of a custom splash adapter.
package com.windmill.sdk.custom;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

public abstract class WMCustomSplashAdapter extends WMCustomAdapter {
    public abstract void loadAd(Context context, ViewGroup container, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, ViewGroup container, Map<String, Object> serverExtra);

    public void callSplashAdShow() {
        host.event("show");
    }

    public void callSplashAdClick() {
        host.event("click");
    }

    public void callSplashAdClosed() {
        host.event("closed");
    }

    // members the CJ library calls
}
