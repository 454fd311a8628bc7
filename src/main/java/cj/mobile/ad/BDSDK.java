/*
 * Wraps the Mobads SDK so the rest of the program can initialize it, load splash, reward,
 * full-screen, interstitial, express (banner and native template) and self-rendered native ads,
 * and receive their events through its own CJ listeners. Each load method stores its ids and
 * adType in instance fields, arms the shared timeout handler, and builds an SDK ad. That ad's load
 * callbacks, guarded by isCallBack, settle the load through NewLoadItemListener with onLoad or
 * onError. On success the price is raised to the SDK's eCPM when bidding, then discounted by
 * deduct. Show calls and biddingSuccess or biddingFail must follow a finished load, because they
 * act on the ad object that load stored.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.constants.RenderAdInfo;
import cj.mobile.listener.CJBannerListener;
import cj.mobile.listener.CJFullListener;
import cj.mobile.listener.CJInterstitialListener;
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

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance keeps the state of its latest load only. Every load method overwrites listener,
 * cjPosId, requestId, posId, adType, isCallBack and biddingErrorType, and replaces the ad field
 * for its type. Bidding reports, show calls and destroy calls therefore act on whatever the last
 * load left behind.
 */
public class BDSDK {

    /**
     * 插屏广告
     */
    public ExpressInterstitialAd interstitialAd;
    /**
     * 开屏广告
     */
    public SplashAd splashAd;
    /**
     * 激励视频广告
     */
    public RewardVideoAd rewardVideoAd;
    /**
     * 全屏视频广告
     */
    public FullScreenVideoAd fullScreenVideoAd;
    /**
     * 自渲染广告
     */
    public NativeResponse nativeResponse;
    /**
     * banner/feeds广告
     */
    public ExpressResponse nativeExpressAd;
    /**
     * Holds the express view taken from the response after a successful banner or native-template
     * load. showBanner adds it to a container, and getNativeExpressView hands it to callers; it
     * stays null until such a load succeeds.
     */
    public View nativeExpressView;
    /**
     * Holds the container last passed to showBanner. The banner dislike callback empties it; until
     * showBanner runs it is null and the dislike handler skips the removal.
     */
    public ViewGroup viewGroup;
    public boolean isVideoSound = true;
    /**
     * Picks where the reward server call is made. When true, onAdShow makes it from a pool thread
     * one second after exposure. When false, onRewardVerify makes it once the SDK reports the
     * reward as verified.
     */
    public boolean isServiceShow;
    /**
     * Holds the slot id passed into every show and click report and into the reward server call
     * and its checkcode. The Mobads placement id is kept separately in posId.
     */
    public String cjPosId;
    /**
     * Holds the placement id (the loadKey) of the latest load. renderExpressResponses reads this
     * field when a click or exposure fires, while the other types capture loadKey per load.
     */
    public String posId;
    /**
     * Holds the request id of the latest load. bindRenderView passes it as BDSDK.this.requestId,
     * which is separate from that method's own requestId parameter.
     */
    public String requestId;
    public Context context;
    /**
     * Starts as the floor set through setPriceCpm. A successful load replaces it with the SDK bid
     * when bidding, then applies deduct, so afterwards it holds the discounted price that show and
     * click reports send.
     */
    public int priceCpm;
    /**
     * Applied to priceCpm only when a load succeeds. A value of 500 turns 1000 into (int)(1000 *
     * 0.95) = 950; 0 leaves the price unchanged, and a value above 10000 makes the result
     * negative.
     */
    public int deduct;
    /**
     * Holds the AdType constant of the latest load. biddingSuccess and biddingFail use it to
     * choose which stored ad object gets the report.
     */
    public int adType;
    /**
     * Holds the log tag of the latest load. Besides the load callbacks, the timeout handler and
     * showSplash also log under it.
     */
    public String adTypeStr;
    /**
     * Holds the load-result listener of the latest load. Only the timeout handler reads this
     * field; the SDK callbacks use the itemListener captured when they were created.
     */
    public NewLoadItemListener listener;
    /**
     * Set by setInfo. When it is null or empty, neither reward path makes the server call,
     * although onReward still reaches the app.
     */
    public String userId;
    public String extend;
    /**
     * update reinitializes the SDK only when this value equals "contend". The empty default, and
     * null, make update do nothing.
     */
    public String isContendAppKey = "";
    /**
     * Carries the reason that biddingFail sends. Each load sets "203" when it arms the timeout,
     * and a below-floor bid sets "202". Reward and splash load failures set "201", and the timeout
     * handler sets "100".
     */
    public String biddingErrorType;
    /**
     * When true, a loaded ad's eCPM level replaces the floor in priceCpm, and biddingSuccess and
     * biddingFail send reports. The callbacks read it when they fire, so it must be set before the
     * load result arrives.
     */
    public boolean isBidding;
    /**
     * Settled flag of the current load. Each load clears it when arming its timeout; the first of
     * timeout, success or failure sets it.
     */
    public boolean isCallBack;
    /**
     * One object that setBean refills on each successful self-rendered load. Fields that a later
     * ad does not set keep the values from an earlier ad.
     */
    public RenderAdInfo renderAdInfo = new RenderAdInfo();
    public final String plat = "bd";//渠道标识
    /**
     * Load timeout shared by every load method. Each load posts a message carrying its load key,
     * delivered 3000 ms later on the main looper. Whichever of timeout, success or failure runs
     * first sets isCallBack, and the others return early, so itemListener hears exactly one onLoad
     * or onError per load. The next load removes any message still queued, so a timeout only
     * ever fires for the load that posted it.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        // msg.obj is the load key the posting load stored, so the timeout report and onError name
        // that placement. Setting "100" means a later biddingFail sends the timeout as its reason.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String postId = (String) msg.obj;
            if (!isCallBack) {
                isCallBack = true;
                biddingErrorType = "100";
                LogUtils.logV(adTypeStr, plat + "-" + postId + "----timeOut");
                HttpUtils.httpTaskError(plat, postId, requestId, "timeOut");
                if (listener != null) {
                    listener.onError(plat, postId);
                }
            }
        }
    };

    public View getNativeExpressView() {
        return nativeExpressView;
    }

    /**
     * Before any load succeeds, this returns the floor from setPriceCpm. After a success, it
     * returns the bid-adjusted and discounted value.
     */
    public int getPriceCpm() {
        return priceCpm;
    }

    public boolean isBidding() {
        return isBidding;
    }

    /**
     * 竞败时上报的方法
     *
     * @param eCpm 竞败上报的价格
     */
    public void biddingFail(int eCpm) {
        // The ecpm entry carries the price the caller passes. The reason entry carries
        // biddingErrorType exactly as the last load or timeout left it.
        LinkedHashMap<String, Object> localExtras = new LinkedHashMap<>();
        localExtras.put("ecpm", eCpm);//eCpm 获取渠道竞价价格
        localExtras.put("reason", biddingErrorType);
        BiddingListener biddingListener = new BiddingListener() {
            @Override
            public void onBiddingResult(boolean biddingSuccess, String s, HashMap<String, Object> hashMap) {
            }
        };

        // Reports go out only in bidding mode, and only to the ad object matching the last adType.
        // AdType.Banner shares the express branch, since a banner load also sets nativeExpressAd.
        // The result listener ignores the outcome.
        if (isBidding) {
            if (adType == AdType.Reward) {
                if (rewardVideoAd != null) {
                    rewardVideoAd.biddingFail(localExtras, biddingListener);
                }
            } else if (adType == AdType.Splash) {
                if (splashAd != null) {
                    splashAd.biddingFail(localExtras, biddingListener);
                }
            } else if (adType == AdType.Interstitial) {
                if (interstitialAd != null) {
                    interstitialAd.biddingFail(localExtras, biddingListener);
                }
            } else if (adType == AdType.NativeExpress || adType == AdType.Banner) {
                if (nativeExpressAd != null) {
                    nativeExpressAd.biddingFail(localExtras, biddingListener);
                }
            } else if (adType == AdType.FullScreen) {
                if (fullScreenVideoAd != null) {
                    fullScreenVideoAd.biddingFail(localExtras, biddingListener);
                }
            } else if (adType == AdType.RenderNative) {
                if (nativeResponse != null) {
                    nativeResponse.biddingFail(localExtras, biddingListener);
                }
            }
        }
    }

    /**
     * 竞胜时上报的方法
     *
     * @param eCpm 竞胜上报的价格
     */
    public void biddingSuccess(int eCpm) {
        // Unlike biddingFail, only the price goes into the extras; no reason entry is added.
        LinkedHashMap<String, Object> localExtras = new LinkedHashMap<>();
        localExtras.put("ecpm", eCpm);//eCpm 获取渠道竞价价格
        BiddingListener biddingListener = new BiddingListener() {
            @Override
            public void onBiddingResult(boolean biddingSuccess, String s, HashMap<String, Object> hashMap) {
            }
        };
        // Dispatch matches biddingFail. Nothing is sent unless bidding is on, and only the ad
        // field for the last adType receives the report, if that field is non-null.
        if (isBidding) {
            if (adType == AdType.Reward) {
                if (rewardVideoAd != null) {
                    rewardVideoAd.biddingSuccess(localExtras, biddingListener);
                }
            } else if (adType == AdType.Splash) {
                if (splashAd != null) {
                    splashAd.biddingSuccess(localExtras, biddingListener);
                }
            } else if (adType == AdType.Interstitial) {
                if (interstitialAd != null) {
                    interstitialAd.biddingSuccess(localExtras, biddingListener);
                }
            } else if (adType == AdType.NativeExpress || adType == AdType.Banner) {
                if (nativeExpressAd != null) {
                    nativeExpressAd.biddingSuccess(localExtras, biddingListener);
                }
            } else if (adType == AdType.FullScreen) {
                if (fullScreenVideoAd != null) {
                    fullScreenVideoAd.biddingSuccess(localExtras, biddingListener);
                }
            } else if (adType == AdType.RenderNative) {
                if (nativeResponse != null) {
                    nativeResponse.biddingSuccess(localExtras, biddingListener);
                }
            }
        }
    }

    /**
     * 绑定你的 view 跟广告，同时绑定交互事件
     *
     * @param context     context
     * @param sourceView  adItem 中你的view
     * @param clickViews  添加可点击的 view 列表
     * @param requestId   渠道广告位id
     * @param priceCPM    请求的价格分
     * @param renderValue 渠道的价值
     * @param listener    监听
     * @return sourceView
     */
    public View bindRenderView(final Context context, final View sourceView, final List<View> clickViews, final String requestId, final int priceCPM, final int renderValue,
                               final CJRenderListener listener) {

        // Requires a successful loadRenderNative, since the views are registered on the stored
        // nativeResponse. In the reports, the requestId parameter sits where other types put the
        // load key, and renderValue sits where they put deduct. The user id is left empty, and the
        // instance's requestId fills the request-id position.
        nativeResponse.registerViewForInteraction(sourceView, clickViews, null, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                HttpUtils.httpTaskShow(context, cjPosId, "bd", requestId, priceCPM, renderValue, "", BDSDK.this.requestId, "", "", "");
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onADExposureFailed(int i) {

            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onAdClick() {
                HttpUtils.httpTaskClick(context, cjPosId, "bd", requestId, priceCPM, renderValue, "", BDSDK.this.requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdUnionClick() {

            }
        });
        return sourceView;
    }


    /**
     * 初始化
     */
    public void init(final Context context, final String appId) {
        // Runs on Common.cachedThreadPool, so init returns before the SDK is ready.
        // Common.isInitSuccessBD becomes 1 only after adConfig.init() returns on that thread.
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The permission switches are applied before the config is built and initialized,
                // so the SDK starts with them in place. They are read from the Common flags at
                // that moment.
                privacyCompliance(Common.privacyCompliance);
                isCanUseAppList(Common.isCanUseAppList);
                offPersonal(Common.offPersonal);
                long time = System.currentTimeMillis();
                BDAdConfig adConfig = getConfig(context, appId);
                // Load methods later pass this stored key to setAppSid, and loadRenderNative
                // passes it to update. A load started before this line runs would see the earlier
                // value.
                Common.bdAppKey = appId;
                adConfig.init();//初始化
                Common.isInitSuccessBD = 1;
                long time2 = System.currentTimeMillis();
                // The logged number is the milliseconds spent building and initializing the
                // config, tagged with the SDK version.
                LogUtils.logV("init-bd", "version-" + AdSettings.getSDKVersion() + ":" + (time2 - time));
            }
        });
    }

    /**
     * 是否允许读取应用列表
     *
     * @param isCanUseAppList true-允许，false-不允许
     */
    public void isCanUseAppList(boolean isCanUseAppList) {
        MobadsPermissionSettings.setPermissionAppList(isCanUseAppList);
    }

    /**
     * 加载自渲染广告
     */
    public void loadRenderNative(final Context context, final String cjPosId, final String loadKey, final String requestId, final CJRenderListener listener, final NewLoadItemListener itemListener) {
        // update runs before anything else and reinitializes the SDK with Common.bdAppKey, but
        // only in contend mode. It runs synchronously on the caller's thread.
        update(context, Common.bdAppKey);
        this.listener = itemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        posId = loadKey;
        this.context = context;
        adType = AdType.RenderNative;
        adTypeStr = "renderNative";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load-bidding", plat + "-" + loadKey);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + loadKey);
        }
        // This load has no null-context check, and it sends its request report only after the
        // timeout is armed. The other loads do both steps in the opposite order.
        isCallBack = false;
        Message msg = new Message();
        msg.obj = loadKey;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        // This reason is left in place when the SDK reports a failure or no ad. Only a below-floor
        // bid or the timeout overwrites it.
        biddingErrorType = "203";

        BaiduNativeManager mBaiduNativeManager = new BaiduNativeManager(context, loadKey);

        // Uses the same download-confirmation policy value as the express and banner loads. No app
        // sid is set on this manager.
        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(1).build();
        HttpUtils.httpTaskRequest(plat, loadKey, requestId);
        mBaiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int errorCode, String message, NativeResponse response) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, loadKey, requestId, errorCode);
                LogUtils.logV(adTypeStr, plat + "-" + loadKey + errorCode + "---" + message);
                itemListener.onError(plat, loadKey);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // Only the first response in the list is kept. The rest of the list is ignored.
                nativeResponse = list.get(0);
                if (nativeResponse == null) {
                    HttpUtils.httpTaskError(plat, loadKey, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-ad=null");
                    if (itemListener != null) {
                        itemListener.onError(plat, loadKey);
                    }
                    return;
                }
                // Only NORMAL material passes this check. Any other material type, such as VIDEO,
                // is reported as an error and ends the load with onError.
                if (nativeResponse.getMaterialType() != NativeResponse.MaterialType.NORMAL) {
                    HttpUtils.httpTaskError(plat, loadKey, requestId, "adType!=NORMAL--" + nativeResponse.getMaterialType());
                    LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-adType!=NORMAL--" + nativeResponse.getMaterialType());
                    if (itemListener != null) {
                        itemListener.onError(plat, loadKey);
                    }
                    return;
                }
                // With bidding on and a floor of 1000, an eCPM level of "1200" replaces priceCpm
                // with 1200. A level of "800" ends the load with reason "202". A null or empty
                // level keeps the floor.
                if (isBidding) {
                    if (nativeResponse.getECPMLevel() != null && !nativeResponse.getECPMLevel().equals("")) {
                        int cpm = Integer.parseInt(nativeResponse.getECPMLevel());
                        if (cpm < priceCpm) {
                            biddingErrorType = "202";
                            HttpUtils.httpTaskError(plat, loadKey, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-bidding-eCpm<后台设定");
                            if (itemListener != null) {
                                itemListener.onError(plat, loadKey);
                            }
                            return;
                        }
                        priceCpm = cpm;
                    }
                }
                // The discount is applied after bidding. For example, 1200 with deduct 500 becomes
                // (int)(1200 * 0.95) = 1140, and the cast truncates any fraction toward zero.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, loadKey, requestId, "", "");
                // renderAdInfo is filled before onLoad fires, so a caller reacting to onLoad can
                // already read the material through getRenderAdInfo.
                setBean(nativeResponse);
                if (itemListener != null) {
                    itemListener.onLoad(plat, loadKey, priceCpm);
                }
            }

            @Override
            public void onNoAd(int errorCode, String message, NativeResponse response) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, loadKey, requestId, errorCode);
                LogUtils.logV(adTypeStr, plat + "-" + loadKey + errorCode + "---" + message);
                if (itemListener != null) {
                    itemListener.onError(plat, loadKey);
                }
            }


            @Override
            public void onLpClosed() {
            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }
        });
    }


    /**
     * 加载全屏视频广告
     */
    public void loadFull(final Context mContext, final String requestId, final String loadKey, final String cjPosId, final CJFullListener listener, final NewLoadItemListener itemListener) {
        this.listener = itemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        posId = loadKey;
        this.context = mContext;
        adType = AdType.FullScreen;
        adTypeStr = "fullScreen";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load-bidding", plat + "-" + loadKey);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + loadKey);
        }
        // The request report goes out before the context check. A null context therefore produces
        // a request report, then an error report and onError, with no timeout armed and isCallBack
        // left unchanged.
        HttpUtils.httpTaskRequest(plat, loadKey, requestId);
        if (mContext == null) {
            HttpUtils.httpTaskError(plat, loadKey, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-context=null");
            if (itemListener != null) {
                itemListener.onError(plat, loadKey);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = loadKey;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        biddingErrorType = "203";


        // The listener is passed to the constructor, and its callbacks read the fullScreenVideoAd
        // field. That field is assigned when the constructor returns, before load() runs at the
        // end of the method.
        fullScreenVideoAd = new FullScreenVideoAd(mContext, loadKey, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdLoaded() {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // The field can be null here only if something cleared it after load, such as
                // destroyFullScreen, before the SDK called back.
                if (fullScreenVideoAd == null) {
                    HttpUtils.httpTaskError(plat, loadKey, requestId, "AD=null");
                    LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-AD=null");
                    if (itemListener != null) {
                        itemListener.onError(plat, loadKey);
                    }
                    return;
                }
                if (isBidding) {
                    if (fullScreenVideoAd.getECPMLevel() != null && !fullScreenVideoAd.getECPMLevel().equals("")) {
                        int cpm = Integer.parseInt(fullScreenVideoAd.getECPMLevel());
                        if (cpm < priceCpm) {
                            biddingErrorType = "202";
                            HttpUtils.httpTaskError(plat, loadKey, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV("fullScreen", plat + "-" + loadKey + "-bidding-eCpm<后台设定");
                            if (itemListener != null) {
                                itemListener.onError(plat, loadKey);
                            }
                            return;
                        }
                        priceCpm = cpm;
                    }
                }
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, loadKey, requestId, "", "");
                if (itemListener != null) {
                    itemListener.onLoad(plat, loadKey, priceCpm);
                }
            }

            @Override
            public void onAdShow() {
                // Show and click reports read priceCpm when they fire, which by then is the
                // discounted price set in onAdLoaded.
                HttpUtils.httpTaskShow(mContext, cjPosId, "bd", loadKey, priceCpm, deduct, userId, requestId, "", "", "");
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onAdClick() {
                HttpUtils.httpTaskClick(mContext, cjPosId, "bd", loadKey, priceCpm, deduct, userId, requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdClose(float showRate) {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void playCompletion() {
                if (listener != null) {
                    listener.onVideoEnd();
                }
            }

            // biddingErrorType is not changed on this path, so a later biddingFail sends "203".
            @Override
            public void onAdFailed(String message) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, loadKey, requestId, message);
                if (itemListener != null) {
                    itemListener.onError(plat, loadKey);
                }
                LogUtils.logV("full", plat + "---" + message);
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onAdSkip(float showRate) {

            }
        });
        // The app sid comes from the key stored by init. load() comes last so the listener and sid
        // are in place before the request starts.
        fullScreenVideoAd.setAppSid(Common.bdAppKey);
        fullScreenVideoAd.load();
    }

    /**
     * 加载插屏广告
     */
    public void loadInterstitial(final Context mContext, final String loadKey, final String requestId, final String cjPosId, final CJInterstitialListener listener, final NewLoadItemListener itemListener) {
        this.listener = itemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        posId = loadKey;
        context = mContext;
        adType = AdType.Interstitial;
        adTypeStr = "interstitial";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load-bidding", plat + "-" + loadKey);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + loadKey);
        }
        HttpUtils.httpTaskRequest(plat, loadKey, requestId);
        if (mContext == null) {
            HttpUtils.httpTaskError(plat, loadKey, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-context=null");
            if (itemListener != null) {
                itemListener.onError(plat, loadKey);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = loadKey;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        biddingErrorType = "203";


        // Unlike the full-screen ad, the listener is attached after construction with
        // setLoadListener. The same listener receives both load results and exposure, click and
        // close events.
        interstitialAd = new ExpressInterstitialAd(mContext, loadKey);
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                if (interstitialAd == null) {
                    HttpUtils.httpTaskError(plat, loadKey, requestId, "AD=null");
                    LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-AD=null");
                    if (itemListener != null) {
                        itemListener.onError(plat, loadKey);
                    }
                    return;
                }
                if (isBidding) {
                    if (interstitialAd.getECPMLevel() != null && !interstitialAd.getECPMLevel().equals("")) {
                        int cpm = Integer.parseInt(interstitialAd.getECPMLevel());
                        if (cpm < priceCpm) {
                            biddingErrorType = "202";
                            HttpUtils.httpTaskError(plat, loadKey, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV("interstitial", plat + "-" + loadKey + "-bidding-eCpm<后台设定");
                            if (itemListener != null) {
                                itemListener.onError(plat, loadKey);
                            }
                            return;
                        }
                        priceCpm = cpm;
                    }
                }
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, loadKey, requestId, "", "");
                if (itemListener != null) {
                    itemListener.onLoad(plat, loadKey, priceCpm);
                }
            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onADExposed() {
                // Exposure reports use the discounted priceCpm and the captured loadKey, then
                // notify the app listener.
                HttpUtils.httpTaskShow(mContext, cjPosId, "bd", loadKey, priceCpm, deduct, userId, requestId, "", "", "");
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onAdClick() {
                HttpUtils.httpTaskClick(mContext, cjPosId, "bd", loadKey, priceCpm, deduct, userId, requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onADExposureFailed() {

            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            // A failure and a no-ad result end the load the same way, and the reason stays "203"
            // for biddingFail.
            @Override
            public void onAdFailed(int errorCode, String message) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, loadKey, requestId, errorCode);
                if (itemListener != null) {
                    itemListener.onError(plat, loadKey);
                }
                LogUtils.logV("interstitial", plat + "-" + loadKey + "-" + errorCode + "---" + message);
            }

            @Override
            public void onAdCacheSuccess() {

            }

            @Override
            public void onAdCacheFailed() {

            }

            @Override
            public void onNoAd(int errorCode, String message) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, loadKey, requestId, errorCode);
                if (itemListener != null) {
                    itemListener.onError(plat, loadKey);
                }
                LogUtils.logV("interstitial", plat + "-" + loadKey + "-" + errorCode + "---" + message);
            }
        });
        // The sid is set before load(), matching the other SDK ad types.
        interstitialAd.setAppSid(Common.bdAppKey);
        interstitialAd.load();
    }

    /**
     * 加载原生模板广告
     */
    public void loadNativeExpress(final Context mContext, final String cjPosId, final String requestId, final String loadKey, final CJNativeExpressListener listener, final NewLoadItemListener itemListener) {
        this.listener = itemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        posId = loadKey;
        context = mContext;
        adType = AdType.NativeExpress;
        adTypeStr = "nativeExpress";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load-bidding", plat + "-" + loadKey);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + loadKey);
        }
        HttpUtils.httpTaskRequest(plat, loadKey, requestId);
        if (mContext == null) {
            HttpUtils.httpTaskError(plat, loadKey, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-context=null");
            if (itemListener != null) {
                itemListener.onError(plat, loadKey);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = loadKey;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        biddingErrorType = "203";

        // A new manager is created for each load, and setAppSid is applied to it before
        // loadExpressAd.
        BaiduNativeManager mBaiduNativeManager = new BaiduNativeManager(mContext, loadKey);

        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(1).build();
        mBaiduNativeManager.setAppSid(Common.bdAppKey);
        mBaiduNativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            /**
             * 广告请求成功回调
             */
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // Only the first express response is kept. biddingSuccess, biddingFail and
                // destroyNativeExpress all act on this field.
                nativeExpressAd = list.get(0);
                if (isBidding) {
                    if (nativeExpressAd.getECPMLevel() != null && !nativeExpressAd.getECPMLevel().equals("")) {
                        int cpm = Integer.parseInt(nativeExpressAd.getECPMLevel());
                        if (cpm < priceCpm) {
                            biddingErrorType = "202";
                            HttpUtils.httpTaskError(plat, loadKey, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-bidding-eCpm<后台设定");
                            if (itemListener != null) {
                                itemListener.onError(plat, loadKey);
                            }
                            return;
                        }
                        priceCpm = cpm;
                    }
                }
                // Listeners are attached and render() is started before the view is fetched and
                // before onLoad fires. The view stored in nativeExpressView is what showBanner or
                // the caller later places.
                renderExpressResponses(mContext, cjPosId, requestId, listener, nativeExpressAd);
                nativeExpressView = nativeExpressAd.getExpressAdView();
                // Same deduct step as the other loads. For example, a bid of 2000 with deduct 1000
                // becomes 1800.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, loadKey, requestId, "", "");
                if (itemListener != null) {
                    itemListener.onLoad(plat, loadKey, priceCpm);
                }
            }

            /**
             * 广告请求失败回调
             */
            @Override
            public void onNativeFail(int errorCode, String message, ExpressResponse response) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, loadKey, requestId, errorCode);
                LogUtils.logV("NativeExpress", plat + errorCode + "---" + message);
                itemListener.onError(plat, loadKey);
            }

            /**
             * 广告链接落地页关闭时回调
             */
            @Override
            public void onLpClosed() {
            }

            /**
             * 视频下载成功
             */
            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            /**
             * 广告请求无广告返回时回调
             */
            @Override
            public void onNoAd(int errorCode, String message, ExpressResponse response) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, loadKey, requestId, errorCode);
                LogUtils.logV("NativeExpress", plat + errorCode + "---" + message);
                itemListener.onError(plat, loadKey);
            }
        });
    }

    /**
     * 加载激励视频
     *
     * @param mContext     上下文
     * @param loadKey      三方的posId
     * @param cjPosId      畅聚的cjPosId
     * @param requestId    请求id
     * @param listener     监听 展示,关闭,点击
     * @param itemListener 监听 加载成功失败
     */
    public void loadReward(final Context mContext, final String loadKey, final String cjPosId, final String requestId, final CJRewardListener listener, final NewLoadItemListener itemListener) {
        // Here the request report is sent first of all, even before the instance fields are
        // stored.
        HttpUtils.httpTaskRequest(plat, loadKey, requestId);
        this.listener = itemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        posId = loadKey;
        this.context = mContext;
        adType = AdType.Reward;
        adTypeStr = "reward";
        if (isBidding) {
            LogUtils.logV("reward-load-bidding", plat + "-" + loadKey);
        } else {
            LogUtils.logV("reward-load", plat + "-" + loadKey);
        }
        if (mContext == null) {
            HttpUtils.httpTaskError(plat, loadKey, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-context=null");
            if (itemListener != null) {
                itemListener.onError(plat, loadKey);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = loadKey;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        biddingErrorType = "203";
        // Full-screen and reward ads both get their listener in the constructor. Both read their
        // own field in onAdLoaded, which is set once the constructor returns.
        rewardVideoAd = new RewardVideoAd(mContext, loadKey, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                // Exposure sends both onShow and onVideoStart to the app listener, in that order.
                HttpUtils.httpTaskShow(mContext, cjPosId, "bd", loadKey, priceCpm, deduct, userId, requestId, "", "", "");
                if (listener != null) {
                    listener.onShow();
                    listener.onVideoStart();
                }
                // In service mode the server call runs on a pool thread one second after exposure.
                // An interrupted sleep is ignored and the call still goes ahead.
                if (isServiceShow && userId != null && !userId.equals("")) {
                    Common.cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                            }
                            // time is Unix seconds. The checkcode is the MD5 of cjPosId,
                            // requestId, time, userId and the secret concatenated in that order,
                            // and httpRewardService receives it together with the same time value.
                            long time = System.currentTimeMillis() / 1000;
                            String checkcode = Utils.getMD5(cjPosId + requestId + time + userId + Common.getSecret());
                            HttpUtils httpUtils = new HttpUtils();
                            httpUtils.httpRewardService(mContext, time, cjPosId, userId, extend, requestId, checkcode);
                        }
                    });
                }
            }

            @Override
            public void onAdFailed(String message) {
                // The failure is logged before the isCallBack check, so late failures still appear
                // in the log. Only the first settlement sets reason "201" and reports the error.
                LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-" + message);
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                biddingErrorType = "201";
                HttpUtils.httpTaskError(plat, loadKey, requestId, message);
                if (itemListener != null) {
                    itemListener.onError(plat, loadKey);
                }
            }

            @Override
            public void onAdLoaded() {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                if (rewardVideoAd == null) {
                    HttpUtils.httpTaskError(plat, loadKey, requestId, "AD=null");
                    LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-AD=null");
                    if (itemListener != null) {
                        itemListener.onError(plat, loadKey);
                    }
                    return;
                }
                if (isBidding) {
                    if (rewardVideoAd.getECPMLevel() != null && !rewardVideoAd.getECPMLevel().equals("")) {
                        int cpm = Integer.parseInt(rewardVideoAd.getECPMLevel());
                        if (cpm < priceCpm) {
                            biddingErrorType = "202";
                            HttpUtils.httpTaskError(plat, loadKey, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV("reward", plat + "-" + loadKey + "-bidding-eCpm<后台设定");
                            if (itemListener != null) {
                                itemListener.onError(plat, loadKey);
                            }
                            return;
                        }
                        priceCpm = cpm;
                    }
                }
                // Same order as the other types: bid substitution first, then the deduct discount,
                // then the success report, then onLoad.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, loadKey, requestId, "", "");
                if (itemListener != null) {
                    itemListener.onLoad(plat, loadKey, priceCpm);
                }
            }

            @Override
            public void onAdClick() {
                HttpUtils.httpTaskClick(mContext, cjPosId, "bd", loadKey, priceCpm, deduct, userId, requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdClose(float showRate) {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void playCompletion() {
                if (listener != null) {
                    listener.onVideoEnd();
                }
            }

            @Override
            public void onAdSkip(float showRate) {

            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-onVideoDownloadSuccess");
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-onVideoDownloadFailed");
            }

            @Override
            public void onRewardVerify(boolean verified, Map<String, Object> extra) {
                // An unverified reward stops here, with no server call and no onReward.
                if (!verified) {
                    return;
                }
                // Outside service mode the server call is made here, synchronously on the
                // callback's thread, using the same checkcode scheme as onAdShow. In service mode
                // onAdShow has already made it, so it is skipped here.
                if (!isServiceShow && userId != null && !userId.equals("")) {
                    long time = System.currentTimeMillis() / 1000;
                    String checkcode = Utils.getMD5(cjPosId + requestId + time + userId + Common.getSecret());
                    HttpUtils httpUtils = new HttpUtils();
                    httpUtils.httpRewardService(mContext, time, cjPosId, userId, extend, requestId, checkcode);
                }
                if (listener != null) {
                    // The token handed to the app is the MD5 of requestId plus the secret. It does
                    // not depend on userId or isServiceShow, and it is given on every passed
                    // verify callback.
                    listener.onReward(Utils.getMD5(requestId + Common.getSecret()));
                }
            }
        });
        //设置下载二次确认弹窗策略
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // Uses the key stored by init. load() then starts the request with the confirmation policy
        // and sid already set.
        rewardVideoAd.setAppSid(Common.bdAppKey);
        rewardVideoAd.load();
    }

    /**
     * Mobads permission settings.
     *
     * @param personalEnabled true 关闭个性化推荐 false 开启个性化推荐
     */

    public void offPersonal(boolean personalEnabled) {
        MobadsPermissionSettings.setLimitPersonalAds(personalEnabled);
    }

    /**
     * Mobads permission settings.
     *
     * @param complianceEnabled false 所有的开关 true 所有的关闭
     */

    public void privacyCompliance(boolean complianceEnabled) {
        // After the flag is inverted, Common.privacyCompliance true makes each of the five setters
        // below receive false, and false makes them receive true. App-list and personalization are
        // set apart from these, through isCanUseAppList and offPersonal in init.
        complianceEnabled = !complianceEnabled;
        // 设置允许读取手机状态等权限：
        MobadsPermissionSettings.setPermissionReadDeviceID(complianceEnabled);
        MobadsPermissionSettings.setPermissionLocation(complianceEnabled);
        MobadsPermissionSettings.setPermissionStorage(complianceEnabled);
        MobadsPermissionSettings.setPermissionAppUpdate(complianceEnabled);
        MobadsPermissionSettings.setPermissionRunningApp(complianceEnabled);
    }

    /**
     * 构建百度 SDK 配置
     */

    private BDAdConfig getConfig(Context context, String bdAppKey) {
        // Shake interaction is closed unless Common.isOpenShake is true. The download dialog type
        // and animation style are both fixed at 0 here and in update.
        BDAdConfig.Builder builder = new BDAdConfig.Builder().setAppsid(bdAppKey)
                .setCloseShake(!Common.isOpenShake)
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0).build()
                );
        // When app-list reading is disabled, two extra params are also set to "false". This comes
        // on top of setPermissionAppList(false), which init applies first.
        if (!Common.isCanUseAppList) {
            builder.putExtraParam("pk_change_rc", "false")
                    .putExtraParam("mi_market_rc", "false");
        }
        // Building needs the context; init() is called on the result by the caller, not here.
        return builder.build(context);
    }

    /**
     * 将自渲染广告素材填充到 renderAdInfo
     */
    private void setBean(NativeResponse nativeResponse) {
        // Text, image URLs, logo and main picture size are copied as returned. Null values from
        // the response are stored as they are.
        renderAdInfo.setTitle(nativeResponse.getTitle());
        renderAdInfo.setDesc(nativeResponse.getDesc());
        renderAdInfo.setImgListUrls(nativeResponse.getMultiPicUrls());
        renderAdInfo.setImgUrl(nativeResponse.getImageUrl());
        renderAdInfo.setAdIconUrl(nativeResponse.getAdLogoUrl());
        renderAdInfo.setImgWidth(nativeResponse.getMainPicWidth());
        renderAdInfo.setImgHeight(nativeResponse.getMainPicHeight());
        // A NORMAL response with three picture URLs gets type 2; one with a single URL, or a null
        // list, gets 1. VIDEO gets 3. Any other material type leaves the type from an earlier ad.
        if (nativeResponse.getMaterialType() == NativeResponse.MaterialType.NORMAL) {
            if (nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() > 1) {
                renderAdInfo.setAdType(2);
            } else {
                renderAdInfo.setAdType(1);
            }
        } else if (nativeResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
            renderAdInfo.setAdType(3);
        }
        // Action type 2, 1 and 3 each set a button label. Any other value leaves the label from an
        // earlier ad in renderAdInfo.
        if (nativeResponse.getAdActionType() == 2) {
            renderAdInfo.setButtonText("下载");
        } else if (nativeResponse.getAdActionType() == 1) {
            renderAdInfo.setButtonText("去查看");
        } else if (nativeResponse.getAdActionType() == 3) {
            renderAdInfo.setButtonText("打开");
        }
        // The brand name goes into the app name, and the publisher into the author name.
        renderAdInfo.setAppName(nativeResponse.getBrandName());
        renderAdInfo.setAppAuthorName(nativeResponse.getPublisher());
        renderAdInfo.setAppVersionName(nativeResponse.getAppVersion());
        renderAdInfo.setAppIconUrl(nativeResponse.getIconUrl());
    }

    /**
     * isContendAppKey 为 "contend" 时用传入的 app key 重新初始化百度 SDK
     *
     * @param appId bd 文档上的 app key
     */
    public void update(final Context context, final String appId) {
        // The null check comes first, so a null isContendAppKey simply skips reinitialization.
        if (isContendAppKey != null && isContendAppKey.equals("contend")) {
            // Device-id reading follows the same privacyCompliance setting applied during init.
            MobadsPermissionSettings.setPermissionReadDeviceID(!Common.privacyCompliance);
            // Unlike getConfig, this config sets no shake option and no extra params. It is built
            // and initialized on the calling thread.
            BDAdConfig adConfig = new BDAdConfig.Builder().setAppsid(appId)
                    .setDialogParams(new BDDialogParams.Builder()
                            .setDlDialogType(0)
                            .setDlDialogAnimStyle(0).build())
                    .build(context);
            adConfig.init();//初始化
            LogUtils.logV("update-bd", "version-" + AdSettings.getSDKVersion());
        }
    }

    /**
     * 链式注入  (上报盈亏时实际的渠道收益)
     *
     * @param deduct 扣减比例（万分比），价格按 (10000 - deduct) / 10000 折算
     * @return
     */
    public BDSDK setDeduct(int deduct) {
        // Must be set before the load result arrives, because the callbacks read the field at that
        // point.
        this.deduct = deduct;
        return this;
    }

    /**
     * 链式注入       开启服务功能
     *
     * @param isServiceShow true 开启服务模式
     * @return
     */
    public BDSDK setIsServiceShow(boolean isServiceShow) {
        // Checked in both onAdShow and onRewardVerify of the reward ad, so exactly one of them
        // makes the server call when userId is non-empty.
        this.isServiceShow = isServiceShow;
        return this;
    }

    /**
     * 链式注入  广告是否有声音
     *
     * @param isVideoSound
     * @return
     */
    public BDSDK setIsVideoSound(boolean isVideoSound) {
        this.isVideoSound = isVideoSound;
        return this;
    }

    /**
     * 链式注入 开启竞价广告模式(在有竞价广告时调用,没有内竞的无需调用)
     *
     * @param isBidding
     * @return
     */
    public BDSDK setIsBidding(boolean isBidding) {
        // The load callbacks and both bidding reports read this field at the time they run.
        this.isBidding = isBidding;
        return this;
    }

    /**
     * 链式注入   重置竞价广告的key
     *
     * @param isContendAppKey
     * @return
     */
    public BDSDK setIsContendAppKey(String isContendAppKey) {
        this.isContendAppKey = isContendAppKey;
        return this;
    }

    /**
     * 设置广告价格
     *
     * @param priceCpm
     * @return
     */
    public BDSDK setPriceCpm(int priceCpm) {
        // A successful load overwrites this value with the bid-adjusted, discounted price.
        this.priceCpm = priceCpm;
        return this;
    }

    /**
     * 链式注入    激励视频的信息
     *
     * @param userId
     * @param extend
     * @return
     */
    public BDSDK setInfo(String userId, String extend) {
        // Both values feed the reward server call. userId also gates that call and is part of its
        // checkcode.
        this.userId = userId;
        this.extend = extend;
        return this;
    }

    public RenderAdInfo getRenderAdInfo() {
        return renderAdInfo;
    }

    /**
     * 展示激励视频
     *
     * @param activity
     */
    public void showReward(Activity activity) {
        // Does nothing when no reward load has run or destroyReward has cleared the field. Whether
        // the ad finished loading is not checked here.
        if (rewardVideoAd != null) {
            rewardVideoAd.show(activity);
        }
    }

    /**
     * 展示全屏视频
     */
    public void showFull() {
        if (fullScreenVideoAd != null) {
            // Shows the last full-screen ad built by loadFull, if the field has not been cleared.
            fullScreenVideoAd.show();
        }
    }

    /**
     * 展示FeedsBanner
     *
     * @param group
     */
    public void showBanner(ViewGroup group) {
        // The group is remembered before the null check, so the dislike handler can empty it even
        // if no view was added.
        viewGroup = group;
        if (nativeExpressView != null) {
            // Android's addView throws IllegalStateException when the child already has a parent,
            // so the view can sit in only one container at a time.
            group.addView(nativeExpressView);
        }
    }

    /**
     * 展示插屏
     *
     * @param activity
     */
    public void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    /**
     * 展示开屏广告
     *
     * @param viewGroup
     */
    public void showSplash(ViewGroup viewGroup) {
        if (splashAd != null) {
            // Shows the last splash ad built by loadSplash. With no splash ad, only a log line is
            // written.
            splashAd.show(viewGroup);
        } else {
            LogUtils.logV(adTypeStr, plat + "-ad=null");
        }
    }

    /**
     * Follows loadNativeExpress step for step, but records adType Banner, so bidding reports still
     * go to nativeExpressAd. Events are wired to a CJBannerListener through renderBannerResponses.
     */
    public void loadBanner(final Context mContext, final String cjPosId, final String requestId, final String loadKey, final int width, final int height, final CJBannerListener listener, final NewLoadItemListener itemListener) {

        this.listener = itemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        posId = loadKey;
        context = mContext;
        adType = AdType.Banner;
        adTypeStr = "banner";

        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load-bidding", plat + "-" + loadKey);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + loadKey);
        }
        HttpUtils.httpTaskRequest(plat, loadKey, requestId);
        if (mContext == null) {
            HttpUtils.httpTaskError(plat, loadKey, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-context=null");
            if (itemListener != null) {
                itemListener.onError(plat, loadKey);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = loadKey;
        // As in every load, the old timeout message is removed before the new one is posted.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        biddingErrorType = "203";

        BaiduNativeManager mBaiduNativeManager = new BaiduNativeManager(mContext, loadKey);

        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(1).build();

        mBaiduNativeManager.setAppSid(Common.bdAppKey);
        mBaiduNativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onNoAd(int errorCode, String message, ExpressResponse response) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, loadKey, requestId, errorCode);
                LogUtils.logV(adTypeStr, plat + errorCode + "---" + message);
                itemListener.onError(plat, loadKey);
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // The first response overwrites nativeExpressAd, replacing any ad from an earlier
                // express or banner load.
                nativeExpressAd = list.get(0);
                if (isBidding) {
                    if (nativeExpressAd.getECPMLevel() != null && !nativeExpressAd.getECPMLevel().equals("")) {
                        int cpm = Integer.parseInt(nativeExpressAd.getECPMLevel());
                        if (cpm < priceCpm) {
                            biddingErrorType = "202";
                            HttpUtils.httpTaskError(plat, loadKey, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-bidding-eCpm<后台设定");
                            if (itemListener != null) {
                                itemListener.onError(plat, loadKey);
                            }
                            return;
                        }
                        priceCpm = cpm;
                    }
                }
                // Rendering starts and listeners are attached before the view is stored and onLoad
                // fires.
                renderBannerResponses(mContext, cjPosId, requestId, listener, nativeExpressAd);
                nativeExpressView = nativeExpressAd.getExpressAdView();
                // Same deduct step; for example, 1000 with deduct 250 becomes 975.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, loadKey, requestId, "", "");
                if (itemListener != null) {
                    itemListener.onLoad(plat, loadKey, priceCpm);
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message, ExpressResponse response) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, loadKey, requestId, errorCode);
                LogUtils.logV(adTypeStr, plat + errorCode + "---" + message);
                itemListener.onError(plat, loadKey);
            }


            @Override
            public void onLpClosed() {
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

        });
    }

    /**
     * 渲染Banner布局
     *
     * @param mContext
     * @param cjPosId
     * @param requestId
     * @param listener
     * @param responses
     */
    private void renderBannerResponses(final Context mContext, final String cjPosId, final String requestId, final CJBannerListener listener, final ExpressResponse responses) {
        final String loadKey = posId;
        responses.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdClick() {
                // Reports carry the load key captured when this banner was rendered, so a later
                // load on this instance does not change what is reported.
                HttpUtils.httpTaskClick(mContext, cjPosId, "bd", loadKey, priceCpm, deduct, userId, requestId);
                // The listener is called without a null check here and in exposure and close, so
                // loadBanner needs a non-null CJBannerListener.
                listener.onClick();
            }

            @Override
            public void onAdUnionClick() {
            }

            @Override
            public void onAdExposed() {
                // Exposure reports send the discounted priceCpm as it stands when the event fires.
                HttpUtils.httpTaskShow(mContext, cjPosId, "bd", loadKey, priceCpm, deduct, userId, requestId, "", "", "");
                listener.onShow();
            }

            @Override
            public void onAdRenderFail(View view, String message, int errorCode) {
            }

            @Override
            public void onAdRenderSuccess(View view, float width, float height) {
            }
        });

        // 可选：监听用户点击关闭按钮的事件
        responses.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
            // 用户点击‘关闭’广告或点击‘不喜欢’
            @Override
            public void onDislikeItemClick(String s) {
                // Removes every child of the container last given to showBanner, not only this
                // banner. The removal is skipped if showBanner was never called, but onClose still
                // fires.
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                listener.onClose();
            }

            /**
             * 用户点击不喜欢'弹窗显示'时触发的回调
             */
            @Override
            public void onDislikeWindowShow() {
            }

            /**
             * 用户关闭'不喜欢'弹窗时触发的回调
             */
            @Override
            public void onDislikeWindowClose() {
            }
        });
        responses.render();// 调用render方法后sdk才会开始渲染广告
    }

    /**
     * 渲染原生模板广告
     *
     * @param mContext
     * @param cjPosId
     * @param requestId
     * @param listener
     * @param responses
     */
    private void renderExpressResponses(final Context mContext, final String cjPosId, final String requestId, final CJNativeExpressListener listener, final ExpressResponse responses) {
        // Unlike the banner path, these reports read the posId field when the event fires. Each
        // event passes the express view so callers can tell which ad it concerns.
        responses.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdClick() {
                HttpUtils.httpTaskClick(mContext, cjPosId, "bd", posId, priceCpm, deduct, userId, requestId);
                listener.onClick(responses.getExpressAdView());
            }

            @Override
            public void onAdUnionClick() {
            }

            @Override
            public void onAdExposed() {
                HttpUtils.httpTaskShow(mContext, cjPosId, "bd", posId, priceCpm, deduct, userId, requestId, "", "", "");
                listener.onShow(responses.getExpressAdView());
            }

            @Override
            public void onAdRenderFail(View view, String message, int errorCode) {
            }

            @Override
            public void onAdRenderSuccess(View view, float width, float height) {
            }
        });

        responses.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
            @Override
            public void onDislikeItemClick(String s) {
                // Close only notifies the caller with the view; removing it from the layout is
                // left to the caller.
                listener.onClose(responses.getExpressAdView());
            }

            @Override
            public void onDislikeWindowShow() {
            }

            @Override
            public void onDislikeWindowClose() {
            }
        });
        // Rendering starts only after both listeners are attached, so no render-time event is
        // missed.
        responses.render();
    }

    /**
     * 加载开屏
     */
    public void loadSplash(final Context mContext, final String cjPosId, final String requestId, final String loadKey, final int width, final int height, final CJSplashListener listener, final NewLoadItemListener itemListener) {
        this.listener = itemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        posId = loadKey;
        context = mContext;
        adType = AdType.Splash;
        adTypeStr = "splash";
        // The log tag becomes "splash-load" or "splash-load-bidding", the same pattern the other
        // loads build inline.
        String option = adTypeStr + "-load";
        if (isBidding) {
            option += "-bidding";
        }
        HttpUtils.httpTaskRequest(plat, loadKey, requestId);
        LogUtils.logV(option, plat + "-" + loadKey);
        if (mContext == null) {
            HttpUtils.httpTaskError(plat, loadKey, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-context=null");
            if (itemListener != null) {
                itemListener.onError(plat, loadKey);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = loadKey;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        biddingErrorType = "203";

        // Width and height arrive in pixels and are converted to dp with Utils.px2dip before the
        // request. The two extras are passed as string values.
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .setHeight(Utils.px2dip(mContext, height))
                .setWidth(Utils.px2dip(mContext, width))
                .addExtra("fetchAd", "false")
                .addExtra("use_dialog_frame", "true");
        RequestParameters requestParameters = builder.build();
        // As with full-screen, the listener goes into the constructor, and onADLoaded reads the
        // splashAd field set when it returns.
        splashAd = new SplashAd(mContext, loadKey, requestParameters, new SplashInteractionListener() {
            @Override
            public void onAdPresent() {

            }

            @Override
            public void onAdClick() {
                // The app listener hears the click before the click report goes out, the reverse
                // of the order used by the other ad types.
                if (listener != null) {
                    listener.onClick();
                }
                HttpUtils.httpTaskClick(mContext, cjPosId, "bd", loadKey, priceCpm, deduct, userId, requestId);
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onAdDismissed() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onAdFailed(String s) {
                // Logged before the settled check, so failures after settlement still appear in
                // the log. Only the first settlement sets reason "201".
                LogUtils.logV("splash", plat + "-" + loadKey + "-" + s);
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                biddingErrorType = "201";
                HttpUtils.httpTaskError(plat, loadKey, requestId, s);
                if (itemListener != null) {
                    itemListener.onError(plat, loadKey);
                }
            }

            @Override
            public void onAdExposed() {
                if (listener != null) {
                    listener.onShow();
                }
                HttpUtils.httpTaskShow(mContext, cjPosId, "bd", loadKey, priceCpm, deduct, userId, requestId, "", "", "");

            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onADLoaded() {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                if (splashAd == null) {
                    HttpUtils.httpTaskError(plat, loadKey, requestId, "AD=null");
                    LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-AD=null");
                    if (itemListener != null) {
                        itemListener.onError(plat, loadKey);
                    }
                    return;
                }
                if (isBidding) {
                    if (splashAd.getECPMLevel() != null && !splashAd.getECPMLevel().equals("")) {
                        int cpm = Integer.parseInt(splashAd.getECPMLevel());
                        if (cpm < priceCpm) {
                            biddingErrorType = "202";
                            HttpUtils.httpTaskError(plat, loadKey, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, plat + "-" + loadKey + "-bidding-eCpm<后台设定");
                            if (itemListener != null) {
                                itemListener.onError(plat, loadKey);
                            }
                            return;
                        }
                        priceCpm = cpm;
                    }
                }
                // Same deduct step as elsewhere; for example, 800 with deduct 0 stays 800.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, loadKey, requestId, "", "");
                if (itemListener != null) {
                    itemListener.onLoad(plat, loadKey, priceCpm);
                }
            }

            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {

            }
        });
        // The sid is set before load(), using the key stored by init.
        splashAd.setAppSid(Common.bdAppKey);
        splashAd.load();
    }

    /**
     * 销毁百度 插屏广告
     */
    public void destroyInterstitial() {
        // Interstitial and splash ads receive the SDK destroy call. The field stays set, so later
        // bidding calls still reach the object.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * 销毁百度 开屏广告
     */
    public void destroySplash() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    /**
     * 销毁百度 全屏视频
     */
    public void destroyFullScreen() {
        if (fullScreenVideoAd != null) {
            // Only the reference is cleared, so later showFull and bidding calls skip this ad.
            fullScreenVideoAd = null;
        }
    }

    /**
     * 销毁百度 feeds Banner
     */
    public void destroyNativeExpress() {
        if (nativeExpressAd != null) {
            // Clears only the response reference. nativeExpressView and any container it was added
            // to are left unchanged.
            nativeExpressAd = null;
        }
    }

    /**
     * 销毁百度  激励视频
     */
    public void destroyReward() {
        if (rewardVideoAd != null) {
            // Only the reference is cleared, so showReward and the bidding reports do nothing
            // afterwards.
            rewardVideoAd = null;
        }
    }
}
