/*
 * Wraps a DM template splash ad in the UMT custom splash contract. load takes the slot id, the
 * requested width and height, and an optional request id, then requests an ad sized to that
 * template view. On success it stores the ad, reports data loaded (with a bid price when the
 * bidding type is 1), and starts rendering. The render outcome is reported as cache success or
 * failure. show attaches a listener that maps show, click and close events to base callbacks,
 * translating DM's close type into a dismiss type, and then draws the ad into the caller's
 * container.
 */
package com.bririvan.sdk.adapter.ubix;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.util.AdLogger;
import com.ubimax.api.UMTAdConfig;
import com.ubimax.api.bean.AdnReadyStatus;
import com.ubimax.api.custom.UMTAdnServerConfig;
import com.ubimax.splash.api.UMTCustomSplashAdapter;

import java.util.Map;

public class UbiXSplashAd extends UMTCustomSplashAdapter {
    public DMTemplateAd templateAd;
    public String slotId;
    public String requestId = "";
    /**
     * Width and height stay 0 when no adConfig is given, and that size is still passed to
     * setTemplateViewSize.
     */
    public float width = 0;
    public float height = 0;

    @Override
    public void load(Context context, UMTAdConfig adConfig, final UMTAdnServerConfig serverConfig) {
        try {
            AdLogger.info("UbiX开屏->发起bidding竞价请求");
            if (null == serverConfig || TextUtils.isEmpty(serverConfig.getAdnSlotId())) {
                callLoadFail("-2", "广告位Id获取失败");
                return;
            }
            slotId = serverConfig.getAdnSlotId();
            if (null != adConfig) {
                width = adConfig.width;
                height = adConfig.height;

                Map<String, Object> localMap = adConfig.localMap;
                // Unlike the other adapters, localMap is checked here, after width and height have
                // already been copied.
                if(null != localMap && localMap.containsKey("dm_request_id")){
                    // A non-String value throws ClassCastException, reported by the catch as load
                    // failure "-3".
                    requestId = (String) localMap.get("dm_request_id");
                }
            }

            AdLogger.info("UbiX开屏->codeId = " + slotId );
            DMAdConfig dmAdConfig = new DMAdConfig()
                    .setRequestId(requestId)
                    .setTemplateViewSize(width, height)
                    .setCodeId(slotId);

            DMAdSdk.getInstance().loadSplashAdTemplate(context, dmAdConfig, new DMSplashAdListener() {
                @Override
                public void onLoadSuccess(DMTemplateAd ad) {
                    if (null != ad) {
                        templateAd = ad;

                        // Bidding type 1 reports the ad's bid price; any other value reports
                        // success without a price.
                        if (serverConfig.getBiddingType() == 1) {
                            callAdDataLoadSucc(templateAd.getBidPrice());
                        } else {
                            callAdDataLoadSucc();
                        }
                        // 开始渲染
                        ad.startRender();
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
            AdLogger.error("UbiX开屏->竞价广告请求异常 : " + throwable);
            callLoadFail("-3", "广告请求异常");
        }

    }

    @Override
    public void show(final ViewGroup container) {
        if ((null != templateAd && templateAd.isReady())) {
            // 注册模板开屏广告的交互监听
            templateAd.setSplashAdListener(new DMTemplateAd.SplashAdListener() {
                @Override
                public void onAdShow() {
                    callAdShow();
                }

                @Override
                public void onAdClick() {
                    callAdClick();
                }

                @Override
                public void onAdClose(int closeType) {
                    // Close type 1 becomes dismiss type 2, and every other close type becomes 1;
                    // the type is set before callAdDismiss so the dismiss report carries it.
                    if(closeType == 1){
                        setDismissType(2);
                    } else {
                        setDismissType(1);
                    }
                    callAdDismiss();
                }
            });
            // 展示广告
            templateAd.showSplashAd(container);
        } else {
            AdLogger.error("UbiX开屏->展示失败,templateAd是否为空 : " + (null == templateAd));
            // A missing or not-ready ad gives show error "-4"; the log line reports whether the ad
            // was null.
            callAdShowError("-4", "广告已过期");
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
            // Nulling the field makes isReady return ADN_NOT_READY and a second destroy a no-op.
            templateAd = null;
        }
    }

}
