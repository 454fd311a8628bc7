// Stand-in for the BeiZi ad SDK's rewarded video: a load reports loaded, then cached; a show covers
// the activity with a plain view and plays shown, complete, rewarded and closed; showing an ad that
// is not loaded is a play error.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;

public class RewardedVideoAd extends StandInAd {
    private final RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String slotId, RewardedVideoAdListener listener, long timeout, int orientation) {
        super(slotId);
        this.listener = listener;
    }

    public void loadAd() {
        answer(() -> {
            listener.onRewardedVideoAdLoaded();
            listener.onRewardedVideoCacheSuccess();
        }, listener::onRewardedVideoAdFailedToLoad);
    }

    public void showAd(Activity activity) {
        if (!put(activity, null, "BeiZi reward video", listener::onRewardedVideoClick)) {
            listener.onRewardedVideoPlayError();
            return;
        }
        listener.onRewardedVideoAdShown();
        post(() -> {
            listener.onRewardedVideoComplete();
            listener.onRewarded();
            hide();
            listener.onRewardedVideoAdClosed();
        });
    }
}
