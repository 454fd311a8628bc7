package com.welbetia.sdk.api.natives;

import com.welbetia.sdk.api.AdError;

/** The video of a native ad. */
public interface HXNativeVideoListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError adError);
}
