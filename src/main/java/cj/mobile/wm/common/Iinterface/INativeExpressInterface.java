package cj.mobile.wm.common.Iinterface;


public interface INativeExpressInterface {
    void destroy();
    int getAdHeight();
    java.util.Map getAdInfo();
    String getAdSlotId();
    int getAdWidth();
    cj.mobile.wm.common.Iinterface.IGetBuyerIdListener getBuyerIdListener();
    android.content.Context getContext();
    String getCurrentVCode();
    int getECPM();
    cj.mobile.wm.common.bean.NativeExpressBean getExtraBean();
    cj.mobile.wm.common.Ilistener.XAdNativeExpressListener getNativeExpressListener();
    String getRequestId();
    String getServerBidToken();
    boolean isReady();
    void sendLossNotificationWithInfo(android.os.Bundle info);
    void sendWinNotificationWithInfo(android.os.Bundle info);
    void setImplement(cj.mobile.wm.common.Iinterface.INativeExpressInterface implement);
}
