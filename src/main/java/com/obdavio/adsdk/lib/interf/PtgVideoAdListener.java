package com.obdavio.adsdk.lib.interf;

/** The video events of a self-render ad's media view. */
public interface PtgVideoAdListener {
    void onVideoStart();
    void onVideoPause();
    void onVideoResume();
    void onVideoProgressUpdate(long current, long duration);
    void onVideoComplete();
    void onVideoError(int code, String message);
}
