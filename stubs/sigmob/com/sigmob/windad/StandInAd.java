// Stand-in part shared by the Sigmob (com.sigmob.windad) ads: a load answers on the main thread
// from its request (an empty placement id is error 600100), the price is the system property
// "sigmob.ecpm" (default 0), a show puts a plain view over the foreground activity, or into the
// container given, and the bid notices are logged (tag "Sigmob") with their options.
package com.sigmob.windad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.Map;

public abstract class StandInAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final WindAdRequest request;
    private boolean loaded;
    private View view;

    protected StandInAd(WindAdRequest request) { this.request = request; }

    protected abstract void onLoaded(String placementId);

    protected abstract void onLoadError(WindAdError error, String placementId);

    protected abstract void onClicked(String placementId);

    public void loadAd() {
        MAIN.post(() -> {
            String id = request == null ? null : request.getPlacementId();
            if (id == null || id.isEmpty()) {
                onLoadError(new WindAdError(600100, "placementId is empty"), id);
            } else {
                loaded = true;
                onLoaded(id);
            }
        });
    }

    public boolean isReady() { return loaded; }

    public String getEcpm() { return String.valueOf(Integer.getInteger("sigmob.ecpm", 0)); }

    public String getPlacementId() { return request.getPlacementId(); }

    public void destroy() {
        loaded = false;
        hide();
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) { Log.i("Sigmob", "win " + request.getPlacementId() + " " + info); }

    public void sendLossNotificationWithInfo(Map<String, Object> info) { Log.i("Sigmob", "loss " + request.getPlacementId() + " " + info); }

    /** Puts the ad's plain view into the container, or over the foreground activity without one. */
    protected boolean put(ViewGroup container, String text) {
        Activity activity = container == null ? foreground() : null;
        Context context = container != null ? container.getContext() : activity;
        if (context == null) return false;
        TextView v = new TextView(context);
        v.setText(text + " " + request.getPlacementId());
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
        v.setOnClickListener(x -> onClicked(request.getPlacementId()));
        ViewGroup parent = container != null ? container : activity.findViewById(android.R.id.content);
        parent.addView(v, new FrameLayout.LayoutParams(-1, -1));
        view = v;
        return true;
    }

    protected void hide() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    protected static void post(Runnable r) { MAIN.post(r); }

    /** The resumed activity, as the SDK tracks it from its start. */
    private static Activity foreground() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            java.lang.reflect.Field f = at.getDeclaredField("mActivities");
            f.setAccessible(true);
            for (Object record : ((Map<?, ?>) f.get(thread)).values()) {
                java.lang.reflect.Field paused = record.getClass().getDeclaredField("paused");
                java.lang.reflect.Field act = record.getClass().getDeclaredField("activity");
                paused.setAccessible(true);
                act.setAccessible(true);
                if (!paused.getBoolean(record)) return (Activity) act.get(record);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w("Sigmob", "no foreground activity: " + e);
        }
        return null;
    }
}
