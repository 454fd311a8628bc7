// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.splash;

import java.util.*;

public class SplashAD {
    public SplashAD(android.content.Context p0, String p1, com.qq.e.ads.splash.SplashADListener p2, int p3) {}
    public SplashAD() {}
    public void fetchAdOnly() {  }
    public int getECPM() { return 0; }
    public void sendLossNotification(java.util.Map<String,Object> p0) {  }
    public void sendWinNotification(java.util.Map<String,Object> p0) {  }
    public void setDownloadConfirmListener(Object p0) {  }
}
