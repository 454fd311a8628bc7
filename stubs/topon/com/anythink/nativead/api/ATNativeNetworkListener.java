// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.nativead.api;

import java.util.*;

public interface ATNativeNetworkListener {
    default void onNativeAdLoadFail(com.anythink.core.api.AdError error) {  }
    default void onNativeAdLoaded() {  }
}
