/*
 * Stand-in for the CSJ ad SDK's full-screen video: show puts a plain view over the activity and
 * plays shown, video complete and closed; a click on the view is a bar click. GroMore's mediation
 * manager goes with it.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTFullScreenVideoAd {
    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;
    private final com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager mediationManager =
            new com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager();

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {}

    /** 0: a plain full-screen video. */
    public int getFullVideoAdType() { return 0; }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        TextView view = new TextView(activity);
        view.setText("CSJ full-screen video " + codeId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        view.setOnClickListener(v -> { if (listener != null) listener.onAdVideoBarClick(); });
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        if (listener == null)
            return;
        listener.onAdShow();
        listener.onVideoComplete();
        ((ViewGroup) view.getParent()).removeView(view);
        listener.onAdClose();
    }

    public com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager getMediationManager() { return mediationManager; }

    /** The show of a caller that sets its listener after the call: the events follow on the main thread. */
    public void showFullScreenVideoAd(Activity activity) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> showFullScreenVideoAd(activity, null, null));
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    // members the CJ library calls
    public java.util.Map<String,Object> getMediaExtraInfo() { return null; }
}
