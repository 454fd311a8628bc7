// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.zy.ad;

import java.util.*;

public class SplashAd {
    public SplashAd(android.content.Context p0, String p1, cj.mobile.zy.ad.SplashAdListener p2) {}
    public SplashAd() {}
    public void destroy() {  }
    public java.util.Map getMediaExtraInfo() { return null; }
    public int getPrice() { return 0; }
    public String getRequestId() { return null; }
    public void sendLossNotice(int p0, String p1, String p2) {  }
    public void sendWinNotice(int p0) {  }
    public void setCountDownTime(int p0) {  }
    public void showAd(android.view.ViewGroup p0) {  }
}
