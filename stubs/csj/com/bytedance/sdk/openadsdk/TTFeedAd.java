/*
 * Stand-in for GroMore's feed ad: express when its slot gave an express size. render answers on
 * the main thread with a plain view; once attached to a window it fires shown; a click on it is a
 * click.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd {
    private final View view;
    private final MediationNativeManager mediationManager;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTFeedAd(Context context, AdSlot slot) {
        mediationManager = new MediationNativeManager(slot.isExpressAd());
        view = StandInView.of(context, "信息流 " + slot.getCodeId(),
                v -> { if (renderListener != null) renderListener.onAdClick(); },
                () -> { if (renderListener != null) renderListener.onAdShow(); });
    }

    public MediationNativeManager getMediationManager() { return mediationManager; }

    public void setExpressRenderListener(MediationExpressRenderListener listener) { renderListener = listener; }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { dislikeCallback = callback; }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (renderListener != null) renderListener.onRenderSuccess(view, -1, -2, mediationManager.isExpress());
        });
    }

    public View getAdView() { return view; }

    public void destroy() {}
}
