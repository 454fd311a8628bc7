package cj.mobile.wm.common.nativepot;


public interface WMVideoListener {
    void onComplete();
    void onError(String error);
    void onStart();
    void onStop();
}
