package cj.mobile.wm.common.Iinterface;


public interface ISplashInterface {
    void destroy();
    int getAdHeight();
    java.util.Map getAdInfo();
    String getAdSlotId();
    int getAdWidth();
    cj.mobile.wm.common.Iinterface.IGetBuyerIdListener getBuyerIdListener();
    void getBuyerIdWithAdSlotId(String adSlotId, cj.mobile.wm.common.Iinterface.IGetBuyerIdListener listener);
    android.content.Context getContext();
    int getCountDownDuration();
    String getCurrentVCode();
    int getECPM();
    cj.mobile.wm.common.bean.SplashBean getExtraBean();
    String getRequestId();
    String getServerBidToken();
    cj.mobile.wm.common.Ilistener.XAdSplashListener getSplashListener();
    boolean isReady();
    void load(cj.mobile.wm.common.bean.WMAdSlot adSlot, cj.mobile.wm.common.Ilistener.XAdSplashListener listener);
    void sendLossNotificationWithInfo(android.os.Bundle info);
    void sendWinNotificationWithInfo(android.os.Bundle info);
    void setImplement(cj.mobile.wm.common.Iinterface.ISplashInterface implement);
    void show(android.view.ViewGroup container);
}
