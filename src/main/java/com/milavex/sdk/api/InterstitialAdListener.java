package com.milavex.sdk.api;

public interface InterstitialAdListener {
    void onInterstitialAdLoadSuccess();

    void onInterstitialAdLoadCached();

    void onInterstitialAdLoadError(AdError error);

    void onInterstitialAdShow();

    void onInterstitialAdClick();

    void onInterstitialAdClosed();

    void onInterstitialAdPlayEnd();

    void onInterstitialAdShowError(AdError error);
}
