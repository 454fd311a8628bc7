// Stand-in for the BeiZi ad SDK's feed (native express) ad: a load renders a plain view, which
// reports itself shown once on screen; a click on it is a click.
package com.beizi.fusion;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class NativeAd extends StandInAd {
    private final Context context;
    private final NativeAdListener listener;

    public NativeAd(Context context, String slotId, NativeAdListener listener, long timeout, int count) {
        super(slotId);
        this.context = context;
        this.listener = listener;
    }

    public void loadAd(float widthDp, float heightDp) {
        answer(() -> {
            TextView v = new TextView(context);
            v.setText("BeiZi feed " + slotId);
            v.setGravity(Gravity.CENTER);
            v.setTextColor(Color.WHITE);
            v.setBackgroundColor(Color.rgb(0xe6, 0x51, 0x00));
            v.setOnClickListener(x -> listener.onAdClick());
            v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View view) { listener.onAdShown(); }

                @Override public void onViewDetachedFromWindow(View view) {}
            });
            listener.onAdLoaded(v);
        }, listener::onAdFailed);
    }
}
