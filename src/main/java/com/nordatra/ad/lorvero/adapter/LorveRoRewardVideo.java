/*
 * Wraps one platform reward-video ad for the base video adapter. The constructor creates the
 * RewardAd and attaches its listener, and loadRewardVideoAd asks the platform to load slotID. The
 * receive callback stores the returned RewardAdInfo, caches its bid price and builds the report
 * bean before it signals load success. Show, render, price and validity checks all read that
 * stored RewardAdInfo, so they succeed only after a load has delivered one and before destroy
 * clears it. Each platform callback except the skip one, and each public method, catches Throwable
 * and passes it to the SDK manager instead of letting it propagate.
 */
package com.nordatra.ad.lorvero.adapter;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdapterVideoAdLoad;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.ja.adx.lorvero.ad.RewardAd;
import com.ja.adx.lorvero.ad.bean.RewardAdInfo;
import com.ja.adx.lorvero.ad.listener.RewardAdListener;

/**
 * Adapts the platform RewardAd to the base video adapter. Load results go to evvitraBiddingListener;
 * exposure, reward, click, close and show or render results go to
 * evvitraBiddingActionRewardListener.
 */
public class LorveRoRewardVideo extends EvvitraBaseAdapterVideoAdLoad {
    /**
     * Created once in the constructor. It stays null if construction threw, and destroy resets it
     * to null; loadRewardVideoAd checks it for exactly these cases.
     */
    private RewardAd rewardAd;
    /**
     * Set only by onAdReceive and cleared by destroy. Whether it is non-null is what show, render,
     * getPrice, handleReportMaterialBean and isAdValid test.
     */
    private RewardAdInfo rewardAdInfo;

    /**
     * slotID and isClosedVolume are inherited fields, read only after super has run. A throw
     * anywhere below is reported and swallowed, so the object can exist with rewardAd still null.
     */
    public LorveRoRewardVideo(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingListener);
        try {
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("LorveRoRewardVideo" + ":slotID=" + slotID);
            }
            rewardAd = new RewardAd(context);
            // The mute state follows the base adapter's volume flag and is applied before any load
            // is requested.
            rewardAd.setMute(isClosedVolume);
            rewardAd.setListener(new RewardAdListener() {
                @Override
                public void onAdReceive(RewardAdInfo rewardAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoRewardVideo onAdReceive");
                        }
                        // The info must be stored before getPrice runs, because getPrice reads
                        // this field; in the reverse order price would come back as -1.
                        LorveRoRewardVideo.this.rewardAdInfo = rewardAdInfo;
                        // Cached in the inherited price field, so the report bean, the
                        // load-success callback and the later win notice in showRewardVideoAd all
                        // use one value.
                        price = getPrice();
                        // Runs before onAdLoadSuccess, so the config already holds the report bean
                        // when the bidding listener reacts to the success.
                        LorveRoRewardVideo.this.handleReportMaterialBean();
                        // The listener receives the price just computed: a bid of 150 from the
                        // platform leads to onAdLoadSuccess(150).
                        if (evvitraBiddingListener != null) {
                            evvitraBiddingListener.onAdLoadSuccess(price);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdExpose(RewardAdInfo rewardAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoRewardVideo onAdExpose");
                        }
                        if (evvitraBiddingActionRewardListener != null) {
                            evvitraBiddingActionRewardListener.onAdExposure();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdReward(RewardAdInfo rewardAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoRewardVideo onAdReward");
                        }
                        if (evvitraBiddingActionRewardListener != null) {
                            evvitraBiddingActionRewardListener.onAdReward();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onVideoCompleted(RewardAdInfo rewardAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoRewardVideo onVideoCompleted");
                        }
                        if (evvitraBiddingActionRewardListener != null) {
                            evvitraBiddingActionRewardListener.onAdVideoPlayComplete();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                // A skip is only logged, and no action-listener call follows.
                @Override
                public void onVideoSkip(RewardAdInfo rewardAdInfo) {
                    if (LogEvvitra.isSdkOpenLog) {
                        LogEvvitra.e("LorveRoRewardVideo onVideoSkip");
                    }
                }

                @Override
                public void onVideoError(RewardAdInfo rewardAdInfo, String error) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoRewardVideo onVideoError:" + error);
                        }
                        if (evvitraBiddingActionRewardListener != null) {
                            // A playback error is surfaced as a show failure with the fixed code
                            // -1 and the platform's error text.
                            evvitraBiddingActionRewardListener.onAdShowFailure(-1, error);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdClose(RewardAdInfo rewardAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoRewardVideo onAdClose");
                        }
                        if (evvitraBiddingActionRewardListener != null) {
                            evvitraBiddingActionRewardListener.onAdClose();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdClick(RewardAdInfo rewardAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoRewardVideo onAdClick");
                        }
                        if (evvitraBiddingActionRewardListener != null) {
                            evvitraBiddingActionRewardListener.onAdClick();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdFailed(com.ja.adx.lorvero.ad.error.Error error) {
                    try {
                        // Defaults to empty, so a null Error object still produces a load-failure
                        // callback.
                        String errorString = "";
                        if (error != null) {
                            errorString = error.getError();
                        }
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoRewardVideo onAdFailed:" + errorString);
                        }
                        if (evvitraBiddingListener != null) {
                            // Load failures always carry code -1, whatever error the platform
                            // gave.
                            evvitraBiddingListener.onAdLoadFailure(-1, errorString);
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
    public void loadRewardVideoAd() {
        try {
            super.loadRewardVideoAd();
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("LorveRoRewardVideo loadRewardVideoAd");
            }
            // A null rewardAd means construction failed or destroy has run. The load is then
            // failed at once, so the bidding listener still gets an answer.
            if (rewardAd != null) {
                rewardAd.loadAd(slotID);
            } else {
                if (evvitraBiddingListener != null) {
                    evvitraBiddingListener.onAdLoadFailure(-1, "reward ad is null");
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }


    @Override
    public void showRewardVideoAd(Activity activity) {
        try {
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("LorveRoRewardVideo showRewardVideoAd");
            }
            // Both a loaded info and an activity are required to show the ad.
            if (rewardAdInfo != null && activity != null) {
                // The win notice goes out before showRewardAd, so the platform is told the price
                // cached at load time before display starts.
                rewardAdInfo.sendWinNotice(price);
                rewardAdInfo.showRewardAd(activity);
            } else {
                // The missing info is checked first, so when both values are null the listener
                // gets the destroyed-ad error rather than the activity error.
                if (rewardAdInfo == null) {
                    if (evvitraBiddingActionRewardListener != null) {
                        evvitraBiddingActionRewardListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_IS_DESTROY.getErrorCode(), EvvitraAdBaseError.OTHER_AD_IS_DESTROY.getErrorMessage());
                    }
                } else if (activity == null) {
                    if (evvitraBiddingActionRewardListener != null) {
                        evvitraBiddingActionRewardListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR.getErrorMessage());
                    }
                }
            }
        } catch (Throwable e) {
            // An exception during show also becomes a show-failure callback, so the action
            // listener is still told that the show did not happen.
            if (evvitraBiddingActionRewardListener != null) {
                evvitraBiddingActionRewardListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorMessage());
            }
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void renderRewardVideoAD() {
        try {
            super.renderRewardVideoAD();
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("LorveRoRewardVideo renderRewardVideoAD");
            }
            // If the base class has no load status recorded yet, the listener is sent nothing.
            if (isHaveLoadStatus()) {
                // A recorded load error is passed on with the base class's own code and message.
                if (isLoadStatusError()) {
                    if (evvitraBiddingActionRewardListener != null) {
                        evvitraBiddingActionRewardListener.onAdRenderFailure(getAdStatusErrorCode(), getAdStatusErrorMessage());
                    }
                } else {
                    // Rendering succeeds only when a loaded info exists and has not timed out. A
                    // missing or expired ad gets the generic render error.
                    if (rewardAdInfo != null && !rewardAdInfo.isOvertime()) {
                        if (evvitraBiddingActionRewardListener != null) {
                            evvitraBiddingActionRewardListener.onAdRenderSuccess();
                        }
                    } else {
                        if (evvitraBiddingActionRewardListener != null) {
                            evvitraBiddingActionRewardListener.onAdRenderFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason lossBiddingReason) {
    }

    @Override
    public int getPrice() {
        // The value stays -1 when no ad has loaded or when reading the bid throws.
        int bidPrice = -1;
        try {
            if (rewardAdInfo != null) {
                bidPrice = rewardAdInfo.getBidPrice();
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e("LorveRoRewardVideo getPrice=" + bidPrice);
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return bidPrice;
    }

    @Override
    public void destroy() {
        try {
            if (rewardAd != null) {
                rewardAd.release();//释放实例
                // With both fields null, a later load fails at once, a show reports the
                // destroyed-ad error, and isAdValid returns false.
                rewardAd = null;
            }
            rewardAdInfo = null;
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        // A new bean is returned even when no ad is loaded. It is filled with the price and
        // attached to the config only when rewardAdInfo exists.
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (rewardAdInfo != null) {
                // The cached price is stored as text, so 150 becomes "150".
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
        // false covers two cases: no loaded info, and an exception thrown by the timeout check.
        boolean isAdValid = false;
        try {
            if (rewardAdInfo != null) {
                return !rewardAdInfo.isOvertime();//isOvertime判断广告是否超时（广告数据是否已失效）
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return isAdValid;
    }
}
