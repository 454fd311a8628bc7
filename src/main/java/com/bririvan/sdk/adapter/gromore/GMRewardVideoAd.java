/*
 * Bridges a mediation framework's custom reward-video loader to the DMAdSdk template ad. load
 * reads the slot id and optional extras, builds a DMAdConfig and requests an ad; the SDK listener
 * then reports load, cache or failure back to the framework. The loaded ad is kept in templateAd,
 * which showAd, isReadyCondition, receiveBidResult and onDestroy all read, so they only act after
 * a successful load. showAd attaches a reward listener that turns SDK playback events into
 * framework callbacks and drops templateAd once the ad completes, is skipped or closes.
 */
package com.bririvan.sdk.adapter.gromore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.util.HashMap;
import java.util.Map;

/**
 * 激励视频
 */
public class GMRewardVideoAd extends MediationCustomRewardVideoLoader {

    /**
     * 广告位
     */
    public String codeId;

    /**
     * 渲染广告
     */
    public DMTemplateAd templateAd;

    /**
     * 用户唯一标识
     */
    public String thirdUserId = "";

    /**
     * 自定义K/V
     */
    public String extraData = "";

    /**
     * 请求唯一id
     */
    public String requestId = "";

    /**
     * Default reward time, sent in the DMAdConfig unless the slot extras carry a dm_reward_time
     * entry.
     */
    public int rewardTime = 30;

    /**
     * Any Throwable raised while reading extras or starting the request ends in callLoadFail(-2),
     * so the framework always gets an answer when the request cannot start.
     */
    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        try {
            AdLogger.info("GroMore激励视频->发起bidding竞价请求,config =" + (serviceConfig == null ? "" : serviceConfig.toString()) + " ,\nadSlot = " + (adSlot == null ? "" : adSlot.toString()));
            // Without a slot id no request is sent and the framework gets failure code -1.
            if (serviceConfig == null || TextUtils.isEmpty(serviceConfig.getADNNetworkSlotId())) {
                callLoadFail(-1, "广告位Id获取失败");
                return;
            }
            codeId = serviceConfig.getADNNetworkSlotId();
            if (adSlot != null) {
                IMediationAdSlot mediationAdSlot = adSlot.getMediationAdSlot();
                if (mediationAdSlot != null) {
                    Map<String, Object> extraObjectMap = mediationAdSlot.getExtraObject();
                    if (extraObjectMap != null && !extraObjectMap.isEmpty()) {
                        // Each extra key only overwrites its field when present, so missing keys
                        // keep the defaults; a value of another type throws ClassCastException,
                        // which the outer catch turns into failure -2.
                        if (extraObjectMap.containsKey("dm_request_id")) {
                            requestId = (String) extraObjectMap.get("dm_request_id");
                        }
                        if (extraObjectMap.containsKey("dm_third_user_id")) {
                            thirdUserId = (String) extraObjectMap.get("dm_third_user_id");
                        }
                        if (extraObjectMap.containsKey("dm_extra_data")) {
                            extraData = (String) extraObjectMap.get("dm_extra_data");
                        }
                        if (extraObjectMap.containsKey("dm_reward_time")) {
                            rewardTime = (Integer) extraObjectMap.get("dm_reward_time");
                        }
                    }
                }
            }
            AdLogger.info("GroMore激励视频->codeId: " + codeId + " , rewardTime: " + rewardTime + " ,userId: " + thirdUserId);

            DMAdConfig config = new DMAdConfig()
                    .setRequestId(requestId)
                    .setCodeId(codeId)
                    .setThirdUserId(thirdUserId)
                    .setExtraData(extraData)
                    .setRewardTime(rewardTime);
            // Listener callbacks may arrive after load returns; templateAd is set only in
            // onLoadSuccess, so readiness, bidding feedback and showing all wait on it.
            DMAdSdk.getInstance().loadRewardVideoAdTemplate(context, config, new DMRewardAdListener() {
                @Override
                public void onLoadSuccess(DMTemplateAd ad) {
                    templateAd = ad;

                    //竞胜价上报
                    if (isClientBidding()) {//bidding模式为客户端竞价
                        callLoadSuccess(templateAd.getBidPrice());
                    } else {//bidding模式为服务端竞价或者开发者配置的不是bidding广告
                        callLoadSuccess();
                    }
                }

                @Override
                public void onRenderSuccess(DMTemplateAd ad) {
                    // Render success is a second signal after load success, telling the framework
                    // that the video is cached.
                    callAdVideoCache();
                }

                @Override
                public void onLoadFail(int code, String msg) {
                    callLoadFail(code, msg);
                }

                @Override
                public void onRenderFail(int code, String msg) {
                    // A render failure is reported as a load failure, even though load success may
                    // already have been sent.
                    callLoadFail(code, msg);
                }
            });
        } catch (Throwable throwable) {
            AdLogger.error("GroMore激励视频->广告请求异常 : " + throwable);
            callLoadFail(-2, "广告请求失败");
        }
    }

    @Override
    public void showAd(Activity activity) {
        // With no ready ad this returns quietly and sends no callback to the framework.
        if (templateAd != null && templateAd.isReady()) {
            templateAd.setRewardAdListener(new DMTemplateAd.RewardAdListener() {
                @Override
                public void onAdShow() {
                    callRewardVideoAdShow();
                }

                @Override
                public void onAdClick() {
                    callRewardVideoAdClick();
                }

                @Override
                public void onAdClose() {
                    // Clearing the reference makes isReadyCondition fall back to the base class,
                    // so the same ad is not offered again.
                    templateAd = null;
                    callRewardVideoAdClosed();
                }

                @Override
                public void onVideoError() {
                    callRewardVideoError();
                }

                @Override
                public void onVideoComplete() {
                    // The reference is also cleared on completion, so after either completion or
                    // close the adapter no longer reports ready.
                    templateAd = null;
                    callRewardVideoComplete();
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extra) {
                    // Only validity is taken from the SDK; the amount is fixed at 0, the name is
                    // null, and rewardType is not passed on.
                    callRewardVideoRewardVerify(new MediationRewardItem() {
                        @Override
                        public boolean rewardVerify() {
                            return isRewardValid;
                        }

                        @Override
                        public float getAmount() {
                            return 0;
                        }

                        @Override
                        public String getRewardName() {
                            return null;
                        }

                        @Override
                        public Map<String, Object> getCustomData() {
                            // Each call copies the Bundle's entries into a new HashMap; a null
                            // Bundle gives null, not an empty map.
                            if (extra != null) {
                                Map<String, Object> results = new HashMap<>();
                                for (String key : extra.keySet()) {
                                    results.put(key, extra.get(key));
                                }
                                return results;
                            }
                            return null;
                        }
                    });
                }

                @Override
                public void onSkipVideo() {
                    // A skip is reported as a skip and then a close, in that order.
                    templateAd = null;
                    callRewardVideoSkippedVideo();
                    callRewardVideoAdClosed();
                }
            });
            templateAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Ready only when an ad is held and the SDK says it is ready; otherwise the base class
        // decides.
        if ((templateAd != null && templateAd.isReady())) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return super.isReadyCondition();
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
        // Reasons 1 and 2 get text labels; any other code is logged as its raw number.
        AdLogger.info("GroMore激励视频->竞价是否成功 : " + isWin + " ,获胜价格 : " + winnerPrice + " ,失败原因 : " + (loseReason == 1 ? "价格较低" : loseReason == 2 ? "广告返回超时" : loseReason));
        // The ad is told its own bid price, not winnerPrice, and any loss uses
        // BUY_THROUGH_OTHER_CHANNEL whatever loseReason is; with no ad held nothing is reported.
        if (templateAd != null) {
            long bidPrice = templateAd.getBidPrice();
            if (isWin) {
                templateAd.biddingSuccess(bidPrice);
            } else {
                templateAd.biddingFailed(bidPrice, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
            }
        }
    }

    /**
     * 监听当前bidding模式是否为客户端竞价
     *
     * @return boolean
     */
    public boolean isClientBidding() {
        // Bidding type 1 counts as client bidding; every other value takes the plain
        // callLoadSuccess path.
        return getBiddingType() == 1;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the ad is destroyed and the reference cleared, so
        // later calls see no ad.
        super.onDestroy();
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }
}
