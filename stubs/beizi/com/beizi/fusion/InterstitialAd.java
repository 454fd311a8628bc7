// Stand-in for the BeiZi ad SDK's interstitial: a show covers the activity with a plain view and
// reports it shown, then closed.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd extends StandInAd {
    private final InterstitialAdListener listener;

    public InterstitialAd(Context context, String slotId, InterstitialAdListener listener, long timeout) {
        super(slotId);
        this.listener = listener;
    }

    public void loadAd() { answer(listener::onAdLoaded, listener::onAdFailed); }

    public void showAd(Activity activity) {
        if (!put(activity, null, "BeiZi interstitial", listener::onAdClick)) return;
        listener.onAdShown();
        post(() -> {
            hide();
            listener.onAdClosed();
        });
    }

    // members the CJ library calls
}
