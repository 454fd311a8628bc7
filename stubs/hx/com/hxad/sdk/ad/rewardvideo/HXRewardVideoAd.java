// Stand-in for the HuiX ads SDK's reward video: a show covers the activity with a plain view and
// plays exposed, video complete, reward and closed; showing an ad not loaded fails to expose.
package com.hxad.sdk.ad.rewardvideo;

import android.app.Activity;
import android.content.Context;
import com.hxad.sdk.StandIn;
import com.hxad.sdk.ad.HXAd;
import com.hxad.sdk.ad.rewardvideo.inner.HXRewardVideoListener;
import com.hxad.sdk.config.HXRequestConfig;
import com.hxad.sdk.model.HXErrorInfo;
import java.util.HashMap;

public class HXRewardVideoAd extends HXAd {
    private final HXRewardVideoListener listener;

    public HXRewardVideoAd(Context context, HXRequestConfig config, HXRewardVideoListener listener) {
        super(config);
        this.listener = listener;
    }

    public void loadAd() { answer(listener::onAdLoadSucceed, listener::onAdLoadFailed); }

    public void showAd(Activity activity) {
        view = StandIn.view(activity, "HX reward video " + spaceId, listener::onAdClicked);
        if (!loaded || !StandIn.show(activity, null, view)) {
            listener.onAdExposeFailed(new HXErrorInfo(40002, "ad not ready"));
            return;
        }
        loaded = false;
        listener.onAdExposed();
        StandIn.post(() -> {
            listener.onVideoComplete();
            listener.onReward(true, 1, new HashMap<>());
            StandIn.remove(view);
            listener.onAdClosed();
        });
    }
}
