// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.zy.ad;

import java.util.*;

public class LYAd {
    public static void init(android.content.Context p0, String p1, cj.mobile.zy.ad.LYAdSdkController p2) {  }
    public static void setLimitPersonalAds(boolean p0) {  }
}
