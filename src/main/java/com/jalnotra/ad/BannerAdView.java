package com.jalnotra.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnotra.interfaces.AdEventListener;

/**
 * A banner position: the layout the app adds, filled with the ad of the current request, asked
 * again every refresh period until the app stops it.
 */
public class BannerAdView extends AdHelper {
    private final FrameLayout bannerLayout;
    private int refreshSeconds;
    private boolean showCloseBtn;
    private boolean stopped;
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (!stopped)
                requestAd();
        }
    };

    public BannerAdView(Context context, String appId, String posId, int bannerSize, int refreshSeconds) {
        super(context, appId, posId, ADTYPE_BANNER);
        this.refreshSeconds = refreshSeconds;
        this.bannerLayout = new FrameLayout(context);
        this.nativeWidth = bannerSize;
        requestAd();
    }

    public ViewGroup getBannerLayout() {
        return bannerLayout;
    }

    public void setOnAdViewListener(AdEventListener listener) {
        setOnAdListener(listener);
    }

    /** Refresh period in seconds; 0 turns refreshing off. */
    public void setReFreshTime(int seconds) {
        this.refreshSeconds = seconds;
    }

    public void setShowCloseBtn(boolean show) {
        this.showCloseBtn = show;
    }

    public void stopRequest() {
        stopped = true;
        handler.removeCallbacks(refreshTask);
    }

    @Override
    protected void onAdViewReceived() {
        View view = adapter == null ? null : adapter.getAdView();
        bannerLayout.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup)
                ((ViewGroup) view.getParent()).removeView(view);
            bannerLayout.addView(view);
        }
        if (showCloseBtn) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.parseColor("#80000000"));
            close.setGravity(Gravity.CENTER);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopRequest();
                    bannerLayout.removeAllViews();
                    onCloseBtnClicked();
                }
            });
            bannerLayout.addView(close, new FrameLayout.LayoutParams(60, 60, Gravity.TOP | Gravity.END));
        }
        scheduleRefresh();
    }

    @Override
    protected void notifyFailed(String error) {
        super.notifyFailed(error);
        scheduleRefresh();
    }

    private void scheduleRefresh() {
        handler.removeCallbacks(refreshTask);
        if (!stopped && refreshSeconds > 0)
            handler.postDelayed(refreshTask, refreshSeconds * 1000L);
    }
}
