// Stand-in for the Sigmob ads SDK, com.sigmob: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.sigmob.windad.newInterstitial;

import java.util.*;

public class WindNewInterstitialAd {
    public WindNewInterstitialAd(com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest p0) {}
    public WindNewInterstitialAd() {}
    public void destroy() {  }
    public String getEcpm() { return null; }
    public void loadAd() {  }
    public void sendLossNotificationWithInfo(java.util.Map<String,Object> p0) {  }
    public void sendWinNotificationWithInfo(java.util.Map<String,Object> p0) {  }
    public void setBidFloor(int p0) {  }
    public void setWindNewInterstitialAdListener(com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener p0) {  }
    public void show(Object p0) {  }
}
