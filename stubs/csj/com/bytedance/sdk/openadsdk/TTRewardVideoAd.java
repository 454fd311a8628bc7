/*
 * Stand-in for the CSJ ad SDK's TTRewardVideoAd: a show puts a plain view over the activity and
 * fires shown, video complete, reward (valid, with no extra info) and closed, in that order; a
 * click on the view fires the bar click.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        // The real SDK opens its own screen, which works from any thread; a view goes up on the UI thread.
        activity.runOnUiThread(() -> show(activity));
    }

    private void show(Activity activity) {
        TextView view = new TextView(activity);
        view.setText("激励视频 " + slot.getCodeId());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> { if (listener != null) listener.onAdVideoBarClick(); });
        activity.addContentView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener == null) return;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, "reward", 0, "");
        listener.onRewardArrived(true, 0, null);
        ((ViewGroup) view.getParent()).removeView(view);
        listener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    // members the CJ library calls
    public java.util.Map<String,Object> getMediaExtraInfo() { return null; }
}
