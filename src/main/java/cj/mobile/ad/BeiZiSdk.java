/*
 * Wraps the BeiZi ad SDK to load and show interstitial, native express and splash ads for a
 * mediation layer, and reports each request, error, success, show and click through HttpUtils
 * under the platform tag in plat. Callers set bidding mode, floor price and deduction with the
 * chained setters, then call a load method, and later the matching show method once
 * NewLoadItemListener.onLoad has fired. Each load stores its ids and listener in fields and starts
 * a main-thread timeout. The shared isCallBack flag makes the first of success, failure or timeout
 * the only result delivered for that request. init must run first; it does its work on a
 * background thread.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.AdType;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;
import cj.mobile.utils.Utils;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.BeiZis;
import com.beizi.fusion.InterstitialAd;
import com.beizi.fusion.InterstitialAdListener;
import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;
import com.beizi.fusion.SplashAd;

public class BeiZiSdk {

    /**
     * 北智开屏
     */
    public SplashAd splashAd;

    /**
     * 北智插屏
     */
    public InterstitialAd interstitialAd;

    /**
     * 北智模板广告
     */
    public NativeAd nativeAd;
    /**
     * Set by each load method; the same context is captured by the SDK callbacks for click and
     * show reports.
     */
    public Context context;
    /**
     * Kept in a field so the timeout handler, which has no access to the load method's parameters,
     * can still report a failure to the mediation layer.
     */
    public NewLoadItemListener listener;

    /**
     * 当前广告类型
     */
    public int adType;

    /**
     * 当前广告类型
     */
    public String adTypeStr;

    /**
     * 广告集合中的广告位id
     */
    public String posId;

    /**
     * When true, the SDK's own eCPM is compared against priceCpm as a floor and replaces it on
     * success; when false, priceCpm is used as given.
     */
    public boolean isBidding;
    /**
     * Holds the floor or fixed price before a load and is overwritten in place on success with the
     * final deducted price. Click and show reports read this field, so they carry the deducted
     * value.
     */
    public int priceCpm;
    //扣量比例(万分比)
    public int deduct;
    /**
     * 请求唯一标识
     */
    public String requestId;
    /**
     * Only used in click and show reports; the SDK itself is loaded with posId.
     */
    public String cjPosId;

    /**
     * Platform tag sent with every HttpUtils report and every NewLoadItemListener call from this
     * class.
     */
    public final String plat = "as";
    /**
     * Filled only after a native express load passes the bidding check; stays null, or keeps an
     * earlier ad's view, until then.
     */
    public View nativeExpressView;
    /**
     * Reset to false just before the timeout is scheduled and set true by whichever of timeout,
     * load or failure comes first. Every later arrival returns early without reporting.
     */
    public boolean isCallBack;
    //超时未回调时按失败处理
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final String posId = (String) msg.obj;
            // The delayed message is not removed on success, so it may still arrive; this flag
            // makes it a no-op once the SDK has answered. posId is read from the message rather
            // than the field.
            if (isCallBack) {
                return;
            }
            isCallBack = true;

            LogUtils.logV(adTypeStr, "as-" + posId + "----timeOut");

            // Timeout is reported both to the server and to the mediation listener, the same as an
            // SDK load failure.
            HttpUtils.httpTaskError(plat, posId, requestId, "timeOut");
            if (listener != null) {
                listener.onError(plat, posId);
            }
        }
    };

    public View getNativeExpressView() {
        return nativeExpressView;
    }

    public int getPriceCpm() {
        return priceCpm;
    }

    /**
     * Despite the name, returns nothing; it only logs the SDK version.
     */
    public void getVersionCode() {
        LogUtils.logI("code-as", "version-" + BeiZis.getSdkVersion());
    }

    public void init(final Context context, final String appId) {
        // The work runs on Common.cachedThreadPool, so this returns at once and callers can't
        // assume BeiZis is ready when it does.
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                long s1 = System.currentTimeMillis();
                Common.beiZiAppKey = appId;
                BeiZis.init(context, appId);
                // Set to 1 only after BeiZis.init returns; if init throws, the flag and the
                // personalization setting below are never reached.
                Common.isInitSuccessBZ = 1;

                // Personalized ads are enabled exactly when Common.offPersonal is false.
                BeiZis.setSupportPersonalized(!Common.offPersonal);

                long s2 = System.currentTimeMillis();
                // Logs the SDK version and how long initialization took, from the two
                // currentTimeMillis readings.
                LogUtils.logV("init-as", "version-" + BeiZis.getSdkVersion() + ":" + (s2 - s1));

            }
        });
    }


    /**
     * 插屏
     *
     * @param context              上下文
     * @param cjPosId              上报用的广告位id
     * @param posId                广告位id
     * @param requestId            唯一标识,当次请求统一,返回统一使用
     * @param cjInterstitialListener 传递的返回listener
     * @param newLoadItemListener  集合的回调listener
     */
    public void loadInterstitial(final Context context, final String cjPosId, final String posId, final String requestId, final CJInterstitialListener cjInterstitialListener, final NewLoadItemListener newLoadItemListener) {

        this.posId = posId;
        this.listener = newLoadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Interstitial;
        adTypeStr = "interstitial";
        // Log tag gains a "-bidding" suffix in bidding mode, e.g. "interstitial-load-bidding".
        String adt = adTypeStr + "-load";
        if (isBidding) {
            adt += "-bidding";
        }

        LogUtils.logV(adt, "as-" + posId);
        // The request is reported before the context check, so a null context yields a request
        // report followed by an error report.
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        // A null context fails immediately: no timeout is scheduled and isCallBack is left as it
        // was.
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, "as-" + posId + "-context=null");
            if (newLoadItemListener != null) {
                newLoadItemListener.onError(plat, posId);
            }

            return;
        }

        // Must be reset before the SDK can call back; otherwise a true flag left over from a
        // previous load would swallow this load's result.
        isCallBack = false;
        Message megDelayed = new Message();
        megDelayed.obj = posId;
        // Clears any timeout still pending from an earlier load on this instance, so it cannot
        // fire against the new request.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(megDelayed, Common.singleTimeOut);
        interstitialAd = new InterstitialAd(context, posId, new InterstitialAdListener() {

            @Override
            public void onAdClick() {
                // Click and show events are not gated by isCallBack, so they are reported even
                // after the request has timed out.
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, "", requestId);
                if (cjInterstitialListener != null) {
                    cjInterstitialListener.onClick();
                }
            }

            @Override
            public void onAdShown() {
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, "", requestId, "", "", "");
                if (cjInterstitialListener != null) {
                    cjInterstitialListener.onShow();
                }
            }

            @Override
            public void onAdFailed(int code) {
                // Failure after a timeout or an earlier result is ignored, so the listener hears
                // only one outcome.
                if (isCallBack) {
                    return;
                }

                isCallBack = true;

                LogUtils.logV(adTypeStr, "as-" + posId + "-" + code);
                HttpUtils.httpTaskError(plat, posId, requestId, code);

                if (newLoadItemListener != null) {
                    newLoadItemListener.onError(plat, posId);
                }


            }

            @Override
            public void onAdClosed() {
                if (cjInterstitialListener != null) {
                    cjInterstitialListener.onClose();
                }
            }

            @Override
            public void onAdLoaded() {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                // Guards the case where the SDK reports success but the interstitialAd field is
                // still null; it is treated as a failure.
                if (null == interstitialAd) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "AD=null");
                    LogUtils.logV(adTypeStr, "as-" + posId + "-AD=null");
                    if (newLoadItemListener != null) {
                        newLoadItemListener.onError(plat, posId);
                    }
                    return;
                }
                if (isBidding) {
                    int ecpm = interstitialAd.getECPM();
                    // Floor check, e.g. floor 300 and eCPM 250 fails with "bidding-eCpm<后台设定";
                    // eCPM 400 passes and becomes the new priceCpm.
                    if (ecpm < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, "as-" + posId + "-" + interstitialAd.getECPM() + "-bidding-eCpm<后台设定");
                        if (newLoadItemListener != null) {
                            newLoadItemListener.onError(plat, posId);
                        }
                        return;
                    }
                    priceCpm = interstitialAd.getECPM();
                }
                // Applies the deduction in ten-thousandths and truncates, e.g. 400 with deduct
                // 1500 gives 400 × 0.85 = 340; 333 with deduct 1500 gives 283.05, stored as 283.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                if (newLoadItemListener != null) {
                    // The mediation layer receives the deducted price, the same value sent in the
                    // success report.
                    newLoadItemListener.onLoad(plat, posId, priceCpm);
                }
            }
        }, 3000L);

        //加载广告接口
        interstitialAd.loadAd();
    }

    /**
     * Does nothing if no interstitial has been created. It does not check whether the load
     * succeeded.
     */
    public void showInterstitial(Activity activity) {
        if (this.interstitialAd != null) {

            this.interstitialAd.showAd(activity);
        }
    }

    /**
     * Same flow as loadInterstitial, but on success it also keeps the rendered view for the caller
     * to fetch with getNativeExpressView.
     */
    public void loadNativeExpress(final Context context, final String cjPosId, final String requestId, final String posId, final int width, final int height, final CJNativeExpressListener cjNativeExpressListener, final NewLoadItemListener newLoadItemListener) {

        this.posId = posId;
        this.listener = newLoadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.NativeExpress;
        adTypeStr = "nativeExpress";
        String adt = adTypeStr + "-load";
        if (isBidding) {
            adt += "-bidding";
        }

        LogUtils.logV(adt, "as-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, "as-" + posId + "-context=null");
            if (newLoadItemListener != null) {
                newLoadItemListener.onError(plat, posId);
            }

            return;
        }

        isCallBack = false;
        Message megDelayed = new Message();
        megDelayed.obj = posId;
        // Clears any earlier pending timeout before scheduling this request's own.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(megDelayed, Common.singleTimeOut);

        nativeAd = new NativeAd(context, posId, new NativeAdListener() {
            @Override
            public void onAdFailed(int code) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                LogUtils.logV(adTypeStr, "as-" + posId + "-" + code);
                HttpUtils.httpTaskError(plat, posId, requestId, code);
                if (newLoadItemListener != null) {
                    newLoadItemListener.onError(plat, posId);
                }


            }

            @Override
            public void onAdClick() {
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, "", requestId);
                if (cjNativeExpressListener != null) {
                    // Passes the stored view rather than a view from the SDK, so it is whatever
                    // onAdLoaded last stored.
                    cjNativeExpressListener.onClick(nativeExpressView);
                }
            }

            @Override
            public void onAdClosed() {
                // The no-argument close passes the stored view; the overload below forwards the
                // view the SDK supplies.
                if (cjNativeExpressListener != null) {
                    cjNativeExpressListener.onClose(nativeExpressView);
                }
            }

            @Override
            public void onAdClosed(View view) {
                if (cjNativeExpressListener != null) {
                    cjNativeExpressListener.onClose(view);
                }
            }

            @Override
            public void onAdLoaded(View view) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                if (null == nativeAd) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "AD=null");
                    LogUtils.logV(adTypeStr, "as-" + posId + "-AD=null");
                    if (newLoadItemListener != null) {
                        newLoadItemListener.onError(plat, posId);
                    }
                    return;
                }

                // Same floor comparison as the interstitial path, using the native ad's eCPM.
                if (isBidding) {
                    int ecpm = nativeAd.getECPM();
                    if (ecpm < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, "as-" + posId + "-" + nativeAd.getECPM() + "-bidding-eCpm<后台设定");
                        if (newLoadItemListener != null) {
                            newLoadItemListener.onError(plat, posId);
                        }
                        return;
                    }
                    priceCpm = nativeAd.getECPM();

                }

                // Stored only after the bidding check passes, so a rejected bid leaves
                // nativeExpressView unchanged.
                nativeExpressView = view;

                // Same ten-thousandths deduction and truncation as the interstitial path.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                if (newLoadItemListener != null) {
                    newLoadItemListener.onLoad(plat, posId, priceCpm);
                }

            }

            @Override
            public void onAdShown() {
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, "", requestId, "", "", "");
                if (cjNativeExpressListener != null) {
                    cjNativeExpressListener.onShow(nativeExpressView);
                }
            }
        }, 3000L, 1);

        // The width is given in pixels and converted to dp for the SDK; the height argument passed
        // to the SDK is 0.0F.
        nativeAd.loadAd(Utils.px2dip(context, width), 0.0F);
    }


    /**
     * 开屏
     *
     * @param context              上下文
     * @param cjPosId              上报用的广告位id
     * @param requestId            唯一标识,当次请求统一,返回统一使用
     * @param posId                广告位id
     * @param width                宽(px)
     * @param height               高(px)
     * @param cjSplashListener     传递的返回listener
     * @param newLoadItemListener  集合的回调listener
     */
    public void loadSplash(final Context context, final String cjPosId, final String requestId, final String posId, final int width, final int height, final CJSplashListener cjSplashListener, final NewLoadItemListener newLoadItemListener) {

        // Same bookkeeping as the other load methods: the ids, listener and context of this
        // request replace those of any earlier request on this instance.
        this.posId = posId;
        this.listener = newLoadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Splash;
        adTypeStr = "splash";
        String adt = adTypeStr + "-load";
        if (isBidding) {
            adt += "-bidding";
        }

        LogUtils.logV(adt, "as-" + posId);
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, "as-" + posId + "-context=null");
            if (newLoadItemListener != null) {
                newLoadItemListener.onError(plat, posId);
            }

            return;
        }

        isCallBack = false;
        Message megDelayed = new Message();
        megDelayed.obj = posId;
        // Clears any earlier pending timeout before scheduling this request's own.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(megDelayed, Common.singleTimeOut);

        // The splash ad is created with a null second argument; the container is supplied later
        // through showSplash.
        splashAd = new SplashAd(context, null, posId, new AdListener() {
            @Override
            public void onAdFailedToLoad(int code) {
                // As in the other paths, a failure after a timeout or earlier result is dropped.
                if (isCallBack) {
                    return;
                }

                isCallBack = true;

                LogUtils.logV(adTypeStr, "as-" + posId + "-" + code);
                HttpUtils.httpTaskError(plat, posId, requestId, code);

                if (newLoadItemListener != null) {
                    newLoadItemListener.onError(plat, posId);
                }


            }

            @Override
            public void onAdLoaded() {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;

                if (null == splashAd) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "AD=null");
                    LogUtils.logV(adTypeStr, "as-" + posId + "-AD=null");
                    if (newLoadItemListener != null) {
                        newLoadItemListener.onError(plat, posId);
                    }
                    return;
                }
                // Same floor comparison and price replacement as the other ad types, using the
                // splash ad's eCPM.
                if (isBidding) {
                    int ecpm = splashAd.getECPM();
                    if (ecpm < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, "as-" + posId + "-" + splashAd.getECPM() + "-bidding-eCpm<后台设定");
                        if (newLoadItemListener != null) {
                            newLoadItemListener.onError(plat, posId);
                        }
                        return;
                    }
                    priceCpm = splashAd.getECPM();
                }
                // Same deduction formula, e.g. 1000 with deduct 200 gives 1000 × 0.98 = 980.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");
                if (newLoadItemListener != null) {
                    newLoadItemListener.onLoad(plat, posId, priceCpm);
                }
            }
            @Override
            public void onAdClicked() {
                HttpUtils.httpTaskClick(context, cjPosId, plat, posId, priceCpm, deduct, "", requestId);
                if (cjSplashListener != null) {
                    cjSplashListener.onClick();
                }
            }

            @Override
            public void onAdShown() {

                // Show is reported with the price already deducted at load time.
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, "", requestId, "", "", "");
                if (cjSplashListener != null) {
                    cjSplashListener.onShow();
                }
            }

            // Countdown ticks from the SDK are received but not forwarded to the caller.
            @Override
            public void onAdTick(long l) {
            }

            @Override
            public void onAdClosed() {
                if (cjSplashListener != null) {
                    cjSplashListener.onClose();
                }
            }
        }, 3000L);

        // Both pixel dimensions are converted to dp before loading.
        splashAd.loadAd(Utils.px2dip(context, width), Utils.px2dip(context, height));

    }

    /**
     * 展示开屏
     *
     * @param view 开屏容器
     */
    public void showSplash(ViewGroup view) {
        // Does nothing if loadSplash has not created an ad; it does not check whether the load
        // succeeded.
        if (splashAd != null) {
            splashAd.show(view);
        }
    }

    public void destroySplash(){

    }

    /**
     * 是否支持竞价
     */
    public BeiZiSdk setIsBidding(boolean isBidding) {
        // Must be called before a load method, because the load callbacks read isBidding when the
        // SDK responds.
        this.isBidding = isBidding;
        return this;
    }

    public BeiZiSdk setPriceCpm(int priceCpm) {
        // Sets the floor in bidding mode or the fixed price otherwise; a successful load
        // overwrites it, so set it again before reusing the instance.
        this.priceCpm = priceCpm;
        return this;
    }

    public BeiZiSdk setDeduct(int deduct) {
        // Deduction in ten-thousandths: 0 keeps the full price and 10000 reduces it to 0.
        this.deduct = deduct;
        return this;
    }

}
