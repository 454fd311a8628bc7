package com.jalnotra.open.interfaces;

/**
 * Banner events under two generations of names: the SDK reports the event names (onAdReceived,
 * onAdDisplayed, ...), which hand on to the message-carrying names (onAdReady, onAdShow, ...). The
 * app overrides whichever set it uses.
 */
public interface AdViewBannerListener {
    default void onAdShow(String msg) {
    }

    default void onAdClose(String msg) {
    }

    default void onAdClick(String msg) {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdReady(String msg) {
    }

    default void onAdReceived() {
        onAdReady(null);
    }

    default void onAdFailedReceived(String error) {
        onAdFailed(error);
    }

    default void onAdDisplayed() {
        onAdShow(null);
    }

    default void onAdClicked() {
        onAdClick(null);
    }

    default void onAdClosed() {
        onAdClose(null);
    }
}
