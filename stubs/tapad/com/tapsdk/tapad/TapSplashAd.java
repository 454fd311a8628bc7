// Stand-in for TapTap's splash ad (com.tapsdk.tapad): a show puts a plain view into the container
// and reports it shown and validly shown, then its time over.
package com.tapsdk.tapad;

import android.content.Context;
import android.view.ViewGroup;

public class TapSplashAd extends TapAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdValidShow();

        void onAdClick();

        void onAdSkip();

        void onAdTimeOver();
    }

    private AdInteractionListener listener;

    TapSplashAd(Context context, AdRequest request) { super(context, request); }

    public void setSplashInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void show(ViewGroup container) {
        if (!isValid() || listener == null) return;
        container.addView(makeView(container.getContext(), "TapTap splash", listener::onAdClick));
        listener.onAdShow();
        listener.onAdValidShow();
        post(() -> {
            remove();
            listener.onAdTimeOver();
        });
    }
}
