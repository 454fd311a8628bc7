/*
 * Adapts a banner slot to the mediation layer. load reads the slot id from the server config and
 * optional settings from the local map, then asks DMAdSdk for a template banner. Each outcome goes
 * back through the parent's callbacks. On success the ad is kept in templateAd, its price is
 * reported only for bidding type 1, show, click, render and dislike listeners are attached, and
 * rendering starts. getBannerView and isReady yield a view or ADN_READY only while templateAd
 * exists and reports ready, and destroy clears it.
 */
package com.bririvan.sdk.adapter.ubix;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.ubimax.api.UMTAdConfig;
import com.ubimax.api.bean.AdnReadyStatus;
import com.ubimax.api.custom.UMTAdnServerConfig;
import com.ubimax.banner.api.UMTCustomBannerAdapter;

import java.util.Map;

/**
 * Banner适配器
 */
public class UbiXBannerAd extends UMTCustomBannerAdapter {

    /**
     * Slot id taken from the server config; each load overwrites it.
     */
    public String codeId;
    public DMTemplateAd templateAd;
    /**
     * Stays empty unless the local map carries dm_request_id; a stored null is kept as null.
     */
    public String requestId = "";
    /**
     * Width and height stay 0 when no config is passed, and that size still goes to
     * setTemplateViewSize.
     */
    public boolean closeDislikeDialog = false;
    public float width = 0;
    public float height = 0;

    @Override
    public void load(Context context, UMTAdConfig config, UMTAdnServerConfig serverConfig) {
        try {
            AdLogger.info("UbiX-Banner->发起bidding竞价请求");
            // Without a slot id nothing is requested and the load fails with code -2.
            if (serverConfig == null || TextUtils.isEmpty(serverConfig.getAdnSlotId())) {
                callLoadFail("-2", "广告位Id获取失败");
                return;
            }

            codeId = serverConfig.getAdnSlotId();
            if (config != null) {
                width = config.width;
                height = config.height;
                if (config.localMap != null) {
                    Map<String, Object> map = config.localMap;
                    if (map.containsKey("dm_request_id")) {
                        // A value of any type other than String throws ClassCastException, which
                        // the outer catch reports as code -3.
                        requestId = (String) map.get("dm_request_id");
                    }
                    if (map.containsKey("dm_close_dislike_dialog")) {
                        // The value must be a Boolean; null fails on unboxing and any other type
                        // fails the cast, and both end as code -3.
                        closeDislikeDialog = (boolean) map.get("dm_close_dislike_dialog");
                    }
                }
            }
            AdLogger.info("UbiX-Banner->codeId = " + codeId);

            // 加载广告
            DMAdConfig dmAdConfig = new DMAdConfig()
                    .setRequestId(requestId)
                    .setCodeId(codeId)
                    .setCloseDislikeDialog(closeDislikeDialog)
                    .setTemplateViewSize(width, height);
            // Results arrive through the listener, so load returns before the ad is known.
            DMAdSdk.getInstance().loadBannerAdTemplate(context, dmAdConfig, new DMLoadTemplateAdListener() {
                @Override
                public void onSuccess(DMTemplateAd dmTemplateAd) {
                    if (dmTemplateAd == null) {
                        callLoadFail("-1", "广告请求对象为空");
                    } else {
                        templateAd = dmTemplateAd;
                        // Bidding type 1 sends a one-element price array from the ad; any other
                        // type sends an empty array, e.g. type 0 gives new long[0].
                        if (serverConfig.getBiddingType() == 1) {
                            callAdDataLoadSucc(new long[]{templateAd.getBidPrice()});
                        } else {
                            callAdDataLoadSucc(new long[0]);
                        }

                        // Listeners are set before startRender so that render results reaching
                        // them are not missed.
                        dmTemplateAd.setTemplateAdListener(new DMTemplateAd.AdListener() {
                            @Override
                            public void onAdShow() {
                                callAdShow();
                            }

                            @Override
                            public void onAdClick() {
                                callAdClick();
                            }

                            @Override
                            public void onRenderSuccess() {
                                AdLogger.info("UbiX-Banner->广告渲染成功");
                                if (serverConfig.getBiddingType() == 1) {
                                    // Same price rule as the data-load callback, so both reports
                                    // carry matching prices.
                                    callAdCacheSucc(new long[]{templateAd.getBidPrice()});
                                } else {
                                    callAdCacheSucc(new long[0]);
                                }
                            }

                            @Override
                            public void onRenderFail(int code, String msg) {
                                AdLogger.error("UbiX-Banner->广告渲染失败");
                                // The render error code is passed on as text, e.g. 500 becomes
                                // "500".
                                callAdCacheFail(String.valueOf(code), msg);
                            }
                        });

                        dmTemplateAd.setDislikeAdListener(new DMTemplateAd.DislikeAdListener() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onItemClick(int position, String itemMsg) {
                                // Choosing a dislike item detaches the template view from its
                                // parent and reports dismissal, but only while the ad and its view
                                // still exist.
                                if (templateAd != null) {
                                    View view = templateAd.getTemplateView();
                                    if (view != null) {
                                        CommonUtils.removeFromParent(view);
                                        callAdDismiss();
                                    }
                                }
                            }

                            @Override
                            public void onClose() {
                            }
                        });
                        dmTemplateAd.startRender();
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    callLoadFail(String.valueOf(code), message);
                }
            });
        } catch (Throwable tr) {
            AdLogger.error("UbiX-Banner->广告请求异常 : " + tr);
            callLoadFail("-3", "广告请求失败");
        }
    }

    @Override
    public View getBannerView() {
        View view = null;
        // Returns null before a successful load, after destroy, or while the ad is not ready.
        if (templateAd != null && templateAd.isReady()) {
            view = templateAd.getTemplateView();
        }
        return view;
    }

    @Override
    public AdnReadyStatus isReady() {
        AdnReadyStatus status = AdnReadyStatus.ADN_NOT_READY;
        if (templateAd != null) {
            if (templateAd.isReady()) {
                status = AdnReadyStatus.ADN_READY;
            }
        }
        return status;
    }

    @Override
    public void destroy() {
        // Nulling after destroy makes isReady report not ready and getBannerView return null, and
        // repeated calls do nothing.
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }

}
