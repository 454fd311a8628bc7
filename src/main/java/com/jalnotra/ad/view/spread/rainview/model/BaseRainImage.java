package com.jalnotra.ad.view.spread.rainview.model;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The image that rains: its frames (one for a still image, several for a GIF) loaded from a path,
 * and its size scaled down by 10^scaleExponent.
 */
public abstract class BaseRainImage {
    protected final Context context;
    protected final String mImagePath;
    protected Bitmap[] mStandardBitmap;
    protected int scaleExponent = 0;
    private int sizeValue;

    protected BaseRainImage(Context context, String path) {
        this.context = context;
        this.mImagePath = path;
    }

    /** Loads the frames; the image's download listener hears when they are there. */
    public void load() {
        startLoading();
    }

    protected abstract void startLoading();

    public abstract float getImageScale();

    public abstract int getImageHeight();

    public abstract int getImageWidth();

    public abstract float getImageDensity();

    public Bitmap[] getFrames() {
        return mStandardBitmap;
    }

    protected void setSizeValue(int value) {
        this.sizeValue = value;
    }

    public int getSizeValue() {
        return sizeValue;
    }
}
