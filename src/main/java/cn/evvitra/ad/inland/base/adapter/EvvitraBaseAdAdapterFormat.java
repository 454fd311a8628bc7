package cn.evvitra.ad.inland.base.adapter;

import android.content.Context;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionRewardListener;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.bid.EvvitraNativeActionListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;

/**
 * What an adapter's per-format loader shares: the network slot id, the price it loaded at, its
 * config and listeners.
 */
public abstract class EvvitraBaseAdAdapterFormat {
    protected final Context context;
    protected final EvvitraAdapterADConfig evvitraAdapterADConfig;
    protected final String slotID;
    protected int price = -1;
    protected EvvitraBiddingLoadListener evvitraBiddingListener;
    protected EvvitraBiddingActionListener evvitraBiddingActionListener;
    protected EvvitraBiddingActionRewardListener evvitraBiddingActionRewardListener;
    protected EvvitraNativeActionListener evvitraNativeActionListener;

    protected EvvitraBaseAdAdapterFormat(Context context, EvvitraAdapterADConfig config, EvvitraBiddingLoadListener listener) {
        this.context = context;
        this.evvitraAdapterADConfig = config;
        this.slotID = config == null ? null : config.getSlotID();
        this.evvitraBiddingListener = listener;
    }

    public void setEvvitraBiddingActionListener(EvvitraBiddingActionListener listener) {
        this.evvitraBiddingActionListener = listener;
    }

    public void setEvvitraBiddingActionRewardListener(EvvitraBiddingActionRewardListener listener) {
        this.evvitraBiddingActionRewardListener = listener;
    }

    public void setEvvitraNativeActionListener(EvvitraNativeActionListener listener) {
        this.evvitraNativeActionListener = listener;
    }

    /** Starts the load; subclasses call the network after this. */
    public void loadAd() {
        price = -1;
    }

    /** Renders the ad once it won; subclasses report the result. */
    public void renderAD() {
    }

    public abstract int getPrice();

    /** The ad lost its bid; nothing to do unless the network takes loss notices. */
    public void notifyFailPrice(EvvitraLossBiddingReason reason) {
    }

    public abstract void destroy();

    public abstract EvvitraReportMaterialBean handleReportMaterialBean();

    public abstract boolean isAdValid();
}
