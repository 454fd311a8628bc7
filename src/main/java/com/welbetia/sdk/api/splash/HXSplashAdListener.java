package com.welbetia.sdk.api.splash;

import com.welbetia.sdk.api.AdError;

/** The answer of a load. */
public interface HXSplashAdListener {
    void onAdLoadSuccess(HXSplashAd ad);

    void onAdLoadError(AdError adError);
}
