package com.raldador.templatesdk.re.video.utils;

import android.graphics.Rect;

/** Rectangle helpers for video outlines. */
public final class RectUtils {
    private RectUtils() {
    }

    /** The largest square centred in the rectangle, for a round outline. */
    public static Rect getOvalRect(Rect rect) {
        int side = Math.min(rect.width(), rect.height());
        int left = rect.left + (rect.width() - side) / 2;
        int top = rect.top + (rect.height() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
