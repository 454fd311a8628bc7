package cj.mobile.wm.common.Iinterface;


public interface IRewordInterface {
    void destroy();
    int getAdHeight();
    java.util.Map getAdInfo();
    String getAdSlotId();
    int getAdWidth();
    cj.mobile.wm.common.Iinterface.IGetBuyerIdListener getBuyerIdListener();
    android.content.Context getContext();
    String getCurrentVCode();
    int getECPM();
    cj.mobile.wm.common.bean.RewordBean getExtraBean();
    int getOrientation();
    String getRequestId();
    cj.mobile.wm.common.Ilistener.XAdRewardVideoListener getRewardListener();
    String getServerBidToken();
    boolean isReady();
    void load();
    void sendLossNotificationWithInfo(android.os.Bundle info);
    void sendWinNotificationWithInfo(android.os.Bundle info);
    void setImplement(cj.mobile.wm.common.Iinterface.IRewordInterface implement);
    void show(android.content.Context context);
}
