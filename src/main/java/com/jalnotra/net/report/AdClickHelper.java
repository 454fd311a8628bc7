/*
 * Handles an ad click from start to finish. It fills click-tracking macros in the target URL,
 * tries a deep link, and then acts on the ad's action type: it starts a download service, launches
 * a mini program through IWXAPI, or opens a landing-page activity. Macro values come from
 * getHK_Values, which reads a Bundle that createVideoSnapBundle builds from the AdsBean2 touch
 * points, sizes, times and bidding fields. replaceHotKeys then substitutes every key into the URL.
 * Tracking URLs are sent as GET tasks on the shared AdUtils.repScheduler. Almost every method
 * catches Throwable and prints it, so a failure gives a partial map or a false result instead of
 * propagating.
 */
package com.jalnotra.net.report;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.jalnotra.ad.view.video.VideoAdHelper;
import com.jalnotra.collector.bean.AdsBean2;
import com.jalnotra.interfaces.AdEventListener;
import com.jalnotra.net.BaseHttpTask;
import com.jalnotra.utils.AdUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class AdClickHelper {

    /**
     * Set as a side effect of buildGdtClickJson from the application's display metrics, so it
     * holds the density seen at the latest click and stays 0 until the first one.
     */
    protected static double density;

    /**
     * 点击投放
     */
    public static boolean clickEvent(Context context, AdsBean2 adsBean, String adUrl, AdEventListener adEventListener, Handler mMsgHandler) {
        // Returns true after a deep link opens, after the download service starts, or after the
        // mini-program branch runs, even when the IWXAPI class is absent. Returns false after
        // starting the landing page or when an exception is caught.
        AdUtils.logInfo("clickEvent: type" + adsBean.getAdAct());
        try {
            // If the passed URL is empty, the bean's link is used. If that is null too, contains
            // throws, the catch swallows it, and the URL is used without replacement.
            if (TextUtils.isEmpty(adUrl))
                adUrl = adsBean.getAdLink();
            if (containKeywords(adUrl)) {
                HashMap<String, String> hkMap = getHK_Values(context, adsBean.getAction_down_x(), adsBean.getAction_down_y(), false, false, adsBean);
                adUrl = replaceHotKeys(adUrl, hkMap);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            Intent intent = new Intent();
            intent.putExtra("adview_url", TextUtils.isEmpty(adUrl) ? adsBean.getAdLink() : adUrl);
            intent.putExtra("altype", adsBean.getAlType());
            intent.putExtra("package", adsBean.getdPackageName());
            intent.putExtra("appname", adsBean.getdAppName());
            intent.putExtra("browser_fallback_url", adsBean.getFallback());
            intent.putExtra("deep_link", adsBean.getDeeplink());
            intent.putExtra("gdt_conversion_link", adsBean.getGdtConversionLink());
            intent.putExtra("downloadstart_report", adsBean.getSaUrl());
            intent.putExtra("downloaded_report", adsBean.getFaUrl());
            intent.putExtra("install_report", adsBean.getIaUrl());
            // The deep link is tried before the action switch. On success its success trackers
            // fire and nothing else runs. On failure the failure trackers fire and the normal
            // action still proceeds.
            if (!TextUtils.isEmpty(intent.getStringExtra("deep_link"))) {
                if (AdUtils.openDeepLink(context, intent.getStringExtra("deep_link"), intent.getStringExtra("adview_url"), adsBean.getDeepLinkControl())) {
                    AdUtils.logInfo("已经使用deeplink链接打开，后续操作已跳过");
                    //尝试成功上报
                    reportDeepLinkUrl(context, adsBean.getDlSuc(), adsBean);
                    return true;
                } else {
                    //尝试失败上报
                    reportDeepLinkUrl(context, adsBean.getDlFail(), adsBean);
                }
            }
            switch (adsBean.getAdAct()) {
                case VideoAdHelper.AD_ACTION_APP: // 应用下载
                    // Pending handler messages 2 and 3 are removed, and the listener is told to
                    // close, only when both listener and handler are non-null.
                    if (adEventListener != null && mMsgHandler != null) {
                        // 移除主线程中待处理的消息
                        AdUtils.logInfo("移除主线程的消息");
                        mMsgHandler.removeMessages(2);
                        mMsgHandler.removeMessages(3);
                        adEventListener.onAdSpreadPrepareClosed();
                    }
                    // The component is resolved inside the host app's own package, and the service
                    // reads the URL and report extras put above.
                    intent.setComponent(new ComponentName(context.getPackageName(),
                            "com.kyview.DownloadService"));
                    context.startService(intent);
                    break;
                case 128: //微信小程序
                    try {
                        // The launch runs only when the IWXAPI class can be loaded, so apps
                        // without that library skip it silently.
                        if (AdUtils.checkClass("com.tencent.mm.opensdk.openapi.IWXAPI")) {
                            if (adEventListener != null && mMsgHandler != null) {
                                // 移除主线程中待处理的消息
                                AdUtils.logInfo("移除主线程的消息");
                                mMsgHandler.removeMessages(2);
                                mMsgHandler.removeMessages(3);
                                adEventListener.onAdSpreadPrepareClosed();
                            }
                            String wxAppId = adsBean.getAptAppId();
                            // The same app id from the bean both creates and registers the API
                            // before the launch request is sent.
                            IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
                            api.registerApp(wxAppId);
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = adsBean.getAptOrgId(); // 填小程序原始id
                            req.path = adsBean.getAptPath(); //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = adsBean.getAptType();//0为正式版本，1为测试版本，2为预览版本
                            api.sendReq(req);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                default: // 默认打开网页跳转
                    intent.setComponent(new ComponentName(context.getPackageName(),
                            "com.kyview.AdViewLandingPage"));
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK. setFlags replaces any flags set earlier.
                    if (!(context instanceof Activity))
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return false;
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null or empty array returns at once. The macro map is rebuilt for each URL, so location,
     * UUID and any fallback click times may differ between URLs in one call.
     */
    public static void reportDeepLinkUrl(Context context, String[] urls, AdsBean2 adsBean) {
        try {
            AdUtils.logInfo("reportDeepLinkUrl");
            if (urls == null || urls.length == 0)
                return;
            for (String url : urls) {
                HashMap<String, String> hkMap = getHK_Values(context, adsBean.getAction_down_x(), adsBean.getAction_down_y(), false, false, adsBean);
                String finalUrl = replaceHotKeys(url, hkMap);
                reportOtherUrls(finalUrl);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public  static void  reportOtherUrls(final String urls){
        reportOtherUrls(urls,null);
    }

    /**
     * An empty URL sends nothing. The request runs on the scheduler, so this returns before it is
     * sent.
     */
    public static void reportOtherUrls(final String urls, final String reason) {
        AdUtils.logInfo("reportOtherUrls");
        try {
            if (TextUtils.isEmpty(urls))
                return;
            String plus = "";
            if (!TextUtils.isEmpty(reason))
                plus = "&reason=" + URLEncoder.encode(reason);
            // The shared scheduler is created lazily with four threads, and created again when it
            // is null or terminated.
            if (AdUtils.repScheduler == null || AdUtils.repScheduler.isTerminated())
                AdUtils.repScheduler = Executors.newScheduledThreadPool(4);
            AdUtils.repScheduler.execute(new BaseHttpTask("", urls + plus, "GET"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /* 判断当前url是否包含点击监测变量 */
    public static boolean containKeywords(String url) {
        AdUtils.logInfo("containKeywords");
        // Only these placeholders trigger replacement in clickEvent. A URL holding only keys such
        // as __DURATION__ or __WIN_PRICE__, which getHK_Values also fills, stays unreplaced on
        // that path. A null url throws here.
        return url.contains("{CLICKAREA}") ||
                url.contains("{RELATIVE_COORD}") ||
                url.contains("{ABSOLUTE_COORD}") ||
                url.contains("{CLICK_DOWN_TIME}") ||
                url.contains("{CLICK_UP_TIME}") ||
                url.contains("{LATITUDE}") ||
                url.contains("{LONGITUDE}") ||
                url.contains("{UUID}") ||

                url.contains("__DOWN_X__") ||
                url.contains("__DOWN_Y__") ||
                url.contains("__UP_X__") ||
                url.contains("__UP_Y__") ||
                url.contains("__WIDTH__") ||
                url.contains("__HEIGHT__") ||
                url.contains("__REQ_WIDTH__") ||
                url.contains("__REQ_HEIGHT__") ||
                url.contains("__RE_DOWN_X__") ||
                url.contains("__RE_DOWN_Y__") ||
                url.contains("__RE_UP_X__")||
                url.contains("__RE_UP_Y__") ||

                url.contains("{CLICK_TRIGGER}");
    }

    /* 替换点击监测变量 */
    public static String replaceHotKeys(String urlString, HashMap<String, String> mHashMap) {
        AdUtils.logInfo("replaceHotKeys");
        // An empty map returns the URL unchanged. getHK_Values can return a partly filled map if
        // it fails part way.
        if (mHashMap.size() == 0)
            return urlString;
        Set<String> keySet = mHashMap.keySet();
        Iterator<String> iterator = keySet.iterator();
        String key = null;
        String value = null;
        try {
            while (iterator.hasNext()) {
                key = iterator.next();
                value = mHashMap.get(key);
                if (value == null)
                    continue;
                // String.replace is literal and replaces every occurrence. HashMap order is
                // unspecified, so if one value contains another key, whether that key is then
                // replaced depends on order.
                urlString = urlString.replace(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlString;
    }

    /* 取得监测码的值 */
    public static HashMap<String, String> getHK_Values(Context myContext, int downX, int downY, boolean videoFinish, boolean videoError, AdsBean2 adsBean) {
        // Builds the snapshot Bundle from the bean. The explicit downX and downY drive the
        // click-area coordinates; the bundle's own down_x and down_y are not read.
        return getHK_Values(myContext, downX, downY, videoFinish, videoError, createVideoSnapBundle(adsBean, myContext));
    }

    /* 取得监测码的值 */
    public static HashMap<String, String> getHK_Values(Context myContext, int downX, int downY, boolean videoFinish, boolean videoError, Bundle video) {
        AdUtils.logInfo("getHK_Values");
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        try {
            String uuid = "";
            // Index 0 holds latitude and index 1 holds longitude. Without a context both stay
            // empty strings.
            String loc[] = new String[]{"", ""};
            if (myContext != null) {
                loc = AdUtils.getLocation(myContext);
            }
            boolean isLandspace = false;
            try {
                if (myContext instanceof Activity) {
                    // Only the two landscape requested orientations count. Any other value,
                    // including unspecified, gives __SCENE__ "2".
                    isLandspace = ((Activity) myContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || ((Activity) myContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ? true : false;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                // Without a context the UUID comes from AdUtils.context.
                uuid = AdUtils.getUUID(myContext == null ? AdUtils.context : myContext.getApplicationContext());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Bundle.getInt gives 0 for missing sizes. buildClickArea then returns an empty
            // object, and the __RE_ values below become empty strings through optString.
            JSONObject absolute = buildClickArea(downX, downY, video.getInt("desireWidth"), video.getInt("desireHeight"), false);
            //for gdt
            JSONObject gdtClickArea = new JSONObject(video.getString("gdtClickJson", "{}"));
            JSONObject relative = buildClickArea(downX, downY, video.getInt("desireWidth"), video.getInt("desireHeight"), true);
            mHashMap.put("{UUID}", uuid);
            mHashMap.put("{CLICKAREA}", "0");
            mHashMap.put("{RELATIVE_COORD}", relative.toString());
            mHashMap.put("{ABSOLUTE_COORD}", absolute.toString());

            long DOWN_time = video.getLong("down_time");
            long UP_time = video.getLong("up_time");
            // -999 marks an unrecorded time, while a missing key reads as 0 and is kept. For
            // example, UP_time becomes now and DOWN_time becomes now minus 0 to 199 ms, because
            // the random offset is truncated to an int.
            if (DOWN_time == -999 || UP_time == -999) {
                UP_time = System.currentTimeMillis();
                DOWN_time = UP_time - (int) (Math.random() * 200);
            }
            mHashMap.put("{CLICK_DOWN_TIME}", "" + DOWN_time);
            mHashMap.put("{CLICK_UP_TIME}", "" + UP_time);
            // getString gives null when trigger is absent, and replaceHotKeys skips null values,
            // so the placeholder stays.
            mHashMap.put("{CLICK_TRIGGER}", video.getString("trigger"));

            mHashMap.put("__RE_DOWN_X__", "" + relative.optString("down_x"));         //相对去点击
            mHashMap.put("__RE_DOWN_Y__", "" + relative.optString("down_y"));
            mHashMap.put("__RE_UP_X__", "" + relative.optString("up_x"));
            mHashMap.put("__RE_UP_Y__", "" + relative.optString("up_y"));
            mHashMap.put("{LONGITUDE}", loc[1]);
            mHashMap.put("{LATITUDE}", loc[0]);
            if (myContext != null) {
                // Overwrites the UUID taken from the application context with one read from the
                // given context.
                mHashMap.put("{UUID}", AdUtils.getUUID(myContext));
            }

            // Each gdt field missing from the parsed JSON is sent as "-999".
            mHashMap.put("__DOWN_X__", gdtClickArea.has("down_x") ? gdtClickArea.getString("down_x") : "-999");
            mHashMap.put("__DOWN_Y__", gdtClickArea.has("down_y") ? gdtClickArea.getString("down_y") : "-999");
            mHashMap.put("__UP_X__", gdtClickArea.has("up_x") ? gdtClickArea.getString("up_x") : "-999");
            mHashMap.put("__UP_Y__", gdtClickArea.has("up_y") ? gdtClickArea.getString("up_y") : "-999");
            mHashMap.put("__REQ_WIDTH__", gdtClickArea.has("req_width") ? gdtClickArea.getString("req_width") : "-999");
            mHashMap.put("__REQ_HEIGHT__", gdtClickArea.has("req_height") ? gdtClickArea.getString("req_height") : "-999");
            mHashMap.put("__WIDTH__", gdtClickArea.has("width") ? gdtClickArea.getString("width") : "-999");
            mHashMap.put("__HEIGHT__", gdtClickArea.has("height") ? gdtClickArea.getString("height") : "-999");

            // On the click path createVideoSnapBundle sets lastPauseVideoTime to 0, so
            // __FIRST_FRAME__ and __TYPE__ are both "1". Duration is 0 when the bean has no video.
            mHashMap.put("__DURATION__", "" + video.getInt("duration"));
            mHashMap.put("__BEGINTIME__", "" + video.getInt("lastPauseVideoTime"));
            mHashMap.put("__ENDTIME__", "" + video.getInt("currentVideoPlayTime"));
            mHashMap.put("__FIRST_FRAME__", video.getInt("lastPauseVideoTime") == 0 ? "1" : "0");
            mHashMap.put("__LAST_FRAME__", videoFinish ? "1" : "0");
            mHashMap.put("__SCENE__", isLandspace ? "4" : "2");
            mHashMap.put("__TYPE__", video.getInt("lastPauseVideoTime") == 0 ? "1" : "2");
            mHashMap.put("__BEHAVIOR__", "1");
            mHashMap.put("__STATUS__", videoError ? "2" : "1");
            // When the loss reason or win platform is missing, each default equals its own key, so
            // replacing it leaves that placeholder text unchanged.
            mHashMap.put("__SECOND_PRICE__", "" + video.getLong("secondPrice", 0));
            mHashMap.put("__WIN_PRICE__", "" + video.getLong("lossPrice", 0));
            mHashMap.put("__LOSS_REASON__", video.getString("lossReason", "__LOSS_REASON__"));
            mHashMap.put("__WIN_PLATFORM__", video.getString("winPlatform", "__WIN_PLATFORM__"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mHashMap;
    }


    private static Bundle createVideoSnapBundle(AdsBean2 adsBean, Context mContext) {
        AdUtils.logInfo("getVideoSnap");
        Bundle infoBundle = new Bundle();
        try {
            // A real size of -1 falls back to the requested size. For example, a real width of -1
            // with an ad width of 640 gives desireWidth 640.
            infoBundle.putInt("desireWidth", adsBean.getRealAdWidth() == -1 ? adsBean.getAdWidth() : adsBean.getRealAdWidth());
            infoBundle.putInt("desireHeight", adsBean.getRealAdHeight() == -1 ? adsBean.getAdHeight() : adsBean.getRealAdHeight());
            if (adsBean.getVideoBean() != null)
                infoBundle.putInt("duration", adsBean.getVideoBean().getDuration());
            // On the click path, playback positions are fixed at 0.
            infoBundle.putInt("lastPauseVideoTime", 0);
            infoBundle.putInt("currentVideoPlayTime", 0);
            infoBundle.putInt("down_x", adsBean.getAction_down_x());
            infoBundle.putInt("down_y", adsBean.getAction_down_y());
            infoBundle.putInt("up_x", adsBean.getAction_up_x());
            infoBundle.putInt("up_y", adsBean.getAction_up_y());
            infoBundle.putInt("req_width", adsBean.getAdWidth());
            infoBundle.putInt("req_height", adsBean.getAdHeight());
            infoBundle.putInt("ad_width", adsBean.getRealAdWidth());
            infoBundle.putInt("ad_height", adsBean.getRealAdHeight());
            infoBundle.putString("gdtClickJson", buildGdtClickJson(adsBean, mContext));
            infoBundle.putLong("down_time", adsBean.getActionDownTime());
            infoBundle.putLong("up_time", adsBean.getActionUpTime());
            // trigger is "1" when getCdt() is positive and either no up time is recorded
            // (negative) or more than 1000 ms have passed. For example, an up time 1500 ms ago
            // gives "1" and one 500 ms ago gives "0".
            infoBundle.putString("trigger", adsBean.getCdt() > 0 && (adsBean.getActionUpTime() < 0 || System.currentTimeMillis() - adsBean.getActionUpTime() > 1000) ? "1" : "0");
            infoBundle.putLong("secondPrice", adsBean.getWinPrice());
            infoBundle.putLong("lossPrice", adsBean.getLossPrice());
            infoBundle.putString("lossReason", adsBean.getLossReason());
            infoBundle.putString("winPlatform", adsBean.getWinPlatform());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return infoBundle;
    }


    private static JSONObject buildClickArea(int downX, int downY, int width, int height, boolean relative) {
        AdUtils.logInfo("getClickArea");
        JSONObject clickArea = new JSONObject();
        // A zero width or height returns an empty object, which avoids dividing by zero below.
        if (width == 0 || height == 0) {
            return clickArea;
        }
        try {
            // up_x and up_y are copied from the down point. A point beyond the size becomes -999.
            // Relative mode scales to thousandths with integer division: x 150 in width 600 gives
            // 250.
            clickArea.put("down_x", "" + (downX > width ? -999 : (relative ? (downX * 1000 / width) : downX)));
            clickArea.put("down_y", "" + (downY > height ? -999 : (relative ? (downY * 1000 / height) : downY)));
            clickArea.put("up_x", "" + (downX > width ? -999 : (relative ? (downX * 1000 / width) : downX)));
            clickArea.put("up_y", "" + (downY > height ? -999 : (relative ? (downY * 1000 / height) : downY)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return clickArea;
    }

    private static String buildGdtClickJson(AdsBean2 adsBean, Context context) {
        AdUtils.logInfo("getClickArea4GDT");
        JSONObject clickArea = new JSONObject();
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        // 像素转换为dp的系数
        float delta = (float) (1.0 / (density = dm.density));
        try {
            clickArea.put("down_x", "" + (adsBean.getAction_down_x() * delta <= 0 ? -999 : (int) (adsBean.getAction_down_x() * delta)));
            clickArea.put("down_y", "" + (adsBean.getAction_down_y() * delta <= 0 ? -999 : (int) (adsBean.getAction_down_y() * delta)));
            clickArea.put("up_x", "" + (adsBean.getAction_up_x() * delta <= 0 ? -999 : (int) (adsBean.getAction_up_x() * delta)));
            clickArea.put("up_y", "" + (adsBean.getAction_up_y() * delta <= 0 ? -999 : (int) (adsBean.getAction_up_y() * delta)));
            // width and req_width get the same value, as do height and req_height, both from the
            // real size, or the requested size when the real size is -1.
            clickArea.put("width", "" + (int) ((adsBean.getRealAdWidth() == -1 ? adsBean.getAdWidth() : adsBean.getRealAdWidth()) * delta));
            clickArea.put("height", "" + (int) ((adsBean.getRealAdHeight() == -1 ? adsBean.getAdHeight() : adsBean.getRealAdHeight()) * delta));
            clickArea.put("req_width", "" + (int) ((adsBean.getRealAdWidth() == -1 ? adsBean.getAdWidth() : adsBean.getRealAdWidth()) * delta));
            clickArea.put("req_height", "" + (int) ((adsBean.getRealAdHeight() == -1 ? adsBean.getAdHeight() : adsBean.getRealAdHeight()) * delta));
        } catch (Throwable e) {
            e.printStackTrace();
            // An empty string signals failure to callers, which then fail to parse it in
            // getHK_Values.
            return "";
        }
        return clickArea.toString();
    }


}
