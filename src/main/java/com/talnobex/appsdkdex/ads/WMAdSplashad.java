package com.talnobex.appsdkdex.ads;

import android.view.ViewGroup;

import com.talnobex.common.Ilistener.XAdInterstitialListener;
import com.talnobex.common.Ilistener.XAdSplashListener;
import cj.mobile.wm.common.bean.WMAdSlot;
import com.talnobex.common.utils.ThreadUtils;

/**
 * A splash ad: load asks for the slot; show puts the card into the container and counts down
 * (the slot's countDownDuration, 5 s when unset); the end of the countdown or the skip button
 * dismisses it.
 */
public class WMAdSplashad extends WMBaseAd {
    public XAdSplashListener splashListener;
    public int remaining;
    private final Runnable tick = this::tick;

    public WMAdSplashad() {
        super(null, "splash");
    }

    public void load(WMAdSlot wmAdSlot, XAdSplashListener listener) {
        adSlot = wmAdSlot;
        splashListener = listener;
        if (listener == null) return;
        adListener = new XAdInterstitialListener() {
            public void onAdRequest() { listener.onAdRequest(); }
            public void onNoAd(String error) { listener.onNoAd(error); }
            public void onAdDownloadSuccess() { listener.onAdDownloadSuccess(); }
            public void onAdDownloadFail(String error) { listener.onAdDownloadFail(error); }
            public void onExposure() { listener.onExposure(); }
            public void onExposureFailed(String error) { listener.onExposureFailed(error); }
            public void onClick() { listener.onClick(); }
            public void onAdClose() { listener.onAdDismissed(); }
        };
        if (wmAdSlot == null) {
            listener.onNoAd("adSlot is null");
            return;
        }
        request(() -> { });
    }

    public void show(ViewGroup adContainer) {
        if (!isReady() || adContainer == null) {
            if (adListener != null) adListener.onExposureFailed(isReady() ? "container is null" : "ad not ready");
            return;
        }
        isShown = true;
        adContainer.addView(buildView(adContainer.getContext(), this::dismiss), new ViewGroup.LayoutParams(-1, -1));
        adListener.onExposure();
        remaining = adSlot.getCountDownDuration() > 0 ? adSlot.getCountDownDuration() : 5;
        closeButton.setText(remaining + "s");
        ThreadUtils.mMainHandler.postDelayed(tick, 1000);
    }

    private void tick() {
        if (adView == null) return;
        remaining--;
        closeButton.setText(remaining + "s");
        if (remaining <= 0) dismiss();
        else ThreadUtils.mMainHandler.postDelayed(tick, 1000);
    }

    private void dismiss() {
        if (adView == null) return;
        ThreadUtils.mMainHandler.removeCallbacks(tick);
        removeView();
        adListener.onAdClose();
    }
}
