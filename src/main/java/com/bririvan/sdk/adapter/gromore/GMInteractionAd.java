/*
 * Loads and shows interstitial ads from the DM SDK as a GroMore custom interstitial network.
 * load() reads the slot id from the service config, plus an optional request id and click-close
 * flag from the ad slot's extra map. It builds a DMAdConfig and requests a template ad. On success
 * it stores the ad, registers the interaction listener and starts rendering, and only render
 * success reports load success to GroMore, with a price under client bidding. showAd and
 * isReadyCondition need the stored ad to be ready, receiveBidResult reports the auction outcome
 * back to that ad, and onDestroy releases it.
 */
package com.bririvan.sdk.adapter.gromore;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.util.AdLogger;

import java.util.Map;

/**
 * 插屏Interaction广告实现对象
 */
public class GMInteractionAd extends MediationCustomInterstitialLoader {

    /**
     * Set in the load success callback, then read by showAd, isReadyCondition and
     * receiveBidResult; cleared in onDestroy.
     */
    public DMTemplateAd templateAd;
    //请求ID
    public String requestId = "";
    //点击广告后是否关闭弹窗
    public boolean closeDialogOnClick = false;
    public String codeId;

    @Override
    public void load(final Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        try {
            AdLogger.info("GroMore插屏->发起bidding竞价请求,config =" + (serviceConfig == null ? "" : serviceConfig.toString())
                    + " ,\nadSlot = " + (adSlot != null ? adSlot.toString() : ""));
            // A missing config or an empty slot id ends the load with code -1 before any request
            // is made.
            if (serviceConfig == null || TextUtils.isEmpty(serviceConfig.getADNNetworkSlotId())) {
                //广告位id获取失败
                callLoadFail(-1, "广告位Id获取失败");
                return;
            }
            codeId = serviceConfig.getADNNetworkSlotId();
            if (adSlot != null) {
                IMediationAdSlot mediationAdSlot = adSlot.getMediationAdSlot();
                if (mediationAdSlot != null) {
                    Map<String, Object> extra = mediationAdSlot.getExtraObject();
                    if (extra != null && !extra.isEmpty()) {
                        if (extra.containsKey("dm_request_id")) {
                            // When a key is absent the field keeps its default, "" for the request
                            // id and false for the close flag.
                            requestId = (String) extra.get("dm_request_id");
                        }
                        if (extra.containsKey("dm_interaction_ad_click_close_dialog")) {
                            // The value is cast to Boolean and unboxed. A null or non-Boolean
                            // value throws, is caught below, and is reported as load failure -2.
                            closeDialogOnClick = (Boolean) extra.get("dm_interaction_ad_click_close_dialog");
                        }
                    }
                }
            }
            AdLogger.info("GroMore插屏->codeId = " + codeId);
            DMAdConfig dmAdConfig = new DMAdConfig()
                    .setRequestId(requestId)
                    .setCodeId(codeId)
                    .setInteractionAdClickCloseDialog(closeDialogOnClick);
            // Success here does not report a load; GroMore hears of the load only after rendering
            // finishes.
            DMAdSdk.getInstance().loadInteractionAdTemplate(context, dmAdConfig, new DMLoadTemplateAdListener() {
                @Override
                public void onSuccess(DMTemplateAd dmAd) {
                    templateAd = dmAd;
                    dmAd.setTemplateAdListener(new DMTemplateAd.AdInteractionListener() {
                        @Override
                        public void onAdClose() {
                            callInterstitialClosed();
                        }

                        @Override
                        public void onAdClick() {
                            callInterstitialAdClick();
                        }

                        @Override
                        public void onAdShow() {
                            callInterstitialShow();
                        }

                        @Override
                        public void onRenderSuccess() {
                            //判断竞价还是非竞价
                            if (isClientBidding()) {
                                //客户端竞价
                                long price = templateAd.getBidPrice();
                                // Under client bidding the price is read from the rendered ad, the
                                // same object as dmAd, and passed with the load success.
                                callLoadSuccess(price);
                            } else {
                                //非竞价模式
                                callLoadSuccess();
                            }
                        }

                        @Override
                        public void onRenderFail(int errorCode, String errorMsg) {
                            // A render failure is reported to GroMore as a load failure with the
                            // render's own code and message.
                            callLoadFail(errorCode, errorMsg);
                        }
                    });
                    // The listener is set before rendering starts, so the render result that
                    // decides load success has a receiver.
                    dmAd.startRender();
                }

                @Override
                public void onFailed(int code, String message) {
                    callLoadFail(code, message);
                }
            });
        } catch (Throwable t) {
            // Any Throwable raised synchronously in load, cast failures included, becomes load
            // failure -2. Failures in later callbacks are not covered.
            AdLogger.error("GroMore插屏->广告请求异常 : " + t);
            callLoadFail(-2, "广告请求失败");
        }
    }

    @Override
    public void showAd(Activity activity) {
        // When the ad is missing or not ready, this only logs; no show or failure callback reaches
        // GroMore.
        if (templateAd != null && templateAd.isReady()) {
            templateAd.showInteractionAd(activity);
        } else {
            AdLogger.error("GroMore插屏->广告渲染成功,但是未准备好,展示失败 " + (templateAd != null));
        }
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (templateAd != null && templateAd.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return super.isReadyCondition();
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraInfo) {
        super.receiveBidResult(win, winnerPrice, loseReason, extraInfo);
        String reason = "";
        // Reasons 1 and 2 get text, and any other value is logged as its number. The reason is
        // used only for the log line.
        if (loseReason == 1) {
            reason = "价格较低";
        } else if (loseReason == 2) {
            reason = "广告返回超时";
        } else {
            reason = String.valueOf(loseReason);
        }
        AdLogger.info("GroMore插屏->竞价是否成功 : " + win + " ,获胜价格 : " + winnerPrice + " ,失败原因 : " + reason);
        if (templateAd != null) {
            // The ad's own bid price is reported for both outcomes. On loss the code is always
            // BUY_THROUGH_OTHER_CHANNEL whatever loseReason was, and winnerPrice is not passed on.
            long price = templateAd.getBidPrice();
            if (win) {
                templateAd.biddingSuccess(price);
            } else {
                templateAd.biddingFailed(price, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
            }
        }
    }

    //竞价类型1为客户端竞价
    public boolean isClientBidding() {
        // Checked when rendering succeeds, so the bidding type set for this load decides which
        // callLoadSuccess form is used.
        return getBiddingType() == 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (templateAd != null) {
            templateAd.destroy();
            // Once this is null, showAd only logs and isReadyCondition returns the superclass
            // status.
            templateAd = null;
        }
    }
}
