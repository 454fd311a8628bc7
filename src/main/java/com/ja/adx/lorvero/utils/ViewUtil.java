package com.ja.adx.lorvero.utils;

import android.view.Gravity;
import android.widget.FrameLayout;

/** Layout params of the SDK's views. */
public final class ViewUtil {
    private ViewUtil() {
    }

    /** Centred at the bottom of its container, bottomMargin px above the edge. */
    public static FrameLayout.LayoutParams getCustomInterstitialLayoutParams(int width, int height, int bottomMargin) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = bottomMargin;
        return params;
    }
}
