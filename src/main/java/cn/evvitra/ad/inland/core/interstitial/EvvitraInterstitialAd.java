package cn.evvitra.ad.inland.core.interstitial;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.core.EvvitraAdBase;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.mediation.EvvitraMediation;

/** An interstitial of the mediation: load, tell the bid result, show over an activity. */
public class EvvitraInterstitialAd extends EvvitraAdBase<EvvitraInterstitialListener> {
    public EvvitraInterstitialAd(Context context, EvvitraSlotConfig config) {
        super(context, config);
    }

    public void setEvvitraInterstitialListener(EvvitraInterstitialListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (canShow()) winner.showInterstitialAD(activity);
    }

    @Override
    protected String format() {
        return EvvitraMediation.INTERSTITIAL;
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
