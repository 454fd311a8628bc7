// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: init keeps nothing: the stand-in ads need no setup.
package cj.mobile.zy.ad;

import java.util.*;

public class LYAd {
    public static void init(android.content.Context context, String appId, cj.mobile.zy.ad.LYAdSdkController controller) {  }
    public static void setLimitPersonalAds(boolean limit) {  }
}
