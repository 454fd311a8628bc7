package com.welbetia.sdk.api.interstitial;

import com.welbetia.sdk.api.AdError;

/** A shown ad's events. */
public interface HXInterstitialAdInteractionListener {
    void onAdShow();

    void onAdShowError(AdError adError);

    void onAdClick();

    void onAdClose();
}
