/*
 * Shows a short toast from any thread. showToast does nothing for a null context, and it posts the
 * work to the UI thread when called elsewhere. doShowToast makes the toast with the application
 * context when it is given an Activity, and it logs, rather than throws, when the toast cannot be
 * shown.
 */
package cj.mobile.wm.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cj.mobile.wm.dexc;

public class ToastHelper {
    /**
     * The tag is a prefix from dexc.dexa followed by the simple class name "ToastHelper".
     */
    public static final String TAG = dexc.dexa("XN`") + ToastHelper.class.getSimpleName();

    public static void doShowToast(Context context, String msg) {
        String check = dexc.dexa("UpbtuIfmqfs.epTipxUpbtu");
        ThreadUtils.isUIThread(check);
        try {
            // For an Activity, the toast is made with its application context rather than the
            // Activity itself.
            if (context instanceof Activity) {
                Context applicationContext = context.getApplicationContext();
                Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable e) {
            DebugLog.release_w(TAG, dexc.dexa("epTipxUpbtu!") + e.toString());
        }
    }

    public static void showToast(final Context context, final String msg) {
        // A null context skips the toast entirely, with nothing logged.
        if (context != null) {
            String check = dexc.dexa("UpbtuIfmqfs.tipxUpbtu");
            // When already on the UI thread the toast is shown directly. Otherwise doShowToast is
            // posted to the UI thread, and the message and context are captured by the final
            // parameters.
            if (ThreadUtils.isUIThread(check)) {
                doShowToast(context, msg);
            } else {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        doShowToast(context, msg);
                    }
                };
                ThreadUtils.runOnUIThread(task);
            }
        }
    }
}
