// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public interface SplashInteractionListener {
    default void onADLoaded() {  }
    default void onAdCacheFailed() {  }
    default void onAdCacheSuccess() {  }
    default void onAdClick() {  }
    default void onAdDismissed() {  }
    default void onAdExposed() {  }
    default void onAdFailed(String p0) {  }
    default void onAdPresent() {  }
    default void onAdSkip() {  }
    default void onLpClosed() {  }
}
