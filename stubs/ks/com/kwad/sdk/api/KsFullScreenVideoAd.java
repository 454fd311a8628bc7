// Stand-in for Kuaishou's (com.kwad.sdk) full-screen video: showing it covers the activity with a
// plain view and plays video start, video end and dismiss; a click on the view is a click.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

public class KsFullScreenVideoAd extends BidAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd(long posId) { super(posId); }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        View view = StandIn.adView(activity, "KS full-screen video " + posId, v -> { if (listener != null) listener.onAdClicked(); });
        StandIn.cover(activity, view);
        if (listener == null) return;
        listener.onVideoPlayStart();
        StandIn.post(() -> {
            listener.onVideoPlayEnd();
            StandIn.remove(view);
            listener.onPageDismiss();
        });
    }
}
