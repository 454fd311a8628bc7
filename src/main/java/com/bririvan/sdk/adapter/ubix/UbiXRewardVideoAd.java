/*
 * Wraps a DM template reward video in the UMT custom reward contract. load takes the slot id plus
 * optional request id, third-party user id and extra data, and sends them with a reward time of 30
 * to loadRewardVideoAdTemplate. Load success is reported as data loaded, with a bid price when the
 * bidding type is 1. Render success and failure are reported as cache success and cache failure.
 * Unlike the interstitial, the interaction listener is attached in show, not at load time. Once
 * the video closes, completes or is skipped, the stored ad is cleared, so isReady then reports not
 * ready.
 */
package com.bririvan.sdk.adapter.ubix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.util.AdLogger;
import com.ubimax.api.UMTAdConfig;
import com.ubimax.api.bean.AdnReadyStatus;
import com.ubimax.api.custom.UMTAdnServerConfig;
import com.ubimax.reward.api.UMTCustomRewardAdapter;

import java.util.Map;

public class UbiXRewardVideoAd extends UMTCustomRewardAdapter {

    public String slotId;
    public String thirdUserId = "";
    public String extraData = "";
    public String requestId = "";
    /**
     * Not read from the local map, so every request sends 30.
     */
    public int rewardTime = 30;
    /**
     * Set on each load success, even to null, and cleared by destroy or by the close, complete and
     * skip events.
     */
    public DMTemplateAd templateAd;

    @Override
    public void load(Context context, UMTAdConfig adConfig, final UMTAdnServerConfig serverConfig) {

        try {
            AdLogger.info("UbiX激励视频->发起bidding竞价请求");
            if (null == serverConfig || TextUtils.isEmpty(serverConfig.getAdnSlotId())) {
                // Missing slot id: failure code "-1" is reported and no request is made.
                callLoadFail("-1", "广告位Id获取失败");
                return;
            }
            slotId = serverConfig.getAdnSlotId();
            if (null != adConfig && null != adConfig.localMap) {
                Map<String, Object> localMap = adConfig.localMap;
                if (localMap.containsKey("dm_request_id")) {
                    // Each cast assumes a String; any other type throws, and the catch reports it
                    // as load failure "-2".
                    requestId = (String) localMap.get("dm_request_id");
                }
                if (localMap.containsKey("dm_third_user_id")) {
                    thirdUserId = (String) localMap.get("dm_third_user_id");
                }
                if (localMap.containsKey("dm_extra_data")) {
                    extraData = (String) localMap.get("dm_extra_data");
                }
            }
            AdLogger.info("UbiX激励视频->"
                    + "codeId: " + slotId
                    + " , rewardTime: " + rewardTime
                    + " ," + "userId: " + thirdUserId);
            DMAdConfig dmAdConfig = new DMAdConfig()
                    .setRequestId(requestId)
                    .setCodeId(slotId)
                    .setThirdUserId(thirdUserId)
                    .setExtraData(extraData)
                    .setRewardTime(rewardTime);
            DMAdSdk.getInstance().loadRewardVideoAdTemplate(context, dmAdConfig, new DMRewardAdListener() {
                @Override
                public void onLoadSuccess(DMTemplateAd ad) {
                    // Assigned before the null check, so a null ad leaves the field null and
                    // isReady reports not ready.
                    templateAd = ad;
                    if (null != ad) {
                        if (serverConfig.getBiddingType() == 1) {
                            callAdDataLoadSucc(templateAd.getBidPrice());
                        } else {
                            callAdDataLoadSucc();
                        }
                    } else {
                        callLoadFail("-1", "广告请求对象为空");
                    }
                }

                @Override
                public void onRenderSuccess(DMTemplateAd templateAd) {
                    if (serverConfig.getBiddingType() == 1) {
                        callAdCacheSucc(templateAd.getBidPrice());
                    } else {
                        callAdCacheSucc();
                    }
                }

                @Override
                public void onLoadFail(int code, String message) {
                    callLoadFail(String.valueOf(code), message);
                }

                @Override
                public void onRenderFail(int code, String message) {
                    callAdCacheFail(String.valueOf(code), message);
                }
            });
        } catch (Throwable throwable) {
            AdLogger.error("UbiX激励视频->广告请求异常 : " + throwable);
            callLoadFail("-2", "广告请求异常");
        }

    }

    @Override
    public void show(final Activity activity) {
        // When no ready ad is held, show returns without reporting any callback.
        if ((null != templateAd && templateAd.isReady())) {
            // Kept because onVideoComplete and onSkipVideo null the field before the close event
            // arrives; shownAd still refers to the ad that must be destroyed.
            final DMTemplateAd shownAd = templateAd;
            // 注册模板激励视频广告的交互监听
            templateAd.setRewardAdListener(new DMTemplateAd.RewardAdListener() {
                @Override
                public void onAdShow() {
                    callAdShow();
                    // A single DM show event is reported as both ad shown and video started.
                    callVideoStart();
                }

                @Override
                public void onAdClick() {
                    callAdClick();
                }

                @Override
                public void onAdClose() {
                    // Clearing the field on close, complete or skip makes isReady() report not
                    // ready. The shown ad is released here when it closes.
                    templateAd = null;
                    shownAd.destroy();
                    callAdDismiss();
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onVideoComplete() {
                    templateAd = null;
                    callVideoComplete();
                }

                @Override
                public void onRewardArrived(boolean rewardValid, int rewardType, Bundle bundle) {
                    // callRewardVerify takes no arguments, so rewardValid, rewardType and the
                    // bundle are not passed on.
                    callRewardVerify();
                }

                @Override
                public void onSkipVideo() {
                    templateAd = null;
                    callVideoSkip();
                }
            });
            // The listener is registered first so the onAdShow raised by this call is caught.
            templateAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public AdnReadyStatus isReady() {
        return (null != templateAd && templateAd.isReady()) ? AdnReadyStatus.ADN_READY : AdnReadyStatus.ADN_NOT_READY;
    }

    @Override
    public void destroy() {
        if (null != templateAd) {
            templateAd.destroy();
            templateAd = null;
        }
    }

}
