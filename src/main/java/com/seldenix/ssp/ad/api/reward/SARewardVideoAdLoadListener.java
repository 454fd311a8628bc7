package com.seldenix.ssp.ad.api.reward;

public interface SARewardVideoAdLoadListener {
    void onRewardVideoAdLoad(SARewardVideoAd rewardVideoAd);

    void onError(int code, String message);
}
