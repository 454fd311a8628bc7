/*
 * Adapts a lorvero SDK interstitial ad to the Evvitra interstitial bidding adapter. The
 * constructor builds an InterstitialAd for the activity and registers a listener. loadAd requests
 * the slot, and onAdReceive stores the ad, reads its bid price into the inherited price field,
 * records it in a report bean and reports load success with it. renderAD only checks that a
 * stored, unexpired ad exists and reports success without a view, while showAd sends the win
 * notice and displays the ad in the activity it is given. Exposure, click and close are forwarded
 * to evvitraBiddingActionListener, video events are only logged, and destroy releases the loader
 * and clears the stored ad.
 */
package com.nordatra.ad.lorvero.adapter;

import android.app.Activity;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterInterstitial;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.ja.adx.lorvero.ad.InterstitialAd;
import com.ja.adx.lorvero.ad.bean.InterstitialAdInfo;
import com.ja.adx.lorvero.ad.listener.InterstitialAdListener;

/**
 * 插屏广告
 */
public class LorveRoInterstitial extends EvvitraBaseAdAdapterInterstitial {
    /**
     * 插屏广告加载对象
     */
    private InterstitialAd interstitialAd;
    /**
     * 加载到的插屏广告
     */
    private InterstitialAdInfo interstitialAdInfo;

    /**
     * Creates the loader bound to the given activity. If setup throws, interstitialAd stays null
     * and loadAd reports a load failure.
     */
    public LorveRoInterstitial(Activity activity, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingListener) {
        super(activity, evvitraAdapterADConfig, evvitraBiddingListener);
        try {
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("LorveRoInterstitial:slotID=" + slotID);
            }
            // The loader is created with the constructor's activity, while showAd can display the
            // ad in a different activity passed in later.
            interstitialAd = new InterstitialAd(activity);
            //是否静音播放
            interstitialAd.setMute(evvitraAdapterADConfig.getVideoVoice() == 0);
            interstitialAd.setListener(new InterstitialAdListener() {
                @Override
                public void onAdReceive(InterstitialAdInfo adInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoInterstitial onAdReceive");
                        }
                        // adInfo is stored without a null check. If it is null, getPrice returns
                        // -1, the report bean gets no price, and onAdLoadSuccess is still called
                        // with -1.
                        interstitialAdInfo = adInfo;
                        // The price has to be read after the ad is stored, since getPrice reads
                        // interstitialAdInfo, and handleReportMaterialBean then copies this price.
                        price = getPrice();
                        handleReportMaterialBean();
                        if (evvitraBiddingListener != null) {
                            evvitraBiddingListener.onAdLoadSuccess(price);
                        }
                    } catch (Throwable e) {
                        // Only the upload happens here, so an exception before onAdLoadSuccess
                        // leaves the bidding listener with no load result.
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdExpose(InterstitialAdInfo interstitialAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoInterstitial onAdExpose");
                        }
                        if (evvitraBiddingActionListener != null) {
                            evvitraBiddingActionListener.onAdExposure();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdClick(InterstitialAdInfo interstitialAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoInterstitial onAdClick");
                        }
                        if (evvitraBiddingActionListener != null) {
                            evvitraBiddingActionListener.onAdClick();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdClose(InterstitialAdInfo interstitialAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoInterstitial onAdClose");
                        }
                        if (evvitraBiddingActionListener != null) {
                            evvitraBiddingActionListener.onAdClose();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                // The video lifecycle callbacks only log. None of them reaches either listener, so
                // a video error produces no render or show failure.
                @Override
                public void onVideoStart(InterstitialAdInfo interstitialAdInfo) {
                    if (LogEvvitra.isSdkOpenLog) {
                        LogEvvitra.e("LorveRoInterstitial onVideoStart");
                    }
                }

                @Override
                public void onVideoFinish(InterstitialAdInfo interstitialAdInfo) {
                    if (LogEvvitra.isSdkOpenLog) {
                        LogEvvitra.e("LorveRoInterstitial onVideoFinish");
                    }
                }

                @Override
                public void onVideoPause(InterstitialAdInfo interstitialAdInfo) {
                    if (LogEvvitra.isSdkOpenLog) {
                        LogEvvitra.e("LorveRoInterstitial onVideoPause");
                    }
                }

                @Override
                public void onVideoError(InterstitialAdInfo interstitialAdInfo) {
                    if (LogEvvitra.isSdkOpenLog) {
                        LogEvvitra.e("LorveRoInterstitial onVideoError");
                    }
                }

                @Override
                public void onAdFailed(com.ja.adx.lorvero.ad.error.Error error) {
                    try {
                        // A null error is reported as an empty message, always with code -1.
                        String message = "";
                        if (error != null) {
                            message = error.getError();
                        }
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoInterstitial onAdFailed:" + message);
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
                LogEvvitra.e("LorveRoInterstitial loadAd");
            }
            // interstitialAd is null after a constructor failure or after destroy, and either case
            // is reported as "interstitial ad is null".
            if (interstitialAd != null) {
                interstitialAd.loadAd(slotID);
            } else if (evvitraBiddingListener != null) {
                evvitraBiddingListener.onAdLoadFailure(-1, "interstitial ad is null");
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void showAd(Activity activity) {
        try {
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("LorveRoInterstitial showAd");
            }
            // Showing needs both a stored ad and a non-null activity. If the ad is stored but the
            // activity is null, no callback fires, because the else branch reports only a missing
            // ad.
            if (interstitialAdInfo != null && activity != null) {
                // The win notice uses the price captured at receive time and is sent only on this
                // show path, right before the ad is displayed.
                interstitialAdInfo.sendWinNotice(price);
                interstitialAdInfo.showInterstitial(activity);
            } else {
                if (interstitialAdInfo == null && evvitraBiddingActionListener != null) {
                    // A missing ad is reported as OTHER_AD_IS_DESTROY, whether the ad never loaded
                    // or was cleared by destroy.
                    evvitraBiddingActionListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_IS_DESTROY.getErrorCode(), EvvitraAdBaseError.OTHER_AD_IS_DESTROY.getErrorMessage());
                }
            }
        } catch (Throwable e) {
            // Any throwable during show becomes a show-exception failure before it is uploaded. If
            // sendWinNotice throws, showInterstitial is never reached.
            if (evvitraBiddingActionListener != null) {
                evvitraBiddingActionListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorMessage());
            }
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void renderAD() {
        try {
            super.renderAD();
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("LorveRoInterstitial renderAD");
            }
            // Short-circuiting means isOvertime is checked only on a stored ad, and an expired ad
            // counts as a render failure. On success, null is passed because an interstitial has
            // no view to embed; showAd displays it later.
            if (interstitialAdInfo != null && !interstitialAdInfo.isOvertime()) {
                if (evvitraBiddingActionListener != null) {
                    evvitraBiddingActionListener.onAdRenderSuccess(null);
                }
            } else {
                if (evvitraBiddingActionListener != null) {
                    evvitraBiddingActionListener.onAdRenderFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public int getPrice() {
        int bidPrice = -1;
        if (interstitialAdInfo != null) {
            //获取cpm，未获取到返回-1
            try {
                bidPrice = interstitialAdInfo.getBidPrice();
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e("LorveRoInterstitial getPrice=" + bidPrice);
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
            if (interstitialAd != null) {
                interstitialAd.release();
                // With the loader nulled, loadAd reports a failure. With the ad cleared, showAd
                // reports OTHER_AD_IS_DESTROY and both renderAD and isAdValid treat the ad as
                // unavailable.
                interstitialAd = null;
            }
            interstitialAdInfo = null;
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * A lost bid sends nothing to the SDK; only showAd notifies it, and only on a win.
     */
    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {
    }

    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        // A fresh bean is returned even when no ad is stored, but then it has no price and is not
        // saved into the config.
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (interstitialAdInfo != null) {
                // The price is written as a decimal string, so 800 becomes "800" and an unknown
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
            if (interstitialAdInfo != null) {
                // Validity comes only from the SDK's isOvertime. The method returns false when no
                // ad is stored or when the check throws.
                return !interstitialAdInfo.isOvertime();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return false;
    }

}
