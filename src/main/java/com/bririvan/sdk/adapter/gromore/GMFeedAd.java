/*
 * Loads feed ads through DMAdSdk for the mediation SDK's custom native slot, choosing template
 * rendering or native rendering from isExpressRender. load validates the slot ID, reads the volume
 * and extra options from the mediation slot into a DMAdConfig, and dispatches to loadTemplateFeed
 * or loadNativeFeed. Each of those wraps the returned ad in GMFeedExpressAd or GMFeedNativeAd and
 * reports a one-item list. The loaded ad is kept in templateAd or nativeAd so that
 * receiveBidResult can pass it the auction outcome, again choosing the field by isExpressRender.
 */
package com.bririvan.sdk.adapter.gromore;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.util.AdLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * GroMore信息流自定义Adapter，支持模版渲染与自渲染
 */
public class GMFeedAd extends MediationCustomNativeLoader {

    /**
     * Only the field matching isExpressRender at load time is set by a load.
     */
    public DMNativeAd nativeAd;//自渲染的Ad对象
    public DMTemplateAd templateAd;//模板渲染信息对象

    public String codeId;//广告位ID
    public String requestId = "";//广告请求流水号
    public boolean closeDislikeDialog = false;//是否关闭dislike弹窗
    /**
     * True only when the mediation slot volume is exactly 0.
     */
    public boolean closeVideoSound = false;//是否关闭视频声音
    /**
     * Read from the dm_close_view_remove extra and passed to setCloseViewRemove.
     */
    public boolean closeViewRemove = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
        try {
            AdLogger.info("GroMore-信息流->发起bidding竞价请求,config =" + (config == null ? "" : config.toString()) + " ,\n" + "adSlot = " + (adSlot == null ? "" : adSlot.toString()));
            // A missing config or slot ID fails with -1. Elsewhere -2 marks an exception during
            // load and -3 a null native ad.
            if (config == null || TextUtils.isEmpty(config.getADNNetworkSlotId())) {//广告位ID校验
                callLoadFail(-1, "广告位Id获取失败");
                return;
            }

            codeId = config.getADNNetworkSlotId();//广告位ID

            if (adSlot != null) {
                IMediationAdSlot mediationAdSlot = adSlot.getMediationAdSlot();
                if (mediationAdSlot != null) {
                    closeVideoSound = mediationAdSlot.getVolume() == 0;
                    Map<String, Object> extraObject = mediationAdSlot.getExtraObject();
                    // Extra values are cast directly. A null or non-Boolean value for
                    // dm_close_dislike_dialog or dm_close_view_remove, or a non-String
                    // dm_request_id, throws and ends in the catch below as load failure -2.
                    if (extraObject != null && !extraObject.isEmpty()) {
                        if (extraObject.containsKey("dm_request_id")) {
                            requestId = (String) extraObject.get("dm_request_id");
                        }
                        if (extraObject.containsKey("dm_close_dislike_dialog")) {
                            closeDislikeDialog = (boolean) extraObject.get("dm_close_dislike_dialog");
                        }
                        if (extraObject.containsKey("dm_close_view_remove")) {
                            closeViewRemove = (boolean) extraObject.get("dm_close_view_remove");
                        }
                    }
                }
            }

            AdLogger.info("GroMore-信息流->codeId = " + codeId + " , 是否模版渲染 = " + isExpressRender());

            DMAdConfig adConfig = new DMAdConfig().setRequestId(requestId)//广告请求流水号
                    .setCodeId(codeId)//广告位ID
                    .setCloseDislikeDialog(closeDislikeDialog)//是否关闭dislike弹窗
                    .setCloseVideoSound(closeVideoSound)//是否关闭视频声音
                    .setCloseViewRemove(closeViewRemove);

            // This branch decides which field is filled and which wrapper is built;
            // receiveBidResult repeats the same check to find the ad.
            if (isExpressRender()) {
                loadTemplateFeed(context, adConfig);
            } else {
                loadNativeFeed(context, adConfig);
            }
        } catch (Throwable e) {
            AdLogger.error("GroMore-信息流->广告请求异常 : " + e);
            callLoadFail(-2, "广告请求失败");
        }
    }

    //加载信息流模版渲染
    public final void loadTemplateFeed(Context context, DMAdConfig adConfig) {
        DMAdSdk.getInstance().loadFeedAdTemplate(context, adConfig, new DMLoadTemplateAdListener() {
            @Override
            public void onSuccess(DMTemplateAd dmAd) {
                // The ad is stored before wrapping so that receiveBidResult can reach it; the
                // wrapper takes the client bidding flag as it stands at creation.
                templateAd = dmAd;
                List<MediationCustomNativeAd> nativeAdList = new ArrayList<>();
                GMFeedExpressAd gmFeedExpressAd = new GMFeedExpressAd(templateAd, isClientBidding());

                nativeAdList.add(gmFeedExpressAd);
                callLoadSuccess(nativeAdList);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callLoadFail(errorCode, errorMsg);
            }
        });
    }

    //加载信息流非模版渲染
    public final void loadNativeFeed(Context context, DMAdConfig adConfig) {
        DMAdSdk.getInstance().loadFeedNativeAd(context, adConfig, new DMLoadNativeAdListener() {
            @Override
            public void onSuccess(DMNativeAd dmNativeAd) {
                // A null native ad fails with -3 instead of being wrapped.
                if (dmNativeAd != null) {
                    nativeAd = dmNativeAd;
                    List<MediationCustomNativeAd> nativeAdList = new ArrayList<>();
                    GMFeedNativeAd gmFeedNativeAd = new GMFeedNativeAd(nativeAd, isClientBidding());

                    nativeAdList.add(gmFeedNativeAd);
                    callLoadSuccess(nativeAdList);
                } else {
                    callLoadFail(-3, "广告请求内容为空");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callLoadFail(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> adm) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, adm);
        AdLogger.info("GroMore-信息流->竞价是否成功 : " + isWin + " ,是否模版渲染 : " + isExpressRender() + " ,获胜价格 : " + winnerPrice + " ,失败原因 : " + (loseReason == 1 ? "价格较低" : loseReason == 2 ? "广告返回超时" : loseReason));
        // Picks the ad by the current isExpressRender value, so the mode must match the one used
        // at load. A loss is reported with the ad's own bid price and BUY_THROUGH_OTHER_CHANNEL,
        // and winnerPrice is only logged.
        if (isExpressRender()) {
            if (templateAd != null) {
                long bidPrice = templateAd.getBidPrice();
                if (isWin) {
                    templateAd.biddingSuccess(bidPrice);
                } else {
                    templateAd.biddingFailed(bidPrice, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
                }
            }
        } else {
            if (nativeAd != null) {
                long bidPrice = nativeAd.getBidPrice();
                if (isWin) {
                    nativeAd.biddingSuccess(bidPrice);
                } else {
                    nativeAd.biddingFailed(bidPrice, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
                }
            }
        }
    }

    //是否客户端竞价 1：客户端竞价
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
