package com.milavex.sdk.api;

public interface SplashAdListener {
    void onAdLoadSuccess();

    void onAdCacheSuccess();

    void onSplashAdLoadFail(AdError error);

    void onSplashAdShow();

    void onSplashAdClick();

    /** rewarded: true when the splash ran its full time, false when it was skipped. */
    void onSplashAdClose(boolean rewarded);

    void onSplashAdShowError(AdError error);
}
