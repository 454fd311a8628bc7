// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.zy.ad;

import java.util.*;

public interface BannerAdListener {
    default void onAdFailed(int p0) {  }
    default void onAdLoaded(cj.mobile.zy.ad.NativeAdResponse p0) {  }
}
