// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.splashad.api;

import java.util.*;

public interface ATSplashAdListener {
    default void onAdClick(com.anythink.core.api.ATAdInfo p0) {  }
    default void onAdDismiss(com.anythink.core.api.ATAdInfo p0, com.anythink.splashad.api.ATSplashAdExtraInfo p1) {  }
    default void onAdLoadTimeout() {  }
    default void onAdLoaded(boolean p0) {  }
    default void onAdShow(com.anythink.core.api.ATAdInfo p0) {  }
    default void onNoAdError(com.anythink.core.api.AdError p0) {  }
}
