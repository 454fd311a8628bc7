// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: the base of a custom banner adapter; the host puts its view up.
package com.windmill.sdk.custom;

import android.content.Context;
import android.view.View;

import java.util.Map;

public abstract class WMCustomBannerAdapter extends WMCustomAdapter {
    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract View getBannerView();

    public void callBannerAdShow() {
        host.event("show");
    }

    public void callBannerAdClick() {
        host.event("click");
    }

    public void callBannerAdClosed() {
        host.event("closed");
    }

    // members the CJ library calls
}
