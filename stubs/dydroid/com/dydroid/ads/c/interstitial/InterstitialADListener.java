/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: interstitial events.
 */
package com.dydroid.ads.c.interstitial;

import com.dydroid.ads.c.ADError;

public interface InterstitialADListener {
    void onAdLoaded();

    void onAdClicked();

    void onAdShow();

    void onAdExposure();

    void onAdDismissed();

    void onAdVideoPlay();

    void onAdVideoComplete();

    void onADError(ADError adError);
}
