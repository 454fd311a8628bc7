/*
 * Turns a user's touch on an ad into the matching follow-up action and event reports. Touch
 * handlers write press and release coordinates into an AdClick and hand it to the event reporter.
 * The click dispatcher then chooses, in order, a deep link, an APK download prompt, a
 * mini-program, or the in-app web page. Deep-link success is judged by whether the host app goes
 * to the background after the launch: either checked once right away, or polled on a shared
 * background HandlerThread for about two seconds. Download prompts, web pages and the dislike
 * dialog are started on the UI thread, and one static field tracks the open dislike dialog so that
 * a new one replaces the old one.
 */
package com.bririvan.sdk.interaction;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.bririvan.sdk.ads.ui.DownloadActivity;
import com.bririvan.sdk.ads.ui.WebViewActivity;
import com.bririvan.sdk.ad.AdClick;
import com.bririvan.sdk.adload.AppLifecycleMonitor;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.config.AdConfig2;
import com.bririvan.sdk.callback.DeeplinkCallback;
import com.bririvan.sdk.dialog.DislikeDialog;
import com.bririvan.sdk.download.ApkDownloadHandler;
import com.bririvan.sdk.download.DownloadListener2;
import com.bririvan.sdk.http.VideoDownloader;
import com.bririvan.sdk.incentive.AdEventReporter;
import com.bririvan.sdk.prefs.PrefsUtil;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.FileCache;
import com.bririvan.sdk.util.FileProviderUtils;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 广告点击事件处理工具类
 */
public class AdClickHandler {

    /**
     * The dislike dialog currently shown by showDislikeDialogOnUiThread, or null. It is cleared by
     * the dialog's dismiss listener and by dismissDislikeDialog, so at most one dialog is tracked
     * at a time.
     */
    public static DislikeDialog dislikeDialog;
    /**
     * Background thread shared by every delayed deep-link check. It is volatile so that a reset by
     * stopHandlerThread on one thread is seen by the others.
     */
    public static volatile HandlerThread handlerThread;
    /**
     * Handler bound to handlerThread's looper. It is null after stopHandlerThread until getHandler
     * builds a new thread and handler pair.
     */
    public static volatile Handler handler;

    /**
     * Lazily creates the thread and handler, and recreates both once the thread has quit or died,
     * so a caller after releaseHandler still gets a live handler. It is synchronized with
     * stopHandlerThread so that creation and teardown never interleave.
     */
    public static synchronized Handler getHandler() {
        if (handlerThread == null || !handlerThread.isAlive()) {
            handlerThread = new HandlerThread("DPHandlerThread");
            handlerThread.start();
            // The Handler is built only after start(), because getLooper waits until the started
            // thread has prepared its looper.
            handler = new Handler(handlerThread.getLooper());
        }
        return handler;
    }

    public static synchronized void stopHandlerThread() {
        if (handlerThread != null) {
            // quitSafely lets messages that are already due finish, but drops later delayed ones
            // such as a pending 100 ms poll. Nulling both fields makes the next getHandler start a
            // fresh thread.
            handlerThread.quitSafely();
            handlerThread = null;
            handler = null;
        }
    }

    /**
     * The polling task calls this from inside its own run once a result is known, so the thread
     * quits after that run returns.
     */
    public static void releaseHandler(){
        stopHandlerThread();
    }

    /**
     * 获取广告展示的宽高 转dp
     */
    public static void measureAdViewSize(Context context, View view, AdClick adClick, String TAG) {
        // All three are required; without them nothing is measured or logged.
        if (context == null || view == null || adClick == null) return;
        try {
            // 1. 获取控件宽高（px）
            int widthPx = view.getWidth();
            int heightPx = view.getHeight();

            // A view that has not been laid out yet reports 0 width or height. Returning here
            // leaves any earlier size in the AdClick unchanged instead of storing 0.
            if (widthPx <= 0 || heightPx <= 0) return;

            // 2. 转换为 DP
            int widthDp = OpenUtils.px2dip(context, widthPx);
            int heightDp = OpenUtils.px2dip(context, heightPx);

            // 3. 存入 adClick 对象
            adClick.setViewWidth(widthDp);
            adClick.setViewHeight(heightDp);

            AdLogger.debug(TAG + "实际展示大小,width : " + widthDp + " dp ,height : "+heightDp+"");
        } catch (Throwable e) {
            AdLogger.error(TAG + e);
        }
    }

    /**
     * Stores the press point. Parent coordinates stay in raw pixels relative to the touched view,
     * while screen coordinates are converted to dp. reportClickEvent or reportSlideEvent later
     * fills the matching release fields, so the report carries both points.
     */
    public static void recordTouchPosition(Context context, AdClick adClick, MotionEvent event){
        try {
            if (adClick != null && event != null) {
                adClick.setDownParentX(event.getX());
                adClick.setDownParentY(event.getY());
                // 屏幕坐标转为dp记录
                adClick.setDownScreenX(OpenUtils.px2dip(context, event.getRawX()));
                adClick.setDownScreenY(OpenUtils.px2dip(context, event.getRawY()));
            } else {
                AdLogger.error("adClick为空,暂不获取屏幕按下的坐标");
            }
        } catch (Throwable e) {
            AdLogger.error("获取按下坐标异常: " + e);
        }
    }

    /**
     * Plain tap: always reports, with the push flag false.
     */
    public static void reportClick(Context context, AdClick adClick, MotionEvent event, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, String TAG) {
        reportClickEvent(context, adClick,event,ad,true,false,TAG);
    }

    /**
     * Same as reportClick, but passes the caller's push flag through to the reporter.
     */
    public static void reportClickWithPush(Context context, AdClick adClick, MotionEvent event, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean hasPush, String TAG) {
        reportClickEvent(context, adClick,event,ad,true,hasPush,TAG);
    }

    /**
     * Fills the release coordinates the same way recordTouchPosition fills the press ones, and
     * marks the gesture as a tap with slide distance 0. Only then does it send the AdClick, so the
     * report carries the final values. With report false the fields are filled but nothing is
     * sent.
     */
    public static void reportClickEvent(Context context, AdClick adClick, MotionEvent event, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean report, boolean hasPush, String TAG) {
        try {
            if (adClick != null &&  event != null){
                adClick.setUpParentX(event.getX());
                adClick.setUpParentY(event.getY());
                // 屏幕坐标转为dp记录
                adClick.setUpScreenX(OpenUtils.px2dip(context, event.getRawX()));
                adClick.setUpScreenY(OpenUtils.px2dip(context, event.getRawY()));
                adClick.setSlideDistance(0);//默认值
                if(report){
                    AdEventReporter.reportClickWithPush(ad, adClick, hasPush, TAG);
                }
            }else {
                // A null AdClick or event skips both the coordinate update and the report.
                AdLogger.error(TAG+"adClick为空,无法触发广告点击上报事件");
            }
        } catch (Throwable e) {
            AdLogger.error(TAG+"获取抬起坐标和上报点击事件异常: " + e);
        }
    }

    /**
     * Same as reportClickEvent except that slide distance 1 marks the gesture as a slide, and the
     * push flag is always false.
     */
    public static void reportSlideEvent(Context context, AdClick adClick, MotionEvent event, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean report, String TAG) {
        try {
            if (adClick != null &&  event != null){
                adClick.setUpParentX(event.getX());
                adClick.setUpParentY(event.getY());
                // 屏幕坐标转为dp记录
                adClick.setUpScreenX(OpenUtils.px2dip(context, event.getRawX()));
                adClick.setUpScreenY(OpenUtils.px2dip(context, event.getRawY()));
                adClick.setSlideDistance(1);
                if(report){
                    AdEventReporter.reportClickWithPush(ad, adClick, false, TAG);
                }
            }else {
                AdLogger.error(TAG+"划一划adClick为空,无法触发广告滑动上报事件");
            }
        } catch (Throwable e) {
            AdLogger.error(TAG+"划一划获取抬起坐标和上报点击事件异常: " + e);
        }
    }


    /**
     * 获取到 AdClick 后统一处理点击流程
     */
    public static void handleDeepLinkClick(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,
                                           boolean dpOptimizeSwitch, boolean isCLickDp){
        // With null listeners the fallback page or download prompt still opens, but no one
        // receives the deep-link result code.
        handleDeepLinkClickWithCallback(context, ad, dpOptimizeSwitch, isCLickDp, null,null);
    }
    /**
     * 获取到 AdClick 后统一处理点击流程
     */
    public static void handleDeepLinkClickWithCallback(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,
                                            boolean dpOptimizeSwitch, boolean isCLickDp, DownloadListener2 downloadListener2, DeeplinkCallback dplinkCallback) {
        // Priority order: any deep link first, then a download URL, then a mini-program when both
        // its name and path are set (falling back to the web page if that fails), and the web page
        // otherwise. For example, an ad with no deep links, no download URL and a mini-program
        // name but an empty path goes straight to openWebViewPage.
        try {
            if (ad != null) {
                AdLogger.error("触发广告响应,是否是deeplinkButton按钮: "+isCLickDp);
                if (!TextUtils.isEmpty(ad.getDeeplinkUrl()) || !TextUtils.isEmpty(ad.getDeeplinkButton())) {
                    // Android VERSION > 30 且生命周期监听可用时, 延迟检测唤起结果
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R && AppLifecycleMonitor.getInstance().isRegistered()){
                        openDeepLinkDelayed(context, ad, dpOptimizeSwitch, isCLickDp, true, downloadListener2,dplinkCallback);
                    }else {
                        // Otherwise the launch is judged at once. Code 0 ends the flow. Code 1
                        // means the app stayed in the foreground, so the download prompt is tried
                        // first and the web page is the last resort.
                        int deepLinkCode = launchDeepLinkApp(context, ad, dpOptimizeSwitch, isCLickDp);
                        if(dplinkCallback!=null){
                            dplinkCallback.onResult(deepLinkCode);
                        }
                        if(deepLinkCode == 1){
                            //apk下载
                            if (!TextUtils.isEmpty(ad.getDownloadUrl())) {
                                showDownloadDialog(context, ad, dpOptimizeSwitch, downloadListener2);
                                return;
                            }
                            openWebViewPage(context, ad, dpOptimizeSwitch);
                        }
                    }
                }else {
                    if (!TextUtils.isEmpty(ad.getDownloadUrl())) {
                        showDownloadDialog(context, ad, dpOptimizeSwitch, downloadListener2);
                    } else {
                        if (!TextUtils.isEmpty(ad.getMiniAppName()) && !TextUtils.isEmpty(ad.getMiniAppPath())) {
                            boolean openWxMiniProgram = openWeixinMiniProgram(context, ad);// 是否打开微信小程序, 下载最优先,失败才去打开小程序
                            if (!openWxMiniProgram) {
                                // 直接WebView打开
                                openWebViewPage(context, ad, dpOptimizeSwitch);
                            }
                        } else {
                            // 直接WebView打开
                            openWebViewPage(context, ad, dpOptimizeSwitch);
                        }
                    }
                }
            } else {
                AdLogger.error("全局处理点击事件方法中Ad为null");
            }
        } catch (Throwable e) {
            AdLogger.error("全局处理点击事件方法出现异常 : "+e);
        }
    }


    /**
     * 优先处理 DeepLink: 封装了完整的隐式意图标准流程
     */
    public static int launchDeepLinkApp(final Context context, final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,
                                        final boolean dpOptimizeSwitch, final boolean isDeepLink) {
        // Starts pessimistic: code 1 (not opened) changes to 0 only when the host app is found in
        // the background right after startActivity. callbackInfo is empty on every path.
        String callbackInfo = "";
        int deepLinkCode = 1;
        try {
            // The finally block still runs for this early return, so a report with code 1 is sent
            // here too.
            if (context == null || ad == null) {
                callbackInfo = "";
                AdLogger.error("k应用打开失败,context或ad为空");
                return deepLinkCode;
            }
            String deepLinkUrl = getDeepLinkUrl(ad, isDeepLink);// 按钮点击时优先取deepLinkButton
            AdLogger.debug(""+deepLinkUrl);
            Uri uri = Uri.parse(deepLinkUrl);
            // 华为hwpps落地页
            if (deepLinkUrl.startsWith("hwpps://landingpage")) {
                try {
                    AdLogger.debug("");
                    Intent intent = new Intent();
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // This foreground check right after startActivity is the success test used
                    // here. If another app took over, code becomes 0 and trackDeepLinkBackground
                    // waits to measure how long the app stays away.
                    boolean isForeground = !CommonUtils.isAppInBackground(context);
                    AdLogger.error(""+isForeground);
                    if(isForeground){
                        callbackInfo = "";
                    }else{
                        deepLinkCode = 0;
                        trackDeepLinkBackground(ad);
                    }
                } catch (Throwable e) {
                    AdLogger.error(""+e);
                    callbackInfo = "";
                }
            } else {
                AdLogger.debug("");
                // 尝试使用 ACTION_VIEW 打开
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // 检查是否有应用能处理此 Intent
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    String host = uri.getHost();
                    // For matching hosts the flags are replaced so the target starts in a fresh,
                    // cleared task. Other hosts only get NEW_TASK, which is needed when context is
                    // not an Activity.
                    if (!TextUtils.isEmpty(host) && (host.endsWith("") || host.endsWith("tmall.com"))) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    AdLogger.info("K应用打开,优化是否开启 : " + dpOptimizeSwitch + " ,deeplinkUrl: " + deepLinkUrl);
                    // 启动 Intent
                    startDeepLinkIntent(context, intent, dpOptimizeSwitch, deepLinkUrl);
                    boolean isForeground = !CommonUtils.isAppInBackground(context);
                    AdLogger.error("K应用打开, 当前App是否还在前台 : "+isForeground);
                    if(isForeground){
                        callbackInfo = "";
                    }else{
                        deepLinkCode = 0;
                        trackDeepLinkBackground(ad);
                    }
                } else {
                    callbackInfo = "";
                    AdLogger.error("App未安装,K应用打开失败");
                }
            }
        } catch (ActivityNotFoundException e) {
            AdLogger.error("K应用打开失败,App未安装: " + e);
            callbackInfo = "";
        } catch (Throwable e) {
            AdLogger.error("K应用打开异常: " + e);
            callbackInfo = "";
        }finally {
            // Exactly one report per call, carrying the final code and a zero duration. The real
            // time away is sent later, if at all, by the listener set in trackDeepLinkBackground.
            AdEventReporter.reportDeeplink(ad, deepLinkCode, callbackInfo, 0L);
        }
        return deepLinkCode;
    }

    /**
     * 唤起 K 应用失败后的处理
     */
    public static void openDeepLink(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, String messageInfo,
                                    DownloadListener2 downloadListener2, DeeplinkCallback dplinkCallback, boolean openFailDispose, boolean dpOptimizeSwitch){
        // Entry point used by the polling task; it passes all arguments through unchanged.
        onDeepLinkOpenFailed(context, ad, messageInfo, downloadListener2, dplinkCallback, openFailDispose, dpOptimizeSwitch);
    }

    /**
     * Entry point used when the poll sees the app in the background.
     */
    public static void finishDeepLinkWithCallback(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, DeeplinkCallback dplinkCallback){
        finishDeepLinkWithCallbackFailed(ad, dplinkCallback);
    }

    /**
     * The launch mirrors launchDeepLinkApp, but the outcome arrives through callbacks instead of a
     * return value. A launch failure goes to onDeepLinkOpenFailed with message 2 (no handler) or 3
     * (exception). An app already in the background counts as success. Otherwise a poll decides,
     * and this method returns before the result is known.
     */
    public static void openDeepLinkDelayed(final Context context, final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,
                                            final boolean dpOptimizeSwitch, final boolean isDeepLink, boolean openFailDispose,
                                            DownloadListener2 downloadListener2, DeeplinkCallback dplinkCallback) {
        try {
            if (context == null || ad == null) {
                AdLogger.error("打开k应用失败,context或ad为空(Delay)");
                return;
            }
            String deepLinkUrl = getDeepLinkUrl(ad, isDeepLink);// 按钮点击时优先取deepLinkButton
            AdLogger.debug(""+deepLinkUrl);
            Uri uri = Uri.parse(deepLinkUrl);
            // 华为hwpps落地页
            if (deepLinkUrl.startsWith("hwpps://landingpage")) {
                try {
                    AdLogger.debug("");
                    Intent intent = new Intent();
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Throwable e) {
                    AdLogger.error("HW打开静默功能异常: " + e);
                    // Message 3 marks a launch exception. The return keeps the poll from starting
                    // after a failure.
                    onDeepLinkOpenFailed(context, ad, "3", downloadListener2, dplinkCallback, openFailDispose, dpOptimizeSwitch);
                    return;
                }
            } else {
                AdLogger.debug("");
                // 尝试使用 ACTION_VIEW 打开
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // 检查是否有应用能处理此 Intent
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    String host = uri.getHost();
                    if (!TextUtils.isEmpty(host) && (host.endsWith("") || host.endsWith("tmall.com"))) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    AdLogger.info("打开K应用,优化是否开启(Delay) : " + dpOptimizeSwitch + " ,deeplinkUrl: " + deepLinkUrl);
                    // 启动 Intent
                    startDeepLinkIntent(context, intent, dpOptimizeSwitch, deepLinkUrl);
                } else {
                    AdLogger.error("App未安装,打开K应用失败(Delay)");
                    // Message 2 marks that no installed app handles the URI.
                    onDeepLinkOpenFailed(context, ad, "2", downloadListener2, dplinkCallback, openFailDispose, dpOptimizeSwitch);
                    return;
                }
            }
            //记录当前应用是否切换后台
            AdLogger.info("打开K应用, 开启倒计时循环监听是否切后台(Delay)");
            // This immediate check skips the poll when the switch to the background has already
            // happened.
            boolean appIsStop = AppLifecycleMonitor.getInstance().isInBackground();
            if (appIsStop) {
                finishDeepLinkWithCallbackFailed(ad, dplinkCallback);
                return;
            }
            // The poll runs on the shared background thread, not the caller's thread. The callback
            // and any fallback launch below are therefore made from that thread.
            Handler timerHandler = getHandler();
            // startTime is captured once and each run measures from it, so rescheduling does not
            // stretch the window.
            long startTime = System.currentTimeMillis();
            Runnable checkTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        // Timeout. With 100 ms between checks, about 20 checks run before the
                        // elapsed time passes 2000 ms. The thread is then released and the failure
                        // path runs with an empty message.
                        if (elapsedTime > 2000) {
                            releaseHandler();
                            AdLogger.error("打开K应用,倒计时完成仍然未收到唤起结果,上报唤起被拦截事件(Delay)");
                            openDeepLink(context, ad, "", downloadListener2, dplinkCallback, openFailDispose, dpOptimizeSwitch);
                            return;
                        }
                        // A background state seen by any check counts as a successful launch and
                        // stops the poll.
                        boolean appIsStop = AppLifecycleMonitor.getInstance().isInBackground();
                        if (appIsStop) {
                            releaseHandler();
                            finishDeepLinkWithCallback(ad, dplinkCallback);
                        } else {
                            // The app is still in the foreground, so the same Runnable is posted
                            // again to check in 100 ms.
                            timerHandler.postDelayed(this, 100);
                        }
                    } catch (Throwable e) {
                        AdLogger.error("打开K应用,循环检测是否切后台时出现异常(Delay) : " + e);
                        // An exception during a check is handled as a failed launch, with an empty
                        // message.
                        openDeepLink(context, ad, "", downloadListener2, dplinkCallback, openFailDispose, dpOptimizeSwitch);
                    }

                }
            };
            timerHandler.post(checkTask);
        } catch (ActivityNotFoundException e) {
            AdLogger.error("打开K应用失败,App未安装(Delay): " + e);
            onDeepLinkOpenFailed(context, ad, "2", downloadListener2, dplinkCallback, openFailDispose, dpOptimizeSwitch);
        } catch (Throwable e) {
            AdLogger.error("打开K应用异常(Delay): " + e);
            onDeepLinkOpenFailed(context, ad, "3", downloadListener2, dplinkCallback, openFailDispose, dpOptimizeSwitch);
        }
    }

    /**
     * A button click uses deeplinkButton when it is set. Every other case, including a button
     * click with no button link, uses deeplinkUrl. A null ad yields an empty string.
     */
    public static String getDeepLinkUrl(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean isDeepLink){
        String deepLinkUrl = "";
        if(ad==null){
            return deepLinkUrl;
        }
        if (isDeepLink && !TextUtils.isEmpty(ad.getDeeplinkButton())) {
            deepLinkUrl = ad.getDeeplinkButton();
        } else {
            deepLinkUrl = ad.getDeeplinkUrl();
        }
        return deepLinkUrl;
    }

    /**
     * A URL that starts with any configured market package prefix is always started directly,
     * bypassing the chooser even when dpOptimizeSwitch is on. Other URLs use a chooser only when
     * the switch is on. Failures are logged and not rethrown, so callers never see them.
     */
    public static void startDeepLinkIntent(Context context, Intent intent, boolean dpOptimizeSwitch, String deepLinkUrl) {
        try{
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AdConfig2 adConfig = SdkEnvironment.getAdConfigStore();
            if(adConfig != null && adConfig.getMarketPackages() != null && adConfig.getMarketPackages().size()>0){
                for (String packageName : adConfig.getMarketPackages()){
                    if(!TextUtils.isEmpty(packageName) && deepLinkUrl.startsWith(packageName)){
                        AdLogger.info("");
                        context.startActivity(intent);
                        return;
                    }
                }
            }

            if (dpOptimizeSwitch) {
                // The chooser gets its own NEW_TASK flag because the chooser itself is what gets
                // started, possibly from a non-Activity context.
                Intent chooser = Intent.createChooser(intent, "");
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(chooser);
            } else {
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            AdLogger.error("处理广告配置中的deeplink开头列表异常: " + e);
        }
    }

    /**
     * Used when the app has gone to the background. It passes result 0 to the callback, starts
     * timing the absence, then sends the default deep-link report.
     */
    public static void finishDeepLinkWithCallbackFailed(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, DeeplinkCallback dplinkCallback){
        if(dplinkCallback!=null){
            dplinkCallback.onResult(0);
        }
        trackDeepLinkBackground(ad);
        AdEventReporter.reportDeeplinkDefault(ad);
    }

    /**
     * 唤起 K 应用失败
     */
    public static void onDeepLinkOpenFailed(final Context context, final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, String messageInfo,
                                             DownloadListener2 downloadListener2, DeeplinkCallback dplinkCallback, boolean openFailDispose, boolean dpOptimizeSwitch) {
        // The callback receives 1 and the message is reported first, so both happen even when no
        // fallback follows. The fallback (the download prompt if a download URL exists, the web
        // page otherwise) runs only when openFailDispose is true and both context and ad are set.
        try {
            if(dplinkCallback!=null){
                dplinkCallback.onResult(1);
            }
            AdEventReporter.reportDeeplinkResult(ad, messageInfo);
            if (ad == null || !openFailDispose || context == null) {
                return;
            }
            if (!TextUtils.isEmpty(ad.getDownloadUrl())) {
                showDownloadDialog(context, ad, dpOptimizeSwitch, downloadListener2);
            } else {
                //直接WebView打开
                openWebViewPage(context, ad, dpOptimizeSwitch);
            }
        }catch (Throwable e){
            AdLogger.error(""+e);
        }
    }

    /**
     * Registers a listener on the lifecycle monitor. When the listener gets a positive time away,
     * a second deep-link report with code 0 carries that duration; zero or negative durations send
     * nothing.
     */
    public static void trackDeepLinkBackground(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad){
        AppLifecycleMonitor.getInstance().setCallback(backgroundDuration -> {
            AdLogger.info("deepLink成功唤起应用切后台时间 : " + backgroundDuration);
            if (backgroundDuration > 0) {
                AdEventReporter.reportDeeplink(ad, 0, "", backgroundDuration);
            }
        });
    }

    /**
     * 展示Apk下载提示信息弹框
     */
    public static void showDownloadDialog(final Context context, final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,
                                           final boolean dpOptimizeSwitch, final DownloadListener2 downloadListener2) {
        // All work runs on the UI thread, either through the Activity or through the SDK handler.
        // Order: open the app if it is already installed; otherwise install an APK already on
        // disk; otherwise refuse a second download of the same URL; otherwise show
        // DownloadActivity. Every branch that acts returns, so only one of these happens per call.
        try {
            if (context != null && ad != null) {
                Runnable dialogTask = () -> {
                    try {
                        String packageName = ad.getPackageName();
                        if (!TextUtils.isEmpty(packageName)) {
                            // A non-null launch intent means the package is installed, so the app
                            // is opened instead of downloaded.
                            Intent launchIntent = CommonUtils.getLaunchIntent(context, packageName, "打开下载应用提示弹框");
                            if (launchIntent != null) {
                                AdLogger.info("准备下载应用,根据包名检查手机已存在这个应用,直接打开 : " + packageName);
                                // Intent 属性配置
                                if (packageName.contains("") || packageName.contains("tmall")) {
                                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                } else {
                                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                AdLogger.info("打开即将下载的应用,优化是否开启 : " + dpOptimizeSwitch);
                                if (dpOptimizeSwitch) {
                                    Intent chooser = Intent.createChooser(launchIntent, "");
                                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(chooser);
                                } else {
                                    context.startActivity(launchIntent);
                                }
                                return;
                            }
                        }
                        String appName = ad.getAppName();
                        if (TextUtils.isEmpty(appName)) {
                            // An empty app name falls back to the current time in milliseconds.
                            // Each such click therefore gets a new file name and will not match an
                            // earlier file.
                            appName = System.currentTimeMillis() + "";
                        }
                        // Rejects names that contain a directory part. For example, "a/b" gives
                        // "a/b.apk", whose File name is "b.apk", so the check fails and nothing is
                        // written outside the download directory.
                        if (!isPlainFileName(appName + ".apk")) {
                            AdLogger.error("应用名称不能作为文件名: " + appName);
                            return;
                        }
                        File file = new File(FileCache.getApkDownloadDir(context), appName + ".apk");
                        if (file.exists()) {
                            //如果文件存在,直接安装
                            AdEventReporter.reportInstallCompleted(context, ad, downloadListener2);//apk文件已存在, 上报安装完成事件
                            Uri uri = FileProviderUtils.getFileUri(context, file);
                            AdLogger.info("" + appName + ".apk包存在,直接安装, uri= " + uri);
                            context.startActivity(CommonUtils.createInstallIntent(uri));
                            return;
                        }
                        //若正在下载安装包则return
                        if (ApkDownloadHandler.pendingUrls != null && ApkDownloadHandler.pendingUrls.size() > 0) {
                            if (ApkDownloadHandler.pendingUrls.contains(ad.getDownloadUrl())) {
                                CommonUtils.showToast(context, "应用正在下载中");
                                AdLogger.error(appName + " 正在下载中,重复点击下载无效");
                                return;
                            }
                        }
                        //绘制 下载弹框
                        DownloadActivity.setDownloadData(ad, dpOptimizeSwitch, downloadListener2);
                        Intent intent = new Intent(context, DownloadActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Throwable e) {
                        AdLogger.error("打开下载应用提示弹框异常: " + e);
                    }
                };
                // An Activity runs the task on its own UI thread; any other context posts it to
                // the SDK handler.
                if (context instanceof android.app.Activity) {
                    ((android.app.Activity) context).runOnUiThread(dialogTask);
                } else {
                    SdkEnvironment.getHandler().post(dialogTask);
                }
            } else {
                AdLogger.error("打开下载提示弹框失败,Context或ad 为空");
            }
        } catch (Throwable e) {
            AdLogger.error("打开下载提示弹框异常: " + e);
        }
    }

    /**
     * H5content触发的下载
     */
    public static void downloadApkFromH5(final Context context, final String name, final String url){
        // Uses the same file-name and in-progress checks as showDownloadDialog, but with a name
        // and URL from web content. It sends no install-completed report and starts
        // ApkDownloadHandler directly, without a prompt.
        if(context==null){
            return;
        }
        try {
            Runnable dialogTask = () -> {
                try {
                    String appName = name;
                    if (TextUtils.isEmpty(appName)) {
                        appName = System.currentTimeMillis() + "";
                    }
                    if (!isPlainFileName(appName + ".apk")) {
                        AdLogger.error("应用名称不能作为文件名: " + appName);
                        return;
                    }
                    File file = new File(FileCache.getApkDownloadDir(context), appName + ".apk");
                    if (file.exists()) {
                        Uri uri = FileProviderUtils.getFileUri(context, file);
                        AdLogger.info("" + appName + ".apk包存在,直接安装, uri= " + uri);
                        context.startActivity(CommonUtils.createInstallIntent(uri));
                        return;
                    }
                    //若正在下载安装包则return
                    if (ApkDownloadHandler.pendingUrls != null && ApkDownloadHandler.pendingUrls.size() > 0) {
                        if (ApkDownloadHandler.pendingUrls.contains(url)) {
                            CommonUtils.showToast(context, "应用正在下载中");
                            AdLogger.error(appName + " 正在下载中,重复点击下载无效");
                            return;
                        }
                    }
                    // Without a network connection only a toast is shown and no download starts.
                    if (!VideoDownloader.isNetworkAvailable(context)) {
                        CommonUtils.showToast(context, "");
                    }else {
                        ApkDownloadHandler apkDownloadHandler = new ApkDownloadHandler();
                        apkDownloadHandler.startUrlDownload(context, appName, url);
                    }
                } catch (Throwable e) {
                    AdLogger.error("处理WebView中触发的下载功能异常: " + e);
                }
            };
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).runOnUiThread(dialogTask);
            } else {
                SdkEnvironment.getHandler().post(dialogTask);
            }
        } catch (Throwable e) {
            AdLogger.error("H5触发的下载发生异常: " + e);
        }
    }

    /**
     * 文件名不含目录部分
     */
    private static boolean isPlainFileName(String fileName) {
        // True only when the name has no directory part. For example, "app.apk" passes but
        // "../app.apk" fails, because getName returns "app.apk".
        return fileName.equals(new File(fileName).getName());
    }

    /**
     * 打开内置WebView落地页
     */
    public static void openWebViewPage(final Context context, final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, final boolean dpOptimizeSwitch) {
        // clickThroughUrl takes priority over landingUrl. When both are empty nothing opens and
        // only an error is logged.
        try {
            if (context != null && ad != null) {
                String urlAddress = "";
                if (!TextUtils.isEmpty(ad.getClickThroughUrl())) {
                    urlAddress = ad.getClickThroughUrl();
                } else if (!TextUtils.isEmpty(ad.getLandingUrl())) {
                    urlAddress = ad.getLandingUrl();
                }
                if (!TextUtils.isEmpty(urlAddress)) {
                    final String finalUrlAddress = urlAddress;
                    Runnable openTask = () -> {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        // These are the same extra keys that openWebViewFromDownloadDialog uses.
                        intent.putExtra("web_url", finalUrlAddress);
                        intent.putExtra("dp_switch", dpOptimizeSwitch);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    };
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(openTask);
                    } else {
                        SdkEnvironment.getHandler().post(openTask);
                    }
                } else {
                    AdLogger.error("无法跳转WebView页面,url地址为空");
                }
            } else {
                AdLogger.error("跳转WebView页面失败,context或ad为空");
            }
        } catch (Throwable e) {
            AdLogger.error("打开H5页面异常 : " + e);
        }
    }

    /**
     * 通过反射打开微信小程序
     */
    public static boolean openWeixinMiniProgram(Context context, final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad) {
        // Returns true only when the SDK's sendReq returns true. A missing class, an empty app id,
        // or no installed app all give false, which makes the caller open the web page.
        boolean isSuccess = false;
        try{
            if(context != null && ad != null){
                // The app id comes from stored preferences; an empty id skips the whole attempt.
                String appId = PrefsUtil.getThirdWxAppId(context);
                if (!TextUtils.isEmpty(appId)) {
                    try {
                        // The classes are loaded by name, so this code needs no compile-time
                        // dependency. If they are absent, the exception lands in the inner catch
                        // and the result stays false.
                        Class<?> wxapiFactoryClass = Class.forName("com.tencent.mm.opensdk.openapi.WXAPIFactory");
                        Method createWXAPIMethod = wxapiFactoryClass.getMethod("",Context.class,String.class);
                        createWXAPIMethod.setAccessible(true);
                        Object wxapiFactory = createWXAPIMethod.invoke(wxapiFactoryClass, context, appId);
                        Method isWXAppInstalledMethod = wxapiFactory.getClass().getMethod("isWXAppInstalled");
                        boolean installed = (boolean) isWXAppInstalledMethod.invoke(wxapiFactory);
                        if (installed) {
                            Class<?> reqClass = Class.forName("com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram$Req");
                            // newInstance needs an accessible no-argument constructor on the
                            // request class.
                            Object reqObject = reqClass.newInstance();
                            Field fieldUserName = reqObject.getClass().getDeclaredField("userName");
                            fieldUserName.setAccessible(true);
                            fieldUserName.set(reqObject, ad.getMiniAppName());
                            Field fieldPath = reqObject.getClass().getDeclaredField("path");
                            fieldPath.setAccessible(true);
                            fieldPath.set(reqObject, ad.getMiniAppPath());
                            // A static constant, read with get(null), supplies the release type
                            // value for the request.
                            Field fieldType = reqObject.getClass().getDeclaredField("MINIPTOGRAM_TYPE_RELEASE");
                            int fieldTypeValue = (int) fieldType.get(null);
                            Field fieldMiniprogramType = reqObject.getClass().getDeclaredField("miniprogramType");
                            fieldMiniprogramType.setAccessible(true);
                            fieldMiniprogramType.set(reqObject, fieldTypeValue);
                            // sendReq is looked up with the request's superclass as its parameter
                            // type, because getMethod matches declared parameter types exactly,
                            // not subclasses.
                            Method sendReq = wxapiFactory.getClass().getMethod("sendReq", reqObject.getClass().getSuperclass());
                            sendReq.setAccessible(true);
                            boolean sendReqResult = (boolean) sendReq.invoke(wxapiFactory, reqObject);
                            isSuccess = sendReqResult;
                            AdLogger.info("打开微信小程序是否成功: "+isSuccess);
                        }else {
                            AdLogger.error("手机未安装微信,无法打开小程序");
                        }
                    } catch (Throwable e) {
                        AdLogger.error("WX小程序打开异常 : "+e);
                    }
                }else {
                    AdLogger.error("");
                }
            }
        } catch (Throwable e){
            AdLogger.error("WX小程序打开异常 : "+e);
        }
        return isSuccess;
    }

    /**
     * 下载弹框中点击链接, 跳转WebView页面
     */
    public static void openWebViewFromDownloadDialog(Context context, String openUrl, boolean dpOptimizeSwitch){
        // Unlike openWebViewPage, this starts the page on the caller's thread with no thread
        // switch.
        try {
            if (!TextUtils.isEmpty(openUrl)) {
                if(context!=null){
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("web_url", openUrl);
                    intent.putExtra("dp_switch", dpOptimizeSwitch);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else {
                    AdLogger.error("下载弹框中点击链接无法跳转WebView,Activity为null");
                }
            } else {
                AdLogger.error("下载弹框中点击链接无法跳转WebView,url地址为空");
            }
        }catch (Throwable e) {
            AdLogger.error("下载弹框中点击链接打开H5页面异常 : " + e);
        }
    }

    /**
     * With an Activity, the caller's listener is wrapped so that every item click also reports
     * dislike code 101 plus the position; position 2, for example, reports 103. Without an
     * Activity no dialog is shown: the listener gets position 0 with an empty reason, and code 101
     * is reported at once.
     */
    public static void showDislikeDialog(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, String TAG, final DMTemplateAd.DislikeAdListener callback){
        try {
            if (context != null && ad != null && context instanceof android.app.Activity) {
                Activity activity = (Activity) context;
                showDislikeDialogOnUiThread(activity, new DMTemplateAd.DislikeAdListener() {
                    @Override
                    public void onShow() {
                        if(callback!=null){
                            callback.onShow();
                        }else {
                            AdLogger.error(TAG+"DislikeDialog显示被监听到,callback为空");
                        }
                    }

                    // dislike
                    @Override
                    public void onItemClick(int position, String reason) {
                        if(callback!=null){
                            callback.onItemClick(position, reason);
                        }else {
                            AdLogger.error(TAG+"DislikeDialog-onItemClick()被监听到,callback为空");
                        }
                        //上报dislike点击事件
                        AdEventReporter.reportDislike(ad, 101+position, TAG);
                    }

                    @Override
                    public void onClose() {
                        if(callback!=null){
                            callback.onClose();
                        }else {
                            AdLogger.error(TAG+"DislikeDialog-onClose()被监听到,callback为空");
                        }
                    }
                });
            }else {
                AdLogger.info(TAG+"用户传入的Context不是Activity,无法展示Dislike弹框,直接回调不感兴趣");
                // 触发回调
                if(callback!=null){
                    callback.onItemClick(0, "");
                }else {
                    AdLogger.error(TAG+"DislikeDialog-onItemClick()被监听到,callback为空");
                }
                //上报dislike点击事件
                AdEventReporter.reportDislike(ad, 101, TAG);
            }
        } catch (Throwable e) {
            AdLogger.error(TAG+"showDislike()处理出现异常 : " + e);
        }
    }

    /**
     * dislike展示
     */
    public static void showDislikeDialogOnUiThread(final Activity activity, final DMTemplateAd.DislikeAdListener callback) {
        // Every path that cannot show the dialog calls onItemClick(0, "") on the listener. Coming
        // from showDislikeDialog, that listener is the wrapper, which then also reports code 101.
        try {
            AdConfig2 adConfig = SdkEnvironment.getAdConfigStore();
            Map<Integer, String> reasons = null;
            if (adConfig != null) {
                reasons = adConfig.getDislikeReasons();
            }
            // No configured dislike reasons means no dialog.
            if (adConfig == null || reasons == null || reasons.isEmpty()) {
                AdLogger.error("");
                if (callback != null) {
                    callback.onItemClick(0, "");
                }
                return;
            }
            // 页面不存在，回调关闭
            if (!OpenUtils.checkActivity(activity)) {
                AdLogger.error("Activity 为空,打开Dislike弹框失败");
                if (callback != null) {
                    callback.onItemClick(0, "");
                }
                return;
            }
            activity.runOnUiThread(() -> {
                try {
                    // 先销毁旧实例
                    dismissDislikeDialog();
                    // 页面不存在，回调关闭
                    if (!OpenUtils.checkActivity(activity)) {
                        if (callback != null) {
                            callback.onItemClick(0, "");
                        }
                        return;
                    }
                    dislikeDialog = new DislikeDialog(activity, adConfig, callback);
                    // The static reference is cleared on dismissal so that it does not keep the
                    // Activity alive after the dialog closes.
                    dislikeDialog.setOnDismissListener(dialog -> {
                        // 关闭时自动释放引用
                        dislikeDialog = null;
                    });
                    dislikeDialog.show();
                } catch (Throwable e) {
                    AdLogger.error("打开Dislike弹框异常: " + e);
                    if (callback != null) {
                        callback.onItemClick(0, "");
                    }
                    // If building or showing the dialog fails, the listener gets position 0 and
                    // any half-built dialog is dismissed and dropped.
                    dismissDislikeDialog();
                }
            });
        } catch (Throwable e) {
            AdLogger.error("DislikeDialog显示异常 : " + e);
            if (callback != null) {
                callback.onItemClick(0, "");
            }
        }
    }

    /**
     * 关闭弹框
     */
    public static void dismissDislikeDialog() {
        // The static reference is cleared even when dismiss throws, so a later show always starts
        // from null.
        try {
            if (dislikeDialog != null) {
                if (dislikeDialog.isShowing()) {
                    dislikeDialog.dismiss();
                }
                dislikeDialog = null;
            }
        } catch (Throwable e) {
            dislikeDialog = null;
        }
    }
}
