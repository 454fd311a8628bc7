/*
 * Publisher-facing handle that the load callback receives. It starts rendering by attaching a
 * RenderListener to the outer ad's feed ad and stores the publisher listeners on that outer ad.
 * Bidding and release events go to the outer ad's reporting hooks, and destroy drops the listeners
 * and the feed ad. All shared state lives on the outer ad, so startRender only succeeds after a
 * load has filled feedAd.
 */
package com.bririvan.sdk.banner;

import android.content.Context;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.template.TemplateAdImpl;

public class TemplateAdapter extends TemplateAdImpl {
    public final TemplateFeedAd outer;
    public final Context context;

    public TemplateAdapter(TemplateFeedAd outer, Context context) {
        super();
        this.outer = outer;
        this.context = context;
    }

    @Override
    public void startRender() {
        // The render start is reported before the null check, so a failed attempt still records a
        // start followed by a failure.
        TemplateFeedAd.notifyRenderStart(outer);
        if (null == outer.feedAd) {
            outer.renderFailure("\u4fe1\u606f\u6d41\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a,\u6e32\u67d3\u5931\u8d25");
            return;
        }
        AdLogger.info("");
        // The listener is set before render() is called, so render results are delivered to
        // RenderListener.
        outer.feedAd.setExpressRenderListener(new RenderListener(this));
        outer.feedAd.render();
    }

    @Override
    public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
        this.outer.adListener = listener;
    }

    @Override
    public void setDislikeAdListener(DMTemplateAd.DislikeAdListener dislikeListener) {
        this.outer.dislikeListener = dislikeListener;
    }

    @Override
    public void biddingSuccess(long realPrice) {
        TemplateFeedAd.notifyBiddingSuccess(outer);
    }

    @Override
    public void biddingFailed(long realPrice, DMAdBiddingCode code) {
        TemplateFeedAd.notifyBiddingFailed(outer);
    }

    @Override
    public void onBiddingResult(long realPrice, DMAdBiddingCode code) {
        TemplateFeedAd.notifyBiddingFailed(outer);
    }

    @Override
    public void release() {
        TemplateFeedAd.notifyBiddingCached(outer);
    }

    @Override
    public void destroy() {
        // Clearing the callback and listeners means later SDK callbacks skip the publisher,
        // because each publisher call is null-checked.
        outer.callback = null;
        outer.adListener = null;
        outer.dislikeListener = null;
        if (null != outer.feedAd) {
            outer.feedAd.destroy();
            // Nulling the field makes a second destroy call skip the feed ad.
            outer.feedAd = null;
        }
    }
}
