package cn.evvitra.ad.inland.core.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.core.EvvitraAdBase;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.mediation.EvvitraMediation;

/** A splash ad of the mediation: load, tell the bid result, show in a container. */
public class EvvitraSplashAd extends EvvitraAdBase<EvvitraSplashListener> {
    public EvvitraSplashAd(Context context, EvvitraSlotConfig config) {
        super(context, config);
    }

    public void setEvvitraSplashListener(EvvitraSplashListener listener) {
        this.listener = listener;
    }

    public void showAd(Context showContext, ViewGroup container) {
        if (canShow()) winner.showSplashAD(showContext == null ? context : showContext, container);
    }

    @Override
    protected String format() {
        return EvvitraMediation.SPLASH;
    }

    @Override
    protected void bindWinner(BaseAdAdapter adapter) {
        adapter.setEvvitraBiddingActionListener(new Actions() {
            @Override
            public void onAdRenderSuccess(View view) {
                if (listener != null) listener.onAdRenderSuccess();
            }

            @Override
            public void onAdClose() {
                if (listener != null) listener.onAdClose();
            }
        });
    }
}
