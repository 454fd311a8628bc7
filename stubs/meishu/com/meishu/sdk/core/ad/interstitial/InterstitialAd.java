// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: the loaded interstitial as the host hands it out, wrapping the adapter's ad; it passes the
// adapter's events to the interaction listener. An ad of the SDK's own loader (InterstitialAdEventLoader)
// shows as a plain view over the activity, reports it exposed, then closed; a click on it is a click.
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.StandIn;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;
import com.meishu.sdk.platform.custom.interstitial.MsCustomInterstitialAd;

import java.util.Map;

public class InterstitialAd {
    private final MsCustomInterstitialAd customAd;
    private String pid;
    private final ResultBean data;
    private InteractionListener interactionListener;
    public Map<String, Object> winNotification;

    public InterstitialAd(MsCustomInterstitialAd customAd, int price) {
        this.customAd = customAd;
        this.data = new ResultBean(price);
    }

    InterstitialAd(String pid, int price) {
        this((MsCustomInterstitialAd) null, price);
        this.pid = pid;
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
        if (customAd != null) {
            customAd.showAd(activity);
            return;
        }
        if (activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = StandIn.view(activity, "Meishu interstitial " + pid,
                () -> { if (interactionListener != null) interactionListener.onAdClicked(); });
        content.addView(view);
        if (interactionListener != null) interactionListener.onAdExposure();
        StandIn.post(() -> {
            content.removeView(view);
            if (interactionListener != null) interactionListener.onAdClosed();
        });
    }

    public void sendWinNotification(Map<String, Object> params) {
        winNotification = params;
    }

    public void sendLossNotification(Map<String, Object> params) { Log.i("Meishu", "loss " + pid + " " + params); }
}
