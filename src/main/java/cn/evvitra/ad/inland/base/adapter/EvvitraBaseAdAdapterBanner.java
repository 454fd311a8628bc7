package cn.evvitra.ad.inland.base.adapter;

import android.app.Activity;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

/** The base of an adapter's loader for a banner. */
public abstract class EvvitraBaseAdAdapterBanner extends EvvitraBaseAdAdapterFormat {
    public EvvitraBaseAdAdapterBanner(Activity context, EvvitraAdapterADConfig config, EvvitraBiddingLoadListener listener) {
        super(context, config, listener);
    }
}
