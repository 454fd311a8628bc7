package com.bririvan.sdk.adapter.cmc;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.util.AdLogger;
import com.chrematistes.crestgain.nativead.unitgroup.api.CustomNativeAdapter;

import java.util.Map;

/**
 * CMC's custom native adapter: loads a Domob feed for the placement's slot, as a template ad that
 * renders its own view (server extra "express") or as a self-rendered ad, and hands it to the CMC
 * host as a {@link NativeAdCmc}.
 */
public class CmcNativeAdapter extends CustomNativeAdapter {
    public NativeAdCmc nativeAdCmc;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        try {
            String slotId = serverExtra == null ? null : (String) serverExtra.get("slot_id");
            if (TextUtils.isEmpty(slotId)) {
                onAdLoadError("-1", "广告位Id获取失败");
                return;
            }
            DMAdConfig adConfig = new DMAdConfig().setCodeId(slotId);
            if (localExtra != null && localExtra.get("dm_request_id") != null) {
                adConfig.setRequestId(String.valueOf(localExtra.get("dm_request_id")));
            }
            if (Boolean.TRUE.equals(serverExtra.get("express"))) {
                loadTemplate(context, adConfig);
            } else {
                loadNative(context, adConfig);
            }
        } catch (Throwable e) {
            AdLogger.error("TopOn-CMC-信息流请求异常: " + e);
            onAdLoadError("-2", "广告请求失败");
        }
    }

    public final void loadTemplate(Context context, DMAdConfig adConfig) {
        DMAdSdk.getInstance().loadFeedAdTemplate(context, adConfig, new DMLoadTemplateAdListener() {
            @Override
            public void onSuccess(DMTemplateAd ad) {
                NativeAdCmc cmcAd = nativeAdCmc = new NativeAdCmc(ad, true);
                ad.setTemplateAdListener(new DMTemplateAd.AdListener() {
                    @Override
                    public void onRenderSuccess() {
                        onAdCacheLoaded(cmcAd);
                    }

                    @Override
                    public void onRenderFail(int code, String msg) {
                        onAdLoadError(String.valueOf(code), msg);
                    }

                    @Override
                    public void onAdShow() {
                        cmcAd.onAdShow();
                    }

                    @Override
                    public void onAdClick() {
                        cmcAd.onAdClick();
                    }
                });
                ad.setDislikeAdListener(new DMTemplateAd.DislikeAdListener() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onItemClick(int position, String value) {
                        cmcAd.onAdDislikeClick();
                    }

                    @Override
                    public void onClose() {
                    }
                });
                ad.startRender();
            }

            @Override
            public void onFailed(int code, String msg) {
                onAdLoadError(String.valueOf(code), msg);
            }
        });
    }

    public final void loadNative(Context context, DMAdConfig adConfig) {
        DMAdSdk.getInstance().loadFeedNativeAd(context, adConfig, new DMLoadNativeAdListener() {
            @Override
            public void onSuccess(DMNativeAd ad) {
                nativeAdCmc = new NativeAdCmc(ad, false);
                onAdCacheLoaded(nativeAdCmc);
            }

            @Override
            public void onFailed(int code, String msg) {
                onAdLoadError(String.valueOf(code), msg);
            }
        });
    }

    @Override
    public void destory() {
        if (nativeAdCmc != null) {
            nativeAdCmc.destroy();
            nativeAdCmc = null;
        }
    }
}
