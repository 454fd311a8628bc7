package com.valnolix.ads.common.utils;

/** Hands a GIF's raw bytes to its callback on the main thread. */
public class GifDeliveryTask implements Runnable {
    public final ImageLoadCallback callback;
    public final byte[] bytes;

    public GifDeliveryTask(ImageLoadCallback callback, byte[] bytes) {
        this.callback = callback;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        if (callback != null) callback.onGifLoaded(bytes);
    }
}
