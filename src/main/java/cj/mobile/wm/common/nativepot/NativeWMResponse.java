package cj.mobile.wm.common.nativepot;


public class NativeWMResponse {
    public void bindToAdContainer(android.view.ViewGroup container, android.view.View adView) {  }
    public android.view.ViewGroup buildContainer() { return null; }
    public cj.mobile.wm.common.nativepot.WMVideoView buildVideoView(cj.mobile.wm.common.nativepot.WMVideoOption option, cj.mobile.wm.common.nativepot.WMVideoListener listener) { return null; }
    public cj.mobile.wm.common.nativepot.AdBaseInfo getBaseInfo() { return null; }
    public void notifyAdViewShow() {  }
    public void registerClickableViews(java.util.List<android.view.View> views) {  }
}
