/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: an interstitial load answers loaded (or the error of an empty slot id); show opens a plain dialog and reports shown and exposed; a click reports the click, closing reports dismissed.
 */
package com.dydroid.ads.c.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.VideoConfig;

public class InterstitialAdLoader {
    private final Activity activity;
    private final String posId;
    private final InterstitialADListener listener;
    private boolean loaded;

    public InterstitialAdLoader(Activity activity, String posId, VideoConfig config, InterstitialADListener listener) {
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
        listener.onAdLoaded();
    }

    public void show(Activity showActivity) {
        if (!loaded) {
            listener.onADError(new ADError(40002, "interstitial not loaded"));
            return;
        }
        Dialog dialog = new Dialog(showActivity == null ? activity : showActivity);
        TextView view = new TextView(dialog.getContext());
        view.setText("DY interstitial " + posId);
        view.setOnClickListener(v -> listener.onAdClicked());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onAdDismissed());
        dialog.show();
        listener.onAdShow();
        listener.onAdExposure();
    }
}
