// Stand-in for the HuiX ads SDK, com.hxad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.hxad.sdk.ad.nativead;

import java.util.*;

public class HXNativeAd {
    public HXNativeAd(android.content.Context p0, com.hxad.sdk.config.HXRequestConfig p1, com.hxad.sdk.ad.nativead.inner.HXNativeAdListener p2) {}
    public HXNativeAd() {}
    public void destroy() {  }
    public int getEcpm() { return 0; }
    public void loadAd() {  }
}
