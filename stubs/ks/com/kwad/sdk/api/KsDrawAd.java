// Stand-in for Kuaishou's (com.kwad.sdk) draw (full-screen video feed) ad: its view, once attached
// to a window, plays show, video start and video end; a click on it is a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends BidAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    private AdInteractionListener listener;

    KsDrawAd(long posId) { super(posId); }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public View getDrawView(Context context) {
        View view = StandIn.adView(context, "KS draw " + posId, v -> { if (listener != null) listener.onAdClicked(); });
        StandIn.onAttach(view, () -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoPlayStart();
            StandIn.post(listener::onVideoPlayEnd);
        });
        return view;
    }

    // members the CJ library calls
}
