package com.zenvero.advista.util;

import android.graphics.Rect;
import android.view.View;

/** Whether a view is on screen: attached, shown and with at least half of its area visible. */
public class ViewVisibilityChecker {
    public static boolean isVisible(View view) {
        if (view == null || !view.isAttachedToWindow() || !view.isShown()) return false;
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) return false;
        long area = (long) view.getWidth() * view.getHeight();
        return area > 0 && (long) rect.width() * rect.height() * 2 >= area;
    }
}
