package cn.evvitra.ad.inland.core.feed;

import android.content.Context;
import android.view.View;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.core.EvvitraAdBase;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.mediation.EvvitraMediation;

/** A feed (express) ad of the mediation: once its bid is won, the rendered view goes to the listener. */
public class EvvitraFeedAd extends EvvitraAdBase<EvvitraFeedListener> {
    public EvvitraFeedAd(Context context, EvvitraSlotConfig config) {
        super(context, config);
    }

    public void setEvvitraFeedListener(EvvitraFeedListener listener) {
        this.listener = listener;
    }

    @Override
    protected String format() {
        return EvvitraMediation.FEED;
    }

    @Override
    protected void bindWinner(BaseAdAdapter adapter) {
        adapter.setEvvitraBiddingActionListener(new Actions() {
            @Override
            public void onAdRenderSuccess(View view) {
                if (listener != null) listener.onAdRenderSuccess(view);
            }

            @Override
            public void onAdClose() {
                if (listener != null) listener.onAdClose();
            }
        });
    }
}
