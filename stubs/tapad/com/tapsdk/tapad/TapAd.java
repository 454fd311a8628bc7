// Stand-in part shared by TapTap's ads (com.tapsdk.tapad): the price (system property "tapad.ecpm",
// default 0), validity until disposed, and the plain view that shows an ad (a click on it is the
// ad's click, and opens the ad's landing page in the SDK's BrowserActivity).
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tapsdk.tapad.internal.ui.views.web.BrowserActivity;
import com.tapsdk.tapad.model.entities.AdInfo;

public abstract class TapAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final Context context;
    protected final AdRequest request;
    private boolean disposed;
    protected View view;

    TapAd(Context context, AdRequest request) {
        this.context = context;
        this.request = request;
    }

    public long getPrice() { return Long.getLong("tapad.ecpm", 0L); }

    public boolean isValid() { return !disposed; }

    public void dispose() {
        disposed = true;
        remove();
    }

    protected View makeView(Context context, String text, Runnable onClick) {
        TextView v = new TextView(context);
        v.setText(text + " " + request.spaceId);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0x00, 0x96, 0x88));
        v.setOnClickListener(x -> {
            onClick.run();
            openBrowser(v.getContext());
        });
        view = v;
        return v;
    }

    private void openBrowser(Context context) {
        Intent intent = new Intent(context, BrowserActivity.class).putExtra(BrowserActivity.EXTRA_AD_INFO,
                new AdInfo(request.spaceId, "tapad://landing/" + request.spaceId, false, AdInfo.Interaction.LANDING_PAGE));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    protected void remove() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    protected static void post(Runnable r) { MAIN.post(r); }
}
