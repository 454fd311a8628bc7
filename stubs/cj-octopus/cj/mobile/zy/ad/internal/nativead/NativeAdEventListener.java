// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: the events an ad plays.
package cj.mobile.zy.ad.internal.nativead;

import java.util.*;

public interface NativeAdEventListener {
    default void onADExposed() {  }
    default void onAdClick() {  }
    default void onAdClose() {  }
    default void onAdRenderFailed(int errorCode) {  }
}
