package com.bririvan.sdk.listener;

/** Playback events of a feed ad's video; a listener takes the ones it reports. */
public interface FeedAdListener {
    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoResume() {
    }

    default void onVideoFirstQuartile() {
    }

    default void onVideoMidpoint() {
    }

    default void onVideoThirdQuartile() {
    }

    default void onVideoComplete() {
    }

    default void onVideoError() {
    }

    default void onVideoStop() {
    }
}
