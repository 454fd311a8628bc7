// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.interstitial.unitgroup.api;

import java.util.*;

public interface CustomInterstitialEventListener {
    default void onInterstitialAdClicked() {  }
    default void onInterstitialAdClose() {  }
    default void onInterstitialAdShow() {  }
}
