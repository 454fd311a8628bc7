/*
 * Wraps the AnyThink ad SDK behind the project's own load and show steps for banner, interstitial,
 * native express, rewarded video and splash ads. Each load method stores its placement and request
 * ids, reports the request, arms a timeout on a main-looper handler, then starts the SDK load.
 * Whichever of the SDK's loaded callback, failure callback or the timeout runs first sets the
 * shared isCallBack flag and reports to the NewLoadItemListener; the later ones return early. On
 * success the price is checked against the floor when bidding, reduced by deduct and passed to
 * onLoad. The setters feed values the loads read, and the show methods do nothing until a load has
 * created the matching ad object.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.ad.codeUtil.TaKuCode;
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
import cj.mobile.utils.Utils;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

import java.util.HashMap;
import java.util.Map;

public class TaKuSDK {
    public NativeAd nativeAd;
    public ATInterstitial interstitialAd;
    public ATRewardVideoAd rewardVideoAd;
    public ATBannerView bannerView;
    public ATNative atNative;
    public ATNativeAdView nativeAdView;
    public ATSplashAd splashAd;
    public String posId;
    /**
     * One-shot guard shared by every load's success and failure callbacks and by the timeout
     * handler. Each load resets it to false, and only the first of those paths to set it to true
     * reports a load outcome to the listener.
     */
    public boolean isCallBack;
    /**
     * Listener of the most recent load; the timeout handler reads it from here because it has no
     * access to the load method's parameters.
     */
    public NewLoadItemListener listener;
    public Context context;
    /**
     * Holds the floor before a load and the reported price after one. setPriceCpm sets the floor,
     * a successful load overwrites it with the SDK's eCpm when bidding, then reduces it by deduct.
     * Show and click reports and getPriceCpm read the reduced value.
     */
    public int priceCpm;
    public String adTypeStr;
    public int adType;
    /**
     * Set by setInfo. Reward-server notices are sent only when it is non-null and non-empty. It is
     * also passed along on every show and click report.
     */
    public String userId;
    /**
     * Extra string from setInfo, forwarded unchanged in the reward-server request.
     */
    public String extend;
    /**
     * Chooses when a rewarded video notifies the reward server. True sends the notice one second
     * after playback starts; false sends it from the onReward callback.
     */
    public boolean isServiceShow;
    /**
     * Copy of the current load's buyerId, used by the timeout handler to label its error report.
     */
    public String requestId;
    public String cjPosId;
    /**
     * When true, a loaded ad's own eCpm is compared with priceCpm and replaces it; when false,
     * priceCpm is used exactly as set.
     */
    public boolean isBidding;
    public final String plat = "tk";

    /**
     * Share taken off the reported price, in ten-thousandths: 1000 turns a price of 500 into 450,
     * and 0 leaves it unchanged.
     */
    public int deduct;

    public void destroy() {
    }

    /**
     * Releases the banner created by the last loadBanner; does nothing if no banner load has run
     * on this instance.
     */
    public void destroyBanner() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    public void destroyInterstitial() {
    }

    /**
     * nativeAdView exists only after a native load succeeded, so this does nothing before that.
     */
    public void destroyNativeExpress() {
        if (nativeAdView != null) {
            nativeAdView.destory();
        }
    }

    public void destroyReward() {
    }

    /**
     * Returns the view rendered in the native success callback, or null if no native load has
     * succeeded yet on this instance.
     */
    public View getNativeExpressView() {
        return nativeAdView;
    }


    public int getPriceCpm() {
        return priceCpm;
    }

    /**
     * Initializes the SDK on Common's cached thread pool, so this returns before init has run.
     * Common.isInitSuccessTK becomes 1 only on that pool thread, after ATSDK.init returns.
     */
    public void init(final Context context, final String tkappid, final String tkappkey) {
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // With privacy compliance on, the mac and wifi_name fields are denied before
                // ATSDK.init is called.
                if (Common.privacyCompliance) {
                    ATSDK.deniedUploadDeviceInfo("mac",
                            "wifi_name");
                }
                ATSDK.init(context, tkappid, tkappkey);
                if (Common.offPersonal) {
                    ATSDK.setPersonalizedAdStatus(2);
                }
                // Set right after the init call, on the pool thread, for other code that reads
                // this flag.
                Common.isInitSuccessTK = 1;

                long endTime = System.currentTimeMillis();
                // Logs the version code with the milliseconds spent across the privacy, init and
                // personalization steps.
                LogUtils.logV("init-tk", "version-" + new TaKuCode().getVersionCode() + ":" + (endTime - startTime));
            }
        });
    }

    public boolean isBidding() {
        return isBidding;
    }

    /**
     * Loads a banner for the SDK placement posId, while cjPlaceId and buyerId label the reports.
     * The outcome arrives through listener, and showBanner attaches the view later. A viewHeight
     * of 0 is derived from the width.
     */
    public void loadBanner(Context context, final String cjPlaceId, final String buyerId, final String posId, int viewWidth, int viewHeight, final CJBannerListener cjBannerListener, final NewLoadItemListener listener) {
        // The request is reported before the context check, so a null context still yields a
        // request report followed by an error report.
        HttpUtils.httpTaskRequest("tk", posId, buyerId);
        this.listener = listener;
        this.cjPosId = cjPlaceId;
        this.requestId = buyerId;
        this.posId = posId;
        this.context = context;
        adType = AdType.Banner;
        adTypeStr = "banner";
        String requestStr = adTypeStr + "-load";
        // Bidding loads log under banner-load-bidding instead of banner-load.
        if (isBidding) {
            LogUtils.logV(requestStr + "-bidding", "tk-" + posId);
        } else {
            LogUtils.logV(requestStr, "tk-" + posId);
        }


        // A null context ends the load at once with onError. No timeout is armed and isCallBack is
        // left as an earlier load set it.
        if (context == null) {
            HttpUtils.httpTaskError("tk", posId, buyerId, "context=null");
            LogUtils.logV(adTypeStr,
                    "tk-" + posId + "-context=null");
            if (listener != null) {
                listener.onError("tk", posId);
            }
            return;
        }

        // Resets the guard, drops any pending timeout, and arms a new one carrying this posId. If
        // no callback has reported within Common.singleTimeOut ms, handleMessage reports the
        // error.
        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        bannerView = new ATBannerView(context);
        bannerView.setPlacementId(posId);
        // A zero height gets a 6.4:1 ratio. Width 640 gives height 100, and width 720 gives 112.5,
        // truncated to 112.
        if (viewHeight == 0) {
            viewHeight = (int) (viewWidth / 6.4F);
        }
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(viewWidth, viewHeight));
        bannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onBannerLoaded() {
                // A success that arrives after a failure or the timeout is ignored, so the
                // listener gets only one load outcome.
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                // When bidding, the top ad's eCpm in RMB cents must reach the floor. With floor
                // 300, an eCpm of 250 reports an error, while 400 replaces the floor. If the
                // status or top ad info is null, the floor is kept as the price.
                if (isBidding) {
                    if (bannerView.checkAdStatus() != null && bannerView.checkAdStatus().getATTopAdInfo() != null) {
                        int priceCpmTk = (int) bannerView.checkAdStatus().getATTopAdInfo().getEcpm(ATAdConst.CURRENCY.RMB_CENT);
                        if (priceCpmTk < priceCpm) {
                            HttpUtils.httpTaskError("tk", posId, buyerId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, "tk-" + posId + "-bidding-eCpm<后台设定");
                            if (listener != null) {
                                listener.onError("tk", posId);
                            }
                            // isCallBack is already true at this point, so the pending timeout
                            // stays silent after this error.
                            return;
                        }
                        priceCpm = priceCpmTk;
                    }
                }
                // Removes deduct ten-thousandths: 400 with deduct 1500 gives 400 × 0.85 = 340. The
                // result is truncated to an int and written back into priceCpm.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));

                HttpUtils.httpTaskSuccess("tk", priceCpm, deduct, posId, buyerId, "", "");
                if (listener != null) {
                    listener.onLoad("tk", posId, priceCpm);
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
                // Ignored once another path has reported; the SDK's error code is sent as the
                // error reason.
                if (isCallBack) {
                    return;
                }
                LogUtils.logV(adTypeStr,
                        "tk-" + posId + "-" + adError.getCode());
                isCallBack = true;
                HttpUtils.httpTaskError("tk", posId, buyerId, adError.getCode());
                if (listener != null) {
                    listener.onError("tk", posId);
                }
            }

            // Clicks and shows are not guarded by isCallBack. They report the current priceCpm,
            // which is the reduced value after a successful load.
            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                if (cjBannerListener != null) {
                    cjBannerListener.onClick();
                }

                HttpUtils.httpTaskClick(context, cjPlaceId, "tk", posId, priceCpm, deduct, userId, buyerId);
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                if (cjBannerListener != null) {
                    cjBannerListener.onShow();
                }

                HttpUtils.httpTaskShow(context, cjPlaceId, "tk", posId, priceCpm, deduct, userId, buyerId, "", "", "");
            }

            @Override
            public void onDeeplinkCallback(boolean b, ATAdInfo atAdInfo, boolean b1) {

            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                if (cjBannerListener != null) {
                    cjBannerListener.onClose();
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }
        });
        // Started after the listener is attached, so the callbacks above receive the result.
        bannerView.loadAd();
    }

    /**
     * Same flow as loadBanner for an interstitial. The ad object is kept in interstitialAd for
     * showInterstitial.
     */
    public void loadInterstitial(Context context, final String cjPlaceId, final String buyerId, final String posId, CJInterstitialListener cjInterstitialListener, final NewLoadItemListener listener) {
        this.listener = listener;
        this.cjPosId = cjPlaceId;
        this.requestId = buyerId;
        this.posId = posId;
        this.context = context;
        adType = AdType.Interstitial;
        adTypeStr = "interstitial";
        // The request report comes after the fields are set here, unlike loadBanner, but it still
        // precedes the context check.
        HttpUtils.httpTaskRequest("tk", posId, buyerId);
        String requestStr = adTypeStr + "-load";
        if (isBidding) {
            LogUtils.logV(requestStr + "-bidding", "tk-" + posId);
        } else {
            LogUtils.logV(requestStr, "tk-" + posId);
        }

        if (context == null) {
            HttpUtils.httpTaskError("tk", posId, buyerId, "context=null");
            LogUtils.logV(adTypeStr,
                    "tk-" + posId + "-context=null");
            if (listener != null) {
                listener.onError("tk", posId);
            }
            return;
        }

        // Same guard reset and Common.singleTimeOut timeout as the banner load.
        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        interstitialAd = new ATInterstitial(context, posId);
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                // Price comes from checkAdStatus's top ad info; a null status or info leaves the
                // floor as the price.
                if (isBidding) {
                    if (interstitialAd.checkAdStatus() != null && interstitialAd.checkAdStatus().getATTopAdInfo() != null) {
                        int priceCpmTk = (int) interstitialAd.checkAdStatus().getATTopAdInfo().getEcpm(ATAdConst.CURRENCY.RMB_CENT);
                        if (priceCpmTk < priceCpm) {
                            HttpUtils.httpTaskError("tk", posId, buyerId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, "tk-" + posId + "-bidding-eCpm<后台设定");
                            if (listener != null) {
                                listener.onError("tk", posId);
                            }
                            return;
                        }
                        priceCpm = priceCpmTk;
                    }
                }
                // deduct 0 keeps the price, and deduct 10000 reduces it to 0.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));

                HttpUtils.httpTaskSuccess("tk", priceCpm, deduct, posId, buyerId, "", "");
                if (listener != null) {
                    listener.onLoad("tk", posId, priceCpm);
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if (isCallBack) {
                    return;
                }
                LogUtils.logV(adTypeStr,
                        "tk-" + posId + "-" + adError.getCode() + "-" + adError.getDesc());
                isCallBack = true;
                HttpUtils.httpTaskError("tk", posId, buyerId, adError.getCode());
                if (listener != null) {
                    listener.onError("tk", posId);
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                if (cjInterstitialListener != null) {
                    cjInterstitialListener.onClick();
                }

                HttpUtils.httpTaskClick(context, cjPlaceId, "tk", posId, priceCpm, deduct, userId, buyerId);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                if (cjInterstitialListener != null) {
                    cjInterstitialListener.onShow();
                }

                HttpUtils.httpTaskShow(context, cjPlaceId, "tk", posId, priceCpm, deduct, userId, buyerId, "", "", "");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                if (cjInterstitialListener != null) {
                    cjInterstitialListener.onClose();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }
        });
        // Loading begins only here, after the listener is set.
        interstitialAd.load();
    }

    /**
     * Requests a native ad at width by height. On success it renders the ad into a new
     * ATNativeAdView, which getNativeExpressView then returns.
     */
    public void loadNativeExpress(Context context, final String cjPlaceId, final String buyerId, String posId, int width, int height, final CJNativeExpressListener cjNativeExpressListener, final NewLoadItemListener listener) {
        this.listener = listener;
        this.cjPosId = cjPlaceId;
        this.requestId = buyerId;
        this.posId = posId;
        this.context = context;
        adType = AdType.NativeExpress;
        adTypeStr = "nativeExpress";
        HttpUtils.httpTaskRequest("tk", posId, buyerId);
        String requestStr = adTypeStr + "-load";
        if (isBidding) {
            LogUtils.logV(requestStr + "-bidding", "tk-" + posId);
        } else {
            LogUtils.logV(requestStr, "tk-" + posId);
        }


        if (context == null) {
            HttpUtils.httpTaskError("tk", posId, buyerId, "context=null");
            LogUtils.logV(adTypeStr,
                    "tk-" + posId + "-context=null");
            if (listener != null) {
                listener.onError("tk", posId);
            }
            return;
        }

        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        // The network listener is given at construction; the request itself starts at
        // makeAdRequest below, after the size extras are set.
        atNative = new ATNative(context, posId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                // A null native ad after the loaded callback is reported as an error. Because
                // isCallBack is already set, the timeout does not fire as well.
                nativeAd = atNative.getNativeAd();

                if (nativeAd == null) {
                    LogUtils.logV(adTypeStr,
                            "tk-" + posId + "-nativeAd=null");
                    HttpUtils.httpTaskError("tk", posId, buyerId, "nativeAd=null");
                    if (listener != null) {
                        listener.onError("tk", posId);
                    }
                    return;
                }

                // Native bidding reads the price from the ad's own getAdInfo rather than
                // checkAdStatus; a null info keeps the floor.
                if (isBidding) {
                    if (nativeAd.getAdInfo() != null) {
                        int priceCpmTk = (int) nativeAd.getAdInfo().getEcpm(ATAdConst.CURRENCY.RMB_CENT);

                        if (priceCpmTk < priceCpm) {
                            HttpUtils.httpTaskError("tk", posId, buyerId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, "tk-" + posId + "-bidding-eCpm<后台设定");
                            if (listener != null) {
                                listener.onError("tk", posId);
                            }
                            return;
                        }
                        priceCpm = priceCpmTk;
                    }
                }
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));

                // The success report goes out before the view is built. onLoad is called only
                // after rendering, so the view exists when the listener asks for it.
                HttpUtils.httpTaskSuccess("tk", priceCpm, deduct, posId, buyerId, "", "");

                // Impression and click events hand the native view to the caller's listener and
                // report with the reduced price.
                nativeAd.setNativeEventListener(new ATNativeEventExListener() {

                    @Override
                    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                        if (cjNativeExpressListener != null) {
                            cjNativeExpressListener.onShow(atNativeAdView);
                        }

                        HttpUtils.httpTaskShow(context, cjPlaceId, "tk", posId, priceCpm, deduct, userId, buyerId, "", "", "");
                    }

                    @Override
                    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                        if (cjNativeExpressListener != null) {
                            cjNativeExpressListener.onClick(atNativeAdView);
                        }

                        HttpUtils.httpTaskClick(context, cjPlaceId, "tk", posId, priceCpm, deduct, userId, buyerId);
                    }

                    @Override
                    public void onAdVideoStart(ATNativeAdView atNativeAdView) {

                    }

                    @Override
                    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

                    }

                    @Override
                    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

                    }

                    @Override
                    public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean b) {

                    }

                });
                // The close button maps to the caller's onClose with the same view.
                nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                    @Override
                    public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                        if (cjNativeExpressListener != null) {
                            cjNativeExpressListener.onClose(atNativeAdView);
                        }
                    }
                });

                // The view is created from this load's context, filled by renderAdContainer, then
                // bound by prepare; both calls get null as their second argument.
                nativeAdView = new ATNativeAdView(context);
                nativeAd.renderAdContainer(nativeAdView, null);
                nativeAd.prepare(nativeAdView, null);

                if (listener != null) {
                    listener.onLoad("tk", posId, priceCpm);
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                LogUtils.logV(adTypeStr,
                        "tk-" + posId + "-" + adError.getCode() + "-" + adError.getDesc());
                HttpUtils.httpTaskError("tk", posId, buyerId, adError.getCode());
                if (listener != null) {
                    listener.onError("tk", posId);
                }
            }
        });

        // Width and height are passed as local extras under key_width and key_height, set before
        // the request is made.
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("key_width", width);
        localParams.put("key_height", height);
        atNative.setLocalExtra(localParams);

        atNative.makeAdRequest();
    }

    /**
     * Loads a rewarded video and wires playback, click, close and reward events to the caller.
     * When userId is set, it also sends a signed notice to the reward server.
     */
    public void loadRewardVideo(Context context, final String cjPlaceId, final String buyerId, final String posId, CJRewardListener cjRewardListener, final NewLoadItemListener listener) {
        this.listener = listener;
        this.cjPosId = cjPlaceId;
        this.requestId = buyerId;
        this.posId = posId;
        this.context = context;
        adType = AdType.Reward;
        adTypeStr = "reward";
        HttpUtils.httpTaskRequest("tk", posId, buyerId);
        String requestStr = adTypeStr + "-load";
        if (isBidding) {
            LogUtils.logV(requestStr + "-bidding", "tk-" + posId);
        } else {
            LogUtils.logV(requestStr, "tk-" + posId);
        }


        if (context == null) {
            HttpUtils.httpTaskError("tk", posId, buyerId, "context=null");
            LogUtils.logV(adTypeStr,
                    "tk-" + posId + "-context=null");
            if (listener != null) {
                listener.onError("tk", posId);
            }
            return;
        }

        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        // Unlike the other ad types, this timeout is a fixed 3500 ms rather than
        // Common.singleTimeOut.
        handler.sendMessageDelayed(message, 3500);

        rewardVideoAd = new ATRewardVideoAd(context, posId);
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                // Same top-ad eCpm floor check as the interstitial; a null status keeps the floor.
                if (isBidding) {
                    if (rewardVideoAd.checkAdStatus() != null && rewardVideoAd.checkAdStatus().getATTopAdInfo() != null) {
                        int priceCpmTk = (int) rewardVideoAd.checkAdStatus().getATTopAdInfo().getEcpm(ATAdConst.CURRENCY.RMB_CENT);
                        if (priceCpmTk < priceCpm) {
                            HttpUtils.httpTaskError("tk", posId, buyerId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, "tk-" + posId + "-bidding-eCpm<后台设定");
                            if (listener != null) {
                                listener.onError("tk", posId);
                            }
                            return;
                        }
                        priceCpm = priceCpmTk;
                    }
                }
                // Same ten-thousandths cut: 1000 with deduct 500 becomes 950.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));

                HttpUtils.httpTaskSuccess("tk", priceCpm, deduct, posId, buyerId, "", "");
                if (listener != null) {
                    listener.onLoad("tk", posId, priceCpm);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                // Here the error is reported before it is logged; the listener still gets a single
                // onError.
                HttpUtils.httpTaskError("tk", posId, buyerId, adError.getCode());
                LogUtils.logV(adTypeStr,
                        "tk-" + posId + "-" + adError.getCode() + "-" + adError.getDesc());
                if (listener != null) {
                    listener.onError("tk", posId);
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                // Play start counts as the show: the show report goes out first, then onShow and
                // onVideoStart.
                HttpUtils.httpTaskShow(context, cjPlaceId, "tk", posId, priceCpm, deduct, userId, buyerId, "", "", "");
                if (cjRewardListener != null) {
                    cjRewardListener.onShow();
                    cjRewardListener.onVideoStart();
                }

                // With isServiceShow on and a non-empty userId, the reward server is notified from
                // the pool thread after a one-second sleep. An interrupted sleep just sends the
                // notice sooner.
                if (isServiceShow && (userId != null) && !userId.equals("")) {
                    Common.cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException interruptedException) {
                            }
                            // time is Unix seconds. sign is the MD5 of cjPlaceId, buyerId, time,
                            // userId and the secret, joined in that order.
                            long time = System.currentTimeMillis() / 1000;
                            String sign = Utils.getMD5(cjPlaceId + buyerId + time + userId + Common.getSecret());
                            HttpUtils uploadImp = new HttpUtils();
                            uploadImp.httpRewardService(context, time, cjPlaceId, userId, extend, buyerId, sign);
                        }
                    });
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                if (cjRewardListener != null) {
                    cjRewardListener.onVideoEnd();
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                if (cjRewardListener != null) {
                    cjRewardListener.onClose();
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                HttpUtils.httpTaskClick(context, cjPlaceId, "tk", posId, priceCpm, deduct, userId, buyerId);
                if (cjRewardListener != null) {
                    cjRewardListener.onClick();
                }
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // With isServiceShow off, the notice is sent here instead, on the thread that
                // delivers onReward. It uses the same seconds-based time and signature layout as
                // the play-start path.
                if (!isServiceShow && (userId != null) && !userId.equals("")) {
                    long time = System.currentTimeMillis() / 1000;
                    String sign = Utils.getMD5(cjPlaceId + buyerId + time + userId + Common.getSecret());
                    HttpUtils uploadImp = new HttpUtils();
                    uploadImp.httpRewardService(context, time, cjPlaceId, userId, extend, buyerId, sign);
                }
                if (cjRewardListener != null) {
                    // The caller gets the MD5 of buyerId plus the secret as its reward token,
                    // whether or not a server notice was sent.
                    cjRewardListener.onReward(Utils.getMD5(buyerId + Common.getSecret()));
                }
            }
        });
        rewardVideoAd.load();
    }

    /**
     * Loads a splash ad with a 3000 ms fetch timeout given to ATSplashAd, alongside the handler
     * timeout armed below. showSplash later places the ad into a container.
     */
    public void loadSplash(Context context, final String cjPlaceId, final String buyerId, final String posId, final CJSplashListener cjSplashListener, final NewLoadItemListener listener) {
        this.listener = listener;
        this.cjPosId = cjPlaceId;
        this.requestId = buyerId;
        this.posId = posId;
        this.context = context;
        adType = AdType.Splash;
        adTypeStr = "splash";
        HttpUtils.httpTaskRequest("tk", posId, buyerId);
        String requestStr = adTypeStr + "-load";
        if (isBidding) {
            LogUtils.logV(requestStr + "-bidding", "tk-" + posId);
        } else {
            LogUtils.logV(requestStr, "tk-" + posId);
        }


        if (context == null) {
            HttpUtils.httpTaskError("tk", posId, buyerId, "context=null");
            LogUtils.logV(adTypeStr,
                    "tk-" + posId + "-context=null");
            if (listener != null) {
                listener.onError("tk", posId);
            }
            return;
        }

        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        // The listener and the 3000 ms value are given at construction; loading starts at loadAd
        // below.
        splashAd = new ATSplashAd(context, posId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                // A null splashAd at this point is reported as an error rather than dereferenced.
                if (splashAd == null) {
                    HttpUtils.httpTaskError("tk", posId, buyerId, "splashAd=null");
                    LogUtils.logV(adTypeStr,
                            "tk-" + posId + "-splashAd=null");
                    if (listener != null) {
                        listener.onError("tk", posId);
                    }
                    return;
                }

                // Splash bidding is stricter than the other types: a missing status or top ad info
                // is an error instead of falling back to the floor.
                if (isBidding) {
                    ATAdStatusInfo atAdStatusInfo = splashAd.checkAdStatus();
                    if (atAdStatusInfo == null) {
                        HttpUtils.httpTaskError("tk", posId, buyerId, "adStatusInfo=null");
                        LogUtils.logV(adTypeStr,
                                "tk-" + posId + "-adStatusInfo=null");
                        if (listener != null) {
                            listener.onError("tk", posId);
                        }
                        return;
                    }
                    ATAdInfo atAdInfo = atAdStatusInfo.getATTopAdInfo();
                    if (atAdInfo == null) {
                        HttpUtils.httpTaskError("tk", posId, buyerId, "adinfo=null");
                        LogUtils.logV(adTypeStr,
                                "tk-" + posId + "-adinfo=null");
                        if (listener != null) {
                            listener.onError("tk", posId);
                        }
                        return;
                    }
                    int priceCpmTk = (int) atAdInfo.getEcpm(ATAdConst.CURRENCY.RMB_CENT);
                    // An eCpm below the floor ends in an error, for example 150 against a floor of
                    // 200.
                    if (priceCpmTk < priceCpm) {
                        HttpUtils.httpTaskError("tk", posId, buyerId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, "tk-" + posId + "-bidding-eCpm<后台设定");
                        if (listener != null) {
                            listener.onError("tk", posId);
                        }
                        return;
                    }
                    priceCpm = priceCpmTk;
                }
                // Reduced the same way as the other types, then stored as the price for show and
                // click reports.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));

                HttpUtils.httpTaskSuccess("tk", priceCpm, deduct, posId, buyerId, "", "");
                if (listener != null) {
                    listener.onLoad("tk", posId, priceCpm);
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                if (cjSplashListener != null) {
                    cjSplashListener.onShow();
                }

                HttpUtils.httpTaskShow(context, cjPlaceId, "tk", posId, priceCpm, deduct, userId, buyerId, "", "", "");
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                if (cjSplashListener != null) {
                    cjSplashListener.onClick();
                }

                HttpUtils.httpTaskClick(context, cjPlaceId, "tk", posId, priceCpm, deduct, userId, buyerId);
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                if (cjSplashListener != null) {
                    cjSplashListener.onClose();
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                // Same one-shot guard as the loaded callback, so a no-fill after success or after
                // the timeout is dropped.
                if (isCallBack) {
                    return;
                }
                LogUtils.logV(adTypeStr,
                        "tk-" + posId + "-" + adError.getCode() + "-" + adError.getDesc());
                isCallBack = true;
                HttpUtils.httpTaskError("tk", posId, buyerId, adError.getCode());
                if (listener != null) {
                    listener.onError("tk", posId);
                }
            }

            // The SDK's own fetch timeout is reported like a failure, with the reason TimeOut,
            // separate from the handler's timeOut report.
            @Override
            public void onAdLoadTimeout() {
                if (isCallBack) {
                    return;
                }
                LogUtils.logV(adTypeStr,
                        "tk-" + posId + "-TimeOut");
                isCallBack = true;
                HttpUtils.httpTaskError("tk", posId, buyerId, "TimeOut");
                if (listener != null) {
                    listener.onError("tk", posId);
                }
            }
        }, 3000);
        splashAd.loadAd();
    }

    /**
     * Setters return this so they can be chained before a load, e.g.
     * setDeduct(1000).setIsBidding(true).setPriceCpm(300).
     */
    public TaKuSDK setDeduct(int deduct) {
        this.deduct = deduct;
        return this;
    }

    /**
     * extra is stored in the extend field.
     */
    public TaKuSDK setInfo(String userId, String extra) {
        this.userId = userId;
        this.extend = extra;
        return this;
    }

    public TaKuSDK setIsBidding(boolean isBidding) {
        this.isBidding = isBidding;
        return this;
    }

    public TaKuSDK setIsServiceShow(boolean isServiceShow) {
        this.isServiceShow = isServiceShow;
        return this;
    }

    /**
     * Sets the floor or fixed price. A successful load overwrites it, so the next load reads the
     * previous reduced price unless this is called again.
     */
    public TaKuSDK setPriceCpm(int priceCpm) {
        this.priceCpm = priceCpm;
        return this;
    }

    /**
     * Adds the banner view to the container with the layout size chosen in loadBanner; does
     * nothing before loadBanner has created it.
     */
    public void showBanner(ViewGroup viewGroup) {
        if (bannerView != null) {
            viewGroup.addView(bannerView);
        }
    }

    /**
     * Shows on the given activity; ignored if no interstitial has been created.
     */
    public void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    /**
     * Shows on the given activity; ignored if no rewarded video has been created.
     */
    public void showReward(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.show(activity);
        }
    }

    /**
     * Shows into the given container on the activity; ignored if no splash ad has been created.
     */
    public void showSplash(Activity activity, ViewGroup viewGroup) {
        if (splashAd != null) {
            splashAd.show(activity, viewGroup);
        }
    }


    // Fires when a load does not report back within the delay
    public Handler handler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper. It reports timeOut for the message's posId unless a load
        // callback has already set isCallBack.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message carries the posId of the load that armed it. A message from an earlier
            // load is removed when a new load arms its own timeout.
            String timeOutId = (String) msg.obj;
            // A load outcome reported earlier turns this timeout into a no-op.
            if (isCallBack) {
                return;
            }
            isCallBack = true;
            LogUtils.logV(adTypeStr,
                    "tk-" + timeOutId + "----timeOut");
            // requestId pairs with the message's posId because both come from the latest load.
            HttpUtils.httpTaskError("tk", timeOutId, requestId, "timeOut");
            if (listener != null) {
                listener.onError("tk", timeOutId);
            }
        }
    };
}
