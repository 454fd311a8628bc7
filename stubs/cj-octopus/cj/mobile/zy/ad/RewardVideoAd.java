// Stand-in for the Octopus SDK's reward video: a show covers the activity with a plain view and
// plays shown, complete, rewarded and closed.
package cj.mobile.zy.ad;

import android.app.Activity;
import android.content.Context;

public class RewardVideoAd extends OctopusAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, RewardVideoAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAd() {
        answer(() -> {
            listener.onRewardVideoAdLoaded();
            listener.onRewardVideoCached(true);
        }, listener::onRewardVideoAdFailedToLoad);
    }

    public void show(Activity activity) {
        if (!put(activity, null, "Octopus reward video", listener::onRewardVideoAdClicked)) return;
        listener.onRewardVideoAdShown();
        MAIN.post(() -> {
            listener.onRewardVideoAdComplete();
            listener.onRewarded(new RewardItem());
            remove();
            listener.onRewardVideoAdClosed();
        });
    }
}
