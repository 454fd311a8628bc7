package com.bririvan.sdk.adapter.cmc;

/**
 * The template ad's events that a CMC native ad passes on to the CMC host.
 */
public interface NativeAdCmcListener {
    void onAdShow();

    void onAdClick();

    void onAdDislikeClick();
}
