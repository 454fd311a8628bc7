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

    public void bindEvent(ViewGroup p0, List<View> p1, ADEventListener p2) {
        if (p1 != null) for (View v : p1) v.setOnClickListener(x -> p2.onAdClick());
        p2.onADExposed();
    }

    /** Renders the ad into the group; it is exposed once the group is on screen. */
    public void bindView(ViewGroup p0, ADEventListener p1) {
        make(p0.getContext(), p1::onAdClick);
        put(p0);
        if (p0.isAttachedToWindow()) {
            p1.onADExposed();
            return;
        }
        p0.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                p1.onADExposed();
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
    public View getVideoView(Context p0) { return make(p0, () -> {}); }
    public void lossNotice(int p0, String p1, String p2) { Log.i("QuMeng", "loss " + slotId + " " + p0 + " " + p1 + " " + p2); }
    public void winNotice(int p0) { Log.i("QuMeng", "win " + slotId + " " + p0); }
    public void setADStateListener(ADStateListener p0) {  }
    public void setOnMediaStateListener(MediaStateListener p0) {  }

    public void showInteractionAd(Activity p0, AdRequestParam.ADInteractionListener p1) {
        make(p0, p1::onAdClick);
        if (!put(p0.findViewById(android.R.id.content))) {
            p1.onAdFailed("no activity");
            return;
        }
        p1.onADExposed();
        MAIN.post(() -> {
            remove();
            p1.onAdClose(new Bundle());
        });
    }

    public void showRewardVideo(Activity p0, AdRequestParam.ADRewardVideoListener p1) {
        make(p0, () -> p1.onAdClick(new Bundle()));
        if (!put(p0.findViewById(android.R.id.content))) {
            p1.onVideoError(new Bundle());
            return;
        }
        p1.onAdShow(new Bundle());
        MAIN.post(() -> {
            p1.onVideoComplete(new Bundle());
            p1.onReward(new Bundle());
            remove();
            p1.onAdClose(new Bundle());
        });
    }

    public void showSplashView(ViewGroup p0, SplashEventListener p1) {
        make(p0.getContext(), p1::onObClicked);
        put(p0);
        p1.onObShow();
        MAIN.post(() -> {
            remove();
            p1.onObTimeOver();
        });
    }

    public interface ADEventListener {
        default void onADExposed() {  }
        default void onAdClick() {  }
        default void onAdFailed(String p0) {  }
    }
    public interface ADStateListener {
        default void onAdEvent(int p0, Bundle p1) {  }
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
