package cn.evvitra.ad.inland.base.adapter;

import android.content.Context;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

/** The base of an adapter's loader for feed (express) ads, laid out to the config's size in px. */
public abstract class EvvitraBaseAdAdapterFeed extends EvvitraBaseAdAdapterFormat {
    protected final float widthPx;
    protected final float heightPx;

    public EvvitraBaseAdAdapterFeed(Context context, EvvitraAdapterADConfig config, EvvitraBiddingLoadListener listener) {
        super(context, config, listener);
        this.widthPx = config == null ? 0 : config.getWidth();
        this.heightPx = config == null ? 0 : config.getHeight();
    }
}
