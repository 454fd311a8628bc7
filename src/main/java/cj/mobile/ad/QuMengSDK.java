/*
 * Wraps the QuMeng ad library (AiClkAdManager) behind load and show calls for splash,
 * interstitial, reward video, native express, banner and self-rendered native ads. init configures
 * and starts the library on a pool thread. Each load method that gets a context stores its
 * identifiers and listeners in shared fields, reports the request, arms a main-thread timeout and
 * issues an ad request. The request's callback keeps the ad, checks the bid, applies the deduct
 * rate to priceCpm and reports onLoad or onError to the NewLoadItemListener. The show, bind and
 * bidding methods must come afterwards, because they all work on the adObject kept by the last
 * successful load. One instance carries one load at a time: the fields, the isCallBack flag and
 * the handler are shared by every load method.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cj.ad.ly.R;
import cj.mobile.CJMobileAd;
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
import cj.mobile.utils.PhoneUtils;
import cj.mobile.utils.Utils;

import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.qumeng.advlib.core.QMConfig;
import com.qumeng.advlib.core.QMCustomControl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A new load on an instance drops whatever the previous load left queued, because it calls
 * handler.removeCallbacksAndMessages(null). A timeout or retry still pending from an earlier load
 * is discarded, not delivered late, so one instance cannot run two loads side by side.
 */
public class QuMengSDK {
    /**
     * Platform tag passed as the first argument to every HttpUtils report and listener callback
     * and used as a log prefix, so each report and callback from this class is attributed to this
     * wrapper.
     */
    public final String plat = "qm";
    /**
     * Filled by the load methods and the loaded ad: posId goes to adslotID in the library request,
     * while cjPosId appears only in the show, click and reward-service reports. requestId ties the
     * reports of one load together. title, desc, imageUrl and resId are copied from the ad. userId
     * and extend come from setInfo.
     */
    public String adTypeStr, title, desc, imageUrl, posId, cjPosId, requestId, resId, userId, extend;
    /**
     * Reason code that biddingFail hands to lossNotice. It is "101" once a load starts, "100" when
     * a bidding eCPM is below the floor and "104" when the timeout fires, so it reflects how the
     * last load ended.
     */
    public String biddingErrorCode;
    /**
     * priceCpm has two roles. Before a load it is the floor from setPriceCpm; after a successful
     * load it holds the reported price, which is the bid (or the floor) reduced by deduct. deduct
     * is in ten-thousandths. adType holds an AdType constant that destroy checks.
     */
    public int priceCpm, deduct, width, height, adType;
    /**
     * When true, loads compare the ad's own eCPM with the floor and biddingSuccess and biddingFail
     * send notices; when false both notice methods return at once and the floor check is skipped.
     */
    public boolean isBidding;
    /**
     * Selects when showReward calls the reward service: one second after the ad is shown when
     * true, from the reward callback when false.
     */
    public boolean isServiceShow;
    public Context context;
    /**
     * Settles a load. The success, failure and timeout paths each check it and then set it, so
     * only the first of them reaches the listener; later arrivals for the same load return
     * silently.
     */
    public Boolean isCallBack;
    /**
     * Kept in fields so the handler's retry message can send the same request again; only
     * loadSplash and loadInterstitial assign requestParam here, while the other loads build a
     * local parameter object.
     */
    public IMultiAdRequest request;
    public AdRequestParam requestParam;
    /**
     * The ad from the latest accepted onADLoaded, which may be null. It is replaced on the next
     * accepted load, and every show, bind, bidding and destroy call works on it.
     */
    public IMultiAdObject adObject;
    public CJSplashListener splashListener;
    public CJRewardListener rewardListener;
    public CJInterstitialListener interstitialListener;
    public CJNativeExpressListener nativeExpressListener;
    public CJRenderListener renderListener;
    public CJBannerListener bannerListener;
    /**
     * Load outcome listener for the current load: each load overwrites it, so a late callback from
     * an earlier load would report to the newest listener if isCallBack did not stop it.
     */
    public NewLoadItemListener listener;
    /**
     * Filled only by setBean, which only loadRenderNative calls; other load types leave it
     * untouched.
     */
    public RenderAdInfo renderAdInfo = new RenderAdInfo();

    /**
     * The setters return this so they can be chained before a load. isBidding and priceCpm are
     * read inside the load callbacks and deduct, userId and extend during show, so each must be
     * set before the step that reads it.
     */
    public QuMengSDK setIsBidding(boolean isBidding){
        this.isBidding =isBidding;
        return this;
    }

    /**
     * userId and extend go into the show and click reports and the reward service call; a null or
     * empty userId makes showReward skip the reward service request.
     */
    public QuMengSDK setInfo(String userId,String extend){
        this.userId =userId;
        this.extend =extend;
        return this;
    }

    /**
     * deduct is in ten-thousandths of the price: 1000 means 10 percent. Loads multiply priceCpm by
     * (10000 - deduct) / 10000.0 and the bidding notices divide by the same factor. That factor
     * stays positive only while deduct is below 10000.
     */
    public QuMengSDK setDeduct(int deduct){
        this.deduct =deduct;
        return this;
    }

    public QuMengSDK setIsServiceShow(boolean isServiceShow) {
        this.isServiceShow = isServiceShow;
        return this;
    }

    /**
     * Sets the floor that a bidding eCPM must reach. A successful load overwrites the field with
     * the reported price, so a second load on this instance uses that price as its floor unless
     * this is called again.
     */
    public QuMengSDK setPriceCpm(int priceCpm){
        this.priceCpm =priceCpm;
        return this;
    }


    /**
     * Work runs on Common.cachedThreadPool, so this returns before the library is ready.
     * Common.isInitSuccessQM is set to 1 only after AiClkAdManager.init has returned, and the
     * elapsed time logged at the end covers offPersonal, the config build and init.
     */
    public void init(final Context context) {
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                long time1 = System.currentTimeMillis();
                // Personal recommendation is set from Common.offPersonal before the config is
                // built; offPersonal inverts the flag.
                offPersonal(Common.offPersonal);
                QMConfig qmConfig = new QMConfig.Builder()
                        .customControl(new QMCustomControl() {
                            @Override
                            public boolean isCanUsePhoneState() {
                                return !Common.privacyCompliance;
                            }

                            @Override
                            public String getDevImei() {
                                return PhoneUtils.getImei(context);
                            }

                            @Override
                            public String getOaid() {
                                return PhoneUtils.getOaid(context);
                            }

                            @Override
                            public boolean isCanUseAndroidId() {
                                return !Common.privacyCompliance;
                            }

                            @Override
                            public String getAndroidId() {
                                return Common.androidId;
                            }

                            @Override
                            public boolean isCanUseAppList() {
                                return Common.isCanUseAppList;
                            }

                            @Override
                            public List<PackageInfo> getAppList() {
                                if (!Common.isCanUseAppList) {
                                    return CJMobileAd.getAppList();
                                }
                                return null;
                            }

                            @Override
                            public boolean isCanUseBootId() {
                                // Boot id access is refused in every case, independent of any
                                // privacy flag.
                                return false;
                            }

                            @Override
                            public Map<String, Object> getCustomConfig() {
                                // A new map holding one fixed key and value is built on each call
                                // and handed to the library as custom config.
                                Map<String, Object> config = new HashMap<>();
                                config.put("lt_bt", "1");
                                return config;
                            }
                        }).build(context);
                // Initialises the shared manager singleton with the config above; the loads later
                // get their requests from this same instance through createAdRequest.
                AiClkAdManager.getInstance().init(qmConfig);
                long time2 = System.currentTimeMillis();
                Common.isInitSuccessQM = 1;
                // The shake switch is read from Common.isOpenShake only here, so a later change to
                // that flag does not reach the library until init runs again.
                AiClkAdManager.getInstance().setTwistSwitch(Common.isOpenShake);
                LogUtils.logV("init-" + plat, "version-" + AiClkAdManager.getSdkVersion() + ":" + (time2 - time1));
            }
        });
    }

    /**
     * Bound to the main looper, so timeouts, retries and the listener calls they make run on the
     * UI thread whatever thread started the load. Two message kinds arrive: what == 111 is a
     * request retry; anything else, in practice the default what of 0, is a load timeout carrying
     * posId in obj.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once a load has settled through load, failure or timeout, both the retry and the
            // timeout stop here. The timeout message is not removed when a load succeeds, so
            // this check is what keeps it from reporting an error later. isCallBack is a boxed
            // Boolean that starts as null. Every load assigns it before posting any message, so
            // this unboxing never meets null.
            if (isCallBack) {
                return;
            }
            // Retry path for a null request at load time: it asks the manager again and, while
            // that still gives null, requeues itself every 300 ms. Once a request exists it sends
            // the stored requestParam. The early return above stops the loop as soon as the
            // timeout armed by the same load settles it.
            if (msg.what == 111) {
                request = AiClkAdManager.getInstance().createAdRequest();
                if (request == null) {
                    Message message = new Message();
                    message.what = 111;
                    handler.sendMessageDelayed(message, 300);
                } else {
                    request.invokeADV(requestParam);
                }
                return;
            }
            // Timeout path, reached when Common.singleTimeOut ms pass with no result. Setting
            // isCallBack first makes any later onADLoaded or onAdFailed for this load return
            // without reporting, and code "104" is what a following biddingFail will send.
            String posId = (String) msg.obj;
            isCallBack = true;
            biddingErrorCode = "104";
            LogUtils.logV(adTypeStr, plat + "-" + posId + "----timeOut");
            HttpUtils.httpTaskError(plat, posId, requestId, "timeOut");
            if (listener != null) {
                listener.onError(plat, posId);
            }
        }
    };

    /**
     * Order matters. Fields are stored and the request is reported before the context check, so a
     * null context still yields a request report followed by an error report. The timeout is armed
     * before the ad request, so a request that never calls back still ends in onError.
     */
    public void loadSplash(Context context, String cjPosId, final String posId, final String requestId, CJSplashListener splashListener, final NewLoadItemListener listener) {
        this.splashListener = splashListener;
        this.listener = listener;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Splash;
        adTypeStr = "splash";

        // Bidding loads log under a tag with "-bidding" appended, e.g. "splash-load-bidding"
        // instead of "splash-load".
        String trackName = adTypeStr + "-load";
        if (isBidding) {
            trackName += "-bidding";
        }
        LogUtils.logV(trackName, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);

        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (listener != null) {
                listener.onError(plat, posId);
            }
            return;
        }
        // Cleared before the timeout is posted. removeCallbacksAndMessages(null) also drops a
        // timeout or retry still queued from an earlier load, which would otherwise end this load
        // early or resend an old request.
        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        biddingErrorCode = "101";
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        request = AiClkAdManager.getInstance().createAdRequest();
        // Assigned to the field, not a local, because the handler's retry sends whatever
        // requestParam holds when it runs.
        requestParam = new AdRequestParam.Builder()
                .adslotID(posId)
                .adType(6)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    @Override
                    public void onADLoaded(IMultiAdObject iMultiAdObject) {
                        // A callback that arrives after the timeout, or after another outcome, is
                        // dropped here, so adObject keeps its previous value.
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        adObject = iMultiAdObject;
                        if (adObject == null) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "AD=null");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-AD=null");
                            if (listener != null) {
                                listener.onError(plat, posId);
                            }
                            return;
                        }
                        // Only a bidding ad with a positive eCPM takes part in the floor check;
                        // otherwise priceCpm stays at the value from setPriceCpm. Example: floor
                        // 300 and eCPM 250 ends in onError with code "100", while eCPM 450
                        // replaces priceCpm with 450.
                        if (isBidding && adObject.getECPM() > 0) {
                            int ecpm = adObject.getECPM();
                            if (ecpm < priceCpm) {
                                biddingErrorCode = "100";
                                HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                                LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                                listener.onError(plat, posId);
                                return;
                            }
                            priceCpm = ecpm;
                        }
                        // The deduct is applied after the bid check. With priceCpm 450 and deduct
                        // 1000 the reported price is (int)(450 * 0.9) = 405. The cast truncates,
                        // so 333 becomes 299.
                        priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));

                        // Only the first image URL is kept. With a null or empty list imageUrl is
                        // left as it was, which may be a URL from an earlier load.
                        if (adObject.getImageUrls() != null && adObject.getImageUrls().size() > 0) {
                            imageUrl = adObject.getImageUrls().get(0);
                        }
                        title = adObject.getTitle();
                        desc = adObject.getDesc();
                        // String concatenation turns the idea id into its text form for the
                        // reports.
                        resId = "" + adObject.getIdeaId();
                        // The success report and the onLoad below both carry the deducted price,
                        // not the raw eCPM.
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl, resId);

                        if (listener != null) {
                            listener.onLoad(plat, posId, priceCpm);
                        }
                    }

                    @Override
                    public void onAdFailed(String s) {
                        // The library's failure text s is passed through unchanged as the reason
                        // in both the error report and the log.
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        HttpUtils.httpTaskError(plat, posId, requestId, s);
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + s);
                        if (listener != null) {
                            listener.onError(plat, posId);
                        }
                    }
                }).build();
        // A null request is not treated as failure here: a what == 111 message is queued and the
        // handler keeps retrying every 300 ms until a request exists or the timeout settles the
        // load.
        if (request != null) {
            request.invokeADV(requestParam);
        } else {
            Message retryMessage = new Message();
            retryMessage.what = 111;
            handler.sendMessageDelayed(retryMessage, 300);
        }
    }

    /**
     * Same flow as loadSplash, with two differences: requestParam is a local variable and a null
     * request fails the load at once instead of retrying. A successful load also fills
     * renderAdInfo through setBean before onLoad, so getRenderAdInfo and getRenderNativeData are
     * ready when the listener hears of the load.
     */
    public void loadRenderNative(Context context, String cjPosId, final String posId, final String requestId, CJRenderListener renderListener, final NewLoadItemListener listener) {
        this.posId = posId;
        this.renderListener = renderListener;
        this.listener = listener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.RenderNative;
        adTypeStr = "renderNative";
        this.width = width;
        this.height = height;

        String trackName = adTypeStr + "-load";
        if (isBidding) {
            trackName += "-bidding";
        }
        LogUtils.logV(trackName, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);

        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (listener != null) {
                listener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        biddingErrorCode = "101";
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        request = AiClkAdManager.getInstance().createAdRequest();
        AdRequestParam requestParam = new AdRequestParam.Builder()
                .adslotID(posId)
                .adType(3)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    @Override
                    public void onADLoaded(IMultiAdObject iMultiAdObject) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        adObject = iMultiAdObject;
                        if (isBidding && adObject.getECPM() > 0) {
                            int ecpm = adObject.getECPM();
                            if (ecpm < priceCpm) {
                                biddingErrorCode = "100";
                                HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                                LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                                if (listener != null) {
                                    listener.onError(plat, posId);
                                }
                                return;
                            }
                            priceCpm = ecpm;
                        }
                        priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));

                        if (adObject.getImageUrls() != null && adObject.getImageUrls().size() > 0) {
                            imageUrl = adObject.getImageUrls().get(0);
                        }
                        title = adObject.getTitle();
                        desc = adObject.getDesc();
                        resId = "" + adObject.getIdeaId();
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl, resId);

                        // Runs after the price is settled and before onLoad, so a listener reading
                        // getRenderAdInfo inside onLoad sees this ad's data.
                        setBean(adObject);

                        if (listener != null) {
                            listener.onLoad(plat, posId, priceCpm);
                        }
                    }

                    @Override
                    public void onAdFailed(String s) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        HttpUtils.httpTaskError(plat, posId, requestId, s);
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + s);
                        if (listener != null) {
                            listener.onError(plat, posId);
                        }
                    }
                }).build();
        if (request != null) {
            request.invokeADV(requestParam);
        } else {
            // Set so that the timeout already posted above returns silently instead of reporting a
            // second error for this load.
            isCallBack = true;
            HttpUtils.httpTaskError(plat, posId, requestId, "IMultiAdRequest=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-IMultiAdRequest=null");
            listener.onError(plat, posId);
        }
    }

    /**
     * Copies display data from the loaded ad into the shared renderAdInfo. Values the new ad does
     * not supply (the main image when the list is empty, the author name when app information is
     * null) keep whatever renderAdInfo held before.
     */
    private void setBean(IMultiAdObject iMultiAdObject) {
        renderAdInfo.setTitle(iMultiAdObject.getTitle());
        renderAdInfo.setDesc(iMultiAdObject.getDesc());
        renderAdInfo.setImgListUrls(iMultiAdObject.getImageUrls());
        if (iMultiAdObject.getImageUrls() != null && iMultiAdObject.getImageUrls().size() > 0) {
            renderAdInfo.setImgUrl(iMultiAdObject.getImageUrls().get(0));
        }

        renderAdInfo.setAdIconUrl(iMultiAdObject.getQMLogo());

        // The library's material type is reduced to three render types: 3 maps to 2, 4 and 9 map
        // to 3, and every other value, unknown ones included, maps to 1.
        int type = iMultiAdObject.getMaterialType();
        if (type == 3) {
            renderAdInfo.setAdType(2);
        } else if (type == 4 || type == 9) {
            renderAdInfo.setAdType(3);
        } else {
            renderAdInfo.setAdType(1);
        }

        // Interaction type 1 gets one fixed button label; every other interaction type gets the
        // second label.
        if (iMultiAdObject.getInteractionType() == 1) {
            renderAdInfo.setButtonText("去查看");
        } else {
            renderAdInfo.setButtonText("下载");
        }

        renderAdInfo.setAppName(iMultiAdObject.getAppName());
        // The author name and the blank version name are written only when app information is
        // present.
        if (iMultiAdObject.getAppInformation() != null) {
            renderAdInfo.setAppAuthorName(iMultiAdObject.getAppInformation().getDevelopers());
            renderAdInfo.setAppVersionName("");
        }

        renderAdInfo.setAppIconUrl(iMultiAdObject.getAppLogoUrl());
    }

    /**
     * Follows loadSplash, with requestParam stored in the field and a 300 ms retry on a null
     * request. listener must be non-null here, since the success, under-floor and failure paths
     * call it without a check.
     */
    public void loadInterstitial(Context context, String cjPosId, final String posId, final String requestId, CJInterstitialListener interstitialListener, final NewLoadItemListener listener) {
        this.posId = posId;
        this.interstitialListener = interstitialListener;
        this.listener = listener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Interstitial;
        adTypeStr = "interstitial";

        String trackName = adTypeStr + "-load";
        if (isBidding) {
            trackName += "-bidding";
        }
        LogUtils.logV(trackName, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);

        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (listener != null) {
                listener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        biddingErrorCode = "101";
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        request = AiClkAdManager.getInstance().createAdRequest();
        requestParam = new AdRequestParam.Builder()
                .adslotID(posId)
                .adType(2)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    @Override
                    public void onADLoaded(IMultiAdObject iMultiAdObject) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;

                        adObject = iMultiAdObject;
                        if (adObject == null) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "AD=null");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-AD=null");
                            if (listener != null) {
                                listener.onError(plat, posId);
                            }
                            return;
                        }
                        if (isBidding && adObject.getECPM() > 0) {
                            int ecpm = adObject.getECPM();
                            if (ecpm < priceCpm) {
                                biddingErrorCode = "100";
                                HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                                LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                                listener.onError(plat, posId);
                                return;
                            }
                            priceCpm = ecpm;
                        }
                        if (adObject.getImageUrls() != null && adObject.getImageUrls().size() > 0) {
                            imageUrl = adObject.getImageUrls().get(0);
                        }
                        title = adObject.getTitle();
                        desc = adObject.getDesc();
                        resId = "" + adObject.getIdeaId();
                        // The deduct comes after the title and image fields are read here, but the
                        // result is the same as in the other loads: (int)(priceCpm * ((10000 -
                        // deduct) / 10000.0)).
                        priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl, resId);

                        listener.onLoad(plat, posId, priceCpm);
                    }

                    @Override
                    public void onAdFailed(String s) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        HttpUtils.httpTaskError(plat, posId, requestId, s);
                        LogUtils.logV("interstitial", plat + "-" + posId + "-" + s);
                        listener.onError(plat, posId);
                    }
                }).build();
        // Same retry as in loadSplash; the retry reads the field requestParam assigned above.
        if (request != null) {
            request.invokeADV(requestParam);
        } else {
            Message retryMessage = new Message();
            retryMessage.what = 111;
            handler.sendMessageDelayed(retryMessage, 300);
        }
    }

    /**
     * Parameter order differs from loadSplash: requestId comes before posId. getNativeExpressView
     * must follow a successful load, because it inflates its layout with the context stored here
     * and binds the stored adObject.
     */
    public void loadNativeExpress(Context context, String cjPosId, final String requestId, final String posId, int width, int height, CJNativeExpressListener nativeListener, final NewLoadItemListener listener) {
        this.posId = posId;
        this.nativeExpressListener = nativeListener;
        this.listener = listener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.NativeExpress;
        adTypeStr = "nativeExpress";
        this.width = width;
        this.height = height;

        String trackName = adTypeStr + "-load";
        if (isBidding) {
            trackName += "-bidding";
        }
        LogUtils.logV(trackName, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);


        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (listener != null) {
                listener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        biddingErrorCode = "101";
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        request = AiClkAdManager.getInstance().createAdRequest();
        AdRequestParam requestParam = new AdRequestParam.Builder()
                .adslotID(posId)
                .adType(3)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    @Override
                    public void onADLoaded(IMultiAdObject iMultiAdObject) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        adObject = iMultiAdObject;
                        if (adObject == null) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "AD=null");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-AD=null");
                            if (listener != null) {
                                listener.onError(plat, posId);
                            }
                            return;
                        }
                        if (isBidding && adObject.getECPM() > 0) {
                            int ecpm = adObject.getECPM();
                            if (ecpm < priceCpm) {
                                biddingErrorCode = "100";
                                HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                                LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                                if (listener != null) {
                                    listener.onError(plat, posId);
                                }
                                return;
                            }
                            priceCpm = ecpm;
                        }
                        priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));

                        if (adObject.getImageUrls() != null && adObject.getImageUrls().size() > 0) {
                            imageUrl = adObject.getImageUrls().get(0);
                        }
                        title = adObject.getTitle();
                        desc = adObject.getDesc();
                        resId = "" + adObject.getIdeaId();
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl, resId);

                        if (listener != null) {
                            listener.onLoad(plat, posId, priceCpm);
                        }
                    }

                    @Override
                    public void onAdFailed(String s) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        HttpUtils.httpTaskError(plat, posId, requestId, s);
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + s);
                        if (listener != null) {
                            listener.onError(plat, posId);
                        }
                    }
                }).build();
        // No retry for this ad type: a null request reports an error at once, and isCallBack keeps
        // the timeout posted earlier from reporting again.
        if (request != null) {
            request.invokeADV(requestParam);
        } else {
            isCallBack = true;
            HttpUtils.httpTaskError(plat, posId, requestId, "IMultiAdRequest=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-IMultiAdRequest=null");
            listener.onError(plat, posId);
        }
    }

    /**
     * Same request flow and the same requestId-before-posId order as loadNativeExpress; showBanner
     * displays the result and uses the bannerListener stored here.
     */
    public void loadBanner(Context context, String cjPosId, final String requestId, final String posId, int width, int height, CJBannerListener bannerListener, final NewLoadItemListener listener) {
        this.posId = posId;
        this.bannerListener = bannerListener;
        this.listener = listener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Banner;
        adTypeStr = "banner";
        this.width = width;
        this.height = height;

        String trackName = adTypeStr + "-load";
        if (isBidding) {
            trackName += "-bidding";
        }
        LogUtils.logV(trackName, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);


        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (listener != null) {
                listener.onError(plat, posId);
            }
            return;
        }
        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        biddingErrorCode = "101";
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        request = AiClkAdManager.getInstance().createAdRequest();
        AdRequestParam requestParam = new AdRequestParam.Builder()
                .adslotID(posId)
                .adType(3)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    @Override
                    public void onADLoaded(IMultiAdObject iMultiAdObject) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        adObject = iMultiAdObject;
                        if (isBidding && adObject.getECPM() > 0) {
                            int ecpm = adObject.getECPM();
                            if (ecpm < priceCpm) {
                                biddingErrorCode = "100";
                                HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                                LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                                if (listener != null) {
                                    listener.onError(plat, posId);
                                }
                                return;
                            }
                            priceCpm = ecpm;
                        }
                        priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));

                        if (adObject.getImageUrls() != null && adObject.getImageUrls().size() > 0) {
                            imageUrl = adObject.getImageUrls().get(0);
                        }
                        title = adObject.getTitle();
                        desc = adObject.getDesc();
                        resId = "" + adObject.getIdeaId();
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl, resId);

                        if (listener != null) {
                            listener.onLoad(plat, posId, priceCpm);
                        }
                    }

                    @Override
                    public void onAdFailed(String s) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        HttpUtils.httpTaskError(plat, posId, requestId, s);
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + s);
                        if (listener != null) {
                            listener.onError(plat, posId);
                        }
                    }
                }).build();
        if (request != null) {
            request.invokeADV(requestParam);
        } else {
            isCallBack = true;
            HttpUtils.httpTaskError(plat, posId, requestId, "IMultiAdRequest=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-IMultiAdRequest=null");
            listener.onError(plat, posId);
        }
    }

    /**
     * Parameter order is posId before cjPosId here. The request is a local variable, so the
     * request field keeps whatever an earlier load stored in it.
     */
    public void loadRewardVideo(Context context, final String posId, String cjPosId, final String requestId, CJRewardListener rewardListener, final NewLoadItemListener listener) {
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.rewardListener = rewardListener;
        this.listener = listener;
        this.context = context;
        adType = AdType.Reward;
        adTypeStr = "reward";

        String trackName = adTypeStr + "-load";
        if (isBidding) {
            trackName += "-bidding";
        }
        LogUtils.logV(trackName, plat + "-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);


        if (this.context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (listener != null) {
                listener.onError(plat, posId);
            }
            return;
        }
        biddingErrorCode = "101";
        isCallBack = false;
        Message message = new Message();
        message.obj = posId;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        // A local variable here, so the handler's retry path is never used for reward loads; a
        // null request fails the load at once.
        IMultiAdRequest request = AiClkAdManager.getInstance().createAdRequest();
        AdRequestParam requestParam = new AdRequestParam.Builder()
                .adslotID(posId)
                .adType(4)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    @Override
                    public void onADLoaded(IMultiAdObject iMultiAdObject) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        adObject = iMultiAdObject;
                        if (adObject == null) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "AD=null");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-AD=null");
                            if (listener != null) {
                                listener.onError(plat, posId);
                            }
                            return;
                        }
                        if (isBidding && adObject.getECPM() > 0) {
                            int ecpm = adObject.getECPM();
                            if (ecpm < priceCpm) {
                                biddingErrorCode = "100";
                                HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                                LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                                if (listener != null) {
                                    listener.onError(plat, posId);
                                }
                                return;
                            }
                            priceCpm = ecpm;
                        }
                        priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                        if (adObject.getImageUrls() != null && adObject.getImageUrls().size() > 0) {
                            imageUrl = adObject.getImageUrls().get(0);
                        }
                        title = adObject.getTitle();
                        desc = adObject.getDesc();
                        resId = "" + adObject.getIdeaId();
                        HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl, resId);

                        if (listener != null) {
                            listener.onLoad(plat, posId, priceCpm);
                        }
                    }

                    @Override
                    public void onAdFailed(String s) {
                        if (isCallBack) {
                            return;
                        }
                        isCallBack = true;
                        HttpUtils.httpTaskError(plat, posId, requestId, s);
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + s);
                        if (listener != null) {
                            listener.onError(plat, posId);
                        }
                    }
                }).build();
        if (request != null) {
            request.invokeADV(requestParam);
        } else {
            isCallBack = true;
            HttpUtils.httpTaskError(plat, posId, requestId, "IMultiAdRequest=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-IMultiAdRequest=null");
            listener.onError(plat, posId);
        }
    }

    /**
     * Does nothing without a loaded ad. The show and click reports use the deducted priceCpm and
     * the identifiers of the last load; skip and natural end both map to onClose, so
     * splashListener cannot tell them apart.
     */
    public void showSplash(final ViewGroup container) {
        if (adObject == null) {
            return;
        }
        adObject.showSplashView(container, new IMultiAdObject.SplashEventListener() {
            @Override
            public void onObClicked() {
                HttpUtils.httpTaskClick(container.getContext(), cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (splashListener != null) {
                    splashListener.onClick();
                }
            }

            @Override
            public void onObShow() {
                // getPrid supplies the library's request id, or "unknown" if reading it throws.
                HttpUtils.httpTaskShow(container.getContext(), cjPosId, plat, posId,priceCpm, deduct, userId, requestId, getPrid(adObject), imageUrl, resId);
                if (splashListener != null) {
                    splashListener.onShow();
                }
            }

            @Override
            public void onObSkip() {
                if (splashListener != null) {
                    splashListener.onClose();
                }
            }

            @Override
            public void onObTimeOver() {
                if (splashListener != null) {
                    splashListener.onClose();
                }
            }
        });
    }

    /**
     * Does nothing without a loaded ad. The show report is sent only when the library reports
     * exposure, and display failures are ignored, so interstitialListener gets no callback for
     * them.
     */
    public void showInterstitial(final Activity activity) {
        if (adObject == null) {
            return;
        }
        adObject.showInteractionAd(activity, new AdRequestParam.ADInteractionListener() {
            @Override
            public void onADExposed() {
                HttpUtils.httpTaskShow(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, getPrid(adObject), imageUrl, resId);
                if (interstitialListener != null) {
                    interstitialListener.onShow();
                }
            }

            @Override
            public void onAdClose(Bundle bundle) {
                if (interstitialListener != null) {
                    interstitialListener.onClose();
                }
            }

            @Override
            public void onAdClick() {
                HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (interstitialListener != null) {
                    interstitialListener.onClick();
                }
            }

            @Override
            public void onAdFailed(String s) {

            }
        });
    }

    /**
     * Besides forwarding events to rewardListener, this sends the reward service request: onAdShow
     * sends it when isServiceShow is true and onReward when it is false, and either path only when
     * userId is non-empty. So at most one of the two sends it for each show.
     */
    public void showReward(final Activity activity) {
        if (adObject == null) {
            return;
        }
        adObject.showRewardVideo(activity, new AdRequestParam.ADRewardVideoListener() {
            @Override
            public void onAdShow(Bundle bundle) {
                HttpUtils.httpTaskShow(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, getPrid(adObject), imageUrl, resId);
                if (rewardListener != null) {
                    rewardListener.onShow();
                    // Exposure triggers both onShow and onVideoStart, one after the other.
                    rewardListener.onVideoStart();
                }
                //专属处理
                if (isServiceShow) {
                    if (userId != null && !userId.equals("")) {
                        // The request is made on a pool thread after a one-second sleep; an
                        // interrupt only ends the sleep early, and the request is still sent.
                        Common.cachedThreadPool.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                }
                                // ctime is in whole seconds. The signature is the MD5 of the plain
                                // concatenation cjPosId + requestId + ctime + userId + secret with
                                // no separators, e.g. "c1" + "r9" + 12 + "u" + secret.
                                long ctime = System.currentTimeMillis() / 1000;
                                String sing = Utils.getMD5(cjPosId + requestId + ctime + userId + Common.getSecret());
                                HttpUtils httpUtils = new HttpUtils();
                                httpUtils.httpRewardService(activity, ctime, cjPosId, userId, extend, requestId, sing);
                            }
                        });
                    }
                }
            }

            @Override
            public void onAdClick(Bundle bundle) {
                HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                if (rewardListener != null) {
                    rewardListener.onClick();
                }
            }

            @Override
            public void onVideoComplete(Bundle bundle) {
                if (rewardListener != null) {
                    rewardListener.onVideoEnd();
                }
            }

            @Override
            public void onVideoError(Bundle bundle) {

            }

            @Override
            public void onReward(Bundle bundle) {
                //不是专属
                if (!isServiceShow) {
                    if (userId != null && !userId.equals("")) {
                        // Same signing as the service path in onAdShow, but the request is made
                        // directly on the reward callback's thread with no delay.
                        long ctime = System.currentTimeMillis() / 1000;
                        String sing = Utils.getMD5(cjPosId + requestId + ctime + userId + Common.getSecret());
                        HttpUtils httpUtils = new HttpUtils();
                        httpUtils.httpRewardService(activity, ctime, cjPosId, userId, extend, requestId, sing);
                    }
                }
                if (rewardListener != null) {
                    // The listener gets a token derived from requestId and the secret, not the raw
                    // requestId; it is produced even when userId is empty and no service request
                    // was made.
                    rewardListener.onReward(Utils.getMD5(requestId + Common.getSecret()));
                }
            }

            @Override
            public void onSkippedVideo(Bundle bundle) {

            }

            @Override
            public void onAdClose(Bundle bundle) {
                if (rewardListener != null) {
                    rewardListener.onClose();
                }
            }
        });
    }

    /**
     * Does nothing without a loaded ad. bannerListener must be set, as loadBanner does, because
     * the callbacks below call it without a check.
     */
    public void showBanner(final ViewGroup container) {
        if (adObject == null) {
            return;
        }
        adObject.setADStateListener(new IMultiAdObject.ADStateListener() {
            @Override
            public void onAdEvent(int eventType, Bundle bundle) {
                // 2: the ad was closed
                if (eventType == 2) {
                    // The container is emptied before onClose, so the listener sees an empty
                    // container when it is told the banner closed.
                    if (container != null) {
                        container.removeAllViews();
                    }
                    bannerListener.onClose();
                }
            }
        });
        // The reports below use the context stored by loadBanner, not the container's context.
        adObject.bindView(container, new IMultiAdObject.ADEventListener() {
            @Override
            public void onADExposed() {
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, getPrid(adObject), imageUrl, resId);
                bannerListener.onShow();
            }

            @Override
            public void onAdClick() {
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                bannerListener.onClick();
            }

            @Override
            public void onAdFailed(String s) {

            }
        });
    }

    /**
     * Needs a loaded ad: adObject is dereferenced without a check. The video view is created with
     * the given context, each of the six media events is passed to mediaListener when it is
     * non-null, and the view is appended to container last.
     */
    public void bindMediaView(Context context, ViewGroup container, final CJMediaListener mediaListener) {
        View view = adObject.getVideoView(context);
        adObject.setOnMediaStateListener(new IMultiAdObject.MediaStateListener() {
            @Override
            public void onVideoPause() {
                if (mediaListener != null) {
                    mediaListener.onVideoPause();
                }
            }

            @Override
            public void onVideoReady() {
                if (mediaListener != null) {
                    mediaListener.onVideoReady();
                }
            }

            @Override
            public void onVideoStart() {
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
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
            public void onVideoStop() {
                if (mediaListener != null) {
                    mediaListener.onVideoStop();
                }
            }
        });
        container.addView(view);
    }

    /**
     * Attaches exposure and click tracking to a view the caller built; clickList names the views
     * that count as clicks. The reports put loadKey, loadPrice and mId where the other show
     * methods pass posId, priceCpm and deduct, with an empty user id, image and res id. Returns
     * viewOld itself.
     */
    public View bindRenderView(final Context activity, ViewGroup viewOld, List<View> clickList, final String loadKey, final int loadPrice, final int mId, final CJRenderListener listener) {
        adObject.bindEvent(viewOld, clickList, new IMultiAdObject.ADEventListener() {
            @Override
            public void onADExposed() {
                // Reads the request id directly, without getPrid's fallback, so an exception from
                // getRequestId is not caught here.
                String paId = adObject.getRequestId();
                HttpUtils.httpTaskShow(activity, cjPosId, plat, loadKey, loadPrice, mId, "", requestId, paId, "", "");
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onAdClick() {
                HttpUtils.httpTaskClick(activity, cjPosId, plat, loadKey, loadPrice, mId, "", requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdFailed(String s) {

            }
        });
        return viewOld;
    }


    /**
     * Returns null without a loaded ad. Inflates the layout with the context from
     * loadNativeExpress and returns the inner rl_native group, not the inflated root. The ad is
     * bound into that group, and every nativeExpressListener call passes the same group; the
     * listener must be set because it is called without a check.
     */
    public View getNativeExpressView() {
        if (adObject == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ly_hailiang_native_express, null);
        final ViewGroup viewGroup = view.findViewById(R.id.rl_native);
        adObject.setADStateListener(new IMultiAdObject.ADStateListener() {
            @Override
            public void onAdEvent(int eventType, Bundle bundle) {
                // 2: the ad was closed
                if (eventType == 2) {
                    // The close event passes the same viewGroup that was returned, so the caller
                    // can remove that exact view.
                    nativeExpressListener.onClose(viewGroup);
                }
            }
        });
        adObject.bindView(viewGroup, new IMultiAdObject.ADEventListener() {
            @Override
            public void onADExposed() {
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, getPrid(adObject), imageUrl, resId);
                nativeExpressListener.onShow(viewGroup);
            }

            @Override
            public void onAdClick() {
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId,priceCpm, deduct, userId, requestId);
                nativeExpressListener.onClick(viewGroup);
            }

            @Override
            public void onAdFailed(String s) {

            }
        });
        return viewGroup;
    }

    /**
     * Falls back to "unknown" only when getRequestId throws; a null returned by the library comes
     * back as null.
     */
    public String getPrid(IMultiAdObject iMultiAdObject) {
        String prid = "unknown";
        try {
            prid = iMultiAdObject.getRequestId();
        } catch (Exception e) {
        }
        return prid;
    }

    /**
     * Inverts the flag: isOff true turns personal recommendation off in the library, false turns
     * it on.
     */
    public void offPersonal(boolean isOff) {
        AiClkAdManager.getInstance().setPersonalRecommend(!isOff);
    }

    /**
     * Scales the winning price back to the pre-deduct level before the win notice. highestCpm 405
     * with deduct 1000 gives (int)(405 / 0.9) = 450. Because the load truncated, the round trip
     * can land below the original price: 333 becomes 299, which scales back to 332.
     */
    public void biddingSuccess(int highestCpm) {
        if (!isBidding || adObject == null) {
            return;
        }
        adObject.winNotice((int) (highestCpm / ((10000.0 - deduct) / 10000.0)));
    }

    /**
     * adnId must not be null, since a switch on a null String throws NullPointerException. The
     * listed short codes map to fixed full names and any other code maps to "other". The price is
     * scaled back as in biddingSuccess and sent with the biddingErrorCode left by the last load.
     */
    public void biddingFail(int highestCpm, String adnId) {
        if (!isBidding || adObject == null) {
            return;
        }
        String type;
        switch (adnId) {
            case "gdt":
                type = "gdt";
                break;
            case "bd":
                type = "baidu";
                break;
            case "csj":
                type = "toutiao";
                break;
            case "ks":
                type = "kuaishou";
                break;
            case "sig":
                type = "sigmob";
                break;
            case "qm":
                type = "qumeng";
                break;
            default:
                type = "other";
                break;
        }
        adObject.lossNotice((int) (highestCpm / ((10000.0 - deduct) / 10000.0)), biddingErrorCode, type);
    }

    /**
     * Holds data only after a successful loadRenderNative; for other load types it is the
     * untouched instance created with this object.
     */
    public RenderAdInfo getRenderAdInfo() {
        return renderAdInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    /**
     * After a successful load this is the deducted price that onLoad reported; before any load it
     * is the floor from setPriceCpm.
     */
    public int getPriceCpm() {
        return priceCpm;
    }

    /**
     * The ad's idea id as text, set on a successful load and used as the res id in show reports.
     */
    public String getResId() {
        return resId;
    }

    /**
     * Releases the loaded ad; for interstitials the manager is also told to close it, and that
     * call comes after destroy.
     */
    public void destroy() {
        if (adObject != null) {
            adObject.destroy();
            if (adType == AdType.Interstitial) {
                AiClkAdManager.getInstance().closeInteractionAd(adObject);
            }
        }
    }

    /**
     * Gives callers the raw library ad for their own rendering; it is null until a load has
     * accepted a callback.
     */
    public IMultiAdObject getRenderNativeData() {
        return adObject;
    }
}
