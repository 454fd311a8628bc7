// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public interface ExpressInterstitialListener {
    default void onADExposed() {  }
    default void onADExposureFailed() {  }
    default void onADLoaded() {  }
    default void onAdCacheFailed() {  }
    default void onAdCacheSuccess() {  }
    default void onAdClick() {  }
    default void onAdClose() {  }
    default void onAdFailed(int p0, String p1) {  }
    default void onLpClosed() {  }
    default void onNoAd(int p0, String p1) {  }
}
