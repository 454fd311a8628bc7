package cn.evvitra.ad.inland.base.adapter;

import android.app.Activity;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

/** The base of an adapter's loader for an interstitial. */
public abstract class EvvitraBaseAdAdapterInterstitial extends EvvitraBaseAdAdapterFormat {
    public EvvitraBaseAdAdapterInterstitial(Activity context, EvvitraAdapterADConfig config, EvvitraBiddingLoadListener listener) {
        super(context, config, listener);
    }

    public abstract void showAd(Activity activity);
}
