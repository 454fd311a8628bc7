/*
 * Stand-in for the Moxiu (ZY) SDK's reward video: loadAD answers on the main thread from the slot
 * id; showAD puts a plain view over the activity and fires exposed, video complete, rewards and
 * closed; a click on the view fires clicked.
 */
package com.zy.advsdk.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zy.advsdk.ads.StandInView;
import com.zy.advsdk.ads.ZYAdSdk;
import com.zy.advsdk.ads.ZYError;

public class ZYRewardVideo {
    private final Activity activity;
    private final String slotId;
    private ZYRewardVideoEventListener listener;
    private boolean loaded;

    public ZYRewardVideo(Activity activity, String slotId, ZYRewardVideoEventListener listener) {
        this.activity = activity;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            ZYError error = ZYAdSdk.check(slotId);
            if (error != null) {
                listener.onADFailed(error);
                return;
            }
            loaded = true;
            listener.onADLoaded();
        });
    }

    public int getECPM() { return loaded ? ZYAdSdk.ecpm() : 0; }

    public void showAD() {
        if (!loaded) {
            if (listener != null) listener.onADError(new ZYError(40002, "ad not loaded"));
            return;
        }
        activity.runOnUiThread(() -> {
            View view = StandInView.create(activity, "魔秀激励视频 " + slotId, () -> {
                if (listener != null) listener.onADClicked();
            });
            activity.addContentView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener == null) return;
            listener.onADExposed();
            listener.onVideoComplete();
            listener.onRewards();
            ((ViewGroup) view.getParent()).removeView(view);
            listener.onADClosed();
        });
    }

    public void destroy() {
        listener = null;
    }
}
