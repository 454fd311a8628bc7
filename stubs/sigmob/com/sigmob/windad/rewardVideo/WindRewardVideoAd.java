// Stand-in for Sigmob's rewarded video: a show covers the foreground activity with a plain view
// and plays start, end, reward (with the request's "extraData") and close; a click on the view is
// a click; showing an ad that is not loaded is a play error.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.StandInAd;
import com.sigmob.windad.WindAdError;
import java.util.Map;

public class WindRewardVideoAd extends StandInAd {
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) { super(request); }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) { this.listener = listener; }

    @Override protected void onLoaded(String id) {
        if (listener != null) { listener.onRewardAdPreLoadSuccess(id); listener.onRewardAdLoadSuccess(id); }
    }

    @Override protected void onLoadError(WindAdError error, String id) { if (listener != null) listener.onRewardAdLoadError(error, id); }

    @Override protected void onClicked(String id) { if (listener != null) listener.onRewardAdClicked(id); }

    public void show(Map<String, Object> options) {
        String id = request.getPlacementId();
        if (listener == null) return;
        if (!isReady() || !put(null, "Sigmob reward video")) {
            listener.onRewardAdPlayError(new WindAdError(600102, "ad not ready"), id);
            return;
        }
        listener.onRewardAdPlayStart(id);
        post(() -> {
            listener.onRewardAdPlayEnd(id);
            Object extra = request.getOptions() == null ? null : request.getOptions().get("extraData");
            listener.onRewardAdRewarded(new WindRewardInfo(true, extra == null ? null : extra.toString()), id);
            hide();
            listener.onRewardAdClosed(id);
        });
    }

    // members the CJ library calls
    public void setBidFloor(int bidFloor) {  }
}
