// Stand-in for the HuiX ads SDK's interstitial: a show covers the activity with a plain view and
// reports it exposed, then closed.
package com.hxad.sdk.ad.interstitial;

import android.content.Context;
import com.hxad.sdk.StandIn;
import com.hxad.sdk.ad.HXAd;
import com.hxad.sdk.ad.interstitial.inner.HXInterstitialListener;
import com.hxad.sdk.config.HXRequestConfig;
import com.hxad.sdk.model.HXErrorInfo;

public class HXInterstitialAd extends HXAd {
    private final HXInterstitialListener listener;

    public HXInterstitialAd(Context context, HXRequestConfig config, HXInterstitialListener listener) {
        super(config);
        this.listener = listener;
    }

    public void loadAd() { answer(listener::onAdLoadSucceed, listener::onAdLoadFailed); }

    public void showAd(Context context) {
        view = StandIn.view(context, "HX interstitial " + spaceId, listener::onAdClicked);
        if (!loaded || !StandIn.show(context, null, view)) {
            listener.onAdExposeFailed(new HXErrorInfo(40002, "ad not ready"));
            return;
        }
        loaded = false;
        listener.onAdExposed();
        StandIn.post(() -> {
            StandIn.remove(view);
            listener.onAdClosed();
        });
    }
}
