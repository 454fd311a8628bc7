package com.ja.adx.lorvero.biz.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.ja.adx.lorvero.ad.listener.LorveRoAdListener;
import com.ja.adx.lorvero.biz.net.LorveRoAdServer;
import com.ja.adx.lorvero.biz.web.LorveRoWebActivity;

/**
 * What a loaded ad offers: its price, validity, win notice, and the plain ad view (title,
 * description, call-to-action, corner control) whose click opens the landing page.
 */
public abstract class LorveRoAdInfoBase<I extends LorveRoAdInfoBase<I, L>, L extends LorveRoAdListener<I>> {
    protected final LorveRoAdData data;
    protected final L listener;
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected View adView;
    protected boolean exposed;
    protected boolean released;

    protected LorveRoAdInfoBase(LorveRoAdData data, L listener) {
        this.data = data;
        this.listener = listener;
    }

    public int getBidPrice() {
        return data.bidPrice;
    }

    /** True once the ad's valid time since receipt has passed. */
    public boolean isOvertime() {
        return System.currentTimeMillis() - data.receivedAt > data.validMs;
    }

    public void sendWinNotice(int price) {
        LorveRoAdServer.notice(data.adId, "win", price);
    }

    public void release() {
        released = true;
        main.removeCallbacksAndMessages(null);
        if (adView != null && adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        adView = null;
    }

    /** Exposure: told once, when the view is first attached. */
    protected void onExpose() {
        if (listener != null) listener.onAdExpose(self());
    }

    protected void onClick() {
        if (listener != null) listener.onAdClick(self());
    }

    /** The corner control (close or skip): by default it closes the ad. */
    protected void onCorner() {
        removeView();
        if (listener != null) listener.onAdClose(self());
    }

    @SuppressWarnings("unchecked")
    private I self() {
        return (I) this;
    }

    protected void openLanding(Context context) {
        if (data.landingUrl == null || data.landingUrl.isEmpty()) return;
        Intent intent = new Intent(context, LorveRoWebActivity.class);
        intent.putExtra(LorveRoWebActivity.EXTRA_URL, data.landingUrl);
        intent.putExtra(LorveRoWebActivity.EXTRA_TITLE, data.title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    protected View buildView(Context context, String corner) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(0x4a, 0x1f, 0x5c));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.addView(text(context, data.title, 20));
        column.addView(text(context, data.desc, 14));
        Button cta = new Button(context);
        cta.setText("查看详情");
        cta.setOnClickListener(v -> click(v.getContext()));
        column.addView(cta);
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));
        root.setOnClickListener(v -> click(v.getContext()));
        if (corner != null) {
            TextView c = text(context, corner, 14);
            c.setBackgroundColor(Color.DKGRAY);
            c.setOnClickListener(v -> onCorner());
            root.addView(c, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (exposed || released) return;
                exposed = true;
                onExpose();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        adView = root;
        return root;
    }

    protected void click(Context context) {
        onClick();
        openLanding(context);
    }

    protected void removeView() {
        if (adView != null && adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
    }

    protected void showOver(Activity activity, View view) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(-1, -1));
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
