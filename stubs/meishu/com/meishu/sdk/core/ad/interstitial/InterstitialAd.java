// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: the loaded interstitial as the host hands it out, wrapping the adapter's ad; it passes the
// adapter's events to the interaction listener.
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;

import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;
import com.meishu.sdk.platform.custom.interstitial.MsCustomInterstitialAd;

import java.util.Map;

public class InterstitialAd {
    private final MsCustomInterstitialAd customAd;
    private final ResultBean data;
    private InteractionListener interactionListener;
    public Map<String, Object> winNotification;

    public InterstitialAd(MsCustomInterstitialAd customAd, int price) {
        this.customAd = customAd;
        this.data = new ResultBean(price);
    }

    public ResultBean getData() {
        return data;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    public InteractionListener getInteractionListener() {
        return interactionListener;
    }

    public void showAd(Activity activity) {
        customAd.showAd(activity);
    }

    public void sendWinNotification(Map<String, Object> params) {
        winNotification = params;
    }
}
