package com.jalnotra.open.interfaces;

/**
 * Banner events. The app implements the five message-carrying callbacks; the SDK's own event
 * names hand on to them.
 */
public interface AdViewBannerListener {
    void onAdShow(String msg);

    void onAdClose(String msg);

    void onAdClick(String msg);

    void onAdFailed(String msg);

    void onAdReady(String msg);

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
