package cn.evvitra.ad.inland.core.draw;

import android.app.Activity;
import android.view.View;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener;
import cn.evvitra.ad.inland.core.EvvitraAdBase;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.mediation.EvvitraMediation;

/**
 * A draw (full-screen video feed) ad of the mediation: once its bid is won, the rendered view goes
 * to the listener; its video events go to the video listener.
 */
public class EvvitraDrawAd extends EvvitraAdBase<EvvitraDrawListener> {
    private EvvitraNativesAdVideoListener videoListener;

    public EvvitraDrawAd(Activity activity, EvvitraSlotConfig config) {
        super(activity, config);
    }

    public void setEvvitraDrawListener(EvvitraDrawListener listener) {
        this.listener = listener;
    }

    public void setAdVideoListener(EvvitraNativesAdVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public EvvitraNativesAdVideoListener getAdVideoListener() {
        return videoListener;
    }

    @Override
    protected String format() {
        return EvvitraMediation.DRAW;
    }

    @Override
    protected void bindWinner(BaseAdAdapter adapter) {
        adapter.setEvvitraBiddingActionListener(new Actions() {
            @Override
            public void onAdRenderSuccess(View view) {
                if (listener != null) listener.onAdRenderSuccess(view);
            }
        });
    }
}
