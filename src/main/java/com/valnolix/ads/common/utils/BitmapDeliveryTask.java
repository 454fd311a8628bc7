package com.valnolix.ads.common.utils;

import android.graphics.Bitmap;

/** Hands a bitmap to its callback on the main thread. */
public class BitmapDeliveryTask implements Runnable {
    public final Bitmap bitmap;
    public final ImageLoadCallback callback;

    public BitmapDeliveryTask(Bitmap bitmap, ImageLoadCallback callback) {
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) callback.onSuccess(bitmap);
    }
}
