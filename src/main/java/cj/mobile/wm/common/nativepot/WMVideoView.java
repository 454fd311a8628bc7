package cj.mobile.wm.common.nativepot;


public class WMVideoView {
    public android.view.View getVideoView() { return null; }
}
