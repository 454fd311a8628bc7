/*
 * Wraps the HX ad SDK so the host can load, show and destroy interstitial, native express, reward
 * video and splash ads through one class. Each load method stores its ids and listeners in fields
 * and reports the request. It arms a main-thread timeout message, builds an HXRequestConfig for
 * the space id and calls loadAd on a new SDK ad object. The shared isCallBack flag lets only the
 * first of success, failure or timeout reach the NewLoadItemListener. On success the reported
 * price is either the preset priceCpm or, when bidding, the SDK eCPM, cut by deduct in
 * ten-thousandths. The setters supply bidding mode, price, deduct and reward user data that the
 * callbacks read later; show, destroy and bidding notices act on the ad object the last matching
 * load created.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.ad.codeUtil.HuiXCode;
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

import com.hxad.sdk.HXSDK;
import com.hxad.sdk.ad.interstitial.HXInterstitialAd;
import com.hxad.sdk.ad.interstitial.inner.HXInterstitialListener;
import com.hxad.sdk.ad.nativead.HXNativeAd;
import com.hxad.sdk.ad.nativead.inner.HXNativeAdData;
import com.hxad.sdk.ad.nativead.inner.HXNativeAdInteractionListener;
import com.hxad.sdk.ad.nativead.inner.HXNativeAdListener;
import com.hxad.sdk.ad.rewardvideo.HXRewardVideoAd;
import com.hxad.sdk.ad.rewardvideo.inner.HXRewardVideoListener;
import com.hxad.sdk.ad.splash.HXSplashAd;
import com.hxad.sdk.ad.splash.inner.HXSplashListener;
import com.hxad.sdk.config.HXInitConfig;
import com.hxad.sdk.config.HXPrivacyConfig;
import com.hxad.sdk.config.HXRequestConfig;
import com.hxad.sdk.model.HXErrorInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuiXSDK {

    /**
     * Stored by every load method that gets past the argument logging; the click, show and reward
     * reports read it later.
     */
    public Context context;
    /**
     * Platform tag passed as the first argument to every HttpUtils report and every
     * NewLoadItemListener callback.
     */
    public final String plat = "hx";
    /**
     * adType selects which ad object the bidding notices go to. lossReason is sent with a loss
     * notice: the timeout sets 2, a splash that passes the floor sets 1, a failed splash load sets
     * 0. priceCpm is the fixed price or, when bidding, the floor; after a success it holds the net
     * price. deduct is in ten-thousandths.
     */
    public int adType, lossReason, priceCpm, deduct;
    /**
     * isCallBack is true once a load outcome has been delivered. isServiceShow picks when the
     * server reward call is made. Only isVideoSound starts true; the others start false.
     */
    public boolean isBidding, isCallBack, isServiceShow, isVideoSound = true;
    public String requestId;//内部广告请求唯一标识
    public String extend;//奖励服务端回调透传参数
    public String userId;//奖励服务端回调用户ID
    public String cjPosId, posId;
    /**
     * Set only by a successful native render; handed to the native listener's show, click and
     * close callbacks.
     */
    public View nativeExpressView;
    public NewLoadItemListener loadItemListener;//拉去回调
    /**
     * Each field is replaced by its own load method; the show, destroy and bidding methods check
     * it for null first, so calling them before a load does nothing.
     */
    public HXInterstitialAd mHXInterstitialAd;
    public HXNativeAd mHXNativeAd;
    public HXRewardVideoAd mHXRewardVideoAd;
    public HXSplashAd mHXSplashAd;
    /**
     * Log tag set by each load method; the timeout handler also logs under it.
     */
    public String adTypeStr;

    // Reports a timeout when the load has not called back in time
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // posId comes from the message rather than the field, so the timeout reports the id
            // that armed it.
            String posId = (String) msg.obj;
            // A load result already arrived, so this late timeout is dropped.
            if (isCallBack) {
                return;
            }
            // Marking the outcome before reporting makes any SDK callback that arrives afterwards
            // return early, so the load listener hears of this load only once.
            isCallBack = true;
            lossReason = 2;
            LogUtils.logV(adTypeStr, "hx-" + posId + "----timeOut");
            HttpUtils.httpTaskError(plat, posId, requestId, "timeOut");
            if (loadItemListener != null) {
                loadItemListener.onError(plat, posId);
            }
        }
    };

    /**
     * Each destroy method frees only its own format's SDK object and ignores a format that was
     * never loaded.
     */
    public void destroyInterstitial() {
        if (mHXInterstitialAd != null) {
            mHXInterstitialAd.destroy();
        }
    }

    public void destroyNativeExpress() {
        if (mHXNativeAd != null) {
            mHXNativeAd.destroy();
        }
    }

    public void destroyReward() {
        if (mHXRewardVideoAd != null) {
            mHXRewardVideoAd.destroy();
        }
    }

    public void destroySplash() {
        if (mHXSplashAd != null) {
            mHXSplashAd.destroy();
        }
    }

    /**
     * Returns null until a native express ad has rendered successfully.
     */
    public View getNativeExpressView() {
        return nativeExpressView;
    }

    /**
     * Builds the SDK init config from appId plus a privacy config, then starts the SDK and logs
     * the SDK version and elapsed milliseconds. The privacy answers read Common flags at the
     * moment the SDK asks for them.
     */
    public void init(Context context, String appId) {
        long start = System.currentTimeMillis();
        HXInitConfig.Builder builder = new HXInitConfig.Builder();
        builder.setAppId(appId);
        builder.setPrivacyConfig(new HXPrivacyConfig() {
            @Override
            public boolean canUseAppList() {
                return Common.isCanUseAppList;
            }

            // With Common.privacyCompliance true, location, MAC address and Wi-Fi state are all
            // refused; the app list follows its own flag.
            @Override
            public boolean canUseLocation() {
                return !Common.privacyCompliance;
            }

            @Override
            public boolean canUseMacAddress() {
                return !Common.privacyCompliance;
            }

            @Override
            public boolean canUseWifiState() {
                return !Common.privacyCompliance;
            }

            @Override
            public int getPersonalizedState() {
                // Common.offPersonal true reports state 1 to the SDK, otherwise 0.
                if (Common.offPersonal) {
                    return 1;
                }
                return 0;
            }
        });
        HXSDK.init(context, builder.build());
        long time = System.currentTimeMillis();
        LogUtils.logV("init-" + plat, "success-version-" + new HuiXCode().getVersionCode() + ":" + (time - start));
    }

    /**
     * Interstitial load. The outcome goes to loadListener; show, click and close events go to
     * listener.
     */
    public void loadInterstitial(Context context, String cjPosId, final String posId, String requestId, final CJInterstitialListener listener, final NewLoadItemListener loadListener) {
        this.loadItemListener = loadListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Interstitial;
        adTypeStr = "interstitial";
        String tag = adTypeStr + "-load";
        LogUtils.logV(isBidding ? tag + "-bidding" : tag, plat + "-" + posId);
        // The request is reported before the context check, so a null context still shows up as a
        // request followed by an error.
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        // A null context fails at once, without arming the timer or creating an SDK object.
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadListener != null) {
                loadListener.onError(plat, posId);
            }
            return;
        }
        // Cleared before the timer is armed so the previous load's outcome cannot swallow this
        // load's callbacks.
        isCallBack = false;
        // The handler is shared by all formats; dropping its pending messages stops an earlier
        // load's timer from ending this load early.
        handler.removeCallbacksAndMessages(null);
        Message message = new Message();
        message.obj = posId;
        // The timer runs for Common.singleTimeOut, independent of the SDK's own request timeout
        // set just below.
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        HXRequestConfig.Builder builder = new HXRequestConfig.Builder();
        builder.setSpaceId(posId);
        // SDK-side request timeout of 3000, separate from the handler timer above.
        builder.setTimeout(3000);
        mHXInterstitialAd = new HXInterstitialAd(context, builder.build(), new HXInterstitialListener() {
            @Override
            public void onAdLoadSucceed() {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // The SDK object is checked before its eCPM is read; a null ends the load as an
                // error.
                if (mHXInterstitialAd == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (loadListener != null) {
                        loadListener.onError(plat, posId);
                    }
                    return;
                }
                // When bidding, priceCpm acts as a floor: an eCPM below it fails the load,
                // otherwise the eCPM becomes the price.
                if (isBidding) {
                    int eCPM = mHXInterstitialAd.getEcpm();
                    if (eCPM < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                        if (loadListener != null) {
                            loadListener.onError(plat, posId);
                        }
                        return;
                    }
                    priceCpm = eCPM;
                }
                // Deduct is in ten-thousandths and the int cast truncates. Example: price 1000
                // with deduct 500 gives 1000 × 9500 / 10000 = 950; price 999 with deduct 1 gives
                // 998.9001, reported as 998. The net value replaces priceCpm, so later click and
                // show reports send it too.
                priceCpm = (int) (priceCpm * ((10000.0 - deduct) / 10000));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                if (loadListener != null) {
                    loadListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onAdLoadFailed(HXErrorInfo hxErrorInfo) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, hxErrorInfo.getCode());
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + hxErrorInfo.getCode() + "--" + hxErrorInfo.getMessage());
                if (loadListener != null) {
                    loadListener.onError(plat, posId);
                }
            }

            @Override
            public void onAdClicked() {
                // Click reports carry the current net price and userId.
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onAdExposed() {
                // Exposure is what counts as a show: it is reported to the server before the
                // listener's onShow.
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onAdExposeFailed(HXErrorInfo hxErrorInfo) {

            }
        });
        mHXInterstitialAd.loadAd();
    }

    /**
     * Native express load. It follows the interstitial pattern, but w and h go into the request,
     * and the load only ends once the first returned ad renders.
     */
    public void loadNativeExpress(Context context, String cjPosId, final String posId, final String requestId, int w, int h, final CJNativeExpressListener listener, final NewLoadItemListener loadListener) {
        this.posId = posId;
        this.loadItemListener = loadListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.NativeExpress;
        adTypeStr = "nativeExpress";
        String tag = adTypeStr + "-load";
        LogUtils.logV(isBidding ? tag + "-bidding" : tag, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadListener != null) {
                loadListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        handler.removeCallbacksAndMessages(null);
        Message message = new Message();
        message.obj = posId;
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        HXRequestConfig.Builder builder = new HXRequestConfig.Builder();
        builder.setSpaceId(posId);
        builder.setTimeout(3000);
        builder.setWidth(w);
        builder.setHeight(h);
        mHXNativeAd = new HXNativeAd(context, builder.build(), new HXNativeAdListener() {
            @Override
            public void onAdLoadSucceed(List<HXNativeAdData> list) {
                if (isCallBack) {
                    return;
                }
                // An empty or null list ends the load through the listener without a server error
                // report.
                if (list == null || list.size() == 0) {
                    LogUtils.logV(adTypeStr, "hx---list.size()=0");
                    isCallBack = true;
                    loadListener.onError(plat, posId);
                    return;
                }
                // Only the first ad in the list is used; any others are ignored.
                HXNativeAdData nativeAdData = list.get(0);
                nativeAdData.setInteractionListener(new HXNativeAdInteractionListener() {
                    @Override
                    public void onRenderSuccess(View expressView, float w, float h) {
                        // Success is judged on render, not on load, so the bidding check and price
                        // cut happen here.
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        if (mHXNativeAd == null) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                            if (loadListener != null) {
                                loadListener.onError(plat, posId);
                            }
                            return;
                        }
                        if (isBidding) {
                            int eCPM = mHXNativeAd.getEcpm();
                            if (eCPM < priceCpm) {
                                HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                                LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                                if (loadListener != null) {
                                    loadListener.onError(plat, posId);
                                }
                                return;
                            }
                            priceCpm = eCPM;
                        }
                        // The view is kept only after the bidding check passes, so a failed bid
                        // leaves no new view behind.
                        nativeExpressView = expressView;
                        priceCpm = (int) (priceCpm * ((10000.0 - deduct) / 10000));
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                        loadListener.onLoad(plat, posId, priceCpm);
                    }

                    @Override
                    public void onAdExposed() {
                        // The native listener's show, click and close callbacks all receive the
                        // stored rendered view.
                        HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                        listener.onShow(nativeExpressView);
                    }

                    @Override
                    public void onAdExposedFailed() {

                    }

                    @Override
                    public void onAdClicked() {
                        HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                        listener.onClick(nativeExpressView);
                    }

                    @Override
                    public void onAdClosed() {
                        listener.onClose(nativeExpressView);
                    }

                    @Override
                    public void onRenderFail(HXErrorInfo hxErrorInfo) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        HttpUtils.httpTaskError(plat, posId, requestId, hxErrorInfo.getCode());
                        LogUtils.logV(adTypeStr, plat + "-" + hxErrorInfo.getCode() + "---" + hxErrorInfo.getMessage());
                        loadListener.onError(plat, posId);
                    }
                });
                // Rendering triggers onRenderSuccess or onRenderFail above.
                nativeAdData.render();
            }

            @Override
            public void onAdLoadFailed(HXErrorInfo hxErrorInfo) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, hxErrorInfo.getCode());
                LogUtils.logV(adTypeStr, plat + "-" + hxErrorInfo.getCode() + "---" + hxErrorInfo.getMessage());
                loadListener.onError(plat, posId);
            }
        });
        mHXNativeAd.loadAd();
    }

    /**
     * Reward video load. Same outcome pattern as the interstitial, plus video start and end
     * callbacks and a server-side reward report.
     */
    public void loadReward(Context context, String cjPosId, final String posId, final String requestId, final CJRewardListener listener, final NewLoadItemListener loadListener) {
        this.posId = posId;
        this.loadItemListener = loadListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Reward;
        adTypeStr = "reward";
        String tag = adTypeStr + "-load";
        LogUtils.logV(isBidding ? tag + "-bidding" : tag, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadListener != null) {
                loadListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        handler.removeCallbacksAndMessages(null);
        Message message = new Message();
        message.obj = posId;
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        HXRequestConfig.Builder builder = new HXRequestConfig.Builder();
        builder.setSpaceId(posId);
        builder.setTimeout(3000);
        mHXRewardVideoAd = new HXRewardVideoAd(context, builder.build(), new HXRewardVideoListener() {
            @Override
            public void onAdLoadSucceed() {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                if (mHXRewardVideoAd == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (loadListener != null) {
                        loadListener.onError(plat, posId);
                    }
                    return;
                }
                if (isBidding) {
                    int eCPM = mHXRewardVideoAd.getEcpm();
                    if (eCPM < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                        if (loadListener != null) {
                            loadListener.onError(plat, posId);
                        }
                        return;
                    }
                    // When bidding, priceCpm is replaced by the SDK eCPM before the deduct cut.
                    priceCpm = mHXRewardVideoAd.getEcpm();
                }
                priceCpm = (int) (priceCpm * ((10000.0 - deduct) / 10000));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                if (loadListener != null) {
                    loadListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onAdLoadFailed(HXErrorInfo hxErrorInfo) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, hxErrorInfo.getCode());
                LogUtils.logV("reward", plat + "-" + posId + "-" + hxErrorInfo.getCode() + "---" + hxErrorInfo.getMessage());
                if (loadListener != null) {
                    loadListener.onError(plat, posId);
                }
            }

            @Override
            public void onAdClicked() {
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onAdExposed() {
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                if (listener != null) {
                    // onShow and onVideoStart are sent together on exposure.
                    listener.onShow();
                    listener.onVideoStart();
                }
                // With isServiceShow set, the server reward call is made on exposure instead of in
                // onReward. It runs on Common.cachedThreadPool after a 1 s pause. A null or empty
                // userId skips it on both paths.
                if (isServiceShow && userId != null && !userId.equals("")) {
                    Common.cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1 * 1000);
                            } catch (InterruptedException e) {
                            }
                            // Timestamp in seconds. The signature is the MD5 of cjPosId,
                            // requestId, time, userId and the secret joined in that order, the
                            // same order onReward uses.
                            long currentTime = System.currentTimeMillis() / 1000;
                            String v = Utils.getMD5(cjPosId + requestId + currentTime + userId + Common.getSecret());
                            new HttpUtils().httpRewardService(context, currentTime, cjPosId, userId, extend, requestId, v);
                        }
                    });
                }
            }

            @Override
            public void onAdExposeFailed(HXErrorInfo hxErrorInfo) {

            }

            // Video completion is forwarded as onVideoEnd.
            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoEnd();
                }
            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onReward(boolean b, final int i, Map<String, Object> map) {
                // Without isServiceShow the server reward call is made here, at once and on the
                // calling thread's dispatch, with a fresh seconds timestamp.
                if (!isServiceShow && userId != null && !userId.equals("")) {
                    long time = System.currentTimeMillis() / 1000;
                    String v = Utils.getMD5(cjPosId + requestId + time + userId + Common.getSecret());
                    new HttpUtils().httpRewardService(context, time, cjPosId, userId, extend, requestId, v);
                }
                if (listener != null) {
                    // The listener always gets a token, the MD5 of requestId plus the secret, even
                    // when userId is empty and no server call is made.
                    listener.onReward(Utils.getMD5(requestId + Common.getSecret()));
                }
            }
        });
        mHXRewardVideoAd.loadAd();
    }

    /**
     * Splash load. Note that requestId comes before posId here, unlike the other load methods. wd
     * and hh set the requested size, and the ad is later shown into a ViewGroup.
     */
    public void loadSplash(Context context, String cjPosId, String requestId, final String posId, int wd, int hh, final CJSplashListener listener, final NewLoadItemListener loadListener) {
        this.posId = posId;
        this.loadItemListener = loadListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Splash;
        adTypeStr = "splash";
        LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadListener != null) {
                loadListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        handler.removeCallbacksAndMessages(null);
        Message message = new Message();
        message.obj = posId;
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        HXRequestConfig.Builder builder = new HXRequestConfig.Builder();
        builder.setSpaceId(posId);
        builder.setTimeout(3000);
        builder.setWidth(wd);
        builder.setHeight(hh);
        mHXSplashAd = new HXSplashAd(context, builder.build(), new HXSplashListener() {
            @Override
            public void onAdLoadSucceed() {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                if (mHXSplashAd == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (loadListener != null) {
                        loadListener.onError(plat, posId);
                    }
                    return;
                }
                if (isBidding) {
                    if (mHXSplashAd.getEcpm() < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + mHXSplashAd.getEcpm() + "-bidding-eCpm<后台设定");
                        if (loadListener != null) {
                            loadListener.onError(plat, posId);
                        }
                        return;
                    }
                    // A splash bid that passes the floor sets lossReason to 1, which biddingFail
                    // sends if another platform wins.
                    lossReason = 1;
                    priceCpm = mHXSplashAd.getEcpm();
                }
                priceCpm = (int) (priceCpm * ((10000.0 - deduct) / 10000));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                if (loadListener != null) {
                    loadListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onAdLoadFailed(HXErrorInfo hxErrorInfo) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // A failed splash load sets lossReason to 0 before reporting.
                lossReason = 0;
                HttpUtils.httpTaskError(plat, posId, requestId, hxErrorInfo.getCode());
                if (loadListener != null) {
                    loadListener.onError(plat, posId);
                }
                LogUtils.logV("splash", plat + "-" + posId + "-" + hxErrorInfo.getCode() + "-" + hxErrorInfo.getMessage());
            }

            @Override
            public void onAdExposed() {
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onAdClicked() {
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            // A skip is reported to the listener as a close, the same as onAdClosed.
            @Override
            public void onAdSkipped() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            // A failed exposure is only logged; the listener hears nothing.
            @Override
            public void onAdExposeFailed(HXErrorInfo hxErrorInfo) {
                LogUtils.logV("splash", plat + "-" + posId + "-" + hxErrorInfo.getCode() + "-" + hxErrorInfo.getMessage());
            }
        });
        mHXSplashAd.loadAd();

    }

    /**
     * Deduct is read when a load succeeds: 0 keeps the full price, and 10000 would reduce it to 0.
     */
    public HuiXSDK setDeduct(int deduct) {
        this.deduct = deduct;
        return this;
    }

    /**
     * A null or empty userId turns off both server reward paths; extend is passed through
     * unchanged in the reward call.
     */
    public HuiXSDK setInfo(String userId, String extend) {
        this.userId = userId;
        this.extend = extend;
        return this;
    }

    /**
     * Switches priceCpm from a fixed price to a floor that the SDK eCPM must meet.
     */
    public HuiXSDK setIsBidding(boolean isBidding) {
        this.isBidding = isBidding;
        return this;
    }

    /**
     * True moves the server reward call from onReward to exposure.
     */
    public HuiXSDK setIsServiceShow(boolean isServiceShow) {
        this.isServiceShow = isServiceShow;
        return this;
    }

    /**
     * Read when the load succeeds, either as the price itself or as the bidding floor.
     */
    public HuiXSDK setPriceCpm(int cpm) {
        this.priceCpm = cpm;
        return this;
    }

    /**
     * Each show method does nothing if its format was never loaded; it does not check that the
     * load succeeded.
     */
    public void showInterstitial(Context context) {
        if (mHXInterstitialAd != null) {
            mHXInterstitialAd.showAd(context);
        }
    }

    public void showReward(Activity activity) {
        if (mHXRewardVideoAd != null) {
            mHXRewardVideoAd.showAd(activity);
        }
    }

    public void showSplash(ViewGroup viewGroup) {
        if (mHXSplashAd != null) {
            mHXSplashAd.showAd(viewGroup);
        }
    }

    /**
     * Sends a win notice with the winning price. Only splash and interstitial receive notices;
     * native and reward ads get none.
     */
    public void biddingSuccess(int eCPM) {
        Map<String, Object> map = new HashMap<>();
        map.put("winPrice", eCPM);
        if (adType == AdType.Splash) {
            if (mHXSplashAd != null) {
                mHXSplashAd.sendWinNotice(map);
            }
        } else if (adType == AdType.Interstitial) {
            if (mHXInterstitialAd != null) {
                mHXInterstitialAd.sendWinNotice(map);
            }
        }
    }

    /**
     * Sends a loss notice with the winning price and the lossReason recorded during the load, to
     * the same two formats as biddingSuccess.
     */
    public void biddingFail(int eCPM, String winPlat) {
        Map<String, Object> map = new HashMap<>();
        map.put("winPrice", eCPM);
        map.put("lossReason", lossReason);
        if (adType == AdType.Splash) {
            if (mHXSplashAd != null) {
                mHXSplashAd.sendLossNotice(map);
            }
        } else if (adType == AdType.Interstitial) {
            if (mHXInterstitialAd != null) {
                mHXInterstitialAd.sendLossNotice(map);
            }
        }

    }

}
