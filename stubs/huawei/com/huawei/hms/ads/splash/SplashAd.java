// Stand-in for the Huawei ads SDK, com.huawei.hms.ads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.huawei.hms.ads.splash;

import java.util.*;

public class SplashAd {
    public SplashAd(android.content.Context p0) {}
    public SplashAd() {}
    public com.huawei.hms.ads.BiddingInfo getBiddingInfo() { return null; }
    public com.huawei.hms.ads.splash.SplashView getSplashView() { return null; }
    public void loadAd(com.huawei.hms.ads.splash.listener.SplashLoadListener p0) {  }
    public void setAdParam(String p0, int p1, com.huawei.hms.ads.AdParam p2) {  }
    public void setAudioFocusType(int p0) {  }
    public void setSplashListener(com.huawei.hms.ads.splash.listener.SplashListener p0) {  }
    public void showAd(boolean p0) {  }
}
