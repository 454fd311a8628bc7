package com.bririvan.sdk.adapter.sigmob;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.util.AdLogger;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.models.BidPrice;
import com.windmill.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * des: Sigmob信息流适配器. With an express width in the local extras ("ad_key_width") the feed is a
 * template ad that Domob renders; without, a self-rendered native ad ({@link NativeAdData}).
 */
public class SigmobNativeAd extends WMCustomNativeAdapter {
    public DMTemplateAd templateAd;
    public DMNativeAd nativeAd;
    public List<WMNativeAdData> adList;

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            String placementId = serverExtra == null ? null : (String) serverExtra.get("placementId");
            if (TextUtils.isEmpty(placementId)) {
                callLoadFail(new WMAdapterError(-1, "广告位Id获取失败"));
                return;
            }
            Object width = localExtra == null ? null : localExtra.get("ad_key_width");
            Object height = localExtra == null ? null : localExtra.get("ad_key_height");
            DMAdConfig adConfig = new DMAdConfig().setCodeId(placementId);
            if (localExtra != null && localExtra.get("dm_request_id") != null) {
                adConfig.setRequestId(String.valueOf(localExtra.get("dm_request_id")));
            }
            AdLogger.forceInfo("Sigmob-信息流->codeId = " + placementId + " ,是否模版渲染 = " + (width != null));
            if (width != null) {
                adConfig.setTemplateViewSize(Float.parseFloat(width.toString()), height == null ? 0 : Float.parseFloat(height.toString()));
                loadTemplate(context, adConfig);
            } else {
                loadNative(context, adConfig);
            }
        } catch (Throwable e) {
            AdLogger.forceError("Sigmob-信息流->广告请求异常 : " + e);
            callLoadFail(new WMAdapterError(-3, "广告请求失败"));
        }
    }

    public final void loadTemplate(Context context, DMAdConfig adConfig) {
        DMAdSdk.getInstance().loadFeedAdTemplate(context, adConfig, new DMLoadTemplateAdListener() {
            @Override
            public void onSuccess(DMTemplateAd dmTemplateAd) {
                templateAd = dmTemplateAd;
                NativeAdData data = new NativeAdData(SigmobNativeAd.this, dmTemplateAd, true);
                callLoadBiddingSuccess(new BidPrice(dmTemplateAd.getBidPrice() + "", BidPrice.CNY));
                dmTemplateAd.setTemplateAdListener(new DMTemplateAd.AdListener() {
                    @Override
                    public void onRenderSuccess() {
                        loaded(data);
                    }

                    @Override
                    public void onRenderFail(int code, String msg) {
                        callLoadFail(new WMAdapterError(code, msg));
                    }

                    @Override
                    public void onAdShow() {
                        data.setAdShow();
                        callNativeAdShow(data);
                    }

                    @Override
                    public void onAdClick() {
                        data.setAdClick();
                        callNativeAdClick(data);
                    }
                });
                dmTemplateAd.startRender();
            }

            @Override
            public void onFailed(int code, String msg) {
                callLoadFail(new WMAdapterError(code, msg));
            }
        });
    }

    public final void loadNative(Context context, DMAdConfig adConfig) {
        DMAdSdk.getInstance().loadFeedNativeAd(context, adConfig, new DMLoadNativeAdListener() {
            @Override
            public void onSuccess(DMNativeAd dmNativeAd) {
                nativeAd = dmNativeAd;
                callLoadBiddingSuccess(new BidPrice(dmNativeAd.getBidPrice() + "", BidPrice.CNY));
                loaded(new NativeAdData(SigmobNativeAd.this, dmNativeAd, false));
            }

            @Override
            public void onFailed(int code, String msg) {
                callLoadFail(new WMAdapterError(code, msg));
            }
        });
    }

    public final void loaded(WMNativeAdData data) {
        adList = new ArrayList<>();
        adList.add(data);
        callLoadSuccess(adList);
    }

    @Override
    public boolean isReady() {
        return adList != null && !adList.isEmpty();
    }

    @Override
    public void notifyBiddingResult(boolean success, String winEcpm, Map<String, Object> map) {
        super.notifyBiddingResult(success, winEcpm, map);
        // The ad is told its own bid price; a loss counts as bought through another channel.
        if (templateAd != null) {
            if (success) templateAd.biddingSuccess(templateAd.getBidPrice());
            else templateAd.biddingFailed(templateAd.getBidPrice(), DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
        } else if (nativeAd != null) {
            if (success) nativeAd.biddingSuccess(nativeAd.getBidPrice());
            else nativeAd.biddingFailed(nativeAd.getBidPrice(), DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
        }
    }

    @Override
    public void destroyAd() {
        if (adList != null) {
            for (WMNativeAdData data : adList) data.destroy();
            adList = null;
        }
        templateAd = null;
        nativeAd = null;
    }
}
