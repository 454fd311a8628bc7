package cn.evvitra.ad.inland.base.adapter;

import android.content.Context;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

/** The base of an adapter's loader for a self-render native ad. */
public abstract class EvvitraBaseAdAdapterNative extends EvvitraBaseAdAdapterFormat {
    public EvvitraBaseAdAdapterNative(Context context, EvvitraAdapterADConfig config, EvvitraBiddingLoadListener listener) {
        super(context, config, listener);
    }
}
