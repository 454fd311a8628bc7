// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: init keeps nothing: the stand-in ads need no setup.
package cj.mobile.zy.ad;

import java.util.*;

public class LYAd {
    public static void init(android.content.Context p0, String p1, cj.mobile.zy.ad.LYAdSdkController p2) {  }
    public static void setLimitPersonalAds(boolean p0) {  }
}
