// Stand-in helper for the Baidu (com.baidu.mobads) stand-ins: answers on the main thread as the SDK
// does, checks a slot id, makes the plain view that shows an ad, and logs the bid notices it keeps.
package com.baidu.mobads.sdk.api;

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
import java.util.LinkedHashMap;

final class StandIn {
    static final String TAG = "BD";
    static final int BAD_SLOT = 1040001;
    static final String BAD_SLOT_MSG = "adPlaceId is empty";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {}

    static void post(Runnable r) { MAIN.post(r); }

    static boolean badSlot(String adPlaceId) { return adPlaceId == null || adPlaceId.trim().isEmpty(); }

    static TextView adView(Context context, String text, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x29, 0x32, 0xe1));
        view.setOnClickListener(onClick);
        return view;
    }

    static void cover(Activity activity, View view) {
        // A show may come from any thread (the SDK would start its own activity); views change on the main one.
        Runnable add = () -> ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(-1, -1));
        if (Looper.myLooper() == Looper.getMainLooper()) add.run();
        else MAIN.post(add);
    }

    static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    static void onAttach(View view, Runnable r) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) { r.run(); }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
    }

    /** Keeps a bid notice (logs it with its prices) and answers the listener that it was taken. */
    static void notice(String kind, String adPlaceId, LinkedHashMap<String, Object> params, BiddingListener listener) {
        Log.i(TAG, kind + " adPlaceId=" + adPlaceId + " " + params);
        if (listener != null) post(() -> listener.onBiddingResult(true, kind, new java.util.HashMap<>(params)));
    }
}
