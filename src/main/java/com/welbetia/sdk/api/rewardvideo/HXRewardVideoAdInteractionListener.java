package com.welbetia.sdk.api.rewardvideo;

import com.welbetia.sdk.api.AdError;

/** A shown reward video's events. */
public interface HXRewardVideoAdInteractionListener {
    void onAdShow();

    void onAdShowError(AdError adError);

    void onAdClick();

    void onAdClose();

    void onVideoAdPlayStart();

    void onVideoAdPlayEnd();

    void onVideoAdPlayError(AdError adError);

    void onUserRewarded();
}
