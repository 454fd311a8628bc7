package com.valnolix.ads.core.interfaces;

/** A reward video's own events. */
public interface IRewardVideoAdListener {
    void onVideoAdComplete();

    void onVideoRewarded();

    void onVideoSkipped();
}
