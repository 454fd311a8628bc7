/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * dp to pixels, and a stack trace as text.
 */
package com.anythink.core.common.utils;

import android.content.Context;

public class CommonUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getStackTraceString(StackTraceElement[] stackTrace) {
        StringBuilder sb = new StringBuilder();
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) sb.append(element).append('\n');
        }
        return sb.toString();
    }
}
