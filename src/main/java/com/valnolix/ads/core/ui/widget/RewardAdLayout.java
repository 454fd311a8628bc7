package com.valnolix.ads.core.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valnolix.ads.common.utils.MainThread;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.modle.AdData;
import com.valnolix.ads.core.modle.AdRenderConfig;

/**
 * The reward video's layout: it plays for the ad's duration (a second a tick, halted while
 * paused), telling the video callback its progress and its end; the close button skips before the
 * end and closes after it. The "biubiu" hint and the reward line click through like the ad.
 */
public class RewardAdLayout extends AbsExpressContainer {
    public final ValnoLixAdSlot adSlot;
    public final AdRenderConfig renderConfig;
    public final TextView biuBiuView;
    public final TextView rewardView;
    public Activity targetActivity;
    public boolean calculatedSessionTime;
    public boolean paused;
    public boolean completed;
    public int played;
    private final Runnable tick = this::tick;

    public RewardAdLayout(Context context, AdData adData, ValnoLixAdSlot adSlot, AdRenderConfig renderConfig) {
        super(context, adData, null);
        this.adSlot = adSlot;
        this.renderConfig = renderConfig;
        biuBiuView = new TextView(context);
        biuBiuView.setText("点我领奖励");
        biuBiuView.setTextColor(Color.WHITE);
        biuBiuView.setBackgroundColor(Color.rgb(255, 87, 34));
        root.addView(biuBiuView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        rewardView = new TextView(context);
        rewardView.setTextColor(Color.WHITE);
        rewardView.setBackgroundColor(Color.argb(160, 0, 0, 0));
        root.addView(rewardView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        closeView.setOnClickListener(v -> close());
        showRemaining();
    }

    public void setTargetActivity(Activity activity) {
        targetActivity = activity;
    }

    public View getBiuBiuView() {
        return biuBiuView;
    }

    public View getRewardView() {
        return rewardView;
    }

    public void enableCalculatedSessionTime(boolean enable) {
        calculatedSessionTime = enable;
    }

    @Override
    public void start() {
        MainThread.handler.removeCallbacks(tick);
        MainThread.handler.postDelayed(tick, 1000);
    }

    @Override
    public void onPause() {
        paused = true;
    }

    @Override
    public void onResume() {
        paused = false;
    }

    private void tick() {
        if (completed) return;
        if (!paused) {
            played++;
            if (renderConfig.videoCallback != null) renderConfig.videoCallback.onProgress(played, adData.duration);
            showRemaining();
        }
        if (played >= adData.duration) {
            completed = true;
            if (renderConfig.videoCallback != null) renderConfig.videoCallback.onComplete();
            return;
        }
        MainThread.handler.postDelayed(tick, 1000);
    }

    private void showRemaining() {
        int left = Math.max(0, adData.duration - played);
        rewardView.setText(left > 0 ? left + "s 后可领奖励" : "奖励已领取");
    }

    private void close() {
        if (!completed && renderConfig.actionCallback != null) renderConfig.actionCallback.onSkip();
        if (renderConfig.actionCallback != null) renderConfig.actionCallback.onClose();
        if (renderConfig.stateCallback != null) renderConfig.stateCallback.onFinish(targetActivity);
    }

    @Override
    public void release() {
        completed = true;
        MainThread.handler.removeCallbacks(tick);
    }
}
