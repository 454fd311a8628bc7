// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.splashad.api;

import java.util.*;

public class ATSplashAd {
    public ATSplashAd(android.content.Context p0, String p1, com.anythink.splashad.api.ATSplashAdListener p2, int p3) {}
    public ATSplashAd() {}
    public com.anythink.core.api.ATAdStatusInfo checkAdStatus() { return null; }
    public void loadAd() {  }
    public void show(android.app.Activity p0, android.view.ViewGroup p1) {  }
}
