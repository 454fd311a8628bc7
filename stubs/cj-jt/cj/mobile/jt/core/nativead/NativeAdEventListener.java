// Stand-in for the ad-serving side of the ValnoLix SDK bundled as cj.mobile.jt.core (same API as com.valnolix.ads.core): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.jt.core.nativead;

import java.util.*;

public interface NativeAdEventListener {
    default void onAdClicked() {  }
    default void onAdClose() {  }
    default void onAdExposed() {  }
    default void onShowError(cj.mobile.jt.core.modle.AdError p0) {  }
}
