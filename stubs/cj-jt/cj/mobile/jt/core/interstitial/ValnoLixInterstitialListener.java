// Stand-in for the ad-serving side of the ValnoLix SDK bundled as cj.mobile.jt.core (same API as com.valnolix.ads.core): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.jt.core.interstitial;

import java.util.*;

public interface ValnoLixInterstitialListener {
    default void onAdClicked() {  }
    default void onAdDismissed() {  }
    default void onAdLoaded(cj.mobile.jt.core.modle.IValnoLixBiddingAdData p0) {  }
    default void onAdPresent() {  }
    default void onNoAd(cj.mobile.jt.core.modle.AdError p0) {  }
}
