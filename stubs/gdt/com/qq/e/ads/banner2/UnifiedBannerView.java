// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.banner2;

import java.util.*;

public class UnifiedBannerView extends android.widget.FrameLayout {
    public UnifiedBannerView(android.app.Activity p0, String p1, com.qq.e.ads.banner2.UnifiedBannerADListener p2) { super(p0); }
    public UnifiedBannerView(android.content.Context p0) { super(p0); }
    public void destroy() {  }
    public int getECPM() { return 0; }
    public void loadAD() {  }
    public void sendLossNotification(java.util.Map<String,Object> p0) {  }
    public void sendWinNotification(java.util.Map<String,Object> p0) {  }
    public void setDownloadConfirmListener(Object p0) {  }
    public void setRefresh(int p0) {  }
}
