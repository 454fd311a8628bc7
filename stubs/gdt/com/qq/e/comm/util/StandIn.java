// Stand-in helper for the GDT (com.qq.e) stand-ins: answers on the main thread as the SDK does,
// checks a slot id, makes the plain view that shows an ad, and logs the bid notices it keeps.
package com.qq.e.comm.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.Map;

public final class StandIn {
    public static final String TAG = "GDT";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {}

    public static void post(Runnable r) { MAIN.post(r); }

    /** The error a load with this slot id answers, or null when the id can be loaded. */
    public static AdError checkSlot(String posId) {
        return posId == null || posId.trim().isEmpty() ? new AdError(4001, "posId is empty") : null;
    }

    /** A plain view that shows the ad; a click on it is the ad's click. */
    public static TextView adView(Context context, String text, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1e, 0x6f, 0xd9));
        view.setOnClickListener(onClick);
        return view;
    }

    /** Puts a full-screen view over the activity's content. */
    public static void cover(Activity activity, View view) {
        // A show may come from any thread (the SDK would start its own activity); views change on the main one.
        Runnable add = () -> ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(-1, -1));
        if (Looper.myLooper() == Looper.getMainLooper()) add.run();
        else MAIN.post(add);
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static void notice(String kind, String posId, Map<?, ?> map) {
        Log.i(TAG, kind + " posId=" + posId + " " + map);
    }
}
