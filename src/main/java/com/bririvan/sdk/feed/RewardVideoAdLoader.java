/*
 * Loads a reward ad through the base class's RTB request, wraps the response in a TemplateAdImpl
 * handed to the caller's AdRenderListener, then reports render success or failure once the
 * creative is usable. On success, load tags the response with a random id registered in both
 * static flag maps, picks shake settings from the interaction config, and branches on creative
 * type: video goes through downloadVideo, while an image renders at once. The wrapper's
 * showRewardVideoAd later passes the loader's fields to RewardVideoActivity or RewardImgActivity
 * through their static setAdParams before starting them on the UI thread. destroy calls reset,
 * which clears those fields.
 */
package com.bririvan.sdk.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bririvan.sdk.ads.ui.RewardImgActivity;
import com.bririvan.sdk.ads.ui.RewardVideoActivity;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.incentive.AdEventReporter;
import com.bririvan.sdk.incentive.ImpressionBuilder;
import com.bririvan.sdk.interaction.InteractionConfigHelper;
import com.bririvan.sdk.interaction.VideoDownloader;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.callback.AdRequestCallback;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.ImageLoader;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RewardVideoAdLoader extends AbstractRtbAd {

    /**
     * Static, so shared by every loader instance; keyed by the random per-response id, and
     * onSuccess puts false for each new id in both maps.
     */
    public static Map<String, Boolean> shownFlags = new ConcurrentHashMap<>();
    public static Map<String, Boolean> rewardFlags = new ConcurrentHashMap<>();

    /**
     * Set through the wrapper's setRewardAdListener and handed to the activity; every playback
     * failure path null-checks it before calling onVideoError.
     */
    public DMTemplateAd.RewardAdListener rewardListener;
    /**
     * Set by load and cleared by reset; each use is null-checked, so callbacks arriving after
     * destroy are dropped.
     */
    public AdRenderListener renderCallback;
    /**
     * Set only by the VideoDownloader callbacks and stays null for images or online play, which is
     * why showRewardVideoAd also accepts a non-empty videoUrl or imageUrl.
     */
    public File cacheFile;

    public RewardVideoAdLoader(Context context, DMAdConfig config) {
        super(context, config);
        // The template id depends on orientation: 10002 when OpenUtils reports vertical, 70001
        // otherwise, and it goes to the tracker right away.
        if (OpenUtils.isVertical(context)) {
            position = 10002;
        } else {
            position = 70001;
        }
        adTracker.setTemplateId(position);
    }

    /**
     * isCache is stored as isPreload and also captured by the show wrapper, which passes it to the
     * activity as isActivity; results arrive asynchronously through the AdRequestCallback.
     */
    public void load(boolean isCache, EventReporter event, AdRenderListener callback) {
        this.isPreload = isCache;
        this.eventReporter = event;
        this.renderCallback = callback;
        boolean isVertical = OpenUtils.isVertical(context);
        // Orientation is read again here, so the impression reflects orientation at load time
        // rather than at construction.
        DMAdsApi.RTBAdsRequest.Impression imp = ImpressionBuilder.buildIncentiveImpression(codeId, isVertical, isPreload);
        requestAd(context, imp, config.getRequestId(), new AdRequestCallback() {
            @Override
            public void onFailed(int code, String msg) {
                // A request failure goes straight to onLoadFail without any render tracking event.
                RewardVideoAdLoader.this.onError(msg);
            }

            @Override
            public void onSuccess() {
                try {
                    // Taken when the response arrives; it also becomes the tracker's bid timestamp
                    // and is later passed to the activity.
                    loadStartTime = getCurrentTime();
                    if (adTracker != null) adTracker.setBidTimestamp(loadStartTime);
                    // A fresh random id per response, used as the key in both static maps and
                    // passed to the activity as extraInfo.
                    extraInfo = CommonUtils.randomUuid();
                    AdLogger.debug(getLogTag() + "广告请求成功的时间: " + loadStartTime + " ms,responseId : " + extraInfo);

                    shownFlags.put(extraInfo, false);
                    rewardFlags.put(extraInfo, false);

                    // The anonymous wrapper reads loader fields at call time rather than copying
                    // them, so a cacheFile set later by downloadVideo, or fields cleared by reset,
                    // are what showRewardVideoAd sees.
                    TemplateAdImpl templateAd = new TemplateAdImpl() {

                        @Override
                        public DMAdInfo getDMAdInfo() {
                            return buildAdInfo();
                        }

                        @Override
                        public void showRewardVideoAd(Activity activity) {
                            try {
                                AdLogger.debug(getLogTag() + "广告准备播放");
                                // Checks run in order: missing ad data, then no playable source
                                // (no cached file and both URLs empty), then a null activity; each
                                // ends in onVideoError when a listener is set.
                                if (currentAd == null) {
                                    AdLogger.error(getLogTag() + "广告数据为空,视频播放失败");
                                    if (rewardListener != null) rewardListener.onVideoError();
                                } else if (cacheFile == null && TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(imageUrl)) {
                                    AdLogger.error(getLogTag() + "视频本地文件和链接都为空,播放失败");
                                    if (rewardListener != null) rewardListener.onVideoError();
                                } else if (activity != null) {
                                    boolean isActivity = isCache;
                                    // Any failure inside the posted block is reported through
                                    // onVideoError, while the outer catch only logs.
                                    activity.runOnUiThread(() -> {
                                        try {
                                            Class<?> clazz;
                                            // The video activity gets both videoUrl and cacheFile,
                                            // the image activity only imageUrl; both receive the
                                            // tracker, timestamp, response id and listener.
                                            if (isVideo) {
                                                clazz = RewardVideoActivity.class;
                                                // Parameters go in through a static setter before
                                                // the Intent starts, because the Intent itself
                                                // carries no extras.
                                                RewardVideoActivity.setAdParams(config, currentAd, dspId, videoUrl, cacheFile, adTracker, loadStartTime, extraInfo, adInfoCache, rewardListener, isActivity, eventReporter);
                                            } else {
                                                clazz = RewardImgActivity.class;
                                                RewardImgActivity.setAdParams(config, currentAd, dspId, imageUrl, adTracker, loadStartTime, extraInfo, adInfoCache, rewardListener, isActivity, eventReporter);
                                            }
                                            Intent intent = new Intent(activity, clazz);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(intent);
                                            CommonUtils.fadeActivityTransition(activity);
                                        } catch (Throwable e) {
                                            AdLogger.error(getLogTag() + "跳转激励视频页面出现异常: " + e);
                                            if (rewardListener != null) rewardListener.onVideoError();
                                        }
                                    });

                                } else {
                                    AdLogger.error(getLogTag() + "传入的Activity为空,视频播放失败");
                                    if (rewardListener != null) rewardListener.onVideoError();
                                }

                            } catch (Throwable e) {
                                AdLogger.error(getLogTag() + "广告显示出现异常 : " + e);
                            }
                        }

                        @Override
                        public void setRewardAdListener(DMTemplateAd.RewardAdListener listener) {
                            rewardListener = listener;
                        }

                        @Override
                        public void biddingSuccess(long bidPrice) {
                            // Event 8001 is tracked even when currentAd is null; only the
                            // win-notice report depends on it.
                            trackSimpleEvent("bidding", 8001, getLogTag() + "竞价成功->");
                            if (currentAd != null) {
                                AdEventReporter.reportBidWin(currentAd.getWinNoticeUrlList(), bidPrice, getLogTag());
                            } else {
                                AdLogger.error(getLogTag() + "DMAdData对象为空,竞价成功上报失败");
                            }
                        }

                        @Override
                        public void biddingFailed(long bidPrice, DMAdBiddingCode lossReason) {
                            // biddingFailed and onBiddingResult both track 8002 and send the loss
                            // URL with price and reason; only their log text differs.
                            trackSimpleEvent("bidding", 8002, getLogTag() + "竞价失败->");
                            if (currentAd != null) {
                                AdEventReporter.reportBidLose(currentAd.getLnurl(), bidPrice, lossReason, getLogTag());
                            } else {
                                AdLogger.error(getLogTag() + "DMAdData对象为空,竞价失败无法上报");
                            }
                        }

                        @Override
                        public void onBiddingResult(long myBidPrice, DMAdBiddingCode lossReason) {
                            trackSimpleEvent("bidding", 8002, getLogTag() + "聚合层竞价失败->");
                            if (currentAd != null) {
                                AdEventReporter.reportBidLose(currentAd.getLnurl(), myBidPrice, lossReason, getLogTag());
                            } else {
                                AdLogger.error(getLogTag() + "DMAdData对象为空,竞价失败无法上报");
                            }
                        }

                        @Override
                        public void release() {
                            // Only tracks event 8003; no loader state is cleared here.
                            trackSimpleEvent("bidding", 8003, getLogTag() + "广告存入缓存池->");
                        }

                        @Override
                        public void destroy() {
                            // The wrapper object survives destroy, but afterwards it sees a null
                            // listener and file.
                            reset();
                        }
                    };
                    // One bid price feeds all three places, e.g. a bidPrice of 500 gives the
                    // wrapper price 500 and tracker original and discounted prices of 500 each.
                    templateAd.setBidPrice(bidPrice);
                    if (adTracker != null) {
                        adTracker.setOriginalPrice(bidPrice);
                        adTracker.setDiscountedPrice(bidPrice);
                    }
                    // The lookup always uses 10002, whatever orientation-based position the
                    // constructor chose.
                    adInfoCache = InteractionConfigHelper.findGeneralConfig(10002, dspId, codeId, getLogTag());
                    adStyle = adInfoCache.getInteractionStyle();
                    // Shake data is only passed on for styles 1, 3 and 4
                    if (adStyle != 1 &&
                            adStyle != 3 &&
                            adStyle != 4) {
                        AdLogger.error(getLogTag() + "未开启摇动功能,不回传加速度相关内容");
                    } else {
                        // Mode 1 builds ShakeInfo from a sensitivity-derived speed threshold plus
                        // getShakeInterval, mode 2 uses getShakeInfo, and any other mode leaves
                        // shake info unset; for example, style 2 skips this block entirely.
                        int policy = adInfoCache.getShakeCallbackMode();
                        if (policy == 1) {
                            float updatedSpeedThreshold = getShakeSpeedThreshold(adInfoCache.getSensitivity());
                            AdLogger.debug(getLogTag() + "触发摇一摇的最低加速度: " + updatedSpeedThreshold);
                            templateAd.setShakeInfo(new ShakeInfo(updatedSpeedThreshold, getShakeInterval()));
                        } else if (policy == 2) {
                            templateAd.setShakeInfo(getShakeInfo());
                        }
                    }
                    // Load success is announced before the creative is ready; setReady(true)
                    // happens only later, in onRenderSuccess.
                    if (renderCallback != null) renderCallback.onLoadSuccess(templateAd, adTracker);
                    trackSimpleEvent("impression", 3007, getLogTag() + "开始渲染->");

                    // Video starts an async download; an image with a URL renders immediately; an
                    // empty image URL or any other creative type ends in onRenderFail.
                    if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                        downloadVideo(templateAd);
                    } else if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                        if (!TextUtils.isEmpty(imageUrl)) {
                            // Render success is reported before the preload, so fetching the image
                            // does not delay readiness.
                            onRenderSuccess(templateAd);
                            ImageLoader.preloadImage(context, imageUrl);
                        } else {
                            onRenderFail("图片素材为空");
                        }
                    } else {
                        onRenderFail("广告类型暂不支持");
                    }
                } catch (Throwable e) {
                    // Any exception here is reported as a load failure, even if onLoadSuccess has
                    // already fired.
                    onError("请求成功后数据处理异常: " + e);
                }
            }
        });
    }

    public final void downloadVideo(TemplateAdImpl templateAd) {
        AdLogger.debug(getLogTag() + "视频开始渲染");
        // The downloader also receives position, isPreload and adStyle, alongside the URL and ad
        // data.
        new VideoDownloader(context, videoUrl, currentAd, eventReporter, codeId, dspId, position, isPreload, adStyle, getLogTag(), new VideoDownloader.DownloadCallback2() {
            @Override
            public void onDownloaded(File file) {
                RewardVideoAdLoader.this.cacheFile = file;
                RewardVideoAdLoader.this.onRenderSuccess(templateAd);
            }

            @Override
            public void onOnlinePlay(String url) {
                RewardVideoAdLoader.this.onRenderSuccess(templateAd);
            }

            @Override
            public void onDownloaded(File file, boolean callbackInCache) {
                RewardVideoAdLoader.this.cacheFile = file;
                if (callbackInCache) RewardVideoAdLoader.this.onRenderSuccess(templateAd);
            }

            @Override
            public void onDownloadFailed(String error) {
                RewardVideoAdLoader.this.onRenderFail(error);
            }
        });
    }

    public final void onRenderSuccess(TemplateAdImpl templateAd) {
        // The wrapper is marked ready before the listener hears of it, so a show triggered from
        // the callback finds it ready.
        if (templateAd != null) templateAd.setReady(true);
        if (renderCallback != null) renderCallback.onRenderSuccess(templateAd, "示例");
        trackSimpleEvent("impression", 3008, getLogTag() + "渲染成功->");
    }

    public final void onRenderFail(String error) {
        AdLogger.error(getLogTag() + error);
        // AdStats.record and the -6001 callback happen only when a callback exists, while event
        // 3009 is tracked in every case.
        if (renderCallback != null) {
            AdStats.record();
            renderCallback.onRenderFail(-6001, error);
        }
        trackSimpleEvent("impression", 3009, getLogTag() + "渲染失败->");
    }

    /**
     * Unlike render failures, load failures track no event.
     */
    public final void onError(String message) {
        AdLogger.error(getLogTag() + message);
        if (renderCallback != null) {
            renderCallback.onLoadFail(message);
        }
    }

    /**
     * Clears per-load fields, including config; the static flag maps are left untouched.
     */
    public void reset() {
        try {
            extraInfo = "";
            config = null;
            rewardListener = null;
            renderCallback = null;
            cacheFile = null;
            loadStartTime = 0;
        } catch (Throwable e) {
            AdLogger.error(getLogTag() + "页面销毁异常: " + e);
        }
    }

    @Override
    public String getLogTag() {
        return "示例->激励视频->";
    }

}
