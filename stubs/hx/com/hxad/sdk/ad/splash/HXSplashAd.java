// Stand-in for the HuiX ads SDK's splash: a show puts a plain view into the container and reports
// it exposed, then closed when its time is over.
package com.hxad.sdk.ad.splash;

import android.content.Context;
import android.view.ViewGroup;
import com.hxad.sdk.StandIn;
import com.hxad.sdk.ad.HXAd;
import com.hxad.sdk.ad.splash.inner.HXSplashListener;
import com.hxad.sdk.config.HXRequestConfig;
import com.hxad.sdk.model.HXErrorInfo;

public class HXSplashAd extends HXAd {
    private final Context context;
    private final HXSplashListener listener;

    public HXSplashAd(Context context, HXRequestConfig config, HXSplashListener listener) {
        super(config);
        this.context = context;
        this.listener = listener;
    }

    public void loadAd() { answer(listener::onAdLoadSucceed, listener::onAdLoadFailed); }

    public void showAd(ViewGroup container) {
        view = StandIn.view(context, "HX splash " + spaceId, listener::onAdClicked);
        if (!loaded || !StandIn.show(context, container, view)) {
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
