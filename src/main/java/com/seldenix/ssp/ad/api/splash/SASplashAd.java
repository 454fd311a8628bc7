package com.seldenix.ssp.ad.api.splash;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.core.SABaseAd;
import com.seldenix.ssp.ad.core.model.SAAdData;

/**
 * A loaded splash ad: shown in the caller's container with a skip button, it dismisses itself
 * after COUNTDOWN_MS.
 */
public class SASplashAd extends SABaseAd {
    public static final int COUNTDOWN_MS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SASplashAdInteractionListener listener;
    private boolean dismissed;

    public SASplashAd(Activity activity, SAAdData data) {
        super(activity, data);
    }

    public void setSplashAdInteractionListener(SASplashAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showIn(ViewGroup container) {
        View view = buildView(false, true);
        if (view.getParent() == null) container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        handler.postDelayed(() -> {
            if (dismissed) return;
            if (listener != null) listener.onAdTimeOver();
            dismiss();
        }, COUNTDOWN_MS);
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        if (listener != null) listener.onAdDismiss();
        destroy();
    }

    @Override
    public void onShow(Bundle bundle) {
        if (shown) return;
        shown = true;
        if (listener != null) listener.onAdShow();
    }

    @Override
    public void onElementAction(String name, Point down, Point up, Bundle bundle) {
        if (listener != null) listener.onAdClick();
    }

    @Override
    public void onSkip(Bundle bundle) {
        if (dismissed) return;
        if (listener != null) listener.onAdSkip();
        dismiss();
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        super.destroy();
    }
}
