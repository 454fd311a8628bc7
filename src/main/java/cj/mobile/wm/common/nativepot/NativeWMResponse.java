package cj.mobile.wm.common.nativepot;


public class NativeWMResponse {
    public void bindToAdContainer(android.view.ViewGroup p0, android.view.View p1) {  }
    public android.view.ViewGroup buildContainer() { return null; }
    public cj.mobile.wm.common.nativepot.WMVideoView buildVideoView(cj.mobile.wm.common.nativepot.WMVideoOption p0, cj.mobile.wm.common.nativepot.WMVideoListener p1) { return null; }
    public cj.mobile.wm.common.nativepot.AdBaseInfo getBaseInfo() { return null; }
    public void notifyAdViewShow() {  }
    public void registerClickableViews(java.util.List<android.view.View> p0) {  }
}
