// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.interstitial2;

import java.util.*;

public class UnifiedInterstitialAD {
    public UnifiedInterstitialAD(android.app.Activity p0, String p1, com.qq.e.ads.interstitial2.UnifiedInterstitialADListener p2) {}
    public UnifiedInterstitialAD() {}
    public void destroy() {  }
    public int getECPM() { return 0; }
    public void loadAD() {  }
    public void loadFullScreenAD() {  }
    public void sendLossNotification(java.util.Map<String,Object> p0) {  }
    public void sendWinNotification(java.util.Map<String,Object> p0) {  }
    public void setDownloadConfirmListener(Object p0) {  }
    public void setMediaListener(com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener p0) {  }
    public void setVideoOption(com.qq.e.ads.cfg.VideoOption p0) {  }
    public void show(android.app.Activity p0) {  }
    public void showFullScreenAD(android.app.Activity p0) {  }
}
