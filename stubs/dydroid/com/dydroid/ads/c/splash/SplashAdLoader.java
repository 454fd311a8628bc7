/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: a splash load answers loaded (or the error of an empty slot id); show puts a plain view into the container and reports shown and exposed; a click reports clicked and dismissed.
 */
package com.dydroid.ads.c.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dydroid.ads.c.ADError;

public class SplashAdLoader {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAdLoader(Activity activity, String posId, int timeoutMs, View skipView, ViewGroup container,
                          Object extra, SplashADListener listener, boolean fullScreen, boolean preload) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void load() {
        if (posId == null || posId.isEmpty()) {
            listener.onADError(new ADError(40001, "slot id is empty"));
            return;
        }
        loaded = true;
        listener.onADLoaded();
    }

    public void show(ViewGroup container) {
        if (!loaded) {
            listener.onADError(new ADError(40002, "splash not loaded"));
            return;
        }
        TextView view = new TextView(activity);
        view.setText("DY splash " + posId);
        view.setBackgroundColor(0xFFDDDDDD);
        view.setTextColor(0xFF000000);
        view.setOnClickListener(v -> {
            listener.onADClicked();
            listener.onADDismissed();
        });
        container.addView(view);
        listener.onADShow();
        listener.onADExposure();
    }
}
