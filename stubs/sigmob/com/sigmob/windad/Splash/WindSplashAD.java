// Stand-in for Sigmob's splash: a show puts a plain view into the container given and reports it
// shown, then closed (its view stays when the request disables auto-hide); a click on the view is
// a click; an ad not loaded is a show error.
package com.sigmob.windad.Splash;

import android.view.ViewGroup;
import com.sigmob.windad.StandInAd;
import com.sigmob.windad.WindAdError;

public class WindSplashAD extends StandInAd {
    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        super(request);
        this.listener = listener;
    }

    @Override protected void onLoaded(String id) { if (listener != null) listener.onSplashAdLoadSuccess(id); }

    @Override protected void onLoadError(WindAdError error, String id) { if (listener != null) listener.onSplashAdLoadFail(error, id); }

    @Override protected void onClicked(String id) { if (listener != null) listener.onSplashAdClick(id); }

    public void show(ViewGroup container) {
        String id = request.getPlacementId();
        if (listener == null) return;
        if (!isReady() || !put(container, "Sigmob splash")) {
            listener.onSplashAdShowError(new WindAdError(600102, "ad not ready"), id);
            return;
        }
        listener.onSplashAdShow(id);
        post(() -> {
            if (!((WindSplashAdRequest) request).isDisableAutoHideAd()) hide();
            listener.onSplashAdClose(id);
        });
    }

    // members the CJ library calls
    public void setBidFloor(int bidFloor) {  }
}
