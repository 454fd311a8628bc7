// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: the base of a custom native adapter; it hands the host a list of native ads.
package com.windmill.sdk.custom;

import android.content.Context;

import com.windmill.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

public abstract class WMCustomNativeAdapter extends WMCustomAdapter {
    List<WMNativeAdData> ads;

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public void callLoadSuccess(List<WMNativeAdData> list) {
        ads = list;
        callLoadSuccess();
    }

    public void callNativeAdShow(WMNativeAdData ad) {
        host.event("show");
    }

    public void callNativeAdClick(WMNativeAdData ad) {
        host.event("click");
    }
}
