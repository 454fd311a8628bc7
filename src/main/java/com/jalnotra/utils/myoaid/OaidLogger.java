/*
 * Writes debug lines under the "OAID" tag only after enable() has been called, printing "<null>"
 * for a null argument.
 */
package com.jalnotra.utils.myoaid;

import android.util.Log;

public final class OaidLogger {

    private static boolean enabled = false;

    public static void enable() {
        enabled = true;
    }

    public static void print(final Object log) {
        if (!enabled) {
            return;
        }
        final String msg = log == null ? "<null>" : log.toString();
        Log.d("OAID", msg);
    }
}
