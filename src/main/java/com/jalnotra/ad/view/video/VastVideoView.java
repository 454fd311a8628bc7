package com.jalnotra.ad.view.video;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotra.ad.view.video.vast.model.TRACKING_EVENTS_TYPE;
import com.jalnotra.ad.view.video.vast.model.VASTCompanionAd;
import com.jalnotra.ad.view.video.vast.model.VASTCreative;
import com.jalnotra.ad.view.video.vast.model.VASTIcon;
import com.jalnotra.ad.view.video.vast.model.VASTModel;
import com.jalnotra.ad.view.video.vast.model.CompanionClicks;
import com.jalnotra.ad.view.video.vast.model.IconClicks;
import com.jalnotra.ad.view.video.vast.model.VideoClickData;
import com.jalnotra.ad.view.video.vast.VastCache;
import com.jalnotra.collector.bean.AdInfo2;
import com.jalnotra.collector.bean.AdsBean2;
import com.jalnotra.collector.bean.VideoBean;
import com.jalnotra.interfaces.DownloadCallback;
import com.jalnotra.interfaces.VideoEventListener;
import com.jalnotra.net.BaseHttpTask;
import com.jalnotra.net.DownloadManager;
import com.jalnotra.net.DownloadInfo;
import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.utils.AdConstants;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.CountDownView;
import com.jalnotra.utils.LocalBroadcaster;
import com.jalnotra.utils.Base64Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import static com.jalnotra.ad.view.video.WebVideoView.ADICON_VIEW_ID;
import static com.jalnotra.ad.view.video.WebVideoView.ADLOGO_VIEW_ID;
import static com.jalnotra.ad.view.video.WebVideoView.CLOSE_VIEW_ID;
import static com.jalnotra.ad.view.video.WebVideoView.COMPANIONS_ID_HEADER;
import static com.jalnotra.ad.view.video.WebVideoView.COMPANION_TYPE;
import static com.jalnotra.ad.view.video.WebVideoView.COUNTDOWN_VIEW_ID;
import static com.jalnotra.ad.view.video.WebVideoView.FINALPAGE_VIEW_ID;
import static com.jalnotra.ad.view.video.WebVideoView.HIDE_PROGRESSBAR;
import static com.jalnotra.ad.view.video.WebVideoView.ICONBANNER_VIEW_ID;
import static com.jalnotra.ad.view.video.WebVideoView.ICONS_ID_HEADER;
import static com.jalnotra.ad.view.video.WebVideoView.ICON_POSITION;
import static com.jalnotra.ad.view.video.WebVideoView.ICON_TYPE;
import static com.jalnotra.ad.view.video.WebVideoView.LB_POSITION;
import static com.jalnotra.ad.view.video.WebVideoView.LOGO_POSITION;
import static com.jalnotra.ad.view.video.WebVideoView.LT_POSITION;
import static com.jalnotra.ad.view.video.WebVideoView.RB_POSITION;
import static com.jalnotra.ad.view.video.WebVideoView.REPLAY_VIEW_ID;
import static com.jalnotra.ad.view.video.WebVideoView.RT_POSITION;
import static com.jalnotra.ad.view.video.WebVideoView.SHOW_PROGRESSBAR;
import static com.jalnotra.ad.view.video.WebVideoView.SKIP_POSITION;
import static com.jalnotra.ad.view.video.WebVideoView.SKIP_TEXT_ID;
import static com.jalnotra.ad.view.video.WebVideoView.VOLUME_VIEW_ID;
import static com.jalnotra.ad.view.video.WebVideoView.WEBVIEW_VIEW_ID;
import static com.jalnotra.ad.view.video.WebVideoView.X;
import static com.jalnotra.ad.view.video.WebVideoView.Y;

/**
 * Serves as click listener for two kinds of view: native overlay controls, dispatched by view id
 * in onClick, and the small TouchWebViews built by createBehavedView, dispatched by type and tag
 * in onClicked.
 */
public class VastVideoView implements View.OnClickListener, TouchWebView.ClickListener {

    /**
     * Root layout created in init. It is null before init, which is why getViewById checks it
     * before delegating.
     */
    WebVideoView videoLayout;

    /**
     * Main-looper handler that background tasks and WebView callbacks post to, so the view changes
     * they trigger run on the UI thread.
     */
    PlayerHandler playerHandler;

    /**
     * Must be an Activity at run time: computeVideoSize, updateVideoSize and the download
     * callbacks cast it to Activity.
     */
    Context context;

    /**
     * Last positive touch coordinates recorded by handleClick. buildAdsBean falls back to them
     * when the touch webview reports zero or less.
     */
    private int lastTouchX;
    private int lastTouchY;

    /**
     * Sizes in pixels. The screen size comes from getScreenSize and the ad size from
     * updateVideoSize; adWidth and adHeight feed the hot-key values, the template sizes, the
     * banner width and the overlay geometry.
     */
    int screenWidth, screenHeight, adWidth, adHeight,pendingSeek;

    /**
     * Display density, used to turn pixel sizes into CSS pixels for the page and to turn VAST icon
     * and companion sizes into pixels.
     */
    private float density;


    /**
     * Runs a ProgressTimerTask every 250 ms. It is started only through startQuartileTimer and
     * cleared through stopQuartileTimer or switchPlay.
     */
    private Timer quartileTimer;
    /**
     * When set, it receives playback events directly; when null, the same events go out as local
     * broadcasts.
     */
    private VideoEventListener videoListener;
    /**
     * Vast规范中一个VAST中可以有多个VASTAd，一个VASTAd中可以有多个VASTCreative
     * 对应关系为adIndex对应多个VASTAd的位置，creativeIndex对应某个VASTAd里面的多个Creative位置
     */
    private ArrayList<ArrayList<HashMap<TRACKING_EVENTS_TYPE, List<String>>>> trackingEventsByAd = new ArrayList<ArrayList<HashMap<TRACKING_EVENTS_TYPE, List<String>>>>();

    /**
     * One companion list per ad, aligned with vastModels by index. Companions belong to the ad,
     * not to a single creative.
     */
    private ArrayList<ArrayList<VASTCompanionAd>> companionAdsByAd = new ArrayList<ArrayList<VASTCompanionAd>>();

    /**
     * Icons indexed first by ad and then by creative, aligned with vastModels.
     */
    private ArrayList<ArrayList<ArrayList<VASTIcon>>> iconsByAd = new ArrayList<ArrayList<ArrayList<VASTIcon>>>();

    /**
     * Video click data indexed first by ad and then by creative, built in the same loop as the
     * other tables.
     */
    private ArrayList<ArrayList<VideoClickData>> videoClicksByAd = new ArrayList<ArrayList<VideoClickData>>();

    /**
     * Inline ads, played in order. The adIndex/creativeIndex cursor points into this list and into
     * each ad's creative list.
     */
    ArrayList<VASTModel> vastModels = null;
    /**
     * Wrapper models. They are not played here, only notified: dispatchWrapperEvent fires their
     * impressions, errors, tracking and clicks, and message 9 shows their icons and companions as
     * overlays. May be null.
     */
    private ArrayList<VASTModel> wrapperModels = null;

    // 当前广告位置
    int adIndex = 0;

    // 当前Creative位置
    int creativeIndex = 0;


    /**
     * Page background as a CSS colour string taken from the Intent, black by default. It is used
     * for the blank page shown while waiting for a download and is substituted for __COLOR__ in
     * the media template.
     */
    private String bgColor = "#000000";
    /**
     * Extension data per ad, aligned with vastModels. Message 9 reads the ad icon and ad logo URLs
     * from it.
     */
    private ArrayList<AdInfo2> extensionBeans;

    /**
     * Reads the orientation, the colour and both model lists from the Intent and builds the per-ad
     * lookup tables. No views exist yet; init must be called before any playback.
     */
    public VastVideoView(Activity context, Intent intent) {
        // -1 means the extra is absent, so the orientation of the current configuration is used
        // instead.
        int currentOrientation = intent.getExtras().getInt("vastOrientation", -1);
        bgColor = intent.getExtras().getString("bgColor", "#000000");
        this.context = context;
        if (-1 == currentOrientation) {
            currentOrientation = context.getResources()
                    .getConfiguration().orientation;
        }
        // Any value other than landscape is passed to setRequestedOrientation as is; a landscape
        // value leaves the requested orientation unchanged.
        if (Configuration.ORIENTATION_LANDSCAPE != currentOrientation) {
            context.setRequestedOrientation(currentOrientation);
        }
        // 获得VastModel
        vastModels = (ArrayList<VASTModel>) intent
                .getSerializableExtra("vastModels");
        // 获得 Wrapper VastModel
        wrapperModels = (ArrayList<VASTModel>) intent
                .getSerializableExtra("wrapperModels");
        // Without inline ads the error is reported and every lookup table stays empty.
        if (vastModels == null || vastModels.isEmpty()) {
            AdUtils.logInfo("数据格式异常");
            reportErrorMessage("Data Error,Video Activity Closed");
            return;
        }
        extensionBeans = new ArrayList<>();
        // For each ad i and creative j, every table gets entry [i][j]. The same
        // adIndex/creativeIndex pair therefore addresses the same creative in vastModels and in
        // each table.
        for (int i = 0; i < vastModels.size(); i++) {
            ArrayList<VideoClickData> tempVideoClicks = new ArrayList<VideoClickData>();
            ArrayList<ArrayList<VASTIcon>> tempIconAdsList = new ArrayList<ArrayList<VASTIcon>>();
            ArrayList<HashMap<TRACKING_EVENTS_TYPE, List<String>>> tempmTrackingEventMap = new ArrayList<HashMap<TRACKING_EVENTS_TYPE, List<String>>>();
            for (int j = 0; j < vastModels.get(i).getCreativeList().size(); j++) {
                tempIconAdsList.add(vastModels.get(i).getCreativeList().get(j).getVastIcons());
                tempmTrackingEventMap.add(vastModels.get(i).getCreativeList().get(j).getTrackings());
                tempVideoClicks.add(vastModels.get(i).getCreativeList().get(j).getVideoClicks());
            }
            extensionBeans.add(vastModels.get(i).getExtensionBean());
            companionAdsByAd.add(vastModels.get(i).getCompanionAdList());
            iconsByAd.add(tempIconAdsList);
            trackingEventsByAd.add(tempmTrackingEventMap);
            videoClicksByAd.add(tempVideoClicks);
        }
    }

    /**
     * Should be set before init so that the first impression and start events reach the listener
     * rather than the broadcast.
     */
    public void setVideoListener(VideoEventListener kyVideoListener) {
        videoListener = kyVideoListener;
    }

    /**
     * Every notify method prefers the listener; the local broadcast is used only when no listener
     * is set.
     */
    private void notifyVideoClicked() {
        if (videoListener != null) {
            videoListener.onVideoClicked(null);
        } else {
            Intent clickIntent = new Intent("action_vastclick");
            broadcastIntent(clickIntent);
        }
    }

    /**
     * Any failure while broadcasting is swallowed, so a notification can never interrupt playback.
     */
    private void broadcastIntent(Intent in) {
        try {
            LocalBroadcaster.getInstance(context).sendBroadcast(in);
        } catch (Throwable e) {
        }
    }

    private void notifyPlayStarted() {
        if (videoListener != null) {
            videoListener.onVideoPlayStarted(null);
        } else {
            Intent in = new Intent("action_vaststart");
            broadcastIntent(in);
        }

    }

    private void notifyPlayFinished() {
        if (videoListener != null) {
            videoListener.onVideoPlayFinished(null);
        } else {
            Intent in = new Intent("action_vastcomplete");
            broadcastIntent(in);
        }

    }

    /**
     * General errors go out under action_vasterror, while processErrorEvent uses a separate action
     * for playback failures.
     */
    private void reportErrorMessage(String msg) {
        broadcastError("action_vasterror", msg);

    }

    /**
     * With a listener, only onError(msg) is called and the action string is dropped; otherwise msg
     * travels as the "msg" extra of the broadcast.
     */
    private void broadcastError(String action, String msg) {
        if (videoListener != null) {
            videoListener.onError(msg);
        } else {
            Intent in = new Intent(action);
            in.putExtra("msg", msg);
            broadcastIntent(in);
        }
    }

    private void notifyCloseClicked() {
        if (videoListener != null) {
            videoListener.onCloseBtnClicked();
        } else {
            Intent in = new Intent("action_vastdismiss");
            broadcastIntent(in);
        }
    }

    /**
     * The order of steps matters. The screen size must be known before WebVideoView.init, and the
     * handler must exist before setNextMediaFile can start downloads whose callbacks post to it.
     * The clients must be attached before any content loads. Impressions fire last because
     * buildAdsBean reads the touch webview created here. The returned layout is attached by the
     * caller.
     */
    public View init(Context context) {
        getScreenSize(context);
        videoLayout = new WebVideoView(context);
        videoLayout.init(screenWidth, screenHeight, density, bgColor);
        playerHandler = new PlayerHandler();
        videoLayout.createUiView();
        videoLayout.createProgressBar();
        WebView webView = videoLayout.getViewById(WEBVIEW_VIEW_ID);
        webView.setWebViewClient(new MraidWebViewClient());
        webView.setWebChromeClient(new VideoChromeClient());
        setNextMediaFile();
        processImpressions();
        return videoLayout;
    }

    /**
     * Resolves a URL to a local file path with AdUtils.getInputStreamOrPath on the shared
     * scheduler, then posts the path back with what = pos. The handler case for pos decides which
     * view uses the file: 16 fills the ad icon and 17 the ad logo.
     */
    private void fetchMediaAsync(Context context, String url, int pos) {
        // An empty URL fetches nothing and posts no message, so that view is never created.
        if (TextUtils.isEmpty(url)) return;
        AdUtils.repScheduler.execute(new Runnable() {
            @Override
            public void run() {
                String media = (String) AdUtils.getInputStreamOrPath(context, url, 1);
                Message msg = new Message();
                msg.what = pos;
                msg.obj = media;
                playerHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Reverses onPause. It acts only after onPause has set isPausedByUser, and it stops after
     * clearing the flag once playback is finished, so a finished ad is never restarted.
     */
    public void onResume() {
        AdUtils.logInfo("entered on onResume --(life cycle event)");
        try {
            WebView contentWebView = videoLayout.getViewById(WEBVIEW_VIEW_ID);
            if (isPausedByUser == false)
                return; // isPausedByUser is set in onPause

            isPausedByUser = false;
            if (isFinished) {
                return;
            }

            // The resume tracking fires before playVideo is sent to the page.
            processTrackingEvent(TRACKING_EVENTS_TYPE.resume);
            String mediaType = getMediaType();
            if (mediaType.contains("video"))
                contentWebView.loadUrl("javascript:playVideo()");
            // The screen size is read again because it may have changed while paused; then the
            // progress timer restarts for the current creative.
            getScreenSize(context);
            startQuartileTimer(mediaType.contains("video"), isLastCreative());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the position, fires pause tracking, pauses a video creative, and through
     * cleanActivityUp removes the countdown, skip and volume views and stops the timer.
     */
    public void onPause() {
        AdUtils.logInfo("entered on onPause --(life cycle event)");
        try {
            WebView contentWebView = videoLayout.getViewById(WEBVIEW_VIEW_ID);
            isPausedByUser = true;
            // currentPosition is in milliseconds, as set by updateCountdown.
            pausedPosition = currentPosition;
            processTrackingEvent(TRACKING_EVENTS_TYPE.pause);
            if (getMediaType().contains("video"))
                contentWebView.loadUrl("javascript:pauseVideo()");
            cleanActivityUp();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The timer is stopped first so that no tick runs against a layout that has already been torn
     * down.
     */
    public void onDestroy() {

        try {
            stopQuartileTimer();
            videoLayout.onDestroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the density and the full pixel size of the display; called again on resume.
     */
    public void getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Fits the media into the screen; a zero size falls back to the picked size stored on the
     * creative. Landscape fills the axis with the larger media-to-screen ratio and scales the
     * other: a 1920x1080 screen with 640x480 media gives scaleW 0.333 < scaleH 0.444, so the
     * height is 1080 and the width (1/0.444)*640 = 1440. Portrait fills the width: 1080 wide with
     * 1280x720 media gives a height of 1080/1280*720 = 607. Any other requested orientation leaves
     * adWidth and adHeight unchanged.
     */
    private void computeVideoSize(Activity activity, int videoWidth, int videoHeight) {
        float vWidth = videoWidth == 0 ? vastModels.get(adIndex).getCreativeList().get(creativeIndex).getPickedVideoWidth() : videoWidth;
        float vHeight = videoHeight == 0 ? vastModels.get(adIndex).getCreativeList().get(creativeIndex).getPickedVideoHeight() : videoHeight;
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            float scaleW = vWidth / screenWidth;
            float scaleH = vHeight / screenHeight;
            if (scaleW > scaleH) {
                adWidth = screenWidth;
                adHeight = (int) ((1 / scaleW) * vHeight);
            } else {
                adWidth = (int) ((1 / scaleH) * vWidth);
                adHeight = screenHeight;
            }
        } else if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            adWidth = screenWidth;
            adHeight = (int) ((adWidth / vWidth) * vHeight);
        }
    }

    private void updateVideoSize(int videoWidth, int videoHeight) {
        // -1 in either dimension means no media size is known, so the ad takes the whole screen
        // and the page is not resized.
        if (videoWidth == -1 || videoHeight == -1) {
            adWidth = screenWidth;
            adHeight = screenHeight;
        } else {
            computeVideoSize((Activity) context, videoWidth, videoHeight);
            WebView contentWebView = videoLayout.getViewById(WEBVIEW_VIEW_ID);
            // The page works in CSS pixels, so both sizes are divided by density; for example 1440
            // px at density 3.0 becomes 480.0.
            contentWebView.loadUrl("javascript:fixSize(" + adWidth / density + "," + adHeight / density + ")");
        }
        // The native layout uses the pixel sizes themselves.
        if (videoLayout != null)
            videoLayout.updateLayoutSize(adWidth, adHeight);
    }

    /**
     * timerTicks is reset only when a timer was running, so the next timer starts counting from
     * zero.
     */
    private void stopQuartileTimer() {
        try {
            if (quartileTimer != null) {
                quartileTimer.cancel();
                quartileTimer = null;
                timerTicks = 0;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a playback failure: a listener error or broadcast under its own action, then the
     * current ad's error URLs with the error flag set in the hot-key values, then the error URLs
     * of every wrapper.
     */
    private void processErrorEvent() {
        AdUtils.logInfo("entered processErrorEvent");
        try {
            broadcastError("action_vastvideoerror", "{play_error}");
            List<String> errorUrls = vastModels.get(adIndex).getErrorUrl();
            fireUrls(errorUrls, AdClickHelper.getHK_Values(context, -1, -1, false, true, buildAdsBean()));
            fireWrapperEvent(2);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null before init. The generic cast is unchecked, so the caller's target type must
     * match the view registered under that id.
     */
    @SuppressWarnings("unchecked")
    <T extends View> T getViewById(int id) {
        if (null != videoLayout) {
            return videoLayout.getViewById(id);
        }
        return null;
    }

    /**
     * Fires the tracking URLs for eventName on the current creative, then the same event on all
     * wrapper creatives. Missing indexes, or no URLs for this event, return early, and in that
     * case the wrappers are not notified either.
     */
    void processTrackingEvent(TRACKING_EVENTS_TYPE eventName) {

        AdUtils.logInfo("entered Processing Event: " + eventName);
        try {
            if(trackingEventsByAd != null&&trackingEventsByAd.get(adIndex)!=null) {
                if (adIndex >= trackingEventsByAd.size() || creativeIndex >= trackingEventsByAd.get(adIndex).size() || trackingEventsByAd.get(adIndex).get(creativeIndex) == null) {
                    AdUtils.logInfo("entered Processing Event: " + eventName + " has no address,returned[" + adIndex + "," + creativeIndex + "]");
                    return;

                }
                if (trackingEventsByAd.get(adIndex).get(creativeIndex).get(eventName) == null) {
                    AdUtils.logInfo("entered Processing Event: " + eventName + " has no address,returned[" + adIndex + "," + creativeIndex + "]");

                    return;
                }
                List<String> urls = trackingEventsByAd.get(adIndex)
                        .get(creativeIndex).get(eventName);
                // The complete flag in the hot-key values is set only for the complete event.
                fireUrls(urls, AdClickHelper.getHK_Values(context, -1, -1, eventName.equals(TRACKING_EVENTS_TYPE.complete), false, buildAdsBean()));
                fireWrapperTracking(4, eventName);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a snapshot of geometry and touch data for hot-key replacement. The touch coordinates
     * come from the main TouchWebView; a value of zero or less falls back to the last position
     * recorded by handleClick. The duration comes from the current creative, and message 7 sets it
     * from the page's total time.
     */
    private AdsBean2 buildAdsBean() {
        TouchWebView customWebview = getViewById(WEBVIEW_VIEW_ID);
        JSONObject touchinfo = customWebview.getTouchInfo();
        AdsBean2 adsBean = new AdsBean2();
        adsBean.setRealAdWidth(adWidth);
        adsBean.setRealAdHeight(adHeight);
        adsBean.setAdWidth(adWidth);
        adsBean.setAdHeight(adHeight);
        adsBean.setAction_down_x(touchinfo.optInt("downX") > 0 ? touchinfo.optInt("downX") : lastTouchX);
        adsBean.setAction_down_y(touchinfo.optInt("downY") > 0 ? touchinfo.optInt("downY") : lastTouchY);
        adsBean.setAction_up_x(touchinfo.optInt("upX") > 0 ? touchinfo.optInt("upX") : lastTouchX);
        adsBean.setAction_up_y(touchinfo.optInt("upY") > 0 ? touchinfo.optInt("upY") : lastTouchY);
        adsBean.setActionDownTime(touchinfo.optInt("downTime"));
        adsBean.setActionUpTime(touchinfo.optInt("upTime"));
        VideoBean videoBean = new VideoBean();
        videoBean.setDuration(vastModels.get(adIndex).getCreativeList().get(creativeIndex).getDuration());
        adsBean.setVideoBean(videoBean);
        return adsBean;
    }

    /**
     * Replaces the hot keys in each URL from replaceMap and sends it as a GET through BaseHttpTask
     * on the shared scheduler. A null list is only logged.
     */
    private void fireUrls(List<String> urls, HashMap<String, String> replaceMap) {
        AdUtils.logInfo("entered fireUrls");
        if (urls != null) {
            for (String url : urls) {
                AdUtils.logInfo("fireUrls:url:" + url);
                url = AdClickHelper.replaceHotKeys(url, replaceMap);
                // The shared scheduler is recreated with four threads when it is missing or
                // terminated, so reporting keeps working after a shutdown.
                if (AdUtils.repScheduler == null || AdUtils.repScheduler.isTerminated())
                    AdUtils.repScheduler = Executors.newScheduledThreadPool(4);
                AdUtils.repScheduler.execute(new BaseHttpTask("", url, "GET"));
            }
        } else {
            AdUtils.logInfo("url list is null");
        }
    }

    /**
     * Handles a time report given as seconds in text. With totalTime "30" and position "12.5",
     * currentPosition becomes 12500 ms, the ring gets 12.5/30*360 = 150 degrees, and the label
     * shows 30 - 12 = 18.
     */
    private void updateCountdown(String currentPosition) {
        try {
            CountDownView countDownView = getViewById(COUNTDOWN_VIEW_ID);
            // "undefined" returns before the same-progress check, so it neither sets nor clears
            // isProgressSame.
            if (currentPosition.equals("undefined")) {
                return;
            } else {
                // isProgressSame is true when two reports in a row carry identical text, meaning
                // the playback time has not moved.
                if (lastProgress.equals(currentPosition)) isProgressSame = true;
                else isProgressSame = false;
            }
            // An empty or "null" position, or a total time that is not yet known, skips the
            // update.
            if (TextUtils.isEmpty(currentPosition) || currentPosition.equals("null")
                    || TextUtils.isEmpty(totalTime) || "null".equals(totalTime)) {
                return;
            }

            // The position is stored in milliseconds; onPause and the skip button read or reset
            // it.
            this.currentPosition = (int) (Float.valueOf(currentPosition) * 1000);
            countDownView
                    .updateProgress((int) (Float.valueOf(currentPosition)
                            / Float.valueOf(totalTime) * 360f));

            int tempInt = Float.valueOf(totalTime).intValue()
                    - Float.valueOf(currentPosition).intValue();
            countDownView.updateContent(tempInt + "");
            lastProgress = currentPosition;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the timer, removes the countdown, skip and volume views, and resets isSkipVisible so
     * that skip can be shown again once those views are recreated.
     */
    private void cleanActivityUp() {
        AdUtils.logInfo("cleanActivityUp stopQuartileTimer ");
        stopQuartileTimer();
        isSkipVisible = false;
        videoLayout.removeViewById(COUNTDOWN_VIEW_ID);
        videoLayout.removeViewById(SKIP_TEXT_ID);
        videoLayout.removeViewById(VOLUME_VIEW_ID);
    }

    /**
     * True only for the last creative of the last ad. It decides whether a prefetch is needed,
     * whether the end-of-play buttons appear, and whether the end page is scheduled.
     */
    private boolean isLastCreative() {
        if (adIndex == vastModels.size() - 1) {
            if (creativeIndex == vastModels.get(adIndex).getCreativeList().size() - 1)
                return true;
        }
        return false;
    }

    /**
     * Loads the creative at the cursor, preferring a downloaded local path over the remote URL. A
     * failed creative is skipped through switchPlay; one not yet ready gets a blank page, and
     * waitingForDownload lets the download callback call back here. After that the following
     * creative is prefetched.
     */
    private void setNextMediaFile() {
        AdUtils.logInfo("setNextMediaFile");
        try {
            String mediaType = getMediaType();
            String videoPath = vastModels.get(adIndex).getCreativeList().get(creativeIndex).getPickedVideoPath();
            String videoUrl;
            if(!TextUtils.isEmpty(videoPath)){
                videoUrl = videoPath;
            }else {
                videoUrl = vastModels.get(adIndex).getCreativeList().get(creativeIndex).getPickedVideoUrl();
            }
            // The timer starts before the content loads, so progress ticks cover the whole
            // creative.
            startQuartileTimer(mediaType.startsWith("video"),isLastCreative());
            WebView contentWebView = getViewById(WEBVIEW_VIEW_ID);
            if (vastModels.get(adIndex).getCreativeList().get(creativeIndex).isFailed() || !vastModels.get(adIndex).getCreativeList().get(creativeIndex).isReady()) {
                AdUtils.logInfo("media not ready");
                // Blank page in the background colour while the media is missing.
                contentWebView.loadDataWithBaseURL("", "<body bgcolor=" + bgColor + ">", "text/html", "utf-8", null);
                if (vastModels.get(adIndex).getCreativeList().get(creativeIndex).isFailed()) {
                    switchPlay(false);
                }
                waitingForDownload = true;
            } else {
                String contentHtml = buildHtmlForMedia(videoUrl, mediaType, bgColor);
                if (!TextUtils.isEmpty(contentHtml)) {
                    // HTML creatives: a remote URL is loaded directly, and anything else is
                    // treated as inline markup.
                    if (mediaType.matches("text/.*(?i)(html)")) {
                        if (videoUrl.startsWith("http")) {
                            contentWebView.loadUrl(videoUrl);
                        } else {
                            contentWebView.loadDataWithBaseURL("", videoUrl, "text/html",
                                    "utf-8", null);
                        }
                    } else {
                        contentWebView
                                .loadDataWithBaseURL(videoUrl.startsWith("http")?"":"file://" + videoUrl.substring(0, videoUrl.lastIndexOf("/") + 1),
                                        contentHtml, "text/html", "utf-8", null);
                    }
                }
            }

            // prefetch the next creative while the current one plays
            if (!isLastCreative()) {
                // The next position is the following creative in this ad, otherwise creative 0 of
                // the next ad. For example, ad 0 with two creatives, currently at creative 1,
                // gives (1, 0).
                int tempAdCount = 0;
                int tempCreativeCount = 0;
                if (creativeIndex + 1 < vastModels.get(adIndex).getCreativeList().size()) {
                    tempCreativeCount = creativeIndex + 1;
                    tempAdCount = adIndex;
                } else {
                    if (adIndex + 1 >= vastModels.size()) {
                        return;
                    } else {
                        int tempLength = vastModels.get(adIndex + 1).getCreativeList().size();
                        if (tempLength > 0) {
                            tempCreativeCount = 0;
                            tempAdCount = adIndex + 1;
                        }
                    }
                }
                // A creative that is already ready needs no download.
                if (vastModels.get(tempAdCount).getCreativeList().get(tempCreativeCount).isReady()) {
                    return;
                }
                // The result arrives in VideoDownloadListener with the same indexes, which marks
                // that creative ready or failed.
                DownloadManager customDownloadManager = DownloadManager
                        .getInstance(context);
                DownloadInfo info = new DownloadInfo(tempAdCount, tempCreativeCount,
                        vastModels.get(tempAdCount).getCreativeList().get(tempCreativeCount).getPickedVideoUrl(),
                        new VideoDownloadListener(), vastModels.get(tempAdCount).getCreativeList().get(tempCreativeCount)
                        .getPickedVideoType().matches("text/.*(?i)(html)"));
                customDownloadManager.start(info);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Close only notifies; the listener or the broadcast receiver decides what closing
            // means.
            case CLOSE_VIEW_ID:
                notifyCloseClicked();
                break;
            // Skip tells the page to skip and advances through switchPlay. isSkipped keeps message
            // 1 from acting until switchPlay clears it for the next creative.
            case SKIP_TEXT_ID:
                currentPosition = 0;
                isSkipped = true;
                WebView contentWebView = videoLayout.getViewById(WEBVIEW_VIEW_ID);
                contentWebView.loadUrl("javascript:skipVideo()");
                switchPlay(false);
                break;
            // The mute state is read before toggling. If muted now, the icon switches to unmute
            // and unmute tracking (message 11) fires; otherwise the mute icon and mute tracking
            // (message 5). The volume is then set to the opposite state.
            case VOLUME_VIEW_ID:
                if (AdUtils.isMediaMuted(view.getContext())) {
                    ((ImageView) view).setImageDrawable(unmuteDrawable);
                    playerHandler.sendEmptyMessage(11);
                } else {
                    ((ImageView) view).setImageDrawable(muteDrawable);
                    playerHandler.sendEmptyMessage(5);
                }
                AdUtils.setCurrentVolume(view.getContext(), !AdUtils.isMediaMuted(view.getContext()));
                break;
            // Replay removes the end-page views and resets the cursor to the first creative.
            // impressionsFired is still true from the first run, so impressions are not sent
            // again.
            case REPLAY_VIEW_ID:
                try {
                    videoLayout.removeViewById(CLOSE_VIEW_ID);
                    videoLayout.removeViewById(REPLAY_VIEW_ID);
                    videoLayout.removeViewById(ICONBANNER_VIEW_ID);
                    videoLayout.removeViewById(FINALPAGE_VIEW_ID);
                    videoLayout.removeViewById(ADICON_VIEW_ID);
                    videoLayout.removeViewById(ADLOGO_VIEW_ID);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                isEndPageShown = false;
                isFinished = false;
                adIndex = 0;
                creativeIndex = 0;
                setNextMediaFile();
                break;
            // The banner card uses the current creative's clickthrough and click tracking; the -1
            // coordinates keep the last recorded touch position.
            case ICONBANNER_VIEW_ID:
                try {

                    handleClick(vastModels.get(adIndex).getCreativeList().get(creativeIndex).getVideoClicks().getClickThrough(),
                            vastModels.get(adIndex).getCreativeList().get(creativeIndex).getVideoClicks().getClickTracking(), -1, -1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            // The end-page click opens the extension's end page link together with the current
            // creative's click tracking.
            case FINALPAGE_VIEW_ID:
                try {
                    if (vastModels.get(adIndex).getExtensionBean() != null
                            && vastModels.get(adIndex) != null)
                        handleClick(vastModels.get(adIndex).getExtensionBean().getEndPageLink(),
                                vastModels.get(adIndex).getCreativeList().get(creativeIndex).getVideoClicks().getClickTracking(), -1, -1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Clicks from overlay TouchWebViews. type tells which list holds the item and id is the tag
     * set in createBehavedView; the coordinates come from the main webview's last touch.
     */
    @Override
    public void onClicked(int type, int id) {
        TouchWebView webView = videoLayout.findViewById(WEBVIEW_VIEW_ID);
        JSONObject touchinfo = webView.getTouchInfo();
        int x = touchinfo.optInt("downX");
        int y = touchinfo.optInt("downY");
        try {

            if (type == ICON_TYPE) {                                            //点击类型为 Icons 触发
                IconClicks iconClicks = vastModels.get(adIndex).getCreativeList().get(creativeIndex).getVastIcons()
                        .get(id).getIconClicks();
                handleClick(iconClicks.getClickThrough(), iconClicks.getClickTracking(), x, y);
            } else if (type == COMPANION_TYPE) {                           //点击类型为 CompanionAd 触发
                CompanionClicks companionClicks = vastModels.get(adIndex).getCompanionAdList().get(id)
                        .getCompanionClicks();
                handleClick(companionClicks.getClickThrough(), companionClicks.getClickTracking(), x, y);
            } else if (type == 12) {
                // tag = wrapper index * 1000000 + creative index * 10000 + icon index
                int tmpAdCount = id / 1000000;
                int tmpCreativeCount = (id - tmpAdCount * 1000000) / 10000;
                int tmpNum = (id - 1000000 * tmpAdCount - tmpCreativeCount * 10000) % 100;
                IconClicks iconClicks = wrapperModels.get(tmpAdCount).getCreativeList().get(tmpCreativeCount)
                        .getVastIcons().get(tmpNum).getIconClicks();
                handleClick(iconClicks.getClickThrough(), iconClicks.getClickTracking(), x, y);
            } else if (type == 11) {
                // tag = wrapper index * 10000 + companion index
                int tmpCreativeCount = id / 10000;
                int tmpNum = (id - tmpCreativeCount * 10000) % 100;
                CompanionClicks companionClicks = wrapperModels.get(tmpCreativeCount).getCompanionAdList()
                        .get(tmpNum).getCompanionClicks();
                handleClick(companionClicks.getClickThrough(), companionClicks.getClickTracking(), x, y);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Re-places the end-of-play controls against parent, which is the end page, or against the
     * main webview when parent is null. LT and RT create new replay and close buttons; LOGO and
     * ICON move the existing view by removing it and adding it again with new params.
     */
    public void updateActionView(View parent, int viewId, int position) {

        try {


            View updateView = getViewById(viewId);
            // Ids 6 and 7 return when no view with that id exists; other ids continue even without
            // one.
            if(viewId==7||viewId==6){
                if(updateView==null) return;
            }
            Rect rect = new Rect();
            if (parent == null) {
                videoLayout.getViewById(WEBVIEW_VIEW_ID).getGlobalVisibleRect(rect);
            } else {
                parent.getGlobalVisibleRect(rect);
            }
            int cornerSize = videoLayout.getCornerSize();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
            switch (position) {
                case LT_POSITION:
                    ImageView replayView = new ImageView(context);
                    replayView.setId(viewId);
                    replayView.setImageDrawable(AdUtils.getAssetDrawable("/assets/replay.png"));
                    lp.leftMargin = rect.left + cornerSize / 8;
                    lp.topMargin = rect.top + cornerSize / 8;
                    replayView.setBackground(AdUtils.getColorDrawable(context,
                            AdConstants.VIDEO_ICON_BG_COLOR, cornerSize));
                    videoLayout.addContentView(replayView, lp);
                    replayView.setOnClickListener(this);
                    break;
                case RT_POSITION:
                    ImageView closeView = new ImageView(context);
                    closeView.setId(viewId);
                    closeView.setImageDrawable(AdUtils.getAssetDrawable("/assets/close_video.png"));
                    // For example, rect.right 1080 and cornerSize 120 give a left margin of 1080 -
                    // 120 - 15 = 945, an eighth of a corner inside the right edge.
                    lp.leftMargin = rect.right - cornerSize - cornerSize / 8;
                    lp.topMargin = rect.top + cornerSize / 8;
                    closeView.setBackground(AdUtils.getColorDrawable(context,
                            AdConstants.VIDEO_ICON_BG_COLOR, cornerSize));
                    videoLayout.addContentView(closeView, lp);
                    closeView.setOnClickListener(this);
                    break;
                case LOGO_POSITION:
                    lp.width = cornerSize;
                    lp.height = cornerSize / 3;
                    lp.leftMargin = rect.right - cornerSize;
                    lp.topMargin = rect.bottom - cornerSize / 3;
                    videoLayout.removeViewById(viewId);
                    videoLayout.addContentView(updateView, lp);
                    break;
                case ICON_POSITION:
                    lp.width = cornerSize;
                    lp.height = cornerSize / 2;
                    lp.leftMargin = rect.left;
                    lp.topMargin = rect.bottom - cornerSize / 2;
                    videoLayout.removeViewById(viewId);
                    videoLayout.addContentView(updateView, lp);
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    /**
     * Creates one overlay control, at most once. An existing view with that id, or a parent not
     * yet laid out (zero width or height), leaves things untouched. viewId picks the kind of view
     * and position picks its margins; every view created here sends its clicks to onClick.
     */
    public void createActionView(int viewId, int position, boolean needBgColor, boolean skipPosition) {

        if (getViewById(viewId) != null)
            return;
        Rect rect = new Rect();
        ((ViewGroup) videoLayout.getViewById(WEBVIEW_VIEW_ID).getParent()).getGlobalVisibleRect(rect);

        if (rect.width() == 0 || rect.height() == 0) {
            return;
        }
        int cornerSize = videoLayout.getCornerSize();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
        View actionView = null;
        switch (viewId) {
            case CLOSE_VIEW_ID:
                actionView = new ImageView(context);
                ((ImageView) actionView).setImageDrawable(AdUtils.getAssetDrawable("/assets/close_video.png"));
                break;
            case REPLAY_VIEW_ID:
                actionView = new ImageView(context);
                ((ImageView) actionView).setImageDrawable(AdUtils.getAssetDrawable("/assets/replay.png"));
                break;
            case COUNTDOWN_VIEW_ID:
                actionView = new CountDownView(context);
                ((CountDownView) actionView).setPaintColor(Color.WHITE);
                ((CountDownView) actionView).setTextSize(cornerSize / 2);
                break;
            case VOLUME_VIEW_ID:
                actionView = new ImageView(context);
                // Both icons are loaded once and reused by onClick when toggling.
                if (unmuteDrawable == null)
                    unmuteDrawable = AdUtils.getAssetDrawable("/assets/unmute.png");
                if (muteDrawable == null)
                    muteDrawable = AdUtils.getAssetDrawable("/assets/mute.png");
                ((ImageView) actionView).setImageDrawable(AdUtils
                        .isMediaMuted(context) ? muteDrawable : unmuteDrawable);
                break;
            case ADLOGO_VIEW_ID:

                actionView = new ImageView(context);
                ((ImageView) actionView).setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case ADICON_VIEW_ID:
                actionView = new ImageView(context);
                ((ImageView) actionView).setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case SKIP_TEXT_ID:
                actionView = new TextView(context);
                ((TextView) actionView).setText("跳过视频");
                ((TextView) actionView).setTextSize(cornerSize / 6);
                ((TextView) actionView).setTextColor(Color.WHITE);
                ((TextView) actionView).setGravity(Gravity.CENTER);
                ((TextView) actionView).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                break;
        }
        actionView.setId(viewId);


        // LT and RT use the top corners of the screen when the end page is shown or skipPosition
        // is set; otherwise they sit inside the parent's visible rectangle.
        switch (position) {
            case LT_POSITION:
                if (isEndPageShown) {
                    lp.leftMargin = cornerSize / 8;
                    lp.topMargin = cornerSize / 8;
                    break;
                }
                if (skipPosition) {
                    lp.leftMargin = cornerSize / 8;
                    lp.topMargin = cornerSize / 8;
                    break;
                }
                lp.leftMargin = rect.left + cornerSize / 8;
                lp.topMargin = rect.top + cornerSize / 8;
                break;
            case RT_POSITION:
                if (isEndPageShown) {
                    lp.leftMargin = screenWidth - cornerSize
                            - cornerSize / 8;
                    lp.topMargin = cornerSize / 8;
                    break;
                }
                if (skipPosition) {
                    lp.leftMargin = rect.right - cornerSize - cornerSize / 8;
                    lp.topMargin = cornerSize / 8;
                    break;
                }
                lp.leftMargin = rect.right - cornerSize - cornerSize / 8;
                lp.topMargin = rect.top + cornerSize / 8;
                break;
            case LB_POSITION:
                lp.leftMargin = rect.left + cornerSize / 8;
                // Bottom positions use the rectangle's height rather than rect.bottom, so they
                // measure from the parent's top. For example, top 100, bottom 1000 and corner 120
                // give 900 - 120 - 15 = 765.
                lp.topMargin = rect.bottom - rect.top - cornerSize - cornerSize
                        / 8;
                break;
            case RB_POSITION:
                lp.leftMargin = rect.right - cornerSize - cornerSize / 8;
                lp.topMargin = rect.bottom - rect.top - cornerSize - cornerSize
                        / 8;
                break;
            // The skip text is three corners wide and starts GONE; updateSkipButton makes it
            // visible once the skip offset is reached.
            case SKIP_POSITION:
                lp.width = cornerSize * 3;
                lp.height = cornerSize;
                lp.leftMargin = rect.right - cornerSize * 3 - cornerSize / 8;
                lp.topMargin = rect.top + cornerSize / 8;
                actionView
                        .setBackgroundColor(Color
                                .parseColor(AdConstants.VIDEO_ICON_BG_COLOR));
                actionView.setVisibility(View.GONE);
                break;
            case LOGO_POSITION:
                lp.width = cornerSize;
                lp.height = cornerSize / 3;
                lp.leftMargin = rect.right - cornerSize;
                lp.topMargin = rect.bottom - rect.top - cornerSize / 3;

                break;
            case ICON_POSITION:
                lp.width = cornerSize;
                lp.height = cornerSize / 2;
                lp.leftMargin = rect.left;
                lp.topMargin = rect.bottom - rect.top - cornerSize / 2;

                break;
        }
        // The skip text keeps the flat colour set above instead of the rounded background.
        if (needBgColor && viewId != SKIP_TEXT_ID)
            actionView.setBackground(AdUtils.getColorDrawable(context,
                    AdConstants.VIDEO_ICON_BG_COLOR, cornerSize));
        videoLayout.addContentView(actionView, lp);
        actionView.setOnClickListener(this);


    }

    /**
     * Shows skip once the reported position in seconds reaches the creative's skip offset; -1
     * means the creative cannot be skipped. For example, offset 5 with position "5.2" shows it.
     * isSkipVisible then stops message 6 from checking again.
     */
    final void updateSkipButton(String currentPosition) {
        try {
            int skipoffset = vastModels.get(adIndex).getCreativeList().get(creativeIndex).getSkipoffset();
            if (skipoffset == -1) return;
            TextView skipView = getViewById(SKIP_TEXT_ID);
            if (Float.valueOf(currentPosition) >= skipoffset) {
                isSkipVisible = true;
                skipView.setVisibility(View.VISIBLE);
                skipView.setOnClickListener(this);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the page for the media type. Images and mp4 video use Base64-encoded HTML templates
     * decoded by Base64Utils with their placeholders filled; HTML creatives return videoUrl
     * unchanged. A null decode returns null, and setNextMediaFile then loads nothing.
     */
    private String buildHtmlForMedia(String videoUrl, String type, String color) {
        String asstesName = "";
        // The (?i) applies only to the extension group, so "image/PNG" matches but "IMAGE/png"
        // does not.
        if (type.matches("image/.*(?i)(\\*|gif|jpeg|jpg|png)")) {
            asstesName = "PG1ldGEgY2hhcnNldD0ndXRmLTgnPgo8c3R5bGUgdHlwZT0ndGV4dC9jc3MnPmh0bWwsYm9keXt9KiB7IHBhZGRpbmc6IDBweDsgbWFyZ2luOiAwcHg7fWE6bGluayB7IHRleHQtZGVjb3JhdGlvbjogbm9uZTt9cCB7IHdoaXRlLXNwYWNlOm5vd3JhcDsgb3ZlcmZsb3c6aGlkZGVuOyB0ZXh0LW92ZXJmbG93OmVsbGlwc2lzOyB2ZXJ0aWNhbC1hbGlnbjogbWlkZGxlO30KPC9zdHlsZT4KPHN0eWxlPgogICAgICAgaW1newogICAgICAgIG9iamVjdC1maXQ6Y29udGFpbjsKICAgICAgICBkaXNwbGF5OiB0YWJsZS1jZWxsOwogICAgICAgIHZlcnRpY2FsLWFsaWduOm1pZGRsZTsKICAgICAgICB9Cjwvc3R5bGU+Cjxib2R5IGJnY29sb3I9Il9fQ09MT1JfXyI+CjxpbWcgaWQ9Im15VmlldyIgc3JjPSJWSURFT19GSUxFIiB3aWR0aD0iMTAwJSIgaGVpZ2h0PSIxMDAlIi8+Cgo8c2NyaXB0IHR5cGU9J3RleHQvamF2YXNjcmlwdCc+CiAgICAgICAgICAgIHZhciBhY3Rpb25Eb3duWCxhY3Rpb25Eb3duWTsKICAgICAgICAgICAgdmFyIGRldGxhPTEwOwogICAgICAgICAgICB2YXIgdGltZXN0YW1wOwogICAgICAgICAgICB2YXIgbWVkaWFWaWV3ID0gZG9jdW1lbnQuZ2V0RWxlbWVudEJ5SWQoIm15VmlldyIpOwoKICAgICAgICAgICAgZnVuY3Rpb24gZml4U2l6ZSh3LGgpewogICAgICAgICAgICAgICAgbWVkaWFWaWV3LndpZHRoPXc7CiAgICAgICAgICAgICAgICBtZWRpYVZpZXcuaGVpZ2h0PWg7CiAgICAgICAgICAgIH0KICAgICAgICAgICAgZnVuY3Rpb24gb25sb2FkTWFudWFsKCl7CiAgICAgICAgICAgICAgICBjYWxsTmF0aXZlKCJzaXplP3c9IittZWRpYVZpZXcubmF0dXJhbFdpZHRoKyImaD0iK21lZGlhVmlldy5uYXR1cmFsSGVpZ2h0KTsKICAgICAgICAgICAgfQoKICAgICAgICAgICAgbWVkaWFWaWV3Lm9ubG9hZCA9IGZ1bmN0aW9uKCl7CiAgICAgICAgICAgIAkJY29uc29sZS5sb2coInN0YXR1cyIsIm9ubG9hZCIpOwogICAgICAgICAgICAJCWNhbGxOYXRpdmUoInNpemU/dz0iK21lZGlhVmlldy5uYXR1cmFsV2lkdGgrIiZoPSIrbWVkaWFWaWV3Lm5hdHVyYWxIZWlnaHQpOwogICAgICAgIAl9CgogICAgICAgIAlmdW5jdGlvbiBjaGFuZ2VCYWNrZ3JvdW5kQ29sb3IoY29sb3IpewoJCQkJZG9jdW1lbnQuYm9keS5zdHlsZS5iYWNrZ3JvdW5kQ29sb3IgPSBjb2xvcjsKCQkJfQoKICAgICAgICAgICAgbWVkaWFWaWV3Lm9udG91Y2hzdGFydCA9IGZ1bmN0aW9uKGUpewogICAgICAgICAgICAgICAgZS5wcmV2ZW50RGVmYXVsdCgpOwogICAgICAgICAgICAgICAgdGltZXN0YW1wPShuZXcgRGF0ZSgpKS5nZXRUaW1lKCk7CiAgICAgICAgICAgICAgICBjb25zb2xlLmxvZygidGltZTEiK3RpbWVzdGFtcCk7CiAgICAgICAgICAgICAgICB2YXIgdG91Y2ggPSBhY3Rpb25Eb3duVG91Y2ggPSBlLnRvdWNoZXNbMF07CiAgICAgICAgICAgICAgICB2YXIgeD1hY3Rpb25Eb3duWD0gdG91Y2guY2xpZW50WDsKICAgICAgICAgICAgICAgIHZhciB5ID1hY3Rpb25Eb3duWT0gdG91Y2guY2xpZW50WTsKICAgICAgICAgICAgICAgIGNvbnNvbGUubG9nKCJ0b3VjaHN0YXJ0ICIreCsiOiIreSk7CiAgICAgICAgICAgIH07CiAgICAgICAgICAgIG1lZGlhVmlldy5vbnRvdWNoZW5kID0gZnVuY3Rpb24oZSl7CiAgICAgICAgICAgICAgICB2YXIgdG91Y2ggPSBlLmNoYW5nZWRUb3VjaGVzWzBdOwogICAgICAgICAgICAgICAgdmFyIHggPSB0b3VjaC5jbGllbnRYOwogICAgICAgICAgICAgICAgdmFyIHkgPSB0b3VjaC5jbGllbnRZOwogICAgICAgICAgICAgICAgdmFyIHRlbXBUaW1lPShuZXcgRGF0ZSgpKS5nZXRUaW1lKCk7CiAgICAgICAgICAgICAgICBjb25zb2xlLmxvZygidGltZTIiK3RlbXBUaW1lKTsKICAgICAgICAgICAgICAgIGlmKE1hdGguYWJzKHgtYWN0aW9uRG93blgpPD1kZXRsYSYmTWF0aC5hYnMoeS1hY3Rpb25Eb3duWSk8PWRldGxhJiZ0ZW1wVGltZS10aW1lc3RhbXA8NTAwKXsKICAgICAgICAgICAgICAgICAgICBjYWxsTmF0aXZlKCJjbGljaz94PSIreCsiJnk9Iit5KTsKICAgICAgICAgICAgICAgIH0KICAgICAgICAgICAgfTsKCiAgICAgICAgICAgIGZ1bmN0aW9uIGNhbGxOYXRpdmUoY29tbWFuZCkgewoJCQkJdmFyIGlmcmFtZSA9IGRvY3VtZW50LmNyZWF0ZUVsZW1lbnQoIklGUkFNRSIpOwoJCQkJaWZyYW1lLnNldEF0dHJpYnV0ZSgic3JjIiwgIm1yYWlkOi8vIiArIGNvbW1hbmQpOwoJCQkJZG9jdW1lbnQuZG9jdW1lbnRFbGVtZW50LmFwcGVuZENoaWxkKGlmcmFtZSk7CgkJCQlpZnJhbWUucGFyZW50Tm9kZS5yZW1vdmVDaGlsZChpZnJhbWUpOwoJCQkJaWZyYW1lID0gbnVsbDsKCQkJfQoKPC9zY3JpcHQ+CjwvYm9keT4=";
        } else if (type.matches("video/.*(?i)(mp4)")) {
            asstesName = "PG1ldGEgY2hhcnNldD0ndXRmLTgnPgo8c3R5bGUgdHlwZT0ndGV4dC9jc3MnPgoJaHRtbCxib2R5e30qIHtwYWRkaW5nOiAwcHg7IG1hcmdpbjogMHB4O30KPC9zdHlsZT4KPG1ldGEgbmFtZT0ndmlld3BvcnQnIGNvbnRlbnQ9J3dpZHRoPWRldmljZS13aWR0aCxpbml0aWFsLXNjYWxlPTEsbWF4aW11bS1zY2FsZT0xJz4KPGJvZHkgYmdjb2xvcj0iX19DT0xPUl9fIiBvbmxvYWQ9InBsYXlWaWRlbygpIj4KPHZpZGVvIGlkPSJteVZpZGVvIiB3aWR0aD0iMTAwJSIgaGVpZ2h0PSIxMDAlIiBzcmM9IlZJREVPX0ZJTEUiIHByZWxvYWQ9Im5vbmUiIHN0eWxlPSItd2Via2l0LXRyYW5zZm9ybTogdHJhbnNsYXRlM2QoMCwgMCwgMCkiPgo8L3ZpZGVvPgo8c2NyaXB0IHR5cGU9InRleHQvamF2YXNjcmlwdCI+CgkJCXZhciB2aWQgPSBkb2N1bWVudC5nZXRFbGVtZW50QnlJZCgibXlWaWRlbyIpOwoJCQl2YXIgaXNTa2lwcGVkPWZhbHNlOwoJCQl2YXIgaXNQbGF5ZWQ9ZmFsc2U7CgoJCQlmdW5jdGlvbiBmaXhTaXplKHcsaCl7CgkJCQl2aWQud2lkdGg9dzsKCQkJCXZpZC5oZWlnaHQ9aDsKCQkJfQoKCQkJZnVuY3Rpb24gcGxheVZpZGVvKCl7CgkJCQljb25zb2xlLmxvZygicGxheVZpZGVvIiwicGxheVZpZGVvIik7CgkJCQljYWxsTmF0aXZlKCJzaXplP3c9Iit2aWQudmlkZW9XaWR0aCsiJmg9Iit2aWQudmlkZW9IZWlnaHQpCgkJCQl2aWQucGxheSgpOwoJCQl9CgoJCQlmdW5jdGlvbiBwYXVzZVZpZGVvKCl7CgkJCQljb25zb2xlLmxvZygicGF1c2VWaWRlbyIpOwoJCQkJdmlkLnBhdXNlKCk7CgkJCX0KCgkJCWZ1bmN0aW9uIHNraXBWaWRlbygpewoJCQkJdmlkLnBhdXNlKCk7CgkJCQlpc1NraXBwZWQ9dHJ1ZTsKCQkJCWNhbGxOYXRpdmUoInNraXBwZWQiKTsKCQkJCXZpZC5jdXJyZW50VGltZT12aWQuZHVyYXRpb24qLjkyOwoJCQkJY29uc29sZS5sb2coInNraXBWaWRlbyIsInNraXBWaWRlbyIpOwoJCQl9CgoJCQlmdW5jdGlvbiBnZXRUb3RhbFRpbWUoKXsKCQkJCXJldHVybiB2aWQuZHVyYXRpb247CgkJCX0KCgkJCWZ1bmN0aW9uIGNoYW5nZUJhY2tncm91bmRDb2xvcihjb2xvcil7CgkJCQlkb2N1bWVudC5ib2R5LnN0eWxlLmJhY2tncm91bmRDb2xvciA9IGNvbG9yOwoJCQl9CgoJCQl2aWQuYWRkRXZlbnRMaXN0ZW5lcigidGltZXVwZGF0ZSIsIGZ1bmN0aW9uICgpIHsgbXlGdW5jdGlvbigpOyB9LCBmYWxzZSk7CgoJCQlmdW5jdGlvbiBjYWxsTmF0aXZlKGNvbW1hbmQpIHsKCQkJCXZhciBpZnJhbWUgPSBkb2N1bWVudC5jcmVhdGVFbGVtZW50KCJJRlJBTUUiKTsKCQkJCWlmcmFtZS5zZXRBdHRyaWJ1dGUoInNyYyIsICJtcmFpZDovLyIgKyBjb21tYW5kKTsKCQkJCWRvY3VtZW50LmRvY3VtZW50RWxlbWVudC5hcHBlbmRDaGlsZChpZnJhbWUpOwoJCQkJaWZyYW1lLnBhcmVudE5vZGUucmVtb3ZlQ2hpbGQoaWZyYW1lKTsKCQkJCWlmcmFtZSA9IG51bGw7CgkJCX0KCgkJCWV2ZW50TGlzdGVuZXIgPSBmdW5jdGlvbihlKXsKCQkJCXZpZC5hZGRFdmVudExpc3RlbmVyKGUsZnVuY3Rpb24oKXsKCQkJCQljb25zb2xlLmxvZyhlKTsKCQkJCQlpZihlPT0icGxheSImJmlzUGxheWVkKXsKCQkJCQkgICByZXR1cm47CgkJCQkJfQoJCQkJCWlmKGU9PSJwbGF5IiYmIWlzUGxheWVkKXsKCQkJCQkgICBpc1BsYXllZD10cnVlOwoJCQkJCX0KCQkJCQljYWxsTmF0aXZlKGUpOwoJCQkJfSk7CgkJCX0KCgkJCWV2ZW50TGlzdGVuZXIoInBsYXkiKTsKCQkJZXZlbnRMaXN0ZW5lcigiZW5kZWQiKTsKCQkJZXZlbnRMaXN0ZW5lcigiZXJyb3IiKTsKCQkJZXZlbnRMaXN0ZW5lcigiYWJvcnQiKTsKCQkJZXZlbnRMaXN0ZW5lcigiZW1wdGllZCIpOwoJCQlldmVudExpc3RlbmVyKCJzdGFsbGVkIik7CgoJCQlmdW5jdGlvbiBteUZ1bmN0aW9uKCkgewoJCQkJaWYoIWlzU2tpcHBlZCl7CgkJCQkJY2FsbE5hdGl2ZSgidGltZT8iK3ZpZC5jdXJyZW50VGltZSk7CgkJCQl9CgkJCX0KPC9zY3JpcHQ+CjxzY3JpcHQgdHlwZT0ndGV4dC9qYXZhc2NyaXB0Jz4KCXZhciBhY3Rpb25Eb3duWCxhY3Rpb25Eb3duWTsKCXZhciBkZXRsYT0xMDsKCXZhciB0aW1lc3RhbXA7Cgl2YXIgbWVkaWFWaWV3ID0gZG9jdW1lbnQuZ2V0RWxlbWVudEJ5SWQoIm15VmlkZW8iKTsKCgltZWRpYVZpZXcub250b3VjaHN0YXJ0ID0gZnVuY3Rpb24oZSl7CgkJZS5wcmV2ZW50RGVmYXVsdCgpOwoJCXRpbWVzdGFtcD0obmV3IERhdGUoKSkuZ2V0VGltZSgpOwoJCWNvbnNvbGUubG9nKCJ0aW1lMSIrdGltZXN0YW1wKTsKCQl2YXIgdG91Y2ggPSBhY3Rpb25Eb3duVG91Y2ggPSBlLnRvdWNoZXNbMF07CgkJdmFyIHg9YWN0aW9uRG93blg9IHRvdWNoLmNsaWVudFg7CgkJdmFyIHkgPWFjdGlvbkRvd25ZPSB0b3VjaC5jbGllbnRZOwoJCWNvbnNvbGUubG9nKCJ0b3VjaHN0YXJ0ICIreCsiOiIreSk7Cgl9OwoJbWVkaWFWaWV3Lm9udG91Y2hlbmQgPSBmdW5jdGlvbihlKXsKCQl2YXIgdG91Y2ggPSBlLmNoYW5nZWRUb3VjaGVzWzBdOwoJCXZhciB4ID0gdG91Y2guY2xpZW50WDsKCQl2YXIgeSA9IHRvdWNoLmNsaWVudFk7CgkJdmFyIHRlbXBUaW1lPShuZXcgRGF0ZSgpKS5nZXRUaW1lKCk7CgkJY29uc29sZS5sb2coInRpbWUyIit0ZW1wVGltZSk7CgkJaWYoTWF0aC5hYnMoeC1hY3Rpb25Eb3duWCk8PWRldGxhJiZNYXRoLmFicyh5LWFjdGlvbkRvd25ZKTw9ZGV0bGEmJnRlbXBUaW1lLXRpbWVzdGFtcDw1MDApewoJCQljYWxsTmF0aXZlKCJjbGljaz94PSIreCsiJnk9Iit5KTsKCQl9Cgl9OwoKPC9zY3JpcHQ+CjwvYm9keT4=";
        } else if (type.matches("text/.*(?i)(html)")) {
            return videoUrl;
        }
        String tempStr = Base64Utils.getJsFromBase64(asstesName);
        if (tempStr != null) {
            if (videoUrl.startsWith("http")) {
                return tempStr.replace("__COLOR__", color)
                        .replace("VIDEO_FILE", videoUrl)
                        .replace("WIDTH", "" + adWidth / density)
                        .replace("HEIGHT", "" + adHeight / density);
            } else {
                return tempStr.replace("__COLOR__", color).replace("VIDEO_FILE", videoUrl.substring(videoUrl.lastIndexOf("/") + 1))
                        .replace("WIDTH", "" + adWidth / density)
                        .replace("HEIGHT", "" + adHeight / density);
            }
        }
        return null;
    }

    /**
     * Prevents the same ad's impressions from firing twice; switchPlay clears it before entering
     * each new ad.
     */
    private boolean impressionsFired = false;

    /**
     * Fires the current ad's impressions and those of every wrapper, once per ad.
     */
    private void processImpressions() {
        AdUtils.logInfo("entered processImpressions");
        try {
            if (!impressionsFired) {
                impressionsFired = true;
                List<String> impList = vastModels.get(adIndex).getImpressions();
                fireUrls(impList, AdClickHelper.getHK_Values(context, -1, -1, false, false, buildAdsBean()));
                fireWrapperEvent(3);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry points into dispatchWrapperEvent; arguments that the event does not read are passed as
     * null or -1.
     */
    private void fireWrapperEvent(int event) {
        dispatchWrapperEvent(event, null, -1, -1);
    }

    private void fireWrapperTracking(int event, TRACKING_EVENTS_TYPE eventName) {
        dispatchWrapperEvent(event, eventName, -1, -1);
    }

    private void fireWrapperClick(int event, int x, int y) {
        dispatchWrapperEvent(event, null, x, y);
    }

    // event: 1 click tracking, 2 error, 3 impression, 4 tracking event
    private void dispatchWrapperEvent(int event, TRACKING_EVENTS_TYPE
            eventName, int x, int y

    ) {
        // Without wrappers nothing fires. Every event loops over all wrappers, and click and
        // tracking events also loop over every creative, so one inline event can produce many
        // requests.
        if (wrapperModels == null || wrapperModels.size() == 0)
            return;
        switch (event) {
            case 1:
                for (int i = 0; i < wrapperModels.size(); i++) {
                    ArrayList<VASTCreative> creativeList = wrapperModels.get(i).getCreativeList();
                    for (int j = 0; j < creativeList.size(); j++) {
                        VideoClickData urls = creativeList.get(j).getVideoClicks();
                        fireUrls(urls.getClickTracking(), AdClickHelper.getHK_Values(context, x, y, false, false, buildAdsBean()));
                    }
                }
                break;
            case 4:
                for (int i = 0; i < wrapperModels.size(); i++) {
                    ArrayList<VASTCreative> creativeList = wrapperModels.get(i).getCreativeList();
                    for (int j = 0; j < creativeList.size(); j++) {
                        HashMap<TRACKING_EVENTS_TYPE, List<String>> mTrackings = creativeList.get(j).getTrackings();
                        // Wrapper creatives without tracking for this event are skipped.
                        if (mTrackings != null && mTrackings.get(eventName) != null) {
                            List<String> urls = mTrackings.get(eventName);
                            fireUrls(urls, AdClickHelper.getHK_Values(context, -1, -1, eventName.equals(TRACKING_EVENTS_TYPE.complete), false, buildAdsBean()));
                        }
                    }
                }
                break;
            case 2:
                for (int i = 0; i < wrapperModels.size(); i++) {
                    fireUrls(wrapperModels.get(i).getErrorUrl(), AdClickHelper.getHK_Values(context, -1, -1, false, true, buildAdsBean()));
                }
                break;
            case 3:
                for (int i = 0; i < wrapperModels.size(); i++) {
                    fireUrls(wrapperModels.get(i).getImpressions(), AdClickHelper.getHK_Values(context, -1, -1, false, false, buildAdsBean()));
                }
                break;
        }
    }

    /**
     * Records positive touch coordinates for later hot-key values, then runs the clickthrough only
     * when a URL is present. With an empty URL no click tracking fires either.
     */
    private void handleClick(String clickUrl, List<String> clickTrackingURLTemplates, int x, int y) {
        AdUtils.logInfo("entered infoClicked:");
        try {
            if (x > 0) {
                lastTouchX = x;
            }
            if (y > 0) {
                lastTouchY = y;
            }
            if (!TextUtils.isEmpty(clickUrl))
                processClickThrough(clickUrl, clickTrackingURLTemplates
                        , lastTouchX, lastTouchY);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Click
    private void processClickThrough(String clickUrl, List<String> clickUrls
            , int lastTouchX, int lastTouchY

    ) {

        // Steps run in this order: build the hot-key map, notify the click, fire this creative's
        // click tracking and all wrapper click tracking, then act. Tracking has already fired even
        // when the permission check below fails and nothing opens.
        AdUtils.logInfo("entered processClickThroughEvent:");
        try {

            HashMap<String, String> replaceMap = AdClickHelper.getHK_Values(
                    context, lastTouchX, lastTouchY, false, false, buildAdsBean());
            notifyVideoClicked();

            fireUrls(clickUrls, replaceMap);
            fireWrapperClick(1, lastTouchX
                    , lastTouchY);
            final Intent intent = buildDownloadIntent(clickUrl, replaceMap);
            boolean downloadAd = false;
            // App-download ads go to the download service and all others to the browser;
            // needConfirm can put a confirmation dialog in front of either path.
            if (AdUtils.checkClickPermission(context, "com.kyview.AdViewLandingPage", 1)) {
                boolean download = false;
                if (vastModels.get(adIndex).getExtensionBean().getAdAct() == VideoAdHelper.AD_ACTION_APP) {
                    download = true;
                    downloadAd = true;
                }
                if (AdUtils.needConfirm(context, vastModels.get(adIndex).getExtensionBean().getAdAct())) {
                    // Copied into a final local so the dialog listener can read it.
                    final boolean downloadAdTemp = downloadAd;
                    AdUtils.createConfirmDialog(context, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (downloadAdTemp) {
                                startDownloadService(context, intent);
                            } else {
                                AdUtils.openWebBrowser(context, clickUrl, intent);
                            }
                        }
                    }, null);
                } else if (download) {
                    startDownloadService(context, intent);
                } else {
                    AdUtils.openWebBrowser(context, clickUrl, intent);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the hot keys in place in the given array and returns that same array. A failure
     * part-way leaves the earlier entries already replaced.
     */
    private String[] replaceUrlArray(String[] urls, HashMap<String, String> replaceMap) {
        if (urls == null)
            return null;
        try {
            for (int i = 0; i < urls.length; i++) {
                urls[i] = AdClickHelper.replaceHotKeys(urls[i], replaceMap);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return urls;
    }

    /**
     * Starts the service by explicit component name inside the host package, so the host app has
     * to declare a service with that class name.
     */
    private void startDownloadService(Context context, Intent intent) {
        intent.setComponent(new ComponentName(context.getPackageName(),
                "com.kyview.DownloadService"));
        context.startService(intent);
    }

    /**
     * Carries the resolved click URL, the extension's report URLs with hot keys replaced, the
     * landing type, the deep link and the conversion link. The same intent is used for the
     * download service or the browser.
     */
    private Intent buildDownloadIntent(String clickUrl, HashMap<String, String> replaceMap) {
        Intent intent = new Intent();
        intent.putExtra("adview_url", AdClickHelper.replaceHotKeys(clickUrl, replaceMap));
        intent.putExtra("isVideo", true);
        intent.putExtra("downloadstart_report", replaceUrlArray(vastModels.get(adIndex).getExtensionBean().getSaUrl(), replaceMap));
        intent.putExtra("downloaded_report", replaceUrlArray(vastModels.get(adIndex).getExtensionBean().getFaUrl(), replaceMap));
        intent.putExtra("install_report", replaceUrlArray(vastModels.get(adIndex).getExtensionBean().getIaUrl(), replaceMap));
        intent.putExtra("altype", vastModels.get(adIndex).getExtensionBean().getAlType());
        intent.putExtra("deep_link", vastModels.get(adIndex).getExtensionBean().getDeepLink());
        intent.putExtra("gdt_conversion_link", vastModels.get(adIndex).getExtensionBean().getGdt_conversion_link());
        return intent;
    }

    private String getMediaType() {
        String mediaType = "";
        try {
            mediaType = vastModels.get(adIndex).getCreativeList().get(creativeIndex).getPickedVideoType();
            String url = vastModels.get(adIndex).getCreativeList().get(creativeIndex).getPickedVideoUrl();
            if (!TextUtils.isEmpty(mediaType)) {
                return mediaType;
            } else {
                if(url.endsWith("mp4")){
                    mediaType = "video/mp4";
                }else if(url.endsWith("png")|url.endsWith("jpg")|url.endsWith("gif")){
                    mediaType = "image/*";
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
        return mediaType;
    }

    /**
     * Loaded lazily in createActionView and shared with the volume toggle in onClick.
     */
    private BitmapDrawable unmuteDrawable;
    private BitmapDrawable muteDrawable;
    /**
     * True once skip is shown for the current creative; it stops message 6 from checking again.
     */
    private boolean isSkipVisible = false;
    /**
     * Total duration in seconds as text from the page; it stays "0" until message 7 arrives.
     */
    private String totalTime = "0";
    /**
     * Playback position in milliseconds from updateCountdown; reset to 0 on skip and on switch.
     */
    int currentPosition = 0;
    /**
     * Position saved by onPause.
     */
    private int pausedPosition = 0;
    /**
     * Time of the last message 1 handled; start notifications within one second of it are dropped.
     */
    private long lastProgressTime = 0L;
    int timerTicks = 0;
    /**
     * Previous time text, compared by updateCountdown.
     */
    String lastProgress = "";
    boolean isProgressSame = false;


    /**
     * Set while the current creative waits for its download; the download callbacks clear it and
     * load the creative again.
     */
    private boolean waitingForDownload = false;
    /**
     * Set by onPause so that onResume acts only after a real pause.
     */
    private boolean isPausedByUser = false;
    boolean isSwitching;


    /**
     * Set by the skip button; while it is true, message 1 does nothing.
     */
    private boolean isSkipped = false;

    /**
     * Makes the first time report of each creative trigger message 1 only once; switchPlay resets
     * it.
     */
    private boolean isCountdownStarted = false;
    boolean isBehaviorPending = false;

    /**
     * Set when the last ad finishes. onResume then stays idle; replay clears it.
     */
    private boolean isFinished = false;

    /**
     * Bound to the main looper, so messages from background threads and WebView callbacks run on
     * the UI thread. Codes come from MraidWebViewClient (1 play, 2 end, 3 error, 6 time, 8 click,
     * 9 size), VideoChromeClient (7), onClick (5, 11), fetchMediaAsync (16, 17), EndPageRunnable
     * (12, 13), and switchPlay (19, which then posts 20).
     */
    class PlayerHandler extends Handler {
        public PlayerHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Play started: hides the spinner and, unless skipping, reports the start, asks
                // the page for its duration, and sends pause then play to the page, 200 ms apart.
                case 1:
                    videoLayout.setProgressBarVisiblity(HIDE_PROGRESSBAR);
                    if (!isSkipped) {
                        // The start is reported only if no play message came within the last
                        // second, so repeated play reports do not notify again.
                        if((System.currentTimeMillis() - lastProgressTime) > 1000)
                            notifyPlayStarted();
                        lastProgressTime = System.currentTimeMillis();
                        final WebView contentWebView = getViewById(WEBVIEW_VIEW_ID);
                        // The callback runs getTotalTime again with itself as callback until the
                        // page returns a non-empty value other than "null", then hands that value
                        // to message 7.
                        contentWebView.evaluateJavascript("javascript:getTotalTime()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                try {
                                    if (!TextUtils.isEmpty(s) && !s.equals("null")) {
                                        Message msg = new Message();
                                        msg.what = 7;
                                        msg.obj = s;
                                        playerHandler.sendMessage(msg);
                                    } else {
                                        contentWebView.evaluateJavascript("javascript:getTotalTime()", this);
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        // Pause 200 ms after the start and play again 200 ms later; errors in
                        // these steps are ignored.
                        try {
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        contentWebView.loadUrl("javascript:pauseVideo()");
                                        postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    contentWebView.loadUrl("javascript:playVideo()");
                                                } catch (Throwable e) {
                                                }
                                            }
                                        }, 200);
                                    } catch (Throwable e) {
                                    }
                                }
                            }, 200);
                        } catch (Throwable e) {
                        }
                    }
                    break;
                // Playback ended: fires complete tracking and moves to the next creative.
                case 2:
                    processTrackingEvent(TRACKING_EVENTS_TYPE.complete);
                    switchPlay(false);

                    break;
                // Time report. The first report of each creative, while a countdown view exists,
                // also posts message 1; then the countdown and the skip button are updated.
                case 6:
                    if (getViewById(COUNTDOWN_VIEW_ID) != null) {
                        if (!isCountdownStarted) {
                            isCountdownStarted = true;
                            sendEmptyMessage(1);
                        }
                        if (msg.obj != null) {

                            updateCountdown((String) msg.obj);
                        }
                    }
                    if (getViewById(SKIP_TEXT_ID) != null
                            && !isSkipVisible) {
                        updateSkipButton((String) msg.obj);
                    }
                    break;
                // Total duration: stored as text and truncated to whole seconds on the creative,
                // so "30.5" becomes 30, which buildAdsBean later reports.
                case 7:

                    totalTime = (String) msg.obj;
                    AdUtils.logInfo("STATUS_TOTALTIME_MESSAGE=" + totalTime);
                    try {
                        if (!TextUtils.isEmpty(totalTime) && !"null".equals(totalTime)) {
                            Float total = Float.valueOf(totalTime);
                            vastModels.get(adIndex).getCreativeList().get(creativeIndex).setDuration(total.intValue());

                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    processTrackingEvent(TRACKING_EVENTS_TYPE.mute);
                    break;
                case 11:
                    processTrackingEvent(TRACKING_EVENTS_TYPE.unmute);
                    break;
                // Error: reports it, stops the timer and moves on to the next creative.
                case 3:
                    processErrorEvent();
                    stopQuartileTimer();
                    switchPlay(false);
                    break;
                // Click from the page, as an "x=..&y=.." query. Both keys are required; decimal
                // values are truncated to ints.
                case 8:
                    try {
                        String result = msg.obj.toString();
                        HashMap<String, String> resultMap = parseQueryString(result);
                        if (resultMap.containsKey("x") && resultMap.containsKey("y")) {
                            handleClick(vastModels.get(adIndex).getCreativeList().get(creativeIndex).getVideoClicks().getClickThrough(),
                                    vastModels.get(adIndex).getCreativeList().get(creativeIndex).getVideoClicks().getClickTracking(),
                                    Float.valueOf(resultMap.get("x")).intValue(),
                                    Float.valueOf(resultMap.get("y")).intValue());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                // Size report "w=W&h=H" from the page: resizes the ad, then 500 ms later fetches
                // the ad icon and logo and builds the overlays. Any other shape returns without
                // building overlays.
                case 9:

                    try {
                        if (msg.obj == null || TextUtils.isEmpty(msg.obj.toString()))
                            return;
                        String[] wh = msg.obj.toString().split("&");
                        if (wh.length == 2) {
                            updateVideoSize(Integer.valueOf(wh[0].replace("w=", "")), Integer.valueOf(wh[1].replace("h=", "")));

                        } else {
                            return;
                        }
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fetchMediaAsync(context, extensionBeans.get(adIndex).getAdIconUrl(), 16);
                                fetchMediaAsync(context, extensionBeans.get(adIndex).getAdLogoUrl(), 17);
                                // The last creative, when it is not video, gets only replay and
                                // close buttons. Every other case gets countdown and skip, and
                                // video creatives also get companions, icons, wrapper overlays and
                                // the volume control.
                                if (isLastCreative() && !getMediaType().contains("video")) {
                                    createActionView(REPLAY_VIEW_ID, LT_POSITION, true, false);
                                    createActionView(CLOSE_VIEW_ID, RT_POSITION, true, false);

                                } else {
                                    if (getMediaType().contains("video")) {
                                        createBehavedView(vastModels.get(adIndex).getCompanionAdList(), COMPANION_TYPE, 0);
                                        createBehavedView(vastModels.get(adIndex).getCreativeList().get(creativeIndex).getVastIcons(), ICON_TYPE, 0);
                                        for (int i = 0; wrapperModels != null && i < wrapperModels.size(); i++) {
                                            ArrayList<VASTCompanionAd> companionAdArrayList = wrapperModels.get(i).getCompanionAdList();
                                            if (!companionAdArrayList.isEmpty()) {
                                                // Wrapper companions are tagged i*10000 + index,
                                                // which onClicked decodes for type 11.
                                                createBehavedView(companionAdArrayList, 11, i * 10000);
                                            }
                                            for (int j = 0; j < wrapperModels.get(i).getCreativeList().size(); j++) {
                                                ArrayList<VASTIcon> vastIconArrayList = wrapperModels.get(i).getCreativeList().get(j).getVastIcons();
                                                // Wrapper icons are tagged 1000000*i + j*10000 +
                                                // index, which onClicked decodes for type 12.
                                                createBehavedView(vastIconArrayList, 12, 1000000 * i + j * 10000);
                                            }
                                        }
                                        createActionView(VOLUME_VIEW_ID, RB_POSITION, true, false);
                                    }
                                    createActionView(COUNTDOWN_VIEW_ID, LB_POSITION, true, false);
                                    createActionView(SKIP_TEXT_ID, SKIP_POSITION, true, false);


                                }
                                isBehaviorPending = false;
                            }
                        }, 500);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                // Sets visibility arg1 on the view whose id is arg2.
                case 10:
                    getViewById(msg.arg2).setVisibility(msg.arg1);
                    break;
                // The view is created on first use and then filled from the downloaded file.
                case 16:
                    createActionView(ADICON_VIEW_ID, ICON_POSITION, false, false);
                    setImageFromPath(getViewById(ADICON_VIEW_ID), (String) msg.obj);
                    break;
                case 17:
                    createActionView(ADLOGO_VIEW_ID, LOGO_POSITION, false, false);
                    setImageFromPath(getViewById(ADLOGO_VIEW_ID), (String) msg.obj);
                    break;
                case 14:
                    getViewById(ICONBANNER_VIEW_ID).setVisibility(View.GONE);
                    break;
                case 15:
                    getViewById(ICONBANNER_VIEW_ID).setVisibility(View.VISIBLE);
                    break;
                // Banner card built from EndPageRunnable type 12, centred at the bottom and hidden
                // until message 15. Its width leaves five corners for wide ads and three
                // otherwise: adWidth 1920 with cornerSize 120 gives 1320x220, and 1080 gives
                // 720x144.
                case 12:
                    try {
                        AdCardView videoLableView = new AdCardView(context);
                        int cornerSize = videoLayout.getCornerSize();
                        videoLableView.setId(ICONBANNER_VIEW_ID);
                        videoLableView.setOnClickListener(VastVideoView.this);
                        int width;
                        int height;
                        if (adWidth > adHeight) {
                            width = adWidth - cornerSize * 5;
                            height = width / 6;
                        } else {
                            width = adWidth - cornerSize * 3;
                            height = width / 5;
                        }
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        lp.bottomMargin = cornerSize / 8;
                        Message copy = Message.obtain(msg);
                        videoLayout.addContentView(videoLableView, lp);
                        videoLableView.setData(copy.getData());
                        videoLableView.setVisibility(View.GONE);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                // End-page data from EndPageRunnable type 13: resizes the end page to the
                // background image and fills it in.
                case 13:
                    if (getViewById(FINALPAGE_VIEW_ID) != null &&
                            msg.getData() != null) {
                        ((VideoAdView) getViewById(FINALPAGE_VIEW_ID)).updatePosition(msg.getData().getInt("bgWidth"), msg.getData().getInt("bgHeight"));
                        ((VideoAdView) getViewById(FINALPAGE_VIEW_ID)).setData(msg.getData());
                    }
                    break;
                // End of playback. When the ad's extension has any end HTML, image or URL, an end
                // page is built and its data loaded in the background. In every case
                // isEndPageShown is set and message 20 re-places the controls.
                case 19:
                    try {
                        VideoAdView videoFinalPage = null;
                        RelativeLayout.LayoutParams lp = null;
                        AdInfo2 extensionBean = vastModels.get(adIndex).getExtensionBean();
                        if (extensionBean
                                != null && (!TextUtils.isEmpty(extensionBean.getEndPageHtml()) || !TextUtils.isEmpty(extensionBean.getEndPageImage()) || !TextUtils.isEmpty(extensionBean.getEndUrl()))) {
                            videoFinalPage = new VideoAdView(context, extensionBean.getEndType() != 2);
                            videoFinalPage.setOnClickListener(VastVideoView.this);
                            videoFinalPage.setId(FINALPAGE_VIEW_ID);
                            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            if (AdUtils.repScheduler == null
                                    || AdUtils.repScheduler.isTerminated())
                                AdUtils.repScheduler = Executors.newScheduledThreadPool(4);
                            AdUtils.repScheduler.execute(new EndPageRunnable(extensionBean, 13));
                        }

                        if (videoFinalPage != null)
                            videoLayout.addContentView(videoFinalPage, lp);
                        isEndPageShown = true;
                        Message delay = new Message();

                        delay.what = 20;
                        delay.obj = videoFinalPage;
                        sendMessage(delay);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                // Moves close, replay, icon and logo onto the end page, or onto the main webview
                // when there is no end page.
                case 20:
                    updateActionView((View) msg.obj, CLOSE_VIEW_ID, RT_POSITION);
                    updateActionView((View) msg.obj, REPLAY_VIEW_ID, LT_POSITION);
                    updateActionView((View) msg.obj, ADICON_VIEW_ID, ICON_POSITION);
                    updateActionView((View) msg.obj, ADLOGO_VIEW_ID, LOGO_POSITION);
                    break;
            }

        }
    }


    private boolean isEndPageShown = false;

    /**
     * The target may be null when createActionView returned early; the catch then absorbs the
     * failure.
     */
    private void setImageFromPath(ImageView imageView, String src) {
        try {
            Bitmap bs = BitmapFactory.decodeFile(src);
            imageView.setImageBitmap(bs);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Background loader for banner data (type 12) or end-page data (type 13). It downloads the
     * images, packs a Bundle, and posts it as a message whose what equals type.
     */
    class EndPageRunnable implements Runnable {
        private AdInfo2 extensionBean;
        private int type;

        public EndPageRunnable(AdInfo2 extensionBean, int type) {
            this.extensionBean = extensionBean;
            this.type = type;
        }

        @Override
        public void run() {
            try {
                String iconUrl = null,
                        bgUrl = null;
                if (type == 12) {
                    iconUrl = (String) AdUtils.getInputStreamOrPath(context, extensionBean.getIconUrl(), 1);
                } else if (type == 13) {
                    iconUrl = (String) AdUtils.getInputStreamOrPath(context, extensionBean.getEndPageIconUrl(), 1);
                    bgUrl = (String) AdUtils.getInputStreamOrPath(context, extensionBean.getEndPageImage(), 1);
                }
                Bundle bundle = new Bundle();
                // End type 1 falls through into 3, so both set isHtml and the link data. Type 1
                // keeps endUrl as endHtml, while type 3 replaces it with the end-page HTML.
                switch (extensionBean.getEndType()) {
                    case 1:
                        bundle.putString("endHtml", extensionBean.getEndUrl());
                    case 3:
                        bundle.putBoolean("isHtml", true);
                        if (extensionBean.getEndType() == 3)
                            bundle.putString("endHtml", extensionBean.getEndPageHtml());
                        bundle.putString("endClickUrl", extensionBean.getEndPageLink());
                        bundle.putBoolean("hasAdLink", !TextUtils.isEmpty(extensionBean.getEndPageLink()));
                        bundle.putString("htmlHeader", extensionBean.getEndHtmlHeader());
                        break;
                    case 2:
                        if (iconUrl != null) {
                            bundle.putString("iconPath", iconUrl);
                            bundle.putString("iconTitle", extensionBean.getTitle());
                            bundle.putString("iconSubTitle", extensionBean.getDesc());
                            bundle.putString("iconButtonText", extensionBean.getIconButtonText());
                            bundle.putInt("iconStartTime", extensionBean.getIconStartTime());
                            bundle.putInt("iconEndTime", extensionBean.getIconEndTime());
                            // inJustDecodeBounds reads only the image dimensions, without
                            // allocating the bitmap.
                            BitmapFactory.Options op = new BitmapFactory.Options();
                            op.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(iconUrl, op);
                            bundle.putInt("iconWidth", op.outWidth);
                            bundle.putInt("iconHeight", op.outHeight);

                        }
                        if (!TextUtils.isEmpty(bgUrl)) {
                            BitmapFactory.Options op = new BitmapFactory.Options();
                            op.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(bgUrl, op);
                            bundle.putString("bgPath", bgUrl);
                            bundle.putInt("bgWidth", op.outWidth);
                            bundle.putInt("bgHeight", op.outHeight);
                        }
                        break;
                }

                // Fields shared by every end type.
                bundle.putString("title", extensionBean.getEndPageTitle());
                bundle.putString("subTitle", extensionBean.getEndPageDesc());
                bundle.putString("buttonText", extensionBean.getEndPageText());
                bundle.putStringArray("downloadstart_report", extensionBean.getSaUrl());
                bundle.putStringArray("downloaded_report", extensionBean.getFaUrl());
                bundle.putStringArray("install_report", extensionBean.getIaUrl());
                Message msg = new Message();
                msg.what = type;
                msg.setData(bundle);
                playerHandler.sendMessage(msg);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits "a=1&b=2" into a map. Pieces without exactly one "=", such as "flag" or "a=b=c", are
     * dropped, and an empty input gives an empty map.
     */
    private HashMap<String, String> parseQueryString(String result) {
        HashMap<String, String> queryMap = new HashMap<String, String>();
        if (!TextUtils.isEmpty(result)) {
            String[] queryStrings = result.split("&");
            if (queryStrings.length > 0) {
                for (int i = 0; i < queryStrings.length; i++) {
                    String[] tmpStr = queryStrings[i].split("=");
                    if (tmpStr.length == 2) {
                        queryMap.put(tmpStr[0], tmpStr[1]);
                    }
                }
            }
        }
        return queryMap;
    }

    class MraidWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.startsWith("mraid://")) {
                Message msg = new Message();
                if (url.contains("play")) {
                    msg.what = 1;
                } else if (url.contains("end")) {
                    msg.what = 2;
                } else if (url.contains("skip")) {
                    msg.what = 4;
                } else if (url.contains("error")) {
                    msg.what = 3;
                } else if (url.contains("click")) {
                    // Only a click that the TouchWebView itself registered counts, and the flag is
                    // cleared so one tap yields one click. Otherwise a message with what 0 is
                    // sent, which matches no handler case.
                    if (((TouchWebView) view).isClicked()) {
                        msg.what = 8;
                        msg.obj = url.replace("mraid://click?", "");
                        ((TouchWebView) view).setClicked(false);
                    }
                } else if (url.contains("time")) {
                    msg.obj = url.replace("mraid://time?", "");
                    msg.what = 6;
                } else if (url.contains("size")) {
                    msg.obj = url.replace("mraid://size?", "");
                    msg.what = 9;
                    // A size report also starts loading this ad's banner data in the background.
                    AdInfo2 extensionBean = vastModels.get(adIndex).getExtensionBean();
                    if (extensionBean != null) {
                        if (AdUtils.repScheduler == null
                                || AdUtils.repScheduler.isTerminated())
                            AdUtils.repScheduler = Executors.newScheduledThreadPool(4);
                        AdUtils.repScheduler.execute(new EndPageRunnable(extensionBean, 12));
                    }
                }
                playerHandler.sendMessage(msg);
            } else if (url.startsWith("http")) {
                TouchWebView customWebview = videoLayout.findViewById(WEBVIEW_VIEW_ID);
                JSONObject touchinfo = customWebview.getTouchInfo();
                int x = touchinfo.optInt("downX");
                int y = touchinfo.optInt("downY");
                handleClick(url, vastModels.get(adIndex).getCreativeList().get(creativeIndex).getVideoClicks().getClickTracking(), x, y);
            }
            // Returning false lets the WebView continue the navigation itself.
            return false;
        }
    }


    /**
     * Alerts carry the total duration: any text except "undefined" goes to message 7 and is
     * confirmed, so no dialog appears.
     */
    class VideoChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url,
                                 String message, final JsResult result) {

            boolean ismessage = false;
            if (!message.equals("undefined")) {
                ismessage = true;
                Message msg = new Message();
                msg.what = 7;
                msg.obj = message;
                playerHandler.sendMessage(msg);
                result.confirm();
            }
            if (ismessage)
                return true;
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            // Page console output is sent to the debug log.
            AdUtils.logDebug(cm.message());
            return super.onConsoleMessage(cm);
        }
    }


    /**
     * Replaces any running timer with a new ProgressTimerTask at a fixed 250 ms rate, starting at
     * once.
     */
    public void startQuartileTimer(boolean isVideo, boolean noSkip) {
        try {
            if (quartileTimer != null)
                quartileTimer.cancel();
            quartileTimer = new Timer();
            quartileTimer.scheduleAtFixedRate(new ProgressTimerTask(this, isVideo, noSkip),
                    0, 250);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds a TouchWebView for each icon or companion in list. type picks the source; 11 and 12 are
     * wrapper lists, which set tag to count + i and then fall through to the companion or icon
     * case. Null or unsized companions are skipped, and so is every companion after the fourth;
     * icons without size or position are skipped. An existing view with the same id is replaced.
     */
    public void createBehavedView(ArrayList list, int type, int count) {
        int companionsCount = 0;
        for (int i = 0; i < list.size(); i++) {
            int tag = i;
            int behaveWidth = 0;
            int behaveHeight = 0;
            String xOffset = "0";
            String yOffset = "0";
            int index = 0;
            boolean isVisibility = true;
            Object data = null;
            switch (type) {
                case 11:
                    tag = count + i;
                case COMPANION_TYPE:
                    // at most four companions are placed around the video
                    if (companionsCount == 4) continue;
                    index = COMPANIONS_ID_HEADER + i;
                    VASTCompanionAd cCompanionAd = (VASTCompanionAd) list.get(i);
                    if (cCompanionAd == null || cCompanionAd.getHeight() == null || cCompanionAd.getWidth() == null) {
                        continue;
                    }
                    behaveWidth = (int) (cCompanionAd.getWidth() * density);
                    behaveHeight = (int) (cCompanionAd.getHeight() * density);
                    data = cCompanionAd;
                    // Companions take fixed slots in order: bottom centre, top centre, left
                    // middle, right middle. A "0" offset resolves to the video's left or top edge
                    // in calculateOffset.
                    switch (companionsCount) {
                        case 0:
                            xOffset = "middle";
                            yOffset = "bottom";
                            break;
                        case 1:
                            xOffset = "middle";
                            break;
                        case 2:
                            yOffset = "middle";
                            break;
                        case 3:
                            xOffset = "right";
                            yOffset = "middle";
                            break;
                    }
                    companionsCount++;
                    break;
                case 12:
                    tag = count + i;
                case ICON_TYPE:
                    VASTIcon cIcon = (VASTIcon) list.get(i);
                    if (cIcon != null && cIcon.getHeight() != null && cIcon.getWidth() != null && cIcon.getXPosition() != null && cIcon.getYPosition() != null) {
                        index = ICONS_ID_HEADER + i;
                        xOffset = cIcon.getXPosition();
                        yOffset = cIcon.getYPosition();
                        data = cIcon;
                        // Icons with a positive start offset begin INVISIBLE.
                        if (!TextUtils.isEmpty(cIcon.getOffset()) && Integer.valueOf(cIcon.getOffset()) > 0) {
                            isVisibility = false;
                        }
                        // VAST sizes are scaled by density; for example 40 at density 3.0 gives
                        // 120 px.
                        behaveWidth = (int) (cIcon.getWidth() * density);
                        behaveHeight = (int) (cIcon.getHeight() * density);
                        break;
                    }
                    continue;
            }
            if (getViewById(index) != null) {
                videoLayout.removeViewById(index);
            }
            TouchWebView customWebview = new TouchWebView(context);
            customWebview.setTouchEventEnable(true);
            customWebview.setId(index);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(behaveWidth, behaveHeight);
            customWebview.setCustomClickInterface(this);
            customWebview.setTag(tag);
            customWebview.setType(type);
            customWebview.setWebViewClient(new MraidWebViewClient());
            // Offsets resolve against the on-screen rectangle of the main webview.
            lp.leftMargin = calculateOffset("" + xOffset, behaveWidth, X);
            lp.topMargin = calculateOffset("" + yOffset, behaveHeight, Y);
            loadCreativeContent(data, customWebview);
            if (!isVisibility)
                customWebview.setVisibility(View.INVISIBLE);
            videoLayout.addContentView(customWebview, lp);
        }

    }


    /**
     * Loads an icon or a companion. The static resource is tried first, then HTML, then iframe. A
     * static value whose type contains "javascript" runs inside a script tag; any other static
     * value is shown as a full-size image, with only IMAGE_PATH and the two sizes substituted.
     * HTML or iframe values starting with http load as URLs, and others load as inline markup.
     */
    private void loadCreativeContent(Object data, WebView webView) {
        if (webView == null || data == null)
            return;
        if (data instanceof VASTIcon) {
            if (!TextUtils.isEmpty(((VASTIcon) data).getStaticValue())) {
                if (!TextUtils.isEmpty(((VASTIcon) data).getValueType())) {
                    if (((VASTIcon) data).getValueType().contains("javascript")) {
                        webView.loadData("<script>" + ((VASTIcon) data).getStaticValue() + "</script>", "text/html", "utf-8");
                    } else {
                        webView.loadData(("<meta charset='utf-8'><style type='text/css'>html,body{}* { padding: 0px; margin: 0px;}" +
                                "a, a:hover, a:visited, a:link, a:active , a:focus {text-decoration: none;-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}" +
                                "p { white-space:nowrap; overflow:hidden; text-overflow:ellipsis; vertical-align: middle;}</style>" +
                                "<body><a href=\"AD_LINK\"><img src=\"IMAGE_PATH\" alt=\"\" " +
                                "width=\"BITMAP_WIDTH\" height=\"BITMAP_HEIGHT\" ></a> </body>")
                                        .replace("IMAGE_PATH", ((VASTIcon) data).getStaticValue())
                                        .replace("BITMAP_WIDTH", "100%").replace("BITMAP_HEIGHT", "100%")
                                , "text/html", "utf-8");
                    }
                } else {
                    webView.loadData(("<meta charset='utf-8'><style type='text/css'>html,body{}* { padding: 0px; margin: 0px;}" +
                            "a, a:hover, a:visited, a:link, a:active , a:focus {text-decoration: none;-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}" +
                            "p { white-space:nowrap; overflow:hidden; text-overflow:ellipsis; vertical-align: middle;}</style>" +
                            "<body><a href=\"AD_LINK\"><img src=\"IMAGE_PATH\" alt=\"\" " +
                            "width=\"BITMAP_WIDTH\" height=\"BITMAP_HEIGHT\" ></a> </body>")
                                    .replace("IMAGE_PATH", ((VASTIcon) data).getStaticValue())
                                    .replace("BITMAP_WIDTH", "100%").replace("BITMAP_HEIGHT", "100%")
                            , "text/html", "utf-8");
                }
            } else if (!TextUtils.isEmpty(((VASTIcon) data).getHtmlValue())) {
                if (((VASTIcon) data).getHtmlValue().startsWith("http")) {
                    webView.loadUrl(((VASTIcon) data).getHtmlValue());
                } else {
                    webView.loadData(((VASTIcon) data).getHtmlValue(), "text/html", "utf-8");
                }
            } else if (!TextUtils.isEmpty(((VASTIcon) data).getiFrameValue())) {
                if (((VASTIcon) data).getiFrameValue().startsWith("http")) {
                    webView.loadUrl(((VASTIcon) data).getiFrameValue());
                } else {
                    webView.loadData(((VASTIcon) data).getiFrameValue(), "text/html", "utf-8");
                }
            }
        } else if (data instanceof VASTCompanionAd) {
            if (!TextUtils.isEmpty(((VASTCompanionAd) data).getStaticValue())) {
                if (!TextUtils.isEmpty(((VASTCompanionAd) data).getValueType())) {
                    if (((VASTCompanionAd) data).getValueType().contains("javascript")) {
                        webView.loadData("<script>" + ((VASTCompanionAd) data).getStaticValue() + "</script>", "text/html", "utf-8");
                    } else {
                        webView.loadData(("<meta charset='utf-8'><style type='text/css'>html,body{}* { padding: 0px; margin: 0px;}" +
                                "a, a:hover, a:visited, a:link, a:active , a:focus {text-decoration: none;-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}" +
                                "p { white-space:nowrap; overflow:hidden; text-overflow:ellipsis; vertical-align: middle;}</style>" +
                                "<body><a href=\"AD_LINK\"><img src=\"IMAGE_PATH\" alt=\"\" " +
                                "width=\"BITMAP_WIDTH\" height=\"BITMAP_HEIGHT\" ></a> </body>")
                                        .replace("IMAGE_PATH", ((VASTCompanionAd) data).getStaticValue())
                                        .replace("BITMAP_WIDTH", "100%").replace("BITMAP_HEIGHT", "100%")
                                , "text/html", "utf-8");
                    }
                } else {
                    webView.loadData(("<meta charset='utf-8'><style type='text/css'>html,body{}* { padding: 0px; margin: 0px;}" +
                            "a, a:hover, a:visited, a:link, a:active , a:focus {text-decoration: none;-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}" +
                            "p { white-space:nowrap; overflow:hidden; text-overflow:ellipsis; vertical-align: middle;}</style>" +
                            "<body><a href=\"AD_LINK\"><img src=\"IMAGE_PATH\" alt=\"\" " +
                            "width=\"BITMAP_WIDTH\" height=\"BITMAP_HEIGHT\" ></a> </body>")
                                    .replace("IMAGE_PATH", ((VASTCompanionAd) data).getStaticValue())
                                    .replace("BITMAP_WIDTH", "100%").replace("BITMAP_HEIGHT", "100%")
                            , "text/html", "utf-8");
                }
            } else if (!TextUtils.isEmpty(((VASTCompanionAd) data).getHtmlValue())) {
                if (((VASTCompanionAd) data).getHtmlValue().startsWith("http")) {
                    webView.loadUrl(((VASTCompanionAd) data).getHtmlValue());
                } else {
                    webView.loadData(((VASTCompanionAd) data).getHtmlValue(), "text/html", "utf-8");
                }
            } else if (!TextUtils.isEmpty(((VASTCompanionAd) data).getiFrameValue())) {
                if (((VASTCompanionAd) data).getiFrameValue().startsWith("http")) {
                    webView.loadUrl(((VASTCompanionAd) data).getiFrameValue());
                } else {
                    webView.loadData(((VASTCompanionAd) data).getiFrameValue(), "text/html", "utf-8");
                }
            }
        }

    }


    /**
     * Maps a VAST position to a margin from the main webview's on-screen rectangle. left or top
     * give the edge, right or bottom the edge minus the size, and middle centres on that axis:
     * left 0, width 1080 and size 150 give 465 on X. A number is a pixel offset from the edge, so
     * "20.7" gives left + 20. "left_2" matches the pattern but no exact case, so it gives 0, as
     * does an unparsable value.
     */
    private int calculateOffset(String position, int iconSize, int type) {
        Rect rect = new Rect();
        WebView mWebview = videoLayout.getViewById(WEBVIEW_VIEW_ID);
        mWebview.getGlobalVisibleRect(rect);
        if (position.matches("(left|right|top|bottom|middle)_?[0-9]*")) {
            if (position.equals("left")) return rect.left;
            if (position.equals("right")) return rect.right - iconSize;
            if (position.equals("top")) return rect.top;
            if (position.equals("bottom")) return rect.bottom - iconSize;
            if (position.equals("middle")) {
                if (type == X) return rect.left + (rect.width() - iconSize) / 2;
                if (type == Y) return rect.top + (rect.height() - iconSize) / 2;
            }
        } else {
            try {
                if (type == X) return rect.left + Float.valueOf(position).intValue();
                if (type == Y) return rect.top + Float.valueOf(position).intValue();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Download results for prefetched creatives. The index arguments shadow the fields and name
     * the downloaded creative, which need not be the one playing.
     */
    class VideoDownloadListener implements DownloadCallback {
        /**
         * An already cached file is handled like a finished download.
         */
        @Override
        public void onDownloadExist(int adIndex, int creativeIndex, String path) {
            onDownloadFinished(adIndex, creativeIndex, path);
        }

        @Override
        public void onDownloadStart(int adIndex, int creativeIndex) {

        }

        /**
         * Marks the creative ready with its local path. If playback is stalled waiting for it,
         * setNextMediaFile runs again on the UI thread.
         */
        @Override
        public void onDownloadFinished(int adIndex, int creativeIndex, String path) {
            AdUtils.logInfo("onDownloadFinished " + path + ";creativePos " + creativeIndex);
            try {
                vastModels.get(adIndex).getCreativeList().get(creativeIndex).setReady(true);
                vastModels.get(adIndex).getCreativeList().get(creativeIndex).setPickedVideoPath(path);
                if (waitingForDownload)
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            waitingForDownload = false;
                            setNextMediaFile();
                        }
                    });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloadFailed(int adIndex, int creativeIndex, int code) {
            AdUtils.logInfo("onDownloadFailed " + code + "   creativePos " + creativeIndex);
            try {
                vastModels.get(adIndex).getCreativeList().get(creativeIndex).setFailed(true);
                processErrorEvent();
                if (waitingForDownload)
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            waitingForDownload = false;
                            setNextMediaFile();
                        }
                    });

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onShouldPlayOnline(int adIndex, int creativeIndex) {
            vastModels.get(adIndex).getCreativeList().get(creativeIndex).setReady(true);
        }

        @Override
        public void downloadCanceled(int position, int creativePos) {

        }

        @Override
        public int getDownloadStatus(String url, String name, long size) {
            return VastCache.getDownloadStatus(context, url, name, size);
        }

        @Override
        public boolean checkCacheSize(long totalVideoSize) {
            return VastCache.checkFileSize(context, totalVideoSize);
        }

        /**
         * Makes sure the download directory exists; returns false only when creating it fails.
         */
        @Override
        public boolean getDownloadPath(String url, String name) {
            File path = new File(AdConstants.DOWNLOAD_VIDEO_PATH);
            if (!path.exists()) {
                return path.mkdirs();
            }
            return true;
        }
    }

    /**
     * Advances the cursor. isManual, or being on the last creative of an ad, moves to the next ad;
     * otherwise the cursor moves to the next creative. After the last ad the controls are removed,
     * the end page is scheduled when on the very last creative, isFinished is set and the finish
     * is reported. For example, two ads of one creative each, at (0,0), move to (1,0) and fire ad
     * 1's impressions.
     */
    void switchPlay(boolean isManual) {
        try {
            stopQuartileTimer();
            isSwitching = false;
            isCountdownStarted = false;
            currentPosition = 0;
            // The overlays of the creative and ad being left are removed before the indexes move.
            videoLayout.removeIcons(vastModels.get(adIndex).getCreativeList().get(creativeIndex).getVastIcons().size());
            videoLayout.removeCompanions(vastModels.get(adIndex).getCompanionAdList().size());
            if (adIndex < vastModels.size()) {
                if (isManual || (creativeIndex + 1) >= vastModels.get(adIndex).getCreativeList().size()) {
                    if ((adIndex + 1) >= vastModels.size()) {
                        if (getViewById(SKIP_TEXT_ID) != null)
                            isSkipVisible = false;
                        videoLayout.removeViewById(COUNTDOWN_VIEW_ID);
                        videoLayout.removeViewById(VOLUME_VIEW_ID);
                        videoLayout.removeViewById(SKIP_TEXT_ID);
                        if (isLastCreative()) {
                            // Switching manually from an earlier creative of the last ad skips
                            // this branch, so no end page appears in that case.
                            playerHandler.sendEmptyMessageDelayed(19, 500);

                        }
                        quartileTimer = null;
                        isFinished = true;
                        notifyPlayFinished();
                        return;
                    } else {
                        adIndex++;
                        creativeIndex = 0;
                        videoLayout.setProgressBarVisiblity(SHOW_PROGRESSBAR);
                    }
                } else {
                    creativeIndex++;
                    videoLayout.setProgressBarVisiblity(SHOW_PROGRESSBAR);
                }
                isSkipped = false;
                if (getViewById(SKIP_TEXT_ID) != null)
                    isSkipVisible = false;
                videoLayout.removeViewById(COUNTDOWN_VIEW_ID);
                videoLayout.removeViewById(VOLUME_VIEW_ID);
                videoLayout.removeViewById(SKIP_TEXT_ID);


                setNextMediaFile();
                // Impressions fire only when the cursor has entered a new ad, which is when
                // creativeIndex is back at 0.
                impressionsFired = false;
                if (creativeIndex == 0)
                    processImpressions();
            }

        } catch (Throwable e) {
            // Any failure while switching is reported as a general error through the listener or
            // the broadcast.
            reportErrorMessage("switchplay error");
            e.printStackTrace();
        }
    }

}
