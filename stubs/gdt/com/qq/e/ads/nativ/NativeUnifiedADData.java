// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.nativ;

import java.util.*;

public class NativeUnifiedADData {
    public void bindAdToView(android.app.Activity p0, com.qq.e.ads.nativ.widget.NativeAdContainer p1, android.widget.FrameLayout.LayoutParams p2, java.util.List<android.view.View> p3) {  }
    public void bindAdToView(android.app.Activity p0, com.qq.e.ads.nativ.widget.NativeAdContainer p1, android.widget.FrameLayout.LayoutParams p2, java.util.List<android.view.View> p3, java.util.List<android.view.View> p4) {  }
    public void bindAdToView(android.content.Context p0, com.qq.e.ads.nativ.widget.NativeAdContainer p1, android.widget.FrameLayout.LayoutParams p2, java.util.List<android.view.View> p3) {  }
    public void bindMediaView(com.qq.e.ads.nativ.MediaView p0, com.qq.e.ads.cfg.VideoOption p1, com.qq.e.ads.nativ.NativeADMediaListener p2) {  }
    public void destroy() {  }
    public int getAdPatternType() { return 0; }
    public com.qq.e.ads.nativ.AppMiitInfo getAppMiitInfo() { return null; }
    public String getButtonText() { return null; }
    public String getDesc() { return null; }
    public int getECPM() { return 0; }
    public String getIconUrl() { return null; }
    public java.util.List<String> getImgList() { return null; }
    public String getImgUrl() { return null; }
    public int getPictureHeight() { return 0; }
    public int getPictureWidth() { return 0; }
    public String getTitle() { return null; }
    public void sendLossNotification(java.util.Map<String,Object> p0) {  }
    public void sendWinNotification(java.util.Map<String,Object> p0) {  }
    public void setNativeAdEventListener(com.qq.e.ads.nativ.NativeADEventListener p0) {  }
    public void startVideo() {  }
}
