// Stand-in for the UBiX ad SDK's rewarded video: a load reports loaded, then cached; a show covers
// the activity with a plain view and plays exposed, started, completed, the reward and closed; an
// ad not loaded is an error.
package com.ubix.ssp.open.video;

import android.app.Activity;
import android.view.ViewGroup;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.StandInManager;

public class UBiXRewardVideoManager extends StandInManager {
    private UBiXRewardVideoExtra extra;
    private UBiXRewardVideoAdListener listener;

    public void loadRewardVideoAd(Activity activity, String slotId, UBiXRewardVideoExtra extra, UBiXRewardVideoAdListener listener) {
        this.slotId = slotId;
        this.extra = extra;
        this.listener = listener;
    }

    @Override protected void onLoaded() {
        listener.onAdLoadSucceed();
        listener.onVideoCached();
    }

    @Override protected void onFailed(AdError error) { listener.onError(error); }

    public void showRewardVideo(Activity activity) {
        if (!isValid() || activity == null) {
            listener.onError(new AdError(40002, "ad not ready"));
            return;
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(makeView(activity, "UBiX reward video", listener::onVideoClicked));
        listener.onAdExposed();
        listener.onVideoPlayStarted();
        post(() -> {
            listener.onVideoPlayCompleted();
            listener.onVideoRewarded();
            listener.onVideoRewardVerify(true, new UBiXRewardInfo(extra == null ? null : extra.getExtra(), extra == null ? null : extra.getUserId()));
            remove();
            listener.onAdClosed();
        });
    }
}
