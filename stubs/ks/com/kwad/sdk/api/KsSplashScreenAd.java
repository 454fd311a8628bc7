// Stand-in for Kuaishou's (com.kwad.sdk) splash: getView gives a plain view; once it is attached
// to a window it plays show start and then show end; a click on it is a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends BidAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd(long posId) { super(posId); }

    public boolean isAdEnable() { return true; }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = StandIn.adView(context, "KS splash " + posId, v -> listener.onAdClicked());
        StandIn.onAttach(view, () -> {
            listener.onAdShowStart();
            StandIn.post(listener::onAdShowEnd);
        });
        return view;
    }

    // members the CJ library calls
}
