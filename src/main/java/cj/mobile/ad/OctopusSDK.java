/*
 * Wraps one third-party ad SDK (the classes under cj.mobile.zy.ad) behind this aggregator's load,
 * show and destroy calls for five ad types: reward video, interstitial, splash, native template
 * and banner. Each load method stores the ids and the NewLoadItemListener on the instance, reports
 * the request, and arms a main-thread timeout through handler. It then builds the SDK ad object,
 * whose callbacks race that timeout through the shared isCallBack flag, so only the first of load,
 * failure or timeout reaches the NewLoadItemListener. On a successful load the bid is checked
 * against the floor when bidding, reduced by the deduct rate, reported and passed on. Later show,
 * click, close and reward events are reported and forwarded to the caller's CJ listener.
 * biddingSuccess and biddingFail route win and loss notices to the ad object that matches the most
 * recently loaded adType.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.ad.codeUtil.OctopusCode;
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
import cj.mobile.zy.ad.BannerAd;
import cj.mobile.zy.ad.BannerAdListener;
import cj.mobile.zy.ad.InterstitialAd;
import cj.mobile.zy.ad.InterstitialAdListener;
import cj.mobile.zy.ad.LYAd;
import cj.mobile.zy.ad.LYAdSdkController;
import cj.mobile.zy.ad.NativeAd;
import cj.mobile.zy.ad.NativeAdListener;
import cj.mobile.zy.ad.NativeAdResponse;
import cj.mobile.zy.ad.RewardItem;
import cj.mobile.zy.ad.RewardVideoAd;
import cj.mobile.zy.ad.RewardVideoAdListener;
import cj.mobile.zy.ad.SplashAd;
import cj.mobile.zy.ad.SplashAdListener;
import cj.mobile.zy.ad.internal.nativead.NativeAdEventListener;

import java.util.Map;

/**
 * 章鱼之源SDK
 */
public class OctopusSDK {
    /**
     * Set by every load method. loadBanner stores its Activity here, and its null check then reads
     * this field instead of a parameter.
     */
    public Context context;
    /**
     * On input, this is the floor price given through setPriceCpm. After a successful load it
     * holds the bid (when bidding) or the floor, reduced by deduct; that value goes to onLoad and
     * to the show and click reports.
     */
    public int priceCpm; // ecpm

    public String cjPosId;// 聚合平台posId
    public String posId; //平台posId
    public String requestId; // 请求聚合平台产生的id

    public boolean isBidding;//是否bidding
    /**
     * Deduction rate in ten-thousandths, applied once per successful load. For example, 1500 turns
     * a price of 1000 into 850, and 0 leaves the price unchanged.
     */
    public int deduct;//Cpm扣量（万分比）
    /**
     * Reward server notifications are sent only when this is non-null and not the empty string.
     */
    public String userId; //奖励服务回调
    public String extend; // 拓展
    /**
     * Decides when the reward server notification is sent. When true, it goes out one second after
     * the reward video is shown. When false, it goes out when the SDK reports onRewarded.
     */
    public boolean isServiceShow; // 是否服务端校验播放

    /**
     * Reset to false by each load that gets as far as creating an SDK ad. The first of load
     * success, load failure or timeout sets it back to true, and the others then return early
     * without reporting.
     */
    public boolean isCallBack; // 防止多平台回调问题
    /**
     * Platform tag used in every log line and HTTP report from this class, and as the platform
     * argument to the NewLoadItemListener.
     */
    public final String plat = "zy"; // 显示用

    /**
     * Passed to the splash ad in showSplash, and only when it is non-zero.
     */
    public int countDownTime; //(开屏广告)设置广告的倒计时，单位秒

    /**
     * Only the timeout handler reads this field. Inside the SDK callbacks, the name listener
     * resolves to the load method's own CJ listener parameter, which shadows this field.
     */
    public NewLoadItemListener listener;
    public InterstitialAd interstitialAd;
    public RewardVideoAd rewardVideoAd;
    public SplashAd splashAd;
    public NativeAd nativeAd;
    public BannerAd bannerAd;
    /**
     * Filled from the native response after a successful native template load; null until then.
     */
    public View nativeExpressADView;
    public View bannerView;
    public CJInterstitialListener interstitialListener;
    /**
     * Chooses which ad object biddingSuccess and biddingFail notify. Each load overwrites it, so
     * notices always target the type loaded most recently on this instance.
     */
    public int adType;
    public String adTypeStr; // 广告模块
    /**
     * Sent as the loss reason by biddingFail. It starts as 1002. The load failure paths that touch
     * it switch it to 1001: a missing ad, a bid under the floor, and for splash also a null
     * context or disabled shake. Nothing resets it between loads.
     */
    public String lossReason = "1002"; // 竞价失败原因

    /**
     * 初始化方法
     */
    public void init(final Context context, final String appId) {
        // SDK initialization runs on the shared thread pool, so init returns before the SDK is
        // ready. Common.isInitSuccessZY becomes 1 only after LYAd.init has returned on that
        // thread.
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // Passes the global personalised-ads switch to the SDK before initializing it.
                LYAd.setLimitPersonalAds(Common.offPersonal);
                //添加初始化方法
                LYAd.init(context, appId, new LYAdSdkController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        // The SDK may use phone state only while the privacy-compliance switch is
                        // off.
                        return !Common.privacyCompliance;
                    }

                    @Override
                    public String getOaid() {
                        // The SDK gets the OAID through this callback, from PhoneUtils.
                        return PhoneUtils.getOaid(context);
                    }
                });
                long endTime = System.currentTimeMillis();
                Common.isInitSuccessZY = 1;
                // Logs the SDK version code and how many milliseconds the init call took.
                LogUtils.logV("init-" + plat, "version-" + new OctopusCode().getVersionCode() + ":" + (endTime - startTime));
            }
        });
    }

    //设置扣量信息
    public OctopusSDK setDeduct(int deduct) {
        // Each setter returns this, so the calls can be chained before a load method.
        this.deduct = deduct;
        return this;
    }

    //设置用户id信息和拓展信息
    public OctopusSDK setInfo(String userId, String extend) {
        this.userId = userId;
        this.extend = extend;
        return this;
    }

    //设置是否是bidding
    public OctopusSDK setIsBidding(boolean isBidding) {
        this.isBidding = isBidding;
        return this;
    }

    //设置是否服务端校验播放
    public OctopusSDK setIsServiceShow(boolean isServiceShow) {
        this.isServiceShow = isServiceShow;
        return this;
    }

    /**(开屏广告)设置广告的倒计时，单位秒，为0时不设置。
     *
     * @param countDownTime
     * @return
     */
    public OctopusSDK setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
        return this;
    }

    //设置ecpm 供bidding使用
    public OctopusSDK setPriceCpm(int priceCpm) {
        // Must be called before a load. In bidding mode this is the floor a bid is compared
        // against; otherwise it is the price that gets deducted and reported.
        this.priceCpm = priceCpm;
        return this;
    }

    //获取ecpm 供bidding使用
    public int getPriceCpm() {
        return priceCpm;
    }

    /**
     * Material id sent with success and show reports. Only a splash load fills it, from the ad's
     * media extra info; other loads send the initial empty string unless an earlier splash load on
     * the same instance set it.
     */
    public String resId = ""; // 素材id

    //获取素材id
    public String getResId() {
        return resId;
    }

    /**
     * 激励视频加载
     *
     * @param context
     * @param cjPosId
     * @param posId
     * @param requestId
     * @param listener
     */
    public void loadRewardVideo(final Context context, final String cjPosId, final String posId, final String requestId, final CJRewardListener listener, NewLoadItemListener loadListener) {
        // The load listener is kept in the field so the timeout handler can reach it. The
        // CJRewardListener parameter is used only by the SDK callbacks below.
        this.listener = loadListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Reward;
        adTypeStr = "rewardVideo";
        String log = adTypeStr + "-load";
        // In bidding mode the log tag gets a suffix, for example rewardVideo-load-bidding.
        if (isBidding) {
            log = log + "-bidding";
        }
        LogUtils.logV(log, plat + "-" + posId);
        // The request is reported before the context check, so a null context produces both a
        // request report and an error report.
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        // A null context fails at once, without scheduling a timeout or changing isCallBack.
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (null != loadListener) {
                loadListener.onError(plat, posId);
            }
            return;
        }
        // Must be cleared before the timeout is armed and the SDK callbacks can run; otherwise a
        // flag left set by an earlier load would make every callback and the timeout return early.
        isCallBack = false;
        Message msg = new Message();
        msg.obj = posId;
        // Cancels any timeout still pending from an earlier load on this instance, then arms a new
        // one after Common.singleTimeOut milliseconds. The message carries posId for the timeout
        // log and report.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        // Step 1. 创建一个看视频的对象
        rewardVideoAd = new RewardVideoAd(context, posId, new RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded() {
                // 视频广告加载成功时回调
                if (isCallBack) return;
                // Claims the single callback slot, so a timeout message arriving later is ignored.
                isCallBack = true;
                if (rewardVideoAd == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    lossReason = "1001";
                    if (null != loadListener) {
                        loadListener.onError(plat, posId);
                    }
                    return;
                }
                // With bidding on, a bid at or above the floor replaces priceCpm: a floor of 300
                // and a bid of 450 give 450. A bid of 250 instead fails the load with loss reason
                // 1001.
                if (isBidding) {
                    int ePrice = rewardVideoAd.getPrice();
                    if (ePrice >= priceCpm) {
                        priceCpm = ePrice;
                    } else {
                        lossReason = "1001";
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                        if (null != loadListener) {
                            loadListener.onError(plat, posId);
                        }
                        return;
                    }
                }
                // 按扣量调整ecpm并上报
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                // Reports and forwards the deducted price. The int cast truncates, so 450 with
                // deduct 1000 becomes 405, and 333 with deduct 100 becomes 329.67 and is reported
                // as 329.
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", resId);
                if (null != loadListener) {
                    loadListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onRewardVideoAdFailedToLoad(int error) {
                // 视频广告请求失败时回调
                if (isCallBack) return;
                // The SDK error code is reported as is. lossReason keeps whatever value it had
                // before on this path.
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, error);
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + error);
                if (null != loadListener) {
                    loadListener.onError(plat, posId);
                }
            }

            /**
             * 广告关闭时回调
             */
            @Override
            public void onRewardVideoAdClosed() {
                // listener here is the CJRewardListener parameter, not the NewLoadItemListener
                // field.
                if (null != listener) {
                    listener.onClose();
                }
            }

            /**
             * 广告点击时回调
             */
            @Override
            public void onRewardVideoAdClicked() {
                // The click report carries the deducted priceCpm from the successful load.
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (null != listener) {
                    listener.onClick();
                }
            }

            /**
             * 视频缓存回调
             */
            @Override
            public void onRewardVideoCached(boolean b) {

            }

            @Override
            public void onRewarded(RewardItem item) {
                // 非服务端校验播放时，在获得奖励时通知服务端
                if (!isServiceShow && null != userId && !userId.equals("")) {
                    // Timestamp is in seconds. The signature is the MD5 of cjPosId, requestId,
                    // timestamp, userId and the secret, concatenated in that order, and the same
                    // timestamp is sent with it.
                    long timestamp = System.currentTimeMillis() / 1000;
                    String sign = Utils.getMD5(cjPosId + requestId + timestamp + userId + Common.getSecret());
                    new HttpUtils().httpRewardService(context, timestamp, cjPosId, userId, extend, requestId, sign);
                }
                if (null != listener) {
                    // The token given to the caller is the MD5 of requestId plus the secret, so
                    // every reward within one request yields the same token.
                    listener.onReward(Utils.getMD5(requestId + Common.getSecret()));
                }
            }

            @Override
            public void onRewardVideoAdComplete() {
                // 广告播放完成
                if (null != listener) {
                    listener.onVideoEnd();
                }
            }

            /**
             * 广告展示成功时回调
             */
            @Override
            public void onRewardVideoAdShown() {
                // If getRequestId throws, the error is swallowed and the show is reported with
                // unknown as the show request id.
                String showRequestId = "unknown";
                try {
                    showRequestId = rewardVideoAd.getRequestId();
                } catch (Exception e) {
                }
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, showRequestId, "", resId);
                if (null != listener) {
                    // A reward video show is forwarded to the caller both as onShow and as
                    // onVideoStart.
                    listener.onShow();
                    listener.onVideoStart();
                }
                // 服务端校验播放时，展示1秒后通知服务端
                if (isServiceShow && null != userId && !userId.equals("")) {
                    // The one-second wait runs on a pool thread, off the callback thread. If the
                    // sleep is interrupted, the notice is simply sent sooner.
                    Common.cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The delay applies only to the server notice; the show report and
                                // the listener calls above have already happened.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                            }
                            long timestamp = System.currentTimeMillis() / 1000;
                            String sign = Utils.getMD5(cjPosId + requestId + timestamp + userId + Common.getSecret());
                            new HttpUtils().httpRewardService(context, timestamp, cjPosId, userId, extend, requestId, sign);
                        }
                    });
                }
            }
        });
        // Ad clicks open in the device browser. The load starts only after the listener and this
        // option are in place.
        rewardVideoAd.openAdInNativeBrowser(true);
        rewardVideoAd.loadAd();
    }

    /**
     * 激励视频播放
     *
     * @param activity
     */
    public void showReward(final Activity activity) {
        // Does nothing until loadRewardVideo has created the ad object; it does not check whether
        // that load succeeded.
        if (null != rewardVideoAd) {
            rewardVideoAd.show(activity);
        }
    }

    /**
     * 激励视频销毁
     */
    public void destroyReward() {
        // Releases the SDK ad but leaves the field set, so the bidding notice methods still see a
        // non-null object.
        if (null != rewardVideoAd) {
            rewardVideoAd.destroy();
        }
    }

    /**
     * 插屏广告加载
     *
     * @param context
     * @param cjPosId
     * @param posId
     * @param requestId
     * @param listener
     */
    public void loadInterstitial(final Context context, final String cjPosId, final String posId, final String requestId, CJInterstitialListener listener, NewLoadItemListener loadListener) {
        // Same flow as loadRewardVideo. The field keeps the load listener for the timeout, while
        // the CJInterstitialListener parameter serves the callbacks.
        this.listener = loadListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Interstitial;
        adTypeStr = "interstitial";
        String log = adTypeStr + "-load";
        if (isBidding) {
            log = log + "-bidding";
        }
        LogUtils.logV(log, plat + "-" + posId);
        // Request reported first; a null context below then adds an error report without arming a
        // timeout.
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (null != loadListener) {
                loadListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = posId;
        // Replaces any pending timeout from a previous load on this instance with a new one.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        // Step 1. 创建广告对象
        interstitialAd = new InterstitialAd(context, posId, new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                if (isCallBack) return;
                // The first of success, failure or timeout wins; any later one returns above.
                isCallBack = true;
                if (interstitialAd == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    lossReason = "1001";
                    if (null != loadListener) {
                        loadListener.onError(plat, posId);
                    }
                    return;
                }
                // A bid below the floor ends the load as an error with loss reason 1001; an equal
                // or higher bid becomes the price.
                if (isBidding) {
                    int ePrice = interstitialAd.getPrice();
                    if (ePrice >= priceCpm) {
                        priceCpm = ePrice;
                    } else {
                        lossReason = "1001";
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                        if (null != loadListener) {
                            loadListener.onError(plat, posId);
                        }
                        return;
                    }
                }
                // 按扣量调整ecpm并上报
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                // priceCpm is already deducted here; for example, a bid of 800 with deduct 500 is
                // reported as 760.
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", resId);
                if (null != loadListener) {
                    loadListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onAdFailedToLoad(int error) {
                if (isCallBack) return;
                // The SDK error code is reported unchanged, and the CJ listener is not told about
                // a load failure.
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, error);
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + error);
                if (null != loadListener) {
                    loadListener.onError(plat, posId);
                }
            }

            /**
             * 广告关闭时回调
             */
            @Override
            public void onAdClosed() {
                // listener refers to the CJInterstitialListener parameter captured by this
                // callback.
                if (null != listener) {
                    listener.onClose();
                }
            }

            /**
             * 广告点击时回调
             */
            @Override
            public void onAdClicked() {
                // The click is reported before it is forwarded to the caller.
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (null != listener) {
                    listener.onClick();
                }
            }

            /**
             * 广告展示成功时回调
             */
            @Override
            public void onAdShown() {
                // Falls back to unknown when the SDK cannot supply its own request id.
                String showRequestId = "unknown";
                try {
                    showRequestId = interstitialAd.getRequestId();
                } catch (Exception e) {
                }
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, showRequestId, "", resId);
                if (null != listener) {
                    listener.onShow();
                }
            }

            /**
             * 广告缓存回调
             */
            @Override
            public void onAdCacheLoaded(boolean b) {

            }
        });
        // Clicks open in the device browser; this is set before loadAd starts the request.
        interstitialAd.openAdInNativeBrowser(true);
        interstitialAd.loadAd();
    }

    /**
     * 插屏广告播放
     *
     * @param activity
     */
    public void showInterstitial(final Activity activity) {
        // Does nothing until loadInterstitial has built the ad object.
        if (null != interstitialAd) {
            interstitialAd.show(activity);
        }
    }

    /**
     * 插屏广告销毁
     */
    public void destroyInterstitial() {
        // Releases the SDK ad; the field stays set.
        if (null != interstitialAd) {
            interstitialAd.destroy();
        }
    }

    /**
     * 开屏广告加载
     *
     * @param context
     * @param cjPosId
     * @param posId
     * @param requestId
     * @param listener
     */
    public void loadSplash(Context context, String cjPosId, String posId, String requestId, CJSplashListener listener, NewLoadItemListener loadListener) {
        // Shares the reward video flow, with an extra precondition: splash loads also require
        // Common.isOpenShake.
        this.listener = loadListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Splash;
        adTypeStr = "splash";
        String log = adTypeStr + "-load";
        if (isBidding) {
            log = log + "-bidding";
        }
        LogUtils.logV(log, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        // Unlike the other load methods, a null context here also sets lossReason to 1001.
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            lossReason = "1001";
            if (null != loadListener) {
                loadListener.onError(plat, posId);
            }
            return;
        }
        // While the shake switch is off, splash loads are refused at once and reported as
        // shake=false,off, with loss reason 1001 and no timeout armed.
        if (!Common.isOpenShake) {
            HttpUtils.httpTaskError(plat, posId, requestId, "shake=false,off");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-shake=false,off");
            lossReason = "1001";
            if (null != loadListener) {
                loadListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = posId;
        // Arms the timeout on the main looper; any timeout still pending from an earlier load on
        // this instance is dropped first.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        // Step 1. 创建广告对象
        splashAd = new SplashAd(context, posId, new SplashAdListener() {
            // Countdown ticks are ignored; the countdown length itself is set in showSplash.
            @Override
            public void onAdTick(long l) {

            }

            @Override
            public void onAdLoaded() {
                // Ignores this callback once the failure callback or the timeout has already
                // reported.
                if (isCallBack) return;
                isCallBack = true;
                if (splashAd == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    lossReason = "1001";
                    if (null != loadListener) {
                        loadListener.onError(plat, posId);
                    }
                    return;
                }
                // A bid under the floor fails with loss reason 1001; otherwise the bid becomes
                // priceCpm before the deduction.
                if (isBidding) {
                    int ePrice = splashAd.getPrice();
                    if (ePrice >= priceCpm) {
                        priceCpm = ePrice;
                    } else {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                        lossReason = "1001";
                        if (null != loadListener) {
                            loadListener.onError(plat, posId);
                        }
                        return;
                    }
                }
                // 读取素材id
                Map shakeVideoInfo = splashAd.getMediaExtraInfo();
                // resId changes only when the map exists and holds a non-null value under the key
                // resId; otherwise it keeps its previous value.
                if (shakeVideoInfo != null) {
                    Object object = shakeVideoInfo.get("resId");
                    if (object != null) {
                        resId = (String) object;
                    }
                }
                // 按扣量调整ecpm并上报
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                // The reported price is the deducted one: 600 with deduct 2500 becomes 450. The
                // resId just read is sent with it.
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", resId);
                if (null != loadListener) {
                    loadListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onAdFailedToLoad(int error) {
                // Load failure reports the SDK error code, and only the NewLoadItemListener hears
                // of it.
                if (isCallBack) return;
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, error);
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + error);
                if (null != loadListener) {
                    loadListener.onError(plat, posId);
                }
            }

            /**
             * 广告关闭时回调
             */
            @Override
            public void onAdClosed() {
                // listener is the CJSplashListener parameter captured by this callback.
                if (null != listener) {
                    listener.onClose();
                }
            }

            /**
             * 广告点击时回调
             */
            @Override
            public void onAdClicked() {
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (null != listener) {
                    listener.onClick();
                }
            }

            /**
             * 广告展示成功时回调
             */
            @Override
            public void onAdShown() {
                // Show request id falls back to unknown if the SDK call throws.
                String showRequestId = "unknown";
                try {
                    showRequestId = splashAd.getRequestId();
                } catch (Exception e) {
                }
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, showRequestId, "", resId);
                if (null != listener) {
                    listener.onShow();
                }
            }

            /**
             * 广告缓存回调
             */
            @Override
            public void onAdCacheLoaded(boolean b) {

            }
        });
    }

    /**(开屏广告)显示广告
     *
     * @param adContainer 开屏广告的容器
     */
    public void showSplash(ViewGroup adContainer) {
        // Does nothing until loadSplash has created the ad object.
        if (null != splashAd) {
            // A countDownTime of 0 leaves the SDK's own countdown untouched.
            if (countDownTime != 0) {
                splashAd.setCountDownTime(countDownTime);
            }
            splashAd.showAd(adContainer);
        }
    }

    /**
     * 开屏广告销毁
     */
    public void destroySplash() {
        // Releases the SDK splash ad; the field stays set.
        if (null != splashAd) {
            splashAd.destroy();
        }
    }

    /**
     * Runs on the main looper. If no SDK callback has claimed isCallBack by the time the delayed
     * message arrives, it reports a timeout to the NewLoadItemListener held in the field.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // posId comes from the message, while requestId and adTypeStr are read from the fields
            // when the message is delivered.
            String posId = (String) msg.obj;
            // A load that already succeeded or failed makes the timeout a no-op.
            if (isCallBack) return;
            isCallBack = true;
            LogUtils.logV(adTypeStr, plat + "-" + posId + "----" + "timeOut");
            HttpUtils.httpTaskError(plat, posId, requestId, "timeOut");
            if (null != listener) {
                listener.onError(plat, posId);
            }
        }
    };

    /**
     * 广告竞价失败，通知SDK
     *
     * @param price      竞胜二价
     * @param loseReason 竞胜平台（csj、gdt、ks、sig、bd、qm，其余为OTHER）
     */
    public void biddingFail(int price, String loseReason) {
        // Maps short platform codes to the upper-case winner names the SDK receives. Any other
        // code, including null, becomes OTHER.
        String win = "OTHER";
        if ("csj".equals(loseReason)) {
            win = "CSJ";
        } else if ("gdt".equals(loseReason)) {
            win = "GDT";
        } else if ("ks".equals(loseReason)) {
            win = "KUAISHOU";
        } else if ("sig".equals(loseReason)) {
            win = "SIGMOB";
        } else if ("bd".equals(loseReason)) {
            win = "BAIDU";
        } else if ("qm".equals(loseReason)) {
            win = "QM";
        }

        // Only the ad object that matches adType and is non-null gets the notice, so calling this
        // before any load does nothing. The reason sent is the lossReason left by the last load.
        if (adType == AdType.Splash && null != splashAd) {
            splashAd.sendLossNotice(price, lossReason, win);
        }
        if (adType == AdType.Interstitial && null != interstitialAd) {
            interstitialAd.sendLossNotice(price, lossReason, win);
        }
        if (adType == AdType.Reward && null != rewardVideoAd) {
            rewardVideoAd.sendLossNotice(price, lossReason, win);
        }
        if (adType == AdType.NativeExpress && null != nativeAd) {
            nativeAd.sendLossNotice(price, lossReason, win);
        }
        if (adType == AdType.Banner && null != bannerAd) {
            bannerAd.sendLossNotice(price, lossReason, win);
        }
    }

    /**
     * 广告竞价成功，通知SDK
     *
     * @param price 竞胜二价
     */
    public void biddingSuccess(int price) {
        // Uses the same routing as biddingFail, and passes price through unchanged.
        if (adType == AdType.Splash && null != splashAd) {
            splashAd.sendWinNotice(price);
        }
        if (adType == AdType.Interstitial && null != interstitialAd) {
            interstitialAd.sendWinNotice(price);
        }
        if (adType == AdType.Reward && null != rewardVideoAd) {
            rewardVideoAd.sendWinNotice(price);
        }
        if (adType == AdType.NativeExpress && null != nativeAd) {
            nativeAd.sendWinNotice(price);
        }
        if (adType == AdType.Banner && null != bannerAd) {
            bannerAd.sendWinNotice(price);
        }
    }

    /**
     * 原生模版加载
     *
     * @param context
     * @param cjPosId
     * @param posId
     * @param requestId 请求requestId
     * @param width     模版的宽
     * @param height    模版的高
     * @param listener
     */
    public void loadNativeExpress(final Context context, final String cjPosId, final String posId, final String requestId, int width, int height, CJNativeExpressListener listener, NewLoadItemListener loadListener) {
        // Same flow as the other loads. width and height are not used in this method.
        this.listener = loadListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.NativeExpress;
        adTypeStr = "nativeExpress";
        String log = adTypeStr + "-load";
        if (isBidding) {
            log = log + "-bidding";
        }
        LogUtils.logV(log, plat + "-" + posId);
        // Request reported before the null-context check, as in every load method here.
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (null != loadListener) {
                loadListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = posId;
        // Re-arms the shared timeout for this load.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        // Step 1. 创建广告对象
        nativeAd = new NativeAd(context, posId, new NativeAdListener() {
            @Override
            public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                if (isCallBack) return;
                isCallBack = true;
                // A null response counts as a missing ad: the load fails with loss reason 1001.
                if (nativeAdResponse == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    lossReason = "1001";
                    if (null != loadListener) {
                        loadListener.onError(plat, posId);
                    }
                    return;
                }
                if (isBidding) {
                    // For native ads the bid price is read from the response, not from the
                    // NativeAd object.
                    int ePrice = nativeAdResponse.getPrice();
                    if (ePrice >= priceCpm) {
                        priceCpm = ePrice;
                    } else {
                        lossReason = "1001";
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                        if (null != loadListener) {
                            loadListener.onError(plat, posId);
                        }
                        return;
                    }
                }
                // 按扣量调整ecpm并上报
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                // The deducted price is reported before the event listener is attached and the
                // view is stored.
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", resId);
                // The event listener is attached to the response before the view is taken and
                // before onLoad is signalled.
                nativeAdResponse.setNativeAdEventListener(new NativeAdEventListener() {
                    @Override
                    public void onAdClick() {
                        // 广告被点击时调用
                        HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                        // Events go to the CJNativeExpressListener parameter, together with the
                        // stored view.
                        listener.onClick(nativeExpressADView);
                    }

                    @Override
                    public void onADExposed() {
                        // 广告曝光时调用
                        String showRequestId = "unknown";
                        try {
                            // The show request id is taken from the NativeAd, with unknown as the
                            // fallback if the call throws.
                            showRequestId = nativeAd.getRequestId();
                        } catch (Exception e) {
                        }
                        HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, showRequestId, "", resId);
                        listener.onShow(nativeExpressADView);
                    }

                    @Override
                    public void onAdRenderFailed(int error) {
                        // 广告渲染失败时调用
                        listener.onClose(nativeExpressADView);
                    }

                    @Override
                    public void onAdClose() {
                        // 广告关闭时调用
                        listener.onClose(nativeExpressADView);
                    }
                });
                // The view is stored before onLoad, so getNativeExpressView returns it as soon as
                // the load listener hears of the success.
                nativeExpressADView = nativeAdResponse.getNativeView();
                if (null != loadListener) {
                    loadListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onAdFailed(int error) {
                if (isCallBack) return;
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, error);
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + error);
                if (null != loadListener) {
                    loadListener.onError(plat, posId);
                }
            }
        });
        // Clicks open in the device browser; set before the request starts.
        nativeAd.openAdInNativeBrowser(true);
        nativeAd.loadAd();
    }

    /**
     * 获取原生模版view，需要添加进界面展示才有效
     *
     * @return
     */
    public View getNativeExpressView() {
        // Null until a native template load has succeeded.
        return nativeExpressADView;
    }

    /**
     * 原生模版销毁
     */
    public void destroyNativeExpress() {
        // Releases the SDK native ad; nativeExpressADView is left as it was.
        if (null != nativeAd) {
            nativeAd.destroy();
        }
    }

    /**
     * Banner加载
     *
     * @param activity
     * @param cjPosId
     * @param posId
     * @param requestId
     * @param listener
     */
    public void loadBanner(final Activity activity, final String cjPosId, final String posId, final String requestId, CJBannerListener listener, NewLoadItemListener loadListener) {
        // Takes an Activity, which is stored as the context field. The null check below reads that
        // field.
        this.listener = loadListener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = activity;
        adType = AdType.Banner;
        adTypeStr = "banner";
        String log = adTypeStr + "-load";
        if (isBidding) {
            log = log + "-bidding";
        }
        LogUtils.logV(log, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        // Only the Activity can be null here; it fails the load before any timeout is armed.
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (null != loadListener) {
                loadListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = posId;
        // The timeout replaces any pending one from a previous load on this instance.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        // Step 1. 创建广告对象
        bannerAd = new BannerAd(activity, posId, new BannerAdListener() {
            @Override
            public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                // Only the first of success, failure or timeout is handled.
                if (isCallBack) return;
                isCallBack = true;
                // A null response fails the load with loss reason 1001.
                if (nativeAdResponse == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    lossReason = "1001";
                    if (null != loadListener) {
                        loadListener.onError(plat, posId);
                    }
                    return;
                }
                // The bid comes from the response; a bid below the floor fails the load with loss
                // reason 1001.
                if (isBidding) {
                    int ePrice = nativeAdResponse.getPrice();
                    if (ePrice >= priceCpm) {
                        priceCpm = ePrice;
                    } else {
                        lossReason = "1001";
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                        if (null != loadListener) {
                            loadListener.onError(plat, posId);
                        }
                        return;
                    }
                }
                // 按扣量调整ecpm并上报
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                // Reports the price after deduction: 1000 with deduct 300 becomes 970.
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", resId);
                nativeAdResponse.setNativeAdEventListener(new NativeAdEventListener() {
                    @Override
                    public void onAdClick() {
                        // 广告被点击时调用
                        HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                        // Banner events reach the CJBannerListener parameter without a view
                        // argument.
                        listener.onClick();
                    }

                    @Override
                    public void onADExposed() {
                        // 广告曝光时调用
                        String showRequestId = "unknown";
                        // Show request id defaults to unknown when getRequestId throws.
                        try {
                            showRequestId = bannerAd.getRequestId();
                        } catch (Exception e) {
                        }
                        HttpUtils.httpTaskShow(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, showRequestId, "", resId);
                        listener.onShow();
                    }

                    // A render failure is treated as a close for the caller.
                    @Override
                    public void onAdRenderFailed(int error) {
                        // 广告渲染失败时调用
                        listener.onClose();
                    }

                    @Override
                    public void onAdClose() {
                        // 广告关闭时调用
                        listener.onClose();
                    }
                });
                // bannerView is set only here, after the event listener is attached and before
                // onLoad is signalled.
                bannerView = nativeAdResponse.getNativeView();
                if (null != loadListener) {
                    loadListener.onLoad(plat, posId, priceCpm);
                }
            }

            // A failure after a success or a timeout returns early, without reporting.
            @Override
            public void onAdFailed(int error) {
                if (isCallBack) return;
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, error);
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + error);
                if (null != loadListener) {
                    loadListener.onError(plat, posId);
                }
            }
        });
        // Starts the request; the results arrive through the listener above.
        bannerAd.loadAd();
    }

    /**
     * 将bannerView添加到容器中展示
     */
    public void showBanner(ViewGroup viewGroup) {
        // Adds nothing until a banner load has produced bannerView.
        if (null != bannerView) {
            viewGroup.addView(bannerView);
        }
    }

    /**
     * banner销毁
     */
    public void destroyBanner() {
        // Releases the SDK banner ad; bannerView stays in whatever container it was added to.
        if (null != bannerAd) {
            bannerAd.destroy();
        }
    }
}
