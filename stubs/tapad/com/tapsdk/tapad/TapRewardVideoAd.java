// Stand-in for TapTap's rewarded video (com.tapsdk.tapad): a show covers the activity with a plain
// view and plays shown, validly shown, video complete, the reward and close.
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class TapRewardVideoAd extends TapAd {
    public interface RewardAdInteractionListener {
        void onAdShow(TapRewardVideoAd ad);

        void onAdValidShow(TapRewardVideoAd ad);

        void onAdClose(TapRewardVideoAd ad);

        void onVideoComplete(TapRewardVideoAd ad);

        void onVideoError(TapRewardVideoAd ad);

        void onRewardVerify(TapRewardVideoAd ad, boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo(TapRewardVideoAd ad);

        void onAdClick(TapRewardVideoAd ad);
    }

    private RewardAdInteractionListener listener;

    TapRewardVideoAd(Context context, AdRequest request) { super(context, request); }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    public void showRewardVideoAd(Activity activity) {
        if (listener == null) return;
        if (!isValid()) {
            listener.onVideoError(this);
            return;
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(makeView(activity, "TapTap reward video", () -> listener.onAdClick(this)));
        listener.onAdShow(this);
        listener.onAdValidShow(this);
        post(() -> {
            listener.onVideoComplete(this);
            listener.onRewardVerify(this, true, 1, "reward", 0, null);
            remove();
            listener.onAdClose(this);
        });
    }
}
