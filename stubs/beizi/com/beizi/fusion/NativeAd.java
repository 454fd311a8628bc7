// Stand-in for the BeiZi ads SDK, com.beizi: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.beizi.fusion;

import java.util.*;

public class NativeAd {
    public NativeAd(android.content.Context p0, String p1, com.beizi.fusion.NativeAdListener p2, long p3, int p4) {}
    public NativeAd() {}
    public int getECPM() { return 0; }
    public void loadAd(Object p0, float p1) {  }
}
