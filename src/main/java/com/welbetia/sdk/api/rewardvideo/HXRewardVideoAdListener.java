package com.welbetia.sdk.api.rewardvideo;

import com.welbetia.sdk.api.AdError;

/** The answer of a load. */
public interface HXRewardVideoAdListener {
    void onAdLoadSuccess(HXRewardVideoAd ad);

    void onAdLoadError(AdError adError);
}
