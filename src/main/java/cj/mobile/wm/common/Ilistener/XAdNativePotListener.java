package cj.mobile.wm.common.Ilistener;


public interface XAdNativePotListener {
    void onAdRequest();
    void onClick();
    void onExposure();
    void onNativePresent(cj.mobile.wm.common.nativepot.NativeWMResponse response);
    void onNoAd(String error);
}
