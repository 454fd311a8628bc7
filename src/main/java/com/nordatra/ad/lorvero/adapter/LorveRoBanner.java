/*
 * Wraps one LorveRo SDK banner for the Evvitra bidding flow. The constructor creates the SDK
 * BannerAd and its listener, and loadAd requests the slot. On receipt, the listener stores the
 * returned BannerAdInfo, reads its bid price, records the price in a report bean and reports
 * success with that price. After a won bid, renderAD hands the banner view to the action listener,
 * sends the win notice and renders it. bannerAdInfo is the shared state: getPrice, renderAD,
 * handleReportMaterialBean and isAdValid all depend on onAdReceive having set it, and destroy
 * clears it.
 */
package com.nordatra.ad.lorvero.adapter;

import android.app.Activity;
import android.view.View;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterBanner;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.ja.adx.lorvero.ad.BannerAd;
import com.ja.adx.lorvero.ad.bean.BannerAdInfo;
import com.ja.adx.lorvero.ad.listener.BannerAdListener;

public class LorveRoBanner extends EvvitraBaseAdAdapterBanner {
    /**
     * SDK banner loader, set in the constructor. destroy releases it and sets it to null, after
     * which loadAd reports a failure instead of requesting.
     */
    private BannerAd bannerAd;
    /**
     * Result of the last successful request. It is null until onAdReceive runs and again after
     * destroy.
     */
    private BannerAdInfo bannerAdInfo;

    public LorveRoBanner(Activity activity, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingListener) {
        super(activity, evvitraAdapterADConfig, evvitraBiddingListener);
        try {
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("LorveRoBanner:slotID=" + slotID);
            }
            bannerAd = new BannerAd(activity);
            // The anonymous listener captures the constructor argument evvitraBiddingListener,
            // which shadows any field of that name. evvitraBiddingActionListener is instead read
            // from the field at each callback, so an action listener set after construction is
            // still used.
            bannerAd.setListener(new BannerAdListener() {
                //广告请求成功
                @Override
                public void onAdReceive(BannerAdInfo bannerAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoBanner onAdReceive");
                        }
                        // getPrice reads this field, so the assignment must come before the price
                        // lookup or the price would stay -1.
                        LorveRoBanner.this.bannerAdInfo = bannerAdInfo;
                        // The price field is set before handleReportMaterialBean runs, because
                        // that method copies it into the report bean.
                        price = getPrice();
                        //素材信息
                        handleReportMaterialBean();
                        if (evvitraBiddingListener != null) {
                            // Success carries the bid price unchanged; an SDK bid of 150 is
                            // reported as 150. If the SDK delivers a null info, getPrice returns
                            // -1 and success is still reported with -1.
                            evvitraBiddingListener.onAdLoadSuccess(price);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdExpose(BannerAdInfo bannerAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoBanner onAdExpose");
                        }
                        if (evvitraBiddingActionListener != null) {
                            evvitraBiddingActionListener.onAdExposure();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdClick(BannerAdInfo bannerAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoBanner onAdClick");
                        }
                        if (evvitraBiddingActionListener != null) {
                            evvitraBiddingActionListener.onAdClick();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdClose(BannerAdInfo bannerAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoBanner onAdClose");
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
                        // A null error yields an empty message. The code passed on is -1 in every
                        // case, because no SDK error code is read.
                        String errorMsg= "";
                        if (error != null) {
                            errorMsg=error.getError();
                        }
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoBanner onAdFailed:" + errorMsg);
                        }
                        if (evvitraBiddingListener != null) {
                            evvitraBiddingListener.onAdLoadFailure(-1,errorMsg);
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

    /**
     * 广告数据加载
     */
    @Override
    public void loadAd() {
        try {
            super.loadAd();
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("LorveRoBanner loadAd");
            }
            // bannerAd is null only after destroy or when construction threw. In that case the
            // failure callback replaces the request.
            if (bannerAd != null) {
                bannerAd.loadAd(slotID);
            } else {
                if (evvitraBiddingListener != null) {
                    evvitraBiddingListener.onAdLoadFailure(-1, "banner ad is null");
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 广告数据渲染
     */
    @Override
    public void renderAD() {
       try {
           super.renderAD();
           if (LogEvvitra.isSdkOpenLog) {
               LogEvvitra.e("LorveRoBanner renderAD");
           }
           // Missing info is reported with code -1. Info whose view is null maps to the base
           // library's generic render error instead.
           if (bannerAdInfo != null) {
               final View bannerView = bannerAdInfo.getAdView();
                if (bannerView != null) {
                    if (null != evvitraBiddingActionListener) {
                        // The host receives the view first. Then the SDK gets the win notice with
                        // the current bid price, and only after that is render called.
                        evvitraBiddingActionListener.onAdRenderSuccess(bannerView);
                    }
                    bannerAdInfo.sendWinNotice(getPrice());
                    bannerAdInfo.render();
                } else {
                    // Banner View无效，回调渲染失败
                    if (null != evvitraBiddingActionListener) {
                        evvitraBiddingActionListener.onAdRenderFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
                    }
                }
            } else {
               if (null != evvitraBiddingActionListener) {
                   evvitraBiddingActionListener.onAdRenderFailure(-1, "ad is not load");
               }
           }
       }catch (Throwable e){
           EvvitraSDkManager.getInstance().upLoadCatchException(e);
       }
    }

    @Override
    public int getPrice() {
        // Returns -1 when nothing has loaded or the SDK call throws. Otherwise it returns the
        // SDK's bid price unchanged.
        int price = -1;
        try {
            if (bannerAdInfo != null) {
                price = bannerAdInfo.getBidPrice();
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e("LorveRoBanner getPrice=" + price);
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return price;
    }

    /**
     * Loss notices are not forwarded to the SDK.
     */
    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {

    }

    @Override
    public void destroy() {
         try {
            if (bannerAd != null) {
                // Releasing and then clearing both fields makes isAdValid return false, and a
                // later loadAd reports failure.
                bannerAd.release();
                bannerAd = null;
            }
             bannerAdInfo = null;
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        // A new bean is always returned, but it gets s_price and is attached to the config only
        // when a banner is loaded. The price field set in onAdReceive is stringified, so 150
        // becomes "150".
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (bannerAdInfo != null) {
                evvitraReportMaterialBean.setS_price(price + "");
                if (evvitraAdapterADConfig != null) {
                    evvitraAdapterADConfig.setEvvitraReportMaterialBean(evvitraReportMaterialBean);
                }
            }
        }catch (Throwable e){
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return evvitraReportMaterialBean;
    }

    @Override
    public boolean isAdValid() {
        // Validity here means only that an info object is held from a successful load.
        return  bannerAdInfo != null;
    }

}
