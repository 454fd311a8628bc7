package com.raldador.templatesdk.re.layout;

import android.view.View;

/**
 * Density conversions for template coordinates.
 */
public final class DpUtils {
    private DpUtils() {
    }

    public static int dpToPx(android.content.Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int px2dp(View view, int px) {
        float density = view.getResources().getDisplayMetrics().density;
        return Math.round(px / (density <= 0 ? 1 : density));
    }

    /**
     * Converts a point given in the pixels of view into dp, relative to target, or to the screen
     * when target is null.
     */
    public static int[] convertPointToView(View view, int[] point, View target) {
        int[] from = new int[2];
        view.getLocationOnScreen(from);
        int[] to = new int[2];
        if (target != null) target.getLocationOnScreen(to);
        return new int[]{px2dp(view, from[0] + point[0] - to[0]), px2dp(view, from[1] + point[1] - to[1])};
    }
}
