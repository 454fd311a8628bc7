/*
 * Requests one full-screen video ad from the bytedance openadsdk and shows it as soon as it loads,
 * turning SDK callbacks into the base adapter's notify and report calls. initAdapter stores the
 * context. handleAd picks a slot id from the bundle, starts the SDK if it is not ready, and then
 * calls loadAd, which registers this object as the load listener. onFullScreenVideoAdLoad
 * registers this object as both the interaction listener and the download listener, shows the ad
 * and calls notifyLoaded. initAdapter must run before handleAd, because loading and showing use
 * the stored context rather than the one passed to handleAd.
 */
package com.jalnotra.ad.adapter.instl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

/**
 * 中插视频广告，封装穿山甲广告SDK
 */
public class FullScreenVideoAdapter extends AdAdapter implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, TTAppDownloadListener {

    /**
     * Set in initAdapter and used by loadAd to create the loader and by the load callback to show
     * the ad; showing happens only when it is an Activity.
     */
    private Context context;
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Keeps its earlier value, 0 at first, when the configuration can't be read; in debug mode 0
     * falls to the default posId branch.
     */
    private int orientation;

    @Override
    protected void initAdapter(Context ctx) {
        AdUtils.logInfo("initAdapter AdTTAdInstlAdapter");
        this.context = ctx;
    }

    @Override
    public void handleAd(Context ctx, Bundle bundle) {
        try {
            // Returns early with an error when the SDK class can't be found, so none of the SDK
            // calls below run.
            if (!AdUtils.checkClass("com.bytedance.sdk.openadsdk.TTNativeExpressAd")) {
                super.reportError("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
                return;
            }
            AdUtils.setDebugKey(bundle);
            String appId = bundle.getString("appId");
            String posId = "";
            // Each link of the chain is null-checked, and any null leaves orientation unchanged.
            if (ctx != null && ctx.getResources() != null && ctx.getResources().getConfiguration() != null) {
                orientation = ctx.getResources().getConfiguration().orientation;
            }
            // Only debug mode chooses the slot by orientation: a portrait device (1) reads
            // vertical_rit and a landscape one (2) reads horizontal_rit. Release mode always reads
            // posId.
            if (AdUtils.isDebug()) {
                switch (orientation) {
                case 1: // 竖屏
                    posId = bundle.getString("vertical_rit");
                    break;
                case 2: // 横屏
                    posId = bundle.getString("horizontal_rit");
                    break;
                default:
                    posId = bundle.getString("posId"); // 默认
                }
            } else {
                posId = bundle.getString("posId");
            }
            // When the SDK is not initialized, loading waits for the init callback; finalCodeId
            // exists because the anonymous class can only capture an effectively final variable.
            if (!TTAdSdk.isSdkReady()) {
                String finalCodeId = posId;
                AdAdapter.getTTAdConfig(ctx, appId, new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        loadAd(finalCodeId);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        FullScreenVideoAdapter.this.reportError("AdTTAdInstlAdapter init failed" + code + msg);
                    }
                });
            } else {
                loadAd(posId);
            }
        } catch (Throwable e) {
            // Any Throwable, including linkage errors from absent SDK classes, is reported instead
            // of reaching the caller.
            e.printStackTrace();
            super.reportError("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
        }
    }

    private void loadAd(String codeId) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(context);
        // Asks for a single preload-type ad with deep links allowed; the result comes back to this
        // object through onError or onFullScreenVideoAdLoad.
        AdSlot adSlot = new AdSlot.Builder().setSupportDeepLink(true)
                .setCodeId(codeId) // 穿山甲广告位
                .setAdCount(1).setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        ttAdNative.loadFullScreenVideoAd(adSlot, this);
    }

    @Override
    public void onError(int code, String msg) {
        super.reportError("TT error code=" + code + ";msg=" + msg);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        try {
            fullScreenAd = ttFullScreenVideoAd;
            AdUtils.logInfo("TTAdLoad loaded  广告类型：" + getAdTypeDesc(ttFullScreenVideoAd.getFullVideoAdType()));
            fullScreenAd.setFullScreenVideoAdInteractionListener(this);
            ttFullScreenVideoAd.setDownloadListener(this);
            // Showing needs an Activity; with any other context the ad is only logged and not
            // shown, but notifyLoaded is still called.
            if (context instanceof Activity) {
                fullScreenAd.showFullScreenVideoAd((Activity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            } else {
                AdUtils.logInfo("Context not is Activity 请使用Activity");
            }
            fullScreenAd = null;
            super.notifyLoaded();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        AdUtils.logInfo("TT onFullScreenVideoCached");
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        AdUtils.logInfo("TT onFullScreenVideoCached -- ");
    }

    @Override
    public void onAdShow() {
        AdUtils.logInfo("TT onAdShow");
        super.notifyShow();
    }

    @Override
    public void onAdVideoBarClick() {
        AdUtils.logInfo("TT onAdVideoBarClick");
        // The SDK gives no click details here, so null arguments and fixed 888f coordinates are
        // passed.
        super.onAdClick(null, null, 888f, 888f);
    }

    @Override
    public void onAdClose() {
        AdUtils.logInfo("TT onAdClose");
        super.notifyClose();
    }

    @Override
    public void onVideoComplete() {
        AdUtils.logInfo("TT onVideoComplete");
    }

    @Override
    public void onSkippedVideo() {
        AdUtils.logInfo("TT onSkippedVideo");
    }

    @Override
    public View getAdView() {
        // The ad is displayed by showFullScreenVideoAd rather than inside a host view, so there is
        // no view to return.
        return null;
    }

    // region 下载回调函数

    private boolean downloading = false;

    @Override
    public void onIdle() {
        AdUtils.logInfo("TT onIdle");
        downloading = false;
    }

    @Override
    public void onDownloadActive(long total, long current, String fileName, String appName) {
        AdUtils.logInfo("TT onDownloadActive");
        // Set on the first progress callback and cleared again by onIdle.
        if (!downloading) {
            downloading = true;
        }
    }

    @Override
    public void onDownloadPaused(long total, long current, String fileName, String appName) {
        AdUtils.logInfo("TT onDownloadPaused");
        // A paused download goes through the same error path as a failed one, carrying only the
        // file name.
        super.reportError(fileName);
    }

    @Override
    public void onDownloadFailed(long total, long current, String fileName, String appName) {
        AdUtils.logInfo("TT onDownloadFailed");
        super.reportError(fileName);
    }

    @Override
    public void onDownloadFinished(long total, String fileName, String appName) {
        AdUtils.logInfo("TT onDownloadFinished");
        super.notifyDownloadFinished();
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        AdUtils.logInfo("TT onInstalled");
    }

    // endregion

    private String getAdTypeDesc(int type) {
        // Turns the SDK's video type into a log label; a code outside 0 to 3, such as 7, gives the
        // unknown label with the raw value.
        switch (type) {
        case 0:
            return "普通全屏视频，type=" + type;
        case 1:
            return "Playable全屏视频，type=" + type;
        case 2:
            return "纯Playable，type=" + type;
        case 3:
            return "直播流，type=" + type;
        default:
            return "未知类型+type=" + type;
        }
    }
}
