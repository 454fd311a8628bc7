// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.nativead.api;

import java.util.*;

public class NativeAd {
    public com.anythink.core.api.ATAdInfo getAdInfo() { return null; }
    public void prepare(com.anythink.nativead.api.ATNativeAdView p0, Object p1) {  }
    public void renderAdContainer(com.anythink.nativead.api.ATNativeAdView p0, Object p1) {  }
    public void setDislikeCallbackListener(com.anythink.nativead.api.ATNativeDislikeListener p0) {  }
    public void setNativeEventListener(com.anythink.nativead.api.ATNativeEventExListener p0) {  }
}
