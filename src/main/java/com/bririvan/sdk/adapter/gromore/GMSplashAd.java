/*
 * Bridges a mediation framework's custom splash loader to the DMAdSdk splash template ad. load
 * takes the slot id, the slot's accepted image size converted to dip, and the media extra as
 * request id, then requests an ad. It starts rendering at once and reports success with or without
 * a bid price. The ad held in templateAd is shared with showAd, isReadyCondition, receiveBidResult
 * and onDestroy; showAd maps SDK show, click and close events to splash callbacks.
 */
package com.bririvan.sdk.adapter.gromore;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.stats.AdStats;

import java.util.Map;

/**
 * 开屏广告
 */
public class GMSplashAd extends MediationCustomSplashLoader {

    /**
     * 广告位
     */
    public String codeId;

    /**
     * 模板渲染广告
     */
    public DMTemplateAd templateAd;

    /**
     * 请求唯一id
     */
    public String requestId = "";

    /**
     * 开发者在adslot中传入的宽高,用于设置渲染后模板的size
     */
    public float templateViewWidth = 0;
    /**
     * Both sizes stay 0 unless the slot gives a positive pixel size, which is converted to dip
     * before being passed as the template view size.
     */
    public float templateViewHeight = 0;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Any Throwable while building or sending the request is logged, counted by
        // AdStats.onLoadError and reported as failure -6001.
        try {
            AdLogger.info("GroMore开屏->发起bidding竞价请求,config =" + (serviceConfig == null ? "" : serviceConfig.toString()) + " ,\nadSlot = " + (adSlot == null ? "" : adSlot.toString()));
            // Without a slot id no request is sent and the framework gets failure code -1.
            if (serviceConfig == null || TextUtils.isEmpty(serviceConfig.getADNNetworkSlotId())) {
                callLoadFail(-1, "广告位Id获取失败");
                return;
            }
            /*广告位*/
            codeId = serviceConfig.getADNNetworkSlotId();
            /*用于模板渲染包裹view的size*/
            if (adSlot != null) {
                // Non-positive widths or heights are ignored, leaving the matching size at 0.
                int expressViewWidth = adSlot.getImgAcceptedWidth();
                if (expressViewWidth > 0) {
                    templateViewWidth = (float) OpenUtils.px2dip(context, expressViewWidth);
                }
                int expressViewHeight = adSlot.getImgAcceptedHeight();
                if (expressViewHeight > 0) {
                    templateViewHeight = (float) OpenUtils.px2dip(context, expressViewHeight);
                }
                // The request id comes from the slot's media extra, not from an extra-object map.
                requestId = adSlot.getMediaExtra();
            }
            AdLogger.info("GroMore开屏->codeId = " + codeId);

            /*获取广告*/
            DMAdConfig config = new DMAdConfig()
                    .setRequestId(requestId) /*请求id*/
                    .setTemplateViewSize(templateViewWidth, templateViewHeight)/*广告view的diption单位size*/
                    .setCodeId(codeId); /*广告位id*/

            DMAdSdk.getInstance().loadSplashAdTemplate(context, config, new DMSplashAdListener() {
                @Override
                public void onLoadSuccess(DMTemplateAd ad) {
                    // A null ad goes through this listener's own onLoadFail, so the framework gets
                    // callLoadFail(-3).
                    if (ad != null) {
                        AdLogger.debug("GroMore开屏->广告请求成功");
                        templateAd = ad;
                        // Rendering starts before success is reported, and onRenderSuccess sends
                        // nothing, so no separate render or cache signal reaches the framework.
                        templateAd.startRender();
                        AdLogger.debug("GroMore开屏->回调开发者请求成功");
                        if (isClientBidding()) {//bidding模式为客户端竞价
                            callLoadSuccess(templateAd.getBidPrice());
                        } else {//bidding模式为服务端竞价或者开发者配置的不是bidding广告
                            callLoadSuccess();
                        }
                    } else {
                        this.onLoadFail(-3, "广告请求对象为空");
                    }
                }

                @Override
                public void onRenderSuccess(DMTemplateAd ad) {
                    //暂不回调此方法
                }

                @Override
                public void onLoadFail(int code, String msg) {
                    callLoadFail(code, msg);
                }

                @Override
                public void onRenderFail(int code, String msg) {
                    // A render failure is reported as a load failure, even after load success was
                    // already sent.
                    callLoadFail(code, msg);
                }
            });
        } catch (Throwable throwable) {
            AdLogger.error("GroMore开屏->竞价广告请求异常 : " + throwable);
            AdStats.onLoadError();
            callLoadFail(-6001, "广告请求失败");
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        // When no ready ad is held this only logs; the framework gets no show or failure callback.
        if (templateAd == null || !templateAd.isReady()) {
            AdLogger.error("GroMore开屏->展示失败,templateAd是否为空 : " + (templateAd == null));
            return;
        }
        templateAd.setSplashAdListener(new DMTemplateAd.SplashAdListener() {
            @Override
            public void onAdShow() {
                callSplashAdShow();
            }

            @Override
            public void onAdClick() {
                callSplashAdClicked();
            }

            @Override
            public void onAdClose(int closeType) {
                // closeType is ignored, so every kind of close becomes a dismiss; the ad reference
                // stays set until onDestroy.
                callSplashAdDismiss();
            }
        });

        templateAd.showSplashAd(container);
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if ((templateAd != null && templateAd.isReady())) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return super.isReadyCondition();
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
        AdLogger.info("GroMore开屏->竞价是否成功 : " + isWin + " ,获胜价格 : " + winnerPrice + " ,失败原因 : " + (loseReason == 1 ? "价格较低" : loseReason == 2 ? "广告返回超时" : loseReason));
        // The ad is told its own bid price, not winnerPrice, and any loss uses
        // BUY_THROUGH_OTHER_CHANNEL; with no ad held nothing is reported.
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
     */
    public boolean isClientBidding() {
        // Bidding type 1 counts as client bidding; every other value takes the plain
        // callLoadSuccess path.
        return getBiddingType() == 1;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the held ad is destroyed and the reference cleared.
        super.onDestroy();
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }
}
