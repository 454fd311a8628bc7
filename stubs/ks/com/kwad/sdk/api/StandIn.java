// Stand-in helper for the Kuaishou (com.kwad.sdk) stand-ins: answers on the main thread as the SDK
// does, checks a slot id, makes the plain view that shows an ad, and logs the bid notices it keeps.
package com.kwad.sdk.api;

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

final class StandIn {
    static final String TAG = "KS";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {}

    static void post(Runnable r) { MAIN.post(r); }

    /** The application's context, which the SDK holds from its start. */
    static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A slot id must be positive. */
    static boolean badSlot(KsScene scene) { return scene == null || scene.getPosId() <= 0; }

    static final int BAD_SLOT = 40003;
    static final String BAD_SLOT_MSG = "posId is invalid";

    static TextView adView(Context context, String text, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xff, 0x5a, 0x1f));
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

    static void bidWin(long posId, int ecpm, int lossEcpm) {
        Log.i(TAG, "setBidEcpm posId=" + posId + " ecpm=" + ecpm + " highestLossEcpm=" + lossEcpm);
    }

    static void bidLoss(long posId, int status, com.kwad.sdk.api.model.AdExposureFailedReason reason) {
        Log.i(TAG, "reportAdExposureFailed posId=" + posId + " status=" + status + " winEcpm=" + reason.getWinEcpm()
                + " adnType=" + reason.getAdnType() + " adnName=" + reason.getAdnName());
    }
}
