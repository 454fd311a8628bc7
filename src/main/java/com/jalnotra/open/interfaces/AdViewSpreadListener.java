package com.jalnotra.open.interfaces;

public interface AdViewSpreadListener {
    void onAdReceived();

    void onRenderSuccess();

    void onAdDisplayed();

    void onAdClicked();

    void onAdSpreadPrepareClosed();

    void onAdFailedReceived(String error);
}
