// Stand-in for the self-render side of the ValnoLix SDK that CJ bundles as cj.mobile.jt.core (not in the built com.valnolix.ads.core): the events and app details of a self-render ad.
package cj.mobile.jt.core.nativead;

import java.util.*;

public interface NativeAdEventListener {
    default void onAdClicked() {  }
    default void onAdClose() {  }
    default void onAdExposed() {  }
    default void onShowError(com.valnolix.ads.core.modle.AdError error) {  }
}
