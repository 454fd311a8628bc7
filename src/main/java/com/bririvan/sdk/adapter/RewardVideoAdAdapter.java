/*
 * Wraps the channel SDK's reward video ad into the SDK's template-ad handle, reporting to an
 * AdRenderListener. The load method builds the handle and a RewardVideoAD, attaches server-side
 * verification options from DMAdConfig when present, and starts the request. The fill is delivered
 * from onVideoCached rather than onADLoad: the ad is priced, onLoadSuccess is called, and then
 * onRenderSuccess or onRenderFail follows at once depending on whether the ad is still valid. The
 * loadDelivered flag routes SDK errors either to the load callback or to the reward listener.
 * Playback, click and reward events are forwarded to the reward listener registered on the handle.
 */
package com.bririvan.sdk.adapter;

import com.bririvan.sdk.util.AdLogger;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.CommonUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class RewardVideoAdAdapter extends AdEventBase {
    public RewardVideoAD rewardVideoAd;
    public TemplateAdImpl adHandler;
    public DMTemplateAd.RewardAdListener rewardListener;
    public AdRenderListener callback;
    public ChannelAdTracker adTracker;
    /**
     * Reset by each load and set just before onLoadSuccess; volatile so a write made in one
     * callback is seen by onError if it runs on another thread.
     */
    private volatile boolean loadDelivered;

    public RewardVideoAdAdapter() {
    }

    public void load(Context context, ChannelAdTracker params, DMAdConfig config, AdRenderListener listener) {
        this.callback = listener;
        this.adTracker = params;
        // Resetting lets a reused adapter treat errors as load failures again.
        this.loadDelivered = false;

        try {
            this.adHandler = new TemplateAdImpl() {
                @Override
                public void showRewardVideoAd(Activity activity) {
                    try {
                        // Showing requires a passing activity check, a live ad that is still valid
                        // and has not been shown; a second show call therefore ends in
                        // onVideoError, and every failure path here reports onVideoError when a
                        // listener exists.
                        if (OpenUtils.checkActivity(activity) && rewardVideoAd != null && rewardVideoAd.isValid() && !rewardVideoAd.hasShown()) {
                            activity.runOnUiThread(() -> {
                                try {
                                    rewardVideoAd.showAD(activity);
                                } catch (Throwable e) {
                                    AdLogger.error("激励视频曝光异常: " + e);
                                    if (rewardListener != null) {
                                        rewardListener.onVideoError();
                                    }
                                }
                            });
                        } else {
                            AdLogger.error("激励视频广告显示失败");
                            if (rewardListener != null) {
                                rewardListener.onVideoError();
                            }
                        }
                    } catch (Throwable e) {
                        AdLogger.error("激励视频显示异常: " + e);
                        if (rewardListener != null) {
                            rewardListener.onVideoError();
                        }
                    }
                }

                @Override
                public void setRewardAdListener(DMTemplateAd.RewardAdListener rewardAdListener) {
                    rewardListener = rewardAdListener;
                }

                @Override
                public void biddingSuccess(long price) {
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long price, DMAdBiddingCode dmAdBiddingCode) {
                    reportBiddingFailed();
                }

                @Override
                public void onBiddingResult(long price, DMAdBiddingCode dmAdBiddingCode) {
                }

                @Override
                public void destroy() {
                    callback = null;
                    rewardListener = null;
                    // Only drops references, so later SDK events find null fields and are ignored,
                    // and a later show call only logs.
                    rewardVideoAd = null;
                }
            };

            rewardVideoAd = new RewardVideoAD(context, params.getChannelCodeId(), new RewardVideoADListener() {

                // Left empty because the fill is reported from onVideoCached, so the caller hears
                // of it only once the video is cached.
                @Override
                public void onADLoad() {

                }

                @Override
                public void onVideoCached() {
                    try {
                        // A null field here means destroy ran before the cache finished, so the
                        // fill is turned into a load failure.
                        if (rewardVideoAd == null || adHandler == null || callback == null) {
                            reportFailure("广告获取失败");
                            return;
                        }

                        int ecpm = rewardVideoAd.getECPM();

                        // 失败校验:原价不得低于1分钱
                        if (ecpm < 1) {
                            reportFailure("原价低于1分钱,请求失败, ecpm = " + ecpm);
                            return;
                        }

                        // Without adTracker the margin passed to applyRate is 0.
                        int profitMargin = 0;
                        if (adTracker != null) {
                            profitMargin = adTracker.getProfitMargin();
                        }

                        long price = applyRate(ecpm, profitMargin);

                        if (adTracker != null) {
                            adTracker.setOriginalPrice(ecpm);
                            adTracker.setDiscountedPrice(price);
                            adTracker.setBidTimestamp(currentTimeMillis());
                        }

                        AdLogger.info("激励视频原价 = " + ecpm + " 分,现价 = " + price + " 分");

                        adHandler.setBidPrice(price);
                        // Set before onLoadSuccess so an SDK error arriving during or after the
                        // caller's handling is treated as a playback error, not a load failure.
                        loadDelivered = true;
                        try {
                            callback.onLoadSuccess(adHandler, adTracker);
                        } catch (Throwable e) {
                            AdLogger.error("激励视频成功回调异常: " + e);
                        }

                        // Validity is checked after load success is delivered, so the caller
                        // always gets onLoadSuccess first and then exactly one of onRenderSuccess
                        // with the handle marked ready, or onRenderFail with -6001.
                        if (rewardVideoAd.isValid()) {
                            AdLogger.info("激励视频资源缓存成功");
                            adHandler.setReady(true);
                            callback.onRenderSuccess(adHandler, "广点通");
                        } else {
                            reportRenderFailure("渠道返回的广告不在有效期");
                        }
                    } catch (Throwable e) {
                        // An exception thrown inside the caller's onLoadSuccess is only logged
                        // above; one thrown inside onRenderSuccess lands here and is reported as
                        // a load failure.
                        reportFailure("请求处理异常: " + e);
                    }
                }

                @Override
                public void onADShow() {

                }

                @Override
                public void onADExpose() {
                    AdLogger.info("激励视频曝光");
                    if (rewardListener != null) {
                        rewardListener.onAdShow();
                    }
                    reportExposureSuccess();
                }

                @Override
                public void onADClick() {
                    if (rewardListener != null) {
                        rewardListener.onAdClick();
                    }
                    reportClick();
                }

                @Override
                public void onVideoComplete() {
                    AdLogger.info("激励视频播放完成");
                    if (rewardListener != null) {
                        rewardListener.onVideoComplete();
                    }
                }

                @Override
                public void onADClose() {
                    AdLogger.info("激励视频页面关闭");
                    if (rewardListener != null) {
                        rewardListener.onAdClose();
                    }
                }

                @Override
                public void onReward(Map<String, Object> map) {
                    AdLogger.info("激励视频广告激励发放");
                    if (rewardListener != null) {
                        // Reports the reward as verified with an amount of 0, passing the SDK's
                        // map converted to a Bundle by CommonUtils.
                        rewardListener.onRewardArrived(true, 0, CommonUtils.mapToBundle(map));
                    }
                }

                @Override
                public void onError(AdError adError) {
                    String msg = adError != null ? adError.getErrorMsg() : "";
                    AdLogger.error("激励视频广告请求失败: " + msg);
                    // Before delivery, errors go to onLoadFail; after delivery, they go to the
                    // reward listener as onVideoError, and they are dropped when that listener is
                    // null.
                    if (loadDelivered) {
                        if (rewardListener != null) {
                            rewardListener.onVideoError();
                        }
                    } else if (callback != null) {
                        callback.onLoadFail(msg);
                    }
                }
            });

            // Options are built only when the user id or the extra is non-empty, and each is set
            // only if it is non-empty; for example, a user id with an empty extra sets the user id
            // alone.
            if (config != null) {
                String dmUserId = config.getUserId();
                String dmExtra = config.getExtra();

                if (!TextUtils.isEmpty(dmUserId) || !TextUtils.isEmpty(dmExtra)) {
                    ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
                    if (!TextUtils.isEmpty(dmUserId)) {
                        builder.setUserId(dmUserId);
                    }
                    if (!TextUtils.isEmpty(dmExtra)) {
                        builder.setCustomData(dmExtra);
                    }
                    rewardVideoAd.setServerSideVerificationOptions(builder.build());
                }
            }

            rewardVideoAd.loadAD();
        } catch (Throwable e) {
            reportFailure("激励视频广告请求异常: " + e);
        }
    }

    /**
     * A render failure is counted in stats only when a callback exists to receive it.
     */
    public final void reportRenderFailure(String errorMsg) {
        AdLogger.error(errorMsg);
        AdRenderListener callback = this.callback;
        if (callback != null) {
            AdStats.recordRenderFail();
            callback.onRenderFail(-6001, errorMsg);
        }
    }

    /**
     * Reads the field once into a local, so a concurrent destroy cannot null it between the check
     * and the call.
     */
    public final void reportFailure(String errorMsg) {
        AdLogger.error(errorMsg);
        AdRenderListener callback = this.callback;
        if (callback != null) {
            callback.onLoadFail(errorMsg);
        }
    }

    @Override
    public String getEventTag() {
        return "广点通->激励视频广告->";
    }
}
