// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.zy.ad;

import java.util.*;

public class InterstitialAd {
    public InterstitialAd(android.content.Context p0, String p1, cj.mobile.zy.ad.InterstitialAdListener p2) {}
    public InterstitialAd() {}
    public void destroy() {  }
    public int getPrice() { return 0; }
    public String getRequestId() { return null; }
    public void loadAd() {  }
    public void openAdInNativeBrowser(boolean p0) {  }
    public void sendLossNotice(int p0, String p1, String p2) {  }
    public void sendWinNotice(int p0) {  }
    public void show(android.app.Activity p0) {  }
}
