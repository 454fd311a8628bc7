// Stand-in for TapTap's interstitial ad (com.tapsdk.tapad): a show covers the activity with a plain
// view and reports it shown and validly shown, then closed; a click on it is a click.
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class TapInterstitialAd extends TapAd {
    public interface InterstitialAdInteractionListener {
        void onAdShow();

        void onAdValidShow();

        void onAdClick();

        void onAdClose();

        void onAdError();
    }

    private InterstitialAdInteractionListener listener;

    TapInterstitialAd(Context context, AdRequest request) { super(context, request); }

    public void setInteractionListener(InterstitialAdInteractionListener listener) { this.listener = listener; }

    public void show(Activity activity) {
        if (listener == null) return;
        if (!isValid() || activity == null) {
            listener.onAdError();
            return;
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(makeView(activity, "TapTap interstitial", listener::onAdClick));
        listener.onAdShow();
        listener.onAdValidShow();
        post(() -> {
            remove();
            listener.onAdClose();
        });
    }
}
