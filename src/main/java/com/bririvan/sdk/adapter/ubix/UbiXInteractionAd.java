/*
 * Wraps a DM template interstitial in the UMT custom interstitial contract. load takes the slot id
 * and optional request id and close-dialog flag, then asks DMAdSdk for a template ad. On success
 * it keeps the ad and attaches a listener that forwards show, click, close and render events to
 * the base class. It then reports the data as loaded and starts rendering, so the base class sees
 * data loaded first and then cache success or failure. show, isReady and destroy all work on the
 * stored ad, so show only succeeds after load has delivered one.
 */
package com.bririvan.sdk.adapter.ubix;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.util.AdLogger;
import com.ubimax.api.UMTAdConfig;
import com.ubimax.api.bean.AdnReadyStatus;
import com.ubimax.api.custom.UMTAdnServerConfig;
import com.ubimax.interstitial.api.UMTCustomInterstitialAdapter;

import java.util.Map;

public class UbiXInteractionAd extends UMTCustomInterstitialAdapter {

    /**
     * Set only by the load success callback and cleared by destroy; every readiness and show check
     * tests it for null first.
     */
    public DMTemplateAd templateAd;
    public String slotId;
    /**
     * Stays empty when the local map has no "dm_request_id" entry, and is sent to DM as is.
     */
    public String requestId = "";
    public boolean clickCloseDialog = false;

    @Override
    public void load(Context context, UMTAdConfig adConfig, final UMTAdnServerConfig serverConfig) {
        try {
            AdLogger.info("UbiX插屏->发起bidding竞价请求");
            // Without a slot id no request is made; failure code "-2" is reported and load returns
            // at once.
            if (null == serverConfig || TextUtils.isEmpty(serverConfig.getAdnSlotId())) {
                callLoadFail("-2", "广告位Id获取失败");
                return;
            }
            slotId = serverConfig.getAdnSlotId();

            if (null != adConfig && null != adConfig.localMap) {
                Map<String, Object> localMap = adConfig.localMap;
                if (localMap.containsKey("dm_request_id")) {
                    // A non-String value throws ClassCastException, which the outer catch turns
                    // into load failure "-3".
                    requestId = (String) localMap.get("dm_request_id");
                }
                if (localMap.containsKey("dm_interaction_ad_click_close_dialog")) {
                    // Unboxing cast: a null or non-Boolean value throws and is reported as load
                    // failure "-3" by the catch.
                    clickCloseDialog = (boolean) localMap.get("dm_interaction_ad_click_close_dialog");
                }
            }

            AdLogger.info("UbiX插屏->codeId = " + slotId);
            DMAdConfig dmAdConfig = new DMAdConfig()
                    .setRequestId(requestId)
                    .setCodeId(slotId)
                    .setInteractionAdClickCloseDialog(clickCloseDialog);
            DMAdSdk.getInstance().loadInteractionAdTemplate(context, dmAdConfig, new DMLoadTemplateAdListener() {
                @Override
                public void onSuccess(DMTemplateAd ad) {
                    if (null != ad) {
                        templateAd = ad;

                        // 注册模板插屏广告的交互监听
                        templateAd.setTemplateAdListener(new DMTemplateAd.AdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                callAdShow();
                            }

                            @Override
                            public void onAdClick() {
                                callAdClick();
                            }

                            @Override
                            public void onAdClose() {
                                callAdDismiss();
                            }

                            @Override
                            public void onRenderSuccess() {
                                // Bidding type 1 passes the ad's bid price so the mediation layer
                                // can rank it; any other type reports success without a price.
                                if (serverConfig.getBiddingType() == 1) {
                                    callAdCacheSucc(templateAd.getBidPrice());
                                } else {
                                    callAdCacheSucc();
                                }
                            }

                            @Override
                            public void onRenderFail(int code, String message) {
                                callAdCacheFail(String.valueOf(code), message);
                            }
                        });

                        // Same bidding rule as the render callback; data load is reported here,
                        // before rendering begins.
                        if (serverConfig.getBiddingType() == 1) {
                            callAdDataLoadSucc(templateAd.getBidPrice());
                        } else {
                            callAdDataLoadSucc();
                        }

                        // 开始渲染
                        ad.startRender();
                    } else {
                        // A success callback with a null ad is treated as a load failure with code
                        // "-1".
                        callLoadFail("-1", "广告请求对象为空");
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    callLoadFail(String.valueOf(code), message);
                }
            });
        } catch (Throwable throwable) {
            AdLogger.error("UbiX插屏->广告请求异常 : " + throwable);
            callLoadFail("-3", "广告请求异常");
        }
    }

    @Override
    public void show(final Activity activity) {
        // Needs both a stored ad and DM's own isReady; otherwise show error "-4" is reported
        // instead of showing.
        if ((null != templateAd && templateAd.isReady())) {
            templateAd.showInteractionAd(activity);
        } else {
            AdLogger.error("UbiX插屏->广告渲染成功,但是未准备好,展示失败 " + (null != templateAd));
            callAdShowError("-4", "广告已过期");
        }
    }

    @Override
    public AdnReadyStatus isReady() {
        // Mirrors the check in show, so ADN_READY means a show call would go ahead.
        return (null != templateAd && templateAd.isReady()) ? AdnReadyStatus.ADN_READY : AdnReadyStatus.ADN_NOT_READY;
    }

    @Override
    public void destroy() {
        if (null != templateAd) {
            templateAd.destroy();
            // Clearing the field makes later isReady calls return ADN_NOT_READY and makes a
            // repeated destroy do nothing.
            templateAd = null;
        }
    }

}
