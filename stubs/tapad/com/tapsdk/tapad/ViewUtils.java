// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) view helper: the screen's rectangle.
package com.tapsdk.tapad;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class ViewUtils {
    public static boolean getVisibleRect(Context context, Rect out) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        out.set(0, 0, dm.widthPixels, dm.heightPixels);
        return dm.widthPixels > 0 && dm.heightPixels > 0;
    }
}
