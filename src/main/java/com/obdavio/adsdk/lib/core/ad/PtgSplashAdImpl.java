package com.obdavio.adsdk.lib.core.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.obdavio.AdItem;
import com.obdavio.adsdk.lib.constants.PtgErrorCode;
import com.obdavio.adsdk.lib.core.model.AdErrorImpl;
import com.obdavio.adsdk.lib.interf.PtgSplashAd;

/** A splash ad: shown in the given container for the ad's display time, with a skip button. */
final class PtgSplashAdImpl extends BasePtgAd implements PtgSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;

    PtgSplashAdImpl(AdItem item) {
        super(item);
    }

    @Override
    public boolean isReady() {
        return ready();
    }

    @Override
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAd(ViewGroup container) {
        if (!ready() || container == null) {
            if (listener != null) listener.onRenderError(new AdErrorImpl(PtgErrorCode.NOT_READY, PtgErrorCode.NOT_READY_ERROR(), null));
            return;
        }
        shown = true;
        container.addView(buildView(container.getContext(), "跳过",
                () -> {
                    if (listener != null) listener.onAdClicked();
                },
                () -> {
                    AdInteractionListener l = listener;
                    destroy();
                    if (l != null) l.onAdSkip();
                }), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onRenderSuccess();
            listener.onAdShow();
        }
        handler.postDelayed(() -> {
            AdInteractionListener l = listener;
            destroy();
            if (l != null) l.onAdTimeOver();
        }, item.displayDuration);
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        super.destroy();
    }
}
