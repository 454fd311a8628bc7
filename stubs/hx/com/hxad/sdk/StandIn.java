// Stand-in helper for the HuiX ads SDK (com.hxad): answers on the main thread, tells an empty slot
// id, and puts up the plain view that shows an ad (into a container, or over the activity).
package com.hxad.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {}

    public static void post(Runnable r) { MAIN.post(r); }

    public static boolean empty(String id) { return id == null || id.trim().isEmpty(); }

    /** The price a loaded ad bids: the system property "hx.ecpm" (default 0). */
    public static int ecpm() { return Integer.getInteger("hx.ecpm", 0); }

    /** A plain view that shows the ad; a click on it is the ad's click. */
    public static TextView view(Context context, String text, Runnable onClick) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0x6a, 0x1b, 0x9a));
        v.setOnClickListener(x -> onClick.run());
        return v;
    }

    /** Puts the view into the container, or over the activity when there is none; false when neither is there. */
    public static boolean show(Context context, ViewGroup container, View view) {
        ViewGroup parent = container != null ? container : context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
        if (parent == null) return false;
        parent.addView(view, new FrameLayout.LayoutParams(-1, -1));
        return true;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
