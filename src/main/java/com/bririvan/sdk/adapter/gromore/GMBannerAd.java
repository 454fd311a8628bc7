/*
 * Loads a banner through DMAdSdk as a template ad for the mediation SDK's custom banner slot. load
 * validates the slot ID, reads size, request ID and the dislike setting from the AdSlot, and
 * requests the ad. On success it attaches render and dislike listeners before calling startRender.
 * Load success is reported only once rendering succeeds, carrying the ad's bid price when client
 * bidding is in use. getAdView and isReadyCondition both depend on the stored templateAd reporting
 * ready; receiveBidResult passes the auction outcome back to that ad, and onDestroy releases it.
 */
package com.bririvan.sdk.adapter.gromore;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;

import java.util.Map;

/**
 * GroMore横幅自定义Adapter实现
 */
public class GMBannerAd extends MediationCustomBannerLoader {

    /**
     * Set in the load callback before rendering starts, and read by getAdView, isReadyCondition,
     * receiveBidResult and onDestroy. onDestroy nulls it.
     */
    public DMTemplateAd templateAd;//模版自渲染的Ad对象

    public String codeId;//广告位ID

    /**
     * Overwritten from the slot's media extra whenever an AdSlot is given.
     */
    public String requestId = "";//广告请求流水号

    /**
     * Changed only when the slot ext string is "true" or "false", ignoring case; otherwise it
     * stays false.
     */
    public boolean closeDislikeDialog = false;//是否关闭dislike弹窗

    /**
     * The slot's accepted express view width and height, passed on as the template view size; both
     * stay 0 without an AdSlot.
     */
    public float expressWidth = 0;//请求广告宽度
    public float expressHeight = 0;//请求广告高度

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
        try {
            AdLogger.info("GroMore-Banner->发起bidding竞价请求,config =" + (config == null ? "" : config.toString()) + " ,\n" + "adSlot = " + (adSlot == null ? "" : adSlot.toString()));
            // A missing config or slot ID fails with -2 before any request is made. Elsewhere -1
            // marks a null ad and -3 an exception thrown in this method.
            if (config == null || TextUtils.isEmpty(config.getADNNetworkSlotId())) {//广告位ID校验
                callLoadFail(-2, "广告位Id获取失败");
                return;
            }
            codeId = config.getADNNetworkSlotId();//广告位ID

            //广告显示宽高
            if (adSlot != null) {
                expressWidth = adSlot.getExpressViewAcceptedWidth();
                expressHeight = adSlot.getExpressViewAcceptedHeight();

                requestId = adSlot.getMediaExtra();
                String serverParams = adSlot.getExt();
                // For example, an ext of "TRUE" sets closeDislikeDialog to true, while "1" or an
                // empty string leaves it false.
                if (!TextUtils.isEmpty(serverParams) && (serverParams.equalsIgnoreCase("true") || serverParams.equalsIgnoreCase("false"))) {
                    closeDislikeDialog = Boolean.valueOf(serverParams);
                }
            }

            AdLogger.info("GroMore-Banner->codeId = " + codeId);

            DMAdConfig adConfig = new DMAdConfig().setRequestId(requestId)//广告请求流水号
                    .setCodeId(codeId)//广告位ID
                    .setCloseDislikeDialog(closeDislikeDialog)//是否关闭dislike弹窗
                    .setTemplateViewSize(expressWidth, expressHeight);//广告显示尺寸

            DMAdSdk.getInstance().loadBannerAdTemplate(context, adConfig, new DMLoadTemplateAdListener() {
                @Override
                public void onSuccess(DMTemplateAd templateAdMaterial) {
                    if (templateAdMaterial != null) {
                        // The listeners must be attached before startRender so the render result
                        // reaches callLoadSuccess or callLoadFail.
                        templateAd = templateAdMaterial;

                        //注册自渲染广告监听
                        templateAd.setTemplateAdListener(new DMTemplateAd.AdListener() {
                            @Override
                            public void onRenderSuccess() {
                                AdLogger.info("GroMore-Banner->广告渲染成功");
                                // Under client bidding the ad's bid price goes to the mediation
                                // layer with the success; otherwise success is reported without a
                                // price.
                                if (isClientBidding()) {//客户端竞价，回传价格
                                    callLoadSuccess(templateAd.getBidPrice());
                                } else {//非客户端竞价
                                    callLoadSuccess();
                                }
                            }

                            @Override
                            public void onRenderFail(int errorCode, String errorMsg) {
                                AdLogger.error("GroMore-Banner->广告渲染失败");
                                callLoadFail(errorCode, errorMsg);
                            }

                            @Override
                            public void onAdShow() {
                                //广告展示回调
                                callBannerAdShow();
                            }

                            @Override
                            public void onAdClick() {
                                //广告被点击回调
                                callBannerAdClick();
                            }
                        });
                        //注册dislike点击监听
                        templateAd.setDislikeAdListener(new DMTemplateAd.DislikeAdListener() {
                            @Override
                            public void onShow() {
                            }

                            // Any dislike item removes the template view from its parent and
                            // reports the banner closed. If the ad was destroyed or has no view,
                            // nothing is reported.
                            @Override
                            public void onItemClick(int position, String msg) {
                                if (templateAd != null) {
                                    View view = templateAd.getTemplateView();
                                    if (view != null) {
                                        CommonUtils.removeFromParent(view);
                                        callBannerAdClosed();
                                    }
                                }
                            }

                            @Override
                            public void onClose() {
                            }
                        });

                        // Starts the render that drives the AdListener callbacks above; until one
                        // of them fires, the load is neither successful nor failed.
                        templateAd.startRender();
                    } else {
                        callLoadFail(-1, "广告请求对象为空");
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    callLoadFail(errorCode, errorMsg);
                }
            });
        } catch (Throwable e) {
            AdLogger.error("GroMore-Banner->广告请求异常 : " + e);
            callLoadFail(-3, "广告请求失败");
        }
    }

    //返回渲染view
    @Override
    public View getAdView() {
        // Returns null until the ad exists and reports ready, so an unready ad yields no view.
        if (templateAd != null && templateAd.isReady()) {
            return templateAd.getTemplateView();
        }
        return null;
    }

    //是否广告准备就绪
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (templateAd != null && templateAd.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return super.isReadyCondition();
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> adm) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, adm);
        AdLogger.info("GroMore-Banner->竞价是否成功 : " + isWin + " ,获胜价格 : " + winnerPrice + " ,失败原因 : " + (loseReason == 1 ? "价格较低" : loseReason == 2 ? "广告返回超时" : loseReason));
        // The ad's own bid price is reported in both cases. A loss is always reported with
        // BUY_THROUGH_OTHER_CHANNEL whatever loseReason was, and winnerPrice is only logged.
        // Nothing is reported if no ad was loaded.
        if (templateAd != null) {
            long bidPrice = templateAd.getBidPrice();
            if (isWin) {
                templateAd.biddingSuccess(bidPrice);
            } else {
                templateAd.biddingFailed(bidPrice, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
            }
        }
    }

    //是否客户端竞价 1：客户端竞价
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first; the ad is then destroyed and nulled, so getAdView returns
        // null afterwards.
        super.onDestroy();
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }
}
