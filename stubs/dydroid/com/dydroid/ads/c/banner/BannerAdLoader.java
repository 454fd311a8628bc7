/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: a banner load puts a plain view into the container and reports shown and exposed; a click on it reports the click.
 */
package com.dydroid.ads.c.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dydroid.ads.c.ADError;

public class BannerAdLoader {
    private final Activity activity;
    private final String posId;
    private final ViewGroup container;
    private final BannerADListener listener;

    public BannerAdLoader(Activity activity, String posId, ViewGroup container, int refresh, BannerADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.container = container;
        this.listener = listener;
    }

    public void load() {
        ADError error = posId == null || posId.isEmpty() ? new ADError(40001, "slot id is empty") : null;
        if (error != null) {
            listener.onADError(error);
            return;
        }
        android.widget.TextView view = new android.widget.TextView(activity);
        view.setText("DY banner " + posId);
        view.setBackgroundColor(0xFFDDDDDD);
        view.setTextColor(0xFF000000);
        view.setOnClickListener(v -> listener.onAdClicked());
        container.addView(view);
        listener.onAdShow();
        listener.onAdExposure();
    }
}
