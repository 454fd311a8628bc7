// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: the events an ad plays.
package cj.mobile.zy.ad;

import java.util.*;

public interface SplashAdListener {
    default void onAdCacheLoaded(boolean p0) {  }
    default void onAdClicked() {  }
    default void onAdClosed() {  }
    default void onAdFailedToLoad(int p0) {  }
    default void onAdLoaded() {  }
    default void onAdShown() {  }
    default void onAdTick(long p0) {  }
}
