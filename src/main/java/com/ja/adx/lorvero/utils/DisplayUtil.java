package com.ja.adx.lorvero.utils;

import android.content.res.Resources;

/** Screen density conversions. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
