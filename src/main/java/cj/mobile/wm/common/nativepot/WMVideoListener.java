package cj.mobile.wm.common.nativepot;


public interface WMVideoListener {
    void onComplete();
    void onError(String p0);
    void onStart();
    void onStop();
}
