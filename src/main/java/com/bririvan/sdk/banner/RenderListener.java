/*
 * Handles the feed ad's express render results. On success it wires up the dislike dialog, hands
 * the rendered view to the adapter, marks the adapter ready and notifies the publisher. Failures,
 * clicks and exposures go to the publisher listener and are reported through the outer ad's static
 * hooks.
 */
package com.bririvan.sdk.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bririvan.sdk.util.AdLogger;

public class RenderListener implements MediationExpressRenderListener {
    public final TemplateAdapter templateAdapter;

    public RenderListener(TemplateAdapter templateAdapter) {
        this.templateAdapter = templateAdapter;
    }


    @Override
    public void onRenderSuccess(View mView, float width, float height, boolean isExpress) {
        // All three objects are used below, so a missing one ends as a render failure instead of a
        // null dereference.
        if (null == templateAdapter.outer.feedAd || null == templateAdapter.outer.adapter || null == templateAdapter.outer.adListener) {
            templateAdapter.outer.renderFailure("\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a,\u6e32\u67d3\u5931\u8d25");
            return;
        }
        // The view is taken from the feed ad itself, not from the mView argument of this callback.
        View adView = templateAdapter.outer.feedAd.getAdView();
        if (null == adView) {
            templateAdapter.outer.renderFailure("");
            return;
        }
        // The dislike dialog needs an Activity, so with any other kind of context it is skipped
        // and only logged.
        if (null != templateAdapter.context && templateAdapter.context instanceof Activity) {
            templateAdapter.outer.feedAd.setDislikeCallback((Activity) templateAdapter.context, new DislikeListener(RenderListener.this));
        } else {
            AdLogger.error("");
        }
        templateAdapter.outer.adapter.setTemplateView(adView);
        // The adapter is marked ready only after the view is attached, and before the publisher
        // hears of the success.
        templateAdapter.outer.adapter.setReady(true);
        templateAdapter.outer.adListener.onRenderSuccess();
        TemplateFeedAd.notifyRenderSucceeded(templateAdapter.outer);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        templateAdapter.outer.renderFailure("" + code + " ,msg = " + msg);
    }

    @Override
    public void onAdClick() {
        if (null != templateAdapter.outer.adListener) {
            templateAdapter.outer.adListener.onAdClick();
        }
        TemplateFeedAd.notifyAdClicked(templateAdapter.outer);
    }

    @Override
    public void onAdShow() {
        if (null != templateAdapter.outer.adListener) {
            templateAdapter.outer.adListener.onAdShow();
        }
        TemplateFeedAd.notifyAdShown(templateAdapter.outer);
    }
}
