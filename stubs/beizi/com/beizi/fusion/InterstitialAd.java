// Stand-in for the BeiZi ads SDK, com.beizi: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.beizi.fusion;

import java.util.*;

public class InterstitialAd {
    public InterstitialAd(android.content.Context p0, String p1, com.beizi.fusion.InterstitialAdListener p2, long p3) {}
    public InterstitialAd() {}
    public int getECPM() { return 0; }
    public void loadAd() {  }
    public void showAd(android.app.Activity p0) {  }
}
