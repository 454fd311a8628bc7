// Stand-in part shared by the Magic ad SDK's (com.teltalor.magic.mgc) ads: a load answers on the
// main thread from its input (an empty code id is error "1001"), the price is the system property
// "magic.ecpm" (default 0), the loaded data never times out here, a show puts a plain view into the
// container given or over the activity, and loss notices are logged (tag "Magic").
package com.teltalor.magic.mgc.manage;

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

public abstract class MagicAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final Context context;
    protected final String codeId;
    protected final int width;
    protected final int height;
    protected final Map<String, String> extra;
    private boolean loaded;
    private View view;

    protected MagicAd(Context context, String codeId, int width, int height, Map<String, String> extra) {
        this.context = context;
        this.codeId = codeId;
        this.width = width;
        this.height = height;
        this.extra = extra;
    }

    /** Answers the load: null for a loaded ad, else its error. */
    protected void answer(java.util.function.Consumer<MagicAdError> then) {
        MAIN.post(() -> {
            loaded = codeId != null && !codeId.isEmpty();
            then.accept(loaded ? null : new MagicAdError("1001", "codeId is empty"));
        });
    }

    public boolean isDataTimeout() { return false; }

    public int getBidPrice() { return Integer.getInteger("magic.ecpm", 0); }

    public void lossTracker(int winPrice, String reason) { Log.i("Magic", "loss " + codeId + " winPrice=" + winPrice + " reason=" + reason); }

    public void destroy() {
        loaded = false;
        hide();
    }

    protected boolean loaded() { return loaded; }

    /** Puts the ad's plain view into the container, or over the activity without one. */
    protected boolean put(Activity activity, ViewGroup container, String text, Runnable onClick) {
        ViewGroup parent = container != null ? container : activity == null ? null : activity.findViewById(android.R.id.content);
        if (!loaded || parent == null) return false;
        TextView v = new TextView(parent.getContext());
        v.setText(text + " " + codeId);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0x6a, 0x1b, 0x9a));
        v.setOnClickListener(x -> onClick.run());
        parent.addView(v, new FrameLayout.LayoutParams(-1, -1));
        view = v;
        return true;
    }

    protected void hide() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    protected static void post(Runnable r) { MAIN.post(r); }
}
