/*
 * Requests and plays a KsAdSDK reward video ad, turning its callbacks into calls on the generic
 * reward listener and into event reports through AdEventBase. loadAd stores the render listener
 * and tracker, builds the renderer around this object, and hands the request to a
 * RewardVideoLoadListener that also receives this instance. Nothing here assigns rewardAd or
 * adListener, so showAd and the bid reports depend on those public fields being set from outside.
 * Load problems reach the render listener's onLoadFail, while playback problems reach adListener's
 * onVideoError.
 */
package com.bririvan.sdk.ads2;

import android.app.Activity;
import android.text.TextUtils;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.Map;

/**
 * 快手 激励视频广告
 */
public class RewardVideoAd2 extends AdEventBase {

    /*快手激励视频广告*/
    public KsRewardVideoAd rewardAd;

    /*模板广告实例*/
    public TemplateAdImpl renderer;

    /*激励视频广告回调*/
    public DMTemplateAd.RewardAdListener adListener;

    /*渲染监听回调*/
    public AdRenderListener renderListener;

    /*流量跟踪对象*/
    public ChannelAdTracker adTracker;

    /**
     * 广告请求
     *
     * @param tracker  流量跟踪对象
     * @param config   广告配置
     * @param listener 渲染监听回调
     */
    public void loadAd(ChannelAdTracker tracker, DMAdConfig config, AdRenderListener listener) {
        //初始化
        renderListener = listener;
        adTracker = tracker;
        // Everything below is wrapped so that any throwable ends in reportError instead of
        // escaping to the caller, including the NumberFormatException that Long.valueOf throws for
        // a null or non-numeric code id.
        try {
            /*渲染行为初始化*/
            renderer = new RewardVideoAdImpl(this);
            //广告请求
            if (KsAdSDK.getLoadManager() != null) {
                // The channel code id string is parsed as the numeric scene id, so "12345" becomes
                // 12345L.
                KsScene.Builder builder = new KsScene.Builder(Long.valueOf(tracker.getChannelCodeId()));
                //如果 config 不为空， config 中用户标识与回调透传参数不为空,则透传回调数据
                if (config != null) {
                    String userId = config.getUserId(); //用户标识
                    String extra = config.getExtra(); //服务定制的信息
                    Map<String, String> customData = new HashMap<>();
                    // TextUtils.isEmpty treats null and "" alike, so a blank user id is left out
                    // rather than sent as an empty value.
                    if (!TextUtils.isEmpty(userId)) {
                        customData.put("thirdUserId", userId);
                    }
                    if (!TextUtils.isEmpty(extra)) {
                        customData.put("extraData", extra);
                    }
                    // The map, under the keys thirdUserId and extraData, is attached to the scene
                    // for the SDK's reward callbacks.
                    builder.rewardCallbackExtraData(customData);
                }
                //请求监听回调
                KsAdSDK.getLoadManager().loadRewardVideoAd(builder.build(), new RewardVideoLoadListener(this));
            } else {
                // When getLoadManager returns null, no request is made and the caller gets a load
                // failure instead.
                reportError("激励视频广告控制器为空");
            }
        } catch (Throwable error) {
            // The error text includes the throwable's toString, so the exception class name shows
            // in the load failure message.
            reportError("激励视频请求异常: " + error);
        }
    }

    /**
     * 激励视频广告展示
     *
     * @param activity 中间页
     */
    public final void showAd(Activity activity) {
        // The outer try covers only the checks and the scheduling. The lambda runs later on the UI
        // thread, so it needs its own try.
        try {
            //判断activity与广告对象
            if (OpenUtils.checkActivity(activity) && rewardAd != null && rewardAd.isAdEnable()) {
                //UI线程展示广告
                activity.runOnUiThread(() -> {
                    // Exceptions from registering the listener or starting playback are caught
                    // here and reported as a video error.
                    try {
                        //广告展示回调
                        rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                            //广告点击
                            @Override
                            public void onAdClicked() {
                                // The click is reported even when no adListener is set, so click
                                // statistics do not depend on the caller listening.
                                if (adListener != null) {
                                    adListener.onAdClick();
                                }
                                //上报点击事件
                                reportClick();
                            }

                            //广告页面点击关闭事件
                            @Override
                            public void onPageDismiss() {
                                // Closing the page calls only onAdClose and reports no event.
                                AdLogger.info("激励视频页面关闭");
                                if (adListener != null) {
                                    adListener.onAdClose();
                                }
                            }

                            //视频错误
                            @Override
                            public void onVideoPlayError(int code, int extra) {
                                // The SDK's code and extra values are only logged. The listener
                                // gets an onVideoError with no details.
                                AdLogger.error("激励视频播放出错, code = " + code + " , extra = " + extra);
                                if (adListener != null) {
                                    adListener.onVideoError();
                                }
                            }

                            //视频播放完成
                            @Override
                            public void onVideoPlayEnd() {
                                AdLogger.info("激励视频播放完成");
                                if (adListener != null) {
                                    adListener.onVideoComplete();
                                }
                            }

                            //视频开始播放
                            @Override
                            public void onVideoPlayStart() {
                                // Exposure is tied to the start of video playback, not to
                                // showRewardVideoAd being called, so a video that never starts
                                // reports no exposure.
                                AdLogger.info("激励视频开始播放");
                                if (adListener != null) {
                                    adListener.onAdShow();
                                }
                                //上报曝光事件
                                reportExposureSuccess();
                            }

                            //视频跳过
                            @Override
                            public void onVideoSkipToEnd(long playDuration) {
                                // The skip is passed on without playDuration, which is used
                                // nowhere.
                                AdLogger.info("激励视频跳过");
                                if (adListener != null) {
                                    adListener.onSkipVideo();
                                }
                            }

                            //播放完成视频奖励
                            @Override
                            public void onRewardVerify() {

                            }

                            //视频奖励回调，获取奖励信息
                            @Override
                            public void onRewardVerify(Map<String, Object> rewardVerifyInfo) {

                            }

                            //分阶段回调奖励信息
                            @Override
                            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                                // Rewards reach the listener through this staged callback. A
                                // taskType of 0 maps to reward type 0, and any other value maps to
                                // 1, so taskType 2 gives onRewardArrived(true, 1, null).
                                AdLogger.info("激励视频分阶段回调奖励,taskType = " + taskType + " , currentTaskStatus = " + currentTaskStatus);
                                if (adListener != null) {
                                    if (taskType == 0) {
                                        //开始就奖励
                                        adListener.onRewardArrived(true, 0, null);
                                    } else {
                                        //完成再奖励
                                        adListener.onRewardArrived(true, 1, null);
                                    }
                                }
                            }

                            //额外奖励的回调，在触发激励视频的额外奖励的时候进行通知
                            @Override
                            public void onExtraRewardVerify(int extraRewardType) {
                                // The extra reward type is only logged and is never passed on to
                                // adListener.
                                AdLogger.info("额外奖励的回调，在触发激励视频的额外奖励的时候进行通知,extraRewardType = " + extraRewardType);
                            }
                        });
                        //播放配置
                        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().
                                showLandscape(!OpenUtils.isVertical(activity)).build();
                        //广告展示
                        rewardAd.showRewardVideoAd(activity, videoPlayConfig);
                    } catch (Throwable error) {
                        AdLogger.error("激励视频->曝光异常 : " + error);
                        if (adListener != null) {
                            adListener.onVideoError();
                        }
                    }
                });
            } else {
                // This branch covers an activity that fails checkActivity, a null rewardAd, and an
                // ad whose isAdEnable returns false.
                AdLogger.error("激励视频广告展示失败,对象为空");
                if (adListener != null) {
                    adListener.onVideoError();
                }
            }
        } catch (Throwable error) {
            AdLogger.error("激励视频->广告显示异常 : " + error);
            if (adListener != null) {
                adListener.onVideoError();
            }
        }
    }

    /**
     * 广告竞价成功回传
     *
     * @param winPrice 中标价格
     */
    public final void reportBidSuccess(long winPrice) {
        try {
            if (rewardAd != null) {
                // The winning price is passed on unchanged as the ad's bid eCPM, with 0 as the
                // second argument.
                rewardAd.setBidEcpm(winPrice, 0);
            } else {
                AdLogger.error("激励视频广告竞价成功上报失败,广告对象为空");
            }
        } catch (Throwable error) {
            AdLogger.error("激励视频->上报竞价成功事件异常 : " + error);
        }
    }

    /**
     * 广告竞价失败回传
     *
     * @param winPrice 中标价格
     */
    public final void reportBidFailure(long winPrice) {
        try {
            if (rewardAd != null) {
                AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                adExposureFailedReason.setWinEcpm((int) winPrice);
                // The lost auction is reported with the fixed code 2, and the winning price is
                // carried in the reason object.
                rewardAd.reportAdExposureFailed(2, adExposureFailedReason);
            } else {
                AdLogger.error("激励视频广告竞价失败上报失败,广告对象为空");
            }
        } catch (Throwable error) {
            AdLogger.error("激励视频->上报竞价失败事件异常 : " + error);
        }
    }

    /**
     * 渲染失败上报
     *
     * @param error 错误信息
     */
    public final void failRender(String error) {
        // A render failure is counted in AdStats only when a render listener exists, and it always
        // uses code -6001.
        AdLogger.error(error);
        if (renderListener != null) {
            AdStats.recordRenderFail();
            renderListener.onRenderFail(-6001, error);
        }
    }

    /**
     * 请求失败上报
     *
     * @param error 错误信息
     */
    public final void reportError(String error) {
        // Unlike failRender, a load failure is not counted in AdStats. Without a listener it is
        // only logged.
        AdLogger.error(error);
        if (renderListener != null) {
            renderListener.onLoadFail(error);
        }
    }

    @Override
    public String getEventTag() {
        // Prefix that the event base uses to tag this ad type.
        return "快手->激励视频广告->";
    }
}
