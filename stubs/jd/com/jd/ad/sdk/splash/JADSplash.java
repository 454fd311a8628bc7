// Stand-in for the JD ads SDK, com.jd.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.jd.ad.sdk.splash;

import java.util.*;

public class JADSplash {
    public JADSplash(android.content.Context p0, com.jd.ad.sdk.dl.model.JADSlot p1) {}
    public JADSplash() {}
    public void destroy() {  }
    public com.jd.ad.sdk.splash.JADExtra getJADExtra() { return null; }
    public com.jd.ad.sdk.feed.JADMaterialData getJADMaterialData() { return null; }
    public void loadAd(com.jd.ad.sdk.splash.JADSplashListener p0) {  }
}
