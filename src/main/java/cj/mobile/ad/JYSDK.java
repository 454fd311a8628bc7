/*
 * Adapts the AdSdk ad SDK to this library's loading flow for splash, reward video, interstitial,
 * banner and native express ads. init configures and starts the SDK on a pool thread. Each load
 * method reports the request, arms a main-thread timeout and asks JyAdNative for one ad; the first
 * of result or timeout reports to HttpUtils and calls the NewLoadItemListener with onLoad and a
 * price, or with onError. Setters must run before a load, show or destroy methods after onLoad,
 * and biddingSuccess or biddingFail last. Load state lives in shared fields, so one instance
 * handles one load at a time.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJBannerListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.AdType;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;
import cj.mobile.utils.PhoneUtils;
import cj.mobile.utils.Utils;

import cn.jy.ad.sdk.controller.CustomController;
import cn.jy.ad.sdk.jyapi.AdSdk;
import cn.jy.ad.sdk.jyapi.JyAdNative;
import cn.jy.ad.sdk.jyapi.JyBanner;
import cn.jy.ad.sdk.jyapi.JyInterstitial;
import cn.jy.ad.sdk.jyapi.JyNativeExpress;
import cn.jy.ad.sdk.jyapi.JyRewardVideo;
import cn.jy.ad.sdk.jyapi.JySplash;
import cn.jy.ad.sdk.model.AdCode;
import cn.jy.ad.sdk.model.JyConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each load overwrites the shared fields and cancels the previous load's pending timeout, so loads
 * that overlap need separate instances.
 */
public class JYSDK {
    /**
     * Context of the latest load; loadInterstitial stores its first argument here and then reads
     * this field rather than the parameter.
     */
    public Context context;
    /**
     * Platform tag passed to the HttpUtils reports and to the loader's onLoad and onError
     * callbacks.
     */
    public final String plat = "jy";

    /**
     * Recreated from the SDK's ad manager by every load method and used only to issue that load.
     */
    public JyAdNative jyAdNative;
    public JyInterstitial interstitial;//插屏广告
    public JyRewardVideo rewardVideo;//激励广告
    public JyNativeExpress nativeExpressAd;//信息流广告
    public JySplash splash;//开屏
    public JyBanner banner;//banner广告

    /**
     * Loader callback of the latest load; the load bodies use their newListener parameter, but the
     * timeout handler can reach the loader only through this field.
     */
    public NewLoadItemListener listener;
    /**
     * Kind of the latest load, one of the AdType constants; biddingSuccess and biddingFail use it
     * to choose which of the five ad fields gets the report.
     */
    public int adType;
    public String adTypeStr;
    public String cjPosId;
    /**
     * Price in CPM: set by setPriceCpm before a load, where bidding treats it as the floor,
     * replaced by the ad's eCPM when that is not lower, then reduced by deduct before onLoad; the
     * show and click reports send the reduced value.
     */
    public int priceCpm;
    public String requestId;
    /**
     * Decides when a reward video's server reward request is sent: true sends it about one second
     * after the ad shows, false sends it when the SDK grants the reward; either way only when
     * userId is non-empty.
     */
    public boolean isServiceShow;
    public String userId;
    public String extend;
    /**
     * Passed to the reward, interstitial, banner and native express loads as
     * setMute(!isVideoSound); the splash load does not set it.
     */
    public boolean isVideoSound = false;//视频是否有声音
    /**
     * Sent by biddingFail as lossReason. It starts at 1 and the SDK error callbacks and the
     * timeout set it to 2; nothing in this class sets it back to 1.
     */
    public int loss = 1; //竞价失败上报的原因，出错或超时时为2

    /**
     * Runs the SDK setup on Common.cachedThreadPool, so the call returns at once; the outcome is
     * known only later through Common.isInitSuccessJY, which the start callback sets to 1 on
     * success and 2 on failure.
     */
    public void init(final Context context, final String appKey) {
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                // appKey becomes the SDK app id, Common.offPersonal sets whether personalised ads
                // are limited, and the CustomController answers the SDK's device-data questions
                // from this library's settings.
                JyConfig jyConfig = new JyConfig.Builder()
                        .appId(appKey)
                        .limitPersonalAds(Common.offPersonal)
                        .customController(new CustomController() {

                            @Override
                            public boolean isCanUseLocation() {
                                // Location use is allowed only while Common.privacyCompliance is
                                // false.
                                return !Common.privacyCompliance;
                            }

                            @Override
                            public String getOaid() {
                                return PhoneUtils.getOaid(context);
                            }

                            @Override
                            public List<String> getInstalledPackages() {
                                // With Common.privacyCompliance true, the SDK gets the package
                                // names of CJMobileAd.getAppList(), whose elements are cast to
                                // PackageInfo; a null app list gives an empty list. With it false,
                                // null is returned.
                                if (Common.privacyCompliance) {
                                    List<String> list = new ArrayList<>();
                                    if (CJMobileAd.getAppList() != null) {
                                        for (int i = 0; i < CJMobileAd.getAppList().size(); i++) {
                                            list.add(((PackageInfo) CJMobileAd.getAppList().get(i)).packageName);
                                        }
                                    }
                                    return list;
                                } else {
                                    return null;
                                }
                            }

                            @Override
                            public boolean isCanReadInstalledPackages() {
                                // Permission to read installed packages follows
                                // Common.isCanUseAppList alone, independently of the
                                // privacyCompliance check above.
                                return Common.isCanUseAppList;
                            }

                            @Override
                            public String getImei() {
                                return PhoneUtils.getImei(context);
                            }
                        })
                        .build();
                // The config is registered by init before start is called; start reports its
                // result through the callback below.
                AdSdk.init(context, jyConfig);
                AdSdk.start(new AdSdk.Callback() {
                    @Override
                    public void onSuccess() {
                        Common.isInitSuccessJY = 1;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Common.isInitSuccessJY = 2;
                    }
                });
                // The logged duration, in milliseconds, covers the config build and the init and
                // start calls.
                long end = System.currentTimeMillis();
                LogUtils.logV("init-qy", "version-" + AdSdk.getAdManager().getSdkVersion() + ":" + (end - start));
            }
        });
    }

    /**
     * Requests one splash ad. The outcome goes to newListener, and the ad is kept in the splash
     * field for showSplash; the listener parameter later receives show, click and close of the
     * displayed ad.
     */
    public void loadSplash(final Context context, final String sdkPosId, final String requestId, final String adPosId, final int width, final int height, final CJSplashListener listener, final NewLoadItemListener newListener) {
        this.listener = newListener;
        this.cjPosId = sdkPosId;
        this.requestId = requestId;
        this.posId = adPosId;
        this.context = context;
        adType = AdType.Splash;
        adTypeStr = "splash";
        // The suffix only changes the log tag, marking loads made in bidding mode.
        String bid = "";
        if (isBidding) {
            bid = "-bidding";
        }
        LogUtils.logV(adTypeStr + "-load" + bid, "jy-" + adPosId);
        // The request is reported before the context check, so a null context produces a request
        // report followed by an error report.
        HttpUtils.httpTaskRequest(plat, adPosId, requestId);

        if (context == null) {
            HttpUtils.httpTaskError(plat, adPosId, requestId, "context=null");
            LogUtils.logV(adTypeStr, "jy-" + adPosId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, adPosId);
            }
            return;
        }

        // Resets the guard and arms the timeout. removeCallbacksAndMessages(null) drops a timeout
        // still pending from an earlier load on this instance. The new message carries adPosId and
        // fires after Common.singleTimeOut on the main thread; it takes effect only if no callback
        // has set isCallBack first.
        isCallBack = false;
        Message message = new Message();
        message.obj = adPosId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        jyAdNative = AdSdk.getAdManager().createAdNative(context);

        // The image size is passed as given, without the pixel-to-dp conversion that the banner
        // and native express loads apply.
        AdCode adCode = new AdCode.Builder()
                .setCodeId(adPosId)
                .setImgAcceptedSize(width, height)
                .build();
        jyAdNative.loadSplashAd(adCode, new JyAdNative.SplashAdLoadListener() {
            @Override
            public void onError(int errCode, String msg) {

                // A result arriving after the timeout or after another result is dropped.
                if (isCallBack) {
                    return;
                }
                // Any SDK error sets the loss reason that biddingFail will report to 2.
                loss = 2;
                LogUtils.logV("splash", "jy-" + adPosId + "-" + errCode + "-" + msg);
                isCallBack = true;
                HttpUtils.httpTaskError(plat, adPosId, requestId, errCode);
                if (newListener != null) {
                    newListener.onError(plat, adPosId);
                }
            }

            @Override
            public void onSplashAdLoad(JySplash splash) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                // isCallBack is already set, so a null ad ends the load as an error and a later
                // timeout stays silent.
                if (splash == null) {
                    HttpUtils.httpTaskError(plat, adPosId, requestId, "AD=null");
                    LogUtils.logV(adTypeStr, "jy-" + adPosId + "-AD=null");

                    if (newListener != null) {
                        newListener.onError(plat, adPosId);
                    }
                    return;
                }
                // The parameter shadows the field, so the field is assigned through JYSDK.this;
                // the listener below uses the parameter, which is the same object.
                JYSDK.this.splash = splash;
                // In bidding mode priceCpm is the floor: an eCPM below it fails the load,
                // otherwise the eCPM replaces it. For example, floor 300 with eCPM 450 makes
                // priceCpm 450 before the deduction; eCPM 250 gives onError.
                if (isBidding) {
                    int myEcpm = splash.getEcpm();
                    if (myEcpm < priceCpm) {
                        HttpUtils.httpTaskError(plat, adPosId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, "jy-" + adPosId + "-bidding-eCpm<后台设定");
                        if (newListener != null) {
                            newListener.onError(plat, adPosId);
                        }
                        return;
                    } else {
                        priceCpm = myEcpm;
                    }
                }
                splash.setAdInteractionListener(new JySplash.AdInteractionListener() {
                    @Override
                    public void onAdExposure() {
                        // listener here is the CJSplashListener parameter, which shadows the field
                        // of the same name; for splash, onAdExposure rather than onAdShow drives
                        // onShow and the show report.
                        if (listener != null) {
                            listener.onShow();
                        }

                        // The show report's price argument takes the value under request_id in the
                        // ad's extra info. It stays "unknown" when the map is null or reading it
                        // throws, for example on a non-string value, and becomes null when the key
                        // is absent.
                        String price = "unknown";
                        try {
                            Map extraInfo = splash.getExtraInfo();
                            if (extraInfo != null) {
                                price = (String) extraInfo.get("request_id");
                            }

                        } catch (Exception e) {
                        }

                        HttpUtils.httpTaskShow(context, sdkPosId, plat, adPosId, priceCpm, deduct, userId, requestId, price, "", "");
                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdClicked() {
                        if (listener != null) {
                            listener.onClick();
                        }
                        HttpUtils.httpTaskClick(context, sdkPosId, plat, adPosId, priceCpm, deduct, userId, requestId);
                    }

                    @Override
                    public void onAdClose() {
                        if (listener != null) {
                            listener.onClose();
                        }
                    }
                });
                // Applies deduct in ten-thousandths: priceCpm 500 with deduct 1000 gives 500 × 0.9
                // = 450. The compound assignment narrows back to int, so 333 gives 299.7, stored
                // as 299. priceCpm keeps this value, so a later load on this instance starts from
                // it unless setPriceCpm is called again.
                priceCpm *= ((10000 - deduct) / 10000.0);
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, adPosId, requestId, "", "");
                if (newListener != null) {
                    newListener.onLoad(plat, adPosId, priceCpm);
                }
            }
        });
    }

    /**
     * Does nothing until a splash has loaded; call it after onLoad.
     */
    public void showSplash(ViewGroup container) {
        if (splash != null) {
            splash.showAd(container);
        }
    }

    public void destroySplash() {
        if (splash != null) {
            splash.destroy();
        }
    }

    /**
     * Same flow as loadSplash for a reward video, which is muted unless isVideoSound is set. It
     * adds the server reward request and hands the app a reward token.
     */
    public void loadReward(final Context context, final String sdkPosId, final String adPosId, final String requestId, final CJRewardListener listener, final NewLoadItemListener newListener) {
        this.listener = newListener;
        this.cjPosId = sdkPosId;
        this.requestId = requestId;
        this.posId = adPosId;
        this.context = context;
        adType = AdType.Reward;
        adTypeStr = "reward";
        String bid = "";
        if (isBidding) {
            bid = "-bidding";
        }
        LogUtils.logV(adTypeStr + "-load" + bid, "jy-" + adPosId);
        HttpUtils.httpTaskRequest(plat, adPosId, requestId);

        if (context == null) {
            HttpUtils.httpTaskError(plat, adPosId, requestId, "context=null");
            LogUtils.logV(adTypeStr, "jy-" + adPosId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, adPosId);
            }
            return;
        }

        // Same guard reset and timeout arming as in loadSplash.
        isCallBack = false;
        final Message message = new Message();
        message.obj = adPosId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        jyAdNative = AdSdk.getAdManager().createAdNative(this.context);

        AdCode adCode = new AdCode.Builder()
                .setCodeId(adPosId)
                .setMute(!isVideoSound)
                .build();

        jyAdNative.loadRewardVideoAd(adCode, new JyAdNative.RewardVideoAdLoadListener() {
            @Override
            public void onError(int errCode, String msg) {
                if (isCallBack) {
                    return;
                }
                loss = 2;
                LogUtils.logV(adTypeStr, "jy-" + adPosId + "-" + errCode + "-" + msg);
                isCallBack = true;
                HttpUtils.httpTaskError(plat, adPosId, requestId, errCode);
                if (newListener != null) {
                    newListener.onError(plat, adPosId);
                }
            }

            @Override
            public void onRewardVideoAdLoad(JyRewardVideo rewardVideoAd) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                if (rewardVideoAd == null) {
                    LogUtils.logV(adTypeStr, "jy-" + adPosId + "---ad=null");
                    HttpUtils.httpTaskError(plat, adPosId, requestId, "ad=null");
                    newListener.onError(plat, adPosId);
                    return;
                }
                rewardVideo = rewardVideoAd;
                // Same floor check as for splash, applied to the reward ad's eCPM.
                if (isBidding) {
                    int myEcpm = rewardVideo.getEcpm();
                    if (myEcpm < priceCpm) {
                        HttpUtils.httpTaskError(plat, adPosId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, "jy-" + adPosId + "-bidding-eCpm<后台设定");
                        if (newListener != null) {
                            newListener.onError(plat, adPosId);
                        }
                        return;
                    } else {
                        priceCpm = myEcpm;
                    }
                }
                rewardVideo.setAdInteractionListener(new JyRewardVideo.AdInteractionListener() {

                    @Override
                    public void onAdShow() {

                        String price = "unknown";
                        try {
                            Map extraInfo = rewardVideo.getExtraInfo();
                            if (extraInfo != null) {
                                price = (String) extraInfo.get("request_id");
                            }

                        } catch (Exception e) {
                        }

                        HttpUtils.httpTaskShow(context, sdkPosId, plat, adPosId, priceCpm, deduct, userId, requestId, price, "", "");
                        // A reward video show reaches the app as both onShow and onVideoStart.
                        if (listener != null) {
                            listener.onShow();
                            listener.onVideoStart();
                        }
                        // With isServiceShow, the server reward request goes out on a pool thread
                        // after a one-second sleep instead of on the callback thread; an
                        // interrupted sleep only makes it go sooner.
                        if (isServiceShow && userId != null && !userId.equals("")) {
                            Common.cachedThreadPool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                    }
                                    // time is in whole seconds: 12,345,678 ms gives 12,345. The
                                    // signature is the MD5 of sdkPosId, requestId, that time,
                                    // userId and Common.getSecret() concatenated in this order, so
                                    // the order is part of the signature.
                                    long time = (long) System.currentTimeMillis() / 1000;
                                    String sign = Utils.getMD5(sdkPosId + requestId + time + userId + Common.getSecret());
                                    HttpUtils httpUtils = new HttpUtils();
                                    httpUtils.httpRewardService(context, time, sdkPosId, userId, extend, requestId, sign);
                                }
                            });
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        HttpUtils.httpTaskClick(context, sdkPosId, plat, adPosId, priceCpm, deduct, userId, requestId);
                        if (listener != null) {
                            listener.onClick();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (listener != null) {
                            listener.onClose();
                        }
                    }

                    @Override
                    public void onReward(String json) {
                        // Without isServiceShow, the same signed request is sent here directly on
                        // the callback thread when the SDK grants the reward. For a given flag
                        // value and a non-empty userId, only one of the two paths sends it.
                        if (!isServiceShow && userId != null && !userId.equals("")) {
                            long time = (long) System.currentTimeMillis() / 1000;
                            String sign = Utils.getMD5(sdkPosId + requestId + time + userId + Common.getSecret());
                            HttpUtils httpUtils = new HttpUtils();
                            httpUtils.httpRewardService(context, time, sdkPosId, userId, extend, requestId, sign);
                        }

                        if (listener != null) {
                            // Instead of the SDK's json, the app gets a token: the MD5 of
                            // requestId followed by Common.getSecret().
                            listener.onReward(Utils.getMD5(requestId + Common.getSecret()));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (listener != null) {
                            listener.onVideoEnd();
                        }
                    }

                });
                // Same deduction as for splash; success report, show and click reports and onLoad
                // all get the reduced price.
                priceCpm *= ((10000 - deduct) / 10000.0);
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, adPosId, requestId, "", "");
                if (newListener != null) {
                    newListener.onLoad(plat, adPosId, priceCpm);
                }
            }
        });
    }

    /**
     * Does nothing until a reward video has loaded.
     */
    public void showReward(Activity activity) {
        if (rewardVideo != null) {
            rewardVideo.showAd(activity);
        }
    }

    /**
     * The first argument is stored in the context field, and the body reads that field, so a null
     * argument is caught by the context check below.
     */
    public void loadInterstitial(Context activity, final String sdkPosId, final String adPosId, final String requestId, final CJInterstitialListener listener, final NewLoadItemListener newListener) {
        this.listener = newListener;
        this.cjPosId = sdkPosId;
        this.requestId = requestId;
        this.context = activity;
        adType = AdType.Interstitial;
        this.posId = adPosId;
        adTypeStr = "interstitial";
        String bid = "";
        if (isBidding) {
            bid = "-bidding";
        }
        LogUtils.logV(adTypeStr + "-load" + bid, "jy-" + adPosId);
        HttpUtils.httpTaskRequest(plat, adPosId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, adPosId, requestId, "context=null");
            LogUtils.logV(adTypeStr, "jy-" + adPosId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, adPosId);
            }
            return;
        }

        isCallBack = false;
        final Message message = new Message();
        message.obj = adPosId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        jyAdNative = AdSdk.getAdManager().createAdNative(context);
        AdCode adCode = new AdCode.Builder()
                .setCodeId(adPosId)
                .setMute(!isVideoSound)
                .build();
        // The interstitial is muted unless isVideoSound is set.
        jyAdNative.loadInterstitialAd(adCode, new JyAdNative.InterstitialAdLoadListener() {
            @Override
            public void onError(int errCode, String msg) {
                if (isCallBack) {
                    return;
                }
                loss = 2;
                isCallBack = true;
                HttpUtils.httpTaskError(plat, adPosId, requestId, errCode);
                LogUtils.logV(adTypeStr, "jy-" + adPosId + "-" + errCode + "---" + msg);
                newListener.onError(plat, adPosId);
            }

            @Override
            public void onInterstitialAdLoad(JyInterstitial jyInterstitialAd) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                if (jyInterstitialAd == null) {
                    LogUtils.logV(adTypeStr, "jy-" + adPosId + "---ad=null");
                    HttpUtils.httpTaskError(plat, adPosId, requestId, "ad=null");
                    newListener.onError(plat, adPosId);
                    return;
                }
                interstitial = jyInterstitialAd;
                // Same floor check as for splash, on the interstitial's eCPM.
                if (isBidding) {
                    int myEcpm = interstitial.getEcpm();
                    if (myEcpm < priceCpm) {
                        HttpUtils.httpTaskError(plat, adPosId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV("interstitial", "jy-" + adPosId + "-bidding-eCpm<后台设定");
                        if (newListener != null) {
                            newListener.onError(plat, adPosId);
                        }
                        return;
                    } else {
                        priceCpm = myEcpm;
                    }
                }

                interstitial.setAdInteractionListener(new JyInterstitial.AdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        if (listener != null) {
                            listener.onShow();
                        }

                        String price = "unknown";
                        try {
                            Map extraInfo = interstitial.getExtraInfo();
                            if (extraInfo != null) {
                                price = (String) extraInfo.get("request_id");
                            }

                        } catch (Exception e) {
                        }

                        HttpUtils.httpTaskShow(context, sdkPosId, plat, adPosId, priceCpm, deduct, userId, requestId, price, "", "");
                    }

                    @Override
                    public void onAdClicked() {
                        if (listener != null) {
                            listener.onClick();
                        }
                        // JYSDK.this.context is the same field the other callbacks here reach as
                        // context.
                        HttpUtils.httpTaskClick(JYSDK.this.context, sdkPosId, plat, adPosId, priceCpm, deduct, userId, requestId);
                    }

                    @Override
                    public void onAdClose() {
                        if (listener != null) {
                            listener.onClose();
                        }
                    }

                });
                priceCpm *= ((10000 - deduct) / 10000.0);
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, adPosId, requestId, "", "");
                if (newListener != null) {
                    newListener.onLoad(plat, adPosId, priceCpm);
                }
            }
        });
    }

    /**
     * Does nothing until an interstitial has loaded.
     */
    public void showInterstitial(Activity activity) {
        if (interstitial != null) {
            interstitial.showAd(activity);
        }
    }

    public void destroyInterstitial() {
        if (interstitial != null) {
            interstitial.destroy();
        }
    }

    /**
     * Banner variant of the load flow. The height argument is not sent to the SDK: the width is
     * converted from pixels to dp and the height is passed as 0.
     */
    public void loadBanner(final Context context, final String sdkPosId, final String requestId, final String adPosId, final int width, final int height, final CJBannerListener listener, final NewLoadItemListener newListener) {
        this.listener = newListener;
        this.cjPosId = sdkPosId;
        this.requestId = requestId;
        this.posId = adPosId;
        this.context = context;
        adType = AdType.Banner;
        adTypeStr = "banner";
        String bid = "";
        if (isBidding) {
            bid = "-bidding";
        }
        LogUtils.logV(adTypeStr + "-load" + bid, "jy-" + adPosId);
        HttpUtils.httpTaskRequest(plat, adPosId, requestId);

        if (context == null) {
            HttpUtils.httpTaskError(plat, adPosId, requestId, "context=null");
            LogUtils.logV(adTypeStr, "jy-" + adPosId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, adPosId);
            }
            return;
        }

        isCallBack = false;
        Message message = new Message();
        message.obj = adPosId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        jyAdNative = AdSdk.getAdManager().createAdNative(this.context);

        AdCode adCode = new AdCode.Builder()
                .setCodeId(adPosId)
                .setExpressViewAcceptedSize(Utils.px2dip(context, width), 0)
                .setMute(!isVideoSound)
                .build();
        jyAdNative.loadBannerAd(adCode, new JyAdNative.BannerAdLoadListener() {
            @Override
            public void onError(int errCode, String msg) {
                if (isCallBack) {
                    return;
                }
                loss = 2;
                LogUtils.logV(adTypeStr, "jy-" + adPosId + "-" + errCode + "-" + msg);
                isCallBack = true;
                HttpUtils.httpTaskError(plat, adPosId, requestId, errCode);
                if (newListener != null) {
                    newListener.onError(plat, adPosId);
                }
            }

            @Override
            public void onBannerAdLoad(JyBanner jyBannerAd) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                if (jyBannerAd == null) {
                    LogUtils.logV(adTypeStr, "jy-" + adPosId + "---ad=null");
                    HttpUtils.httpTaskError(plat, adPosId, requestId, "ad=null");
                    newListener.onError(plat, adPosId);
                    return;
                }
                banner = jyBannerAd;

                // Same floor check as for splash, on the banner's eCPM.
                if (isBidding) {
                    int myEcpm = banner.getEcpm();
                    if (myEcpm < priceCpm) {
                        HttpUtils.httpTaskError(plat, adPosId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, "jy-" + adPosId + "-bidding-eCpm<后台设定");
                        if (newListener != null) {
                            newListener.onError(plat, adPosId);
                        }
                        return;
                    } else {
                        priceCpm = myEcpm;
                    }
                }

                banner.setAdInteractionListener(new JyBanner.AdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        if (listener != null) {
                            listener.onShow();
                        }

                        String price = "unknown";
                        try {
                            Map extraInfo = banner.getExtraInfo();
                            if (extraInfo != null) {
                                price = (String) extraInfo.get("request_id");
                            }

                        } catch (Exception e) {
                        }

                        HttpUtils.httpTaskShow(context, sdkPosId, plat, adPosId, priceCpm, deduct, userId, requestId, price, "", "");
                    }

                    @Override
                    public void onAdClicked() {
                        if (listener != null) {
                            listener.onClick();
                        }
                        HttpUtils.httpTaskClick(context, sdkPosId, plat, adPosId, priceCpm, deduct, userId, requestId);
                    }

                    @Override
                    public void onAdClose() {
                        if (listener != null) {
                            listener.onClose();
                        }
                    }

                });
                // Same deduction as for splash before success is reported.
                priceCpm *= ((10000 - deduct) / 10000.0);
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, adPosId, requestId, "", "");
                if (newListener != null) {
                    newListener.onLoad(plat, adPosId, priceCpm);
                }
            }
        });
    }

    /**
     * Replaces whatever the container holds with the banner's view; the container must be non-null
     * once a banner has loaded.
     */
    public void showBanner(ViewGroup container) {
        if (banner != null) {
            container.removeAllViews();
            container.addView(banner.getAdView());
        }
    }

    /**
     * Releases the banner held by this instance, if any.
     */
    public void destroyBanner() {
        if (banner != null) {
            banner.destroy();
        }
    }

    /**
     * Native express variant of the load flow. Success is decided at render time, not at load
     * time: the first ad of the returned list is rendered, and onRenderSuccess or onRenderFail
     * settles the load.
     */
    public void loadNativeExpress(final Context context, final String sdkPosId, final String requestId, final String adPosId, final int width, final int height, final CJNativeExpressListener listener, final NewLoadItemListener newListener) {
        this.listener = newListener;
        this.cjPosId = sdkPosId;
        this.requestId = requestId;
        this.posId = adPosId;
        this.context = context;
        adType = AdType.NativeExpress;
        adTypeStr = "nativeExpress";
        String bid = "";
        if (isBidding) {
            bid = "-bidding";
        }
        LogUtils.logV(adTypeStr + "-load" + bid, "jy-" + adPosId);
        HttpUtils.httpTaskRequest(plat, adPosId, requestId);

        if (context == null) {
            HttpUtils.httpTaskError(plat, adPosId, requestId, "context=null");
            LogUtils.logV(adTypeStr, "jy-" + adPosId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, adPosId);
            }
            return;
        }

        isCallBack = false;
        Message message = new Message();
        message.obj = adPosId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        jyAdNative = AdSdk.getAdManager().createAdNative(context);

        AdCode adCode = new AdCode.Builder()
                .setCodeId(adPosId)
                .setExpressViewAcceptedSize(Utils.px2dip(context, width), 0)
                .setMute(!isVideoSound)
                .build();
        jyAdNative.loadNativeExpressAd(adCode, new JyAdNative.NativeExpressAdLoadListener() {
            @Override
            public void onError(int errCode, String msg) {

                if (isCallBack) {
                    return;
                }
                LogUtils.logV("splash", "jy-" + adPosId + "-" + errCode + "-" + msg);
                isCallBack = true;
                loss = 2;
                HttpUtils.httpTaskError(plat, adPosId, requestId, errCode);
                if (newListener != null) {
                    newListener.onError(plat, adPosId);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<JyNativeExpress> list) {
                // A null or empty list is an error; otherwise only the first ad is used.
                if (list == null || list.size() == 0) {
                    LogUtils.logV(adTypeStr, "jy-" + adPosId + "---list.size()=0");
                    HttpUtils.httpTaskError(plat, adPosId, requestId, "list=null");
                    newListener.onError(plat, adPosId);
                    return;
                }
                nativeExpressAd = list.get(0);

                nativeExpressAd.setRenderListener(new JyNativeExpress.RenderListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The isCallBack check sits in the render callbacks, so a render that
                        // finishes after the timeout is dropped.
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        if (isBidding) {
                            // Same floor check as for splash, made only once rendering has
                            // succeeded.
                            int myEcpm = nativeExpressAd.getEcpm();
                            if (myEcpm < priceCpm) {
                                HttpUtils.httpTaskError(plat, adPosId, requestId, "bidding-eCpm<后台设定");
                                LogUtils.logV(adTypeStr, "jy-" + adPosId + "-bidding-eCpm<后台设定");
                                if (newListener != null) {
                                    newListener.onError(plat, adPosId);
                                }
                                return;
                            } else {
                                priceCpm = myEcpm;
                            }
                        }

                        // Same deduction as for splash, applied after rendering and before onLoad.
                        priceCpm *= ((10000 - deduct) / 10000.0);
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, adPosId, requestId, "", "");
                        if (newListener != null) {
                            newListener.onLoad(plat, adPosId, priceCpm);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, int code, String message) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        LogUtils.logV("splash", "jy-" + adPosId + "-" + code + "-" + message);
                        isCallBack = true;
                        HttpUtils.httpTaskError(plat, adPosId, requestId, code);
                        if (newListener != null) {
                            newListener.onError(plat, adPosId);
                        }
                    }
                });

                // listener here is the CJNativeExpressListener parameter, and every callback
                // passes it nativeExpressAd.getAdView().
                nativeExpressAd.setAdInteractionListener(new JyNativeExpress.AdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        String price = "unknown";
                        try {
                            Map extraInfo = nativeExpressAd.getExtraInfo();
                            if (extraInfo != null) {
                                price = (String) extraInfo.get("request_id");
                            }

                        } catch (Exception e) {
                        }

                        HttpUtils.httpTaskShow(context, sdkPosId, plat, adPosId, priceCpm, deduct, userId, requestId, price, "", "");
                        listener.onShow(nativeExpressAd.getAdView());
                    }

                    @Override
                    public void onAdClicked() {
                        HttpUtils.httpTaskClick(context, sdkPosId, plat, adPosId, priceCpm, deduct, userId, requestId);
                        listener.onClick(nativeExpressAd.getAdView());
                    }

                    @Override
                    public void onAdClose() {
                        listener.onClose(nativeExpressAd.getAdView());
                    }

                });
                // Both listeners are set before render() is called, because the render result is
                // what settles the load.
                nativeExpressAd.render();
            }
        });
    }

    /**
     * Returns the current native ad's view, or null before a native express load has produced an
     * ad.
     */
    public View getNativeExpressView() {
        if (nativeExpressAd != null) {
            return nativeExpressAd.getAdView();
        } else {
            return null;
        }
    }

    /**
     * Releases the native ad held by this instance, if any.
     */
    public void destroyNativeExpress() {
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
        }
    }

    /**
     * 以下bidding
     */
    public boolean isBidding;

    /**
     * Must be set before a load. It adds the -bidding log suffix, turns on the floor check, and
     * without it biddingSuccess and biddingFail do nothing.
     */
    public JYSDK setIsBidding(boolean bidding) {
        isBidding = bidding;
        return this;
    }

    public boolean isBidding() {
        return isBidding;
    }

    public int getPriceCpm() {
        return priceCpm;
    }

    /**
     * Sets the bidding floor, or the fixed price when not bidding; call it before each load,
     * because a successful load replaces and deducts this value.
     */
    public JYSDK setPriceCpm(int priceCpm) {
        this.priceCpm = priceCpm;
        return this;
    }

    /**
     * A non-empty userId enables the server reward request, and userId is also sent in the show
     * and click reports; extend is used only in the reward request.
     */
    public JYSDK setInfo(String userId, String extend) {
        this.userId = userId;
        this.extend = extend;
        return this;
    }

    /**
     * Must be set before the reward video shows, since the show and reward callbacks read it.
     */
    public JYSDK setIsServiceShow(boolean serviceShow) {
        isServiceShow = serviceShow;
        return this;
    }

    public JYSDK setIsVideoSound(boolean isVideoSound) {
        this.isVideoSound = isVideoSound;
        return this;
    }

    /**
     * Reports a win to the ad of the latest load type, sending the argument under lossPrice; this
     * parameter shadows the loss field. Nothing is sent outside bidding mode or when that ad field
     * is null.
     */
    public void biddingSuccess(int loss) {
        if (isBidding) {
            Map<String, Object> map = new HashMap<>();
            map.put("lossPrice", loss);

            if (adType == AdType.Splash) {
                if (splash != null) {
                    splash.reportBiddingSuccess(map);
                }
            } else if (adType == AdType.Interstitial) {
                if (interstitial != null) {
                    interstitial.reportBiddingSuccess(map);
                }
            } else if (adType == AdType.Reward) {
                if (rewardVideo != null) {
                    rewardVideo.reportBiddingSuccess(map);
                }
            } else if (adType == AdType.NativeExpress) {
                if (nativeExpressAd != null) {
                    nativeExpressAd.reportBiddingSuccess(map);
                }
            } else if (adType == AdType.Banner) {
                if (banner != null) {
                    banner.reportBiddingSuccess(map);
                }
            }
        }
    }

    /**
     * Deduction in ten-thousandths, applied to priceCpm when a load succeeds: 1000 removes 10%, 0
     * keeps the price, and 10000 gives 0.
     */
    public int deduct;

    public JYSDK setDeduct(int deduct) {
        this.deduct = deduct;
        return this;
    }

    /**
     * Reports a loss with the winning price, the loss field as lossReason (1, or 2 after an error
     * or timeout) and a numeric id for adnId. adnId must be non-null, since equals is called on
     * it.
     */
    public void biddingFail(int winPrice, String adnId) {
        if (isBidding) {
            Map<String, Object> map = new HashMap<>();
            map.put("winPrice", winPrice);
            map.put("lossReason", loss);
            // For example, "gdt" gives 2 and "sig" gives 11; any id not listed gives 0.
            map.put("adnId", adnId.equals("ks") ? 4 : adnId.equals("csj") ? 3 : adnId.equals("gdt") ? 2 : adnId.equals("bd") ? 5 : adnId.equals("sig") ? 11 : 0);
            if (adType == AdType.Splash) {
                if (splash != null) {
                    splash.reportBiddingFail(map);
                }
            } else if (adType == AdType.Interstitial) {
                if (interstitial != null) {
                    interstitial.reportBiddingFail(map);
                }
            } else if (adType == AdType.Reward) {
                if (rewardVideo != null) {
                    rewardVideo.reportBiddingFail(map);
                }
            } else if (adType == AdType.NativeExpress) {
                if (nativeExpressAd != null) {
                    nativeExpressAd.reportBiddingFail(map);
                }
            } else if (adType == AdType.Banner) {
                if (banner != null) {
                    banner.reportBiddingFail(map);
                }
            }
        }


    }

    /**
     * Set by whichever comes first for the current load, an SDK result or the timeout; it is reset
     * only at the start of each load.
     */
    public boolean isCallBack;
    /**
     * Bound to the main looper, so the timeout runs on the main thread whatever thread started the
     * load.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The id comes from the message, so the timeout reports the position that armed it;
            // this local shadows the posId field.
            String posId = (String) msg.obj;
            // A successful result does not remove the timeout message, so the message still fires
            // later and returns here.
            if (isCallBack) {
                return;
            }
            isCallBack = true;
            // A timeout counts like an SDK error for the loss reason that biddingFail will report.
            loss = 2;
            LogUtils.logV(adTypeStr, plat + "-" + posId + "----timeOut");
            HttpUtils.httpTaskError(plat, posId, requestId, "timeOut");
            // Uses the loader field, because the handler cannot see the newListener parameter of
            // the load that armed it.
            if (listener != null) {
                listener.onError(JYSDK.this.plat, posId);
            }
        }
    };


    /**
     * Position id of the latest load, written by every load method.
     */
    public String posId;
}
