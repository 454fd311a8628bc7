package com.valnolix.ads.common.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The memory cache of decoded images, sized in kilobytes. */
public class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache(int maxKb) {
        super(maxKb);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return Math.max(1, value.getByteCount() / 1024);
    }
}
