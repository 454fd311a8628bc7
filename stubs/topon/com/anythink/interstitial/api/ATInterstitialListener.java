/*
 * Stand-in for the TopOn (AnyThink) SDK: the events of an interstitial placement.
 */
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError error);

    void onInterstitialAdShow(ATAdInfo info);

    void onInterstitialAdClicked(ATAdInfo info);

    void onInterstitialAdClose(ATAdInfo info);

    // members the CJ library calls
    default void onInterstitialAdVideoStart(com.anythink.core.api.ATAdInfo info) {  }
    default void onInterstitialAdVideoEnd(com.anythink.core.api.ATAdInfo info) {  }
    default void onInterstitialAdVideoError(com.anythink.core.api.AdError error) {  }
}
