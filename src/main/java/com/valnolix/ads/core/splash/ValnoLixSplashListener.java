package com.valnolix.ads.core.splash;

import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

/** A splash's events. */
public interface ValnoLixSplashListener {
    void onAdLoaded(IValnoLixBiddingAdData adData);

    void onNoAd(AdError error);

    void onAdPresent();

    void onAdClicked();

    void onAdDismissed();

    default void onShowError(AdError error) {}
}
