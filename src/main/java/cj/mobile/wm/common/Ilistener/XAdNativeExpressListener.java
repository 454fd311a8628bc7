package cj.mobile.wm.common.Ilistener;


public interface XAdNativeExpressListener {
    void onADIsVideo(boolean isVideo);
    void onAdClose();
    void onAdRequest();
    void onClick();
    void onExposure();
    void onNoAd(String error);
    void onRenderSuccess(android.view.View view, int width, int height);
}
