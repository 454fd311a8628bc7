// Stand-in for the UBiX ad SDK's splash: a load reports loaded, then the response; a show puts a
// plain view into the container and reports it exposed, then closed; an ad not loaded fails its
// exposure.
package com.ubix.ssp.open.splash;

import android.app.Activity;
import android.view.ViewGroup;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.StandInManager;

public class UBiXSplashManager extends StandInManager {
    private UBiXSplashAdListener listener;
    private int skipTime;

    public void loadSplashAd(Activity activity, String slotId, UBiXSplashAdListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void setSkipTime(int millis) { skipTime = millis; }

    @Override protected void onLoaded() {
        listener.onAdLoadSucceed();
        listener.onAdResponseSucceed();
    }

    @Override protected void onFailed(AdError error) { listener.onAdLoadFailed(error); }

    public void showAd(ViewGroup container) {
        if (!isValid()) {
            listener.onAdExposeFailed(new AdError(40002, "ad not ready"));
            return;
        }
        container.addView(makeView(container.getContext(), "UBiX splash", listener::onAdClicked));
        listener.onAdExposed();
        post(() -> {
            remove();
            listener.onAdClosed();
        });
    }
}
