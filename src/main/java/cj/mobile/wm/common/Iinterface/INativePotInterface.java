package cj.mobile.wm.common.Iinterface;


public interface INativePotInterface {
    void destroy();
    int getAdHeight();
    String getAdSlotId();
    int getAdWidth();
    cj.mobile.wm.common.Iinterface.IGetBuyerIdListener getBuyerIdListener();
    android.content.Context getContext();
    String getCurrentVCode();
    int getECPM();
    cj.mobile.wm.common.bean.NativeBean getExtraBean();
    cj.mobile.wm.common.Ilistener.XAdNativePotListener getNativePotListener();
    String getRequestId();
    String getServerBidToken();
    boolean isReady();
    void sendLossNotificationWithInfo(android.os.Bundle info);
    void sendWinNotificationWithInfo(android.os.Bundle info);
    void setImplement(cj.mobile.wm.common.Iinterface.INativePotInterface implement);
}
