// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.nativead.api;

import java.util.*;

public interface ATNativeEventExListener {
    default void onAdClicked(com.anythink.nativead.api.ATNativeAdView view, com.anythink.core.api.ATAdInfo info) {  }
    default void onAdImpressed(com.anythink.nativead.api.ATNativeAdView view, com.anythink.core.api.ATAdInfo info) {  }
    default void onAdVideoEnd(com.anythink.nativead.api.ATNativeAdView view) {  }
    default void onAdVideoProgress(com.anythink.nativead.api.ATNativeAdView view, int progress) {  }
    default void onAdVideoStart(com.anythink.nativead.api.ATNativeAdView view) {  }
    default void onDeeplinkCallback(com.anythink.nativead.api.ATNativeAdView view, com.anythink.core.api.ATAdInfo info, boolean isSuccess) {  }
}
