package com.valnolix.ads.core.interstitial;

import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

/** An interstitial's events. */
public interface ValnoLixInterstitialListener {
    void onAdLoaded(IValnoLixBiddingAdData adData);

    void onNoAd(AdError error);

    void onAdPresent();

    void onAdClicked();

    void onAdDismissed();

    default void onShowError(AdError error) {}
}
