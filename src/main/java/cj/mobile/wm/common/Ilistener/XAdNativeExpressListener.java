package cj.mobile.wm.common.Ilistener;


public interface XAdNativeExpressListener {
    void onADIsVideo(boolean p0);
    void onAdClose();
    void onAdRequest();
    void onClick();
    void onExposure();
    void onNoAd(String p0);
    void onRenderSuccess(android.view.View p0, int p1, int p2);
}
