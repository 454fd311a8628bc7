package com.obdavio.adsdk.lib.core.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavio.AdItem;
import com.obdavio.adsdk.lib.core.net.PtgAdServer;
import com.obdavio.adsdk.lib.interf.AdvertData;
import com.obdavio.adsdk.lib.model.AdBidLossReason;

/**
 * What the loaded ads share: price, expiry, bidding notices, and the plain ad view (title,
 * description, call-to-action, and a close or skip control when the format has one).
 */
abstract class BasePtgAd {
    final AdItem item;
    View adView;
    boolean shown;
    boolean destroyed;

    BasePtgAd(AdItem item) {
        this.item = item;
    }

    public long getEcpm() {
        return item.getPrice();
    }

    boolean ready() {
        return !shown && !destroyed && !item.isExpired(System.currentTimeMillis());
    }

    public void notifyBidWin(int winPrice, int secondPrice) {
        PtgAdServer.notice(item.adId, "win", winPrice, secondPrice, null);
    }

    public void notifyBidLoss(AdBidLossReason reason) {
        if (reason == null) return;
        PtgAdServer.notice(item.adId, "loss", reason.getWinPrice(), 0, reason.getLossCode() + "/" + reason.getWinAdnId());
    }

    public AdvertData getAdvertData() {
        return new AdvertData(item);
    }

    public void destroy() {
        destroyed = true;
        if (adView != null && adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        adView = null;
    }

    /** The ad view; clicks on it or its button call onClick, the corner control calls onCorner. */
    View buildView(Context context, String corner, Runnable onClick, Runnable onCorner) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(0x5a, 0x2d, 0x0c));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.addView(text(context, item.title, 20));
        column.addView(text(context, item.description, 14));
        Button cta = new Button(context);
        cta.setText(item.adConfig != null && item.adConfig.buttonText != null && !item.adConfig.buttonText.isEmpty()
                ? item.adConfig.buttonText : "查看详情");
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
        adView = root;
        return root;
    }

    void showOver(Activity activity, View view) {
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
