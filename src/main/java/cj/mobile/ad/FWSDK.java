/*
 * Wraps the PtgAdSdk ad SDK behind the mediation layer's load, show, bind and bidding contract for
 * splash, reward video, self-rendered native, express native, interstitial and banner ads. Each
 * load method saves its ids and context in shared fields, clears any pending timeout, reports the
 * request, posts a fresh timeout message to the handler and then asks the SDK for an ad. The first
 * guarded outcome to arrive (an SDK success, an SDK error or the timeout) sets isCallBack and
 * reports to loadItemListener; later guarded arrivals are ignored. On success the price is checked
 * against the floor when bidding, cut by deduct and kept in priceCpm, which the later show and
 * click reports read. Show, bind and destroy calls act on the ad object the matching load saved,
 * and the bidding notices go to the ad of the last loaded type.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import cj.ad.ly.R;
import com.obdavio.adsdk.lib.PtgAdSdk;
import com.obdavio.adsdk.lib.PtgSDKConfig;
import com.obdavio.adsdk.lib.interf.PtgCustomController;
import com.obdavio.adsdk.lib.interf.PtgInteractionAd;
import com.obdavio.adsdk.lib.interf.PtgNativeExpressAd;
import com.obdavio.adsdk.lib.interf.PtgRewardVideoAd;
import com.obdavio.adsdk.lib.interf.PtgSplashAd;
import com.obdavio.adsdk.lib.interf.PtgVideoAdListener;
import com.obdavio.adsdk.lib.model.AdBidLossReason;
import com.obdavio.adsdk.lib.model.AdError;
import com.obdavio.adsdk.lib.model.AdSlot;
import com.obdavio.adsdk.lib.model.PtgImageInfo;
import com.obdavio.adsdk.lib.provider.PtgAdNative;
import cj.mobile.constants.RenderAdInfo;
import cj.mobile.listener.CJBannerListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJMediaListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.listener.CJRenderListener;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.AdType;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;
import cj.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance carries the state of one load at a time, because every load method overwrites the
 * same id, price and callback fields that the SDK callbacks and the later show and bidding calls
 * read.
 */
public class FWSDK {
    /**
     * Platform tag passed first to every HttpUtils report and log line, so that all records from
     * this class can be told apart from other networks.
     */
    public final String plat = "fw";

    /**
     * Receives exactly one onLoad or onError per guarded load outcome; it is replaced by each load
     * call and may be null, so every call site checks it first.
     */
    public NewLoadItemListener loadItemListener;
    public String cjPosId;
    public String posId;
    public String requestId;
    public String userId;
    public String extend;
    /**
     * Share kept back from the price, in ten-thousandths: the net price is priceCpm * (10000 -
     * deduct) / 10000. For example, deduct 1500 turns 400 into 340.
     */
    public int deduct;
    public Context context;
    /**
     * When true, a loaded ad whose eCPM is below priceCpm is rejected as a load error, and an
     * accepted ad's own eCPM replaces priceCpm.
     */
    public boolean isBidding;
    public boolean isVideoSound = true;
    /**
     * Decides when the server-side reward request is sent for reward video: true sends it from
     * onAdShow, and false sends it from onRewardVerify once the reward is verified.
     */
    public boolean isServiceShow;
    public String adTypeStr;
    /**
     * Set by each load method and read by biddingSuccess and biddingFail to pick which saved ad
     * object gets the bid notice.
     */
    public int adType;
    public View nativeExpressView;
    public View bannerView;
    public PtgSplashAd splashAd;
    public PtgRewardVideoAd rewardVideoAd;
    public PtgNativeExpressAd nativeExpressAd;
    public PtgNativeExpressAd bannerAd;
    public PtgInteractionAd interactionAd;
    /**
     * Loss code sent in biddingFail. This default stays unless a path changes it: a passed bidding
     * check sets "1001", either timeout sets "1003", a splash SDK error sets "1004", and other SDK
     * and render errors set "1005".
     */
    public String lossReason = "1002";
    public String imageUrl;
    public String title;
    public String desc;
    public String resId;
    /**
     * Filled by setBean only on the self-render native path and handed out through getRenderAdInfo
     * for the caller to lay out its own view.
     */
    public RenderAdInfo renderAdInfo = new RenderAdInfo();
    /**
     * Does two jobs: before a load it is the floor that setPriceCpm gives, and after a successful
     * load it holds the net price that the success, show and click reports use.
     */
    public int priceCpm;
    /**
     * Guard that makes a load report only once: reset to false just before the timeout is posted,
     * and set to true by whichever guarded callback or timeout arrives first.
     */
    public boolean isCallBack;
    /**
     * Runs on the main looper. Each load posts one message whose obj is the posId, 3000 ms ahead.
     * A new load removes any message still pending from an earlier load. Otherwise the message
     * arrives even after a success or error; the isCallBack check turns such a late arrival into
     * a no-op.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Uses the posId captured when the message was posted rather than the field, so the
            // log line and the report name the slot that was actually waiting.
            String msgId = (String) msg.obj;
            // A success or error that came first has already reported, so a timeout arriving
            // afterwards must not send a second onError.
            if (isCallBack) {
                return;
            }
            isCallBack = true;
            // Marks the loss as a timeout, so a later biddingFail tells the SDK this ad lost by
            // not answering in time.
            lossReason = "1003";
            LogUtils.logV(adTypeStr, plat + "-" + msgId + "----timeOut");
            HttpUtils.httpTaskError(plat, msgId, requestId,
                    "timeOut");
            if (loadItemListener != null) {
                loadItemListener.onError(plat, msgId);
            }
        }
    };

    /**
     * Fluent setters, meant to be chained before a load; none of them has any effect until the
     * next load or callback reads the field.
     */
    public FWSDK setIsBidding(boolean isBidding) {
        this.isBidding = isBidding;
        return this;
    }

    public FWSDK setInfo(String userId, String extend) {
        this.userId = userId;
        this.extend = extend;
        return this;
    }

    /**
     * Switches where the server reward request is sent for reward video (see onAdShow and
     * onRewardVerify in loadReward).
     */
    public FWSDK setIsServiceShow(boolean isServiceShow) {
        this.isServiceShow = isServiceShow;
        return this;
    }

    /**
     * Value in ten-thousandths, applied to the price after each successful load.
     */
    public FWSDK setDeduct(int deduct) {
        this.deduct = deduct;
        return this;
    }

    /**
     * Sets the floor for the bidding check. When bidding is off, this value is also the base that
     * deduct reduces and that gets reported.
     */
    public FWSDK setPriceCpm(int priceCpm) {
        this.priceCpm = priceCpm;
        return this;
    }

    /**
     * Stored inverted in the ad slot as setPlayMuted(!isVideoSound), so the default true requests
     * sound.
     */
    public FWSDK setIsVideoSound(boolean isVideoSound) {
        this.isVideoSound = isVideoSound;
        return this;
    }

    /**
     * Configures the SDK singleton once, with the media id and secret, a logo resource and a
     * controller that gates device data on the Common privacy flags. The time the call took is
     * logged.
     */
    public void init(Context context, String appid, String key) {
        long start = System.currentTimeMillis();
        // The custom controller is queried by the SDK itself; each getter reads the Common flags
        // at the moment it is called, not when init ran.
        PtgAdSdk.init(context, new PtgSDKConfig.Builder()
                .setMediaId(appid)
                .setSdkLogo(R.mipmap.ly_fw_icon)
                .setMediaSecret(key)
                .setPtgCustomController(new PtgCustomController() {
                    /**
                     * 是否允许SDK获取地理位置
                     */
                    @Override
                    public boolean isAllowSDKObtainLocation() {
                        // Location, Android ID and wifi state are all allowed only while
                        // Common.privacyCompliance is false.
                        return !Common.privacyCompliance;
                    }

                    @Override
                    public String getMediaDeviceImei() {
                        // Hands the SDK the IMEI and Android ID that the host app already
                        // collected, so the SDK does not have to read them itself.
                        return Common.imei;
                    }

                    @Override
                    public String getMediaAndroidId() {
                        return Common.androidId;
                    }

                    /**
                     * 是否允许SDK获取安装的应用列表
                     */
                    @Override
                    public boolean isAllowSDKInstallList() {
                        // The installed-app list follows its own flag, separate from
                        // privacyCompliance.
                        return Common.isCanUseAppList;
                    }

                    /**
                     * 是否允许SDK获取AndroidID
                     */
                    @Override
                    public boolean isAllowSDKObtainAndroidId() {
                        return !Common.privacyCompliance;
                    }

                    /**
                     * 是否允许SDK获取wifi状态
                     */
                    @Override
                    public boolean isAllowSDKObtainWifiState() {
                        return !Common.privacyCompliance;
                    }
                }).build());
        long end = System.currentTimeMillis();
        LogUtils.logV("init-" + plat, "success-version-" + new PtgSDKConfig().getSdkVersionName() + ":" + (end - start));
        // Shake-to-interact is switched by Common.isOpenShake after the SDK is set up.
        PtgAdSdk.setSensorStatus(Common.isOpenShake);
    }

    /**
     * Loads a splash ad sized from w and h (pixels, converted to dp). The ad is saved in splashAd
     * for showSplash; the result goes to loadItemListener and ad events go to listener.
     */
    public void loadSplash(final Context context, final String cjPosId, final String requestId,
                           final String posId, int w, int h, final CJSplashListener listener,
                           NewLoadItemListener loadItemListener) {
        this.posId = posId;
        this.loadItemListener = loadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Splash;
        adTypeStr = "splash";
        // Clears a timeout that an earlier load on this instance may still have pending; otherwise
        // it could fire during this load and report this slot as timed out.
        handler.removeCallbacksAndMessages(null);
        LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        // The request is reported before the context check, so a load that fails on a null context
        // still has a matching request record.
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId,
                    "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadItemListener != null) {
                loadItemListener.onError(plat, posId);
            }
            return;
        }
        // Reset only once the load will really start; the timeout and the SDK callbacks below
        // compete to set it back to true.
        isCallBack = false;
        Message msg = new Message();
        msg.obj = posId;
        // Posted before the SDK call, so the wait is measured from the moment the request is made.
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        AdSlot adSlot = new AdSlot.Builder()
                .setPtgSlotId(posId)
                .setExpressViewAcceptedDpSize(Utils.px2dip(context, w), Utils.px2dip(context, h))
                .build();
        PtgAdSdk.get().loadSplashAd(context, adSlot, new PtgAdNative.SplashAdListener() {
            // The SDK's own timeout is reported as "ad-timeOut", distinct from the handler's
            // "timeOut", but both set the same loss code.
            @Override
            public void onTimeout() {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                lossReason = "1003";
                HttpUtils.httpTaskError(plat, posId, requestId,
                        "ad-timeOut");
                if (loadItemListener != null) {
                    loadItemListener.onError(plat, posId);
                }
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad-timeOut");
            }

            @Override
            public void onSplashAdLoad(PtgSplashAd ptgSplashAd) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // isCallBack is already true here, so a null ad ends the load with an error, and
                // neither the handler timeout nor a later SDK error can report again.
                if (ptgSplashAd == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId,
                            "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (loadItemListener != null) {
                        loadItemListener.onError(plat, posId);
                    }
                    return;
                }
                splashAd = ptgSplashAd;

                // Bidding check, for example: with a floor of 300, an eCPM of 250 is rejected,
                // while an eCPM of 300 passes because only a strictly lower value fails.
                if (isBidding) {
                    if (ptgSplashAd.getEcpm() < priceCpm) {
                        //广告已失败
                        HttpUtils.httpTaskError(plat, posId, requestId,
                                "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                        if (loadItemListener != null) {
                            loadItemListener.onError(plat, posId);
                        }
                        return;
                    } else {
                        // Recorded before the price is taken, so that if this ad then loses the
                        // auction biddingFail sends "1001".
                        lossReason = "1001";
                        try {
                            // The ad's eCPM becomes the working price; if reading it throws, the
                            // price falls back to 0.
                            priceCpm = (int) ptgSplashAd.getEcpm();
                        } catch (Exception e) {
                            priceCpm = 0;
                        }
                    }
                }

                // Net price, truncated to int. For example, an eCPM of 500 with deduct 1500 gives
                // (int)(500 * 0.85) = 425; deduct 0 leaves it unchanged.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                // For splash, title, description and material id are read whenever advert data
                // exists, while the image URL needs a non-empty image list. Without advert data
                // these fields keep the values of an earlier load.
                if (splashAd.getAdvertData() != null) {
                    List<PtgImageInfo> list = splashAd.getAdvertData().getImageList();
                    if (list != null && list.size() > 0) {
                        imageUrl = list.get(0).getImageUrl();
                    }
                    title = splashAd.getAdvertData().getTitle();
                    desc = splashAd.getAdvertData().getDesc();
                    resId = splashAd.getAdvertData().getMaterialId();
                }
                // The success report carries the net price and the creative's image and id, so
                // later show and click reports can be matched to it.
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl,
                        resId);
                // Attached after the price is final, so show and click reports read the net
                // priceCpm.
                splashAd.setSplashInteractionListener(new PtgSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        HttpUtils.httpTaskClick(context, cjPosId, plat, posId,
                                priceCpm, deduct, userId, requestId);
                        if (listener != null) {
                            listener.onClick();
                        }
                    }

                    @Override
                    public void onAdShow() {

                        HttpUtils.httpTaskShow(context, cjPosId, plat, posId,
                                priceCpm, deduct, userId, requestId, "", imageUrl, resId);
                        if (listener != null) {
                            listener.onShow();
                        }
                    }

                    // Skip, natural end and render error all map to the single onClose the splash
                    // listener offers.
                    @Override
                    public void onAdSkip() {

                        if (listener != null) {
                            listener.onClose();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (listener != null) {
                            listener.onClose();
                        }
                    }

                    @Override
                    public void onRenderError(AdError error) {
                        if (listener != null) {
                            listener.onClose();
                        }
                    }

                    @Override
                    public void onDismiss(int reason) {
                    }

                    @Override
                    public void onRenderSuccess() {
                    }
                });
                // onLoad comes last, after the price, the creative fields and the interaction
                // listener are set, so a caller may show the ad at once.
                if (loadItemListener != null) {
                    loadItemListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onError(AdError adError) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // Splash SDK errors use "1004"; the other ad types use "1005" for their SDK
                // errors.
                lossReason = "1004";
                HttpUtils.httpTaskError(plat, posId, requestId,
                        adError.getErrorCode());
                if (loadItemListener != null) {
                    loadItemListener.onError(plat, posId);
                }
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + adError.getErrorCode() + "-" + adError.getMessage());
            }
        });
    }

    /**
     * Loads a reward video muted or not per isVideoSound, saves it in rewardVideoAd for
     * showReward, and forwards play, click, close and reward events to listener.
     */
    public void loadReward(final Context context, final String cjPosId, final String posId,
                           final String requestId, final CJRewardListener listener,
                           NewLoadItemListener loadItemListener) {
        this.loadItemListener = loadItemListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Reward;
        adTypeStr = "reward";
        handler.removeCallbacksAndMessages(null);
        LogUtils.logV(adTypeStr + "-load" + (isBidding ? "-bidding" : ""), plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId,
                    "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadItemListener != null) {
                loadItemListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = posId;
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        AdSlot adSlot = new AdSlot.Builder()
                .setPtgSlotId(posId)
                .setPlayMuted(!isVideoSound)
                .build();
        PtgAdSdk.get().loadRewardVideoAd(context, adSlot, new PtgAdNative.RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdLoad(PtgRewardVideoAd ptgRewardVideoAd) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                if (ptgRewardVideoAd == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId,
                            "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (loadItemListener != null) {
                        loadItemListener.onError(plat, posId);
                    }
                    return;
                }
                rewardVideoAd = ptgRewardVideoAd;
                // Same floor check and price takeover as splash; a rejected ad stays in
                // rewardVideoAd but is reported as an error.
                if (isBidding) {
                    if (ptgRewardVideoAd.getEcpm() < priceCpm) {
                        //广告已失败
                        HttpUtils.httpTaskError(plat, posId, requestId,
                                "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                        if (loadItemListener != null) {
                            loadItemListener.onError(plat, posId);
                        }
                        return;
                    } else {
                        lossReason = "1001";
                        try {
                            priceCpm = (int) ptgRewardVideoAd.getEcpm();
                        } catch (Exception e) {
                            priceCpm = 0;
                        }
                    }
                }

                // Set before the price deduction below, which still works because the callbacks
                // read the priceCpm field when they run, by which time it holds the net value.
                ptgRewardVideoAd.setRewardAdInteractionListener(new PtgRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        HttpUtils.httpTaskShow(context, cjPosId, plat, posId,
                                priceCpm, deduct, userId, requestId, "", imageUrl, resId);
                        if (listener != null) {
                            listener.onShow();
                            listener.onVideoStart();
                        }
                        // Server-side reward at show time: only when isServiceShow is set and
                        // userId is non-empty, and run on the shared thread pool so the show
                        // callback does not wait on the request.
                        if (isServiceShow) {
                            if (userId != null && !userId.equals("")) {
                                Common.cachedThreadPool.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Waits one second before building the signed request;
                                            // an interrupt only cuts the wait short.
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                        }
                                        long time = System.currentTimeMillis() / 1000;
                                        // The signature is the MD5 of cjPosId, requestId, the time
                                        // in seconds, userId and the secret joined in that order,
                                        // and the same time value goes into the request.
                                        String sign = Utils.getMD5(cjPosId + requestId
                                                + time + userId + Common.getSecret());
                                        HttpUtils httpUtils = new HttpUtils();
                                        httpUtils.httpRewardService(context, time, cjPosId,
                                                userId, extend, requestId, sign);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        HttpUtils.httpTaskClick(context, cjPosId, plat, posId,
                                priceCpm, deduct, userId, requestId);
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
                    public void onVideoComplete() {
                        if (listener != null) {
                            listener.onVideoEnd();
                        }
                    }

                    @Override
                    public void onVideoError(int code, String error) {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, Bundle bundle) {
                        if (!rewardVerify) {
                            return;
                        }
                        if (!isServiceShow) {
                            if (userId != null && !userId.equals("")) {
                                long time = System.currentTimeMillis() / 1000;
                                String sign = Utils.getMD5(cjPosId + requestId
                                        + time + userId + Common.getSecret());
                                HttpUtils httpUtils = new HttpUtils();
                                httpUtils.httpRewardService(context, time, cjPosId,
                                        userId, extend, requestId, sign);
                            }
                        }
                        if (listener != null) {
                            // The token onReward carries is the MD5 of requestId plus the secret.
                            listener.onReward(Utils.getMD5(requestId + Common.getSecret()));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onVideoPause() {
                    }

                    @Override
                    public void onVideoResume() {
                    }

                    @Override
                    public void onVideoStart() {
                    }

                    @Override
                    public void onVideoProgressUpdate(long position, long duration) {
                    }

                    @Override
                    public void onRenderError(AdError error) {
                    }
                });
                // Deduct is applied after the bidding check and after the listener is attached but
                // before the success report, so the report and onLoad carry the net price.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                // Unlike splash, title, description and resId are filled only when the image list
                // is non-empty, and resId comes from getAid() turned into a string.
                if (rewardVideoAd.getAdvertData() != null) {
                    List<PtgImageInfo> list = rewardVideoAd.getAdvertData().getImageList();
                    if (list != null && list.size() > 0) {
                        imageUrl = list.get(0).getImageUrl();
                        title = rewardVideoAd.getAdvertData().getTitle();
                        desc = rewardVideoAd.getAdvertData().getDesc();
                        resId = rewardVideoAd.getAdvertData().getAid() + "";
                    }
                }
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl,
                        resId);
                if (loadItemListener != null) {
                    loadItemListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onError(AdError adError) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // Reward, render-native, interstitial, express and banner SDK errors all record
                // "1005".
                lossReason = "1005";
                HttpUtils.httpTaskError(plat, posId, requestId,
                        adError.getErrorCode());
                if (loadItemListener != null) {
                    loadItemListener.onError(plat, posId);
                }
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + adError.getErrorCode() + "-" + adError.getMessage());
            }
        });
    }

    /**
     * Does nothing if no reward ad was saved. A rejected bid still leaves its ad in rewardVideoAd,
     * so callers should show only after onLoad.
     */
    public void showReward(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    /**
     * Shows the splash saved by loadSplash into the given container; does nothing before a splash
     * was loaded.
     */
    public void showSplash(ViewGroup viewGroup) {
        if (splashAd != null) {
            splashAd.showAd(viewGroup);
        }
    }

    /**
     * Releases the saved splash; the field is not cleared, so showSplash afterwards would still
     * call into the destroyed ad.
     */
    public void destroySplash() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    /**
     * Loads a self-rendered native ad. Success requires the SDK to return an ad that both is
     * self-render and has advert data; its fields are then copied into renderAdInfo for the caller
     * to build the view, and the caller binds it with bindRenderView.
     */
    public void loadRenderNative(final Context context, final String cjPosId, final String posId,
                                 final String requestId, final CJRenderListener listener,
                                 NewLoadItemListener loadItemListener) {
        this.loadItemListener = loadItemListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.RenderNative;
        adTypeStr = "renderNative";
        handler.removeCallbacksAndMessages(null);
        LogUtils.logV(adTypeStr + "-load" + (isBidding ? "-bidding" : ""), plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId,
                    "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadItemListener != null) {
                loadItemListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = posId;
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        // setSelfRender(true) asks for raw material instead of an SDK-drawn view; the express path
        // sets it false.
        AdSlot adSlot = new AdSlot.Builder()
                .setPtgSlotId(posId)
                .setPlayMuted(!isVideoSound)
                .setSelfRender(true)
                .build();
        PtgAdSdk.get().loadNativeExpressAd(context, adSlot, new PtgAdNative.NativeExpressAdListener() {

            @Override
            public void onNativeExpressAdLoad(PtgNativeExpressAd ptgNativeExpressAd) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                if (ptgNativeExpressAd == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId,
                            "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (loadItemListener != null) {
                        loadItemListener.onError(plat, posId);
                    }
                    return;
                }

                nativeExpressAd = ptgNativeExpressAd;

                // An ad the SDK did not mark as self-render, or one without advert data, cannot be
                // laid out by the caller, so it falls to the error branch below.
                if (nativeExpressAd.isSelfRender() && nativeExpressAd.getAdvertData() != null) {

                    if (isBidding) {
                        if (ptgNativeExpressAd.getEcpm() < priceCpm) {
                            //广告已失败
                            HttpUtils.httpTaskError(plat, posId, requestId,
                                    "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                            if (loadItemListener != null) {
                                loadItemListener.onError(plat, posId);
                            }
                            return;
                        } else {
                            lossReason = "1001";
                            try {
                                priceCpm = (int) ptgNativeExpressAd.getEcpm();
                            } catch (Exception e) {
                                priceCpm = 0;
                            }
                        }
                    }

                    // Same net-price rule as the other types, applied before setBean and the
                    // success report.
                    priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));

                    // setBean copies every material field into renderAdInfo, while the plain
                    // fields below are filled only when the image list is non-empty.
                    if (nativeExpressAd.getAdvertData() != null) {
                        setBean(nativeExpressAd);
                        List<PtgImageInfo> list = nativeExpressAd.getAdvertData().getImageList();
                        if (list != null && list.size() > 0) {
                            imageUrl = list.get(0).getImageUrl();
                            title = nativeExpressAd.getAdvertData().getTitle();
                            desc = nativeExpressAd.getAdvertData().getDesc();
                            resId = nativeExpressAd.getAdvertData().getAid() + "";
                        }
                    }

                    HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl,
                            resId);

                    if (loadItemListener != null) {
                        loadItemListener.onLoad(plat, posId, priceCpm);
                    }
                } else {
                    //广告已失败
                    HttpUtils.httpTaskError(plat, posId, requestId,
                            "ad-no-render|getAdvertData=null");
                    // This error path does not change lossReason, so a later biddingFail sends
                    // whatever code the field already holds.
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad-no-render|getAdvertData=null");
                    if (loadItemListener != null) {
                        loadItemListener.onError(plat, posId);
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                lossReason = "1005";
                HttpUtils.httpTaskError(plat, posId, requestId,
                        adError.getErrorCode());
                if (loadItemListener != null) {
                    loadItemListener.onError(plat, posId);
                }
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + adError.getErrorCode() + "-" + adError.getMessage());
            }
        });
    }

    /**
     * Binds a loaded self-render ad to the caller's view: it registers viewOld and clickViews,
     * wires show and click reports, then renders. Requires a prior successful loadRenderNative,
     * since nativeExpressAd is used without a null check.
     */
    public View bindRenderView(final Context activity, ViewGroup viewOld, List<View> clickViews,
                               final String loadKey, final int loadPrice, final int mId,
                               final CJRenderListener listener) {

        // Registering the views must come before render() so the SDK knows which container and
        // children count for exposure and clicks.
        nativeExpressAd.registerAdvertViews(viewOld, clickViews, null, null);

        nativeExpressAd.setExpressInteractionListener(new PtgNativeExpressAd.AdInteractionListener() {
            @Override
            public void onRenderSuccess(View view) {
            }

            @Override
            public void onRenderFail(AdError error) {

            }

            @Override
            public void onAdClicked() {
                // Reports use the loadKey, loadPrice and mId passed in rather than posId, priceCpm
                // and deduct, and an empty userId, so the caller decides what the records show.
                HttpUtils.httpTaskClick(activity, cjPosId, plat, loadKey, loadPrice, mId, "",
                        requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdShow() {
                // Sends empty image URL and resource id instead of the stored ones.
                HttpUtils.httpTaskShow(activity, cjPosId, plat, loadKey, loadPrice, mId, "",
                        requestId, "", "", "");
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onAdDismiss() {

            }
        });
        nativeExpressAd.render();
        // Returns the caller's own container unchanged; nothing is wrapped or replaced.
        return viewOld;
    }

    /**
     * Moves the SDK's media view into viewGroup, forwards video events to mediaListener, and
     * starts playback. Requires the ad from loadRenderNative.
     */
    public void bindMediaView(ViewGroup viewGroup, final CJMediaListener mediaListener) {
        View view = nativeExpressAd.getMediaView();
        if (view != null) {
            // An Android View can have only one parent, so the media view is detached from any
            // earlier container before addView; otherwise addView throws.
            ViewGroup vg = (ViewGroup) view.getParent();
            if (vg != null) {
                vg.removeView(view);
            }
            viewGroup.addView(view);
        }
        // The listener is set and the video started even when there is no media view, for example
        // with an image-only ad.
        nativeExpressAd.setVideoAdListener(new PtgVideoAdListener() {
                                               @Override
                                               public void onVideoStart() {
                                                   if (mediaListener != null) {
                                                       mediaListener.onVideoStart();
                                                   }
                                               }

                                               @Override
                                               public void onVideoPause() {
                                                   if (mediaListener != null) {
                                                       mediaListener.onVideoPause();
                                                   }
                                               }

                                               @Override
                                               public void onVideoComplete() {
                                                   if (mediaListener != null) {
                                                       mediaListener.onVideoCompleted();
                                                   }
                                               }

                                               @Override
                                               public void onVideoProgressUpdate(long currentPosition, long duration) {

                                               }

                                               @Override
                                               public void onVideoError(int code, String message) {
                                                   if (mediaListener != null) {
                                                       // The SDK's int error code is passed on as a string;
                                                       // progress updates are dropped.
                                                       mediaListener.onVideoError(code + "", message);
                                                   }
                                               }

                                               @Override
                                               public void onVideoResume() {
                                                   if (mediaListener != null) {
                                                       mediaListener.onVideoResume();
                                                   }
                                               }
                                           }

        );
        nativeExpressAd.startVideo();
    }

    /**
     * Releases the native ad shared by the render and express paths; the field keeps its
     * reference.
     */
    public void destroyRenderNative() {
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
        }
    }

    /**
     * Loads an interstitial, saves it in interactionAd for showInterstitial, and forwards show,
     * click and dismiss to listener.
     */
    public void loadInterstitial(final Context context, final String cjPosId, final String posId,
                                 final String requestId, final CJInterstitialListener listener,
                                 NewLoadItemListener loadItemListener) {
        this.loadItemListener = loadItemListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Interstitial;
        adTypeStr = "interstitial";
        handler.removeCallbacksAndMessages(null);
        LogUtils.logV(adTypeStr + "-load" + (isBidding ? "-bidding" : ""), plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId,
                    "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadItemListener != null) {
                loadItemListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = posId;
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        AdSlot adSlot = new AdSlot.Builder()
                .setPtgSlotId(posId)
                .setPlayMuted(!isVideoSound)
                .build();
        PtgAdSdk.get().loadInteractionExpressAd(context, adSlot, new PtgAdNative.InteractionExpressAdListener() {
            @Override
            public void onInteractionAdLoad(PtgInteractionAd ptgInteractionAd) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                if (ptgInteractionAd == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId,
                            "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (loadItemListener != null) {
                        loadItemListener.onError(plat, posId);
                    }
                    return;
                }

                interactionAd = ptgInteractionAd;

                if (isBidding) {
                    if (ptgInteractionAd.getEcpm() < priceCpm) {
                        //广告已失败
                        HttpUtils.httpTaskError(plat, posId, requestId,
                                "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                        if (loadItemListener != null) {
                            loadItemListener.onError(plat, posId);
                        }
                        return;
                    } else {
                        lossReason = "1001";
                        try {
                            priceCpm = (int) ptgInteractionAd.getEcpm();
                        } catch (Exception e) {
                            priceCpm = 0;
                        }
                    }
                }

                // Attached before the deduction below; the callbacks read the priceCpm field when
                // they fire, so they report the net price.
                interactionAd.setAdInteractionListener(new PtgInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdShow() {

                        HttpUtils.httpTaskShow(context, cjPosId, plat, posId,
                                priceCpm, deduct, userId, requestId, "", imageUrl, resId);
                        if (listener != null) {
                            listener.onShow();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        HttpUtils.httpTaskClick(context, cjPosId, plat, posId,
                                priceCpm, deduct, userId, requestId);
                        if (listener != null) {
                            listener.onClick();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        if (listener != null) {
                            listener.onClose();
                        }
                    }

                    @Override
                    public void onRenderError(AdError error) {

                    }

                });

                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));

                // As for reward, title, description and resId are filled only when the image list
                // is non-empty.
                if (interactionAd.getAdvertData() != null) {
                    List<PtgImageInfo> list = interactionAd.getAdvertData().getImageList();
                    if (list != null && list.size() > 0) {
                        imageUrl = list.get(0).getImageUrl();
                        title = interactionAd.getAdvertData().getTitle();
                        desc = interactionAd.getAdvertData().getDesc();
                        resId = interactionAd.getAdvertData().getAid() + "";
                    }
                }

                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl,
                        resId);

                if (loadItemListener != null) {
                    loadItemListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onError(AdError adError) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                lossReason = "1005";
                HttpUtils.httpTaskError(plat, posId, requestId,
                        adError.getErrorCode());
                if (loadItemListener != null) {
                    loadItemListener.onError(plat, posId);
                }
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + adError.getErrorCode() + "-" + adError.getMessage());
            }
        });
    }

    /**
     * Shows the saved interstitial on the activity; does nothing before a load saved one.
     */
    public void showInterstitial(Activity activity) {
        if (interactionAd != null) {
            interactionAd.showInteractionAd(activity);
        }
    }

    /**
     * Releases the saved interstitial; the field keeps its reference.
     */
    public void destroyInterstitial() {
        if (interactionAd != null) {
            interactionAd.destroy();
        }
    }

    /**
     * Loads an SDK-rendered native ad. The outcome is decided when rendering finishes, not when
     * the ad arrives: the load callback attaches the interaction listener and calls render(), and
     * onRenderSuccess or onRenderFail reports.
     */
    public void loadNativeExpress(Context context, String cjPosId, final String posId, final String requestId,
                                  int backupW, int backupH, final CJNativeExpressListener listener,
                                  NewLoadItemListener loadItemListener) {
        this.loadItemListener = loadItemListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.NativeExpress;
        adTypeStr = "nativeExpress";
        handler.removeCallbacksAndMessages(null);
        LogUtils.logV(adTypeStr + "-load" + (isBidding ? "-bidding" : ""), plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId,
                    "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadItemListener != null) {
                loadItemListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = posId;
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        // setSelfRender(false) has the SDK draw the view itself, which onRenderSuccess hands back.
        AdSlot adSlot = new AdSlot.Builder()
                .setPtgSlotId(posId)
                .setPlayMuted(!isVideoSound)
                .setSelfRender(false)
                .build();
        PtgAdSdk.get().loadNativeExpressAd(context, adSlot, new PtgAdNative.NativeExpressAdListener() {

            // This callback does not touch isCallBack; the flag is set in the render callbacks, so
            // the handler timeout keeps running until rendering ends.
            @Override
            public void onNativeExpressAdLoad(PtgNativeExpressAd ptgNativeExpressAd) {
                if (ptgNativeExpressAd == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId,
                            "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (loadItemListener != null) {
                        loadItemListener.onError(plat, posId);
                    }
                    return;
                }

                nativeExpressAd = ptgNativeExpressAd;
                // Listener first, then render() at the end, so the render result cannot arrive
                // before a listener is there to receive it.
                nativeExpressAd.setExpressInteractionListener(new PtgNativeExpressAd.AdInteractionListener() {

                    @Override
                    public void onRenderSuccess(View view) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        if (ptgNativeExpressAd == null) {
                            HttpUtils.httpTaskError(plat, posId, requestId,
                                    "ad=null");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                            if (loadItemListener != null) {
                                loadItemListener.onError(plat, posId);
                            }
                            return;
                        }

                        if (isBidding) {
                            if (ptgNativeExpressAd.getEcpm() < priceCpm) {
                                //广告已失败
                                HttpUtils.httpTaskError(plat, posId, requestId,
                                        "bidding-eCpm<后台设定");
                                LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                                if (loadItemListener != null) {
                                    loadItemListener.onError(plat, posId);
                                }
                                return;
                            } else {
                                lossReason = "1001";
                                try {
                                    priceCpm = (int) ptgNativeExpressAd.getEcpm();
                                } catch (Exception e) {
                                    priceCpm = 0;
                                }
                            }
                        }

                        // Kept for getNativeExpressView and passed to the show, click and close
                        // callbacks so the caller knows which view fired.
                        nativeExpressView = view;
                        // Net price, e.g. floor 200, eCPM 320, deduct 1000 gives (int)(320 * 0.9)
                        // = 288 after the bidding check passes.
                        priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                        if (nativeExpressAd.getAdvertData() != null) {
                            List<PtgImageInfo> list = nativeExpressAd.getAdvertData().getImageList();
                            if (list != null && list.size() > 0) {
                                imageUrl = list.get(0).getImageUrl();
                                title = nativeExpressAd.getAdvertData().getTitle();
                                desc = nativeExpressAd.getAdvertData().getDesc();
                                resId = nativeExpressAd.getAdvertData().getAid() + "";
                            }
                        }
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl,
                                resId);
                        if (loadItemListener != null) {
                            loadItemListener.onLoad(plat, posId, priceCpm);
                        }
                    }

                    // Render failures count like SDK errors: the first one sets isCallBack and
                    // records "1005".
                    @Override
                    public void onRenderFail(AdError error) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        lossReason = "1005";
                        HttpUtils.httpTaskError(plat, posId, requestId,
                                error.getErrorCode());
                        if (loadItemListener != null) {
                            loadItemListener.onError(plat, posId);
                        }
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + error.getErrorCode() + "-" + error.getMessage());
                    }

                    // Fires only after the caller adds nativeExpressView to the screen, and
                    // reports with the net price set on render success.
                    @Override
                    public void onAdShow() {
                        HttpUtils.httpTaskShow(context, cjPosId, plat, posId,
                                priceCpm, deduct, userId, requestId, "", imageUrl, resId);
                        if (listener != null) {
                            listener.onShow(nativeExpressView);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        HttpUtils.httpTaskClick(context, cjPosId, plat, posId,
                                priceCpm, deduct, userId, requestId);
                        if (listener != null) {
                            listener.onClick(nativeExpressView);
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        if (listener != null) {
                            listener.onClose(nativeExpressView);
                        }
                    }
                });

                // Starts the render whose result decides the load outcome.
                nativeExpressAd.render();
            }

            @Override
            public void onError(AdError adError) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                lossReason = "1005";
                HttpUtils.httpTaskError(plat, posId, requestId,
                        adError.getErrorCode());
                if (loadItemListener != null) {
                    loadItemListener.onError(plat, posId);
                }
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + adError.getErrorCode() + "-" + adError.getMessage());
            }
        });
    }

    /**
     * Loads a banner, using the same load, render and report flow as loadNativeExpress but with
     * its own fields, bannerAd and bannerView, so a banner does not replace a native express ad.
     */
    public void loadBanner(Context context, String cjPosId, final String requestId,
                           final String posId, final CJBannerListener listener,
                           NewLoadItemListener loadItemListener) {
        this.loadItemListener = loadItemListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Banner;
        adTypeStr = "banner";
        handler.removeCallbacksAndMessages(null);
        LogUtils.logV(adTypeStr + "-load" + (isBidding ? "-bidding" : ""), plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId,
                    "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadItemListener != null) {
                loadItemListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = posId;
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        // No size is given in this slot, unlike splash.
        AdSlot adSlot = new AdSlot.Builder()
                .setPtgSlotId(posId)
                .setPlayMuted(!isVideoSound)
                .build();
        // The banner call uses the native express listener type, so success likewise waits for
        // onRenderSuccess.
        PtgAdSdk.get().loadBannerExpressAd(context, adSlot, new PtgAdNative.NativeExpressAdListener() {

            @Override
            public void onNativeExpressAdLoad(PtgNativeExpressAd ptgNativeExpressAd) {
                if (ptgNativeExpressAd == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId,
                            "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (loadItemListener != null) {
                        loadItemListener.onError(plat, posId);
                    }
                    return;
                }
                // Saved before rendering so biddingSuccess and biddingFail can reach it once
                // adType is Banner.
                bannerAd = ptgNativeExpressAd;

                bannerAd.setExpressInteractionListener(new PtgNativeExpressAd.AdInteractionListener() {

                    // Guarded success point for banners: bidding check, price, creative fields and
                    // onLoad all happen only after the SDK finishes drawing.
                    @Override
                    public void onRenderSuccess(View view) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        if (ptgNativeExpressAd == null) {
                            HttpUtils.httpTaskError(plat, posId, requestId,
                                    "ad=null");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                            if (loadItemListener != null) {
                                loadItemListener.onError(plat, posId);
                            }
                            return;
                        }
                        if (isBidding) {
                            if (ptgNativeExpressAd.getEcpm() < priceCpm) {
                                //广告已失败
                                HttpUtils.httpTaskError(plat, posId, requestId,
                                        "bidding-eCpm<后台设定");
                                LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                                if (loadItemListener != null) {
                                    loadItemListener.onError(plat, posId);
                                }
                                return;
                            } else {
                                lossReason = "1001";
                                try {
                                    priceCpm = (int) ptgNativeExpressAd.getEcpm();
                                } catch (Exception e) {
                                    priceCpm = 0;
                                }
                            }
                        }

                        // Saved for showBanner; it stays null until a render succeeds, in which
                        // case showBanner adds nothing.
                        bannerView = view;

                        priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                        if (bannerAd.getAdvertData() != null) {
                            List<PtgImageInfo> list = bannerAd.getAdvertData().getImageList();
                            if (list != null && list.size() > 0) {
                                imageUrl = list.get(0).getImageUrl();
                                title = bannerAd.getAdvertData().getTitle();
                                desc = bannerAd.getAdvertData().getDesc();
                                resId = bannerAd.getAdvertData().getAid() + "";
                            }
                        }
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl,
                                resId);
                        if (loadItemListener != null) {
                            loadItemListener.onLoad(plat, posId, priceCpm);
                        }
                    }

                    @Override
                    public void onRenderFail(AdError error) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        lossReason = "1005";
                        HttpUtils.httpTaskError(plat, posId, requestId,
                                error.getErrorCode());
                        if (loadItemListener != null) {
                            loadItemListener.onError(plat, posId);
                        }
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + error.getErrorCode() + "-" + error.getMessage());
                    }

                    @Override
                    public void onAdShow() {
                        HttpUtils.httpTaskShow(context, cjPosId, plat, posId,
                                priceCpm, deduct, userId, requestId, "", imageUrl, resId);
                        if (listener != null) {
                            listener.onShow();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        HttpUtils.httpTaskClick(context, cjPosId, plat, posId,
                                priceCpm, deduct, userId, requestId);
                        if (listener != null) {
                            listener.onClick();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        if (listener != null) {
                            listener.onClose();
                        }
                    }
                });
                // Starts the render whose callback reports the result.
                bannerAd.render();
            }

            @Override
            public void onError(AdError adError) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                lossReason = "1005";
                HttpUtils.httpTaskError(plat, posId, requestId,
                        adError.getErrorCode());
                if (loadItemListener != null) {
                    loadItemListener.onError(plat, posId);
                }
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + adError.getErrorCode() + "-" + adError.getMessage());
            }
        });
    }

    /**
     * Adds the rendered banner to the container; the view is not detached from any earlier parent
     * first.
     */
    public void showBanner(ViewGroup container) {
        if (bannerView != null) {
            container.addView(bannerView);
        }
    }

    /**
     * Returns the first image URL of the most recent ad that had images; it is not cleared between
     * loads.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the same object every time, filled by setBean on the self-render path.
     */
    public RenderAdInfo getRenderAdInfo() {
        return renderAdInfo;
    }

    /**
     * Copies the self-render material into renderAdInfo. Requires non-null advert data, which
     * loadRenderNative checks before calling.
     */
    private void setBean(PtgNativeExpressAd advert) {
        renderAdInfo.setTitle(advert.getAdvertData().getTitle());
        renderAdInfo.setDesc(advert.getAdvertData().getDesc());
        // Image size comes from the advert data itself, not from the first image.
        renderAdInfo.setImgHeight(advert.getAdvertData().getHeight());
        renderAdInfo.setImgWidth(advert.getAdvertData().getWidth());
        // Every image URL goes into the list, and the first one also becomes the main image; with
        // an empty list only the empty list is set.
        if (advert.getAdvertData().getImageList() != null) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < advert.getAdvertData().getImageList().size(); i++) {
                list.add(advert.getAdvertData().getImageList().get(i).getImageUrl());
            }
            renderAdInfo.setImgListUrls(list);
            if (advert.getAdvertData().getImageList().size() > 0) {
                renderAdInfo.setImgUrl(advert.getAdvertData().getImageList().get(0).getImageUrl());
            }
        }
        renderAdInfo.setAdIconUrl(advert.getAdvertData().getLogo());
        // Layout type: video is 3; otherwise more than one image gives 2, and one image, no image
        // or a missing list gives 1.
        if (!advert.isVideo()) {
            if (advert.getAdvertData().getImageList() != null && advert.getAdvertData().getImageList().size() > 1) {
                renderAdInfo.setAdType(2);
            } else {
                renderAdInfo.setAdType(1);
            }
        } else {
            renderAdInfo.setAdType(3);
        }

        // Default button text depends on the action: 0 gives "下载" and any other value "去查看", and a
        // non-empty button text from the ad overrides either.
        if (advert.getAdvertData().getAction() == 0) {
            renderAdInfo.setButtonText("下载");
        } else {
            renderAdInfo.setButtonText("去查看");
        }
        if (advert.getAdvertData().getButtonText() != null
                && !advert.getAdvertData().getButtonText().isEmpty()) {
            renderAdInfo.setButtonText(advert.getAdvertData().getButtonText());
        }
        // App details are set only when the ad carries app info; otherwise the values from an
        // earlier call stay in the shared renderAdInfo.
        if (advert.getAdvertData().getApp() != null) {
            renderAdInfo.setAppName(advert.getAdvertData().getApp().getName());
            renderAdInfo.setAppAuthorName(advert.getAdvertData().getApp().getDevelopers());///开发者
            renderAdInfo.setAppVersionName(advert.getAdvertData().getApp().getAppVersion());///版本号
            renderAdInfo.setAppIconUrl(advert.getAdvertData().getApp().getIcon_url());
        }
    }

    /**
     * 竞价胜出时回传价格
     */
    public void biddingSuccess(int winPrice, int highPrice) {
        // Only the ad object of the last load's type is notified; RenderNative and NativeExpress
        // share nativeExpressAd, and nothing happens if that object is null.
        if (adType == AdType.Splash) {
            if (splashAd != null) {
                splashAd.notifyBidWin(winPrice, highPrice);
            }
        } else if (adType == AdType.Interstitial) {
            if (interactionAd != null) {
                interactionAd.notifyBidWin(winPrice, highPrice);
            }
        } else if (adType == AdType.RenderNative || adType == AdType.NativeExpress) {
            if (nativeExpressAd != null) {
                nativeExpressAd.notifyBidWin(winPrice, highPrice);
            }
        } else if (adType == AdType.Reward) {
            if (rewardVideoAd != null) {
                rewardVideoAd.notifyBidWin(winPrice, highPrice);
            }
        } else if (adType == AdType.Banner) {
            if (bannerAd != null) {
                bannerAd.notifyBidWin(winPrice, highPrice);
            }
        }
    }

    /**
     * 竞价失败时回传原因与胜出价格
     */
    public void biddingFail(int adPrice) {
        // The lossReason code set during the last load tells the SDK why this ad lost.
        AdBidLossReason adBidLossReason = new AdBidLossReason();
        adBidLossReason.setLossCode(lossReason);
        // The winner id is a fixed value, and the winning price is the one the caller passes in.
        adBidLossReason.setWinAdnId("904");
        adBidLossReason.setWinPrice(adPrice);
        // The loss notice goes to the ad object of the last load's type, as in biddingSuccess.
        if (adType == AdType.Splash) {
            if (splashAd != null) {
                splashAd.notifyBidLoss(adBidLossReason);
            }
        } else if (adType == AdType.Interstitial) {
            if (interactionAd != null) {
                interactionAd.notifyBidLoss(adBidLossReason);
            }
        } else if (adType == AdType.RenderNative || adType == AdType.NativeExpress) {
            if (nativeExpressAd != null) {
                nativeExpressAd.notifyBidLoss(adBidLossReason);
            }
        } else if (adType == AdType.Reward) {
            if (rewardVideoAd != null) {
                rewardVideoAd.notifyBidLoss(adBidLossReason);
            }
        } else if (adType == AdType.Banner) {
            if (bannerAd != null) {
                bannerAd.notifyBidLoss(adBidLossReason);
            }
        }
    }

    /**
     * Set only on render success in loadNativeExpress; it stays null until then.
     */
    public View getNativeExpressView() {
        return nativeExpressView;
    }

    /**
     * resId, desc and title keep the last load's values and are not cleared when a later load
     * fails.
     */
    public String getResId() {
        return resId;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

}
