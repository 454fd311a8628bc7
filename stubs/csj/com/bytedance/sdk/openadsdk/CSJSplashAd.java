/*
 * Stand-in for the CSJ ad SDK's splash: its view, once attached to a window, fires shown and then
 * closed (the count-down ran out); a click on the view is a click.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {
    private final View view;
    private final MediationSplashManager mediationManager = new MediationSplashManager();
    private SplashAdListener listener;

    CSJSplashAd(Context context, AdSlot slot) {
        view = StandInView.of(context, "开屏 " + slot.getCodeId(), v -> { if (listener != null) listener.onSplashAdClick(this); }, () -> {
            if (listener == null) return;
            listener.onSplashAdShow(this);
            new Handler(Looper.getMainLooper()).post(() -> listener.onSplashAdClose(this, 3));
        });
    }

    public View getSplashView() { return view; }

    public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }

    public MediationSplashManager getMediationManager() { return mediationManager; }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
