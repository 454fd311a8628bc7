// Stand-in for the BeiZi ads SDK, com.beizi: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.beizi.fusion;

import java.util.*;

public class SplashAd {
    public SplashAd(android.content.Context p0, Object p1, String p2, com.beizi.fusion.AdListener p3, long p4) {}
    public SplashAd() {}
    public int getECPM() { return 0; }
    public void loadAd(Object p0, Object p1) {  }
    public void show(android.view.ViewGroup p0) {  }
}
