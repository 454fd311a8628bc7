// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.nativead.api;

import java.util.*;

public interface ATNativeDislikeListener {
    default void onAdCloseButtonClick(com.anythink.nativead.api.ATNativeAdView p0, com.anythink.core.api.ATAdInfo p1) {  }
}
