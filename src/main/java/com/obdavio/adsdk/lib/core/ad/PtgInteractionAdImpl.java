package com.obdavio.adsdk.lib.core.ad;

import android.app.Activity;

import com.obdavio.AdItem;
import com.obdavio.adsdk.lib.constants.PtgErrorCode;
import com.obdavio.adsdk.lib.core.model.AdErrorImpl;
import com.obdavio.adsdk.lib.interf.PtgInteractionAd;

/** An interstitial: shown over the activity until its close button is clicked. */
final class PtgInteractionAdImpl extends BasePtgAd implements PtgInteractionAd {
    private AdInteractionListener listener;

    PtgInteractionAdImpl(AdItem item) {
        super(item);
    }

    @Override
    public boolean isReady() {
        return ready();
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showInteractionAd(Activity activity) {
        if (!ready() || activity == null || activity.isFinishing()) {
            if (listener != null) listener.onRenderError(new AdErrorImpl(PtgErrorCode.NOT_READY, PtgErrorCode.NOT_READY_ERROR(), null));
            return;
        }
        shown = true;
        showOver(activity, buildView(activity, "关闭",
                () -> {
                    if (listener != null) listener.onAdClicked();
                },
                () -> {
                    AdInteractionListener l = listener;
                    destroy();
                    if (l != null) l.onAdDismiss();
                }));
        if (listener != null) listener.onAdShow();
    }
}
