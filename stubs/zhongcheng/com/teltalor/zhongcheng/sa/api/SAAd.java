// Stand-in part shared by the ZC (Stars) ad SDK's (com.teltalor.zhongcheng) ads: a load answers on
// the main thread from its slot id (an empty one is error 40001), the price is the system property
// "zc.ecpm" (default 0), the plain view that shows an ad (a click on it is the ad's click: the
// events go to the listener in their natural order), and the bid results, which are logged (tag "ZC").
package com.teltalor.zhongcheng.sa.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.teltalor.zhongcheng.core.bean.StarsAdError;

public abstract class SAAd {
    /** The events every ZC ad reports. */
    public interface SAListener {
        void onAdSucceed();

        void onAdFailed(StarsAdError error);

        void onAdExposure();

        void onAdClicked();

        void onAdClose();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final Context context;
    protected final String slotId;
    protected SAListener listener;
    private boolean loaded;
    protected View view;

    SAAd(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void load() {
        MAIN.post(() -> {
            loaded = slotId != null && !slotId.isEmpty();
            if (listener == null) return;
            if (loaded) listener.onAdSucceed();
            else listener.onAdFailed(new StarsAdError(40001, "slot id is empty"));
        });
    }

    boolean loaded() { return loaded; }

    public int getECPM() { return Integer.getInteger("zc.ecpm", 0); }

    public void doBiding(boolean win, int price) { Log.i("ZC", (win ? "win " : "loss ") + slotId + " price=" + price); }

    public void destroy() {
        loaded = false;
        remove();
    }

    View makeView(Context context, String text) {
        TextView v = new TextView(context);
        v.setText(text + " " + slotId);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0xad, 0x14, 0x57));
        v.setOnClickListener(x -> { if (listener != null) listener.onAdClicked(); });
        view = v;
        return v;
    }

    void remove() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    static void post(Runnable r) { MAIN.post(r); }
}
