/*
 * Stand-in for the iQIYI ad SDK's reward video: a show puts a plain view over the activity and
 * fires show, video complete, reward verify and close; a click fires click.
 */
package com.mcto.sspsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class IQyRewardVideoAd {
    private final QyAdSlot slot;
    private IAdInteractionListener listener;

    IQyRewardVideoAd(QyAdSlot slot) {
        this.slot = slot;
    }

    public void setRewardVideoAdInteractionListener(IAdInteractionListener listener) { this.listener = listener; }

    public Map<String, Object> getAdExtra() { return IQYNative.adExtra(); }

    public void showRewardVideoAd(Activity activity) {
        activity.runOnUiThread(() -> {
            View view = StandInView.create(activity, "爱奇艺激励视频 " + slot.codeId, () -> {
                if (listener != null) listener.onAdClick();
            });
            activity.addContentView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(new HashMap<>());
            ((ViewGroup) view.getParent()).removeView(view);
            listener.onAdClose();
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface IAdInteractionListener {
        void onAdShow();

        void onAdNextShow();

        void onAdClick();

        void onRewardVerify(HashMap<String, Object> map);

        void onAdClose();

        void onVideoComplete();

        void onVideoError(int code, String msg);
    }
}
