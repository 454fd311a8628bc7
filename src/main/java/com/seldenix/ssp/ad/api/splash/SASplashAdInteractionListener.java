package com.seldenix.ssp.ad.api.splash;

public interface SASplashAdInteractionListener {
    void onAdShow();

    void onAdClick();

    /** The splash went away, by skip or at the end of its time. */
    default void onAdDismiss() {
    }

    default void onAdSkip() {
    }

    default void onAdTimeOver() {
    }
}
