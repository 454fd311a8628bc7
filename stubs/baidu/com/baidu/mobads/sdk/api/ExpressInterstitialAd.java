// Stand-in for Baidu's (com.baidu.mobads) interstitial: load answers on the main thread (an empty
// slot id fails), show puts a plain view over the activity and plays exposed and close; a click on
// the view is a click.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ExpressInterstitialAd extends BidAd {
    private final Context context;
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(adPlaceId);
        this.context = context;
    }

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    public void load() {
        StandIn.post(() -> {
            if (StandIn.badSlot(adPlaceId)) {
                listener.onNoAd(StandIn.BAD_SLOT, StandIn.BAD_SLOT_MSG);
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() { return ready; }

    public void show(Activity activity) {
        Activity host = activity != null ? activity : context instanceof Activity ? (Activity) context : null;
        if (!ready || host == null) {
            listener.onADExposureFailed();
            return;
        }
        ready = false;
        View view = StandIn.adView(host, "Baidu interstitial " + adPlaceId, v -> listener.onAdClick());
        StandIn.cover(host, view);
        listener.onADExposed();
        StandIn.post(() -> {
            StandIn.remove(view);
            listener.onAdClose();
        });
    }

    public void destroy() { ready = false; }

    // members the CJ library calls
    public void setAppSid(String appSid) {  }
}
