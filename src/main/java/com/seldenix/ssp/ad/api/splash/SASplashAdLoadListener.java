package com.seldenix.ssp.ad.api.splash;

public interface SASplashAdLoadListener {
    void onSplashAdLoad(SASplashAd splashAd);

    void onResourceLoad();

    void onError(int code, String message);

    void onTimeOut();
}
