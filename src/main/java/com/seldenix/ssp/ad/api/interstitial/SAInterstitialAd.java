package com.seldenix.ssp.ad.api.interstitial;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;

import com.seldenix.ssp.ad.core.SABaseAd;
import com.seldenix.ssp.ad.core.model.SAAdData;

/**
 * A loaded interstitial: shown over the activity's content until its close button is clicked.
 */
public class SAInterstitialAd extends SABaseAd {
    private SAInterstitialAdInteractionListener listener;

    public SAInterstitialAd(Activity activity, SAAdData data) {
        super(activity, data);
    }

    public void setInterstitialAdInteractionListener(SAInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showIn(Activity showActivity) {
        if (showActivity == null || showActivity.isFinishing()) {
            if (listener != null) listener.onAdError(40004, "activity is not showing");
            return;
        }
        showFullScreen(showActivity, true, false);
    }

    @Override
    public void onShow(Bundle bundle) {
        if (shown) return;
        shown = true;
        if (listener != null) listener.onAdShow();
    }

    @Override
    public void onElementAction(String name, Point down, Point up, Bundle bundle) {
        if (listener != null) listener.onAdClick();
    }

    @Override
    public void onClose(Bundle bundle) {
        SAInterstitialAdInteractionListener l = listener;
        destroy();
        if (l != null) l.onAdDismiss();
    }
}
