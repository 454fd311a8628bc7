// Stand-in for Kuaishou's (com.kwad.sdk) banner: getView gives a plain view whose attachment to a
// window is its show; a click on it is a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsBannerAd extends BidAd {
    public interface BannerAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClose();

        void onAdShowError(int code, String msg);
    }

    KsBannerAd(long posId) { super(posId); }

    public View getView(Context context, BannerAdInteractionListener listener, KsAdVideoPlayConfig config) {
        View view = StandIn.adView(context, "KS banner " + posId, v -> listener.onAdClicked());
        StandIn.onAttach(view, listener::onAdShow);
        return view;
    }
}
