// Stand-in for the BeiZi ad SDK's splash: a show puts a plain view into the container and reports
// it shown, one tick, then closed.
package com.beizi.fusion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends StandInAd {
    private final AdListener listener;

    public SplashAd(Context context, View skipView, String slotId, AdListener listener, long timeout) {
        super(slotId);
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) { answer(listener::onAdLoaded, listener::onAdFailedToLoad); }

    public void show(ViewGroup container) {
        if (!put(null, container, "BeiZi splash", listener::onAdClicked)) return;
        listener.onAdShown();
        post(() -> {
            listener.onAdTick(0);
            hide();
            listener.onAdClosed();
        });
    }

    public void cancel(Context context) { destroy(); }

    // members the CJ library calls
}
