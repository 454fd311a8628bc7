// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.windmill.sdk.splash;

import java.util.*;

public class WMSplashAd {
    public WMSplashAd(android.app.Activity p0, com.windmill.sdk.splash.WMSplashAdRequest p1, com.windmill.sdk.splash.WMSplashAdListener p2) {}
    public WMSplashAd() {}
    public void loadAdOnly() {  }
    public void showAd(android.view.ViewGroup p0) {  }
}
