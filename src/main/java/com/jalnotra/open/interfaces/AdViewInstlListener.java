package com.jalnotra.open.interfaces;

public interface AdViewInstlListener {
    void onAdClicked();

    void onAdClosed();

    void onAdDisplayed();

    void onAdFailedReceived(String error);

    void onAdReady();

    void onAdReceived();
}
