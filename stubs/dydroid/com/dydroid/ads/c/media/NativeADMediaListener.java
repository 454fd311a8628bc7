/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: feed video events.
 */
package com.dydroid.ads.c.media;

import com.dydroid.ads.c.ADError;

public interface NativeADMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded(int videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(ADError error);

    void onVideoStop();

    void onVideoClicked();
}
