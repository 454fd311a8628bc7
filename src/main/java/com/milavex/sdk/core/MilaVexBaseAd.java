package com.milavex.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavex.sdk.MilaVexSdk;
import com.milavex.sdk.api.AdError;
import com.milavex.sdk.api.AdRequest;
import com.milavex.sdk.core.net.MilaVexAdService;

import java.util.List;
import java.util.Map;

/**
 * What the ads share: the request to the ad server (answered on the main thread), the bid price,
 * the win and loss notices, and the plain ad view (title, description, call-to-action, corner
 * control).
 */
public abstract class MilaVexBaseAd {
    public static final int ERROR_NOT_INIT = 1000;
    protected final AdRequest request;
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected MilaVexAdData data;
    protected View adView;
    protected boolean shown;
    protected boolean destroyed;

    protected MilaVexBaseAd(AdRequest request) {
        this.request = request;
    }

    protected interface Loaded {
        void onAds(List<MilaVexAdData> ads);
    }

    protected interface Failed {
        void onError(AdError error);
    }

    protected void request(String format, Failed failed, Loaded loaded) {
        if (!MilaVexSdk.getInstance().isInit()) {
            main.post(() -> failed.onError(new AdError(ERROR_NOT_INIT, "sdk not initialized")));
            return;
        }
        MilaVexAdService.request(MilaVexSdk.getInstance().getAppId(), request, format, new MilaVexAdService.Callback() {
            @Override
            public void onAds(List<MilaVexAdData> ads) {
                main.post(() -> {
                    if (destroyed) return;
                    data = ads.get(0);
                    loaded.onAds(ads);
                });
            }

            @Override
            public void onError(int code, String message) {
                main.post(() -> failed.onError(new AdError(code, message)));
            }
        });
    }

    public int getBidPrice() {
        return data == null ? 0 : data.price;
    }

    public boolean isReady() {
        return data != null && !shown && !destroyed;
    }

    public void sendWinNotification(Map<String, Object> params) {
        if (data != null) MilaVexAdService.notice(data.adId, "win", params);
    }

    public void sendLossNotification(Map<String, Object> params) {
        if (data != null) MilaVexAdService.notice(data.adId, "loss", params);
    }

    public void destroyAd() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
        removeView();
    }

    protected void removeView() {
        if (adView != null && adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
    }

    protected View buildView(Context context, MilaVexAdData ad, String corner, Runnable onClick, Runnable onCorner) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(0x1f, 0x4d, 0x2b));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.addView(text(context, ad.title, 20));
        column.addView(text(context, ad.description, 14));
        Button cta = new Button(context);
        cta.setText("立即查看");
        cta.setOnClickListener(v -> onClick.run());
        column.addView(cta);
        root.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(v -> onClick.run());
        if (corner != null) {
            TextView c = text(context, corner, 14);
            c.setBackgroundColor(Color.DKGRAY);
            c.setOnClickListener(v -> onCorner.run());
            root.addView(c, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return root;
    }

    protected void showOver(Activity activity, View view) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private static TextView text(Context context, String s, int sp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(Color.WHITE);
        t.setTextSize(sp);
        t.setPadding(16, 16, 16, 16);
        return t;
    }
}
