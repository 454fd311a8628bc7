/* Stand-in for the DJX SDK's toast helper: a plain short toast. */
package com.bytedance.sdk.djx.core.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
