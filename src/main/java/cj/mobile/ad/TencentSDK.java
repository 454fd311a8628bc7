/*
 * Wraps the GDT ad SDK so that one instance loads, shows and reports one ad at a time, for any of
 * several ad types. Each load method stores the request in shared fields, reports it through
 * HttpUtils, and arms a main-thread timeout. It then asks the SDK for a single ad. Whichever comes
 * first of the SDK's loaded callback, its no-ad callback or the timeout claims isCallBack and
 * alone reports to the NewLoadItemListener. In bidding mode an SDK eCPM below priceCpm is turned
 * into an error, and an accepted price is cut by deduct before onLoad. Show, bind and get methods
 * then present the stored ad and forward exposure, click and close events to the caller's CJ
 * listener, while biddingSuccess and biddingFail notify whichever ad object adType names.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cj.ad.ly.R;
import cj.mobile.adex.GDTDownloadListener;
import cj.mobile.constants.RenderAdInfo;
import cj.mobile.listener.CJBannerListener;
import cj.mobile.listener.CJFullListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJMediaListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.listener.CJRenderListener;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.listener.CJVideoFlowListener;
import cj.mobile.utils.AdType;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;
import cj.mobile.utils.SPUtils;
import cj.mobile.utils.Utils;

import com.bumptech.glide.Glide;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentSDK {
    public NewLoadItemListener listener;
    public Context context;
    /**
     * posId is the SDK slot passed to every GDT constructor. cjPosId is the caller's own position
     * ID, sent with show, click and reward reports. requestId ties together all HttpUtils reports
     * of one load. Every load method overwrites all three, so reports from an earlier ad that fire
     * later carry the values of the latest load.
     */
    public String cjPosId, requestId, posId;
    /**
     * priceCpm goes into a load as the floor or base price and leaves it as the net price. For
     * example, with deduct 500 and an eCPM of 420, it becomes (int)(420 * 0.95) = 399. deduct is
     * counted in ten-thousandths. adType records which load ran last, and the bidding methods use
     * it to pick the ad object.
     */
    public int adType, priceCpm, deduct;
    public String adTypeStr;
    /**
     * Every report, log and listener call uses this fixed platform tag as its first argument.
     */
    public final String plat = "gdt";
    /**
     * When true, each load rejects an SDK eCPM below priceCpm and the two bidding methods send
     * notices. When false, the configured priceCpm is used and both bidding methods return at
     * once.
     */
    public boolean isBidding;
    public SplashAD splashAD;//开屏
    public UnifiedBannerView bannerAd;//banner
    public UnifiedInterstitialAD interstitialAD;//插屏
    public UnifiedInterstitialAD fullScoreen;//全屏
    public RewardVideoAD rewardVideoAD;//激励
    public NativeExpressADView nativeExpressADView;//信息流
    public View videoFlowView;
    public NativeUnifiedAD nativeUnifiedAD;
    public NativeUnifiedADData nativeUnifiedADData;
    public NativeUnifiedADData drawAdData;
    public String userId;
    public String extend;
    /**
     * Passed unchanged to setAutoPlayPolicy for native express and draw video ads; the render
     * splash views and bindMediaView use ALWAYS instead.
     */
    public int autoPlay = 0;
    /**
     * Each load start resets isCallBack to false before it arms the timeout. isError is set only
     * by the timeout and by the reward onError, and is never cleared in this class. It therefore
     * stays true for later loads on the same instance and steers biddingFail's lossReason.
     */
    public boolean isCallBack, isError;
    /**
     * For render splash, a click also fires onClose. In the splash views the skip label becomes
     * one of the ad's clickable views instead of a plain close button.
     */
    public boolean isCloseClick = false;
    /**
     * Most video options set auto-play muting to the negation of this flag. The reward constructor
     * receives the flag itself.
     */
    public boolean isVideoSound = false;
    public boolean isSplashRender;
    public NativeUnifiedAD nativeUnifiedSplashAD;
    /**
     * Runs on the main looper. It carries only what=1 timeout messages, with the slot ID in obj,
     * plus the splash countdown Runnables. removeMessages(1) leaves those Runnables alone, because
     * a posted Runnable has what 0.
     */
    public Handler handler;
    /**
     * The seconds shown on the skip label. The field is shared by both splash views and never
     * reset here, so a second view built on the same instance starts from whatever the first one
     * left.
     */
    public int splashTime = 5;
    /**
     * Picks when the reward server callback is sent. When true it goes out one second after
     * exposure; when false it goes out on onReward.
     */
    public boolean isServiceShow;



    /**
     * Only loadSplashRender sets this. The render splash event listener and the splash views'
     * countdown and skip handlers read it, so those views need a render splash load first.
     */
    public CJSplashListener cjListener;

    /**
     * Builds the timeout handler once per instance; every load then reuses it through the what=1
     * message.
     */
    public TencentSDK() {
        // 加载超时处理
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Reads the slot from the message rather than the posId field, so the timeout
                // report names the slot this timer was armed for.
                String posId = (String) msg.obj;
                // isCallBack decides which one of load result, no-ad or this timeout gets
                // reported. Whichever comes first sets it, and the others return early. The
                // timeout message (what 1) is not removed on success, so it still arrives after
                // 3 s and does nothing here, unless the next load removes it first.
                if (!isCallBack) {
                    // Marks the load as failed so that a later biddingFail sends lossReason 2
                    // instead of 1.
                    isError = true;
                    isCallBack = true;
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "----timeOut");
                    HttpUtils.httpTaskError(plat, posId, requestId, "timeOut");
                    if (listener != null) {
                        listener.onError(plat, posId);
                    }
                }
            }
        };
    }

    /**
     * Initialises the SDK on Common.cachedThreadPool and returns at once. The outcome shows only in
     * Common.isInitSuccessGDT: 1 after onStartSuccess, 2 after onStartFailed.
     */
    public void init(Context context, String appId) {
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Start time, used only to log how many milliseconds the SDK start took.
                long s = System.currentTimeMillis();
                // The privacy, app-list, personalisation and shake settings all go into
                // GlobalSetting before initWithoutStart and start, so they are in place when the
                // SDK starts.
                privacyCompliance(Common.privacyCompliance);
                isCanUseAppList(Common.isCanUseAppList);
                offPersonal(Common.offPersonal);
                // The extra user data map holds just one entry, shakable=0, and is set only when
                // shaking is turned off; otherwise nothing is passed.
                if (!Common.isOpenShake) {
                    Map<String, String> extraUserData = new HashMap<>();
                    extraUserData.put("shakable", "0");
                    GlobalSetting.setExtraUserData(extraUserData);//关闭摇一摇
                }
                // initWithoutStart and then start, both on the pool thread. The two start
                // callbacks below are the only places where isInitSuccessGDT changes.
                GDTAdSdk.initWithoutStart(context, appId);
                GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                    @Override
                    public void onStartFailed(Exception e) {
                        Common.isInitSuccessGDT = 2;
                        LogUtils.logV("init-gdt", "error-version-" + SDKStatus.getIntegrationSDKVersion());
                    }

                    @Override
                    public void onStartSuccess() {
                        Common.isInitSuccessGDT = 1;
                        long e = System.currentTimeMillis();
                        // Logs the SDK version together with the elapsed time e - s in
                        // milliseconds.
                        LogUtils.logV("init-gdt", "success-version-" + SDKStatus.getIntegrationSDKVersion() + ":" + (e - s));
                    }
                });
            }
        });
    }

    /**
     * The setters only assign a field and return this, so they can be chained. A setting affects
     * only loads and shows that begin after it is made.
     */
    public TencentSDK setIsServiceShow(boolean isServiceShow) {
        this.isServiceShow = isServiceShow;
        return this;
    }

    public TencentSDK setAutoPlay(int autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public TencentSDK setIsBidding(boolean isBidding) {
        this.isBidding = isBidding;
        return this;
    }

    public TencentSDK setIsCloseClick(boolean isCloseClick) {
        this.isCloseClick = isCloseClick;
        return this;
    }

    /**
     * In bidding mode this is the floor the SDK eCPM must reach; otherwise it is the base price.
     * Either way, the next successful load replaces it with the net price.
     */
    public TencentSDK setPriceCpm(int priceCpm) {
        this.priceCpm = priceCpm;
        return this;
    }

    /**
     * Measured in ten-thousandths of the price. For example, 1000 turns a price of 500 into
     * (int)(500 * 0.9) = 450, and 0 leaves it unchanged.
     */
    public TencentSDK setDeduct(int deduct) {
        this.deduct = deduct;
        return this;
    }

    /**
     * Read when a load or show builds its video options; it does not alter an ad that is already
     * playing.
     */
    public TencentSDK setIsVideoSound(boolean isVideoSound) {
        this.isVideoSound = isVideoSound;
        return this;
    }

    /**
     * With state true, reading android_id and oaid is refused, and so is the hieib conversion
     * entry. With false those three are allowed. mipaddr and wipaddr are refused either way.
     */
    public void privacyCompliance(boolean state) {
        Map<String, Boolean> statusMap = new HashMap<>();
        statusMap.put("android_id", !state);
        statusMap.put("oaid", !state);
        statusMap.put("mipaddr", false);
        statusMap.put("wipaddr", false);
        GlobalSetting.setAgreeReadPrivacyInfo(statusMap);

        Map<String, Boolean> convOptimizeInfo = new HashMap<>();
        convOptimizeInfo.put("hieib", !state);
        GlobalSetting.setConvOptimizeInfo(convOptimizeInfo);
    }

    /**
     * Only turns collection off. Passing true makes no call, so an earlier false stays in effect.
     */
    public void isCanUseAppList(boolean state) {
        if (!state) {
            GlobalSetting.setEnableCollectAppInstallStatus(false);//关闭应用列表获取
        }
    }

    /**
     * Both branches set a value, so a later call can undo an earlier one.
     */
    public void offPersonal(boolean state) {
        if (state) {
            GlobalSetting.setPersonalizedState(1);//1 表示关闭个性化推荐
        } else {
            GlobalSetting.setPersonalizedState(0);//0 表示开启个性化推荐
        }
    }

    /**
     * userId and extend go into show and click reports and into the reward server callback. That
     * callback is skipped when userId is null or empty.
     */
    public TencentSDK setInfo(String userId, String extend) {
        this.userId = userId;
        this.extend = extend;
        return this;
    }


    /**
     * 开屏
     */
    public void loadSplash(Context context, String cjPosId, String posId, String requestId,
                           CJSplashListener cjListener, NewLoadItemListener listener) {
        // The request is reported before any check, so even a load that fails on a null context
        // leaves both a request and an error report.
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        this.listener = listener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;
        this.context = context;
        // adType is set here on the caller thread, before the pool task starts, so biddingSuccess
        // and biddingFail pick the splash object even when called during loading.
        adType = AdType.Splash;
        adTypeStr = "splash";
        // The SplashAD is built on Common.cachedThreadPool, so onLoad or onError can arrive after
        // this method has returned. Fields are assigned before the hand-off so the callbacks and
        // biddingSuccess/biddingFail see them.
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                loadSplashTemp(context, cjPosId, posId, requestId, cjListener, listener);
            }
        });
    }

    /**
     * Shows the fetched splash in the container.
     */
    public void showSplash(ViewGroup container) {
        // Shows nothing until loadSplashTemp has created splashAD. Callers wait for onLoad so that
        // fetchAdOnly has finished.
        if (splashAD != null) {
            splashAD.showAd(container);
        }
    }

    /**
     * Runs on a pool thread. The null check below tests the context field, which loadSplash set
     * just before handing off, rather than the parameter.
     */
    public void loadSplashTemp(Context context, String cjPosId, String posId, String requestId,
                               CJSplashListener cjListener, NewLoadItemListener listener) {
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        }
        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (listener != null) {
                listener.onError(plat, posId);
            }
            return;
        }
        // isCallBack is cleared before the timer is armed, so the SDK callback, the no-ad callback
        // and the timeout all race from the same starting point.
        isCallBack = false;
        Message message = new Message();
        message.what = 1;
        message.obj = posId;
        // Drops any timeout still pending from an earlier load, so only this load's timer can
        // fire.
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        // The listener captures this call's parameters, so click and show reports keep this load's
        // cjPosId and requestId even if the fields change later.
        splashAD = new SplashAD(context, posId, new SplashADListener() {
            @Override
            public void onADClicked() {
                CJSplashListener cjSplashListener = cjListener;
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (cjSplashListener != null) {
                    cjSplashListener.onClick();
                }
            }

            @Override
            public void onADDismissed() {
                cjListener.onClose();
            }

            @Override
            public void onADLoaded(long l) {
                // A loaded callback that arrives after the timeout or a no-ad report is ignored.
                // The same applies the other way round.
                if (isCallBack) return;
                isCallBack = true;
                if (splashAD == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (listener != null) {
                        listener.onError(plat, posId);
                    }
                    return;
                }
                // Worked example: a floor of 300 and an eCPM of 420 gives priceCpm 420. An eCPM of
                // 250 instead reports the error and never reaches onLoad.
                if (isBidding) {
                    if (splashAD.getECPM() >= priceCpm) {
                        priceCpm = splashAD.getECPM();
                    } else {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + splashAD.getECPM() + "-bidding-eCpm<后台设定");
                        if (listener != null) {
                            listener.onError(plat, posId);
                        }
                        return;
                    }
                }
                // Applies the deduct cut to the chosen price. For example, 420 with deduct 500
                // gives 420 * 0.95 = 399.0, truncated to 399. This net value is what is reported,
                // passed to onLoad, and later sent by biddingSuccess.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000d));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                // The download confirmation listener is attached only after the ad has passed the
                // bidding check.
                splashAD.setDownloadConfirmListener(GDTDownloadListener.listener);
                if (listener != null) {
                    listener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onADPresent() {
                // The show is reported when the SDK presents the splash; onADExposure does
                // nothing.
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                CJSplashListener cjSplashListener = cjListener;
                if (cjSplashListener != null) {
                    cjSplashListener.onShow();
                }
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADTick(long l) {
            }

            @Override
            public void onNoAD(AdError adError) {
                // No-ad and loaded callbacks share the isCallBack guard, so at most one result
                // reaches the listener per load.
                if (isCallBack) return;
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, adError.getErrorCode());
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + adError.getErrorCode() + "---" + adError.getErrorMsg());
                if (listener != null) {
                    listener.onError(plat, posId);
                }
            }
        }, 3000);
        // Fetches without displaying; showSplash later puts the ad into a container.
        splashAD.fetchAdOnly();
    }

    /**
     * 开屏及渲染
     */
    public void loadSplashRender(Context context, String cjPosId, String posId, String requestId,
                                 CJSplashListener cjListener, NewLoadItemListener listener) {
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        // Set to true here and not cleared anywhere in this class.
        isSplashRender = true;
        this.listener = listener;
        // Stored in the field because getSplashVertical and getSplashLandscape, which are called
        // after the load, need it to report close.
        this.cjListener = cjListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;
        // Stores the application context rather than the caller's; a null context stays null, so
        // loadSplashRenderTemp reports it as an error.
        final Context appContext = context == null ? null : context.getApplicationContext();
        this.context = appContext;
        adType = AdType.Splash;
        adTypeStr = "splash";
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                loadSplashRenderTemp(appContext, cjPosId, posId, requestId, cjListener, listener);
            }
        });
    }

    public void loadSplashRenderTemp(Context context, String cjPosId, String posId, String requestId,
                                     CJSplashListener cjListener, NewLoadItemListener listener) {
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        }
        // The field checked here was set just before the pool hand-off, so a null caller context
        // ends the load here with an error.
        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (listener != null) {
                listener.onError(plat, posId);
            }
            return;
        }
        // The same arm-and-race sequence as loadSplashTemp, using the shared timer.
        isCallBack = false;
        Message message = new Message();
        message.what = 1;
        message.obj = posId;
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        // Stored in the same nativeUnifiedAD field that loadRenderNative uses, so a render splash
        // and a render native load on one instance overwrite each other.
        nativeUnifiedAD = new NativeUnifiedAD(context, posId, new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (isCallBack) return;
                isCallBack = true;
                // Only the first item is used, since loadData asks for a single ad. The ad is
                // stored in nativeUnifiedADData, which the splash views and bindMediaView read.
                nativeUnifiedADData = list.get(0);
                if (nativeUnifiedADData == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (listener != null) {
                        listener.onError(plat, posId);
                    }
                    return;
                }
                if (isBidding) {
                    if (nativeUnifiedADData.getECPM() >= priceCpm) {
                        priceCpm = nativeUnifiedADData.getECPM();
                    } else {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                        if (listener != null) {
                            listener.onError(plat, posId);
                        }
                        return;
                    }
                }
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000d));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                // The event listener is attached before onLoad, so exposure and click are caught
                // once the caller binds the ad. The show is reported on exposure, not on load.
                nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
                    @Override
                    public void onADExposed() {
                        HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                        cjListener.onShow();
                    }

                    @Override
                    public void onADClicked() {
                        HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                        cjListener.onClick();
                        // With isCloseClick, a click counts as both a click and a close, so the
                        // caller leaves the splash after the click.
                        if (isCloseClick) {
                            cjListener.onClose();
                        }
                    }

                    @Override
                    public void onADError(AdError adError) {
                    }

                    @Override
                    public void onADStatusChanged() {
                    }
                });
                if (listener != null) {
                    listener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (isCallBack) return;
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, adError.getErrorCode());
                LogUtils.logV(adTypeStr, plat + "-" + posId + adError.getErrorCode() + "---" + adError.getErrorMsg());
                listener.onError(plat, posId);
            }
        });
        // Requests exactly one ad.
        nativeUnifiedAD.loadData(1);
    }


    /**
     * Builds a portrait splash around nativeUnifiedADData, so it must follow a successful
     * loadSplashRender. The returned NativeAdContainer is what the caller adds to the screen.
     */
    public View getSplashVertical(Activity activity, boolean isVideo) {
        NativeAdContainer container = new NativeAdContainer(activity);
        View view = LinearLayout.inflate(activity, R.layout.ly_view_gdt_splash_vertical, null);
        container.addView(view);
        ImageView imageView = view.findViewById(R.id.iv);
        FrameLayout frameLayout = view.findViewById(R.id.fl);
        TextView tvClick = view.findViewById(R.id.tv_click);
        TextView tvTime = view.findViewById(R.id.tv_time);
        // The first label has no unit. Later ticks show splashTime followed by "s".
        tvTime.setText("跳过  " + splashTime);
        // One tick per second on the main handler. Trace from 5: five visible ticks bring the
        // label down to 0s, and the sixth makes splashTime -1, which closes the splash. The chain
        // stops once the activity is destroyed or finishing, and also after closing, because it is
        // only reposted in the else branch.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isDestroyed()) {
                    if (!activity.isFinishing()) {
                        Rect rect = new Rect();
                        // The count drops only while the view is on screen and its window has
                        // focus. If the app goes to the background, the timer keeps ticking
                        // without counting down.
                        if (view.getGlobalVisibleRect(rect) && view.hasWindowFocus()) {
                            splashTime--;
                        }
                        LogUtils.logV("splash_native-gdt", "time:" + splashTime);
                        if (splashTime < 0) {
                            // Closes only if the container is still shown, so a splash the caller
                            // has already removed does not report a second close.
                            if (container.isShown()) {
                                cjListener.onClose();
                            }
                        } else {
                            tvTime.setText("跳过  " + splashTime + "s");
                            handler.postDelayed(this, 1000);
                        }
                    }
                }
            }
        }, 1000);
        // Both media holders start hidden, and the isVideo branch below reveals one of them.
        imageView.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        // The views in this list are handed to bindAdToView as the clickable views of the ad.
        List<View> views = new ArrayList<>();
        views.add(tvClick);
        // With isCloseClick the skip label is an ad click target; otherwise it only closes the
        // splash through cjListener.
        if (isCloseClick) {
            views.add(tvTime);
        } else {
            tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cjListener.onClose();
                }
            });
        }
        // These params, anchored to the bottom-right corner, go to bindAdToView together with the
        // container.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        nativeUnifiedADData.bindAdToView(activity, container, flp, views);
        // The caller decides between video and image; this method does not check the ad's own
        // pattern type.
        if (isVideo) {
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.removeAllViews();
            MediaView mediaView = new MediaView(activity);
            // The video starts muted, without a detail page, cover image or progress bar, and
            // auto-plays on any network under the ALWAYS policy.
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(true)//true 自动播放时声音静音
                    .setDetailPageMuted(false)//详情页声音开关
                    .setEnableDetailPage(false)//详情页开关
                    .setNeedCoverImage(true)//是否需要 SDK 在视频开始播放或结束时在 MediaView 上添加 CoverImage
                    .setNeedProgressBar(false)//是否在视频底部显示进度条
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)//视频在移动网络下的自动播放策略
                    .build();
            frameLayout.addView(mediaView);
            nativeUnifiedADData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int i) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }
            });
            // Starts playback right after binding, so the video runs as soon as the view is laid
            // out.
            nativeUnifiedADData.startVideo();
        } else {
            imageView.setVisibility(View.VISIBLE);
            // Loads the single image URL of the ad with Glide into the image slot.
            if (view != null) {
                Glide.with(view.getContext()).load(nativeUnifiedADData.getImgUrl()).into(imageView);
            }
        }
        return container;
    }

    /**
     * Builds the landscape version of getSplashVertical with the same countdown, clickable views
     * and media binding. The only difference is that the close at the end of the countdown does
     * not check whether the container is shown.
     */
    public View getSplashLandscape(Activity activity, boolean isVideo) {
        NativeAdContainer container = new NativeAdContainer(activity);
        View view = LinearLayout.inflate(activity, R.layout.ly_view_gdt_splash_landscape, null);
        container.addView(view);
        ImageView imageView = view.findViewById(R.id.iv);
        FrameLayout frameLayout = view.findViewById(R.id.fl);
        TextView tvClick = view.findViewById(R.id.tv_click);
        TextView tvTime = view.findViewById(R.id.tv_time);
        tvTime.setText("跳过  " + splashTime);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isDestroyed()) {
                    if (!activity.isFinishing()) {
                        Rect rect = new Rect();
                        if (view.getGlobalVisibleRect(rect) && view.hasWindowFocus()) {
                            splashTime--;
                        }
                        LogUtils.logV("splash_native-gdt", "time:" + splashTime);
                        // Unlike the portrait view, the countdown closes without checking
                        // container.isShown().
                        if (splashTime < 0) {
                            cjListener.onClose();
                        } else {
                            tvTime.setText("跳过  " + splashTime + "s");
                            handler.postDelayed(this, 1000);
                        }
                    }
                }
            }
        }, 1000);
        imageView.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        List<View> views = new ArrayList<>();
        views.add(tvClick);
        if (isCloseClick) {
            views.add(tvTime);
        } else {
            tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cjListener.onClose();
                }
            });
        }
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        nativeUnifiedADData.bindAdToView(activity, container, flp, views);
        if (isVideo) {
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.removeAllViews();
            MediaView mediaView = new MediaView(activity);
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(true)//true 自动播放时声音静音
                    .setDetailPageMuted(false)//详情页声音开关
                    .setEnableDetailPage(false)//详情页开关
                    .setNeedCoverImage(true)//是否需要 SDK 在视频开始播放或结束时在 MediaView 上添加 CoverImage
                    .setNeedProgressBar(false)//是否在视频底部显示进度条
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)//视频在移动网络下的自动播放策略
                    .build();
            frameLayout.addView(mediaView);
            nativeUnifiedADData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int i) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }
            });
            nativeUnifiedADData.startVideo();
        } else {
            imageView.setVisibility(View.VISIBLE);
            if (view != null) {
                Glide.with(view.getContext()).load(nativeUnifiedADData.getImgUrl()).into(imageView);
            }
        }
        return container;
    }


    /**
     * banner
     */
    public void loadBanner(Activity activity, String cjPosId, String requestId, String posId,
                           CJBannerListener CJListener, NewLoadItemListener listener) {
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        this.listener = listener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;
        this.context = activity;
        adType = AdType.Banner;
        adTypeStr = "banner";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        }
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (listener != null) {
                listener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message message = new Message();
        message.what = 1;
        message.obj = posId;
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        // The banner is created before loadAD, and bannerAd is assigned before any callback can
        // read it.
        bannerAd = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                if (isCallBack) return;
                isCallBack = true;
                if (bannerAd == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (listener != null) {
                        listener.onError(plat, posId);
                    }
                    return;
                }
                if (isBidding) {
                    if (bannerAd.getECPM() >= priceCpm) {
                        priceCpm = bannerAd.getECPM();
                    } else {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + bannerAd.getECPM() + "-bidding-eCpm<后台设定");
                        if (listener != null) {
                            listener.onError(plat, posId);
                        }
                        return;
                    }
                }
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000d));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                bannerAd.setDownloadConfirmListener(GDTDownloadListener.listener);
                if (listener != null) {
                    listener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (isCallBack) return;
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, adError.getErrorCode());
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + adError.getErrorCode() + "---" + adError.getErrorMsg());
                if (listener != null) {
                    listener.onError(plat, posId);
                }
            }

            // The show is reported on exposure and forwarded only when a CJBannerListener was
            // given.
            @Override
            public void onADExposure() {
                HttpUtils.httpTaskShow(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                if (CJListener != null) {
                    CJListener.onShow();
                }
            }

            @Override
            public void onADClosed() {
                if (CJListener != null) {
                    CJListener.onClose();
                }
            }

            @Override
            public void onADClicked() {
                HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (CJListener != null) {
                    CJListener.onClick();
                }
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        bannerAd.loadAD();
        // Called after loadAD to turn off automatic refresh, so the banner on screen stays the one
        // that was priced and reported.
        bannerAd.setRefresh(0);//关闭定时刷新
    }

    /**
     * Adds the banner view directly. A view that already has a parent cannot be added again, so
     * destroyBanner must come before reusing a container.
     */
    public void showBanner(ViewGroup mBannerAdContainer) {
        if (bannerAd != null) {
            mBannerAdContainer.addView(bannerAd);
        }
    }

    /**
     * Takes the banner out of its container and releases it.
     */
    public void destroyBanner() {
        if (bannerAd != null) {
            // Detaches the banner from its container before destroying it, so nothing stays in the
            // layout pointing at a released view.
            if (bannerAd.getParent() instanceof ViewGroup) {
                ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
            }
            bannerAd.destroy();
            // After this, showBanner and the bidding methods skip the banner until the next load.
            bannerAd = null;
        }
    }


    /**
     * 全屏插屏
     */
    public void loadFull(Activity activity, String requestId, String posId, String cjPosId,
                         CJFullListener fullListener, NewLoadItemListener listener) {
        this.posId = posId;
        this.listener = listener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = activity;
        adType = AdType.FullScreen;
        adTypeStr = "fullScreen";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        }
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (listener != null) {
                listener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message message = new Message();
        message.what = 1;
        message.obj = posId;
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        // Stored in fullScoreen, separate from interstitialAD, so a full-screen ad and an
        // interstitial on one instance do not overwrite each other.
        fullScoreen = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (isCallBack) return;
                isCallBack = true;
                if (fullScoreen == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (listener != null) {
                        listener.onError(plat, posId);
                    }
                    return;
                }
                if (isBidding) {
                    if (fullScoreen.getECPM() >= priceCpm) {
                        priceCpm = fullScoreen.getECPM();
                    } else {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + fullScoreen.getECPM() + "-bidding-eCpm<后台设定");
                        // Here the bidding rejection calls the load listener without a null check.
                        listener.onError(plat, posId);
                        return;
                    }
                }
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000d));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                if (fullScoreen != null) {
                    fullScoreen.setDownloadConfirmListener(GDTDownloadListener.listener);
                }
                if (listener != null) {
                    listener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                if (isCallBack) return;
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, adError.getErrorCode());
                if (listener != null) {
                    listener.onError(plat, posId);
                }
                LogUtils.logV(adTypeStr, plat + adError.getErrorCode() + "---" + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                HttpUtils.httpTaskShow(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                if (fullListener != null) {
                    fullListener.onShow();
                }
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
                HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (fullListener != null) {
                    fullListener.onClick();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                if (fullListener != null) {
                    fullListener.onClose();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        });
        // Only video completion is forwarded, as onVideoEnd; all other media events are ignored.
        UnifiedInterstitialMediaListener listener1 = new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
            }

            @Override
            public void onVideoLoading() {
            }

            @Override
            public void onVideoReady(long l) {
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoComplete() {
                if (fullListener != null) {
                    fullListener.onVideoEnd();
                }
            }

            @Override
            public void onVideoError(AdError error) {
            }

            @Override
            public void onVideoPageOpen() {
            }

            @Override
            public void onVideoPageClose() {
            }
        };
        fullScoreen.setMediaListener(listener1);
        // Starts unmuted for loading. showFullAd replaces this option before showing.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(false)//true 自动播放时声音静音
                .build();
        fullScoreen.setVideoOption(option);
        fullScoreen.loadFullScreenAD();
    }

    /**
     * Applies the auto-play policy and the current isVideoSound right before showing, so a sound
     * setting changed after load still takes effect.
     */
    public void showFullAd(Activity activity) {
        if (fullScoreen != null) {
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                    .setAutoPlayMuted(!isVideoSound)
                    .build();
            fullScoreen.setVideoOption(option);
        }
        fullScoreen.showFullScreenAD(activity);
    }

    public void destroyFullScoreen() {
        if (fullScoreen != null) {
            fullScoreen.destroy();
        }
    }


    /**
     * 插屏
     */
    public void loadInterstitial(Context context, String posId, String requestId, String cjPosId,
                                 CJInterstitialListener listener, NewLoadItemListener newListener) {
        this.posId = posId;
        this.listener = newListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Interstitial;
        adTypeStr = "interstitial";
        if (isBidding) {
            LogUtils.logV(adTypeStr + "-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV(adTypeStr + "-load", plat + "-" + posId);
        }
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, posId);
            }
            return;
        }
        // The context must be an Activity, because UnifiedInterstitialAD is built from an
        // Activity. A plain Context ends here with an error report.
        if (!(context instanceof Activity)) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context不属于Activity");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context不属于Activity");
            if (newListener != null) {
                newListener.onError(plat, posId);
            }
            return;
        }
        Activity activity = (Activity) context;
        isCallBack = false;
        Message message = new Message();
        message.what = 1;
        message.obj = posId;
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        interstitialAD = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (isCallBack) return;
                isCallBack = true;
                if (interstitialAD == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (newListener != null) {
                        newListener.onError(plat, posId);
                    }
                    return;
                }
                if (isBidding) {
                    if (interstitialAD.getECPM() >= priceCpm) {
                        priceCpm = interstitialAD.getECPM();
                    } else {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + interstitialAD.getECPM() + "-bidding-eCpm<后台设定");
                        // This rejection path calls newListener without a null check.
                        newListener.onError(plat, posId);
                        return;
                    }
                }
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000d));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                if (interstitialAD != null) {
                    interstitialAD.setDownloadConfirmListener(GDTDownloadListener.listener);
                }
                if (newListener != null) {
                    newListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                if (isCallBack) return;
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, adError.getErrorCode());
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + adError.getErrorCode() + "---" + adError.getErrorMsg());
                if (newListener != null) {
                    newListener.onError(plat, posId);
                }
            }

            @Override
            public void onADOpened() {
                // The show is reported on open, not on exposure, and uses the original context.
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        });
        interstitialAD.loadAD();
    }

    /**
     * Sets the policy and mute flag just before show, so the latest isVideoSound applies. A null
     * interstitialAD does nothing.
     */
    public void showInterstitial(Activity activity) {
        if (interstitialAD != null) {
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                    .setAutoPlayMuted(!isVideoSound)
                    .build();
            interstitialAD.setVideoOption(option);
            interstitialAD.show(activity);
        }
    }

    public void destroyInterstitial() {
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }


    /**
     * 信息流
     */
    public void showInformation(Context activity, String cjPosId, String requestId, int w, int h, int count,
                                String posId, CJNativeExpressListener listener, NewLoadItemListener newListener) {
        this.posId = posId;
        if (isBidding) {
            LogUtils.logV("nativeExpress-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV("nativeExpress-load", plat + "-" + posId);
        }
        this.listener = newListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;

        this.context = activity;
        adType = AdType.NativeExpress;
        adTypeStr = "nativeExpress";
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message message = new Message();
        message.what = 1;
        message.obj = posId;
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        // Converts the pixel sizes to dip for ADSize. A size of 0 skips the converted value and
        // uses -2, as the comment below notes.
        int dipW = Utils.px2dip(activity, w);
        int dipH = Utils.px2dip(activity, h);
        // 宽高为 0 时自适应
        w = w == 0 ? -2 : dipW;
        h = h == 0 ? -2 : dipH;
        NativeExpressAD adManager = new NativeExpressAD(activity, new ADSize(w, h),
                posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // The load callback only starts rendering. isCallBack is claimed later, by
                // onRenderSuccess or onRenderFail. An empty list reports an error here but leaves
                // isCallBack unset.
                if (isCallBack) return;
                if (list == null || list.size() == 0) {
                    LogUtils.logV(adTypeStr, plat + "---" + "list.size()=0");
                    newListener.onError(plat, posId);
                    return;
                }
                // Only the first view is rendered, because loadAD asks for one.
                list.get(0).render();
            }

            @Override
            public void onRenderSuccess(NativeExpressADView ad) {
                // Rendering success, not loading, decides the result. A render that arrives after
                // the timeout is dropped.
                if (isCallBack) return;
                isCallBack = true;
                nativeExpressADView = ad;
                if (nativeExpressADView == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (newListener != null) {
                        newListener.onError(plat, posId);
                    }
                    return;
                }
                if (isBidding) {
                    if (nativeExpressADView.getECPM() >= priceCpm) {
                        priceCpm = nativeExpressADView.getECPM();
                    } else {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                        if (newListener != null) {
                            newListener.onError(plat, posId);
                        }
                        return;
                    }
                }
                nativeExpressADView.setTag("0");
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000d));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                if (newListener != null) {
                    newListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (isCallBack) return;
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, adError.getErrorCode());
                LogUtils.logV("NativeExpress", plat + "-" + posId + adError.getErrorCode() + "---" + adError.getErrorMsg());
                newListener.onError(plat, posId);
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                // The show is reported and the rendered view is forwarded to the caller on
                // exposure.
                HttpUtils.httpTaskShow(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                listener.onShow(view);
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                // A render failure claims isCallBack like a no-ad, so at most one of them reports.
                if (isCallBack) return;
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, "renderFail");
                LogUtils.logV("NativeExpress", plat + "-" + posId + "---renderFail");
                newListener.onError(plat, posId);
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                // Forwards the close and then destroys that view. The caller is expected to take
                // it out of its layout in onClose.
                listener.onClose(view);
                view.destroy();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                listener.onClick(view);
            }

        });
        // The auto-play policy comes straight from autoPlay, and muting follows isVideoSound.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(autoPlay)
                .setAutoPlayMuted(!isVideoSound)//true 自动播放时声音静音
                .build();
        adManager.setVideoOption(videoOption);
        adManager.loadAD(1);

    }

    public void destroyInformation() {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * Returns null until a render has succeeded.
     */
    public View getNativeExpressView() {
        if (nativeExpressADView != null) {
            return nativeExpressADView;
        } else {
            return null;
        }
    }


    /**
     * 激励
     */
    public void loadReward(Context context, String posId, String cjPosId, String requestId, CJRewardListener rewardListener, NewLoadItemListener listener) {
        this.posId = posId;
        if (isBidding) {
            LogUtils.logV("reward-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV("reward-load", plat + "-" + posId);
        }
        this.listener = listener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Reward;
        adTypeStr = "reward";
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (listener != null) {
                listener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        // isVideoSound is passed directly as the constructor's last argument.
        rewardVideoAD = new RewardVideoAD(context, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                if (isCallBack) return;
                isCallBack = true;
                if (rewardVideoAD == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (listener != null) {
                        listener.onError(plat, posId);
                    }
                    return;
                }
                if (isBidding) {
                    if (rewardVideoAD.getECPM() >= priceCpm) {
                        priceCpm = rewardVideoAD.getECPM();
                    } else {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV("reward", plat + "-" + posId + "-bidding-eCpm<后台设定");
                        if (listener != null) {
                            listener.onError(plat, posId);
                        }
                        return;
                    }
                }
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000d));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                if (listener != null) {
                    listener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                // Exposure reports the show, updates SPUtils' GDT count, and signals both onShow
                // and onVideoStart.
                SPUtils.putGDTAddCount(context);
                if (rewardListener != null) {
                    rewardListener.onShow();
                    rewardListener.onVideoStart();
                }

                // With isServiceShow set and a non-empty userId, the server reward call is sent on
                // the pool one second after exposure, instead of on onReward.
                if (isServiceShow && userId != null && !userId.equals("")) {
                    Common.cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {

                            }
                            long s = System.currentTimeMillis() / 1000;
                            // The signature is the MD5 of cjPosId, requestId, the current time in
                            // seconds, userId and Common.getSecret() concatenated in that order.
                            // The same seconds value s is sent alongside, so the receiver can
                            // rebuild the string.
                            String signs = cjPosId + requestId + s + userId + Common.getSecret();
                            String sign = Utils.getMD5(signs);
                            HttpUtils httpUtils = new HttpUtils();
                            httpUtils.httpRewardService(context, s, cjPosId, userId, extend, requestId, sign);
                        }
                    });
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The mirror of the exposure branch: without isServiceShow, the server call goes
                // out when the SDK grants the reward, directly on the callback's thread.
                if (!isServiceShow && userId != null && !userId.equals("")) {
                    long s = System.currentTimeMillis() / 1000;
                    String signs = cjPosId + requestId + s + userId + Common.getSecret();
                    String sign = Utils.getMD5(signs);
                    HttpUtils httpUtils = new HttpUtils();
                    httpUtils.httpRewardService(context, s, cjPosId, userId, extend, requestId, sign);
                }
                if (rewardListener != null) {
                    // The caller receives the MD5 of requestId plus the secret, not the SDK's
                    // reward map.
                    rewardListener.onReward(Utils.getMD5(requestId + Common.getSecret()));
                }
            }

            @Override
            public void onADClick() {
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (rewardListener != null) {
                    rewardListener.onClick();
                }
            }

            @Override
            public void onVideoComplete() {
                if (rewardListener != null) {
                    rewardListener.onVideoEnd();
                }
            }

            @Override
            public void onADClose() {
                if (rewardListener != null) {
                    rewardListener.onClose();
                }
            }

            @Override
            public void onError(AdError adError) {
                if (isCallBack) return;
                // Sets isError as the timeout does, so a later biddingFail for this reward sends
                // lossReason 2.
                isError = true;
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, adError.getErrorCode());
                LogUtils.logV("reward", plat + "-" + posId + "-" + adError.getErrorCode() + "---" + adError.getErrorMsg());
                if (listener != null) {
                    listener.onError(plat, posId);
                }
            }
        }, isVideoSound);
        // The download confirmation listener is set before loadAD, since reward has no per-load
        // hook for it.
        rewardVideoAD.setDownloadConfirmListener(GDTDownloadListener.listener);
        Message message = new Message();
        message.what = 1;
        message.obj = posId;
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        rewardVideoAD.loadAD();

    }

    /**
     * The activity argument is not used; the SDK shows the ad on its own.
     */
    public void showReward(Activity activity) {
        if (rewardVideoAD != null) {
            rewardVideoAD.showAD();
        }
    }

    /**
     * Only drops the reference and calls no SDK release. Afterwards showReward and the bidding
     * methods skip the reward ad.
     */
    public void destroyReward() {
        if (rewardVideoAD != null) {
            rewardVideoAD = null;
        }
    }


    /**
     * Draw
     */
    public void loadDrawInformation(Activity activity, String posId, String requestId, String cjPosId, CJVideoFlowListener listener, NewLoadItemListener newListener) {
        this.posId = posId;
        if (isBidding) {
            LogUtils.logV("videoFlow-load" + "-bidding", plat + "-" + posId);
        } else {
            LogUtils.logV("videoFlow-load", plat + "-" + posId);
        }
        this.listener = newListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = activity;
        adType = AdType.VideoFlow;
        adTypeStr = "videoFlow";
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message message = new Message();
        message.what = 1;
        message.obj = posId;
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        // A local variable that hides the nativeUnifiedAD field. The draw loader is never stored,
        // and the loaded ad goes to drawAdData, not nativeUnifiedADData.
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(activity, posId, new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                if (isCallBack) return;
                isCallBack = true;
                // An empty or null list is reported as an error with a reason of its own, before
                // the first item is read.
                if (adList == null || adList.size() == 0) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad.size=0");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad.size=0");
                    if (newListener != null) {
                        newListener.onError(plat, posId);
                    }
                    return;
                }
                drawAdData = adList.get(0);
                if (drawAdData == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (newListener != null) {
                        newListener.onError(plat, posId);
                    }
                    return;
                }
                if (isBidding) {
                    if (drawAdData.getECPM() >= priceCpm) {
                        priceCpm = drawAdData.getECPM();
                    } else {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                        if (newListener != null) {
                            newListener.onError(plat, posId);
                        }
                        return;
                    }
                }
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000d));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayPolicy(autoPlay)//自动播放策略
                        .setAutoPlayMuted(!isVideoSound)//静音播放
                        .setDetailPageMuted(false)//详情页关闭静音播放
                        .build();
                // The inflated layout is wrapped in a NativeAdContainer, which is the container
                // bindAdToView binds to.
                NativeAdContainer container = new NativeAdContainer(activity);
                View view = activity.getLayoutInflater().inflate(R.layout.ly_view_gdt_draw_item, null);
                container.addView(view);
                TextView desc = view.findViewById(R.id.desc);
                TextView platform = view.findViewById(R.id.platform);
                TextView userName = view.findViewById(R.id.userName);
                MediaView mediaView = view.findViewById(R.id.media);
                TextView title = view.findViewById(R.id.title);
                ImageView iv = view.findViewById(R.id.iv);
                ImageView cur = view.findViewById(R.id.cur);
                title.setText(drawAdData.getTitle());
                desc.setText(drawAdData.getDesc());
                String imgUrl = drawAdData.getIconUrl();
                // A null or empty icon URL falls back to the bundled head image; otherwise Glide
                // loads the icon.
                if (imgUrl == null || imgUrl.equals("")) {
                    cur.setImageResource(R.drawable.ly_head_gdt);
                } else {
                    Glide.with(activity).load(imgUrl).into(cur);
                }
                // These full-size params, anchored at the top-left, are passed to bindAdToView
                // with the container.
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                List<View> clicks = new ArrayList<>();
                clicks.add(container);
                clicks.add(mediaView);
                // Passes two view lists to this bindAdToView overload: the text and image views,
                // and a clicks list made of the container and the media view.
                drawAdData.bindAdToView(activity, container, layoutParams,
                        Arrays.asList(desc, platform, userName,
                                title, iv), clicks);
                drawAdData.bindMediaView(mediaView, videoOption,
                        new NativeADMediaListener() {
                            @Override
                            public void onVideoInit() {
                            }

                            @Override
                            public void onVideoLoading() {
                            }

                            @Override
                            public void onVideoReady() {
                            }

                            @Override
                            public void onVideoLoaded(int videoDuration) {
                            }

                            @Override
                            public void onVideoStart() {
                                // For draw ads, the show is reported when the video starts, not on
                                // exposure.
                                HttpUtils.httpTaskShow(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                                if (listener != null) {
                                    listener.onShow(container);
                                }
                            }

                            @Override
                            public void onVideoPause() {
                            }

                            @Override
                            public void onVideoResume() {
                            }

                            @Override
                            public void onVideoCompleted() {
                                if (listener != null) {
                                    listener.onVideoCompleted(container);
                                }
                            }

                            @Override
                            public void onVideoError(AdError error) {
                                String code = error.getErrorCode() + "";
                                // A playback error is reported and sent to newListener.onError
                                // even though onLoad may already have been called for this ad.
                                HttpUtils.httpTaskError(plat, posId, requestId, code + "--" + error.getErrorMsg());
                                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + code + "--" + error.getErrorMsg());
                                if (newListener != null) {
                                    newListener.onError(plat, posId);
                                }
                            }

                            @Override
                            public void onVideoStop() {
                            }

                            @Override
                            public void onVideoClicked() {
                                HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                                if (listener != null) {
                                    listener.onClick(container);
                                }
                            }
                        });
                // Stored before onLoad, so the listener can call getVideoFlowView from inside
                // onLoad.
                videoFlowView = container;
                if (newListener != null) {
                    newListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (isCallBack) return;
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, adError.getErrorCode());
                if (newListener != null) {
                    newListener.onError(plat, posId);
                }
                LogUtils.logV(adTypeStr, plat + "-" + posId + adError.getErrorCode() + "---" + adError.getErrorMsg());
            }
        });
        // Only videos with a length between 15 and 60 are requested for draw items.
        nativeUnifiedAD.setMaxVideoDuration(60);
        nativeUnifiedAD.setMinVideoDuration(15);
        nativeUnifiedAD.loadData(1);
    }

    /**
     * Returns the container built during the last successful draw load, or null before any.
     */
    public View getVideoFlowView() {
        return videoFlowView;
    }

    public void destroyVideoFlow() {
        if (drawAdData != null) {
            drawAdData.destroy();
        }
    }

    /**
     * bindMediaView
     */
    public void bindMediaView(Context activity, ViewGroup mediaView, CJMediaListener mediaListener) {
        MediaView mediaView1 = new MediaView(activity);
        mediaView.addView(mediaView1);
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(!isVideoSound)//true 自动播放时声音静音
                .setDetailPageMuted(false)//详情页声音开关
                .setEnableDetailPage(false)//详情页开关
                .setNeedCoverImage(true)//是否需要 SDK 在视频开始播放或结束时在 MediaView 上添加 CoverImage
                .setNeedProgressBar(false)//是否在视频底部显示进度条
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)//视频在移动网络下的自动播放策略
                .build();
        nativeUnifiedADData.bindMediaView(mediaView1, videoOption, new NativeADMediaListener() {
            @Override
            public void onVideoInit() {
                if (mediaListener != null) {
                    mediaListener.onVideoInit();
                }
            }

            @Override
            public void onVideoLoading() {
                if (mediaListener != null) {
                    mediaListener.onVideoLoading();
                }
            }

            @Override
            public void onVideoReady() {
                if (mediaListener != null) {
                    mediaListener.onVideoReady();
                }
            }

            @Override
            public void onVideoLoaded(int i) {
                if (mediaListener != null) {
                    mediaListener.onVideoLoaded(i);
                }
            }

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
            public void onVideoResume() {
                if (mediaListener != null) {
                    mediaListener.onVideoResume();
                }
            }

            @Override
            public void onVideoCompleted() {
                if (mediaListener != null) {
                    mediaListener.onVideoCompleted();
                }
            }

            @Override
            public void onVideoError(AdError adError) {
                if (mediaListener != null) {
                    // The SDK's integer error code is passed on as a string, together with the
                    // message.
                    mediaListener.onVideoError(adError.getErrorCode() + "", adError.getErrorMsg());
                }
            }

            @Override
            public void onVideoStop() {
                if (mediaListener != null) {
                    mediaListener.onVideoStop();
                }
            }

            @Override
            public void onVideoClicked() {
                if (mediaListener != null) {
                    mediaListener.onVideoClicked();
                }
            }
        });
        nativeUnifiedADData.startVideo();
    }

    /**
     * BindRenderView
     */
    public View bindRenderView(Context activity, ViewGroup view, List<View> views) {
        NativeAdContainer container = new NativeAdContainer(activity);
        // A view can have only one parent, so it is detached from any old parent before it is
        // added to the container.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both sizes are forced to 0 in the params passed to bindAdToView.
        layoutParams.width = 0;
        layoutParams.height = 0;
        nativeUnifiedADData.bindAdToView(activity, container, layoutParams, views);
        return container;
    }


    /**
     * RenderNative
     */
    public void loadRenderNative(Context activity, String posId, String cjPosId, String requestId, CJRenderListener renderListener, NewLoadItemListener newListener) {
        this.posId = posId;
        this.listener = newListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;

        this.context = activity;
        adType = AdType.RenderNative;
        adTypeStr = "renderNative";
        // The log tag gains a "-bidding" suffix in bidding mode, the same as the if and else logs
        // in the other loads.
        String typeStr = adTypeStr + "-load";
        if (isBidding) {
            typeStr = typeStr + "-bidding";
        }
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        LogUtils.logV(typeStr, plat + "-" + posId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (newListener != null) {
                newListener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message message = new Message();
        message.what = 1;
        message.obj = posId;
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, Common.singleTimeOut);
        // Uses the same nativeUnifiedAD and nativeUnifiedADData fields as the render splash, so
        // the two load types replace each other's ad on one instance.
        nativeUnifiedAD = new NativeUnifiedAD(activity, posId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (isCallBack) return;
                isCallBack = true;
                nativeUnifiedADData = list.get(0);
                if (nativeUnifiedADData == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-ad=null");
                    if (newListener != null) {
                        newListener.onError(plat, posId);
                    }
                    return;
                }
                if (isBidding) {
                    if (nativeUnifiedADData.getECPM() >= priceCpm) {
                        priceCpm = nativeUnifiedADData.getECPM();
                    } else {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                        if (newListener != null) {
                            newListener.onError(plat, posId);
                        }
                        return;
                    }
                }
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000d));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
                    @Override
                    public void onADExposed() {
                        HttpUtils.httpTaskShow(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                        renderListener.onShow();
                    }

                    @Override
                    public void onADClicked() {
                        HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                        renderListener.onClick();
                    }

                    @Override
                    public void onADError(AdError adError) {

                    }

                    @Override
                    public void onADStatusChanged() {

                    }
                });
                // renderAdInfo is filled before onLoad, so the listener can read getRenderAdInfo
                // right away.
                setBean(nativeUnifiedADData);
                if (newListener != null) {
                    newListener.onLoad(plat, posId, priceCpm);
                }

            }

            @Override
            public void onNoAD(AdError adError) {
                if (isCallBack) return;
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, adError.getErrorCode());
                LogUtils.logV(adTypeStr, plat + "-" + posId + adError.getErrorCode() + "---" + adError.getErrorMsg());
                newListener.onError(plat, posId);
            }
        });
        // Sets only a minimum video length of 10, with no maximum, and requests one ad.
        nativeUnifiedAD.setMinVideoDuration(10);
        nativeUnifiedAD.loadData(1);
    }


    /**
     * A single object that every render native load overwrites field by field. It is not replaced.
     */
    public RenderAdInfo renderAdInfo = new RenderAdInfo();

    /**
     * RenderAdInfo
     */
    public RenderAdInfo getRenderAdInfo() {
        return renderAdInfo;
    }

    /**
     * Copies the ad's text, images, button text and app details into renderAdInfo for a layout
     * drawn by the caller.
     */
    private void setBean(NativeUnifiedADData adData) {
        renderAdInfo.setTitle(adData.getTitle());//标题
        renderAdInfo.setDesc(adData.getDesc());//描述
        renderAdInfo.setImgListUrls(adData.getImgList());//多图素材
        renderAdInfo.setImgHeight(adData.getPictureHeight());//单图素材
        renderAdInfo.setImgWidth(adData.getPictureWidth());//单图素材
        renderAdInfo.setImgUrl(adData.getImgUrl());//单图素材
        renderAdInfo.setAdIconUrl("https://static.adsdk.example/assets/images/logo/plat_logo/ly_gdt_icon.png");//平台icon
        // Maps the SDK pattern type to the render type: 4 or 1 gives 1, 3 gives 2, and 2 gives 3.
        // Any other value leaves the type from an earlier load in place.
        int type = adData.getAdPatternType();
        if (type == 4 || type == 1) {
            renderAdInfo.setAdType(1);
        } else if (type == 3) {
            renderAdInfo.setAdType(2);
        } else if (type == 2) {
            renderAdInfo.setAdType(3);
        }
        renderAdInfo.setButtonText(adData.getButtonText());//行动点击按钮
        // Without app info, the app name, author and version keep whatever an earlier load put
        // there.
        if (adData.getAppMiitInfo() != null) {
            renderAdInfo.setAppName(adData.getAppMiitInfo().getAppName());//应用名称
            renderAdInfo.setAppAuthorName(adData.getAppMiitInfo().getAuthorName());//应用作者
            renderAdInfo.setAppVersionName(adData.getAppMiitInfo().getVersionName());//应用版本
        }
        renderAdInfo.setAppIconUrl(adData.getIconUrl());//应用icon
    }

    /**
     * After a successful load this is the net price passed to onLoad, not the configured floor.
     */
    public int getPriceCpm() {
        return priceCpm;
    }


    /**
     * Returns the ad shared by render native and render splash, or null before either has loaded.
     */
    public NativeUnifiedADData getRenderNativeData() {
        return nativeUnifiedADData;
    }

    public void destroyRenderNative() {
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
    }


    /**
     * 竞价成功
     */
    public void biddingSuccess(int cp) {
        if (!isBidding) return;
        Map<String, Object> ecpm = new HashMap<>();
        ecpm.put("expectCostPrice", priceCpm);
        ecpm.put("highestLossPrice", cp);
        // adType, set by the most recent load, decides which stored object gets the notice.
        if (adType == AdType.Splash) {
            if (splashAD != null) {
                splashAD.sendWinNotification(ecpm);
            }
        } else if (adType == AdType.Reward) {
            if (rewardVideoAD != null) {
                rewardVideoAD.sendWinNotification(ecpm);
            }
        } else if (adType == AdType.Interstitial) {
            if (interstitialAD != null) {
                interstitialAD.sendWinNotification(ecpm);
            }
        } else if (adType == AdType.VideoFlow) {
            if (drawAdData != null) {
                drawAdData.sendWinNotification(ecpm);
            }
        } else if (adType == AdType.Banner) {
            if (bannerAd != null) {
                bannerAd.sendWinNotification(ecpm);
            }
        } else if (adType == AdType.NativeExpress) {
            if (nativeExpressADView != null) {
                nativeExpressADView.sendWinNotification(ecpm);
            }
        } else if (adType == AdType.RenderNative) {
            if (nativeUnifiedADData != null) {
                nativeUnifiedADData.sendWinNotification(ecpm);
            }
        }
    }

    /**
     * 竞价失败
     */
    public void biddingFail(int cp, boolean isTencent, String type) {
        if (!isBidding) return;
        Map<String, Object> ecpm = new HashMap<>();
        ecpm.put("expectCostPrice", cp);
        // isError set by a timeout or a reward error gives 2, and any other loss gives 1. Since
        // isError is never cleared here, one failure marks all later losses on this instance.
        if (isError) {//超时或请求失败
            ecpm.put("lossReason", 2);
        } else {
            ecpm.put("lossReason", 1);
        }
        // A winner of type "gdt" gives "4" when isTencent is true and "1" when false; any other
        // type gives "2". A null type would throw at equals.
        if (type.equals("gdt")) {
            if (isTencent) {
                ecpm.put("adnId", "4");
            } else {
                ecpm.put("adnId", "1");
            }
        } else {
            ecpm.put("adnId", "2");
        }
        if (adType == AdType.Splash) {
            if (splashAD != null) {
                splashAD.sendLossNotification(ecpm);
            }
        } else if (adType == AdType.Reward) {
            if (rewardVideoAD != null) {
                rewardVideoAD.sendLossNotification(ecpm);
            }
        } else if (adType == AdType.Interstitial) {
            if (interstitialAD != null) {
                interstitialAD.sendLossNotification(ecpm);
            }
        } else if (adType == AdType.VideoFlow) {
            if (drawAdData != null) {
                drawAdData.sendLossNotification(ecpm);
            }
        } else if (adType == AdType.Banner) {
            if (bannerAd != null) {
                bannerAd.sendLossNotification(ecpm);
            }
        } else if (adType == AdType.NativeExpress) {
            if (nativeExpressADView != null) {
                nativeExpressADView.sendLossNotification(ecpm);
            }
        } else if (adType == AdType.RenderNative) {
            if (nativeUnifiedADData != null) {
                nativeUnifiedADData.sendLossNotification(ecpm);
            }
        }
    }

    public void destroySplash() {
    }

}
