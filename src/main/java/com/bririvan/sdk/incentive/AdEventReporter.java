/*
 * Sends ad tracking requests for a bid response ad: impressions, clicks, deeplink results, bid win
 * and loss, dislike, typed event tracks, install completion and video progress. It also offers a
 * HEAD probe that decides whether a video URL can be streamed. Each reporter takes URL templates
 * from the ad or from the caller, replaces placeholders such as price, timestamps, click
 * coordinates or operate type, and sends each URL with SdkEnvironment's HTTP client. Those
 * callbacks only log. Most reporters run their URL loop on SdkEnvironment's worker executor, but
 * impression and bid-loss reporting build their URLs on the caller's thread. Install completion
 * passes its URLs to PackageInstallReceiver. The class keeps no state of its own, so methods can
 * be called in any order.
 */
package com.bririvan.sdk.incentive;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.ad.AdClick;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.download.DownloadListener2;
import com.bririvan.sdk.download.PackageInstallReceiver;
import com.bririvan.sdk.http.ResponseCallback;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.AesEncryptor;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Holds only static reporting helpers and is never instantiated here; every method reads what it
 * needs from its arguments or from SdkEnvironment.
 */
public class AdEventReporter {

    /**
     * 上报deeplink事件(默认)
     */
    public static void reportDeeplinkDefault(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad) {
        // Passes dpResult 0, no reason text and backTime 0, so the back-time branch in
        // reportDeeplink is skipped and every non-empty deeplink URL is sent with {DP_RESULT} set
        // to 0.
        reportDeeplink(ad,0,"",0);
    }

    /**
     * 上报广告曝光事件
     * @param ad :广告对象
     */
    public static void reportImpression(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,String TAG) {
        // Same as the push variant with isPushAd false.
        reportImpressionWithPush(ad,false,TAG);
    }

    public static void reportImpressionWithPush(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean isPushAd,String TAG) {
        try {
            AdLogger.info(TAG + "上报广告曝光事件, 是否推送广告: " + isPushAd);
            // Returns before the URL list is read, so a null ad only logs.
            if (ad == null) {
                AdLogger.error(TAG + "广告对象为空,曝光上报取消");
                return;
            }
            // An empty URL list ends the call here with only a log, so no timestamps or encryption
            // are computed.
            List<String> list = ad.getImpressionTrackingUrlList();
            if (list.isEmpty()) {
                AdLogger.error(TAG + "广告曝光事件的链接为空,无需上报");
                return;
            }

            //任一链接出错即停止上报
            try {
                // Both timestamps are taken once per call, so every URL in this batch carries the
                // same values; for example millis 12345678 gives second 12345.
                long millis = System.currentTimeMillis();
                long second = millis / 1000;
                // The bid price is encrypted once, from its string form, and the same ciphertext
                // fills {PRICE} in every URL.
                String encrypt = AesEncryptor.encrypt(ad.getBidPrice()+"");
                for (String s : list) {
                    // Blank entries are skipped without stopping the loop, so the remaining URLs
                    // are still sent.
                    if (TextUtils.isEmpty(s)) {
                        continue;
                    }
                    String replace = s.replace("{PRICE}", encrypt);
                    replace = replace.replace("__TMS_START__", String.valueOf(millis))
                            .replace("__TS_START__", String.valueOf(second)).replace("", isPushAd ? "1" : "0");
                    // Each URL becomes its own request; a failed request is only logged and does
                    // not stop the loop.
                    SdkEnvironment.getHttpClient().getPlain(replace,new ResponseCallback() {
                        @Override
                        public void onSuccess(byte[] data) {
                            AdLogger.debug(TAG + "广告曝光事件上报成功 : " + new String(data));
                        }
                        @Override
                        public void onFailure(String err) {
                            AdLogger.error(TAG + "广告曝光事件上报失败 : " + err);
                        }
                    });
                }
            } catch (Throwable e) {
                AdLogger.error(TAG + "广告曝光事件循环上报时异常: " + e);
            }
        } catch (Throwable e) {
            // Catches failures outside the loop, such as reading the ad's impression URL list.
            AdLogger.error(TAG + "广告曝光事件上报异常: " + e);
        }
    }

    /**
     * 上报广告点击事件
     *
     * @param ad       : 广告对象
     * @param adClick：点击对象
     */
    public static void reportClick(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, AdClick adClick,String TAG) {
        // Click type 1 without the push flag.
        reportClickTracking(ad,adClick,1,false,TAG);
    }

    public static void reportClickWithPush(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, AdClick adClick, boolean isPushAd,String TAG) {
        // Click type 1, with the push flag taken from the caller.
        reportClickTracking(ad,adClick,1,isPushAd,TAG);
    }

    public static void reportClickWithoutType(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, AdClick adClick,String TAG) {
        // Click type 0, for callers that report a click without a typed action.
        reportClickTracking(ad,adClick,0,false,TAG);
    }

    public static void reportClickTracking(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, AdClick adClick, int clickType, boolean isPushAd,String TAG) {

        // A missing ad or click object ends the call silently, without a log.
        if (ad == null || adClick == null) {
            return;
        }

        try {
            // The list and adClick are captured by the task below, so click values are read when
            // the worker runs, not at call time; changing adClick after this call can change what
            // is sent.
            List<String> list = ad.getClickTrackingUrlList();
            if (list.isEmpty()) {
                AdLogger.error(TAG + "广告点击事件的链接为空,无需上报");
                return;
            }

            //任务上报
            SdkEnvironment.getWorkerExecutor().execute(() -> {
                try {
                    // Timestamps come from when the task runs, and all URLs in the batch share
                    // them.
                    long millis = System.currentTimeMillis();
                    long second = millis / 1000;
                    for (String s : list) {
                            if (TextUtils.isEmpty(s)) {
                                continue;
                            }

                            // The Z value is read once per URL and used both for substitution and
                            // for the check below.
                            String z = adClick.getLocalZ();
                            //更换AdClick信息
                            s = s.replace("{DOWN_X}", adClick.getDownParentX())
                                    .replace("{DOWN_Y}", adClick.getDownParentY())
                                    .replace("", adClick.getDownScreenX())
                                    .replace("", adClick.getDownScreenY())
                                    .replace("{WIDTH}", adClick.getViewWidth())
                                    .replace("{HEIGHT}", adClick.getViewHeight())
                                    .replace("{R_DOWN_X}", adClick.getUpParentX())
                                    .replace("{R_DOWN_Y}", adClick.getUpParentY())
                                    .replace("", adClick.getUpScreenX())
                                    .replace("", adClick.getUpScreenY())
                                    .replace("", z)
                                    .replace("", String.valueOf(clickType))
                                    .replace("__TMS_START__", String.valueOf(millis))
                                    .replace("__TS_START__", String.valueOf(second))
                                    .replace("", isPushAd ? "1" : "0");


                            //z为2时，需要替换对应参数
                            if (String.valueOf(2).equals(z)) {
                                s = s.replace("", adClick.getLocalX())
                                        .replace("", adClick.getLocalY())
                                        .replace("", adClick.getSlideDistance());
                            }

                            //开始上报
                            String finalS = s;
                            SdkEnvironment.getHttpClient().getPlain(finalS,new ResponseCallback() {
                            @Override
                            public void onSuccess(byte[] data) {
                                AdLogger.debug(TAG + "广告点击事件上报成功 : " + new String(data));
                            }
                            @Override
                            public void onFailure(String err) {
                                AdLogger.error(TAG + "广告点击事件上报失败 : " + err);
                            }
                        });
                    }
                } catch (Throwable e) {
                    AdLogger.error(TAG + "广告点击事件循环上报时异常: " + e);
                }
            });
        } catch (Throwable e) {
            // This catch only sees failures before the task is submitted, such as reading the list
            // or the executor refusing the task; failures inside the task are logged by the inner
            // catch.
            AdLogger.error(TAG + "广告点击事件上报异常: " + e);
        }
    }

    /**
     * Deeplink事件上报
     */
    public static void reportDeeplinkResult(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, String dpReason) {
        // Sends result 1 with the caller's reason and no back time.
        reportDeeplink(ad,1,dpReason,0);
    }

    /**
     * With backTime > 0, only back-time URLs are sent; otherwise all non-empty deeplink URLs are
     * sent with result and reason.
     */
    public static void reportDeeplink(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int dpResult, String dpReason, long backTime) {

        // Unlike the impression path, the list read below has no try, so an error there reaches
        // the caller.
        if (ad == null) {
            return;
        }
        List<String> list = ad.getDpTrackingUrlList();
        if (list.isEmpty()) {
            AdLogger.error("AdKit->Deeplink事件上报的链接为空,无需上报");
            return;
        }

        //任务上报
        SdkEnvironment.getWorkerExecutor().execute(() -> {
            try {
                for (String url : list) {
                        if (TextUtils.isEmpty(url)) {
                            continue;
                        }

                        // String.replace throws NullPointerException for a null replacement, so a
                        // null dpReason fails the first URL and the inner catch ends the whole
                        // batch.
                        String rt = url.replace("{DP_RESULT}", ""+dpResult)
                                .replace("{DP_REASON}", dpReason);

                        // A positive backTime switches to back-time reporting only: non-matching
                        // URLs are skipped and none of the normal deeplink reports are sent. For
                        // example, backTime 3000 with two URLs, one of them a match, sends one
                        // request.
                        if(backTime>0){
                            //上报deeplink后台时间日志
                            if((url.contains("adx-track.adserver.example"))){
                                rt = rt.replace("{__OPEN_APP_TS__}", ""+backTime);
                                //开始上报
                                SdkEnvironment.getHttpClient().getPlain(rt,new ResponseCallback() {
                                    @Override
                                    public void onSuccess(byte[] data) {
                                        AdLogger.debug("AdKit->Deeplink事件上报切后台时间成功 : " + new String(data));
                                    }
                                    @Override
                                    public void onFailure(String err) {
                                        AdLogger.error("AdKit->Deeplink事件上报切后台时间失败 : " + err);
                                    }
                                });
                            }
                            // Skips the normal send below for every URL in back-time mode, whether
                            // or not it matched.
                            continue;
                        }
                        //开始上报
                        SdkEnvironment.getHttpClient().getPlain(rt,new ResponseCallback() {
                            @Override
                            public void onSuccess(byte[] data) {
                                AdLogger.debug("AdKit->Deeplink点击事件上报成功 : " + new String(data));
                            }
                            @Override
                            public void onFailure(String err) {
                                AdLogger.error("AdKit->Deeplink点击事件上报失败 : " + err);
                            }
                        });
                }
            } catch (Throwable e) {
                AdLogger.error("AdKit->执行DP上报事件异常: " + e);
            }
        });
    }

    /**
     * 竞价成功事件上报
     *
     * @param list       : 竞价成功事件上报的链接
     * @param clientPrice : 广告客户端价格
     */
    public static void reportBidWin(List<String> list, long clientPrice,String TAG) {
        // Null and empty lists are treated alike: log and return without scheduling work.
        if (list == null || list.size() <= 0) {
            AdLogger.error(TAG + "竞价成功事件上报的链接为空,无需上报");
            return;
        }

        //任务上报
        SdkEnvironment.getWorkerExecutor().execute(() -> {
            try {
                for (String url : list) {
                    reportBidResult(url, clientPrice,true,null,TAG);
                }
            } catch (Throwable e) {
            }
        });
    }

    /**
     * 竞价失败事件上报
     */
    public static void reportBidLose(String url, long clientPrice,DMAdBiddingCode errorCode,String TAG) {
        // Unlike a bid win, a loss is built and sent on the caller's thread, one URL per call.
        reportBidResult(url, clientPrice,false,errorCode,TAG);
    }

    public static void reportBidResult(String url, long clientPrice, boolean isWin,DMAdBiddingCode errorCode,String TAG) {
        // The log prefix depends on isWin and is reused by both callbacks and the empty-URL path.
        String content = TAG + (isWin ? "竞价成功事件->" : "竞价失败事件->");
        try {
            if (TextUtils.isEmpty(url)) {
                AdLogger.error(content+"");
                return;
            }

            //上报Url参数处理
            String encrypt = AesEncryptor.encrypt(clientPrice+"");
            url = url.replace("{PRICE}", encrypt);
            // The error code is only substituted when given; a null code leaves the placeholder in
            // the URL.
            if(errorCode!=null) {
                url = url.replace("{ERROR_CODE}",errorCode.getCode()+"");
            }
            //开始上报
            SdkEnvironment.getHttpClient().getPlain(url,new ResponseCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    AdLogger.debug(content + new String(data));
                }
                @Override
                public void onFailure(String err) {
                    AdLogger.error(content + "" + err);
                }
            });
        }catch (Throwable e) {
            // Encryption or request setup failures are logged rather than thrown.
            AdLogger.error(TAG+""+e);
        }
    }

    public static void reportDislike(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int operateType,String TAG) {

        // Returns silently for a null ad, before touching the event track list.
        if (ad == null) {
            return;
        }

        List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack> list = ad.getEventTrackList();
        if (list.isEmpty()) {
            AdLogger.error(TAG + "Dislike行为上报失败,EventTrack为空");
            return;
        }

        //任务上报
        SdkEnvironment.getWorkerExecutor().execute(() -> {
            try {
                // Only tracks of type 100 count as dislike tracks; null entries and other types
                // are skipped.
                for (DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack eventTrack : list) {
                    if (eventTrack == null || eventTrack.getType() != 100) {
                        continue;
                    }

                    List<String> urlList = eventTrack.getUrlList();
                    // An empty URL list on one matching track is logged, and the loop moves on to
                    // any later type-100 tracks.
                    if (urlList.isEmpty()) {
                        AdLogger.error(TAG + "Dislike行为上报失败,url列表为空");
                        continue;
                    }

                    for (String url : urlList) {
                            if (TextUtils.isEmpty(url)) {
                                continue;
                            }
                            //url转换
                            url = url.replace("__OPERATE_TYPE__", ""+operateType);
                            //开始上报
                            SdkEnvironment.getHttpClient().getPlain(url,new ResponseCallback() {
                                @Override
                                public void onSuccess(byte[] data) {
                                    AdLogger.debug(TAG + "Dislike行为上报成功 : " + new String(data));
                                }
                                @Override
                                public void onFailure(String err) {
                                    AdLogger.error(TAG + "Dislike行为上报失败 : " + err);
                                }
                            });
                    }
                }
            } catch (Throwable e) {
                AdLogger.error(TAG + "Dislike行为循环上报时异常: " + e);
            }
        });
    }

    /**
     * 事件上报
     *
     * @param ad       : 广告对象
     */
    public static void reportEventTracks(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int type) {

        // Returns silently for a null ad.
        if (ad == null) {
            return;
        }

        // TAG is chosen from type 4, 5 or anything else, only for log prefixes; it does not change
        // which URLs are sent.
        String TAG = "";
        if(type==4) {
            TAG = "";
        } else if(type==5) {
            TAG = "";
        }
        List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack> list = ad.getEventTrackList();
        if (list.isEmpty()) {
            AdLogger.error(TAG + "上报失败,EventTrack为空");
            return;
        }

        // A final copy of TAG is made because TAG is reassigned above and the lambda needs an
        // effectively final variable.
        String finalTAG = TAG;
        //任务上报
        SdkEnvironment.getWorkerExecutor().execute(() -> {
            try {
                for (DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack eventTrack : list) {
                    // Only tracks whose type equals the argument are used, and their URLs are sent
                    // as they are, with no placeholder replacement.
                    if (eventTrack == null || eventTrack.getType() != type) {
                        continue;
                    }

                    List<String> urlList = eventTrack.getUrlList();
                    if (urlList.isEmpty()) {
                        AdLogger.error(finalTAG + "上报失败,UrlList为空");
                        continue;
                    }

                    for (String url : urlList) {
                        if (TextUtils.isEmpty(url)) {
                            continue;
                        }
                         //开始上报
                            SdkEnvironment.getHttpClient().getPlain(url,new ResponseCallback() {
                                @Override
                                public void onSuccess(byte[] data) {
                                    AdLogger.debug("" + finalTAG + "" + new String(data));
                                }
                                @Override
                                public void onFailure(String err) {
                                    AdLogger.error("" + finalTAG + "" + err);
                                }
                            });
                    }
                }
            } catch (Throwable e) {
                AdLogger.error(finalTAG + "循环上报时异常: " + e);
            }
        });
    }

    /**
     * 安装完成事件发送
     *
     * @param ad      : 广告对象
     */
    public static void reportInstallCompleted(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, DownloadListener2 listener) {
        // Both context and ad are required; either one null ends the call with no receiver
        // created.
        if (context == null || ad == null) {
            return;
        }

        try {

            // Stays null when there is no type-6 track or the first one has no URLs; the receiver
            // is still created in those cases.
            List<String> list = null;
            List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack> eventTrackList = ad.getEventTrackList();
            if (eventTrackList.isEmpty()) {
                AdLogger.error("AdKit->安装完成->预算侧事件上报失败,EventTrack为空");
            } else {
                for (DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack eventTrack : eventTrackList) {
                    if (eventTrack == null || eventTrack.getType() != 6) {
                        continue;
                    }
                    //只取第一个匹配的事件
                    List<String> urlList = eventTrack.getUrlList();
                    // The break below runs even when this track's URL list is empty, so later
                    // type-6 tracks are never used.
                    if(urlList.size()>0) {
                        list = urlList;
                    }
                    break;
                }
            }
            // The receiver gets the context, ad, the possibly null URL list and the listener.
            new PackageInstallReceiver(context,ad,list,listener);
        } catch (Throwable e) {
            AdLogger.error("安装完成->上报异常: " + e);
        }
    }

    /**
     * 安装完成事件发送
     */
    public static void reportInstallBroadcast(List<String> list) {
        //任务上报
        SdkEnvironment.getWorkerExecutor().execute(() -> {
            try {
                // The device flag is set before the list check, so it is recorded even when there
                // are no URLs to send.
                SdkEnvironment.getDeviceInfo().setFlag("安装完成广播监听", true);

                // A null or empty list only sets the flag.
                if (list == null || list.isEmpty()) {
                    return;
                }

                for (String url : list) {
                       if (TextUtils.isEmpty(url)) {
                           continue;
                       }
                    //开始上报
                        SdkEnvironment.getHttpClient().getPlain(url,new ResponseCallback() {
                            @Override
                            public void onSuccess(byte[] data) {
                                AdLogger.debug("AdKit->安装完成->上报成功 : " + new String(data));
                            }
                            @Override
                            public void onFailure(String err) {
                                AdLogger.error("AdKit->安装完成->上报失败 : " + err);
                            }
                        });
                }
            } catch (Throwable e) {
                AdLogger.error("AdKit->安装完成->上报异常: " + e);
            }
        });
    }

    /**
     * 检测视频链接是否支持在线播放
     */
    public static boolean isVideoStreamable(String str,String TAG) {
        // This is a blocking network call on the caller's thread. On the Android main thread it
        // throws NetworkOnMainThreadException, which the catch turns into false.
        HttpURLConnection http = null;
        try {
            URL url = new URL(str);
            http = (HttpURLConnection) url.openConnection();
            // HEAD fetches only the headers, so the media body is not downloaded.
            http.setRequestMethod("HEAD");
            http.connect();
            String type = http.getHeaderField("Content-Type");
            AdLogger.debug(TAG + "检查视频广告是否支持在线播放,contentType = " + type);
            // Accepts any video/ content type, such as "video/mp4", or the HLS playlist type;
            // "text/html" or a missing header returns false.
            if (!TextUtils.isEmpty(type) && (type.startsWith("video/") || type.equals("application/vnd.apple.mpegurl"))) {
                String range = http.getHeaderField("Accept-Ranges");
                // Range support must be exactly "bytes"; "none", another casing or a missing
                // header returns false.
                if (!TextUtils.isEmpty(range)&& "bytes".equals(range)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            AdLogger.error(TAG + "检查视频广告是否支持在线播放出现异常 : " + e);
        } finally {
            // Runs on every path, including the early true return and exceptions, so the
            // connection is always released.
            if (http != null) {
                http.disconnect();
            }
        }
        // Reached on a non-video type, missing range support or any exception.
        return false;
    }

    /**
     * 视频播放事件上报
     */
    public static void reportVideoProgress(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int eventType, int progress,String TAG) {

        // Returns silently for a null ad.
        if (ad == null) {
            return;
        }

        List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack> list = ad.getEventTrackList();
        if (list.isEmpty()) {
            AdLogger.error(TAG + "上报失败,EventTrack为空");
            return;
        }

        //任务上报
        SdkEnvironment.getWorkerExecutor().execute(() -> {
            try {
                for (DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack eventTrack : list) {
                    // Tracks are selected by matching their type to eventType, so one call only
                    // sends URLs for that event.
                    if (eventTrack == null || eventTrack.getType() != eventType) {
                        continue;
                    }

                    List<String> urlList = eventTrack.getUrlList();
                    if (urlList.isEmpty()) {
                        AdLogger.error(TAG + "上报失败,UrlList为空");
                        continue;
                    }

                    for (String url : urlList) {
                        if (TextUtils.isEmpty(url)) {
                            continue;
                        }

                        // Type 1 is treated as playback start and gets a start timestamp; every
                        // other type gets an end timestamp and possibly a progress value.
                        if(eventType == 1) {
                            //开始播放事件
                            url = url.replace("__VIDEO_START_TS__", "" + System.currentTimeMillis());
                        }else {
                            //结束播放事件
                            url = url.replace("__VIDEO_END_TS__", "" + System.currentTimeMillis());
                            //达到进度事件上报
                            if(progress == 25 || progress == 50 || progress == 75 || progress == 100) {
                                url = url.replace("__VIDEO_PLAY_PROGRESS__", "" + progress);
                            }
                        }
                            //开始上报
                            SdkEnvironment.getHttpClient().getPlain(url,new ResponseCallback() {
                                @Override
                                public void onSuccess(byte[] data) {
                                    AdLogger.debug(TAG + "" + new String(data));
                                }
                                @Override
                                public void onFailure(String err) {
                                    AdLogger.error(TAG + "" + err);
                                }
                            });
                    }
                }
            } catch (Throwable e) {
                // An exception here ends the remaining tracks and URLs for this call, and it is
                // only logged.
                AdLogger.error(TAG + "" + e);
            }
        });
    }
}
