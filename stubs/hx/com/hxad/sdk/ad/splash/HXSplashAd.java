// Stand-in for the HuiX ads SDK, com.hxad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.hxad.sdk.ad.splash;

import java.util.*;

public class HXSplashAd {
    public HXSplashAd(android.content.Context p0, com.hxad.sdk.config.HXRequestConfig p1, com.hxad.sdk.ad.splash.inner.HXSplashListener p2) {}
    public HXSplashAd() {}
    public void destroy() {  }
    public int getEcpm() { return 0; }
    public void loadAd() {  }
    public void sendLossNotice(java.util.Map<String,Object> p0) {  }
    public void sendWinNotice(java.util.Map<String,Object> p0) {  }
    public void showAd(android.view.ViewGroup p0) {  }
}
