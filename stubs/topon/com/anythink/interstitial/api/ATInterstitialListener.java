// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.interstitial.api;

import java.util.*;

public interface ATInterstitialListener {
    default void onInterstitialAdClicked(com.anythink.core.api.ATAdInfo p0) {  }
    default void onInterstitialAdClose(com.anythink.core.api.ATAdInfo p0) {  }
    default void onInterstitialAdLoadFail(com.anythink.core.api.AdError p0) {  }
    default void onInterstitialAdLoaded() {  }
    default void onInterstitialAdShow(com.anythink.core.api.ATAdInfo p0) {  }
    default void onInterstitialAdVideoEnd(com.anythink.core.api.ATAdInfo p0) {  }
    default void onInterstitialAdVideoError(com.anythink.core.api.AdError p0) {  }
    default void onInterstitialAdVideoStart(com.anythink.core.api.ATAdInfo p0) {  }
}
