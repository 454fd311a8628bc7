// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: the base of a custom interstitial adapter.
package com.windmill.sdk.custom;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomInterstitialAdapter extends WMCustomAdapter {
    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, HashMap<String, String> localExtra, Map<String, Object> serverExtra);

    public void callVideoAdShow() {
        host.event("show");
    }

    public void callVideoAdClick() {
        host.event("click");
    }

    public void callVideoAdClosed() {
        host.event("closed");
    }


    // members the CJ library calls
}
