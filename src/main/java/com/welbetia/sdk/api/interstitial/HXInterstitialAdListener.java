package com.welbetia.sdk.api.interstitial;

import com.welbetia.sdk.api.AdError;

/** The answer of a load. */
public interface HXInterstitialAdListener {
    void onAdLoadSuccess(HXInterstitialAd ad);

    void onAdLoadError(AdError adError);
}
