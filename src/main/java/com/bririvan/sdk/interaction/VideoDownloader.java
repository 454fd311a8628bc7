/*
 * Resolves a video URL to something playable and reports progress. The constructor does the work:
 * on a worker thread it searches the video cache directory for a finished file whose name starts
 * with the URL's MD5. If none is found and the URL is streamable, it returns the URL for online
 * play, and it then downloads through the http VideoDownloader in either case. Results reach
 * DownloadCallback2; after online play was offered, failures are suppressed and success arrives as
 * onDownloaded(file, false). Download start, success and failure are logged as events 3004, 3005
 * and 3006 through EventReporter.
 */
package com.bririvan.sdk.interaction;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.feed.AbstractRtbAd;
import com.bririvan.sdk.http.DownloadListener2;
import com.bririvan.sdk.incentive.AdEventReporter;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.log2.ReportData;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.Digest;
import com.bririvan.sdk.util.FileCache;

import java.io.File;

/**
 * @功能描述 : 视频下载器
 */
public class VideoDownloader {

    /**
     * 下载完成回调
     */
    public interface DownloadCallback2 {
        /**
         * 视频下载完成
         *
         * @param file 视频文件
         */
        void onDownloaded(File file);

        /**
         * 控制是否需要回调的视频下载完成
         *
         * @param file         视频文件
         * @param needCallback 是否需要回调
         */
        void onDownloaded(File file, boolean needCallback);

        /**
         * 视频下载失败
         *
         * @param msg 下载失败的错误信息
         */
        void onDownloadFailed(String msg);

        /**
         * 视频支持在线播放
         *
         * @param url 视频链接
         */
        void onOnlinePlay(String url);
    }

    /**
     * @param c            上下文
     * @param data         广告参数
     * @param logTag       日志标记
     * @param eventHandler 日志处理对象,可为空
     * @param callback     下载回调
     */
    public VideoDownloader(Context c, String url, DMAdsApi.RTBAdsResponseInfo.Seat.Ad data, EventReporter eventHandler,
                           String codeId, int dspId, int formatId, boolean cacheState, int adMode, String logTag, DownloadCallback2 callback) {
        // Delegates with feedType 0.
        this(c, url, data, eventHandler, codeId, dspId, formatId, cacheState, adMode, 0, logTag, callback);
    }

    /**
     * @param c            上下文
     * @param data         广告参数
     * @param logTag       日志标记
     * @param eventHandler 日志处理对象,可为空
     * @param callback     下载回调
     */
    public VideoDownloader(Context c, String url, DMAdsApi.RTBAdsResponseInfo.Seat.Ad data, EventReporter eventHandler,
                           String codeId, int dspId, int formatId, boolean cacheState, int adMode, int feedType, String logTag, DownloadCallback2 callback) {
        // Assigned before the URL check so that an empty URL can still be reported through the
        // callback.
        this.callback = callback;
        try {
            if (TextUtils.isEmpty(url)) {
                // An empty URL fails synchronously on the caller's thread, leaves the other fields
                // unset and schedules nothing.
                callbackError("视频链接为空,取消下载", logTag);
            } else {
                this.context = c;
                this.ad = data;
                this.event = eventHandler;
                this.feedType = feedType;
                this.codeId = codeId;
                this.dspId = dspId;
                this.formatId = formatId;
                this.cached = cacheState;
                this.adMode = adMode;
                // All fields are set before the worker task is queued, because downloadVideo and
                // trackEvent read them later on other threads.
                this.url = url;
                // 查找缓存,没有以后才下载
                SdkEnvironment.getWorkerExecutor().execute(() -> {
                    // 是否需要回调下载结果
                    boolean needCallback = true;
                    // needCallback starts true and becomes false only once onOnlinePlay has been
                    // delivered.
                    try {
                        // 异步线程
                        String urlMd5 = Digest.md5(url);
                        // An empty digest skips the cache search and goes straight to the
                        // online-play check.
                        if (!TextUtils.isEmpty(urlMd5)) {
                            File catchRoot = FileCache.getVideoCacheDir(c);
                            // A null directory would throw here; the catch below then falls back
                            // to downloading.
                            if (catchRoot.exists() && catchRoot.isDirectory()) {
                                // 遍历已缓存文件,查找是否已下载
                                File[] files = catchRoot.listFiles();
                                if (files != null && files.length > 0) {
                                    for (File file : files) {
                                        if (file != null && file.exists()) {
                                            String fileName = file.getName();
                                            // Files ending in .download are unfinished and are
                                            // skipped. For example, "<md5>.mp4" matches but
                                            // "<md5>.mp4.download" does not, and the first match
                                            // wins.
                                            if (!TextUtils.isEmpty(fileName) && !fileName.endsWith(".download")
                                                    && fileName.startsWith(urlMd5)) {
                                                AdLogger.info(logTag + "视频文件存在,不需要重新下载 : " + file.getAbsolutePath());
                                                // A cache hit uses the one-argument onDownloaded,
                                                // skips the online-play check and logs no events.
                                                if (callback != null) callback.onDownloaded(file);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // 支持在线播放时优先回调在线播放链接,之后的下载结果不再回调
                        if (callback != null && AdEventReporter.isVideoStreamable(url, logTag)) {
                            AdLogger.info(logTag + "支持在线播放");
                            callback.onOnlinePlay(url);
                            // From here on, failures are not reported; success is still passed on
                            // with this flag.
                            needCallback = false;
                        }
                        // 没有缓存,重新下载
                        downloadVideo(needCallback, logTag);
                    } catch (Throwable e) {
                        AdLogger.error("查找本地激励视频文件时出现异常 : " + e);
                        // Any lookup failure still downloads. If it is thrown after onOnlinePlay,
                        // the flag is already false.
                        downloadVideo(needCallback, logTag);
                    }
                });
            }

        } catch (Throwable e) {
            callbackError("视频资源处理异常: " + e, logTag);
        }

    }

    public Context context;
    public DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad;
    public String codeId;      // 代码位id
    public EventReporter event;
    public int feedType;       // 广告类型
    public String url;         // 视频链接
    public int dspId;
    public int formatId;
    public boolean cached;
    public int adMode;
    public DownloadCallback2 callback;

    /**
     * 下载处理
     *
     * @param needCallback 是否需要回调下载完成/失败接口
     * @param logTag       日志标记
     */
    public final void downloadVideo(boolean needCallback, String logTag) {
        try {
            com.bririvan.sdk.http.VideoDownloader.downloadVideo(context, url, new DownloadListener2() {
                @Override
                public void onSuccess(File file) {
                    try {
                        if (file != null && file.exists()) {
                            AdLogger.info(logTag + "视频下载成功 : " + file.getAbsolutePath());
                            // The callback gets the file before event 3005 is logged.
                            if (callback != null) callback.onDownloaded(file, needCallback);
                            trackEvent(3005, logTag + "视频下载成功->");
                        } else {
                            AdLogger.error(logTag + "视频文件下载失败");
                            // A null or missing file counts as a failure.
                            if (needCallback) {
                                callbackError("下载的视频资源为空", logTag);
                            }
                            trackEvent(3006, logTag + "视频下载失败->");
                        }
                    } catch (Throwable e) {
                        if (needCallback) {
                            callbackError("视频下载完成后处理异常: " + e, logTag);
                        }
                        trackEvent(3006, logTag + "视频下载失败->");
                    }
                }

                @Override
                public void onFailure(String error) {
                    if (needCallback) {
                        callbackError("视频下载失败 : " + error, logTag);
                    }
                    trackEvent(3006, logTag + "视频下载失败->");
                }
            });
            // Event 3004 is logged only after the download request returns. If the listener fires
            // synchronously, 3005 or 3006 would come first.
            trackEvent(3004, logTag + "视频开始下载->");
        } catch (Throwable e) {
            // A failure to start logs no event, only the callback.
            if (needCallback) {
                callbackError("视频下载异常: " + e, logTag);
            }
        }
    }

    /**
     * 上传事件日志
     *
     * @param eventType 事件id: 视频开始下载, 视频下载成功, 视频下载失败
     */
    public final void trackEvent(int eventType, String logTag) {
        try {
            // Without a reporter, no events are sent, but the download and its callbacks are
            // unaffected.
            if (event == null) {
                AdLogger.error(logTag + "日志打点对象为空,事件取消上报");
                return;
            }
            ReportData reportData = new ReportData();
            reportData.eventName = "impression";                                // 事件名称
            reportData.eventType = eventType;                                   // 事件id
            reportData.channelCodeId = this.codeId;                             // 代码位id
            // The same constant is used for every event from this class.
            reportData.eventCode = AbstractRtbAd.UNION_DOMOB_ID;
            reportData.channelId = dspId;
            reportData.isCache = cached;
            reportData.templateId = formatId;
            reportData.sdkSourceType = feedType;                                // 广告类型
            reportData.networkType = adMode;
            // Always true for these events, whatever the screen orientation.
            reportData.isLandscape = true;
            reportData.deviceModel = url;                                       // 视频链接
            if (this.ad != null) {
                String deeplinkUrl = this.ad.getDeeplinkUrl();                  // 深度链接
                String downloadUrl = this.ad.getDownloadUrl();                  // 下载链接
                // The bid price goes into both startTime and endTime.
                long totalTime = this.ad.getBidPrice();                         // 出价
                reportData.manufacturer = this.ad.getLandingUrl();              // 落地页链接
                reportData.androidId = deeplinkUrl;
                reportData.userAgent = downloadUrl;
                // True only when both links are non-empty. For example, a deeplink with an empty
                // download URL gives false.
                reportData.isPreload = !TextUtils.isEmpty(deeplinkUrl) && !TextUtils.isEmpty(downloadUrl);
                reportData.startTime = totalTime;
                reportData.endTime = totalTime;

                DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = this.ad.getMaterial();
                if (material != null) {
                    reportData.osVersion = material.getTitle();                 // 标题
                    reportData.brand = material.getDescription();               // 描述
                } else {
                    AdLogger.error(logTag + "material对象为空,打点日志上传标题,描述无法获取");
                }
            } else {
                AdLogger.error(logTag + "ad对象为空,打点日志上传ad部分无法获取");
            }
            // The report is serialised to JSON before it is handed over with the log tag.
            event.reportLog(reportData.toJson(), logTag);
        } catch (Throwable e) {
            AdLogger.error(logTag + "事件内容创建异常: " + e);
        }
    }

    /**
     * 下载失败回调中转处理
     *
     * @param message 异常内容描述
     * @param logTag  日志标记
     */
    public final void callbackError(String message, String logTag) {
        // Without a callback, a failure is only logged.
        if (callback != null) callback.onDownloadFailed(message);
        else AdLogger.error(logTag + "视频下载失败,无法回调,callback为空");
    }

}
