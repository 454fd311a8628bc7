/*
 * Formats a message with Locale.ROOT and writes it to the Android log, treating a Throwable in the
 * last argument as the exception to attach rather than as a format argument.
 */
package org.belvelix.android.origin.internal;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Locale;

public abstract class Logs {

    public static void log(int priority, @NonNull String tag, @NonNull String format, @NonNull Object... args) {
        String msg;
        Throwable t = null;
        if (args.length > 0 && (args[args.length - 1] instanceof Throwable)) {
            // Example: log(3, tag, "x=%d", 5, ex) formats "x=5" from [5] alone and passes ex to
            // Log.e.
            msg = String.format(Locale.ROOT, format, Arrays.copyOfRange(args, 0, args.length - 1));
            t = (Throwable) args[args.length - 1];
        } else {
            msg = String.format(Locale.ROOT, format, args);
        }
        // 0 = debug, 1 = info, 2 = warn, 3 = error; other values are not logged
        switch (priority) {
            case 0:
                Log.d(tag, msg, t);
                break;
            case 1:
                Log.i(tag, msg, t);
                break;
            case 2:
                Log.w(tag, msg, t);
                break;
            case 3:
                Log.e(tag, msg, t);
                break;
            default:
                break;
        }
    }

}
