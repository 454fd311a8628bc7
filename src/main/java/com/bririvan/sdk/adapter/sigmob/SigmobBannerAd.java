/*
 * Loads one DM template banner for a bidding slot of the mediation framework and relays its
 * lifecycle. loadAd reads the slot id and options from the server and local extras and requests
 * the banner. On success it reports the bid price, attaches show, click, render and dislike
 * listeners, then starts rendering; the load only counts as successful once rendering succeeds.
 * The framework then reports the auction outcome through notifyBiddingResult, fetches the view
 * with getBannerView, and finally calls destroyAd.
 */
package com.bririvan.sdk.adapter.sigmob;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bririvan.sdk.adapter.DMAdapterUtils;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomBannerAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

/**
 * des: Sigmob Banner适配器
 */
public class SigmobBannerAd extends WMCustomBannerAdapter {

    /**
     * Set only in the DM success callback and cleared by destroyAd. Every other method treats null
     * as no ad.
     */
    public DMTemplateAd templateAd;
    /**
     * These request options keep their values across loadAd calls, so a later load without the
     * matching local extra reuses the previous value. When no size is ever given, 0 by 0 is passed
     * to the SDK.
     */
    public String requestId = "";
    public String placementId;                   // 获取SigMob广告位Id
    public boolean closeDislikeDialog;
    public float bannerWidth = 0;
    public float bannerHeight = 0;

    public SigmobBannerAd() {
        closeDislikeDialog = false;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> LocalExtra, Map<String, Object> serverExtra) {
        try {
            AdLogger.forceInfo("Sigmob-Banner->发起bidding竞价请求"+",serverExtra =" + (serverExtra != null ? serverExtra.toString() : "")
                    +" ,\nlocalExtra = "+(LocalExtra !=null ? LocalExtra.toString() : ""));
            // 解析参数
            if(serverExtra !=null && serverExtra.size()>0){
                // A null or empty server config fails with -2, and a missing or empty placementId
                // fails with -1. Because of the cast, a non-String placementId throws and is
                // reported as -3 by the catch.
                placementId = (String) serverExtra.get("placementId");
                if(!TextUtils.isEmpty(placementId)){
                    Map<String, Object> sigmobCustomParams = DMAdapterUtils.getSigmobCustomParams(serverExtra);
                    if (sigmobCustomParams != null && sigmobCustomParams.containsKey("dm_close_dislike_dialog")) {
                        String closeStr = (String) sigmobCustomParams.get("dm_close_dislike_dialog");
                        // The option arrives as a string. Boolean.valueOf gives true only for
                        // "true" in any letter case, so any other text or a null value disables
                        // it.
                        closeDislikeDialog = Boolean.valueOf(closeStr);
                    }

                    if(LocalExtra !=null && !LocalExtra.isEmpty()){
                        if (LocalExtra.containsKey("dm_request_id")) {
                            requestId = (String) LocalExtra.get("dm_request_id");
                        }

                        if (LocalExtra.containsKey("dm_banner_width")) {
                            // The cast unboxes the Object, so the value must be a boxed Float. A
                            // Double or Integer throws ClassCastException, which ends the load
                            // with error -3.
                            bannerWidth = (float) LocalExtra.get("dm_banner_width");
                        }

                        if (LocalExtra.containsKey("dm_banner_height")) {
                            bannerHeight = (float) LocalExtra.get("dm_banner_height");
                        }
                    }


                    AdLogger.forceInfo("Sigmob-Banner->codeId = "+placementId);
                    DMAdConfig adConfig = new DMAdConfig()
                            .setRequestId(requestId)            // 本次请求ID
                            .setCodeId(placementId)             // banner广告位id
                            .setCloseDislikeDialog(closeDislikeDialog)
                            .setTemplateViewSize(bannerWidth,bannerHeight);

                    DMAdSdk.getInstance().loadBannerAdTemplate(context, adConfig, new DMLoadTemplateAdListener() {
                        @Override
                        public void onSuccess(DMTemplateAd dmTemplateAd) {

                            // The bid is reported right away, before rendering, as the price
                            // turned into a decimal string in CNY; for example, 150 becomes "150".
                            // callLoadSuccess comes only later, from onRenderSuccess.
                            templateAd = dmTemplateAd;
                            // 回传bidding价格
                            callLoadBiddingSuccess(new BidPrice(dmTemplateAd.getBidPrice()+"",BidPrice.CNY));

                            // 其他广告回调
                            dmTemplateAd.setTemplateAdListener(new DMTemplateAd.AdListener() {
                                @Override
                                public void onAdClick() {
                                    callBannerAdClick();
                                }

                                @Override
                                public void onAdShow() {
                                    callBannerAdShow();
                                }

                                @Override
                                public void onRenderSuccess() {
                                    // 调用广告请求成功
                                    callLoadSuccess();
                                }

                                @Override
                                public void onRenderFail(int errorCode, String errorMsg) {
                                    // 调用广告请求失败
                                    callLoadFail(new WMAdapterError(errorCode,errorMsg));
                                }
                            });

                            // 关闭事件回调
                            dmTemplateAd.setDislikeAdListener(new DMTemplateAd.DislikeAdListener() {
                                @Override
                                public void onShow() {
                                }
                                @Override
                                public void onItemClick(int i, String s) {
                                    // Choosing a dislike item detaches the banner view from its
                                    // parent and reports the banner closed. If destroyAd already
                                    // nulled templateAd, or there is no view, nothing is reported.
                                    if(getTemplateAd(SigmobBannerAd.this) !=null){
                                        View templateInfo = getTemplateAd(SigmobBannerAd.this).getTemplateView();
                                        if(templateInfo !=null){
                                            CommonUtils.removeFromParent(templateInfo);
                                            callBannerAdClosed();
                                        }
                                    }
                                }

                                @Override
                                public void onClose() {

                                }
                            });

                            // Rendering starts only after both listeners are attached, so render
                            // results reach them.
                            dmTemplateAd.startRender();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            // 调用广告请求失败
                            callLoadFail(new WMAdapterError(errorCode,errorMsg));
                        }
                    });
                }else {
                    callLoadFail(new WMAdapterError(-1,"广告位Id获取失败"));
                }
            }else {
                callLoadFail(new WMAdapterError(-2,"服务器配置为空"));
            }
        }catch (Throwable e){
            AdLogger.forceError("Sigmob-Banner->广告请求异常 : "+e);
            callLoadFail(new WMAdapterError(-3,"广告请求失败"));
        }
    }
    @Override
    public boolean isReady() {
        if(templateAd !=null){
            return templateAd.isReady();
        }
        return false;
    }

    @Override
    public void notifyBiddingResult(boolean success, String winEcpm, Map<String, Object> map) {
        // The auction outcome goes back to the DM ad with its own bid price in both cases. winEcpm
        // is only logged, and without a loaded ad nothing is sent.
        super.notifyBiddingResult(success, winEcpm, map);

        AdLogger.forceInfo("Sigmob-Banner->竞价是否成功 : "+success+" , price : "+winEcpm);
        if(templateAd !=null){
            long myPrice = templateAd.getBidPrice();                                // 我方价格
            if (success) {
                templateAd.biddingSuccess(myPrice);
            } else {
                templateAd.biddingFailed(myPrice,DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
            }
        }
    }

    @Override
    public View getBannerView() {
        // Null is returned until the template ad reports ready.
        if (templateAd != null && templateAd.isReady()) {
            // 获取Banner广告渲染View
            return templateAd.getTemplateView();
        } else {
            return null;
        }
    }

    @Override
    public Object getChannelObject() {
        // 返回平台方素材信息
        if(templateAd !=null){
            return templateAd.getDMAdInfo();
        }
        return super.getChannelObject();
    }

    @Override
    public void destroyAd() {
        // 释放广告
        if(templateAd !=null){
            // Nulling after destroy makes isReady, getBannerView and a late dislike callback treat
            // the ad as gone.
            templateAd.destroy();
            templateAd = null;
        }

    }

    /**
     * These static accessors are used from the anonymous dislike listener and read or replace the
     * field directly.
     */
    public static DMTemplateAd getTemplateAd(SigmobBannerAd sigmobBannerAd) {
        return sigmobBannerAd.templateAd;
    }
    public static DMTemplateAd setTemplateAd(SigmobBannerAd sigmobBannerAd,DMTemplateAd templateAd) {
        sigmobBannerAd.templateAd = templateAd;
        return templateAd;
    }
}
