// Stand-in for Baidu's (com.baidu.mobads) full-screen video: load answers on the main thread (an
// empty slot id fails), show puts a plain view over the activity and plays show, completion and
// close; a click on the view is a click.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class FullScreenVideoAd extends BidAd {
    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void playCompletion();

        void onAdSkip(float playProgress);

        void onAdClose(float playProgress);
    }

    private final Context context;
    private final FullScreenVideoAdListener listener;
    private boolean ready;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {}

    public void load() {
        StandIn.post(() -> {
            if (StandIn.badSlot(adPlaceId)) {
                listener.onAdFailed(StandIn.BAD_SLOT_MSG);
                return;
            }
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() { return ready; }

    public void show() {
        if (!ready || !(context instanceof Activity)) return;
        ready = false;
        Activity host = (Activity) context;
        View view = StandIn.adView(host, "Baidu full-screen video " + adPlaceId, v -> listener.onAdClick());
        StandIn.cover(host, view);
        listener.onAdShow();
        StandIn.post(() -> {
            listener.playCompletion();
            StandIn.remove(view);
            listener.onAdClose(1f);
        });
    }
}
