// Stand-in for the ad-serving side of the ValnoLix SDK bundled as cj.mobile.jt.core (same API as com.valnolix.ads.core): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.jt.core.nativead;

import java.util.*;

public interface ValnoLixNativeAdLoadListener {
    default void onAdLoadFail(cj.mobile.jt.core.modle.AdError p0) {  }
    default void onAdLoadSuccess(java.util.List<cj.mobile.jt.core.nativead.ValnoLixNativeAdData> p0) {  }
}
