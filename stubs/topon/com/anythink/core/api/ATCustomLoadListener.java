// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.core.api;

import java.util.*;

public interface ATCustomLoadListener {
    default void onAdCacheLoaded() {  }
    default void onAdCacheLoaded(cj.mobile.help.topon.NativeAdExt p0) {  }
    default void onAdLoadError(String p0, String p1) {  }
}
