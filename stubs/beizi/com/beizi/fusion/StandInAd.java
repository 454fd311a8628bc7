// Stand-in part shared by the BeiZi ad SDK's (com.beizi.fusion) ads: a load answers on the main
// thread from its input (an empty slot id is error 10000), the price is the system property
// "beizi.ecpm" (default 0), a show puts a plain view into the container given or over the
// activity (a click on it is the ad's click), and the bid notices are logged (tag "BeiZi").
package com.beizi.fusion;

import android.app.Activity;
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
    static final int BAD_SLOT = 10000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String slotId;
    private boolean loaded;
    private View view;

    StandInAd(String slotId) { this.slotId = slotId; }

    /** Answers the load on the main thread: the loaded callback, or the failure with its code. */
    void answer(Runnable loadedThen, java.util.function.IntConsumer failed) {
        MAIN.post(() -> {
            loaded = slotId != null && !slotId.isEmpty();
            if (loaded) loadedThen.run();
            else failed.accept(BAD_SLOT);
        });
    }

    public boolean isValid() { return loaded; }

    public int getECPM() { return Integer.getInteger("beizi.ecpm", 0); }

    public void sendWinNotificationWithInfo(Map<String, String> info) { Log.i("BeiZi", "win " + slotId + " " + info); }

    public void sendLossNotificationWithInfo(Map<String, String> info) { Log.i("BeiZi", "loss " + slotId + " " + info); }

    public void destroy() {
        loaded = false;
        hide();
    }

    boolean put(Activity activity, ViewGroup container, String text, Runnable onClick) {
        ViewGroup parent = container != null ? container : activity == null ? null : activity.findViewById(android.R.id.content);
        if (!loaded || parent == null) return false;
        TextView v = new TextView(parent.getContext());
        v.setText(text + " " + slotId);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0xe6, 0x51, 0x00));
        v.setOnClickListener(x -> onClick.run());
        parent.addView(v, new FrameLayout.LayoutParams(-1, -1));
        view = v;
        return true;
    }

    void hide() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    static void post(Runnable r) { MAIN.post(r); }
}
