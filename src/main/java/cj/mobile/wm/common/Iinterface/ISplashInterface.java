package cj.mobile.wm.common.Iinterface;


public interface ISplashInterface {
    void destroy();
    int getAdHeight();
    java.util.Map getAdInfo();
    String getAdSlotId();
    int getAdWidth();
    cj.mobile.wm.common.Iinterface.IGetBuyerIdListener getBuyerIdListener();
    void getBuyerIdWithAdSlotId(String p0, cj.mobile.wm.common.Iinterface.IGetBuyerIdListener p1);
    android.content.Context getContext();
    int getCountDownDuration();
    String getCurrentVCode();
    int getECPM();
    cj.mobile.wm.common.bean.SplashBean getExtraBean();
    String getRequestId();
    String getServerBidToken();
    cj.mobile.wm.common.Ilistener.XAdSplashListener getSplashListener();
    boolean isReady();
    void load(cj.mobile.wm.common.bean.WMAdSlot p0, cj.mobile.wm.common.Ilistener.XAdSplashListener p1);
    void sendLossNotificationWithInfo(android.os.Bundle p0);
    void sendWinNotificationWithInfo(android.os.Bundle p0);
    void setImplement(cj.mobile.wm.common.Iinterface.ISplashInterface p0);
    void show(android.view.ViewGroup p0);
}
