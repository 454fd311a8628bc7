package com.valnolix.ads.core.reward;

import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

/** A reward video's events. */
public interface ValnoLixRewardVideoAdListener {
    void onAdLoaded(IValnoLixBiddingAdData adData);

    void onVideoCached();

    void onNoAd(AdError error);

    void onAdPresent();

    void onAdClicked();

    void onAdDismissed();

    void onShowError(AdError error);

    void onVideoAdComplete();

    void onVideoRewarded();

    void onVideoSkipped();
}
