// Stand-in for a QuMeng ad: its material names the slot, its price is the system property
// "qumeng.ecpm" (default 0); a show or bind puts a plain view up (into the container given, or over
// the activity) and plays the ad's events in their order; a click on the view is the ad's click.
package com.qumeng.advlib.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.Collections;
import java.util.List;

public class IMultiAdObject {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String slotId;
    private final int adType;
    private View view;

    IMultiAdObject(String slotId, int adType) {
        this.slotId = slotId;
        this.adType = adType;
    }

    private View make(Context context, Runnable onClick) {
        TextView v = new TextView(context);
        v.setText("QuMeng ad " + slotId);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0xc6, 0x28, 0x28));
        v.setOnClickListener(x -> onClick.run());
        view = v;
        return v;
    }

    private boolean put(ViewGroup parent) {
        if (parent == null) return false;
        parent.addView(view, new FrameLayout.LayoutParams(-1, -1));
        return true;
    }

    private void remove() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public void bindEvent(ViewGroup container, List<View> clickViews, ADEventListener listener) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClick());
        listener.onADExposed();
    }

    /** Renders the ad into the group; it is exposed once the group is on screen. */
    public void bindView(ViewGroup container, ADEventListener listener) {
        make(container.getContext(), listener::onAdClick);
        put(container);
        if (container.isAttachedToWindow()) {
            listener.onADExposed();
            return;
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onADExposed();
            }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }

    public void destroy() { remove(); }
    public AppInformation getAppInformation() { return null; }
    public String getAppLogoUrl() { return ""; }
    public String getAppName() { return ""; }
    public String getDesc() { return "QuMeng ad type " + adType; }
    public int getECPM() { return Integer.getInteger("qumeng.ecpm", 0); }
    public Object getIdeaId() { return slotId; }
    public List<String> getImageUrls() { return Collections.emptyList(); }
    public int getInteractionType() { return 1; }
    public int getMaterialType() { return 1; }
    public String getQMLogo() { return ""; }
    public String getRequestId() { return slotId + "-" + System.currentTimeMillis(); }
    public String getTitle() { return "QuMeng ad " + slotId; }
    public View getVideoView(Context context) { return make(context, () -> {}); }
    public void lossNotice(int price, String reason, String winner) { Log.i("QuMeng", "loss " + slotId + " " + price + " " + reason + " " + winner); }
    public void winNotice(int price) { Log.i("QuMeng", "win " + slotId + " " + price); }
    public void setADStateListener(ADStateListener listener) {  }
    public void setOnMediaStateListener(MediaStateListener listener) {  }

    public void showInteractionAd(Activity activity, AdRequestParam.ADInteractionListener listener) {
        make(activity, listener::onAdClick);
        if (!put(activity.findViewById(android.R.id.content))) {
            listener.onAdFailed("no activity");
            return;
        }
        listener.onADExposed();
        MAIN.post(() -> {
            remove();
            listener.onAdClose(new Bundle());
        });
    }

    public void showRewardVideo(Activity activity, AdRequestParam.ADRewardVideoListener listener) {
        make(activity, () -> listener.onAdClick(new Bundle()));
        if (!put(activity.findViewById(android.R.id.content))) {
            listener.onVideoError(new Bundle());
            return;
        }
        listener.onAdShow(new Bundle());
        MAIN.post(() -> {
            listener.onVideoComplete(new Bundle());
            listener.onReward(new Bundle());
            remove();
            listener.onAdClose(new Bundle());
        });
    }

    public void showSplashView(ViewGroup container, SplashEventListener listener) {
        make(container.getContext(), listener::onObClicked);
        put(container);
        listener.onObShow();
        MAIN.post(() -> {
            remove();
            listener.onObTimeOver();
        });
    }

    public interface ADEventListener {
        default void onADExposed() {  }
        default void onAdClick() {  }
        default void onAdFailed(String message) {  }
    }
    public interface ADStateListener {
        default void onAdEvent(int eventType, Bundle bundle) {  }
    }
    public interface MediaStateListener {
        default void onVideoCompleted() {  }
        default void onVideoPause() {  }
        default void onVideoReady() {  }
        default void onVideoResume() {  }
        default void onVideoStart() {  }
        default void onVideoStop() {  }
    }
    public interface SplashEventListener {
        default void onObClicked() {  }
        default void onObShow() {  }
        default void onObSkip() {  }
        default void onObTimeOver() {  }
    }
}
