// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.nativead.api;

import java.util.*;

public interface ATNativeEventExListener {
    default void onAdClicked(com.anythink.nativead.api.ATNativeAdView p0, com.anythink.core.api.ATAdInfo p1) {  }
    default void onAdImpressed(com.anythink.nativead.api.ATNativeAdView p0, com.anythink.core.api.ATAdInfo p1) {  }
    default void onAdVideoEnd(com.anythink.nativead.api.ATNativeAdView p0) {  }
    default void onAdVideoProgress(com.anythink.nativead.api.ATNativeAdView p0, int p1) {  }
    default void onAdVideoStart(com.anythink.nativead.api.ATNativeAdView p0) {  }
    default void onDeeplinkCallback(com.anythink.nativead.api.ATNativeAdView p0, com.anythink.core.api.ATAdInfo p1, boolean p2) {  }
}
