/*
 * Starts the WindMill ads library and loads and shows its splash ads, sending HttpUtils request,
 * success, error, show and click calls tagged "tb" and forwarding events to the app's listeners.
 * init must run first; it starts the library on the shared thread pool and only logs the outcome
 * and elapsed time. loadSplash stores the request details in fields, checks that the context is an
 * Activity, and calls loadAdOnly; showSplash later puts the loaded ad into a ViewGroup. Bidding,
 * price and deduct settings are set through chaining setters and go into every call.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.AdType;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;

import com.windmill.sdk.WMAdConfig;
import com.windmill.sdk.WMCustomController;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.util.HashMap;
import java.util.Map;

public class TBSDK {
    /**
     * Holds only the latest splash request; showSplash uses it and does nothing while it is null.
     */
    public WMSplashAd mWindSplashAD;

    public final String plat = "tb";
    /**
     * Overwritten by each loadSplash call, so one instance tracks one request at a time.
     */
    public Context context;
    public int adType;
    public String adTypeStr;
    public NewLoadItemListener listener;
    public String posId;
    public String cjPosId;
    public String requestId;
    public boolean isBidding;
    /**
     * Starts as the value from setPriceCpm and is replaced by the ad's eCPM when the ad is shown.
     */
    public int priceCpm;
    public int deduct;

    /**
     * Returns at once; the library is started on Common.cachedThreadPool and the result is only
     * logged, so loads may begin before it finishes.
     */
    public void init(final Context context, final String appKey) {
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final long timeStart = System.currentTimeMillis();
                // Personalized ads are on unless Common.offPersonal is set.
                WindMillAd.sharedAds().setPersonalizedAdvertisingOn(!Common.offPersonal); //是否允许SDK使用用于个性化广告的功能（用个体的信息定制广告：例如兴趣爱好等）
                WindMillAd.sharedAds().startWithAppId(context, appKey, new WMAdConfig.Builder()
                        .customController(new WMCustomController() {
                            @Override
                            public boolean isCanUseAppList() {
                                // Read when the library asks, so later changes to
                                // Common.isCanUseAppList take effect.
                                return Common.isCanUseAppList;
                            }
                        })
                        .build(), new WindMillAd.WindMillAdInitListener() {
                    @Override
                    public void onInitFailed(int errorCode, String errorMsg) {
                        // Elapsed milliseconds from the task start are logged for failure and
                        // success alike.
                        long timeEnd = System.currentTimeMillis();
                        LogUtils.logV("init-sig", "ec:" + errorCode + "-em:" + errorMsg + "-version-"
                                + WindMillAd.getVersion() + ":" + (timeEnd - timeStart));
                    }

                    @Override
                    public void onInitSuccess() {
                        long timeEnd = System.currentTimeMillis();
                        LogUtils.logV("init-sig", "version-"
                                + WindMillAd.getVersion() + ":" + (timeEnd - timeStart));
                    }
                });
            }
        });
    }

    public TBSDK setIsBidding(boolean isBidding) {
        this.isBidding = isBidding;
        return this;
    }

    public TBSDK setDeduct(int deduct) {
        this.deduct = deduct;
        return this;
    }

    public TBSDK setPriceCpm(int priceCpm) {
        this.priceCpm = priceCpm;
        return this;
    }

    /**
     * The loadListener argument is stored in the listener field, while the CJSplashListener
     * parameter handles show, click and close.
     */
    public void loadSplash(Context context, final String cjPosId, final String posId, final String requestId, int width, int height, final CJSplashListener listener, NewLoadItemListener loadListener) {
        HttpUtils.httpTaskRequest("tb", posId, requestId);
        this.listener = loadListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;
        this.context = context;
        this.adType = AdType.Splash;
        this.adTypeStr = "splash";
        // Gives "splash-load", or "splash-load-bidding" when isBidding is set.
        String tag = adTypeStr + "-load";
        if (isBidding) {
            tag = tag + "-bidding";
        }
        LogUtils.logV(tag, "tb-" + posId);
        // A null context ends the load with an error call and a loadListener error before any ad
        // object is made.
        if (this.context == null) {
            HttpUtils.httpTaskError("tb", posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, "tb-" + posId + "-context=null");
            if (loadListener != null) {
                loadListener.onError("tb", posId);
            }
            return;
        }
        // The splash ad needs an Activity, so any other context also ends the load with an error.
        if (!(this.context instanceof Activity)) {
            HttpUtils.httpTaskError("tb", posId, requestId, "context!=Activity");
            LogUtils.logV(adTypeStr, "tb-" + posId + "-context!=Activity");
            if (loadListener != null) {
                loadListener.onError("tb", posId);
            }
            return;
        }
        Activity activity = (Activity) this.context;
        // Width and height go to the request under the keys ad_key_width and ad_key_height.
        Map options = new HashMap();
        options.put("ad_key_width", width);
        options.put("ad_key_height", height);

        WMSplashAdRequest wmSplashAdRequest = new WMSplashAdRequest(posId, "", options);
        mWindSplashAD = new WMSplashAd(activity, wmSplashAdRequest, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                // With setPriceCpm(50), an eCPM of "120" reports 120 at show, while "12.5" or a
                // null value makes parsing fail and 50 is kept.
                try {
                    priceCpm = Integer.parseInt(adInfo.geteCPM());
                } catch (Exception e) {
                }
                HttpUtils.httpTaskShow(context, cjPosId, "tb", posId, priceCpm, deduct, "", requestId, "", "", "");
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onSplashAdFailToPresent(WindMillError windMillError, String s) {

            }

            @Override
            public void onSplashAdSuccessLoad(String s) {
                // Runs before any present callback, so it reports the price set through
                // setPriceCpm, not the ad's eCPM.
                HttpUtils.httpTaskSuccess("tb", priceCpm, deduct, posId, requestId, "", "");
                if (loadListener != null) {
                    loadListener.onLoad("tb", posId, priceCpm);
                }
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String s) {
                HttpUtils.httpTaskError("tb", posId, requestId, windMillError.getErrorCode());
                if (loadListener != null) {
                    loadListener.onError("tb", posId);
                }
                LogUtils.logV(adTypeStr, "tb-" + posId + "-" + windMillError.getErrorCode());
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
                HttpUtils.httpTaskClick(context, cjPosId, "tb", posId, priceCpm, deduct, "", requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        // Only loads; the ad appears when showSplash passes a container.
        mWindSplashAD.loadAdOnly();
    }

    public void showSplash(ViewGroup viewGroup) {
        // Does nothing if loadSplash returned early or was never called.
        if (mWindSplashAD != null) {
            mWindSplashAD.showAd(viewGroup);
        }
    }
}
