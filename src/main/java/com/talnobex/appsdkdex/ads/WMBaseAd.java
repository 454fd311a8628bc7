package com.talnobex.appsdkdex.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnobex.appsdkdex.WMAdSdk;
import com.talnobex.common.Ilistener.XAdInterstitialListener;
import cj.mobile.wm.common.bean.WMAdSlot;
import com.talnobex.common.utils.ReportUtils;
import com.talnobex.common.utils.ThreadUtils;
import com.talnobex.server.WmServer;

import org.json.JSONObject;

/**
 * What every WM ad shares: the request to the ad server, its price, readiness, the bidding
 * notices, destroy, and the plain card view (title, text, close button) that its formats show.
 */
public class WMBaseAd {
    public WMAdSlot adSlot;
    public final String format;
    public XAdInterstitialListener adListener;
    public WmServer.Ad ad;
    public boolean isShown;
    public boolean isDestroyed;
    public FrameLayout adView;
    public TextView closeButton;

    public WMBaseAd(WMAdSlot adSlot, String format) {
        this.adSlot = adSlot;
        this.format = format;
    }

    /** Asks the server; the answer comes on the main thread as onAdRequest or onNoAd. */
    public void request(Runnable onLoaded) {
        if (adSlot == null || adListener == null) return;
        if (!WMAdSdk.isInitSuccess) {
            adListener.onNoAd("sdk not init");
            return;
        }
        ThreadUtils.mMainHandler.post(() -> {
            ad = WmServer.bid(adSlot.getSlotId(), format);
            if (ad == null) {
                ReportUtils.exReport(WMAdSdk.appContext, adSlot.getSlotId(), 200022, "no ad", format + " slot id is empty");
                adListener.onNoAd("slot id is empty");
                return;
            }
            adListener.onAdRequest();
            onLoaded.run();
            adListener.onAdDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ad != null && !isShown && !isDestroyed;
    }

    public int getECPM() {
        return ad == null ? 0 : ad.ecpm;
    }

    public String getRequestId() {
        return ad == null ? null : ad.requestId;
    }

    public void sendWinNotificationWithInfo(Bundle info) {
        notice("win");
    }

    public void sendLossNotificationWithInfo(Bundle info) {
        notice("loss");
    }

    private void notice(String result) {
        if (ad == null) return;
        try {
            WmServer.report(new JSONObject().put("requestId", ad.requestId).put("bid", result).put("ecpm", ad.ecpm));
        } catch (Exception ignored) {
        }
    }

    public void destroy() {
        isDestroyed = true;
        removeView();
    }

    /** The card: the ad's title and text, which click through, and a close button. */
    public FrameLayout buildView(Context activity, Runnable onClose) {
        FrameLayout root = new FrameLayout(activity);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.rgb(224, 242, 255));
        card.setPadding(24, 24, 24, 24);
        TextView title = new TextView(activity);
        title.setText(ad.title);
        title.setTextColor(Color.BLACK);
        TextView desc = new TextView(activity);
        desc.setText(ad.desc);
        desc.setTextColor(Color.DKGRAY);
        card.addView(title);
        card.addView(desc);
        card.setOnClickListener(v -> adListener.onClick());
        root.addView(card, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        closeButton = new TextView(activity);
        closeButton.setText("×");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setBackgroundColor(Color.rgb(90, 90, 90));
        closeButton.setPadding(16, 8, 16, 8);
        closeButton.setOnClickListener(v -> onClose.run());
        root.addView(closeButton, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        adView = root;
        return root;
    }

    /** Shows the card over the whole activity, then reports the exposure. */
    public boolean showFullScreen(Activity activity, Runnable onClose) {
        if (!isReady() || activity == null) {
            if (adListener != null) adListener.onExposureFailed(isReady() ? "activity is null" : "ad not ready");
            return false;
        }
        isShown = true;
        FrameLayout view = buildView(activity, onClose);
        view.setBackgroundColor(Color.argb(160, 0, 0, 0));
        view.setClickable(true);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new ViewGroup.LayoutParams(-1, -1));
        adListener.onExposure();
        return true;
    }

    public void removeView() {
        if (adView != null && adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        adView = null;
    }
}
