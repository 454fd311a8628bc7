package com.talnobex.appsdkdex.ads;

import android.app.Activity;

import com.talnobex.common.Ilistener.XAdInterstitialListener;
import cj.mobile.wm.common.bean.WMAdSlot;

/** An interstitial: load asks for the slot; show lays the card over the activity until it is closed. */
public class WMAdInterstitial extends WMBaseAd {
    public WMAdInterstitial(WMAdSlot adSlot, XAdInterstitialListener listener) {
        super(adSlot, "interstitial");
        adListener = listener;
    }

    public void load() {
        if (adSlot == null) {
            if (adListener != null) adListener.onNoAd("adSlot is null");
            return;
        }
        request(() -> { });
    }

    public void show(Activity activity) {
        showFullScreen(activity, this::close);
    }

    private void close() {
        removeView();
        adListener.onAdClose();
    }
}
