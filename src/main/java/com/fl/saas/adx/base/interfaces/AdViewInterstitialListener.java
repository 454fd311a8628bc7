package com.fl.saas.adx.base.interfaces;

import com.fl.saas.adx.base.exception.FLError;

/** Events of an FL interstitial. */
public interface AdViewInterstitialListener {
    void onAdReady();

    void onAdDisplay();

    void onAdClick(String adDesc);

    void onAdClosed();

    void onAdFailed(FLError error);
}
