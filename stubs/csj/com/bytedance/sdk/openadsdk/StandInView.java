/*
 * Stand-in helper for the CSJ ad stand-ins: the plain view that shows an ad, run once it is attached
 * to a window.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class StandInView {
    private StandInView() {}

    static TextView of(Context context, String text, View.OnClickListener onClick, Runnable onAttached) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(onClick);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) { onAttached.run(); }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
        return view;
    }
}
