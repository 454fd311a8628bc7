/*
 * Adapts the Sigmob ad SDK to the aggregator's load, show and report flow for four ad kinds: full
 * screen, interstitial, reward video and splash. Each load method first calls updateKey, stores
 * its request in shared fields, reports the request through HttpUtils, arms a timeout on a
 * main-looper handler, then creates the Sigmob ad object with a listener. Whichever comes first of
 * load success, load failure or timeout sets the isCallBack latch and reports to the
 * NewLoadItemListener; success also applies the bidding floor check and the deduct share to
 * priceCpm. The show, biddingSuccess/biddingFail and destroy methods then act on the stored ad
 * object for that kind, while init runs once in the background to start the SDK.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import cj.mobile.listener.CJFullListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.AdType;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;
import cj.mobile.utils.Utils;

import com.sigmob.windad.OnInitializationListener;
import com.sigmob.windad.OnStartListener;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Sigmob的adapter
 */
public class SigMobSDK {

    /**
     * Platform tag passed as the first argument to every HttpUtils report and every
     * NewLoadItemListener callback, and prefixed to log messages.
     */
    public final String plat = "sig";
    /**
     * Main-looper handler whose only job is the load timeout; each load clears it and posts one
     * delayed message carrying the Sigmob position ID.
     */
    public Handler handler;
    public String posId;
    /**
     * Load-result listener of the most recent load call; the timeout handler reads this field, so
     * a later load replaces whose onError a pending timeout would call.
     */
    public NewLoadItemListener listener;
    public Context context;
    public String cjPosId;
    public String requestId;
    /**
     * The four ad objects live in separate fields so that show, destroy and bidding notices find
     * the ad of the matching kind; each load replaces only its own field.
     */
    public WindRewardVideoAd windRewardedVideoAd;
    public WindSplashAD splashAd;
    public WindNewInterstitialAd windNewInterstitialAd;
    /**
     * Full screen ads reuse the Sigmob new-interstitial class but are kept apart from
     * windNewInterstitialAd so both kinds can be loaded on one instance.
     */
    public WindNewInterstitialAd fullScreenAd;
    /**
     * Log tag set by each load method ("fullScreen", "interstitial", "reward", "splash") and used
     * by the timeout and result logs.
     */
    public String adTypeStr;
    /**
     * Set by each load method to one AdType constant; biddingSuccess and biddingFail use it to
     * pick which ad object receives the win or loss notice.
     */
    public int adType;
    /**
     * First-result latch: each load resets it to false after the context check, and the first of
     * success, load error or timeout sets it true, so later results return early without reporting
     * twice.
     */
    public boolean isCallBack;
    //订单信息
    public String userId;
    /**
     * Extra order data passed unchanged to httpRewardService when a reward is reported to the
     * server.
     */
    public String extend;
    //是否聚合服务端service
    public boolean isServiceShow;
    //分成比例
    public int deduct;
    /**
     * When true, loads log with a "-bidding" tag, interstitial, reward and splash loads pass
     * priceCpm as the bid floor, success checks the returned eCpm against priceCpm, and the
     * win/loss notice methods do anything at all.
     */
    public boolean isBidding;
    /**
     * Before a load this is the floor or fixed price set through setPriceCpm; on success it is
     * replaced by the returned eCpm (when bidding) and then reduced by deduct, which is taken as
     * parts per 10000.
     */
    public int priceCpm;
    //广告是否返回错误
    public boolean isError;

    /**
     * Builds the timeout handler once per instance; the load methods only reschedule its message.
     */
    public SigMobSDK() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The position ID comes from the message rather than the posId field, so the
                // report names the position the timer was armed for.
                String posId = (String) msg.obj;
                // If a load result already arrived, the expired timer does nothing; successful
                // loads don't remove the pending message, they rely on this check.
                if (isCallBack) {
                    return;
                }
                // Marking the load as an error makes a later biddingFail report the error loss
                // reason instead of low price.
                isError = true;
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
     * Sends a bidding loss notice to the ad object of the current adType; price is the winning
     * price and type is the winner's platform code. Nothing happens unless isBidding is set.
     */
    public void biddingFail(int price, String type) {
        if (isBidding) {
            Map<String, Object> biddingResult = new HashMap<>();
            biddingResult.put("AUCTION_PRICE", price);
            // Maps each known platform code to its ADN_ID string, so "csj" gives "2" and "sig"
            // gives "1"; any other code, including an unknown one, falls back to "10001".
            switch (type) {
                case "bd":
                    biddingResult.put("ADN_ID", "5");
                    break;
                case "ks":
                    biddingResult.put("ADN_ID", "4");
                    break;
                case "gdt":
                    biddingResult.put("ADN_ID", "3");
                    break;
                case "csj":
                    biddingResult.put("ADN_ID", "2");
                    break;
                case "sig":
                    biddingResult.put("ADN_ID", "1");
                    break;
                default:
                    biddingResult.put("ADN_ID", "10001");
                    break;
            }
            // The loss reason follows isError from the last load: a load error or timeout reports
            // a returned error, otherwise the loss is reported as low price.
            if (isError) {
                biddingResult.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_ERROR);
            } else {
                biddingResult.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE);
            }

            // Only the ad object for the current adType is notified; if that object is null or
            // adType matches none of the four kinds, the notice is silently dropped.
            if (adType == AdType.Reward) {
                if (windRewardedVideoAd != null) {
                    windRewardedVideoAd.sendLossNotificationWithInfo(biddingResult);
                }
            } else if (adType == AdType.Splash) {
                if (splashAd != null) {
                    splashAd.sendLossNotificationWithInfo(biddingResult);
                }
            } else if (adType == AdType.Interstitial) {
                if (windNewInterstitialAd != null) {
                    windNewInterstitialAd.sendLossNotificationWithInfo(biddingResult);
                }
            } else if (adType == AdType.FullScreen) {
                if (fullScreenAd != null) {
                    fullScreenAd.sendLossNotificationWithInfo(biddingResult);
                }
            }
        }
    }

    /**
     * Sends a win notice for the current ad kind; AUCTION_PRICE is this adapter's own priceCpm,
     * already reduced by deduct on load success, and price is the second price.
     */
    public void biddingSuccess(int price) {
        if (isBidding) {
            Map<String, Object> biddingResult = new HashMap<>();
            biddingResult.put("AUCTION_PRICE", priceCpm);//获胜者出价，即我方出价，分
            biddingResult.put("HIGHEST_LOSS_PRICE", price);//二价，分
            if (adType == AdType.Reward) {
                if (windRewardedVideoAd != null) {
                    windRewardedVideoAd.sendWinNotificationWithInfo(biddingResult);
                }
            } else if (adType == AdType.Splash) {
                if (splashAd != null) {
                    splashAd.sendWinNotificationWithInfo(biddingResult);
                }
            } else if (adType == AdType.Interstitial) {
                if (windNewInterstitialAd != null) {
                    windNewInterstitialAd.sendWinNotificationWithInfo(biddingResult);
                }
            } else if (adType == AdType.FullScreen) {
                if (fullScreenAd != null) {
                    fullScreenAd.sendWinNotificationWithInfo(biddingResult);
                }
            }
        }
    }

    /**
     * Each destroy method releases only its own ad object and leaves the field set, so a later
     * show call on that kind still reaches the destroyed object.
     */
    public void destroyFullScreen() {
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
        }
    }

    public void destroyInterstitial() {
        if (windNewInterstitialAd != null) {
            windNewInterstitialAd.destroy();
        }
    }

    public void destroyReward() {
        if (windRewardedVideoAd != null) {
            windRewardedVideoAd.destroy();
        }
    }

    public void destroySplash() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    /**
     * After a successful load this is the net price also passed to onLoad; before any load it is
     * the value given to setPriceCpm.
     */
    public int getPriceCpm() {
        return priceCpm;
    }

    /**
     * Returns at once and starts the SDK on Common.cachedThreadPool, so callers can't rely on the
     * SDK being ready after this call; readiness shows up only in Common.isLoadSIG and
     * Common.isInitSuccessSIG.
     */
    public void init(Context context, String key, String token) {
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The personalization switch is applied to the shared SDK instance before the
                // options and init call.
                offPersonal(Common.offPersonal);
                long time1 = System.currentTimeMillis();
                WindAds ads = WindAds.sharedAds();
                WindAdOptions options = new WindAdOptions(key, token);
                // The privacy controller is consulted by the SDK at run time, so later changes to
                // the Common flags take effect; when privacyCompliance is true, location, Android
                // ID and phone state are refused, while IMEI and OAID are supplied from Common.
                options.setCustomController(new WindCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return !Common.privacyCompliance;
                    }

                    @Override
                    public String getDevImei() {
                        return Common.imei;
                    }

                    @Override
                    public String getDevOaid() {
                        return Common.oaid;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return !Common.privacyCompliance;
                    }

                    @Override
                    public boolean isCanUseAppList() {
                        return Common.isCanUseAppList;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return !Common.privacyCompliance;
                    }
                });
                ads.setDebugEnable(true);
                // init only records success in Common.isLoadSIG; a failure leaves the flags
                // unchanged and reports nothing.
                ads.init(context, options, new OnInitializationListener() {
                    @Override
                    public void onInitializationSuccess() {
                        Common.isLoadSIG = true;
                    }

                    @Override
                    public void onInitializationFail(String s) {
                    }
                });
                // start is called right after init without waiting for its callback; only its
                // success sets Common.isInitSuccessSIG to 1 and logs the SDK version with the
                // milliseconds since this task began.
                ads.start(new OnStartListener() {
                    @Override
                    public void onStartSuccess() {
                        Common.isInitSuccessSIG = 1;
                        long time2 = System.currentTimeMillis();
                        LogUtils.logV("init-sig", "version-" + WindAds.getVersion() + ":" + (time2 - time1));

                    }

                    @Override
                    public void onStartFail(String s) {
                    }
                });
            }
        });
    }

    /**
     * 全屏请求广告
     *
     * @param activity      上下文
     * @param requestId     请求ID
     * @param posId         sigmob广告位ID
     * @param cjPosId       聚合广告位ID
     * @param listener      对外回调的监听
     * @param loadListener  加载结果监听
     */
    public void loadFullScreen(Activity activity, String requestId, final String posId, String cjPosId,
                               CJFullListener listener, NewLoadItemListener loadListener) {

        //更新key
        updateKey();

        // The listener field holds the load-result listener, while the caller-facing
        // CJFullListener is only captured by the ad listener below for click, close and show
        // events.
        this.listener = loadListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;

        // Storing the activity before the null check lets the check below reject a null activity.
        context = activity;
        adType = AdType.FullScreen;
        adTypeStr = "fullScreen";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-" + "load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-" + "load", plat + "-" + posId);
        }
        // The request is reported before validation, so a null context still produces one request
        // report followed by one "context=null" error report.
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadListener != null) {
                loadListener.onError(plat, posId);
            }
            return;
        }
        // The latch is reset only after validation; a rejected call leaves the previous load's
        // state untouched.
        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        // Clearing every pending message first stops a timer from an earlier load on this instance
        // from firing into this one.
        handler.removeCallbacksAndMessages(null);
        // If no load result arrives within Common.singleTimeOut, the handler reports "timeOut" and
        // calls onError once.
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        // Builds the request from the Sigmob position ID alone, with an empty second argument and
        // null options.
        WindNewInterstitialAdRequest sigNewIntAdRequest = new WindNewInterstitialAdRequest(posId, "", null);
        fullScreenAd = new WindNewInterstitialAd(sigNewIntAdRequest);
        // The anonymous listener captures the method parameters, so click, show and close reports
        // use this call's IDs even if a later load changes the fields.
        fullScreenAd.setWindNewInterstitialAdListener(new WindNewInterstitialAdListener() {

            @Override
            public void onInterstitialAdClicked(String s) {
                //点击上报
                HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                listener.onClick();
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                listener.onClose();

            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
                // A load error after success or timeout is ignored, keeping one result per load.
                if (isCallBack) {
                    return;
                }
                isError = true;
                isCallBack = true;
                //失败上报
                HttpUtils.httpTaskError(plat, posId, requestId, windAdError.getErrorCode());
                LogUtils.logV(adTypeStr, plat + windAdError.getErrorCode() + "---" + windAdError.getMessage());
                loadListener.onError(plat, posId);
            }

            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                isError = false;
                // Guards the case where the ad object field was cleared before the callback ran;
                // this is reported as an "AD=null" load error.
                if (fullScreenAd == null) {
                    //失败上报
                    HttpUtils.httpTaskError(plat, posId, requestId, "AD=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "AD=null");
                    if (loadListener != null) {
                        loadListener.onError(plat, posId);
                    }
                    return;
                }
                // When bidding, the SDK's eCpm string is parsed as an integer; below the floor the
                // load is reported as an error, otherwise it becomes the price. With a null eCpm
                // the floor price stays in place.
                if (isBidding) {
                    if (fullScreenAd.getEcpm() != null) {
                        int eCpm = Integer.parseInt(fullScreenAd.getEcpm());
                        if (eCpm < priceCpm) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<\u540e\u53f0\u8bbe\u5b9a");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "bidding-eCpm<\u540e\u53f0\u8bbe\u5b9a");
                            if (loadListener != null) {
                                loadListener.onError(plat, posId);
                            }
                            return;
                        } else {
                            priceCpm = eCpm;
                        }
                    }
                }
                // Worked example: deduct 1500 gives rate 0.85; a winning eCpm of 2500 becomes
                // (int)(2500 × 0.85) = 2125, and a price of 999 becomes 849 because the cast
                // truncates.
                double rate = (10000 - deduct) / 10000.0;
                priceCpm = (int) (priceCpm * rate);
                //成功上报
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                if (loadListener != null) {
                    loadListener.onLoad(plat, posId, priceCpm);
                }
                return;
            }

            @Override
            public void onInterstitialAdShow(String s) {
                //展示上报
                HttpUtils.httpTaskShow(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                // The show event is reported to the server first, then the caller gets onShow
                // followed by onVideoStart.
                listener.onShow();
                listener.onVideoStart();
            }

            @Override
            public void onInterstitialAdShowError(WindAdError windAdError, String s) {
                // Goes through the same latch as load results, so once a load has succeeded,
                // failed or timed out, a show error here returns without reporting.
                if (isCallBack) {
                    return;
                }
                isError = true;
                isCallBack = true;
                //失败上报
                HttpUtils.httpTaskError(plat, posId, requestId, windAdError.getErrorCode());
                LogUtils.logV(adTypeStr, plat + windAdError.getErrorCode() + "---" + windAdError.getMessage());
                loadListener.onError(plat, posId);
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {

            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {

            }
        });
        // Starts the asynchronous load; results arrive through the listener above or through the
        // timeout handler.
        fullScreenAd.loadAd();
    }

    /**
     * 插屏请求广告
     *
     * @param context      上下文
     * @param requestId    请求ID
     * @param posId        sigmob广告位ID
     * @param cjPosId      聚合广告位ID
     * @param listener     对外回调的监听
     * @param loadListener 加载结果监听
     */
    public void loadInterstitial(Context context, String requestId, final String posId, String cjPosId,
                                 CJInterstitialListener listener, NewLoadItemListener loadListener) {
        //更新key
        updateKey();

        // Same state setup as the full screen load, but the ad object goes into
        // windNewInterstitialAd and adType becomes Interstitial.
        this.listener = loadListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;
        this.context = context;
        adType = AdType.Interstitial;
        adTypeStr = "interstitial";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-" + "load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-" + "load", plat + "-" + posId);
        }
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadListener != null) {
                loadListener.onError(plat, posId);
            }
            return;
        }
        // Resets the latch and rearms the timeout exactly as the full screen load does, clearing
        // any timer left by an earlier load.
        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        WindNewInterstitialAdRequest sigNewIntAdRequest = new WindNewInterstitialAdRequest(posId, "", null);
        windNewInterstitialAd = new WindNewInterstitialAd(sigNewIntAdRequest);
        windNewInterstitialAd.setWindNewInterstitialAdListener(new WindNewInterstitialAdListener() {

            @Override
            public void onInterstitialAdClicked(String s) {
                //点击上报
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                // Click events are reported to the server before the caller's listener is told.
                listener.onClick();
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                listener.onClose();

            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
                // Latched like the other load results; a late error after success or timeout is
                // dropped.
                if (isCallBack) {
                    return;
                }
                isError = true;
                isCallBack = true;
                //失败上报
                HttpUtils.httpTaskError(plat, posId, requestId, windAdError.getErrorCode());
                LogUtils.logV("reward", plat + "-" + posId + "-" + windAdError.getErrorCode() + "---" + windAdError.getMessage());
                loadListener.onError(plat, posId);
            }

            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                isError = false;
                // Reports "AD=null" if the field no longer holds an ad when the success callback
                // runs.
                if (windNewInterstitialAd == null) {
                    //失败上报
                    HttpUtils.httpTaskError(plat, posId, requestId, "AD=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "AD=null");
                    if (loadListener != null) {
                        loadListener.onError(plat, posId);
                    }
                    return;
                }
                // Same floor rule as the other kinds: a parsed eCpm below priceCpm fails the load,
                // an equal or higher one replaces priceCpm.
                if (isBidding) {
                    if (windNewInterstitialAd.getEcpm() != null) {
                        int eCpm = Integer.parseInt(windNewInterstitialAd.getEcpm());
                        if (eCpm < priceCpm) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<\u540e\u53f0\u8bbe\u5b9a");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "bidding-eCpm<\u540e\u53f0\u8bbe\u5b9a");
                            if (loadListener != null) {
                                loadListener.onError(plat, posId);
                            }
                            return;
                        } else {
                            priceCpm = eCpm;
                        }
                    }
                }
                // The share is removed from the price before the success report and onLoad, so
                // both see the same net value.
                double rate = (10000 - deduct) / 10000.0;
                priceCpm = (int) (priceCpm * rate);
                //成功上报
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                loadListener.onLoad(plat, posId, priceCpm);
                return;
            }

            @Override
            public void onInterstitialAdShow(String s) {
                //展示上报
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                listener.onShow();
            }

            // Show errors for interstitials are not reported or passed on.
            @Override
            public void onInterstitialAdShowError(WindAdError windAdError, String s) {

            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {

            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {

            }
        });
        // When bidding, the current priceCpm is handed to the SDK as the bid floor before loading,
        // and the same value is the floor checked on success.
        if (isBidding){
            windNewInterstitialAd.setBidFloor(priceCpm);
        }
        windNewInterstitialAd.loadAd();
    }

    /**
     * 激励视频请求广告
     *
     * @param context      上下文
     * @param requestId    请求ID
     * @param posId        sigmob广告位ID
     * @param cjPosId      聚合广告位ID
     * @param listener     对外回调的监听
     * @param loadListener 加载结果监听
     */
    public void loadReward(Context context, String requestId, final String posId, String cjPosId, CJRewardListener listener,
                           NewLoadItemListener loadListener) {
        //更新key
        updateKey();

        // Stores the request state for the reward load; unlike the other loads, the timeout is
        // armed only after the listener and bid floor are set up.
        this.listener = loadListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Reward;
        adTypeStr = "reward";
        this.posId = posId;
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-" + "load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-" + "load", plat + "-" + posId);
        }
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        // Checks the stored field, which was just set from the parameter, so a null context fails
        // the load the same way as in the other methods.
        if (this.context == null) {
            //失败上报
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadListener != null) {
                loadListener.onError(plat, posId);
            }
            return;
        }
        // Resets the latch before creating the ad object so the new load's first result is the one
        // reported.
        isCallBack = false;
        WindRewardAdRequest sigVideoAdRequest = new WindRewardAdRequest(posId, "", null);
        windRewardedVideoAd = new WindRewardVideoAd(sigVideoAdRequest);
        windRewardedVideoAd.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {

            @Override
            public void onRewardAdClicked(String s) {
                //点击上报
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (listener != null) {
                    listener.onClick();
                }

            }

            @Override
            public void onRewardAdClosed(String s) {
                if (listener != null) {
                    listener.onClose();
                }

            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String s) {
                // A load error is reported only if no result or timeout came first.
                if (isCallBack) {
                    return;
                }
                isError = true;
                isCallBack = true;
                //失败上报
                HttpUtils.httpTaskError(plat, posId, requestId, windAdError.getErrorCode());
                LogUtils.logV("reward", plat + "-" + posId + "-" + windAdError.getErrorCode() + "---" + windAdError.getMessage());
                if (loadListener != null) {
                    loadListener.onError(plat, posId);
                }
            }

            @Override
            public void onRewardAdLoadSuccess(String s) {
                // Success is taken only once per load; the still-pending timeout later sees the
                // latch and does nothing.
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                isError = false;
                if (windRewardedVideoAd == null) {
                    //失败上报
                    HttpUtils.httpTaskError(plat, posId, requestId, "AD=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "AD=null");
                    if (loadListener != null) {
                        loadListener.onError(plat, posId);
                    }
                    return;
                }
                // When bidding, an eCpm below the floor turns the success into a load error;
                // otherwise it becomes the price before the deduct share is applied.
                if (isBidding) {
                    if (windRewardedVideoAd.getEcpm() != null) {
                        int eCpm = Integer.parseInt(windRewardedVideoAd.getEcpm());
                        if (eCpm < priceCpm) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<\u540e\u53f0\u8bbe\u5b9a");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "bidding-eCpm<\u540e\u53f0\u8bbe\u5b9a");
                            if (loadListener != null) {
                                loadListener.onError(plat, posId);
                            }
                            return;
                        } else {
                            priceCpm = eCpm;
                        }
                    }
                }
                // Example: priceCpm 2000 with deduct 500 gives rate 0.95 and a net price of 1900
                // passed to onLoad.
                double rate = (10000 - deduct) / 10000.0;
                priceCpm = (int) (priceCpm * rate);
                //成功上报
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                if (loadListener != null) {
                    loadListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onRewardAdPlayStart(String s) {
                //展示上报
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                if (listener != null) {
                    listener.onShow();
                    listener.onVideoStart();
                }
                // With isServiceShow on and a non-empty userId, the server reward call is made on
                // play start rather than on the reward event, after a one-second sleep on the
                // thread pool.
                if (isServiceShow && userId != null && !userId.equals("")) {
                    Common.cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {

                            }
                            // The timestamp is in whole seconds and goes both into the signature
                            // and into the request, so the two match.
                            long time = System.currentTimeMillis() / 1000;
                            // The signature is the MD5 of cjPosId, requestId, the seconds
                            // timestamp, userId and the secret, concatenated in that order.
                            String sign = Utils.getMD5(cjPosId + requestId + time + userId + Common.getSecret());
                            new HttpUtils()
                                    .httpRewardService(context, time, cjPosId, userId,
                                            extend, requestId, sign);
                        }
                    });
                }
            }

            @Override
            public void onRewardAdPlayEnd(String s) {
                if (listener != null) {
                    listener.onVideoEnd();
                }

            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String s) {
                // Play errors bypass the latch, so they report an error and call onError even
                // after the load already succeeded.
                HttpUtils.httpTaskError(plat, posId, requestId, windAdError.getErrorCode());
                LogUtils.logV("reward", plat + windAdError.getErrorCode() + "---" + windAdError.getMessage());
                if (loadListener != null) {
                    loadListener.onError(plat, posId);
                }
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
                // Reward events that the SDK marks as not rewarded are ignored entirely.
                if (!windRewardInfo.isReward()) {
                    return;
                }
                // Without isServiceShow the server reward call is made here, immediately on the
                // calling thread of the callback; the same userId and signature rules apply as on
                // play start.
                if (!isServiceShow && userId != null && !userId.equals("")) {
                    long time = System.currentTimeMillis() / 1000;
                    String sign = Utils.getMD5(cjPosId + requestId + time + userId + Common.getSecret());
                    new HttpUtils()
                            .httpRewardService(context, time, cjPosId, userId,
                                    extend, requestId, sign);
                }
                if (listener != null) {
                    // The caller receives the MD5 of requestId plus the secret, a value it can
                    // recompute to check the reward belongs to this request.
                    listener.onReward(Utils.getMD5(requestId + Common.getSecret()));
                }

            }

            @Override
            public void onRewardAdPreLoadSuccess(String s) {

            }

            @Override
            public void onRewardAdPreLoadFail(String s) {

            }
        });
        // The bid floor must be set before loadAd so the SDK request carries it.
        if (isBidding){
            windRewardedVideoAd.setBidFloor(priceCpm);
        }
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        // Clears earlier timers and arms this load's timeout right before loading.
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        windRewardedVideoAd.loadAd();
    }

    /**
     * 开屏请求广告
     *
     * @param activity     上下文
     * @param cjPosId      聚合广告位ID
     * @param requestId    请求ID
     * @param posId        sigmob广告位ID
     * @param listener     对外回调的监听
     * @param loadListener 加载结果监听
     */
    public void loadSplash(Context activity, String cjPosId, String requestId, final String posId,
                           CJSplashListener listener, NewLoadItemListener loadListener) {

        //更新key
        updateKey();

        this.listener = loadListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        // Splash loads store the given context in the same field the other loads use; the null
        // check below rejects a null one.
        this.context = activity;
        this.posId = posId;
        adType = AdType.Splash;
        adTypeStr = "splash";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-" + "load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-" + "load", plat + "-" + posId);
        }
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadListener != null) {
                loadListener.onError(plat, posId);
            }
            return;
        }
        // Resets the latch and rearms the timeout before the splash request is built.
        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        WindSplashAdRequest sigSplashAdRequest = new WindSplashAdRequest(posId, "", null);
        // Passes false to setDisableAutoHideAd and 3000 to setFetchDelay on the request before the
        // ad object is built.
        sigSplashAdRequest.setDisableAutoHideAd(false);
        sigSplashAdRequest.setFetchDelay(3000);
        // The splash ad takes its listener in the constructor rather than through a setter.
        splashAd = new WindSplashAD(sigSplashAdRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String s) {
                if (isCallBack) {
                    return;
                }
                isError = false;
                isCallBack = true;
                // Reports "AD=null" if the field is not yet or no longer set when the success
                // callback runs.
                if (splashAd == null) {
                    //失败上报
                    HttpUtils.httpTaskError(plat, posId, requestId, "AD=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "AD=null");
                    if (loadListener != null) {
                        loadListener.onError(plat, posId);
                    }
                    return;
                }
                // Applies the same floor rule: an eCpm below priceCpm fails the load, otherwise it
                // replaces priceCpm.
                if (isBidding) {
                    if (splashAd.getEcpm() != null) {
                        int eCpm = Integer.parseInt(splashAd.getEcpm());
                        if (eCpm < priceCpm) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<\u540e\u53f0\u8bbe\u5b9a");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "bidding-eCpm<\u540e\u53f0\u8bbe\u5b9a");
                            if (loadListener != null) {
                                loadListener.onError(plat, posId);
                            }
                            return;
                        } else {
                            priceCpm = eCpm;
                        }
                    }
                }
                // Removes the deduct share before the success report, so onLoad and later win
                // notices carry the net price.
                double rate = (10000 - deduct) / 10000.0;
                priceCpm = (int) (priceCpm * rate);
                //成功上报
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                if (loadListener != null) {
                    loadListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String s) {
                // Latched so a late load failure after success or timeout is not reported.
                if (isCallBack) {
                    return;
                }
                isError = true;
                isCallBack = true;
                //失败上报
                HttpUtils.httpTaskError(plat, posId, requestId, windAdError.getErrorCode());
                LogUtils.logV("splash", plat + "-" + posId + "-" + windAdError.getErrorCode() + "---" + windAdError.getMessage());
                if (loadListener != null) {
                    loadListener.onError(plat, posId);
                }
            }

            @Override
            public void onSplashAdShow(String s) {
                //展示上报
                HttpUtils.httpTaskShow(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                if (listener != null) {
                    listener.onShow();
                }
            }

            // Splash show errors are reported to the server and logged but don't reach either
            // listener, and they don't touch the latch.
            @Override
            public void onSplashAdShowError(WindAdError windAdError, String s) {
                //失败上报
                HttpUtils.httpTaskError(plat, posId, requestId, windAdError.getErrorCode());
                LogUtils.logV("splash", plat + "-" + posId + "-" + windAdError.getErrorCode() + "---" + windAdError.getMessage());

            }

            @Override
            public void onSplashAdClick(String s) {
                //点击上报
                HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            // Skips are not passed on; the caller learns of the ad ending only through
            // onSplashAdClose.
            @Override
            public void onSplashAdSkip(String s) {

            }

            @Override
            public void onSplashAdClose(String s) {
                if (listener != null) {
                    listener.onClose();
                }
            }

        });
        if (isBidding){
            // When bidding, the floor is given to the SDK before the load starts.
            splashAd.setBidFloor(priceCpm);
        }
        splashAd.loadAd();
    }

    /**
     * Inverts the flag: passing true turns personalized ads off on the shared SDK instance.
     */
    public void offPersonal(boolean off) {
        WindAds.sharedAds().setPersonalizedAdvertisingOn(!off);
    }

    /**
     * The setters return this for chaining and must be called before a load: priceCpm and
     * isBidding are read when the load starts, deduct when it succeeds.
     */
    public SigMobSDK setDeduct(int deduct) {
        this.deduct = deduct;
        return this;
    }

    /**
     * Both values are read by the reward server call; an empty or null userId disables that call.
     */
    public SigMobSDK setInfo(String userId, String extend) {
        this.userId = userId;
        this.extend = extend;
        return this;
    }

    public SigMobSDK setIsBidding(boolean isBidding) {
        this.isBidding = isBidding;
        return this;
    }

    public SigMobSDK setIsServiceShow(boolean isServiceShow) {
        this.isServiceShow = isServiceShow;
        return this;
    }

    /**
     * Sets the floor or fixed price; a successful load overwrites it with the net price.
     */
    public SigMobSDK setPriceCpm(int priceCpm) {
        this.priceCpm = priceCpm;
        return this;
    }

    /**
     * Shows the stored ad with null options, and does nothing if no full screen load has created
     * one.
     */
    public void showFullScreen(Activity activity) {
        if (fullScreenAd != null) {
            fullScreenAd.show(null);
        }
    }

    public void showInterstitial(Activity activity) {
        if (windNewInterstitialAd != null) {
            windNewInterstitialAd.show(null);
        }
    }

    /**
     * Shows the stored reward ad; the reward and server reporting happen through the listener set
     * at load time.
     */
    public void showRewardAd(Activity activity) {
        if (windRewardedVideoAd != null) {
            windRewardedVideoAd.show(null);
        }
    }

    /**
     * Puts the loaded splash ad into the given container; no-op if no splash load has run.
     */
    public void showSpalsh(ViewGroup viewGroup) {
        if (splashAd != null) {
            splashAd.show(viewGroup);
        }
    }

    /**
     * Called at the start of every load; acts only when Common.sigAppKey is non-empty and the SDK
     * already reports a different non-null app ID.
     */
    public void updateKey(){
        //更新key
        if (Common.sigAppKey != null && !Common.sigAppKey.equals("")){
            if (WindAds.sharedAds().getAppId() != null && !WindAds.sharedAds().getAppId().equals(Common.sigAppKey)){
                try {
                    WindAdOptions options = new WindAdOptions(Common.sigAppKey,Common.sigToken);
                    // This controller overrides only the four permission checks, with the same
                    // privacyCompliance and isCanUseAppList rules as init.
                    options.setCustomController(new WindCustomController() {
                        @Override
                        public boolean isCanUseLocation() {
                            return !Common.privacyCompliance;
                        }

                        @Override
                        public boolean isCanUseAndroidId() {
                            return !Common.privacyCompliance;
                        }

                        @Override
                        public boolean isCanUseAppList() {
                            return Common.isCanUseAppList;
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            return !Common.privacyCompliance;
                        }
                    });
                    WindAds w = WindAds.sharedAds();
                    // 通过反射替换WindAds中的WindAdOptions
                    Field[] ft = w.getClass().getDeclaredFields();
                    for(int i=0;i<ft.length;i++)
                    {
                        // Only fields whose declared type is exactly WindAdOptions are replaced,
                        // and each one found receives the same new options object.
                        if(ft[i].getGenericType().equals(WindAdOptions.class))
                        {
                            ft[i].setAccessible(true);
                            ft[i].set(WindAds.sharedAds(), options);
                        }
                    }
                } catch (IllegalAccessException e) {

                }
            }
        }
    }

}
