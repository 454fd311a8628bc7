// Stand-in for Baidu's (com.baidu.mobads) splash: load answers on the main thread (an empty slot id
// fails), show puts a plain view into the given container and plays present, exposed and dismissed;
// a click on the view is a click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BidAd {
    private final Context context;
    private final SplashInteractionListener listener;
    private boolean ready;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> {
            if (StandIn.badSlot(adPlaceId)) {
                listener.onAdFailed(StandIn.BAD_SLOT_MSG);
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() { return ready; }

    public void show(ViewGroup container) {
        if (!ready) return;
        ready = false;
        View view = StandIn.adView(container.getContext(), "Baidu splash " + adPlaceId, v -> listener.onAdClick());
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdPresent();
        listener.onAdExposed();
        StandIn.post(() -> {
            StandIn.remove(view);
            listener.onAdDismissed();
        });
    }

    public void destroy() { ready = false; }

    // members the CJ library calls
    public void setAppSid(String appSid) {  }
}
