// Stand-in for Kuaishou's (com.kwad.sdk) interstitial: showing it covers the activity with a
// plain view and plays show, video start, video end, closed and dismiss; a click on the view is a
// click.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

public class KsInterstitialAd extends BidAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    private AdInteractionListener listener;

    KsInterstitialAd(long posId) { super(posId); }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        View view = StandIn.adView(activity, "KS interstitial " + posId, v -> { if (listener != null) listener.onAdClicked(); });
        StandIn.cover(activity, view);
        if (listener == null) return;
        listener.onAdShow();
        listener.onVideoPlayStart();
        StandIn.post(() -> {
            listener.onVideoPlayEnd();
            StandIn.remove(view);
            listener.onAdClosed();
            listener.onPageDismiss();
        });
    }

    // members the CJ library calls
}
