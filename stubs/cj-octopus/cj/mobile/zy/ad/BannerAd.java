// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.zy.ad;

import java.util.*;

public class BannerAd {
    public BannerAd(android.app.Activity p0, String p1, cj.mobile.zy.ad.BannerAdListener p2) {}
    public BannerAd() {}
    public void destroy() {  }
    public String getRequestId() { return null; }
    public void loadAd() {  }
    public void sendLossNotice(int p0, String p1, String p2) {  }
    public void sendWinNotice(int p0) {  }
}
