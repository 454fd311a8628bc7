// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: the events an ad plays.
package cj.mobile.zy.ad;

import java.util.*;

public interface NativeAdListener {
    default void onAdFailed(int errorCode) {  }
    default void onAdLoaded(cj.mobile.zy.ad.NativeAdResponse response) {  }
}
