// Stand-in part shared by the UBiX ad SDK's (com.ubix.ssp.open) ad managers: a load answers on the
// main thread from its slot id (an empty one is error 40001), the price is the system property
// "ubix.ecpm" (default 0), the plain view that shows an ad (a click on it is the ad's click), and
// the bid notices, which are logged (tag "UBiX").
package com.ubix.ssp.open;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class StandInManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected String slotId;
    private boolean loaded;
    protected View view;

    protected abstract void onLoaded();

    protected abstract void onFailed(AdError error);

    public void loadAd() {
        MAIN.post(() -> {
            loaded = slotId != null && !slotId.isEmpty();
            if (loaded) onLoaded();
            else onFailed(new AdError(40001, "slot id is empty"));
        });
    }

    public boolean isValid() { return loaded; }

    public long getPrice() { return Long.getLong("ubix.ecpm", 0L); }

    public void winNotice(int secondPrice) { Log.i("UBiX", "win " + slotId + " secondPrice=" + secondPrice); }

    public void lossNotice(UBiXAdLossInfo info) { Log.i("UBiX", "loss " + slotId + " " + info); }

    public void destroy() {
        loaded = false;
        remove();
    }

    protected View makeView(Context context, String text, Runnable onClick) {
        TextView v = new TextView(context);
        v.setText(text + " " + slotId);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
        v.setOnClickListener(x -> onClick.run());
        view = v;
        return v;
    }

    protected void remove() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    protected static void post(Runnable r) { MAIN.post(r); }
}
