// Stand-in for Sigmob's interstitial: a show covers the foreground activity with a plain view and
// reports it shown, then closed; a click on the view is a click; an ad not loaded is a show error.
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.StandInAd;
import com.sigmob.windad.WindAdError;
import java.util.Map;

public class WindNewInterstitialAd extends StandInAd {
    private WindNewInterstitialAdListener listener;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) { super(request); }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) { this.listener = listener; }

    @Override protected void onLoaded(String id) {
        if (listener != null) { listener.onInterstitialAdPreLoadSuccess(id); listener.onInterstitialAdLoadSuccess(id); }
    }

    @Override protected void onLoadError(WindAdError error, String id) { if (listener != null) listener.onInterstitialAdLoadError(error, id); }

    @Override protected void onClicked(String id) { if (listener != null) listener.onInterstitialAdClicked(id); }

    public void show(Map<String, Object> options) {
        String id = request.getPlacementId();
        if (listener == null) return;
        if (!isReady() || !put(null, "Sigmob interstitial")) {
            listener.onInterstitialAdShowError(new WindAdError(600102, "ad not ready"), id);
            return;
        }
        listener.onInterstitialAdShow(id);
        post(() -> {
            hide();
            listener.onInterstitialAdClosed(id);
        });
    }

    // members the CJ library calls
    public void setBidFloor(int bidFloor) {  }
}
