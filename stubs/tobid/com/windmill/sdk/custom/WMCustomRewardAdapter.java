// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: the base of a custom reward adapter.
package com.windmill.sdk.custom;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomRewardAdapter extends WMCustomAdapter {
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

    public void callVideoAdPlayComplete() {
        host.event("video complete");
    }

    public void callVideoAdSkipped() {
        host.event("skipped");
    }

    public void callVideoAdReward(boolean verified) {
        host.event("reward " + verified);
    }

    public void callVideoAdRewardWithData(boolean verified, Map<String, Object> data) {
        host.event("reward " + verified + " " + data);
    }

    // members the CJ library calls
}
