// Stand-in for the Sigmob ads SDK, com.sigmob: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.sigmob.windad.newInterstitial;

import java.util.*;

public interface WindNewInterstitialAdListener {
    default void onInterstitialAdClicked(String p0) {  }
    default void onInterstitialAdClosed(String p0) {  }
    default void onInterstitialAdLoadError(com.sigmob.windad.WindAdError p0, String p1) {  }
    default void onInterstitialAdLoadSuccess(String p0) {  }
    default void onInterstitialAdPreLoadFail(String p0) {  }
    default void onInterstitialAdPreLoadSuccess(String p0) {  }
    default void onInterstitialAdShow(String p0) {  }
    default void onInterstitialAdShowError(com.sigmob.windad.WindAdError p0, String p1) {  }
}
