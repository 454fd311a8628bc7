/*
 * Loads self-rendered feed ads. load checks the slot id and copies optional flags and video size
 * from the local map into a DMAdConfig, then hands off to loadNativeAd. On success loadNativeAd
 * wraps the returned DMNativeAd in a UbiXFeedNativeAd built by createFeedAd and initialised with
 * the ad and server config, and reports it as a one-item list. Failures at each stage reach
 * callLoadFail with their own codes.
 */
package com.bririvan.sdk.adapter.ubix;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.util.AdLogger;
import com.ubimax.api.UMTAdConfig;
import com.ubimax.api.custom.UMTAdnServerConfig;
import com.ubimax.feed.api.UMTCustomFeedAdBean;
import com.ubimax.feed.api.UMTCustomFeedAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 信息流适配器
 */
public class UbiXFeedAd extends UMTCustomFeedAdapter {

    public String codeId;
    public String requestId = "";
    public boolean closeDislikeDialog = false;
    /**
     * Defaults apply for any key missing from the local map.
     */
    public boolean closeVideoSound = false;
    /**
     * Stored as float, but read from the map through an int cast.
     */
    public float videoWidth = 0;
    public float videoHeight = 0;

    @Override
    public void load(Context context, UMTAdConfig config, UMTAdnServerConfig serverConfig) {
        try {
            AdLogger.info("UbiX-信息流->发起bidding竞价请求");
            // This adapter reports a missing slot id as code -1, unlike the banner adapter's -2.
            if (serverConfig == null || TextUtils.isEmpty(serverConfig.getAdnSlotId())) {
                callLoadFail("-1", "广告位Id获取失败");
                return;
            }
            codeId = serverConfig.getAdnSlotId();
            if (config != null && config.localMap != null) {
                Map<String, Object> map = config.localMap;
                if (map.containsKey("dm_request_id")) {
                    requestId = (String) map.get("dm_request_id");
                }
                if (map.containsKey("dm_close_dislike_dialog")) {
                    closeDislikeDialog = (boolean) map.get("dm_close_dislike_dialog");
                }
                if (map.containsKey("dm_close_video_sound")) {
                    closeVideoSound = (boolean) map.get("dm_close_video_sound");
                }
                if (map.containsKey("dm_feed_video_width")) {
                    // The value must be a boxed Integer; any other type, such as Double, throws
                    // and the outer catch reports code -2.
                    videoWidth = (int) map.get("dm_feed_video_width");
                }
                if (map.containsKey("dm_feed_video_height")) {
                    videoHeight = (int) map.get("dm_feed_video_height");
                }
            }
            // The render type only chooses the log label: 1 and 2 have names, and other values
            // keep the default label.
            int renderType = getRenderType();
            String renderTypeStr = "未知";
            if (renderType == 1) {
                renderTypeStr = "模版渲染";
            } else if (renderType == 2) {
                renderTypeStr = "自渲染渲染";
            }
            AdLogger.info("UbiX-信息流->codeId = " + codeId + " , 渲染类型 = " + renderTypeStr);
            // The template size comes from the video width and height, which are 0 unless the
            // local map sets them.
            DMAdConfig dmAdConfig = new DMAdConfig()
                    .setRequestId(requestId)
                    .setCodeId(codeId)
                    .setCloseDislikeDialog(closeDislikeDialog)
                    .setCloseVideoSound(closeVideoSound)
                    .setTemplateViewSize(videoWidth, videoHeight);
            loadNativeAd(context, dmAdConfig, serverConfig);
        } catch (Throwable tr) {
            AdLogger.error("UbiX-信息流->广告请求异常 : " + tr);
            callLoadFail("-2", "广告请求失败");
        }
    }

    public final void loadNativeAd(Context context, DMAdConfig dmAdConfig, UMTAdnServerConfig serverConfig) {
        DMAdSdk.getInstance().loadFeedNativeAd(context, dmAdConfig, new DMLoadNativeAdListener() {
            @Override
            public void onSuccess(DMNativeAd dmNativeAd) {
                // Errors while wrapping the ad are reported as code -6 with the exception text
                // instead of leaving the callback.
                try {
                    if (dmNativeAd == null) {
                        callLoadFail("-5", "自渲染广告请求内容为空");
                    } else {
                        UbiXFeedNativeAd feedNativeAd = createFeedAd(UbiXFeedNativeAd.class);
                        // init must run before callLoadAdSucc so that material, price and ready
                        // state are set when the bean is handed over.
                        feedNativeAd.init(dmNativeAd, serverConfig);
                        List<UMTCustomFeedAdBean> list = new ArrayList<>();
                        // Each successful load reports exactly one ad.
                        list.add(feedNativeAd);
                        callLoadAdSucc(list);
                        AdLogger.debug("UbiX-信息流->自渲染信息流回调请求成功");
                    }
                } catch (Exception e) {
                    callLoadFail("-6", "自渲染广告请求成功,关联异常: " + e);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                callLoadFail(String.valueOf(code), message);
            }
        });
    }

    /**
     * Left empty; the wrapped native ad is released by UbiXFeedNativeAd.onDestroy.
     */
    @Override
    public void destroy() {
    }

}
