/*
 * Stand-in for the TopOn (AnyThink) SDK: the events of a custom interstitial adapter's shown ad.
 */
package com.anythink.interstitial.unitgroup.api;

public interface CustomInterstitialEventListener {
    void onInterstitialAdShow();

    void onInterstitialAdClicked();

    void onInterstitialAdClose();
}
