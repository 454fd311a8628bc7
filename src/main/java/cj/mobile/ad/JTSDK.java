/*
 * Wraps one ad SDK for the mediation layer. init configures the SDK on a background thread, and
 * loadSplash, loadInterstitial and loadRenderNative each store the request context in shared
 * fields, arm a main-thread timeout and start a load. The first outcome of each load (load,
 * failure or timeout) is reported through NewLoadItemListener and HttpUtils. All three load paths
 * and the timeout handler share the isCallBack flag, so only the first outcome per load is
 * forwarded. The setters must run before a load for their values to count, because the load
 * callbacks read priceCpm, deduct and isBidding to filter and discount the price; show, bind,
 * bidding-notify and destroy methods then act on the stored ad objects.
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
import com.valnolix.ads.core.ValnoLixAdSdk;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.ValnoLixInitConfig;
import com.valnolix.ads.core.ValnoLixPrivacyController;
import com.valnolix.ads.core.interstitial.ValnoLixInterstitialAd;
import com.valnolix.ads.core.interstitial.ValnoLixInterstitialListener;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;
import cj.mobile.jt.core.nativead.ValnoLixNativeAd;
import cj.mobile.jt.core.nativead.ValnoLixNativeAdData;
import cj.mobile.jt.core.nativead.ValnoLixNativeAdLoadListener;
import cj.mobile.jt.core.nativead.NativeAdEventListener;
import com.valnolix.ads.core.splash.ValnoLixSplashAd;
import com.valnolix.ads.core.splash.ValnoLixSplashListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJRenderListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.AdType;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;

import java.util.List;

public class JTSDK {
    public final String plat = "jt";
    /**
     * Set by whichever load last delivered an ad, even one later rejected by the price floor, so
     * biddingSuccess and biddingFail can notify the SDK about it.
     */
    public IValnoLixBiddingAdData biddingAdData;
    public CJSplashListener cjListener;
    public String cjPosId;
    public Context context;
    public ValnoLixNativeAdData data;
    /**
     * Price reduction in units of 1/10000: every loaded price is multiplied by (10000 - deduct) /
     * 10000.
     */
    public int deduct;
    public String adTypeStr;
    public int adType;
    public ValnoLixInterstitialAd interstitialAd;
    public boolean isBidding;
    /**
     * Cleared when a load is started and set by the first of load success, load failure or
     * timeout; later callbacks see it set and return without reporting.
     */
    public boolean isCallBack;
    /**
     * Set only by the timeout handler; nothing shown here clears it.
     */
    public boolean isError;
    public NewLoadItemListener listener;
    public ValnoLixNativeAd nativeAd;
    /**
     * Before a load it holds the floor in bidding mode or the fixed price otherwise; a successful
     * load overwrites it with the discounted price, so a repeated load on the same instance starts
     * from that reduced value unless setPriceCpm is called again.
     */
    public int priceCpm;
    public String posId;
    public String requestId;
    public ValnoLixSplashAd splashAd;

    /**
     * Single instance filled by setBean after a native load; getRenderAdInfo hands out this same
     * object.
     */
    public RenderAdInfo renderAdInfo = new RenderAdInfo();
    public RenderAdInfo getRenderAdInfo() {
        return renderAdInfo;
    }
    /**
     * Copies the native ad's texts, image URLs and app details into renderAdInfo. The ad type is 2
     * when the ad has more than one image URL and 1 otherwise, including a null list. Publisher
     * and version are left as they were when the SDK gives no app information.
     */
    private void setBean(ValnoLixNativeAdData data) {
        renderAdInfo.setTitle(data.getTitle());
        renderAdInfo.setDesc(data.getDescription());
        renderAdInfo.setImgListUrls(data.getImgUrls());
        renderAdInfo.setImgUrl(data.getImgUrl());
        renderAdInfo.setAdIconUrl("https://static.cdn.example/assets/images/logo/plat_logo/ly_jt_icon.png");
        LogUtils.logI("jt-native-type", data.getAdMaterialType() + "");
        if (data.getImgUrls() != null && data.getImgUrls().size() > 1) {
            renderAdInfo.setAdType(2);
        } else {
            renderAdInfo.setAdType(1);
        }
        renderAdInfo.setButtonText("去查看");
        if (data.getAppInformation() != null) {
            renderAdInfo.setAppAuthorName(data.getAppInformation().getPublisher());
            renderAdInfo.setAppVersionName(data.getAppInformation().getAppVersion());
        }
        renderAdInfo.setAppName(data.getAppName());
        renderAdInfo.setAppIconUrl(data.getLogoUrl());

    }
    /**
     * Reset to OTHER at the start of each load and switched to PRICE_FILTER when a bid falls under
     * the floor, so a following biddingFail tells the SDK why this ad lost.
     */
    public IValnoLixBiddingAdData.LOSS_REASON biddingFailCode = IValnoLixBiddingAdData.LOSS_REASON.OTHER;
    /**
     * Notifies the SDK of a lost auction only in bidding mode and only once an ad object has been
     * stored; price and rank pass through unchanged.
     */
    public void biddingFail(int price, String rank) {
        if (this.biddingAdData != null && isBidding) {
            this.biddingAdData.notifyLoss(price, this.biddingFailCode, rank);
        }
    }

    /**
     * Uses the same guard as biddingFail; the winning price is passed to the SDK as given.
     */
    public void biddingSuccess(int price){
        if (this.biddingAdData != null && isBidding) {
            this.biddingAdData.notifyWin(price);
        }
    }

    /**
     * Main-thread handler that acts as the load timeout. Each load posts a message with what=0
     * carrying posId, delayed by Common.singleTimeOut, and the next load's removeMessages(0)
     * discards any pending ones. A message arriving after isCallBack is set is ignored, so a
     * timeout that lands after a success changes nothing.
     */
    public Handler handler =new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String posId = (String) msg.obj;
            if (isCallBack) {
                return;
            }
            // Marks the load as finished so a load or failure callback arriving after the timeout
            // is dropped.
            isError = true;
            isCallBack = true;
            LogUtils.logV(adTypeStr, "jt" + "-" + posId + "----timeOut");
            HttpUtils.httpTaskError("jt", posId, requestId, "timeOut");
            if (listener != null) {
                listener.onError("jt", posId);
            }
        }
    };

    /**
     * Attaches exposure and click reporting to the native ad stored by loadRenderNative, then
     * binds it to viewOld with the given click views. It needs a successful load first, because
     * data is only set there. Reports use the caller's loadKey, loadPrice and mId rather than the
     * stored posId and priceCpm, and the same container is returned.
     */
    public View bindRenderView(final Context activity, final ViewGroup viewOld, List<View> clickViews, final String loadKey, final int loadPrice, final int mId, final CJRenderListener listener) {
        data.setNativeAdEventListener(new NativeAdEventListener() {
            @Override
            public void onAdExposed() {
                HttpUtils.httpTaskShow(activity, cjPosId, "jt", loadKey, loadPrice, mId, "", requestId,"","","");
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onAdClicked() {
                HttpUtils.httpTaskClick(activity, cjPosId, "jt", loadKey, loadPrice, mId, "", requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            // Close and show-error events are ignored for native ads.
            @Override
            public void onAdClose() {

            }

            @Override
            public void onShowError(AdError adError) {

            }
        });

        data.bindAdToView(activity, viewOld,clickViews, null);
        return viewOld;
    }


    public void destroyInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public void destroyRenderNative() {
        if (this.nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Also called from the splash dismiss callback after the close is forwarded.
     */
    public void destroySplash(){
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    public int getPriceCpm() {
        return priceCpm;
    }


    /**
     * Builds and applies the SDK configuration on Common.cachedThreadPool, so the caller returns
     * at once; loadSplash polls ValnoLixAdSdk.isInitComplete to wait for this work to finish.
     */
    public void init(final Context context, final String appKey, final String token) {
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                // Personalised recommendation is requested unless Common.offPersonal is set.
                ValnoLixInitConfig initConfig = new ValnoLixInitConfig.Builder()
                        .setEnable(true)
                        .setAppId(appKey)
                        .setToken(token)
                        .setNeedPersonalRecommend(!Common.offPersonal)
                        .setPrivateController(new ValnoLixPrivacyController() {
                            // These callbacks read the Common flags when called rather than when
                            // the config is built. Location, phone state, external write, Wi-Fi
                            // state and MAC address are allowed only while privacyCompliance is
                            // false, and the app list follows isCanUseAppList alone.
                            @Override
                            public boolean isCanUseLocation() {
                                return !Common.privacyCompliance;
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                return !Common.privacyCompliance;
                            }

                            @Override
                            public boolean isCanGetAppList() {
                                return Common.isCanUseAppList;
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                return !Common.privacyCompliance;
                            }

                            @Override
                            public boolean isCanUseWifiState() {
                                return !Common.privacyCompliance;
                            }

                            @Override
                            public boolean isCanGetMacAddress() {
                                return !Common.privacyCompliance;
                            }
                        })
                        .build();
                ValnoLixAdSdk.getInstance().init(context, initConfig);
                // Logs the SDK version together with the milliseconds init took.
                long time1 = System.currentTimeMillis();
                LogUtils.logV("init-jt", "success-version-" + ValnoLixAdSdk.getVersionName() + ":" + (time1 - time));
            }
        });

    }

    /**
     * Acts only if loadInterstitial created the ad object; it does not check that the load
     * succeeded.
     */
    public void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    /**
     * Reports the request, stores the context fields shared with the callbacks, cancels any
     * pending timeout and resets the loss reason before any check can fail. listener receives
     * show, click and close events, while loadListener receives the load outcome.
     */
    public void loadInterstitial(final Context context,final String cjPosId,final String posId,final String requestId,final CJInterstitialListener listener, final NewLoadItemListener loadListener){
        HttpUtils.httpTaskRequest("jt", posId, requestId);
        this.listener = loadListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;
        this.context = context;
        adType = AdType.Interstitial;
        adTypeStr = "interstitial";
        handler.removeMessages(0);
        biddingFailCode = IValnoLixBiddingAdData.LOSS_REASON.OTHER;
        String s = adTypeStr + "-load";
        // The log tag gets a -bidding suffix in bidding mode.
        LogUtils.logV(isBidding ? (s + "-bidding") : s, "jt" + "-" + posId);
        // A null context fails at once, without arming the timeout or touching the SDK.
        if (context == null) {
            HttpUtils.httpTaskError("jt", posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, "jt" + "-" + posId + "-context=null");
            if (loadListener != null) {
                loadListener.onError("jt", posId);
            }
            return;
        }
        // Cleared right before the timeout is armed, so this load's callbacks and its timeout race
        // on a fresh flag.
        isCallBack = false;
        Message msg = new Message();
        msg.obj = posId;
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        // The fetch time handed to the SDK is separate from Common.singleTimeOut, which drives the
        // handler timeout.
        ValnoLixAdSlot adSlot = new ValnoLixAdSlot.Builder()
                .setSlotId(posId)
                .setAdType(2)
                .setFetchTime(3000)
                .build();
        interstitialAd = new ValnoLixInterstitialAd(context, adSlot, new ValnoLixInterstitialListener() {
            @Override
            public void onAdLoaded(IValnoLixBiddingAdData iValnoLixBiddingAdData) {
                // Returns early when the timeout or an earlier callback already settled this load.
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                if (iValnoLixBiddingAdData == null) {
                    HttpUtils.httpTaskError("jt", posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, "jt" + "-" + posId + "-ad=null");
                    if (loadListener != null) {
                        loadListener.onError("jt", posId);
                    }
                } else {
                    // Stored before the floor check so a rejected bid can still be reported as
                    // lost through biddingFail with PRICE_FILTER.
                    biddingAdData = iValnoLixBiddingAdData;
                    if (isBidding) {
                        // In bidding mode priceCpm holds the floor: with a floor of 500, an eCPM
                        // of 300 is rejected, while 800 replaces priceCpm.
                        if (iValnoLixBiddingAdData.getEcpm() < priceCpm) {
                            biddingFailCode = IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER;
                            HttpUtils.httpTaskError("jt", posId, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, "jt" + "-" + posId + "-" + iValnoLixBiddingAdData.getEcpm() + "-bidding-eCpm<后台设定");
                            loadListener.onError("jt", posId);
                            return;
                        }
                        priceCpm = (int) iValnoLixBiddingAdData.getEcpm();
                    }
                    // Both modes then apply the deduction. With priceCpm 800 and deduct 1000, the
                    // result is (int)(800 * 0.9) = 720, which is reported and passed to onLoad;
                    // without bidding, the preset priceCpm is discounted instead.
                    priceCpm = (int) (priceCpm * ((10000  - deduct) / 10000.0D));
                    HttpUtils.httpTaskSuccess("jt", priceCpm, deduct, posId, requestId, "", "");
                    if (loadListener != null) {
                        loadListener.onLoad("jt", posId, priceCpm);
                    }
                }
            }

            @Override
            public void onAdPresent() {
                // Show and click reports carry the discounted priceCpm and the deduct rate.
                HttpUtils.httpTaskShow(context, cjPosId, "jt", posId, priceCpm, deduct, "", requestId,"","","");
                if (listener != null) {
                    listener.onShow();
                }

            }

            @Override
            public void onAdDismissed() {
                // Forwards the close, then destroys the interstitial.
                listener.onClose();

                destroyInterstitial();
            }

            @Override
            public void onAdClicked() {
                HttpUtils.httpTaskClick(context, cjPosId, "jt", posId, priceCpm, deduct, "", requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onNoAd(AdError adError) {
                // An SDK failure is reported with its error code unless the load was already
                // settled.
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError("jt", posId, requestId, adError.getCode());
                LogUtils.logV(adTypeStr, "jt" + "-" + posId + "-" + adError.getCode() + "---" + adError.getMessage());
                if (loadListener != null) {
                    loadListener.onError("jt", posId);
                }
            }
        });
        interstitialAd.loadAd();

    }

    /**
     * Same flow as loadInterstitial for a single native ad. On success the first ad is kept in
     * data, mapped into renderAdInfo by setBean and later bound with bindRenderView.
     */
    public void loadRenderNative(Context context,String cjPosId,String posId,String requestId,CJRenderListener listener,NewLoadItemListener loadItemListener){
        HttpUtils.httpTaskRequest("jt", posId, requestId);
        this.listener = loadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;
        this.context = context;
        adType = AdType.Interstitial;
        adTypeStr = "RenderNative";
        handler.removeMessages(0);
        biddingFailCode = IValnoLixBiddingAdData.LOSS_REASON.OTHER;
        String s = adTypeStr + "-load";
        LogUtils.logV(isBidding ? (s + "-bidding") : s, "jt" + "-" + posId);
        if (context == null) {
            HttpUtils.httpTaskError("jt", posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, "jt" + "-" + posId + "-context=null");
            if (loadItemListener != null) {
                loadItemListener.onError("jt", posId);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = posId;
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        ValnoLixAdSlot adSlot = new ValnoLixAdSlot.Builder()
                .setSlotId(posId)
                .setMaxAdNum(1)
                .setAdType(1)
                .setFetchTime(3000)
                .build();
        nativeAd = new ValnoLixNativeAd(context, adSlot, new ValnoLixNativeAdLoadListener() {
            @Override
            public void onAdLoadSuccess(List<ValnoLixNativeAdData> list) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // A null or empty list counts as a failure.
                if (list == null || list.size() == 0) {
                    HttpUtils.httpTaskError("jt", posId, requestId, "list=null");
                    LogUtils.logV(adTypeStr, "jt" + "---list=null");
                    loadItemListener.onError("jt", posId);
                } else {
                    // Only the first item is used; the slot asks for at most one.
                    data = list.get(0);
                    biddingAdData = data;
                    if (isBidding) {
                        // The same floor check as the interstitial path, but applied to the native
                        // ad's own eCPM.
                        if (data.getEcpm() < priceCpm) {
                            biddingFailCode = IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER;
                            HttpUtils.httpTaskError("jt", posId, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, "jt" + "-" + posId + "-bidding-eCpm<后台设定");
                            if (loadItemListener != null) {
                                loadItemListener.onError("jt", posId);
                            }
                            return;
                        }
                        priceCpm = (int) data.getEcpm();
                    }
                    priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0D));
                    // Runs only after the price passes, so a rejected bid leaves renderAdInfo
                    // holding the previous ad's values.
                    setBean(data);
                    HttpUtils.httpTaskSuccess("jt", priceCpm, deduct, posId, requestId, "", "");
                    loadItemListener.onLoad("jt", posId, priceCpm);
                }

            }

            @Override
            public void onAdLoadFail(AdError adError) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError("jt", posId, requestId, adError.getCode());
                LogUtils.logV(adTypeStr, "jt" + "-" + posId + "-" + adError.getCode() + "---" + adError.getMessage());
                if (loadItemListener != null) {
                    loadItemListener.onError("jt", posId);
                }
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Same request and timeout flow as the other loads, with x and y used as slot width and height
     * and listener receiving show, click and close events. The splash object is created only after
     * SDK init completes, which is why creation waits on a pool thread and is then posted back to
     * the main thread.
     */
    public void loadSplash(final Context context, final String cjPosId, final String posId, final String requestId, final int x, final int y, final CJSplashListener listener, final NewLoadItemListener loadItemListener){
        HttpUtils.httpTaskRequest("jt", posId, requestId);
        this.listener = loadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;
        this.context = context;
        adType = AdType.Splash;
        adTypeStr = "splash";
        handler.removeMessages(0);
        biddingFailCode = IValnoLixBiddingAdData.LOSS_REASON.OTHER;
        String s = adTypeStr + "-load";
        LogUtils.logV(isBidding ? (s + "-bidding") : s, "jt" + "-" + posId);
        if (context == null) {
            HttpUtils.httpTaskError("jt", posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, "jt" + "-" + posId + "-context=null");
            if (loadItemListener != null) {
                loadItemListener.onError("jt", posId);
            }
            return;
        }
        // Splash requests fail at once while Common.isOpenShake is false.
        if (!Common.isOpenShake) {
            HttpUtils.httpTaskError("jt", posId, requestId, "shake=false,off");
            LogUtils.logV(adTypeStr, "jt" + "-" + posId + "-shake=false,off");
            if (loadItemListener != null) {
                loadItemListener.onError("jt", posId);
            }
            return;
        }
        isCallBack = false;
        Message msg = new Message();
        msg.obj = posId;
        // This first timeout is armed before the wait for init, so time spent waiting counts
        // against it.
        handler.sendMessageDelayed(msg, Common.singleTimeOut);
        final ValnoLixAdSlot adSlot = new ValnoLixAdSlot.Builder()
                .setSlotId(posId)
                .setAdType(5)
                .setHeight(y)
                .setWidth(x)
                .setFetchTime(3000)
                .build();
        // Built up front and handed to the splash object once it is created on the main thread.
        final ValnoLixSplashListener valnoLixSplashListener = new ValnoLixSplashListener() {
            @Override
            public void onAdDismissed() {
                listener.onClose();
                destroySplash();
            }

            @Override
            public void onAdLoaded(IValnoLixBiddingAdData iValnoLixBiddingAdData) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                // The load handling matches the interstitial path: a null ad fails, a bid under
                // the floor is rejected with PRICE_FILTER, and the price is then discounted by
                // deduct.
                if (iValnoLixBiddingAdData == null) {
                    HttpUtils.httpTaskError("jt", posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, "jt" + "-" + posId + "-ad=null");
                    if (loadItemListener != null) {
                        loadItemListener.onError("jt", posId);
                    }
                } else {
                    biddingAdData = iValnoLixBiddingAdData;
                    if (isBidding) {
                        if (iValnoLixBiddingAdData.getEcpm() < priceCpm ) {
                            biddingFailCode = IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER;
                            HttpUtils.httpTaskError("jt", posId, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, "jt" + "-" + posId + "-" + iValnoLixBiddingAdData.getEcpm() + "-bidding-eCpm<后台设定");
                            if (loadItemListener != null) {
                                loadItemListener.onError("jt", posId);
                            }
                            return;
                        }
                        priceCpm = (int) iValnoLixBiddingAdData.getEcpm();
                    }
                    priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0D));
                    HttpUtils.httpTaskSuccess("jt", priceCpm, deduct, posId, requestId, "", "");
                    if (loadItemListener != null) {
                        loadItemListener.onLoad("jt", posId, priceCpm);
                    }
                }
            }

            @Override
            public void onAdClicked() {
                HttpUtils.httpTaskClick(context, cjPosId, "jt", posId, priceCpm, deduct, "", requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdPresent() {
                HttpUtils.httpTaskShow(context, cjPosId, "jt", posId, priceCpm, deduct, "", requestId,"","","");
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onNoAd(AdError adError) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError("jt", posId, requestId, adError.getCode());
                LogUtils.logV(adTypeStr, "jt" + "-" + posId + "-" + adError.getCode() + "---" + adError.getMessage());
                if (loadItemListener != null) {
                    loadItemListener.onError("jt", posId);
                }
            }
        };
        // The polling runs off the main thread, so the 50 ms sleeps never block the UI; an
        // interruption is swallowed and polling continues.
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // wait until the SDK has finished initializing before requesting the splash ad
                while (!ValnoLixAdSdk.isInitComplete()){
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {

                    }
                }
                // Creation and loadAd happen on the main thread through handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // A second timeout message is queued alongside the first. Whichever fires
                        // while isCallBack is still false reports the timeout, and the other
                        // returns early.
                        Message msg = new Message();
                        msg.obj = posId;
                        handler.sendMessageDelayed(msg, Common.singleTimeOut);
                        splashAd = new ValnoLixSplashAd(context, adSlot, valnoLixSplashListener);
                        splashAd.loadAd();
                    }
                });
            }
        });

    }

    /**
     * Chainable. Must be set before a load, because the load callbacks read deduct when they
     * compute the price.
     */
    public JTSDK setDeduct(int deduct) {
        this.deduct = deduct;
        return this;
    }

    /**
     * Switches the load callbacks to floor checking and SDK eCPM pricing, and enables the bidding
     * win and loss notifications.
     */
    public JTSDK setIsBidding(boolean isBidding){
        this.isBidding = isBidding;
        return this;
    }

    /**
     * Holds the floor in bidding mode or the fixed price otherwise; each successful load
     * overwrites it.
     */
    public JTSDK setPriceCpm(int priceCpm){
        this.priceCpm = priceCpm;
        return this;
    }

    /**
     * Shows the splash in container if loadSplash got far enough to create the ad object.
     */
    public void showSplash(final ViewGroup container) {
        if (splashAd != null) {
            splashAd.show(container);
        }
    }
}
