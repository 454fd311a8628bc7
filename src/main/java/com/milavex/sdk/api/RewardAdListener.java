package com.milavex.sdk.api;

public interface RewardAdListener {
    void onAdLoaded(String adId);

    void onAdFailed(String message);

    void onAdPresent();

    void onAdClicked();

    /** The video played through and the reward is granted. */
    void onAdComplete(String adId);

    void onAdClose();
}
