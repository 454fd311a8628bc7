/*
 * Wraps the KsAdSDK ad library for this mediation layer. Each load method stores its arguments in
 * shared fields, queues a main-thread timeout, and asks the library's load manager for one ad. It
 * then reports request, error, success, show and click events through HttpUtils, and notifies both
 * a NewLoadItemListener and a format-specific listener. Because isCallBack, priceCpm, deduct,
 * listener and the handler are shared, one instance handles one load at a time, and the first of
 * the load callback, error callback or timeout decides the outcome. After a load, a show method
 * displays the stored ad object. biddingSuccess or biddingFail then reports the auction result for
 * whichever format adType last recorded.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cj.mobile.CJMobileAd;
import cj.mobile.constants.RenderAdInfo;
import cj.mobile.listener.CJBannerListener;
import cj.mobile.listener.CJFullListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJMediaListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.listener.CJRenderListener;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.listener.CJVideoContentListener;
import cj.mobile.listener.CJVideoFlowListener;
import cj.mobile.utils.AdType;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;
import cj.mobile.utils.Utils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.api.model.SplashAdExtraData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One instance carries the state of a single load at a time; a second load on the same instance
 * replaces the stored ids, listener, adType and pending timeout of the first.
 */
public class KSSDK {

    /**
     * Platform tag passed first to every HttpUtils report and every listener.onError call made
     * here, so all events from this adapter are grouped under the same name.
     */
    public final String plat = "ks";

    /**
     * Loaded ad objects, one field per format. Each load method fills only its own field, and
     * biddingSuccess and biddingFail choose among them by adType; banner and native-express loads
     * both write nativeExpressAd and nativeExpressView.
     */
    public KsRewardVideoAd mRewardVideoAd;
    public KsFullScreenVideoAd mFullScreenVideoAd;
    public KsSplashScreenAd mSplashAd;
    public KsFeedAd nativeExpressAd;
    public KsInterstitialAd interstitialAd;
    public View nativeExpressView;

    /**
     * cjPosId is the mediation slot id used in show, click and reward reports; posId is the
     * library slot id and must be a decimal number, because every load parses it with
     * Long.valueOf, which throws NumberFormatException otherwise; requestId ties all reports of
     * one load together.
     */
    public String cjPosId, posId, requestId;
    /**
     * Before a load this is the floor price in bidding mode or the fixed price otherwise. A
     * successful load overwrites it with the deducted value, so in fixed-price mode a second load
     * without setPriceCpm deducts twice: 500 with deduct 1000 becomes 450, then 405.
     */
    public int priceCpm;
    /**
     * Set by each load from its context or activity argument; the null check in every load method
     * reads this field rather than the argument.
     */
    public Context context;
    /**
     * Chooses when loadReward sends the signed reward request: true sends it one second after
     * video playback starts, false sends it from onRewardVerify.
     */
    public boolean isServiceShow;
    /**
     * Share removed from priceCpm, in ten-thousandths: deduct 1000 keeps 90 percent of the price,
     * 0 keeps it unchanged, 10000 reduces it to 0.
     */
    public int deduct;
    /**
     * Set through setInfo; userId goes into click and show reports and the reward request, and a
     * null or empty userId skips the reward request entirely.
     */
    public String userId;
    /**
     * Extra data forwarded unchanged with the reward request.
     */
    public String extend;
    /**
     * Load listener of the most recent load. The timeout handler reads it from this field because
     * the handler is built once in the constructor and cannot capture per-load arguments.
     */
    public NewLoadItemListener listener;

    /**
     * adTypeStr is used only as a log tag; adType, one of the AdType constants, selects which ad
     * object biddingSuccess and biddingFail report on.
     */
    public String adTypeStr;
    public int adType;

    /**
     * Cleared at the start of each load and set by whichever of the timeout, onError or the
     * ad-load callback runs first; the others then see true and return, so only the first one
     * reports the load outcome.
     */
    public boolean isCallBack;
    /**
     * Container passed to showBanner; a dislike on the banner empties it.
     */
    public ViewGroup viewGroup;

    /**
     * Key set by settAppKeyTemp; when it is non-empty, init uses it in preference to the key it is
     * given.
     */
    public String appKeyTemp;

    public KsNativeAd nativeAd;
    /**
     * Filled by setBean after each render-native load and reused across loads on this instance.
     * Fields that a later ad does not overwrite, such as app details for a non-app ad, keep their
     * earlier values.
     */
    public RenderAdInfo renderAdInfo = new RenderAdInfo();

    public RenderAdInfo getRenderAdInfo() {
        return renderAdInfo;
    }

    /**
     * Sound switch read when building play configs for interstitial, reward and render-native
     * video; it defaults to on, and showFullAd builds its config without it.
     */
    public boolean isVideoSound = true;


    public KsNativeAd getRenderNativeData() {
        return nativeAd;
    }

    /**
     * True only when the activity's requested orientation equals SCREEN_ORIENTATION_LANDSCAPE;
     * sensor or reverse landscape orientations give false.
     */
    public boolean isLandscape;
    /**
     * Splash view created during load with the application context; showSplash only attaches it to
     * a container.
     */
    public View splashView;


    public KsDrawAd drawAd;
    /**
     * Draw view obtained after a video-flow load and returned by getVideoFlowView.
     */
    public View videoFlowView;


    /**
     * Enables the eCPM floor check in every load path and makes biddingSuccess and biddingFail
     * report to the library; when false, both bidding methods do nothing.
     */
    public boolean isBidding;


    /**
     * Builds the shared timeout handler on the main looper, so the timeout branch always runs on
     * the UI thread whichever thread called the load method.
     */
    public KSSDK() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The slot id travels in msg.obj because the handler outlives any single load;
                // this value, not the posId field, is logged and reported on timeout.
                String posId = (String) msg.obj;
                // If a load or error callback already arrived, the timeout does nothing; pending
                // timeouts are not removed on success, only ignored here.
                if (isCallBack) {
                    return;
                }
                // Marks the load as failed so that a later biddingFail reports the failure code
                // for a load that never produced an ad.
                biddingErrorCode = loadErrorCodeNo;
                isCallBack = true;
                LogUtils.logV(adTypeStr, plat + "-" + posId + "----timeOut");
                HttpUtils.httpTaskError(plat, posId, requestId, "timeOut");
                if (listener != null) {
                    listener.onError(plat, posId);
                }
            }
        };
    }

    /**
     * 如果在超时时间以后返回KS,则KS的加载的广告不会展示
     */
    public Handler handler;
    /**
     * Code handed to reportAdExposureFailed in biddingFail: loadErrorCodeNo (0) after an error or
     * timeout, loadErrorCodeSuccess (2) once an ad object arrived, even if the bidding floor check
     * then rejected it.
     */
    public int biddingErrorCode = loadErrorCodeNo;

    private static final int loadErrorCodeNo = 0;
    private static final int loadErrorCodeSuccess = 2;

    /**********************************************************************************************
     * init
     **********************************************************************************************
     */

    public void init(final Context context, final String kskey) {
        // Initialisation runs on Common.cachedThreadPool, so init returns at once and the calling
        // load method goes on to request an ad without waiting for this block to finish.
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {

                // Runs on every call, even when the library is already initialised or context is
                // null, so a changed Common.offPersonal takes effect on the next load.
                offPersonal(Common.offPersonal);

                if (context == null) {
                    LogUtils.logV("init-" + plat, "context==null");
                    return;
                }
                String appId = "";
                // If reading the current app id throws, appId stays empty, which never equals a
                // non-empty key, so initialisation goes ahead below.
                try {
                    appId = KsAdSDK.getAppId();
                } catch (Exception e) {

                }

                // A non-empty appKeyTemp wins over kskey. In either branch the library is
                // initialised and started only when its current app id differs from the chosen
                // key, so repeated loads with the same key skip both calls; with both keys null or
                // empty nothing is initialised.
                if (appKeyTemp != null && !appKeyTemp.equals("")) {
                    if (appId == null || !appId.equals(appKeyTemp)) {
                        long start = System.currentTimeMillis();
                        // The application context is given to the library, not the activity or
                        // context the caller passed in.
                        KsAdSDK.init(context.getApplicationContext(), new SdkConfig.Builder()
                                .appId(appKeyTemp)
                                .showNotification(true) // 是否显示下载通知
                                .customController(new KsCustomController() {
                                    @Override
                                    public boolean canReadLocation() {

                                        // While Common.privacyCompliance is true, location, MAC
                                        // address, network state, phone state and storage access
                                        // are all refused. The flag is read each time the library
                                        // asks, not captured at init, so changing it later takes
                                        // effect.
                                        return !Common.privacyCompliance;
                                    }

                                    @Override
                                    public boolean canUseMacAddress() {

                                        return !Common.privacyCompliance;
                                    }

                                    @Override
                                    public boolean canUseNetworkState() {

                                        return !Common.privacyCompliance;
                                    }

                                    @Override
                                    public boolean canUsePhoneState() {

                                        return !Common.privacyCompliance;
                                    }

                                    @Override
                                    public boolean canUseStoragePermission() {

                                        return !Common.privacyCompliance;
                                    }

                                    @Override
                                    public boolean canReadInstalledPackages() {

                                        // Installed-app access follows its own flag,
                                        // Common.isCanUseAppList, independent of
                                        // privacyCompliance.
                                        return Common.isCanUseAppList;
                                    }

                                    @Override
                                    public List<String> getInstalledPackages() {

                                        // Returns null while privacyCompliance is false. When it
                                        // is true, the method returns the package names from
                                        // CJMobileAd.getAppList(), or an empty list if that
                                        // returns null.
                                        List<String> appList = null;
                                        if (Common.privacyCompliance) {
                                            appList = new ArrayList<>();
                                            if (CJMobileAd.getAppList() != null) {
                                                for (int i = 0; i < CJMobileAd.getAppList().size(); i++) {
                                                    appList.add(CJMobileAd.getAppList().get(i).packageName);
                                                }
                                            }
                                        }
                                        return appList;
                                    }

                                    @Override
                                    public String getMacAddress() {

                                        return "";
                                    }
                                })
                                .build());

                        KsAdSDK.start();

                        // Set to 1 right after start in both branches, including this appKeyTemp
                        // branch, which does not write Common.KsAppKey.
                        Common.isInitSuccessKS = 1;

                        long end = System.currentTimeMillis();

                        LogUtils.logV("init-" + plat, "version-" + KsAdSDK.getSDKVersion()
                                + ":" + (end - start));
                    }
                } else if (kskey != null && !kskey.equals("")) {
                    if (appId == null || !appId.equals(kskey)) {
                        long start = System.currentTimeMillis();
                        KsAdSDK.init(context.getApplicationContext(), new SdkConfig.Builder()
                                .appId(kskey)
                                .showNotification(true) // 是否显示下载通知
                                .customController(new KsCustomController() {
                                    @Override
                                    public boolean canReadLocation() {

                                        // Same permission answers as the appKeyTemp branch: every
                                        // capability except installed-app reading is refused while
                                        // Common.privacyCompliance is true.
                                        return !Common.privacyCompliance;
                                    }

                                    @Override
                                    public boolean canUseMacAddress() {

                                        return !Common.privacyCompliance;
                                    }

                                    @Override
                                    public boolean canUseNetworkState() {

                                        return !Common.privacyCompliance;
                                    }

                                    @Override
                                    public boolean canUsePhoneState() {

                                        return !Common.privacyCompliance;
                                    }

                                    @Override
                                    public boolean canUseStoragePermission() {

                                        return !Common.privacyCompliance;
                                    }

                                    @Override
                                    public boolean canReadInstalledPackages() {

                                        return Common.isCanUseAppList;
                                    }

                                    @Override
                                    public List<String> getInstalledPackages() {

                                        // Same rule as above: a package list only while
                                        // privacyCompliance is true, null otherwise.
                                        List<String> appList = null;
                                        if (Common.privacyCompliance) {
                                            appList = new ArrayList<>();
                                            if (CJMobileAd.getAppList() != null) {
                                                for (int i = 0; i < CJMobileAd.getAppList().size(); i++) {
                                                    appList.add(CJMobileAd.getAppList().get(i).packageName);
                                                }
                                            }
                                        }
                                        return appList;
                                    }

                                    @Override
                                    public String getMacAddress() {

                                        return "";
                                    }
                                })
                                .build());

                        KsAdSDK.start();

                        Common.KsAppKey = kskey;
                        Common.isInitSuccessKS = 1;

                        long end = System.currentTimeMillis();

                        LogUtils.logV("init-" + plat, "version-" + KsAdSDK.getSDKVersion()
                                + ":" + (end - start));
                    }
                }

            }
        });

    }

    /**********************************************************************************************
     * load
     **********************************************************************************************
     */


    public void loadSplash(final Context context, final String cjPosId, final String requestId, final String posId, final CJSplashListener listener, final NewLoadItemListener newListener) {
        // Every load calls init with Common.KsAppKey; the call returns immediately, and the
        // library is re-initialised only if its app id no longer matches the chosen key.
        init(context, Common.KsAppKey);
        // Load state is stored before the context check so that the timeout handler and the
        // callbacks below read the values of this load.
        this.listener = newListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Splash;
        this.posId = posId;
        adTypeStr = "splash";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        }
        // The request is reported before context is validated, so a null-context load produces a
        // request report followed by a context=null error report.
        HttpUtils.httpTaskRequest(plat, posId, requestId);

        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, posId);
            }
            return;
        }

        // Order matters: isCallBack is cleared first, then any timeout left from an earlier load
        // on this instance is dropped, then a fresh one is queued for Common.singleTimeOut
        // milliseconds before the library request starts.
        isCallBack = false;
        final Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(posId));
        // Unless Common.isOpenShake is set, both shake and rotate interactions are switched off
        // for the splash through SplashAdExtraData.
        if (!Common.isOpenShake) {
            SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
            splashAdExtraData.setDisableShakeStatus(true);
            splashAdExtraData.setDisableRotateStatus(true);
            builder.setSplashExtraData(splashAdExtraData);
        }
        KsScene scene = builder.build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A timeout that already fired makes this late error a no-op, so the load listener
                // is not told twice.
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                biddingErrorCode = loadErrorCodeNo;
                HttpUtils.httpTaskError(plat, posId, requestId, code);
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + code + "---" + msg);
                if (newListener != null) {
                    newListener.onError(plat, posId);
                }
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                // A response arriving after the timeout is dropped; mSplashAd stays unset, so this
                // ad is never shown or reported.
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                biddingErrorCode = loadErrorCodeSuccess;

                // Floor check in bidding mode: with priceCpm 300, an eCPM of 250 is rejected and
                // reported as an error, while 400 is accepted and replaces priceCpm before the
                // deduction below.
                if (isBidding) {
                    if (ad.getECPM() < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<" + "后台设定");
                        if (newListener != null) {
                            newListener.onError(plat, posId);
                        }
                        return;
                    }
                    priceCpm = ad.getECPM();
                }
                mSplashAd = ad;
                // Deducts in ten-thousandths and truncates: priceCpm 333 with deduct 1500 gives
                // 333 × 0.85 = 283.05, stored as 283. The success report, later show and click
                // reports and biddingSuccess all use this deducted value.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");

                // The splash view is created at load time with the application context and kept in
                // splashView; its callbacks report show and click with the deducted priceCpm.
                splashView = ad.getView(context.getApplicationContext(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);

                        if (listener != null) {
                            listener.onClick();
                        }
                    }

                    @Override
                    public void onAdShowStart() {
                        HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                        if (listener != null) {
                            listener.onShow();
                        }
                    }

                    @Override
                    public void onAdShowEnd() {
                        // Normal end of the splash and a skip both end in onClose on the splash
                        // listener.
                        listener.onClose();
                    }

                    @Override
                    public void onSkippedAd() {
                        if (listener != null) {
                            listener.onClose();
                        }
                    }

                    @Override
                    public void onAdShowError(int code, String msg) {
                        // Show errors go to the splash listener, with the code appended to the
                        // platform tag, and not to the load listener, because the load already
                        // succeeded.
                        LogUtils.logV("splash", plat + "-" + posId + "-" + code + "---" + msg);
                        if (listener != null) {
                            listener.onError(plat + code, msg);
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }
                });
                // The load listener hears onLoad only after splashView exists, so showSplash can
                // be called from inside onLoad.
                newListener.onLoad(plat, posId, priceCpm);
            }

            @Override
            public void onRequestResult(int i) {

            }
        });

    }


    public void loadFull(Activity activity, final String requestId, final String posId, final String cjPosId, final CJFullListener listener, final NewLoadItemListener newListener) {
        init(activity, Common.KsAppKey);
        isLandscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        this.listener = newListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = activity;
        adType = AdType.FullScreen;
        this.posId = posId;
        adTypeStr = "fullScreen";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        }
        HttpUtils.httpTaskRequest(plat, posId, requestId);

        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, posId);
            }
            return;
        }

        // Same order as splash: clear the flag, drop any earlier timeout, queue a new one, then
        // request the ad.
        isCallBack = false;
        final Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        KsScene scene = new KsScene.Builder(Long.valueOf(posId)).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Ignored once a timeout or the load callback has already settled this load.
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                biddingErrorCode = loadErrorCodeNo;
                HttpUtils.httpTaskError(plat, posId, requestId, code);
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + code + "---" + msg);
                newListener.onError(plat, posId);
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // A null or empty list ends the load through newListener.onError, with a log line
                // and no HttpUtils error report.
                if (list == null || list.size() == 0) {
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "---list.size()=0");
                    newListener.onError(plat, posId);
                    return;
                }
                // Only the first ad of the list is used; the scene does not set adNum for
                // full-screen video.
                mFullScreenVideoAd = list.get(0);
                biddingErrorCode = loadErrorCodeSuccess;
                // Show is reported when video playback starts, so onShow and onVideoStart reach
                // the full-screen listener together.
                mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        // Click reports read priceCpm when the click happens, which is after the
                        // deduction below has already run.
                        HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                        listener.onClick();
                    }

                    @Override
                    public void onPageDismiss() {
                        listener.onClose();
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        LogUtils.logV(adTypeStr, plat + code + "---" + extra);
                        // A playback error after the load is forwarded to the load listener, not
                        // the full-screen listener.
                        newListener.onError(plat, posId);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        listener.onVideoEnd();
                    }

                    @Override
                    public void onVideoPlayStart() {
                        HttpUtils.httpTaskShow(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                        listener.onShow();
                        listener.onVideoStart();
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // Floor check runs after the interaction listener is attached, so a rejected ad
                // already carries it but is never handed to onLoad.
                if (isBidding) {
                    if (mFullScreenVideoAd.getECPM() < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<" + "后台设定");
                        newListener.onError(plat, posId);
                        return;
                    }
                    priceCpm = mFullScreenVideoAd.getECPM();
                }
                // Same truncating deduction as splash: 500 with deduct 2000 becomes 400.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                newListener.onLoad(plat, posId, priceCpm);
            }
        });
    }


    public void loadReward(final Context context, final String requestId, final String posId, final String cjPosId, final CJRewardListener listener, final NewLoadItemListener newListener) {
        init(context, Common.KsAppKey);
        this.listener = newListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Reward;
        adTypeStr = "reward";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        }
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, posId);
            }
            return;
        }
        // Here the scene is built before the timeout is queued; the library request still starts
        // only after both.
        isCallBack = false;
        KsScene scene = new KsScene.Builder(Long.valueOf(posId))
                .build();
        final Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Late errors after a timeout or an earlier callback are ignored.
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                biddingErrorCode = loadErrorCodeNo;
                HttpUtils.httpTaskError(plat, posId, requestId, code);
                LogUtils.logV("reward", plat + "-" + posId + "-" + code + "---" + msg);
                if (newListener != null) {
                    newListener.onError(plat, posId);
                }
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // A null or empty list is treated as a failed load and notifies the load listener
                // if present.
                if (list == null || list.size() <= 0) {
                    LogUtils.logV("reward", plat + "-" + posId + "---list.size()=0");
                    if (newListener != null) {
                        newListener.onError(plat, posId);
                    }
                    return;
                }
                mRewardVideoAd = list.get(0);

                // Recorded before the floor check, so a bid rejected below still counts as a
                // received ad for biddingFail.
                biddingErrorCode = loadErrorCodeSuccess;

                // Bidding mode accepts the ad only when its eCPM reaches the floor, then uses that
                // eCPM as the price before deduction.
                if (isBidding) {
                    if (mRewardVideoAd.getECPM() < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV("reward", plat + "-" + posId + "-bidding-eCpm<" + "后台设定");
                        if (newListener != null) {
                            newListener.onError(plat, posId);
                        }
                        return;
                    }
                    priceCpm = mRewardVideoAd.getECPM();
                }
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                // The interaction listener is attached after the price is final, so every click
                // and show report carries the deducted priceCpm.
                mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onExtraRewardVerify(int i) {

                    }

                    @Override
                    public void onAdClicked() {
                        HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);

                        if (listener != null) {
                            listener.onClick();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        if (listener != null) {
                            listener.onClose();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        // Playback errors are only logged; neither listener is told.
                        LogUtils.logV("reward", plat + code + "---" + extra);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        if (listener != null) {
                            listener.onVideoEnd();
                        }
                    }

                    @Override
                    public void onVideoSkipToEnd(long l) {

                    }

                    @Override
                    public void onVideoPlayStart() {
                        // The show report is sent before the listener callbacks, and both happen
                        // when playback starts rather than when the page opens.
                        HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                        if (listener != null) {
                            listener.onShow();
                            listener.onVideoStart();
                        }

                        // 是否为服务器验证
                        if (isServiceShow) {
                            // With server-side verification, the signed reward request is sent
                            // from a pool thread one second after playback starts, whether or not
                            // the library later verifies the reward.
                            if (userId != null && !userId.equals("")) {
                                Common.cachedThreadPool.execute(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // The one-second pause delays the request after the
                                            // show; an interrupt only ends the wait early.
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                        }

                                        // Timestamp in whole seconds. The signature is the MD5 of
                                        // cjPosId, requestId, this time, userId and
                                        // Common.getSecret() joined in that order, and the same
                                        // time value is sent with the request.
                                        long time = System.currentTimeMillis() / 1000;

                                        String sign = Utils.getMD5(cjPosId + requestId + time + userId + Common.getSecret());
                                        HttpUtils httpUtils = new HttpUtils();
                                        httpUtils.httpRewardService(context, time, cjPosId, userId, extend, requestId, sign);
                                    }
                                });

                            }
                        }

                    }

                    @Override
                    public void onRewardVerify() {

                        // 是否为客户端验证
                        if (!isServiceShow) {
                            // With client-side verification, the same signed request is built and
                            // sent directly from this callback when the library reports the reward
                            // as verified.
                            if (userId != null && !userId.equals("")) {
                                long time = System.currentTimeMillis() / 1000;

                                String sign = Utils.getMD5(cjPosId + requestId + time + userId + Common.getSecret());
                                HttpUtils httpUtils = new HttpUtils();
                                httpUtils.httpRewardService(context, time, cjPosId, userId, extend, requestId, sign);
                            }
                        }

                        // The reward listener is told on every verification regardless of
                        // isServiceShow, receiving the MD5 of requestId followed by the secret.
                        if (listener != null) {
                            listener.onReward(Utils.getMD5(requestId + Common.getSecret()));
                        }
                    }

                    @Override
                    public void onRewardVerify(Map<String, Object> map) {

                    }

                    @Override
                    public void onRewardStepVerify(int i, int i1) {

                    }
                });
                // onLoad comes last, after the price, success report and interaction listener are
                // all in place.
                if (newListener != null) {
                    newListener.onLoad(plat, posId, priceCpm);
                }
            }
        });
    }


    public void loadInterstitial(final Context context, final String cjPosId, final String requestId, final String posId, final CJInterstitialListener listener, final NewLoadItemListener newListener) {
        init(context, Common.KsAppKey);
        this.listener = newListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Interstitial;
        this.posId = posId;
        adTypeStr = "interstitial";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        }
        HttpUtils.httpTaskRequest(plat, posId, requestId);

        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, posId);
            }
            return;
        }

        // Timeout setup in the same order as the other formats, before the scene is built and
        // requested.
        isCallBack = false;
        final Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        KsScene scene = new KsScene.Builder(Long.valueOf(posId)) // 此处传入快手联盟平台上申请的代码位id
                .adNum(1) // 设置广告的数量
                .build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Ignored if the load was already settled.
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                biddingErrorCode = loadErrorCodeNo;
                HttpUtils.httpTaskError(plat, posId, requestId, code);
                LogUtils.logV("Interstitial", plat + "-" + posId + "-" + code + "---" + msg);
                newListener.onError(plat, posId);
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // An empty or null list fails the load with a log line only.
                if (list == null || list.size() == 0) {
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "---list.size()=0");
                    newListener.onError(plat, posId);
                    return;
                }
                interstitialAd = list.get(0);
                biddingErrorCode = loadErrorCodeSuccess;

                // Floor check before the interaction listener is attached, so a rejected ad never
                // gets one.
                if (isBidding) {
                    if (interstitialAd.getECPM() < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<" + "后台设定");
                        newListener.onError(plat, posId);
                        return;
                    }
                    priceCpm = interstitialAd.getECPM();
                }
                // The callbacks read priceCpm when events fire, after the deduction below has run.
                // onAdShow reports the show, and onAdClosed closes.
                interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                        listener.onClick();
                    }

                    @Override
                    public void onPageDismiss() {

                    }

                    @Override
                    public void onVideoPlayError(int i, int i1) {

                    }

                    @Override
                    public void onVideoPlayEnd() {

                    }

                    @Override
                    public void onVideoPlayStart() {

                    }

                    @Override
                    public void onAdClosed() {
                        listener.onClose();
                    }

                    @Override
                    public void onAdShow() {
                        HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                        listener.onShow();
                    }

                    @Override
                    public void onSkippedAd() {

                    }
                });
                // Truncating deduction, as in the other formats.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                newListener.onLoad(plat, posId, priceCpm);
            }
        });

    }


    public void loadRenderNative(final Context context, final String requestId, final String posId, final String cjPosId, final CJRenderListener listener, final NewLoadItemListener newListener) {
        init(context, Common.KsAppKey);

        this.listener = newListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.RenderNative;
        adTypeStr = "renderNative";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        }
        HttpUtils.httpTaskRequest(plat, posId, requestId);

        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, posId);
            }
            return;
        }

        // Flag cleared before the scene is built and the timeout queued.
        isCallBack = false;
        KsScene scene = new KsScene.Builder(Long.valueOf(posId)).build();

        final Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Errors after a timeout or a load callback are ignored.
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                biddingErrorCode = loadErrorCodeNo;
                HttpUtils.httpTaskError(plat, posId, requestId, code);
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + code + "---" + msg);
                newListener.onError(plat, posId);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // Unlike the full-screen and interstitial paths, an empty list here is also
                // reported to HttpUtils, as size=0.
                if (list == null || list.size() == 0) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "size=0");
                    LogUtils.logV(adTypeStr, plat + "---size=0");
                    newListener.onError(plat, posId);
                    return;
                }
                nativeAd = list.get(0);
                biddingErrorCode = loadErrorCodeSuccess;
                // 只支持素材类型 1、2、3、5
                if (!(nativeAd.getMaterialType() == 2 || nativeAd.getMaterialType() == 3 || nativeAd.getMaterialType() == 1 || nativeAd.getMaterialType() == 5)) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "unknown-type");
                    LogUtils.logV(adTypeStr, plat + "---unknown-type");
                    newListener.onError(plat, posId);
                    return;
                }
                if (isBidding) {
                    if (nativeAd.getECPM() < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<" + "后台设定");
                        if (newListener != null) {
                            newListener.onError(plat, posId);
                        }
                        return;
                    }
                    priceCpm = nativeAd.getECPM();
                }

                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                // setBean fills renderAdInfo before onLoad, so the caller can read getRenderAdInfo
                // and getRenderNativeData from its onLoad handler.
                setBean(nativeAd);
                if (newListener != null) {
                    newListener.onLoad(plat, posId, priceCpm);
                }

            }
        });

    }


    public void loadNativeExpress(final Context context, final String cjPosId, final String requestId, final String posId, final int width, final int height, final int adCount, final CJNativeExpressListener listener, final NewLoadItemListener newListener) {
        init(context, Common.KsAppKey);
        this.listener = newListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.NativeExpress;
        adTypeStr = "nativeExpress";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        }
        HttpUtils.httpTaskRequest(plat, posId, requestId);

        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, posId);
            }
            return;
        }

        // Flag cleared, then the timeout is re-armed before the scene is built.
        isCallBack = false;

        final Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(posId));
        // A width or height of 0 leaves that dimension unset on the scene, so the library default
        // applies.
        if (width != 0) {
            builder.width(width);
        }
        if (height != 0) {
            builder.height(height);
        }
        KsScene scene = builder
                .adNum(1) // 设置广告的数量
                .build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {

            @Override
            public void onError(int code, String msg) {
                // Ignored once the load is settled.
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                biddingErrorCode = loadErrorCodeNo;
                HttpUtils.httpTaskError(plat, posId, requestId, code);
                LogUtils.logV(adTypeStr, plat + code + "---" + msg);
                newListener.onError(plat, posId);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {

                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // An empty or null list fails the load with a log line only.
                if (list == null || list.size() == 0) {
                    LogUtils.logV(adTypeStr, plat + "---list.size()=0");
                    newListener.onError(plat, posId);
                    return;
                }
                nativeExpressAd = list.get(0);
                biddingErrorCode = loadErrorCodeSuccess;
                // Floor check against the eCPM of the first and only requested feed ad.
                if (isBidding) {
                    if (nativeExpressAd.getECPM() < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<" + "后台设定");
                        if (newListener != null) {
                            newListener.onError(plat, posId);
                        }
                        return;
                    }
                    priceCpm = nativeExpressAd.getECPM();
                }
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                // The feed view is created with the application context only after the price is
                // final. setInformationListener then wires its callbacks so that each one passes
                // this view to the native-express listener.
                nativeExpressView = nativeExpressAd.getFeedView(context.getApplicationContext());

                nativeExpressView.setTag("0");
                setInformationListener(context, requestId, cjPosId, nativeExpressView, nativeExpressAd, listener);
                newListener.onLoad(plat, posId, priceCpm);
            }
        });

    }


    public void loadBanner(final Context context, final String cjPosId, final String requestId, final String posId, final int width, final int height, final CJBannerListener listener, final NewLoadItemListener newListener) {
        init(context, Common.KsAppKey);
        this.listener = newListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Banner;
        adTypeStr = "banner";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        }
        HttpUtils.httpTaskRequest(plat, posId, requestId);

        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, posId);
            }
            return;
        }

        isCallBack = false;
        final Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        // Banner requests use the same feed-ad loader as native express, with the same rule that a
        // zero width or height stays unset.
        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(posId));
        if (width != 0) {
            builder.width(width);
        }
        if (height != 0) {
            builder.height(height);
        }
        KsScene scene = builder
                .adNum(1) // 设置广告的数量
                .build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {

            @Override
            public void onError(int code, String msg) {
                // Late errors after the timeout are ignored.
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                biddingErrorCode = loadErrorCodeNo;
                HttpUtils.httpTaskError(plat, posId, requestId, code);
                LogUtils.logV(adTypeStr, plat + code + "---" + msg);
                newListener.onError(plat, posId);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {

                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // An empty or null list fails the load with a log line only.
                if (list == null || list.size() == 0) {
                    LogUtils.logV(adTypeStr, plat + "---list.size()=0");
                    newListener.onError(plat, posId);
                    return;
                }

                // Shares nativeExpressAd and nativeExpressView with native express, so
                // biddingSuccess and biddingFail treat Banner and NativeExpress the same way.
                nativeExpressAd = list.get(0);
                biddingErrorCode = loadErrorCodeSuccess;
                if (isBidding) {
                    if (nativeExpressAd.getECPM() < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<" + "后台设定");
                        if (newListener != null) {
                            newListener.onError(plat, posId);
                        }
                        return;
                    }
                    priceCpm = nativeExpressAd.getECPM();
                }
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                nativeExpressView = nativeExpressAd.getFeedView(context.getApplicationContext());

                nativeExpressView.setTag("0");

                // Banner callbacks differ from native express: a dislike also empties the
                // container given to showBanner.
                KSSDK.this.setBannerListener(context, requestId, cjPosId, nativeExpressView, nativeExpressAd, listener);

                newListener.onLoad(plat, posId, priceCpm);
            }
        });

    }


    public void loadVideoFlow(final Activity activity, final String posId, final String requestId, final String cjPosId, final CJVideoFlowListener listener, final NewLoadItemListener newListener) {
        init(activity, Common.KsAppKey);
        this.listener = newListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = activity;
        adType = AdType.VideoFlow;
        adTypeStr = "videoFlow";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        }
        HttpUtils.httpTaskRequest(plat, posId, requestId);


        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, posId);
            }
            return;
        }

        // Flag cleared and timeout re-armed before the draw-ad request.
        isCallBack = false;
        final Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        KsScene scene = new KsScene.Builder(Long.valueOf(posId)) // 此处传入快手联盟平台上申请的代码位id
                .adNum(1) // 设置广告的数量
                .build();

        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Ignored once the load is settled.
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                biddingErrorCode = loadErrorCodeNo;
                HttpUtils.httpTaskError(plat, posId, requestId, code);
                LogUtils.logV("VideoFlow", plat + "-" + posId + "-" + code + "---" + msg);
                newListener.onError(plat, posId);

            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> list) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // A null or empty list is reported to HttpUtils as size=0 and fails the load.
                if (list == null || list.size() == 0) {

                    HttpUtils.httpTaskError(plat, posId, requestId, "size=0");
                    LogUtils.logV("VideoFlow", plat + "---size=0");
                    newListener.onError(plat, posId);
                    return;
                }

                drawAd = list.get(0);
                biddingErrorCode = loadErrorCodeSuccess;
                // Floor check; a rejected draw ad is logged under the reward tag but reported to
                // HttpUtils with this load's ids.
                if (isBidding) {
                    if (drawAd.getECPM() < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV("reward", plat + "-" + posId + "-bidding-eCpm<" + "后台设定");
                        if (newListener != null) {
                            newListener.onError(plat, posId);
                        }
                        return;
                    }
                    priceCpm = drawAd.getECPM();
                }
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");

                // Each callback passes drawAd.getDrawView(activity), obtained with the activity,
                // while videoFlowView below is obtained with the application context.
                drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);

                        listener.onClick(drawAd.getDrawView(activity));
                    }

                    @Override
                    public void onVideoPlayError() {
                        LogUtils.logV("VideoFlow", plat + "视频播放错误");
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        listener.onVideoCompleted(drawAd.getDrawView(activity));
                    }

                    @Override
                    public void onVideoPlayStart() {
                        listener.onVideoStart(drawAd.getDrawView(activity));
                    }

                    @Override
                    public void onVideoPlayPause() {
                        listener.onVideoPaused(drawAd.getDrawView(activity));
                    }

                    @Override
                    public void onVideoPlayResume() {
                        listener.onVideoResume(drawAd.getDrawView(activity));
                    }

                    @Override
                    public void onAdShow() {
                        HttpUtils.httpTaskShow(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                        listener.onShow(drawAd.getDrawView(activity));
                    }
                });

                // The stored view is created only after the listener is attached and the price is
                // final, just before onLoad.
                videoFlowView = drawAd.getDrawView(activity.getApplicationContext());
                newListener.onLoad(plat, posId, priceCpm);
            }
        });

    }


    public void loadVideoContent(Activity activity, String posId, CJVideoContentListener listener) {
        init(activity, Common.KsAppKey);
        this.posId = posId;
        // Loads a content page synchronously, with no timeout, isCallBack guard, bidding or
        // HttpUtils reporting. Only posId is stored, and the page fragment goes straight to
        // listener.onLoad.
        KsScene scene = new KsScene.Builder(Long.valueOf(posId)).build();
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        contentPage.setAddSubEnable(true);
        contentPage.setPageListener(new KsContentPage.PageListener() {

            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
                // init is repeated on page resume and on video start; it reloads nothing when the
                // library's app id already matches the chosen key.
                init(activity, Common.KsAppKey);

            }
        });
        contentPage.setVideoListener(new KsContentPage.VideoListener() {

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {

            }

            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                init(activity, Common.KsAppKey);
                listener.startVideo(contentItem);
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                listener.pauseVideo(contentItem);
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                listener.resumeVideo(contentItem);
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                listener.endVideo(contentItem);
            }
        });
        // The fragment is delivered right after the listeners are set, before any page or video
        // event can arrive.
        listener.onLoad(contentPage.getFragment());
    }

    /**********************************************************************************************
     * show
     **********************************************************************************************
     */

    public void showBanner(ViewGroup viewGroup) {
        // The container is kept so that a dislike can empty it. nativeExpressView must not already
        // have a parent, since ViewGroup.addView throws IllegalStateException for a view that has
        // one.
        this.viewGroup = viewGroup;
        if (nativeExpressView != null) {
            viewGroup.addView(nativeExpressView);
        }
    }

    public void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            // Interstitial playback uses the isVideoSound setting; nothing is shown if no
            // interstitial was loaded.
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder().videoSoundEnable(isVideoSound);
            KsVideoPlayConfig config = builder.build();
            interstitialAd.showInterstitialAd(activity, config);
        }

    }

    public void showFullAd(Activity activity) {
        if (mFullScreenVideoAd != null) {
            // Full-screen playback uses a default config without the sound or orientation
            // settings.
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            KsVideoPlayConfig config = builder.build();
            mFullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }
    }


    public void showRewardAd(Activity activity) {
        // Orientation is read again at show time, so the activity's state when showing decides the
        // landscape flag passed to the reward config.
        isLandscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if (mRewardVideoAd != null) {
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder().videoSoundEnable(isVideoSound).showLandscape(isLandscape);

            KsVideoPlayConfig config = builder.build();
            mRewardVideoAd.showRewardVideoAd(activity, config);
        }
    }


    public View getNativeExpressView() {
        return nativeExpressView;
    }

    public View getVideoFlowView() {
        return videoFlowView;
    }

    public void showSplash(ViewGroup content) {
        // Does nothing when no splash view was created, such as after a failed load or
        // destroySplash.
        if (splashView != null) {
            FrameLayout frameLayout = new FrameLayout(content.getContext());
            // The view is detached from any earlier parent first, because adding a view that still
            // has a parent throws.
            if (splashView.getParent() != null) {
                ((ViewGroup) splashView.getParent()).removeView(splashView);
            }
            // Everything already in content is removed, so the splash becomes its only child.
            content.removeAllViews();

            content.addView(frameLayout);
            // addView has given the frame default layout params, which are then widened to fill
            // content before the splash view is added inside it.
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            frameLayout.addView(splashView);
        }
    }

    /**********************************************************************************************
     * get
     **********************************************************************************************
     */


    public int getPriceCpm() {
        // After a successful load, this is the deducted price; before one, it is whatever
        // setPriceCpm stored.
        return priceCpm;
    }


    /**********************************************************************************************
     * destroy
     **********************************************************************************************
     */

    public void destroyRenderNative() {
    }

    /**
     * The destroy methods only drop references and make no library release call. Afterwards,
     * biddingSuccess and biddingFail skip that format because its ad object is null.
     */
    public void destroyNativeExpress() {
        if (nativeExpressAd != null) {
            nativeExpressAd = null;
        }
    }

    public void destroyReward() {

        if (mRewardVideoAd != null) {
            mRewardVideoAd = null;
        }

    }

    public void destroyFullScreen() {

        if (mFullScreenVideoAd != null) {
            mFullScreenVideoAd = null;
        }
    }


    /**
     * Both splash references are cleared only when a splash view exists; a loaded splash without a
     * view keeps mSplashAd.
     */
    public void destroySplash() {
        if (splashView != null) {
            mSplashAd = null;
            splashView = null;
        }
    }

    public void destroyVideoFlow() {
        if (drawAd != null) {
            drawAd = null;
        }
    }


    public void destroyInterstitial() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    /**********************************************************************************************
     * else
     **********************************************************************************************
     */


    private void setBannerListener(final Context context, final String requestId, final String cjPosId, final View nativeExpressView, KsFeedAd nativeExpressAd, final CJBannerListener listener) {
        // Shared by the banner path. The callbacks use the posId, priceCpm, deduct and userId
        // fields at event time, so a later load on the same instance changes what an older banner
        // reports.
        nativeExpressAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);

                listener.onClick();
            }

            @Override
            public void onAdShow() {
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                listener.onShow();
            }

            @Override
            public void onDislikeClicked() {
                // A dislike empties the showBanner container, when one was given, before the
                // listener hears onClose.
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                listener.onClose();

            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
    }


    private void setInformationListener(Context context, String requestId, String cjPosId, View nativeExpressView, KsFeedAd nativeExpressAd, CJNativeExpressListener listener) {
        // Copies arguments into final locals for the anonymous listener; the click, show and
        // dislike callbacks all pass the same view to the native-express listener.
        final Context fContext = context;
        final String fAdspotId = cjPosId;
        final View fNativeExpressView = nativeExpressView;
        final CJNativeExpressListener fListener = listener;
        nativeExpressAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                HttpUtils.httpTaskClick(fContext, fAdspotId, plat, posId, priceCpm, deduct, userId, requestId);
                fListener.onClick(nativeExpressView);
            }

            @Override
            public void onAdShow() {
                HttpUtils.httpTaskShow(fContext, fAdspotId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                fListener.onShow(nativeExpressView);
            }

            @Override
            public void onDislikeClicked() {
                fListener.onClose(fNativeExpressView);
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
    }


    //设置是否允许生成用户画像
    public void offPersonal(boolean isOff) {
        // Personal recommendation is enabled exactly when isOff is false; init calls this with
        // Common.offPersonal.
        KsAdSDK.setPersonalRecommend(!isOff);
    }

    private void setBean(KsNativeAd ad) {
        // An app name marks an app ad: the name doubles as the title, and the author, version and
        // icon URL are copied; otherwise the product name becomes the title and the app fields are
        // left untouched.
        if (ad.getAppName() != null && !ad.getAppName().equals("")) {
            renderAdInfo.setAppName(ad.getAppName());
            renderAdInfo.setTitle(ad.getAppName());
            renderAdInfo.setAppAuthorName(ad.getCorporationName());
            renderAdInfo.setAppVersionName(ad.getAppVersion());
            renderAdInfo.setAppIconUrl(ad.getAppIconUrl());
        } else {
            renderAdInfo.setTitle(ad.getProductName());
        }

        renderAdInfo.setDesc(ad.getAdDescription());

        // When the image list exists, all URLs go to imgListUrls and the first image's URL, width
        // and height become the main image; a null list leaves the image fields as they were.
        List<String> list = new ArrayList<>();
        if (ad.getImageList() != null) {
            for (int i = 0; i < ad.getImageList().size(); i++) {
                list.add(ad.getImageList().get(i).getImageUrl());
            }
            renderAdInfo.setImgListUrls(list);
            if (ad.getImageList().size() > 0) {
                renderAdInfo.setImgUrl(ad.getImageList().get(0).getImageUrl());
                renderAdInfo.setImgWidth(ad.getImageList().get(0).getWidth());
                renderAdInfo.setImgHeight(ad.getImageList().get(0).getHeight());
            }
        }


        // The ad-source logo is requested with argument 1, and the description and button text are
        // always copied.
        renderAdInfo.setAdIconUrl(ad.getAdSourceLogoUrl(1));

        // 快手素材类型映射为渲染广告类型
        switch (ad.getMaterialType()) {
            case 2:
                renderAdInfo.setAdType(1);
                break;
            case 3:
            case 5:
                renderAdInfo.setAdType(2);
                break;
            case 1:
                renderAdInfo.setAdType(3);
                break;
            default:
                break;

        }

        renderAdInfo.setButtonText(ad.getActionDescription());

    }

    /**
     * The setters return this so configuration can be chained, and they must run before the load
     * they should affect; setInfo values are also read later by show, click and reward callbacks.
     */
    public KSSDK setInfo(String userId, String extend) {
        this.userId = userId;
        this.extend = extend;
        return this;
    }

    /**
     * Value in ten-thousandths applied at the end of every successful load: deduct 500 keeps 95
     * percent of the price.
     */
    public KSSDK setDeduct(int deduct) {
        this.deduct = deduct;
        return this;
    }

    public KSSDK settAppKeyTemp(String appKeyTemp) {
        this.appKeyTemp = appKeyTemp;
        return this;
    }

    /**
     * Must be set before the load, because each load path decides on the floor check from it, and
     * before biddingSuccess or biddingFail, which do nothing when it is false.
     */
    public KSSDK setIsBidding(boolean bidding) {
        isBidding = bidding;
        return this;
    }

    /**
     * In bidding mode the floor an ad's eCPM must reach; otherwise the fixed price reported,
     * before deduct is applied.
     */
    public KSSDK setPriceCpm(int priceCpm) {
        this.priceCpm = priceCpm;
        return this;
    }

    public KSSDK setIsVideoSound(boolean videoSound) {
        isVideoSound = videoSound;
        return this;
    }

    public KSSDK setIsServiceShow(boolean serviceShow) {
        isServiceShow = serviceShow;
        return this;
    }


    /**
     * Requires nativeAd from a successful loadRenderNative. If getVideoView returns null, nothing
     * is added to mediaView, but the play listener is still registered.
     */
    public void bindMediaView(Context context, ViewGroup mediaView, CJMediaListener mediaListener) {
        KsAdVideoPlayConfig playConfig = new KsAdVideoPlayConfig.Builder()
                .videoSoundEnable(isVideoSound)
                .build();
        View videoView = nativeAd.getVideoView(context, playConfig);
        if (videoView != null) {
            // The video view is detached from any previous parent so it can be moved into
            // mediaView.
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            mediaView.addView(videoView);
        }

        // Each playback event is forwarded only when a media listener was given; error codes are
        // turned into strings.
        nativeAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
            @Override
            public void onVideoPlayStart() {
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                }
            }


            @Override
            public void onVideoPlayPause() {
                if (mediaListener != null) {
                    mediaListener.onVideoPause();
                }
            }

            @Override
            public void onVideoPlayResume() {
                if (mediaListener != null) {
                    mediaListener.onVideoResume();
                }
            }

            @Override
            public void onVideoPlayComplete() {
                if (mediaListener != null) {
                    mediaListener.onVideoCompleted();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                if (mediaListener != null) {
                    mediaListener.onVideoError(code + "", extra + "");
                }
            }

            @Override
            public void onVideoPlayReady() {
                if (mediaListener != null) {
                    mediaListener.onVideoReady();
                }
            }
        });
    }

    /**
     * Registers oldView and clickView for interaction with nativeAd and returns oldView unchanged.
     * Show and click reports use the loadKey, loadPrice and mId arguments and an empty user id
     * instead of the posId, priceCpm, deduct and userId fields.
     */
    public View bindRenderView(final Context context, ViewGroup oldView, List<View> clickView, final String loadKey, final int loadPrice, final int mId, final CJRenderListener listener) {

        nativeAd.registerViewForInteraction(oldView, clickView, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                HttpUtils.httpTaskClick(context, cjPosId, plat, loadKey, loadPrice, mId, "", requestId);

                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                HttpUtils.httpTaskShow(context, cjPosId, plat, loadKey, loadPrice, mId, "", requestId, "", "", "");

                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
        return oldView;
    }


    /**
     * Reports the win to the ad object of the format in adType, passing the deducted priceCpm and
     * the given price to setBidEcpm; a null object or non-bidding mode makes it a no-op.
     */
    public void biddingSuccess(int price) {
        if (isBidding) {
            if (adType == AdType.Reward) {
                if (mRewardVideoAd != null) {
                    mRewardVideoAd.setBidEcpm(priceCpm, price);
                }
            } else if (adType == AdType.Splash) {
                if (mSplashAd != null) {
                    mSplashAd.setBidEcpm(priceCpm, price);
                }
            } else if (adType == AdType.Interstitial) {
                if (interstitialAd != null) {
                    interstitialAd.setBidEcpm(priceCpm, price);
                }
            } else if (adType == AdType.VideoFlow) {
                if (drawAd != null) {
                    drawAd.setBidEcpm(priceCpm, price);
                }
            } else if (adType == AdType.NativeExpress || adType == AdType.Banner) {
                if (nativeExpressAd != null) {
                    nativeExpressAd.setBidEcpm(priceCpm, price);
                }
            } else if (adType == AdType.RenderNative) {
                if (nativeAd != null) {
                    nativeAd.setBidEcpm(priceCpm, price);
                }
            } else if (adType == AdType.FullScreen) {
                if (mFullScreenVideoAd != null) {
                    mFullScreenVideoAd.setBidEcpm(priceCpm, price);
                }
            }
        }
    }


    /**
     * Builds an exposure-failure reason carrying the winning price. errorMsg must be non-null: the
     * value ks marks the winner as this platform (adnType 1); any other value gives adnType 2 with
     * a network name chosen by the switch, or other. The reason goes to the ad object of the
     * current adType together with biddingErrorCode.
     */
    public void biddingFail(int price, String errorMsg) {

        if (isBidding) {

            AdExposureFailedReason failedReason = new AdExposureFailedReason();
            failedReason.winEcpm = price;
            if (errorMsg.equals("ks")) {
                failedReason.adnType = 1;
            } else {
                failedReason.adnType = 2;

                switch (errorMsg) {
                    case "csj":
                        failedReason.adnName = "chuanshanjia";
                        break;
                    case "gdt":
                        failedReason.adnName = "guangdiantong";
                        break;
                    case "bd":
                        failedReason.adnName = "baidu";
                        break;
                    default:
                        failedReason.adnName = "other";
                        break;
                }
            }
            // Same dispatch as biddingSuccess: Banner and NativeExpress share nativeExpressAd, and
            // a destroyed or never-loaded ad object is skipped.
            if (adType == AdType.Reward) {
                if (mRewardVideoAd != null) {
                    mRewardVideoAd.reportAdExposureFailed(biddingErrorCode, failedReason);
                }
            } else if (adType == AdType.Splash) {
                if (mSplashAd != null) {
                    mSplashAd.reportAdExposureFailed(biddingErrorCode, failedReason);
                }
            } else if (adType == AdType.Interstitial) {
                if (interstitialAd != null) {
                    interstitialAd.reportAdExposureFailed(biddingErrorCode, failedReason);
                }
            } else if (adType == AdType.VideoFlow) {
                if (drawAd != null) {
                    drawAd.reportAdExposureFailed(biddingErrorCode, failedReason);
                }
            } else if (adType == AdType.NativeExpress || adType == AdType.Banner) {
                if (nativeExpressAd != null) {
                    nativeExpressAd.reportAdExposureFailed(biddingErrorCode, failedReason);
                }
            } else if (adType == AdType.RenderNative) {
                if (nativeAd != null) {
                    nativeAd.reportAdExposureFailed(biddingErrorCode, failedReason);
                }
            } else if (adType == AdType.FullScreen) {
                if (mFullScreenVideoAd != null) {
                    mFullScreenVideoAd.reportAdExposureFailed(biddingErrorCode, failedReason);
                }
            }
        }
    }
}
