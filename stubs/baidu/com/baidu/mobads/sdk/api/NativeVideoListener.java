// Stand-in for Baidu's (com.baidu.mobads) video callbacks of a self-render ad's video view.
package com.baidu.mobads.sdk.api;

public interface NativeVideoListener {
    void onNativeVideoLoaded();

    void onNativeVideoPreloaded();

    void onNativeVideoStart();

    void onNativeVideoProgress(int percent, int current, int total);

    void onNativeVideoPause();

    void onNativeVideoResume();

    void onNativeVideoCompletion();

    void onNativeVideoError();

    void onNativeVideoClicked();
}
