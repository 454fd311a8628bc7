// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: the events an ad plays.
package cj.mobile.zy.ad;

import java.util.*;

public interface SplashAdListener {
    default void onAdCacheLoaded(boolean cached) {  }
    default void onAdClicked() {  }
    default void onAdClosed() {  }
    default void onAdFailedToLoad(int errorCode) {  }
    default void onAdLoaded() {  }
    default void onAdShown() {  }
    default void onAdTick(long millisUntilFinished) {  }
}
