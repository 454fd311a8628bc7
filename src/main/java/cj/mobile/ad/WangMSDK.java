/*
 * Wraps the "wm" ad SDK behind one load/show/destroy API for five formats: splash, reward video,
 * interstitial, native express and self-rendered native. Outcomes go to a NewLoadItemListener, and
 * request, error, success, click and show events go to HttpUtils. A load copies its identifiers
 * into shared fields and builds a WMAdSlot. Once past its context check, it also clears isCallBack
 * and arms a timeout on the main-looper handler, and the first of success, no-ad, init failure or
 * timeout then sets isCallBack. The price is the configured priceCpm, or in bidding mode the
 * network eCPM if it reaches that floor, then reduced by deduct in ten-thousandths. One instance
 * holds the state of its latest load, which biddingSuccess, bindMediaView and bindRenderView act
 * on.
 */
package cj.mobile.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.ad.codeUtil.WangMCode;
import cj.mobile.constants.RenderAdInfo;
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
import cj.mobile.wm.appsdkdex.WMAdSdk;
import cj.mobile.wm.appsdkdex.WMCustomPrivateController;
import cj.mobile.wm.appsdkdex.ads.WMAdInterstitial;
import cj.mobile.wm.appsdkdex.ads.WMAdNativeExpress;
import cj.mobile.wm.appsdkdex.ads.WMAdNativePot;
import cj.mobile.wm.appsdkdex.ads.WMAdRewardVideo;
import cj.mobile.wm.appsdkdex.ads.WMAdSplashad;
import cj.mobile.wm.common.Ilistener.XAdInterstitialListener;
import cj.mobile.wm.common.Ilistener.XAdNativeExpressListener;
import cj.mobile.wm.common.Ilistener.XAdNativePotListener;
import cj.mobile.wm.common.Ilistener.XAdRewardVideoListener;
import cj.mobile.wm.common.Ilistener.XAdSplashListener;
import cj.mobile.wm.common.bean.WMAdSlot;
import cj.mobile.wm.common.nativepot.AdBaseInfo;
import cj.mobile.wm.common.nativepot.NativeWMResponse;
import cj.mobile.wm.common.nativepot.WMVideoListener;
import cj.mobile.wm.common.nativepot.WMVideoOption;

import java.util.List;

public class WangMSDK {
    /**
     * Network tag passed as the first argument of every HttpUtils report and listener callback, so
     * results from this class can be told apart from other networks.
     */
    public String plat = "wm";
    /**
     * One field per format; each load of that format replaces the object, and the matching show,
     * destroy and biddingSuccess calls act on whatever object the latest load left here.
     */
    public WMAdSplashad splashAd;
    public WMAdRewardVideo rewardVideoAd;
    public WMAdInterstitial interstitialAd;
    public WMAdNativeExpress nativeExpressAd;
    public WMAdNativePot nativeAd;
    /**
     * The identifiers below are overwritten at the start of every load and read later by the event
     * callbacks and by the timeout handler.
     */
    public String cjPosId;
    public String requestId;
    public String posId;
    public Context context;
    public String userId;
    /**
     * Deduction in ten-thousandths of the price; 1000 removes 10%, 0 leaves the price unchanged.
     */
    public int deduct;//扣量
    public String extend;
    /**
     * 是否播放视频有声（有默认）
     */
    public boolean isVideoSound = true;
    /**
     * Set in onRenderSuccess before the bidding floor check, so a view is kept here even when that
     * ad is then rejected; handed back to the CJNativeExpressListener on show, click and close.
     */
    public View nativeExpressView;
    /**
     * When true, a loaded ad's eCPM is compared with priceCpm as a floor and, if not below it,
     * replaces priceCpm; biddingSuccess also does nothing unless this is set.
     */
    public boolean isBidding;
    /**
     * Set only by the timeout branch of handler; no load path clears it.
     */
    public boolean isError;
    /**
     * Single-outcome guard for one load: cleared when a load arms its timeout, set by whichever of
     * load, no-ad, init failure or timeout reports first.
     */
    public boolean isCallBack;
    /**
     * Before a load this is the fixed price or the bidding floor; after a successful load it holds
     * the reported price after deduction, so a further load on the same instance starts from that
     * reduced value unless setPriceCpm is called again.
     */
    public int priceCpm;
    public boolean isServiceShow;//为true时在展示时通知服务端发奖，否则在奖励回调时通知
    /**
     * The four strings below are filled from the ad's info on a successful load and sent with the
     * success and show reports; a key that is absent leaves whatever an earlier load stored.
     */
    public String resId = "";
    public String title = "";
    public String desc = "";
    public String imageUrl = "";
    /**
     * Passed only to the splash slot as its countdown duration.
     */
    public int countDownTime = 0;
    /**
     * Latest NewLoadItemListener, kept so the timeout handler, which has no access to the load's
     * parameters, can report the error.
     */
    public NewLoadItemListener listener;
    /**
     * Format of the latest load; biddingSuccess uses it to pick which ad object gets the win
     * notice.
     */
    public int adType;
    public String adTypeStr;
    /**
     * Response of the latest render-native load that got past the HTML check; bindMediaView and
     * bindRenderView dereference it, so they need such a load first.
     */
    public NativeWMResponse response;
    /**
     * Created once in the constructor and refilled in place by setBean, so a caller holding the
     * object sees later loads' values.
     */
    public RenderAdInfo renderAdInfo;
    public View bannerView;


    public RenderAdInfo getRenderAdInfo() {
        return renderAdInfo;
    }

    // 加载超时处理
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Messages with what == 111 are ignored. The load timeouts are sent with what 1, so
            // that a new load removes them and not the Runnables, and carry the posId in obj.
            if (message.what == 111) {
            } else {
                String posId = (String) message.obj;
                // The timeout message is not removed after a load succeeds, so it arrives 3000 ms
                // after it was sent unless the next load removes it first. isCallBack turns that
                // late delivery into a no-op, so each load reports only one outcome: load, error
                // or timeout.
                if (!isCallBack) {
                    // isError marks that this load ended by timeout rather than by a network
                    // answer.
                    isError = true;
                    isCallBack = true;
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "----" + "timeOut");
                    HttpUtils.httpTaskError(plat, posId, requestId, "timeOut");
                    if (listener != null) {
                        listener.onError(plat, posId);
                    }
                }
            }
        }
    };

    public WangMSDK() {
        // Created here so getRenderAdInfo never returns null, even before any render-native load.
        renderAdInfo = new RenderAdInfo();
    }

    public int getPriceCpm() {
        return priceCpm;
    }

    public String getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public View getNativeExpressView() {
        return nativeExpressView;
    }

    /**
     * Builds and starts the SDK with the token and key; the result is recorded only in
     * Common.isInitSuccessWM, 1 on success and 2 on failure, which loadSplash polls and
     * loadSplashTemp checks.
     */
    public void init(Context context, final String appKey, final String token) {
        // Start time for the elapsed milliseconds written to the init log in both callbacks.
        final long timeStart = System.currentTimeMillis();
        WMAdSdk.Builder builder = new WMAdSdk.Builder()
                .setToken(token)
                .setkey(appKey)
                .enablePersonalized(!Common.offPersonal)
                .enableSensor(Common.isOpenShake)
                .setPrivateController(new WMCustomPrivateController() {
                    @Override
                    public boolean isCanUseWifiState() {
                        if (!Common.privacyCompliance) {
                            return true;
                        } else {
                            return false;
                        }
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        if (!Common.privacyCompliance) {
                            return true;
                        } else {
                            return false;
                        }
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        if (!Common.privacyCompliance) {
                            return true;
                        } else {
                            return false;
                        }
                    }

                    @Override
                    public boolean isCanUseBootId() {
                        if (!Common.privacyCompliance) {
                            return true;
                        } else {
                            return false;
                        }
                    }

                    @Override
                    public boolean isCanUseAppList() {
                        return Common.isCanUseAppList;
                    }
                });

        // Neither callback calls back into a listener; they only set the shared status and log the
        // SDK version with the elapsed time.
        builder.build(context).init(new WMAdSdk.IInitCallback() {
            @Override
            public void onFail(String code) {
                Common.isInitSuccessWM = 2;
                long timeFinish = System.currentTimeMillis();
                LogUtils.logV("init-wm", "error-" + code + "-version-" + new WangMCode().getVersion() + ":" + (timeFinish - timeStart));
            }

            @Override
            public void onSuccess() {
                long timeFinish = System.currentTimeMillis();
                Common.isInitSuccessWM = 1;
                LogUtils.logV("init-wm", "success-version-" + new WangMCode().getVersion() + ":" + (timeFinish - timeStart));
            }
        });

    }

    /**
     * The setters return this for chaining and only store a value; it takes effect in the next
     * load and its callbacks, so they must be called before loading.
     */
    public WangMSDK setIsVideoSound(boolean videoSound) {
        isVideoSound = videoSound;
        return this;
    }

    public WangMSDK setIsBidding(boolean bidding) {
        isBidding = bidding;
        return this;
    }

    public WangMSDK setPriceCpm(int price) {
        priceCpm = price;
        return this;
    }

    public WangMSDK setDeduct(int ded) {
        deduct = ded;
        return this;
    }

    public WangMSDK setIsServiceShow(boolean isService) {
        isServiceShow = isService;
        return this;
    }

    public WangMSDK setInfo(String userId, String extend) {
        this.userId = userId;
        this.extend = extend;
        return this;
    }

    public WangMSDK setCountDownTime(int count) {
        countDownTime = count;
        return this;
    }

    /**
     * Splash is the only format that waits for init to finish. The waiting runs on
     * Common.cachedThreadPool so the calling thread is not blocked. The request is then posted to
     * the main looper through handler.
     */
    public void loadSplash(final Context context, final String cjPosId, String posId, String requestId, int width, int height, final CJSplashListener cjSplashListener, NewLoadItemListener newLoadItemListener) {
        // The request is reported at once, before waiting for init, so a request event exists even
        // when init never ends.
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        listener = newLoadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;
        this.context = context;
        adType = AdType.Splash;
        adTypeStr = "splash";
        // Cleared before the background wait so the init-failure and SDK callbacks in
        // loadSplashTemp can report once.
        isCallBack = false;
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // 等待初始化结束
                while (Common.isInitSuccessWM == 0) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                    }
                }
                // The timeout is armed only after init ends, so time spent waiting for init does
                // not count against Common.singleTimeOut.
                Message message = new Message();
                message.what = 1;
                message.obj = posId;
                // Removes any timeout still pending from an earlier load on this instance before
                // arming the new one.
                handler.removeMessages(1);
                handler.sendMessageDelayed(message, Common.singleTimeOut);
                // The SDK request is posted to the main looper instead of running on the pool
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadSplashTemp(context, cjPosId, posId, requestId, width, height, cjSplashListener, newLoadItemListener);
                    }
                });
            }
        });


    }

    /**
     * Runs on the main thread after init ended; reports an error for a failed init or a null
     * context, otherwise requests the splash with size and countdown and maps SDK callbacks to
     * listener events.
     */
    public void loadSplashTemp(final Context context, final String cjPosId, final String posId, final String requestId, int width, int height, final CJSplashListener cjSplashListener, final NewLoadItemListener newLoadItemListener) {
        String s = adTypeStr + "-load";
        if (isBidding) {
            s = s + "-bidding";
        }
        LogUtils.logV(s, plat + "-" + posId);

        // Status 2 means init failed; the isCallBack guard keeps this from reporting after a
        // timeout already did.
        if (Common.isInitSuccessWM == 2) {
            //初始化方法出错
            if (!isCallBack) {
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, "初始化失败");
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "初始化失败");
                if (newLoadItemListener != null) {
                    newLoadItemListener.onError(plat, posId);
                }
            }
            return;
        }
        if (context == null) {
            if (!isCallBack) {
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "context=null");
                if (newLoadItemListener != null) {
                    newLoadItemListener.onError(plat, posId);
                }
            }
            return;
        }

        WMAdSlot adSlot = new WMAdSlot.Builder()
                .setSlotId(posId)
                .setAdSize(width, height)
                .setCountDownDuration(countDownTime)
                .builder();
        splashAd = new WMAdSplashad();
        // For splash the load outcome is decided in onAdRequest, with onNoAd as the failure path.
        splashAd.load(adSlot, new XAdSplashListener() {
            @Override
            public void onAdRequest() {
                if (!isCallBack) {
                    isCallBack = true;
                    if (splashAd != null) {
                        // Floor check in bidding mode: with priceCpm 100 and an eCPM of 80 the
                        // load is reported as an error and onLoad is never called.
                        if (isBidding && splashAd.getECPM() < priceCpm) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + splashAd.getECPM() + "-" + "bidding-eCpm<后台设定");
                            if (newLoadItemListener != null) {
                                newLoadItemListener.onError(plat, posId);
                            }
                            return;
                        }

                        if (isBidding) {
                            // In bidding mode the price to report becomes the network's eCPM
                            // before deduction is applied.
                            priceCpm = splashAd.getECPM();
                        }


                        // Ad info is read as a map; each value is stored via toString only when
                        // its key is present.
                        if (splashAd.getAdInfo() != null) {
                            Object crid = splashAd.getAdInfo().get("crid");
                            Object adTitle = splashAd.getAdInfo().get("adTitle");
                            Object AdDescription = splashAd.getAdInfo().get("AdDescription");
                            Object materialUrls = splashAd.getAdInfo().get("materialUrls");
                            if (crid != null) {
                                resId = crid.toString();
                            }
                            if (adTitle != null) {
                                title = adTitle.toString();
                            }
                            if (AdDescription != null) {
                                desc = AdDescription.toString();
                            }
                            if (materialUrls != null) {
                                imageUrl = materialUrls.toString();
                            }
                        }
                        // Dividing by 10000.0 keeps the factor fractional: priceCpm 500 with
                        // deduct 1000 gives 500 × 0.9 = 450, and 333 with deduct 500 gives 316.35,
                        // truncated to 316 by the cast.
                        priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                        // The success report and onLoad both carry the price after deduction, the
                        // same value later clicks and shows report.
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl, resId);
                        if (newLoadItemListener != null) {
                            newLoadItemListener.onLoad(plat, posId, priceCpm);
                        }
                    } else {
                        HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "ad=null");
                        if (newLoadItemListener != null) {
                            newLoadItemListener.onError(plat, posId);
                        }
                    }


                }

            }

            @Override
            public void onAdZoomOut() {

            }

            @Override
            public void onAdZoomOutClick() {


            }

            @Override
            public void onAdZoomOutDismissed() {


            }

            @Override
            public void onAdDismissed() {
                cjSplashListener.onClose();

            }

            @Override
            public void onClick() {

                // Clicks are reported with the deducted priceCpm and the caller's userId before
                // the app listener hears of them.
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (cjSplashListener != null) {
                    cjSplashListener.onClick();
                }


            }

            @Override
            public void onExposure() {
                // The network's own request id goes into the show report next to this class's
                // requestId; if reading it throws, "unknown" is sent instead.
                String reqId = "unknown";
                try {
                    reqId = splashAd.getRequestId();
                } catch (Exception e) {
                }
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, reqId, imageUrl, resId);
                if (cjSplashListener != null) {
                    cjSplashListener.onShow();
                }
            }

            @Override
            public void onNoAd(String code) {
                // The network's error code is passed through as the failure reason; after a
                // timeout this does nothing.
                if (!isCallBack) {
                    isCallBack = true;
                    HttpUtils.httpTaskError(plat, posId, requestId, code);
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + code);

                    if (newLoadItemListener != null) {
                        newLoadItemListener.onError(plat, posId);
                    }

                }

            }
        });

    }

    /**
     * Does nothing if no splash load has created an ad yet.
     */
    public void showSplash(ViewGroup viewGroup) {
        if (splashAd != null) {
            splashAd.show(viewGroup);
        }
    }

    public void destroySplash() {
        // Destruction runs 1000 ms later on the main looper and acts on whichever splash object
        // the field holds at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (splashAd != null) {
                    splashAd.destroy();
                }
            }
        }, 1000);
    }

    /**
     * Unlike splash, the load starts at once without waiting for init; a null context is reported
     * directly without touching isCallBack or arming a timeout.
     */
    public void loadReward(final Context context, final String cjPosId, final String posId, final String requestId, final CJRewardListener cjRewardListener, final NewLoadItemListener newLoadItemListener) {
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        listener = newLoadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;
        this.context = context;
        adType = AdType.Reward;
        adTypeStr = "reward";
        String s = adTypeStr + "-load";
        if (isBidding) {
            s = s + "-bidding";
        }
        LogUtils.logV(s, plat + "-" + posId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "context=null");
            if (newLoadItemListener != null) {
                newLoadItemListener.onError(plat, posId);
            }
            return;
        }
        // From here the single-outcome guard and the timeout cover this load.
        isCallBack = false;
        Message message = new Message();
        message.what = 1;
        message.obj = posId;
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        // Muting is the inverse of isVideoSound; the orientation value is passed to the SDK as
        // given.
        WMAdSlot adSlot = new WMAdSlot.Builder()
                .setSlotId(posId)
                .setMuted(!isVideoSound)
                .setOrientation(2)
                .builder();
        rewardVideoAd = new WMAdRewardVideo(adSlot, new XAdRewardVideoListener() {
            @Override
            public void onAdRequest() {

            }

            // For reward video the load outcome is decided in onAdLoad; onAdRequest is left empty.
            @Override
            public void onAdLoad() {
                if (!isCallBack) {
                    isCallBack = true;
                    if (rewardVideoAd != null) {
                        if (isBidding && rewardVideoAd.getECPM() < priceCpm) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + rewardVideoAd.getECPM() + "-" + "bidding-eCpm<后台设定");
                            newLoadItemListener.onError(plat, posId);
                            return;
                        }
                        if (isBidding) {
                            priceCpm = rewardVideoAd.getECPM();
                        }

                        // Deduction is applied here before the ad info is read; the order has no
                        // effect on the reported values.
                        priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));

                        if (rewardVideoAd.getAdInfo() != null) {
                            Object crid = rewardVideoAd.getAdInfo().get("crid");
                            Object adTitle = rewardVideoAd.getAdInfo().get("adTitle");
                            Object AdDescription = rewardVideoAd.getAdInfo().get("AdDescription");
                            Object materialUrls = rewardVideoAd.getAdInfo().get("materialUrls");
                            if (crid != null) {
                                resId = crid.toString();
                            }
                            if (adTitle != null) {
                                title = adTitle.toString();
                            }
                            if (AdDescription != null) {
                                desc = AdDescription.toString();
                            }
                            if (materialUrls != null) {
                                imageUrl = materialUrls.toString();
                            }
                        }
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl, resId);
                        if (newLoadItemListener != null) {
                            newLoadItemListener.onLoad(plat, posId, priceCpm);
                        }
                    } else {
                        HttpUtils.httpTaskError(plat, posId, requestId, "AD=null");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "AD=null");
                        if (newLoadItemListener != null) {
                            newLoadItemListener.onError(plat, posId);
                        }
                    }


                }
            }

            @Override
            public void onVideoError(String error) {

            }

            @Override
            public void onAdClose() {
                if (cjRewardListener != null) {
                    cjRewardListener.onClose();
                }
            }

            // A callback with reward false is ignored entirely: no server notice and no onReward.
            @Override
            public void onRewarded(boolean reward, Bundle bundle) {
                if (!reward) {
                    return;
                }
                // Server-side reward is sent from this callback only when isServiceShow is false
                // and a non-empty userId was set; the MD5 signs cjPosId, requestId, the epoch
                // seconds, userId and the secret, and the same seconds value is sent with it.
                if (!isServiceShow && userId != null && !userId.equals("")) {
                    long time = System.currentTimeMillis() / 1000;
                    String sign = Utils.getMD5(cjPosId + requestId + time + userId + Common.getSecret());
                    new HttpUtils().httpRewardService(context, time, cjPosId, userId, extend, requestId, sign);
                }
                if (cjRewardListener != null) {
                    // The app receives the MD5 of requestId plus the secret, not the raw request
                    // id.
                    cjRewardListener.onReward(Utils.getMD5(requestId + Common.getSecret()));
                }
            }

            @Override
            public void onClick() {

                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (cjRewardListener != null) {
                    cjRewardListener.onClick();
                }
            }

            @Override
            public void onExposure() {
                String reqId = "unknown";
                try {
                    reqId = rewardVideoAd.getRequestId();
                } catch (Exception e) {
                }
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, reqId, imageUrl, resId);
                if (cjRewardListener != null) {
                    cjRewardListener.onShow();
                    // Exposure is reported to the app as both show and video start.
                    cjRewardListener.onVideoStart();
                }

                // With isServiceShow true the server reward is sent on exposure instead, after a
                // 1000 ms pause on the pool thread so the main thread is not blocked.
                if (isServiceShow && userId != null && !userId.equals("")) {
                    Common.cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                            }
                            long time = System.currentTimeMillis() / 1000;
                            String sign = Utils.getMD5(cjPosId + requestId + time + userId + Common.getSecret());
                            new HttpUtils().httpRewardService(context, time, cjPosId, userId, extend, requestId, sign);
                        }
                    });
                }


            }

            @Override
            public void onNoAd(String code) {
                // The code is logged before the guard, so a no-ad arriving after a timeout is
                // still logged but not reported.
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + code);
                if (!isCallBack) {
                    isCallBack = true;
                    HttpUtils.httpTaskError(plat, posId, requestId, code);

                    if (newLoadItemListener != null) {
                        newLoadItemListener.onError(plat, posId);
                    }
                }

            }

            @Override
            public void onVideoComplete() {
                if (cjRewardListener != null) {
                    cjRewardListener.onVideoEnd();
                }

            }
        });
        rewardVideoAd.load();
    }

    public void showReward(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.show(activity);
        }
    }

    public void destroyReward() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }

    /**
     * Same flow as loadReward: a null context returns before the timeout is armed, and otherwise a
     * muted-per-setting slot is loaded.
     */
    public void loadInterstitial(final Context context, final String cjPosId, final String posId, final String requestId, final CJInterstitialListener cjInterstitialListener, final NewLoadItemListener newLoadItemListener) {
        listener = newLoadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;
        this.context = context;
        adType = AdType.Interstitial;
        adTypeStr = "interstitial";
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        String s = adTypeStr + "-load";
        if (isBidding) {
            s = s + "-bidding";
        }
        LogUtils.logV(s, plat + "-" + posId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "context=null");
            if (newLoadItemListener != null) {
                newLoadItemListener.onError(plat, posId);
            }
            return;
        }

        isCallBack = false;
        Message message = new Message();
        message.what = 1;
        message.obj = posId;
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        WMAdSlot adSlot = new WMAdSlot.Builder()
                .setSlotId(posId)
                .setMuted(!isVideoSound)
                .builder();
        interstitialAd = new WMAdInterstitial(adSlot, new XAdInterstitialListener() {
            @Override
            public void onAdClose() {
                if (cjInterstitialListener != null) {
                    cjInterstitialListener.onClose();
                }
            }

            // For interstitials the load outcome is decided in onAdRequest, as for splash.
            @Override
            public void onAdRequest() {
                if (!isCallBack) {
                    isCallBack = true;
                    if (interstitialAd != null) {
                        if (isBidding && interstitialAd.getECPM() < priceCpm) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + interstitialAd.getECPM() + "-" + "bidding-eCpm<后台设定");
                            newLoadItemListener.onError(plat, posId);
                            return;
                        }
                        if (isBidding) {
                            priceCpm = interstitialAd.getECPM();
                        }
                        if (interstitialAd.getAdInfo() != null) {
                            Object crid = interstitialAd.getAdInfo().get("crid");
                            Object adTitle = interstitialAd.getAdInfo().get("adTitle");
                            Object AdDescription = interstitialAd.getAdInfo().get("AdDescription");
                            Object materialUrls = interstitialAd.getAdInfo().get("materialUrls");
                            if (crid != null) {
                                resId = crid.toString();
                            }
                            if (adTitle != null) {
                                title = adTitle.toString();
                            }
                            if (AdDescription != null) {
                                desc = AdDescription.toString();
                            }
                            if (materialUrls != null) {
                                imageUrl = materialUrls.toString();
                            }
                        }
                        // Same deduction as the other formats, for example 200 with deduct 2500
                        // becomes 150.
                        priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl, resId);
                        if (newLoadItemListener != null) {
                            newLoadItemListener.onLoad(plat, posId, priceCpm);
                        }
                    } else {
                        HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "ad=null");
                        if (newLoadItemListener != null) {
                            newLoadItemListener.onError(plat, posId);
                        }
                    }


                }
            }

            @Override
            public void onClick() {

                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (cjInterstitialListener != null) {
                    cjInterstitialListener.onClick();
                }


            }

            @Override
            public void onExposure() {
                String reqId = "unknown";
                try {
                    reqId = interstitialAd.getRequestId();
                } catch (Exception e) {
                }
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, reqId, imageUrl, resId);
                if (cjInterstitialListener != null) {
                    cjInterstitialListener.onShow();
                }
            }

            @Override
            public void onNoAd(String code) {
                if (!isCallBack) {
                    isCallBack = true;
                    HttpUtils.httpTaskError(plat, posId, requestId, code);
                    if (newLoadItemListener != null) {
                        newLoadItemListener.onError(plat, posId);
                    }
                    LogUtils.logV("interstitial", plat + "-" + posId + "-" + code);

                }

            }
        });

        interstitialAd.load();
    }

    public void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    public void destroyInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * The parameter named listener shadows the field, so this.listener receives the
     * NewLoadItemListener while inside the callbacks listener means the CJNativeExpressListener.
     */
    public void loadNativeExpress(final Context context, final String cjPosId, final String posId, final String requestId, int width, int height, final CJNativeExpressListener listener, final NewLoadItemListener newLoadItemListener) {
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        this.listener = newLoadItemListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.NativeExpress;
        adTypeStr = "nativeExpress";
        String s = adTypeStr + "-load";
        if (isBidding) {
            s = s + "-bidding";
        }
        LogUtils.logV(s, plat + "-" + posId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "context=null");
            if (newLoadItemListener != null) {
                newLoadItemListener.onError(plat, posId);
            }
            return;
        }

        isCallBack = false;
        Message message = new Message();
        message.what = 1;
        message.obj = posId;
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        // Width and height go into the slot as the requested express size, together with the mute
        // setting.
        WMAdSlot adSlot = new WMAdSlot.Builder()
                .setSlotId(posId)
                .setMuted(!isVideoSound)
                .setAdSize(width, height)
                .builder();
        nativeExpressAd = new WMAdNativeExpress(adSlot, new XAdNativeExpressListener() {
            @Override
            public void onRenderSuccess(View view, int width, int height) {
                if (!isCallBack) {
                    isCallBack = true;
                    if (view == null) {
                        LogUtils.logV(adTypeStr, plat + "---" + "list.size()=0");
                        newLoadItemListener.onError(plat, posId);
                    } else {

                        nativeExpressView = view;
                        if (isBidding && nativeExpressAd.getECPM() < priceCpm) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "bidding-eCpm<后台设定");
                            if (newLoadItemListener != null) {
                                newLoadItemListener.onError(plat, posId);
                            }
                            return;
                        }
                        if (isBidding) {
                            priceCpm = nativeExpressAd.getECPM();
                        }

                        if (nativeExpressAd.getAdInfo() != null) {
                            Object crid = nativeExpressAd.getAdInfo().get("crid");
                            Object adTitle = nativeExpressAd.getAdInfo().get("adTitle");
                            Object AdDescription = nativeExpressAd.getAdInfo().get("AdDescription");
                            Object materialUrls = nativeExpressAd.getAdInfo().get("materialUrls");
                            if (crid != null) {
                                resId = crid.toString();
                            }
                            if (adTitle != null) {
                                title = adTitle.toString();
                            }
                            if (AdDescription != null) {
                                desc = AdDescription.toString();
                            }
                            if (materialUrls != null) {
                                imageUrl = materialUrls.toString();
                            }
                        }
                        // The deducted price is what onLoad, clicks and shows report for this
                        // view.
                        priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl, resId);
                        newLoadItemListener.onLoad(plat, posId, priceCpm);
                    }
                }
            }

            @Override
            public void onNoAd(String code) {
                if (!isCallBack) {
                    isCallBack = true;
                    HttpUtils.httpTaskError(plat, posId, requestId, code);
                    LogUtils.logV(adTypeStr, plat + "---" + code);
                    newLoadItemListener.onError(plat, posId);
                }

            }

            @Override
            public void onAdRequest() {

            }

            @Override
            public void onAdClose() {
                // Close, click and show all hand back the stored view, so the caller can tell
                // which view the event is for.
                listener.onClose(nativeExpressView);
            }

            @Override
            public void onClick() {

                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                listener.onClick(nativeExpressView);
            }

            @Override
            public void onExposure() {
                String reqId = "unknown";
                try {
                    reqId = nativeExpressAd.getRequestId();
                } catch (Exception e) {
                }
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, reqId, imageUrl, resId);
                listener.onShow(nativeExpressView);
            }

            @Override
            public void onADIsVideo(boolean b) {

            }
        });
    }

    /**
     * Sends a win notice, with null info, to the ad of the latest load's format; it does nothing
     * outside bidding mode or when that ad object is null.
     */
    public void biddingSuccess() {
        if (isBidding) {
            if (adType == AdType.Reward) {
                if (rewardVideoAd != null) {
                    rewardVideoAd.sendWinNotificationWithInfo(null);
                }
            } else if (adType == AdType.Splash) {
                if (splashAd != null) {
                    splashAd.sendWinNotificationWithInfo(null);
                }
            } else if (adType == AdType.Interstitial) {
                if (interstitialAd != null) {
                    interstitialAd.sendWinNotificationWithInfo(null);
                }
            } else if (adType == AdType.NativeExpress) {
                if (nativeExpressAd != null) {
                    nativeExpressAd.sendWinNotificationWithInfo(null);
                }
            } else if (adType == AdType.RenderNative) {
                if (nativeAd != null) {
                    nativeAd.sendWinNotificationWithInfo(null);
                }
            }

        }

    }

    public void destroyNativeExpress() {
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
        }
    }

    /**
     * Loads a self-rendered native ad whose assets are copied into the fields and renderAdInfo for
     * the caller to lay out, then bound with bindRenderView and bindMediaView.
     */
    public void loadRenderNative(final Context context, final String cjPosId, final String posId, final String requestId, final CJRenderListener cjRenderListener, final NewLoadItemListener newLoadItemListener) {
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        this.listener = newLoadItemListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.RenderNative;
        adTypeStr = "RenderNative";
        String s = adTypeStr + "-load";
        if (isBidding) {
            s = s + "-bidding";
        }
        LogUtils.logV(s, plat + "-" + posId);

        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "context=null");
            if (newLoadItemListener != null) {
                newLoadItemListener.onError(plat, posId);
            }
            return;
        }

        isCallBack = false;
        Message message = new Message();
        message.what = 1;
        message.obj = posId;
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        WMAdSlot adSlot = new WMAdSlot.Builder()
                .setSlotId(posId)
                .setMuted(!isVideoSound)
                .builder();
        nativeAd = new WMAdNativePot(adSlot, new XAdNativePotListener() {
            @Override
            public void onNativePresent(NativeWMResponse nativeWMResponse) {
                if (!isCallBack) {
                    isCallBack = true;
                    if (nativeWMResponse != null) {
                        // HTML material is rejected as a failed load, since setBean and the bind
                        // methods expect image or video assets.
                        if (nativeWMResponse.getBaseInfo() != null && nativeWMResponse.getBaseInfo().getMaterialType() == AdBaseInfo.MaterialType.HTML) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "BaseInfo=null|Type=html");
                            LogUtils.logV(adTypeStr, plat + "---" + "BaseInfo=null|Type=html");
                            newLoadItemListener.onError(plat, posId);
                            return;
                        }
                        // Stored before the floor check, so a floor-rejected response is still the
                        // one the bind methods would use.
                        response = nativeWMResponse;
                        if (isBidding && nativeAd.getECPM() < priceCpm) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "bidding-eCpm<后台设定");
                            if (newLoadItemListener != null) {
                                newLoadItemListener.onError(plat, posId);
                            }
                            return;
                        }
                        if (isBidding) {
                            priceCpm = nativeAd.getECPM();
                        }
                        priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                        // Without base info the fields and renderAdInfo keep the values of an
                        // earlier load, but the success is still reported.
                        if (nativeWMResponse.getBaseInfo() != null) {
                            resId = nativeWMResponse.getBaseInfo().getCrid();
                            title = nativeWMResponse.getBaseInfo().getTitle();
                            desc = nativeWMResponse.getBaseInfo().getDesc();
                            imageUrl = nativeWMResponse.getBaseInfo().getImageUrl();
                            setBean(response.getBaseInfo());
                        }
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl, resId);
                        newLoadItemListener.onLoad(plat, posId, priceCpm);
                    } else {
                        HttpUtils.httpTaskError(plat, posId, requestId, "nativeWMResponse=null");
                        LogUtils.logV(adTypeStr, plat + "---" + "nativeWMResponse=null");
                        newLoadItemListener.onError(plat, posId);

                    }
                }
            }

            @Override
            public void onAdRequest() {

            }

            @Override
            public void onNoAd(String code) {
                if (!isCallBack) {
                    isCallBack = true;
                    HttpUtils.httpTaskError(plat, posId, requestId, code);
                    LogUtils.logV(adTypeStr, plat + "---" + code);
                    newLoadItemListener.onError(plat, posId);
                }

            }

            @Override
            public void onClick() {

                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (cjRenderListener != null) {
                    cjRenderListener.onClick();
                }
            }

            @Override
            public void onExposure() {
                String reqId = "unknown";
                try {
                    reqId = nativeAd.getRequestId();
                } catch (Exception e) {
                }
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, reqId, imageUrl, resId);
                cjRenderListener.onShow();
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Copies the base info into the shared renderAdInfo; the ad type becomes 2 for normal material
     * with more than one image, 1 for normal with zero or one, 3 for video, and other material
     * types leave the previous type.
     */
    private void setBean(AdBaseInfo baseInfo) {
        renderAdInfo.setTitle(baseInfo.getTitle());
        renderAdInfo.setDesc(baseInfo.getDesc());
        renderAdInfo.setImgListUrls(baseInfo.getImageUrls());
        renderAdInfo.setImgUrl(baseInfo.getImageUrl());
        renderAdInfo.setAdIconUrl(baseInfo.getAdLogoUrl());
        renderAdInfo.setImgWidth(baseInfo.getPictureWidth());
        renderAdInfo.setImgHeight(baseInfo.getPictureHeight());
        if (baseInfo.getMaterialType() == AdBaseInfo.MaterialType.NORMAL) {
            if (baseInfo.getImageUrls() != null && baseInfo.getImageUrls().size() > 1) {
                renderAdInfo.setAdType(2);
            } else {
                renderAdInfo.setAdType(1);
            }
        } else if (baseInfo.getMaterialType() == AdBaseInfo.MaterialType.VIDEO) {
            renderAdInfo.setAdType(3);
        }

        // Download ads get the button text 下载 and every other interaction type gets 去查看.
        if (baseInfo.getInteractionType() == AdBaseInfo.InteractionType.DOWNLOAD) {
            renderAdInfo.setButtonText("下载");
        } else {
            renderAdInfo.setButtonText("去查看");

        }
        // App details are copied only when download info exists; otherwise values from an earlier
        // ad stay in renderAdInfo.
        if (baseInfo.getDownloadAppInfo() != null) {
            renderAdInfo.setAppName(baseInfo.getDownloadAppInfo().getAppName());
            renderAdInfo.setAppAuthorName(baseInfo.getDownloadAppInfo().getAppDeveloper());
            renderAdInfo.setAppVersionName(baseInfo.getDownloadAppInfo().getAppVersion());
            renderAdInfo.setAppIconUrl(baseInfo.getDownloadAppInfo().getAppIconUrl());
        }
    }

    public void destroyRenderNative() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Needs a prior render-native load that stored response; builds an autoplaying video view,
     * silent when isVideoSound is false, and adds it to mediaParent.
     */
    public void bindMediaView(Context context, ViewGroup mediaParent, final CJMediaListener mediaListener) {
        WMVideoOption option = new WMVideoOption();

        option.setAutoPlay(true);

        option.setSilence(!isVideoSound);
        mediaParent.addView(response.buildVideoView(option, new WMVideoListener() {
            @Override
            public void onStart() {
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                }

            }

            @Override
            public void onStop() {
                if (mediaListener != null) {
                    mediaListener.onVideoStop();
                }
            }

            @Override
            public void onComplete() {
                if (mediaListener != null) {
                    mediaListener.onVideoCompleted();
                }
            }

            @Override
            public void onError(String s) {
                if (mediaListener != null) {
                    // The SDK gives only a message, so the error code passed to the app is empty.
                    mediaListener.onVideoError("", s);
                }
            }
        }).getVideoView());
    }

    /**
     * Wraps adView in the SDK's container, registers the given views as clickable and reports the
     * view as shown; the caller must add the returned container to its layout instead of adView.
     */
    public View bindRenderView(Context context, View adView, List<View> nativeInteractionViews, String codeId, int time, int status, final CJRenderListener cjRenderListener) {
        ViewGroup container = response.buildContainer();
        response.bindToAdContainer(container, adView);
        response.registerClickableViews(nativeInteractionViews);
        response.notifyAdViewShow();

        return container;
    }


}
