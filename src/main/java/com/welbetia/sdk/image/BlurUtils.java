package com.welbetia.sdk.image;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap by shrinking it to an eighth (scaled by the factor) and stretching it back with
 * filtering.
 */
public class BlurUtils {
    public static Bitmap blur(Context context, Bitmap source, float scale) {
        int w = Math.max(1, (int) (source.getWidth() * scale / 8));
        int h = Math.max(1, (int) (source.getHeight() * scale / 8));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        Bitmap result = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        if (small != result) small.recycle();
        return result;
    }
}
