// Stand-in for the UBiX ad SDK's interstitial: a show covers the activity with a plain view and
// reports it exposed, then closed; an ad not loaded fails to expose.
package com.ubix.ssp.open.interstitial;

import android.app.Activity;
import android.view.ViewGroup;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.StandInManager;

public class UBiXInterstitialManager extends StandInManager {
    private UBiXInterstitialAdListener listener;

    public void loadInterstitialAd(Activity activity, String slotId, UBiXInterstitialAdListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    @Override protected void onLoaded() { listener.onAdLoadSucceed(); }

    @Override protected void onFailed(AdError error) { listener.onAdLoadFailed(error); }

    public void showInterstitialAd(Activity activity) {
        if (!isValid() || activity == null) {
            listener.onAdExposeFailed(new AdError(40002, "ad not ready"));
            return;
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(makeView(activity, "UBiX interstitial", listener::onAdClicked));
        listener.onAdExposed();
        post(() -> {
            remove();
            listener.onAdClosed();
        });
    }
}
