package cj.mobile.wm.appsdkdex.ads;


public class WMAdInterstitial {
    public WMAdInterstitial(cj.mobile.wm.common.bean.WMAdSlot p0, cj.mobile.wm.common.Ilistener.XAdInterstitialListener p1) {}
    public WMAdInterstitial() {}
    public void destroy() {  }
    public java.util.Map<String,Object> getAdInfo() { return null; }
    public int getECPM() { return 0; }
    public String getRequestId() { return null; }
    public void load() {  }
    public void sendWinNotificationWithInfo(Object p0) {  }
    public void show(android.app.Activity p0) {  }
}
