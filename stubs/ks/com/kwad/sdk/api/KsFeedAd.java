// Stand-in for Kuaishou's (com.kwad.sdk) template feed ad: render answers on the main thread with
// a plain view (getFeedView gives it at once) whose attachment to a window is its show; a click on it is a click.
package com.kwad.sdk.api;

import android.view.View;

public class KsFeedAd extends BidAd {
    public interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private AdInteractionListener listener;
    private KsAdVideoPlayConfig videoPlayConfig;

    KsFeedAd(long posId) { super(posId); }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) { videoPlayConfig = config; }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void render(AdRenderListener renderListener) {
        StandIn.post(() -> renderListener.onAdRenderSuccess(getFeedView(StandIn.appContext())));
    }

    /** The ad's plain view; its attachment to a window is its show, a click on it a click. */
    public View getFeedView(android.content.Context context) {
        View view = StandIn.adView(context, "KS feed " + posId, v -> { if (listener != null) listener.onAdClicked(); });
        StandIn.onAttach(view, () -> { if (listener != null) listener.onAdShow(); });
        return view;
    }
}
