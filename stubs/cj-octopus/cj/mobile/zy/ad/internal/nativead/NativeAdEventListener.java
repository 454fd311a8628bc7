// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.zy.ad.internal.nativead;

import java.util.*;

public interface NativeAdEventListener {
    default void onADExposed() {  }
    default void onAdClick() {  }
    default void onAdClose() {  }
    default void onAdRenderFailed(int p0) {  }
}
