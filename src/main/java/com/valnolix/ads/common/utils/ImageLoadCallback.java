package com.valnolix.ads.common.utils;

import android.graphics.Bitmap;

/** The answer of one image load: a bitmap, a GIF's raw bytes, or an error. */
public interface ImageLoadCallback {
    void onSuccess(Bitmap bitmap);

    void onGifLoaded(byte[] bytes);

    void onError(Exception e);
}
