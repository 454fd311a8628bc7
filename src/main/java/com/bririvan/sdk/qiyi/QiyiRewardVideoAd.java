/*
 * Loads a reward video through QySdk, prices it from the eCPM the SDK reports, and hands the
 * caller a TemplateAdImpl that handles showing, bidding and teardown. loadAd records the reporter
 * and tracker, builds adInterface, then starts the load. onRewardVideoAdLoad stores rewardVideoAd,
 * writes prices into the tracker and reports load and render success in one step.
 * showRewardVideoAd later attaches the interaction listener and forwards SDK events to
 * rewardListener while sending the matching reports. destroy clears both listeners and the SDK ad,
 * after which show calls fail and the caller gets no further notifications.
 */
package com.bririvan.sdk.qiyi;

import com.bririvan.sdk.util.AdLogger;
import android.app.Activity;
import android.content.Context;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.ExtraUtils;
import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyRewardVideoAd;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QySdk;

import java.util.HashMap;

/**
 * 爱奇艺-激励视频
 */
public class QiyiRewardVideoAd extends AdEventBase {
    public AdRenderListener loadListener;
    /**
     * Set only by a successful load and cleared by destroy; showRewardVideoAd treats null as not
     * ready and reports an exposure failure.
     */
    public IQyRewardVideoAd rewardVideoAd;
    public TemplateAdImpl adInterface;
    /**
     * Read at each SDK callback rather than captured, so a listener set through
     * setRewardAdListener after showing still receives later events.
     */
    public DMTemplateAd.RewardAdListener rewardListener;

    @Override
    public String getEventTag() {
        return "";
    }

    /**
     * Every failure path, including exceptions thrown while setting up here, ends in reportError,
     * so the caller hears of a failed load through onLoadFail unless loadListener is already null.
     */
    public void loadAd(Context context, EventReporter eventReporter, ChannelAdTracker adCacheInfo, boolean cacheFlag, AdRenderListener adRenderListener) {
        this.loadListener = adRenderListener;
        this.tracker = adCacheInfo;
        this.dataEvent = eventReporter;
        this.cacheFlag = cacheFlag;

        try {
            reportRequestStart();
            // adInterface must exist before the load result arrives, because onRewardVideoAdLoad
            // rejects the result while it is null.
            this.adInterface = new TemplateAdImpl() {
                @Override
                public void showRewardVideoAd(Activity activity) {
                    try {
                        reportExposureStart();
                        // An activity rejected by OpenUtils.checkActivity and an ad that was never
                        // loaded or was already destroyed both go to the exposure-failure branch.
                        if (OpenUtils.checkActivity(activity) && rewardVideoAd != null) {
                            // The interaction listener is attached right before each show, so
                            // events are forwarded only for ads shown through this method.
                            rewardVideoAd.setRewardVideoAdInteractionListener(new IQyRewardVideoAd.IAdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    AdLogger.info("");

                                    if (rewardListener != null) {
                                        rewardListener.onAdShow();
                                    }

                                    reportExposureSuccess();
                                }

                                @Override
                                public void onAdNextShow() {

                                }

                                @Override
                                public void onAdClick() {
                                    if (rewardListener != null) {
                                        rewardListener.onAdClick();
                                    }

                                    reportClick();
                                }

                                @Override
                                public void onRewardVerify(HashMap<String, Object> map) {
                                    // The reward is passed on with fixed values, whatever the SDK
                                    // map contains.
                                    if (rewardListener != null) {
                                        rewardListener.onRewardArrived(true, 0, null);
                                    }

                                    reportRewardGranted();
                                }

                                @Override
                                public void onAdClose() {
                                    AdLogger.info("");
                                    reportClose();

                                    if (rewardListener != null) {
                                        rewardListener.onAdClose();
                                    }
                                }

                                @Override
                                public void onVideoComplete() {
                                    AdLogger.info("");
                                    if (rewardListener != null) {
                                        rewardListener.onVideoComplete();
                                    }

                                    reportVideoEnd();
                                }

                                @Override
                                public void onVideoError(int code, String msg) {
                                    AdLogger.error("" + code + "" + msg);
                                    if (rewardListener != null) {
                                        rewardListener.onVideoError();
                                    }
                                }
                            });

                            rewardVideoAd.showRewardVideoAd(activity);

                        } else {
                            AdLogger.error("");
                            reportExposureFailed();
                        }
                    } catch (Throwable error) {
                        AdLogger.error("" + error);
                        reportExposureFailed();
                    }
                }

                @Override
                public void setRewardAdListener(DMTemplateAd.RewardAdListener rewardAdListener) {
                    rewardListener = rewardAdListener;
                }

                @Override
                public void biddingSuccess(long winnerPrice) {
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long price, DMAdBiddingCode code) {
                    reportBiddingFailed();
                }

                @Override
                public void onBiddingResult(long price, DMAdBiddingCode code) {
                    reportBiddingFailed();
                }

                @Override
                public void release() {
                    reportBiddingCached();
                }

                @Override
                public void destroy() {
                    loadListener = null;
                    rewardListener = null;

                    if (rewardVideoAd != null) {
                        rewardVideoAd.destroy();
                        rewardVideoAd = null;
                    }
                }
            };

            // 竖屏为 1, 横屏为 2
            int orientation = 1;
            if (!OpenUtils.isVertical(context)) {
                orientation = 2;
            }

            IQYNative unionNative = QySdk.getAdClient().createAdNative(context);
            // A null tracker throws on getChannelCodeId here, and the outer catch turns that into
            // a load failure.
            QyAdSlot adSlot = QyAdSlot.newQyAwardAdSlot()
                    .isMute(true)
                    .codeId(tracker.getChannelCodeId())
                    .rewardVideoAdOrientation(orientation)
                    .build();
            // The outcome arrives through this listener, not through the return of loadAd.
            unionNative.loadRewardVideoAd(adSlot, new IQYNative.RewardVideoAdListener() {

                @Override
                public void onError(int error, String msg) {
                    AdLogger.error("" + error + "" + msg);
                    reportError(msg);
                }

                @Override
                public void onRewardVideoAdLoad(IQyRewardVideoAd iQyRewardVideoAd) {
                    try {
                        // loadListener is null here when destroy ran before the load finished, and
                        // the result is then discarded as a failed request.
                        if (iQyRewardVideoAd == null || adInterface == null || loadListener == null) {
                            reportError("");
                            return;
                        }

                        rewardVideoAd = iQyRewardVideoAd;

                        //抓取竞价
                        int ecpm = ExtraUtils.getInt(rewardVideoAd.getAdExtra(), "");

                        //竞价<=0
                        if (ecpm < 1) {
                            // For example, an eCPM of 0 fails here while 1 passes on to pricing;
                            // the fetched ad stays in rewardVideoAd even when it is rejected.
                            reportError("" + ecpm);
                            return;
                        }

                        //按利润率计算成本价
                        int profitMargin = tracker != null ? tracker.getProfitMargin() : 0;
                        // Without a tracker the margin is 0; applyRate turns the raw eCPM and
                        // margin into the bid price that adInterface carries into bidding.
                        long price = applyRate(ecpm, profitMargin);

                        adInterface.setBidPrice(price);

                        if (tracker != null) {
                            //原始价
                            tracker.setOriginalPrice(ecpm);
                            // The margin-adjusted price is stored next to the raw eCPM, so the
                            // tracker holds both values.
                            tracker.setDiscountedPrice(price);
                            //缓存广告时间
                            tracker.setBidTimestamp(currentTimeMillis());
                        }

                        AdLogger.debug("" + ecpm + "" + price + "");

                        // Load success is reported before the ad is marked ready; a reward video
                        // has no separate render step, so render success follows straight after.
                        loadListener.onLoadSuccess(adInterface, tracker);
                        reportRequestSuccess();

                        adInterface.setReady(true);
                        loadListener.onRenderSuccess(adInterface, "");
                    } catch (Throwable error) {
                        reportError("" + error);
                    }
                }
            });
        } catch (Throwable error) {
            // Catches anything thrown while building adInterface, the slot or the load request.
            reportError("" + error);
        }
    }

    /**
     * 请求失败
     */
    public final void reportError(String msg) {
        // Shared by every load failure path: the caller is notified only while loadListener is
        // set, but the request failure is reported either way.
        AdLogger.error("" + msg);
        if (loadListener != null) {
            loadListener.onLoadFail(msg);
        }

        reportRequestFailed();
    }

}
