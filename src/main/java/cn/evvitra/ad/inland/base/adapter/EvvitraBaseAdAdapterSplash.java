package cn.evvitra.ad.inland.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

/** The base of an adapter's loader for a splash ad. */
public abstract class EvvitraBaseAdAdapterSplash extends EvvitraBaseAdAdapterFormat {
    public EvvitraBaseAdAdapterSplash(Context context, EvvitraAdapterADConfig config, EvvitraBiddingLoadListener listener) {
        super(context, config, listener);
    }

    public abstract void showAd(Context context, ViewGroup viewGroup);
}
