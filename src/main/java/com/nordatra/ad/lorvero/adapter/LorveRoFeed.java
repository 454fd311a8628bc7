/*
 * Adapts a native express feed ad from the lorvero SDK to the Evvitra bidding adapter contract.
 * The constructor creates a NativeExpressAd and registers a listener. loadAd then requests the
 * slot, and the listener's onAdReceive keeps the first returned ad, reads its bid price into the
 * inherited price field, records that price in a report bean and reports load success with it.
 * renderAD later sends the win notice with the same price, renders the ad's view and hands it to
 * the action listener, while exposure, click, close and render-failure events are forwarded to
 * that listener. nativeExpressAdInfo is the state shared by getPrice, renderAD,
 * handleReportMaterialBean and isAdValid, and destroy releases the loader and clears that state.
 */
package com.nordatra.ad.lorvero.adapter;

import android.content.Context;
import android.view.View;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterFeed;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.ja.adx.lorvero.ad.NativeExpressAd;
import com.ja.adx.lorvero.ad.bean.NativeExpressAdInfo;
import com.ja.adx.lorvero.ad.entity.AdSize;
import com.ja.adx.lorvero.ad.listener.NativeExpressAdListener;

import java.util.List;

/**
 * 信息流广告
 */
public class LorveRoFeed extends EvvitraBaseAdAdapterFeed {
    /**
     * 信息流广告加载对象
     */
    private NativeExpressAd nativeExpressAd;
    /**
     * 加载到的信息流广告
     */
    private NativeExpressAdInfo nativeExpressAdInfo;


    /**
     * Builds the loader once, sized from the base adapter's pixel size. If anything here throws,
     * the error is only uploaded and nativeExpressAd stays null, so loadAd later reports a load
     * failure.
     */
    public LorveRoFeed(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingListener);
        try {
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("LorveRoFeed:slotID=" + slotID + " width=" + widthPx + " height=" + heightPx);
            }
            // The int casts truncate the pixel sizes, so a width of 360.7 becomes 360.
            nativeExpressAd = new NativeExpressAd(context, new AdSize((int) widthPx, (int) heightPx));
            //是否静音播放
            nativeExpressAd.setMute(evvitraAdapterADConfig.getVideoVoice() == 0);
            nativeExpressAd.setListener(new NativeExpressAdListener() {

                @Override
                public void onAdReceive(List<NativeExpressAdInfo> list) {
                    try {
                        if (list != null && !list.isEmpty()) {
                            // Only the first ad in the list is kept and any further entries are
                            // ignored; a later receive overwrites the stored ad.
                            nativeExpressAdInfo = list.get(0);
                            if (nativeExpressAdInfo != null) {
                                // The price must be read after nativeExpressAdInfo is assigned,
                                // because getPrice returns -1 while the field is null.
                                // handleReportMaterialBean then copies this price, so these steps
                                // only work in this order.
                                price = getPrice();
                                handleReportMaterialBean();
                                if (LogEvvitra.isSdkOpenLog) {
                                    LogEvvitra.e("LorveRoFeed onAdReceive price=" + price);
                                }
                                if (evvitraBiddingListener != null) {
                                    evvitraBiddingListener.onAdLoadSuccess(price);
                                }
                            } else {
                                if (evvitraBiddingListener != null) {
                                    evvitraBiddingListener.onAdLoadFailure(-1, "nativeExpressAdInfo is null");
                                }
                            }
                        } else {
                            if (evvitraBiddingListener != null) {
                                evvitraBiddingListener.onAdLoadFailure(-1, "list is empty");
                            }
                        }
                    } catch (Throwable e) {
                        // Exceptions are only uploaded, so if one is thrown before a listener
                        // call, the bidding listener gets neither success nor failure for this
                        // receive.
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onRenderFailed(NativeExpressAdInfo nativeExpressAdInfo, com.ja.adx.lorvero.ad.error.Error error) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoFeed onRenderFailed");
                        }
                        // Render and interaction events go to the inherited
                        // evvitraBiddingActionListener rather than the load listener, and they are
                        // dropped while it is null.
                        if (evvitraBiddingActionListener != null) {
                            evvitraBiddingActionListener.onAdRenderFailure(-1, "onRenderFailed");
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdExpose(NativeExpressAdInfo nativeExpressAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoFeed onAdExpose");
                        }
                        if (evvitraBiddingActionListener != null) {
                            evvitraBiddingActionListener.onAdExposure();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdClick(NativeExpressAdInfo nativeExpressAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoFeed onAdClick");
                        }
                        if (evvitraBiddingActionListener != null) {
                            evvitraBiddingActionListener.onAdClick();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdClose(NativeExpressAdInfo nativeExpressAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoFeed onAdClose");
                        }
                        if (evvitraBiddingActionListener != null) {
                            evvitraBiddingActionListener.onAdClose();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdFailed(com.ja.adx.lorvero.ad.error.Error error) {
                    try {
                        // A null error from the SDK is reported as an empty message, and the code
                        // passed on is always -1.
                        String message = "";
                        if (error != null) {
                            message = error.getError();
                        }
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoFeed onAdFailed:" + message);
                        }
                        if (evvitraBiddingListener != null) {
                            evvitraBiddingListener.onAdLoadFailure(-1, message);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }
            });
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void loadAd() {
        try {
            super.loadAd();
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("LorveRoFeed loadAd");
            }
            // nativeExpressAd is null when constructor setup threw or after destroy, so a load in
            // either case fails with "feed ad is null" instead of creating a new loader.
            if (nativeExpressAd != null) {
                nativeExpressAd.loadAd(slotID);
            } else if (evvitraBiddingListener != null) {
                evvitraBiddingListener.onAdLoadFailure(-1, "feed ad is null");
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void renderAD() {
        try {
            super.renderAD();
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("LorveRoFeed renderAD");
            }
            if (nativeExpressAdInfo != null) {
                // The win notice carries the price captured at receive time and is sent before the
                // view is fetched, so it goes out even when adView turns out null.
                nativeExpressAdInfo.sendWinNotice(price);
                View adView = nativeExpressAdInfo.getNativeExpressAdView();
                if (adView != null) {
                    // render() is called only when a view exists. The view is passed to
                    // onAdRenderSuccess right after that call, without waiting for an SDK result,
                    // and a render failure arrives separately through onRenderFailed.
                    nativeExpressAdInfo.render();
                    if (evvitraBiddingActionListener != null) {
                        evvitraBiddingActionListener.onAdRenderSuccess(adView);
                    }
                } else {
                    if (evvitraBiddingActionListener != null) {
                        evvitraBiddingActionListener.onAdRenderFailure(-1, "adView is null");
                    }
                }
            } else {
                if (evvitraBiddingActionListener != null) {
                    evvitraBiddingActionListener.onAdRenderFailure(-1, "ad is not load");
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public int getPrice() {
        // The result is -1 when no ad is stored or when getBidPrice throws; otherwise the SDK
        // value is returned unchanged.
        int bidPrice = -1;
        if (nativeExpressAdInfo != null) {
            //获取cpm，未获取到返回-1
            try {
                bidPrice = nativeExpressAdInfo.getBidPrice();
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e("LorveRoFeed getPrice=" + bidPrice);
                }
            } catch (Throwable e) {
                EvvitraSDkManager.getInstance().upLoadCatchException(e);
            }
        }
        return bidPrice;
    }

    @Override
    public void destroy() {
        try {
            if (nativeExpressAd != null) {
                nativeExpressAd.release();
                // With the loader nulled, later loadAd calls report a failure. With the ad
                // cleared, renderAD reports "ad is not load" and isAdValid returns false.
                nativeExpressAd = null;
            }
            nativeExpressAdInfo = null;
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * A lost bid sends nothing to the SDK; only renderAD notifies it, and only on a win.
     */
    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {
    }

    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        // A fresh bean is returned even when no ad is stored, but then it carries no price and is
        // not saved into the config.
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (nativeExpressAdInfo != null) {
                // The price is stored as a decimal string, so 1200 becomes "1200" and an unknown
                // price becomes "-1".
                evvitraReportMaterialBean.setS_price(price + "");
                if (evvitraAdapterADConfig != null) {
                    evvitraAdapterADConfig.setEvvitraReportMaterialBean(evvitraReportMaterialBean);
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return evvitraReportMaterialBean;
    }

    @Override
    public boolean isAdValid() {
        try {
            if (nativeExpressAdInfo != null) {
                // Validity comes only from the SDK's isOvertime. The method returns false when no
                // ad is stored or when that check throws.
                return !nativeExpressAdInfo.isOvertime();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return false;
    }

}
