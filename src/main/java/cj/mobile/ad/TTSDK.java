/*
 * Wraps the TTAdSdk library so the rest of the program can load and show banner, full-screen,
 * interstitial, native express, reward, splash and draw-feed video ads, with one instance holding
 * the state of its latest load. Each load method stores the request ids on the instance, reports
 * the request through HttpUtils, arms a timeout on a main-looper Handler and asks a TTAdNative for
 * the ad. Whichever comes first, the timeout or a library callback, sets the shared isCallBack
 * flag and reports the outcome. On success an optional bidding check and the deduct reduction
 * produce priceCpm, which is reported and passed to NewLoadItemListener.onLoad. A bind method then
 * forwards show, click and close events to the caller's listener and reports them, and the show
 * methods act only once a load has stored its ad. init and getTTAdConfig configure and start the
 * library on a background thread and record the outcome in Common.isInitSuccessCSJ.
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

import cj.mobile.listener.CJBannerListener;
import cj.mobile.listener.CJFullListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.listener.CJVideoFlowListener;
import cj.mobile.utils.AdType;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;
import cj.mobile.utils.Utils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;
import java.util.Map;

public class TTSDK {

    /**
     * Set from the load argument. Each load returns early with a context=null error when it is
     * null, before any timeout is armed.
     */
    public Context context;
    /**
     * Either "gm" or "csj", chosen once in the constructor. It tags every HttpUtils report, log
     * line and listener call made by this instance.
     */
    public String plat;
    public NewLoadItemListener newLoadItemListener;
    /**
     * Placement id passed to AdSlot.setCodeId. Each load overwrites it, and the bind methods read
     * this field when events fire, so their reports use the id of the latest load.
     */
    public String posId;
    /**
     * Caller-side position id. It is sent with show and click reports and is the first part of the
     * reward-service signature.
     */
    public String cjPosId;
    /**
     * Request id of the current load. It goes into every report and into both reward signatures.
     */
    public String requestId;
    public int adType;
    /**
     * Log tag of the current load, such as "banner" or "reward". The timeout handler and the
     * bidding rejections log under it.
     */
    public String adTypeStr;
    /**
     * Shared one-shot flag. Each load clears it before arming the timeout; whichever of the
     * timeout handler or a load callback sets it first reports the result, and the others return
     * early.
     */
    public boolean isCallBack;//超时机制
    /**
     * When null or empty, no reward-service request is sent. Set together with extend through
     * setInfo.
     */
    public String userId;
    public String extend;
    /**
     * Chooses when the reward-service request is sent. True sends it from onAdShow after a
     * one-second delay; false sends it from onRewardArrived once the reward is valid.
     */
    public boolean isServiceShow;
    /**
     * Native express ad from the latest loadNativeExpress. destroyInformation calls destroy() on
     * it.
     */
    public TTNativeExpressAd information;
    /**
     * Full-screen video ad loaded by loadInterstitial and shown by showInterstitial.
     */
    public TTFullScreenVideoAd interstitialAd;
    /**
     * Reward ad from loadReward, shown by showRewardAd.
     */
    public TTRewardVideoAd ttRewardVideoAd;
    /**
     * Splash ad, assigned only after render success and a passed price check. showSplash adds its
     * view to a container.
     */
    public CSJSplashAd ttSplashAd;
    // banner广告
    public View bannerView;
    /**
     * Banner ad, set on render success. destroyBanner destroys it, and the dislike callback
     * destroys the ad it was bound to when the user closes it.
     */
    public TTNativeExpressAd bannerAd;
    // 全屏广告
    public TTFullScreenVideoAd fullScreenVideoAd;
    // 原生模板
    public View nativeExpressView;
    /**
     * Draw-feed express ad from loadVideoFlow. Its view is cached in videoFlowView.
     */
    public TTNativeExpressAd videoFlowAd;
    public View videoFlowView;
    // 价格
    public int priceCpm;
    /**
     * Deduction in ten-thousandths. Each successful load multiplies priceCpm by (10000 - deduct) /
     * 10000: 1500 keeps 85 percent, 0 keeps the full price and 10000 gives zero.
     */
    public int deduct;

    /**
     * When true, a loaded ad must carry an Integer "price" in its media extra info that is at
     * least priceCpm. That price then replaces priceCpm before the deduction is applied.
     */
    public boolean isBidding;

    /**
     * Timeout handler on the main looper. Each load posts one message carrying its posId, delayed
     * by Common.singleTimeOut milliseconds; if no load callback has set isCallBack by then, it
     * reports a "timeOut" error and calls onError. Success does not remove the message, so when it
     * arrives later it finds the flag set and does nothing.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The posId comes from the message, so the report names the placement the timeout was
            // armed for.
            String posId = (String) msg.obj;
            if (isCallBack){
                return;
            }
            isCallBack = true;
            String errorMsg = "timeOut";
            LogUtils.logV(adTypeStr,plat + "-" + posId + "----"+errorMsg);
            HttpUtils.httpTaskError(plat, posId,requestId, errorMsg);
            if (newLoadItemListener != null) {
                newLoadItemListener.onError(plat,posId);
            }
        }
    };

    /**
     * Closes the banner when the user picks a dislike reason. On the UI thread it detaches
     * bannerView from its parent, tells the caller through onClose, then destroys the ad.
     * bannerView is read when the reason is picked, so it reflects the latest render success on
     * this instance.
     */
    private void bindBannerDislike(final Activity activity, final TTNativeExpressAd ad, final CJBannerListener osetListener) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view has no parent if the caller never added it through showBanner
                        // or already removed it. The check avoids casting a null parent.
                        if (bannerView.getParent() != null) {
                            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                        }
                        osetListener.onClose();
                        // 用完了销毁
                        ad.destroy();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Reports the banner result after rendering rather than after loading. loadBanner sets
     * isCallBack as soon as the ad list arrives, so what NewLoadItemListener hears comes from
     * render success or failure here. Clicks and impressions are wired to HttpUtils and the
     * caller, and the dislike callback is added last.
     */
    private void bindBannerListener(final Activity activity, final TTNativeExpressAd ttNativeExpressAd, final String requestId, final String cjPosId, final CJBannerListener osetListener, final NewLoadItemListener newLoadItemListener) {
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int i) {
                // Show and click reports read priceCpm when the event fires, so they carry the net
                // price computed in onRenderSuccess.
                HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId,requestId);
                osetListener.onClick();
            }

            @Override
            public void onAdShow(View view, int i) {
                HttpUtils.httpTaskShow(activity,cjPosId,plat,posId,priceCpm,deduct,userId,requestId,"","","");
                osetListener.onShow();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // The timeout can no longer report for this load because the flag is already set,
                // so render failure is where a banner that loaded but could not render becomes an
                // error.
                HttpUtils.httpTaskError(plat, posId, requestId, code);
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + code + "---" + msg);
                if (newLoadItemListener != null){
                    newLoadItemListener.onError(plat, posId);
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // bannerView is what showBanner adds to a container and what the dislike callback
                // removes.
                bannerAd = ttNativeExpressAd;
                bannerView = ttNativeExpressAd.getExpressAdView();
                int bidPrice = 0;
                // 竞价
                if (isBidding){
                    try
                    {
                        // Bidding price lookup: only an Integer under "price" counts. A missing
                        // map, another value type or any exception leaves bidPrice at 0.
                        Map<String, Object> map = bannerAd.getMediaExtraInfo();
                        if (map != null) {
                            Object object = map.get("price");
                            if (object != null && object instanceof Integer) {
                                bidPrice = Integer.valueOf(object.toString());
                            }
                        }
                    } catch (Exception e) {
                        bidPrice = 0;
                    }
                    // Floor check against the configured priceCpm. With floor 300, a bid of 450
                    // passes and priceCpm becomes 450, while a bid of 250 reports the bidding
                    // error and stops. With a floor of 0, a bid of 0 also passes.
                    if (bidPrice < priceCpm){
                        String errorMsg = "bidding-eCpm<后台设定";
                        HttpUtils.httpTaskError(plat, posId, requestId,errorMsg);
                        LogUtils.logV(adTypeStr,plat + "-" + posId + "-"+bidPrice+ "-" + errorMsg);
                        if (newLoadItemListener != null){
                            newLoadItemListener.onError(plat, posId);
                        }
                        return;
                    }else {
                        priceCpm = bidPrice;
                    }
                }
                // Net price after deduction, truncated toward zero by the int cast. For example,
                // 450 with deduct 2000 gives 450 * 0.8 = 360, and 333 with deduct 1500 gives
                // 283.05, reported as 283. priceCpm keeps this net value, so a later load on the
                // same instance starts from it unless setPriceCpm is called again.
                priceCpm = (int) (priceCpm * ((10000.0 - deduct)/10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct,posId,requestId,"","");
                newLoadItemListener.onLoad(plat,posId,priceCpm);
            }
        });
        // The dislike callback is bound together with the interaction listener, before render() is
        // called in loadBanner.
        bindBannerDislike(activity, ttNativeExpressAd, osetListener);
    }

    /**
     * Forwards full-screen video events to the caller. Show and bar-click are reported through
     * HttpUtils before the listener is told; close and video completion go only to the listener,
     * and skipping does nothing.
     */
    private void bindFullListener(final Activity activity, final String requestId, final String cjPosId, final TTFullScreenVideoAd fullScreenVideoAd, final CJFullListener osetListener) {
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                HttpUtils.httpTaskShow(activity,cjPosId, plat, posId,priceCpm,deduct,userId,requestId,"","","");
                osetListener.onShow();
            }

            @Override
            public void onAdVideoBarClick() {
                HttpUtils.httpTaskClick(activity,cjPosId,plat,posId,priceCpm,deduct,userId,requestId);
                osetListener.onClick();
            }

            @Override
            public void onAdClose() {
                osetListener.onClose();
            }

            @Override
            public void onVideoComplete() {
                osetListener.onVideoEnd();
            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }

    /**
     * The dislike callback needs an Activity, so with any other Context no close callback is set.
     * Picking a reason only passes the ad view to onClose; nothing is removed or destroyed here.
     */
    private void bindInformationDislike(Context context,final String requestId, final String osetPosId, final TTNativeExpressAd ad, final CJNativeExpressListener osetListener) {
        if (context instanceof Activity) {
            ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    // 监听close
                    osetListener.onClose(ad.getExpressAdView());
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Native express results are decided after rendering. loadNativeExpress leaves isCallBack
     * clear when the list arrives, so onRenderSuccess competes with the timeout handler for the
     * flag. A render failure only logs, so in that case the timeout handler reports the error once
     * Common.singleTimeOut expires.
     */
    private void bindInformationListener(final Context activity, final String requestId, final String cjPosId, final TTNativeExpressAd ttNativeExpressAd, final NewLoadItemListener newLoadItemListener, final CJNativeExpressListener osetListener) {
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                HttpUtils.httpTaskClick(activity,cjPosId,plat,posId,priceCpm,deduct,userId,requestId);
                osetListener.onClick(ttNativeExpressAd.getExpressAdView());
            }

            @Override
            public void onAdShow(View view, int i) {
                HttpUtils.httpTaskShow(activity,cjPosId,plat,posId,priceCpm,deduct,userId,requestId,"","","");
                osetListener.onShow(ttNativeExpressAd.getExpressAdView());
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.logV("NativeExpress", plat + code+"---"+msg);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // Claims the one-shot flag. If the timeout already fired, the rendered ad is
                // neither priced nor reported.
                if (isCallBack == true){
                    return;
                }
                isCallBack = true;

                // Same bidding check and deduction as the other formats. For example, floor 200,
                // bid 300 and deduct 1000 give priceCpm 300, then 270.
                int bidPrice = 0;
                // 竞价
                if (isBidding){
                    try
                    {
                        Map<String, Object> map = ttNativeExpressAd.getMediaExtraInfo();
                        if (map != null) {
                            Object object = map.get("price");
                            if (object != null && object instanceof Integer) {
                                bidPrice = Integer.valueOf(object.toString());
                            }
                        }
                    } catch (Exception e) {
                        bidPrice = 0;
                    }
                    if (bidPrice < priceCpm){
                        String errorMsg = "bidding-eCpm<后台设定";
                        HttpUtils.httpTaskError(plat, posId, requestId,errorMsg);
                        LogUtils.logV(adTypeStr,plat + "-" + posId + "-"+bidPrice+ "-" + errorMsg);
                        if (newLoadItemListener != null){
                            newLoadItemListener.onError(plat, posId);
                        }
                        return;
                    }else {
                        priceCpm = bidPrice;
                    }
                }

                // 输出价格
                priceCpm = (int)(priceCpm * ((10000.0 - deduct)/10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct,posId,requestId,"","");
                newLoadItemListener.onLoad(plat, posId,priceCpm);
            }
        });
        bindInformationDislike(activity,requestId,cjPosId,ttNativeExpressAd, osetListener);
    }

    /**
     * Interstitial events are handled like bindFullListener's: show and bar-click are reported and
     * forwarded, close is forwarded, and video completion and skipping do nothing.
     */
    private void bindInsertListener(final Context activity, final String cjPosId, final String requestId, final TTFullScreenVideoAd fullScreenVideoAd, final CJInterstitialListener osetListener, final NewLoadItemListener newLoadItemListener) {
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                HttpUtils.httpTaskShow(activity,cjPosId,plat,posId,priceCpm,deduct,userId,requestId,"","","");
                osetListener.onShow();
            }

            @Override
            public void onAdVideoBarClick() {
                HttpUtils.httpTaskClick(activity,cjPosId,plat,posId,priceCpm,deduct,userId,requestId);
                osetListener.onClick();
            }

            @Override
            public void onAdClose() {
                osetListener.onClose();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }

    /**
     * Wires reward video events. Show and click are reported and forwarded when a listener exists.
     * The reward-service request is sent at show time or at reward arrival, depending on
     * isServiceShow, and only when userId is non-empty. onReward gets a token derived from
     * requestId.
     */
    private void bindRewardVideo(final Context activity, final String cjPosId, final String requestId, final TTRewardVideoAd ttRewardVideoAd, final CJRewardListener osetListener) {
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                HttpUtils.httpTaskShow(activity,cjPosId,plat,posId,priceCpm,deduct,userId,requestId,"","","");
                if (osetListener != null) {
                    osetListener.onShow();
                    osetListener.onVideoStart();
                }
                // 展示时由服务端发放奖励
                if (isServiceShow && userId != null && !userId.equals("")){
                    // Runs on the shared thread pool, so the one-second sleep does not hold up the
                    // show callback or the caller's onShow.
                    Common.cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // An interrupt only ends the wait early; the request is still
                                // sent.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {

                            }
                            long currentSecond = System.currentTimeMillis()/1000;
                            // Signature is the MD5 of cjPosId, requestId, the current Unix second,
                            // userId and Common.getSecret(), concatenated in that order. The same
                            // second value is passed to httpRewardService next to it.
                            String sign = Utils.getMD5(cjPosId + requestId + currentSecond + userId + Common.getSecret());
                            new HttpUtils().httpRewardService(activity,currentSecond,cjPosId,userId,extend, requestId,sign);
                        }
                    });
                }
            }

            @Override
            public void onAdVideoBarClick() {
                HttpUtils.httpTaskClick(activity,cjPosId,plat,posId,priceCpm,deduct,userId,requestId);
                if (osetListener != null) {
                    osetListener.onClick();
                }
            }

            @Override
            public void onAdClose() {
                if (osetListener != null) {
                    osetListener.onClose();
                }
            }

            @Override
            public void onVideoComplete() {
                if (osetListener != null) {
                    osetListener.onVideoEnd();
                }
            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
            }

            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {
                // Only a valid reward (b true) triggers anything. With isServiceShow false this is
                // where the reward-service request is sent; otherwise onAdShow already scheduled
                // it.
                if (b) {
                    if (!isServiceShow){
                        if (userId != null && !userId.equals("")){
                            long currentSecond = System.currentTimeMillis()/1000;
                            String sign = Utils.getMD5(cjPosId + requestId + currentSecond + userId + Common.getSecret());
                            new HttpUtils().httpRewardService(activity,currentSecond,cjPosId,userId,extend, requestId,sign);
                        }
                    }

                    if (osetListener != null){
                        // The caller receives the MD5 of requestId plus the secret, not the raw
                        // requestId.
                        osetListener.onReward(Utils.getMD5(requestId + Common.getSecret()));
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
            }


        });
    }

    /**
     * Splash events: show and click are reported through HttpUtils and forwarded, while close is
     * only forwarded. Every forward skips a null listener.
     */
    private void bindSplashListener(final Context activity, CSJSplashAd ttSplashAd, final String requestId, final String cjPosId, final CJSplashListener osetListener) {
        ttSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                HttpUtils.httpTaskShow(activity,cjPosId,plat,posId,priceCpm,deduct,userId,requestId,"","","");
                if (osetListener != null) {
                    osetListener.onShow();
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                HttpUtils.httpTaskClick(activity,cjPosId,plat,posId,priceCpm,deduct,userId,requestId);
                if (osetListener != null) {
                    osetListener.onClick();
                }
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                if (osetListener != null) {
                    osetListener.onClose();
                }
            }
        });
    }

    /**
     * Holds the floor given to setPriceCpm until a load succeeds. After that it holds the bid
     * (when bidding) or the floor, reduced by deduct.
     */
    public int getPriceCpm() {
        return priceCpm;
    }

    public void updateConfig(Context context){
    }

    /**
     * Platform tag chosen once per instance from Common.isGroMore. Changing that flag later leaves
     * existing instances unchanged.
     */
    public TTSDK() {
        if (Common.isGroMore) {
            plat = "gm";
        } else {
            plat = "csj";
        }
    }

    /**
     * Calls destroy() on the banner ad but leaves bannerView as it is.
     */
    public void destroyBanner() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    /**
     * Full-screen, interstitial, reward and splash ads are released only by dropping the
     * reference. Banner, native express and video flow ads have destroy() called on them instead.
     */
    public void destroyFullScreen() {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    public void destroyInformation() {
        if (information != null) {
            information.destroy();
        }
    }

    public void destroyInterstitial() {
        LogUtils.logV(adTypeStr,plat + "-" + posId + "-destroy");
        if (interstitialAd != null) {
            interstitialAd = null;
        }

    }

    public void destroyReward() {
        if (ttRewardVideoAd != null) {
            ttRewardVideoAd = null;
        }
    }

    public void destroySplash() {
        if (ttSplashAd != null) {
            ttSplashAd = null;
        }
    }

    public void destroyVideoFlow() {
        if (videoFlowAd != null) {
            videoFlowAd.destroy();
        }
    }

    /**
     * Set in loadNativeExpress right after render() is started. It stays null until a non-empty ad
     * list has arrived.
     */
    public View getNativeExpressView() {
        return nativeExpressView;
    }

    /**
     * Set only after the draw-feed ad passes the price check. It stays null on errors, timeouts
     * and bidding rejections.
     */
    public View getVideoFlowView() {
        return videoFlowView;
    }

    /**
     * Initialises and starts the library off the calling thread. Common.ttAppKey is set once init
     * returns, and Common.isInitSuccessCSJ becomes 1 when start succeeds or 2 when it fails. Both
     * paths log the library version and the milliseconds elapsed since timeStart.
     */
    public void init(final Context context, final String appId) {
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                long timeStart = System.currentTimeMillis();
                // The config from getTTAdConfig carries the privacy, personalisation and mediation
                // switches, so they take effect here at init and not per load.
                TTAdSdk.init(context, getTTAdConfig(appId));
                Common.ttAppKey = appId;

                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        Common.isInitSuccessCSJ = 1;
                        long currentTime = System.currentTimeMillis();
                        LogUtils.logV("init-"+plat, "version-" + TTAdSdk.getAdManager().getSDKVersion() + ":" + (currentTime - timeStart));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Common.isInitSuccessCSJ = 2;
                        long currentTime = System.currentTimeMillis();
                        LogUtils.logV("init-"+plat, "version-"+code +"-"+ msg +"-" + TTAdSdk.getAdManager().getSDKVersion() + ":" + (currentTime - timeStart));
                    }
                });
            }
        });

    }



    /**
     * Loads one banner express ad. It stores the request fields, reports the request, stops on a
     * null context, clears isCallBack and arms the timeout, converts the size to dp, then requests
     * the ad. The final result arrives through bindBannerListener after render(), not in this
     * method.
     */
    public void loadBanner(final Activity activity, final String cjPosId, final String requestId, final String posId, int width, int height, final CJBannerListener osetListener, final NewLoadItemListener newLoadItemListener) {
        updateConfig(activity);
        this.posId = posId;
        this.newLoadItemListener = newLoadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = activity;
        adType = AdType.Banner;
        adTypeStr = "banner";
        String loadTypeStr = adTypeStr + "-load";
        // The request is reported before the null-context check, so even a call that fails at once
        // shows up as one request followed by one error.
        HttpUtils.httpTaskRequest(plat, posId,requestId);
        LogUtils.logV(loadTypeStr, plat + "-" + posId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId,"context=null");
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-context=null");
            if (newLoadItemListener != null){
                newLoadItemListener.onError(plat,posId);
            }
            return;
        }

        // isCallBack must be cleared before the timeout message is sent. Otherwise a true left by
        // a previous load would make both the timeout and the callbacks return early, and nothing
        // would be reported.
        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        // Drops any timeout still pending from an earlier load on this instance, so only this
        // load's timeout can fire.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        // width and height arrive in pixels and are converted to dp for
        // setExpressViewAcceptedSize.
        int dpWidth = Utils.px2dip(activity, width);
        int dpHeight = Utils.px2dip(activity, height);
        AdSlot adSlot = new AdSlot.Builder()//广告位id
                .setCodeId(posId)
                .setSupportDeepLink(true)//是否支持DeepLink
                .setAdCount(1)//请求广告数量
                .setExpressViewAcceptedSize(dpWidth,dpHeight) //期望模板广告view的size
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        if (ttAdNative == null){
            HttpUtils.httpTaskError(plat, posId, requestId,"ttAdNative=null");
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-ttAdNative=null");
            if (newLoadItemListener != null){
                newLoadItemListener.onError(plat,posId);
            }
            return;
        }
        // Inside these callbacks newLoadItemListener is called without a null check, so a load
        // that gets past the early checks needs a non-null listener.
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Discards a library error that arrives after the timeout has already reported
                // this load.
                if (isCallBack == true){
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId,requestId,code);
                LogUtils.logV("banner",plat + code+"---"+msg);
                newLoadItemListener.onError(plat,posId);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (isCallBack == true){
                    return;
                }
                isCallBack = true;
                // Only the first ad is used, matching setAdCount(1). Setting the flag above stops
                // the timeout from reporting, so the outcome now depends on render() and
                // bindBannerListener.
                bindBannerListener(activity, list.get(0), requestId,cjPosId, osetListener,newLoadItemListener);
                list.get(0).render();
            }
        });
    }

    /**
     * Loads a full-screen video ad. Unlike the express formats, the price check and the onLoad
     * report happen as soon as the ad loads, and the event listener is bound right after onLoad is
     * called.
     */
    public void loadFull(final Activity activity, final String posId, final String cjPosId, final String requestId, final CJFullListener osetListener, final NewLoadItemListener newLoadItemListener) {
        this.posId = posId;
        this.posId = posId;
        this.newLoadItemListener = newLoadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = activity;
        adType = AdType.FullScreen;
        adTypeStr = "fullScreen";
        String loadTypeStr = adTypeStr + "-load";
        LogUtils.logV(loadTypeStr, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId,requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId,"context=null");
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-context=null");
            if (newLoadItemListener != null){
                newLoadItemListener.onError(plat,posId);
            }
            return;
        }

        updateConfig(activity);
        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        // Minimal slot: only the placement id and TTAdLoadType.LOAD are set.
        AdSlot adSlot = new AdSlot.Builder()//广告位id
                .setCodeId(posId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        if (ttAdNative == null){
            HttpUtils.httpTaskError(plat, posId, requestId,"ttAdNative=null");
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-ttAdNative=null");
            if (newLoadItemListener != null){
                newLoadItemListener.onError(plat,posId);
            }
            return;
        }
        // onError and onFullScreenVideoAdLoad each claim isCallBack first, so at most one of them,
        // or the timeout, reports this load.
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (isCallBack == true){
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId,code);
                LogUtils.logV(adTypeStr,plat + code+"---"+msg);
                newLoadItemListener.onError(plat,posId);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (isCallBack == true){
                    return;
                }
                isCallBack = true;

                fullScreenVideoAd = ttFullScreenVideoAd;

                int bidPrice = 0;
                // 竞价
                if (isBidding){
                    try
                    {
                        Map<String, Object> map = ttFullScreenVideoAd.getMediaExtraInfo();
                        if (map != null) {
                            Object object = map.get("price");
                            if (object != null && object instanceof Integer) {
                                bidPrice = Integer.valueOf(object.toString());
                            }
                        }
                    } catch (Exception e) {
                        bidPrice = 0;
                    }
                    if (bidPrice < priceCpm){
                        String errorMsg = "bidding-eCpm<后台设定";
                        HttpUtils.httpTaskError(plat, posId, requestId,errorMsg);
                        LogUtils.logV(adTypeStr,plat + "-" + posId + "-"+bidPrice+ "-" + errorMsg);
                        if (newLoadItemListener != null){
                            newLoadItemListener.onError(plat, posId);
                        }
                        return;
                    }else {
                        priceCpm = bidPrice;
                    }
                }

                // Same net-price rule as the banner. For example, a floor of 500 with deduct 1000
                // becomes 450.
                priceCpm = (int) (priceCpm * ((10000.0 - deduct)/10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct,posId,requestId,"","");
                newLoadItemListener.onLoad(plat,posId,priceCpm);
                bindFullListener(activity,requestId,cjPosId,ttFullScreenVideoAd, osetListener);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

        });
    }

    /**
     * Interstitial loads reuse the full-screen video API with their own fields. The ad goes to
     * interstitialAd and its events to bindInsertListener, which is bound before onLoad is called.
     */
    public void loadInterstitial(final Context activity, final String cjPosId, final String requestId, final String posId, final CJInterstitialListener osetListener, final NewLoadItemListener newLoadItemListener) {
        updateConfig(activity);
        this.posId = posId;
        this.posId = posId;
        this.newLoadItemListener = newLoadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = activity;
        adType = AdType.Interstitial;
        adTypeStr = "interstitial";
        String loadTypeStr = adTypeStr + "-load";
        LogUtils.logV(loadTypeStr, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId,requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId,"context=null");
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-context=null");
            if (newLoadItemListener != null){
                newLoadItemListener.onError(plat,posId);
            }
            return;
        }

        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        updateConfig(activity);
        AdSlot adSlot = new AdSlot.Builder()//广告位id
                .setCodeId(posId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        if (ttAdNative == null){
            HttpUtils.httpTaskError(plat, posId, requestId,"ttAdNative=null");
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-ttAdNative=null");
            if (newLoadItemListener != null){
                newLoadItemListener.onError(plat,posId);
            }
            return;
        }

        // Same flow as loadFull, but the callbacks read and write interstitialAd rather than
        // fullScreenVideoAd, so both formats can be held by one instance.
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (isCallBack == true){
                    return;
                }
                isCallBack = true;

                // Here the caller is told before the error is reported and logged. Each step still
                // runs at most once because of the flag.
                newLoadItemListener.onError(plat,posId);
                LogUtils.logV("Interstitial",plat + "-" + posId + "-" + code+"---"+msg);
                HttpUtils.httpTaskError(plat, posId, requestId,code);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (isCallBack == true){
                    return;
                }
                isCallBack = true;

                interstitialAd = ttFullScreenVideoAd;

                int bidPrice = 0;
                // 竞价
                if (isBidding){
                    try
                    {
                        Map<String, Object> map = ttFullScreenVideoAd.getMediaExtraInfo();
                        if (map != null) {
                            Object object = map.get("price");
                            if (object != null && object instanceof Integer) {
                                bidPrice = Integer.valueOf(object.toString());
                            }
                        }
                    } catch (Exception e) {
                        bidPrice = 0;
                    }
                    if (bidPrice < priceCpm){
                        String errorMsg = "bidding-eCpm<后台设定";
                        HttpUtils.httpTaskError(plat, posId, requestId,errorMsg);
                        LogUtils.logV(adTypeStr,plat + "-" + posId + "-"+bidPrice+ "-" + errorMsg);
                        if (newLoadItemListener != null){
                            newLoadItemListener.onError(plat, posId);
                        }
                        return;
                    }else {
                        priceCpm = bidPrice;
                    }
                }

                priceCpm = (int) (priceCpm * ((10000.0 - deduct)/10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct,posId,requestId,"","");
                // Binding before onLoad means show and click handlers are already in place if the
                // caller shows the ad in response to onLoad.
                bindInsertListener(activity,cjPosId,requestId, ttFullScreenVideoAd, osetListener,newLoadItemListener);
                newLoadItemListener.onLoad(plat,posId,priceCpm);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }

    /**
     * Loads a native express ad. The load callback only validates the list, binds listeners,
     * starts render() and stores the view. isCallBack is left for onRenderSuccess in
     * bindInformationListener to claim, so the timeout still covers rendering.
     */
    public void loadNativeExpress(final Context activity, final String requestId, final String cjPosId, int width, int height, int loadSize, final String posId, final CJNativeExpressListener osetListener, final NewLoadItemListener newLoadItemListener) {
        updateConfig(activity);
        this.posId = posId;
        this.newLoadItemListener = newLoadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = activity;
        adType = AdType.NativeExpress;
        adTypeStr = "nativeExpress";
        String loadTypeStr = adTypeStr + "-load";
        LogUtils.logV(loadTypeStr, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId,requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId,"context=null");
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-context=null");
            if (newLoadItemListener != null){
                newLoadItemListener.onError(plat,posId);
            }
            return;
        }

        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        // 渲染大小需要把px转成dp
        int expressViewWidth = Utils.px2dip(activity, width);
        int expressViewHeight = Utils.px2dip(activity, height);
        this.posId = posId;
        // setAdCount(1) asks for one ad, and the callback uses only list.get(0).
        AdSlot slotID = new AdSlot.Builder().setCodeId(posId) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                .setImageAcceptedSize(640,320)
                .setAdCount(1)
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        if (ttAdNative == null){
            HttpUtils.httpTaskError(plat, posId, requestId,"ttAdNative=null");
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-ttAdNative=null");
            if (newLoadItemListener != null){
                newLoadItemListener.onError(plat,posId);
            }
            return;
        }
        ttAdNative.loadNativeExpressAd(slotID, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (isCallBack == true){
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId,code);
                LogUtils.logV(adTypeStr,plat + code+"---"+msg);
                newLoadItemListener.onError(plat,posId);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (isCallBack == true){
                    return;
                }

                // A null or empty list counts as a failure: it claims the flag and calls onError,
                // but sends no HttpUtils error report.
                if (list == null || list.size() == 0){
                    LogUtils.logV(adTypeStr,plat + "---list.size()=0");
                    isCallBack = true;
                    newLoadItemListener.onError(plat,posId);
                    return;
                }

                bindInformationListener(activity,requestId,cjPosId,list.get(0), newLoadItemListener,osetListener);
                list.get(0).render();

                // The view gets the tag "0" and is exposed through getNativeExpressView.
                // information keeps the ad for destroyInformation.
                list.get(0).getExpressAdView().setTag("0");
                nativeExpressView = list.get(0).getExpressAdView();
                information = list.get(0);

            }
        });
    }

    /**
     * Loads a reward video ad. The express view size comes from Common.width and Common.height
     * converted to dp. The price check runs as soon as the ad loads.
     */
    public void loadReward(final Context activity, final String posId, final String cjPosId, final String requestId, final CJRewardListener osetListener, final NewLoadItemListener newLoadItemListener) {
        updateConfig(activity);
        this.posId = posId;
        this.newLoadItemListener = newLoadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = activity;
        adType = AdType.Reward;
        adTypeStr = "reward";
        String loadTypeStr = adTypeStr + "-load";
        LogUtils.logV(loadTypeStr, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId,requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId,"context=null");
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-context=null");
            if (newLoadItemListener != null){
                newLoadItemListener.onError(plat,posId);
            }
            return;
        }

        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        AdSlot adSlot = new AdSlot.Builder()//广告位id
                .setCodeId(posId)
                .setExpressViewAcceptedSize(Utils.px2dip(activity, Common.width),Utils.px2dip(activity, Common.height))//不要超过屏幕
                .setOrientation(1)
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        if (ttAdNative == null){
            HttpUtils.httpTaskError(plat, posId, requestId,"ttAdNative=null");
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-ttAdNative=null");
            if (newLoadItemListener != null){
                newLoadItemListener.onError(plat,posId);
            }
            return;
        }
        // newLoadItemListener is null-checked on every path in these callbacks, unlike most other
        // formats.
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (isCallBack == true){
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId,code);
                LogUtils.logV("reward",plat + "-" + posId + "-"+ code+"---"+msg);
                if (newLoadItemListener != null){
                    newLoadItemListener.onError(plat,posId);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (isCallBack == true){
                    return;
                }
                isCallBack = true;

                ttRewardVideoAd = ad;

                int bidPrice = 0;
                // 竞价
                if (isBidding){
                    try
                    {
                        Map<String, Object> map = ad.getMediaExtraInfo();
                        if (map != null) {
                            Object object = map.get("price");
                            if (object != null && object instanceof Integer) {
                                bidPrice = Integer.valueOf(object.toString());
                            }
                        }
                    } catch (Exception e) {
                        bidPrice = 0;
                    }
                    if (bidPrice < priceCpm){
                        String errorMsg = "bidding-eCpm<后台设定";
                        HttpUtils.httpTaskError(plat, posId, requestId,errorMsg);
                        LogUtils.logV(adTypeStr,plat + "-" + posId + "-"+bidPrice+ "-" + errorMsg);
                        if (newLoadItemListener != null){
                            newLoadItemListener.onError(plat, posId);
                        }
                        return;
                    }else {
                        priceCpm = bidPrice;
                    }
                }

                priceCpm = (int) (priceCpm * ((10000.0 - deduct)/10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct,posId,requestId,"","");
                // Binding before onLoad means the reward and show handlers are in place when the
                // caller reacts to onLoad by showing the ad.
                bindRewardVideo(activity,cjPosId,requestId, ad, osetListener);
                if (newLoadItemListener != null) {
                    newLoadItemListener.onLoad(plat,posId,priceCpm);
                }
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }

    /**
     * Loads a splash ad, passing width and height to setImageAcceptedSize without dp conversion.
     * Load success itself is ignored: the result is decided by render success or failure, and the
     * ad is stored only after the price check passes.
     */
    public void loadSplash(final Context activity, final String cjPosId, final String requestId, final String posId, int width, int height, final CJSplashListener osetListener, final NewLoadItemListener newLoadItemListener) {
        this.posId = posId;
        this.newLoadItemListener = newLoadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = activity;
        adType = AdType.Splash;
        adTypeStr = "splash";
        String loadTypeStr = adTypeStr + "-load";
        LogUtils.logV(loadTypeStr, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId,requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId,"context=null");
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-context=null");
            if (newLoadItemListener != null){
                newLoadItemListener.onError(plat,posId);
            }
            return;
        }

        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        updateConfig(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width,height)
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        if (ttAdNative == null){
            HttpUtils.httpTaskError(plat, posId, requestId,"ttAdNative=null");
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-ttAdNative=null");
            if (newLoadItemListener != null){
                newLoadItemListener.onError(plat,posId);
            }
            return;
        }
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                if (isCallBack == true){
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId,csjAdError.getCode());
                // Splash callbacks read the listener through TTSDK.this, which is the field set at
                // the start of this load.
                if (TTSDK.this.newLoadItemListener != null){
                    TTSDK.this.newLoadItemListener.onError(plat, posId);
                }
                LogUtils.logV("splash",plat + "-" + posId + "-" + csjAdError.getCode()+"---"+csjAdError.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (isCallBack == true){
                    return;
                }
                isCallBack = true;

                // A null ad after render success is treated as a failure with the "ad=null"
                // reason.
                if (csjSplashAd == null){
                    HttpUtils.httpTaskError(plat, posId, requestId,"ad=null");
                    LogUtils.logV("splash",plat + "ad=null---");
                    if (TTSDK.this.newLoadItemListener != null){
                        TTSDK.this.newLoadItemListener.onError(plat,posId);
                    }
                    return;
                }
                int bidPrice = 0;
                // 竞价
                if (isBidding){
                    try
                    {
                        Map<String, Object> map = csjSplashAd.getMediaExtraInfo();
                        if (map != null) {
                            Object object = map.get("price");
                            if (object != null && object instanceof Integer) {
                                bidPrice = Integer.valueOf(object.toString());
                            }
                        }
                    } catch (Exception e) {
                        bidPrice = 0;
                    }
                    if (bidPrice < priceCpm){
                        String errorMsg = "bidding-eCpm<后台设定";
                        HttpUtils.httpTaskError(plat, posId, requestId,errorMsg);
                        LogUtils.logV(adTypeStr,plat + "-" + posId + "-"+bidPrice+ "-" + errorMsg);
                        if (newLoadItemListener != null){
                            newLoadItemListener.onError(plat, posId);
                        }
                        return;
                    }else {
                        priceCpm = bidPrice;
                    }
                }

                priceCpm = (int) (priceCpm * ((10000.0 - deduct)/10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct,posId,requestId,"","");
                // ttSplashAd is assigned only here, so showSplash does nothing when the load
                // failed, timed out or was rejected by bidding.
                ttSplashAd = csjSplashAd;
                TTSDK.this.newLoadItemListener.onLoad(plat, posId,priceCpm);
                // The splash listener is bound after onLoad returns.
                bindSplashListener(activity,csjSplashAd,requestId,cjPosId,osetListener);
            }

            // Render failure is reported like a load failure: an error report, onError and a log
            // line with the library's code and message.
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                if (isCallBack == true){
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId,csjAdError.getCode());
                if (TTSDK.this.newLoadItemListener != null){
                    TTSDK.this.newLoadItemListener.onError(plat, posId);
                }
                LogUtils.logV("splash",plat + "-" + posId + "-" + csjAdError.getCode()+"---"+csjAdError.getMsg());
            }
        }, 1000);
    }

    /**
     * Loads a draw-feed express video ad. Unlike banner and native express, the price check and
     * onLoad happen when the list arrives. render() is started just before onLoad, and the render
     * callbacks are empty.
     */
    public void loadVideoFlow(final Activity activity, final String posId, final String requestId, final String cjPosId, int width, int height, final CJVideoFlowListener listener, final NewLoadItemListener loadItemListener){
        updateConfig(activity);
        this.posId = posId;
        this.newLoadItemListener = loadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = activity;
        adType = AdType.VideoFlow;
        adTypeStr = "videoFlow";

        HttpUtils.httpTaskRequest(plat, posId,requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId,"context=null");
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-context=null");
            if (loadItemListener != null){
                loadItemListener.onError(plat,posId);
            }
            return;
        }

        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        int dpWidth = Utils.px2dip(activity, width);
        int dpHeight = Utils.px2dip(activity, height);
        AdSlot adSlot = new AdSlot.Builder()//广告位id
                .setCodeId(posId)
                .setExpressViewAcceptedSize(dpWidth,dpHeight) //期望模板广告view的size
                .setAdCount(1)//请求广告数量
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        if (ttAdNative == null){
            HttpUtils.httpTaskError(plat, posId, requestId,"ttAdNative=null");
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-ttAdNative=null");
            if (loadItemListener != null){
                loadItemListener.onError(plat,posId);
            }
            return;
        }
        // loadItemListener and listener are called without null checks in these callbacks, so a
        // load that reaches the library needs both.
        ttAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // 加载失败
            @Override
            public void onError(int code, String msg) {
                if (isCallBack == true){
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId,code);
                LogUtils.logV("VideoFlow",plat + "-" + posId + "-" + code+"---"+msg);
                loadItemListener.onError(plat,posId);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                if (isCallBack == true){
                    return;
                }
                isCallBack = true;

                // A null or empty list is reported with the "size=0" reason. The flag is already
                // claimed, so the timeout stays silent.
                if (list == null || list.size() == 0){
                    HttpUtils.httpTaskError(plat, posId, requestId,"size=0");
                    LogUtils.logV("VideoFlow",plat + "---size=0");
                    loadItemListener.onError(plat,posId);
                    return;
                }

                // videoFlowAd is stored before the price check, so destroyVideoFlow covers it
                // whatever the bidding outcome.
                videoFlowAd = list.get(0);

                int bidPrice = 0;
                // 竞价
                if (isBidding){
                    try
                    {
                        Map<String, Object> map = videoFlowAd.getMediaExtraInfo();
                        if (map != null) {
                            Object object = map.get("price");
                            if (object != null && object instanceof Integer) {
                                bidPrice = Integer.valueOf(object.toString());
                            }
                        }
                    } catch (Exception e) {
                        bidPrice = 0;
                    }
                    if (bidPrice < priceCpm){
                        String errorMsg = "bidding-eCpm<后台设定";
                        HttpUtils.httpTaskError(plat, posId, requestId,errorMsg);
                        LogUtils.logV(adTypeStr,plat + "-" + posId + "-"+bidPrice+ "-" + errorMsg);
                        if (loadItemListener != null){
                            loadItemListener.onError(plat, posId);
                        }
                        return;
                    }else {
                        priceCpm = bidPrice;
                    }
                }

                priceCpm = (int) (priceCpm * ((10000.0 - deduct)/10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct,posId,requestId,"","");
                // The view is cached so every video and interaction callback passes the same view
                // to CJVideoFlowListener.
                videoFlowView = videoFlowAd.getExpressAdView();
                videoFlowAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                    @Override
                    public void onVideoLoad() {
                    }

                    @Override
                    public void onVideoError(int errorCode, int extraCode) {
                        LogUtils.logV("VideoFlow",plat + errorCode +"--"+extraCode);
                    }

                    @Override
                    public void onVideoAdStartPlay() {
                        listener.onVideoStart(videoFlowView);
                    }

                    @Override
                    public void onVideoAdPaused() {
                        listener.onVideoPaused(videoFlowView);
                    }

                    /**
                     * 视频播放继续时触发
                     */
                    @Override
                    public void onVideoAdContinuePlay() {
                        listener.onVideoResume(videoFlowView);
                    }

                    /**
                     * 视频播放完成时触发
                     */
                    @Override
                    public void onVideoAdComplete() {
                        listener.onVideoCompleted(videoFlowView);
                    }

                    /**
                     * 视频进度更新回调
                     */
                    @Override
                    public void onProgressUpdate(long current, long duration) {
                    }


                    /**
                     * 视频播放点击重试播放时触发
                     */
                    @Override
                    public void onClickRetry() {

                    }
                });
                videoFlowAd.setCanInterruptVideoPlay(true);
                // Only impressions and clicks are reported and forwarded. Render and dismiss
                // events do nothing.
                videoFlowAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    //渲染成功
                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {

                    }
                    // 渲染失败
                    @Override
                    public void onRenderFail(View view, String s, int i) {
                    }

                    @Override
                    public void onAdClicked(View view, int i) {
                        HttpUtils.httpTaskClick(activity, cjPosId, plat, posId,priceCpm, deduct ,userId,requestId);
                        listener.onClick(videoFlowView);
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        HttpUtils.httpTaskShow(activity,cjPosId,plat,posId,priceCpm, deduct ,userId,requestId,"","","");
                        listener.onShow(videoFlowView);
                    }
                    // 关闭
                    @Override
                    public void onAdDismiss() {

                    }
                });
                videoFlowAd.render();
                // onLoad is called right after render() starts, without waiting for a render
                // result.
                loadItemListener.onLoad(plat,posId, priceCpm);
            }
        });

    }

    /**
     * Setters return this for chaining. They must run before the load callbacks, because those
     * callbacks read deduct, priceCpm and isBidding when the ad arrives.
     */
    public TTSDK setDeduct(int deduct) {
        this.deduct = deduct;
        return this;
    }

    /**
     * mediaExtra becomes extend, which is sent with each reward-service request. userId controls
     * whether that request is sent and is included in reports and signatures.
     */
    public TTSDK setInfo(String userId, String mediaExtra){
        this.userId = userId;
        this.extend = mediaExtra;
        return this;
    }

    public TTSDK setIsBidding(boolean isBidding) {
        this.isBidding = isBidding;
        return this;
    }

    public TTSDK setIsServiceShow(boolean isServiceShow) {
        this.isServiceShow = isServiceShow;
        return this;
    }

    public TTSDK setPriceCpm(int priceCpm) {
        this.priceCpm = priceCpm;
        return this;
    }

    /**
     * Replaces the container's children with bannerView. It does nothing until a banner has
     * rendered.
     */
    public void showBanner(ViewGroup container) {

        if (bannerView != null) {
            container.removeAllViews();
            container.addView(bannerView);
        }
    }

    public void showFullScreen(Activity activity) {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * Logs each call, and logs again when no interstitial has been loaded.
     */
    public void showInterstitial(final Activity activity) {
        LogUtils.logV(adTypeStr,plat + "-" + posId + "-showInterstitial");
        if (interstitialAd != null){
            interstitialAd.showFullScreenVideoAd(activity);
        }else {
            LogUtils.logV(adTypeStr,plat + "-" + posId + "-interstitialAd=null");
        }

    }

    public void showRewardAd(Activity activity) {
        if (ttRewardVideoAd != null) {
            ttRewardVideoAd.showRewardVideoAd(activity);
        }
    }

    /**
     * Uses the same replace-children pattern as showBanner, with the splash view held by
     * ttSplashAd.
     */
    public void showSplash(ViewGroup container) {
        if (ttSplashAd != null) {
            container.removeAllViews();
            container.addView(ttSplashAd.getSplashView());
        }
    }

    /**
     * Builds the init-time config. personal_ads_type is "0" when Common.offPersonal is true and
     * "1" otherwise, passed as a JSON array string. Mediation follows Common.isGroMore, the same
     * flag that picks the plat tag.
     */
    private TTAdConfig getTTAdConfig(String appId){
        // 这里字段的赋值需要在初始化中 而不是load中。
        String isPersonal = Common.offPersonal == true ?"0":"1";
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useMediation(Common.isGroMore)
                .data("[{\"name\":\"personal_ads_type\",\"value\":\""+isPersonal+"\"}]")
                .allowShowNotify(true)
                .supportMultiProcess(false) // false：非多进程
                .customController(new TTCustomController() {
                    // Device-data switches: app-list use follows Common.isCanUseAppList, while
                    // location, Android ID, Wi-Fi state and phone state are each allowed only when
                    // Common.privacyCompliance is false.
                    @Override
                    public boolean alist() {
                        return Common.isCanUseAppList;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return !Common.privacyCompliance;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return !Common.privacyCompliance;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return !Common.privacyCompliance;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return !Common.privacyCompliance;
                    }
                });
        return builder.build();
    }

}
