/*
 * Wraps a Huawei splash ad for a caller that runs bidding or a fallback order of ad sources.
 * loadSplash records the request, starts a main-thread timeout, builds a SplashAd and reports at
 * most one outcome, onLoad or onError, to the NewLoadItemListener. The isCallBack flag is shared
 * by the timeout handler and the load callbacks, so whichever runs first wins and the rest return
 * early. The setters must be called before loadSplash, because its callbacks read the floor, the
 * deduction and the user info. showSplash only works after a successful load, since it attaches
 * the splashView that onAdLoaded stores.
 */
package cj.mobile.ad;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.AdType;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.BiddingParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.splash.SplashAd;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.huawei.hms.ads.splash.listener.SplashListener;
import com.huawei.hms.ads.splash.listener.SplashLoadListener;

public class HWSDK {
    /**
     * Platform tag that prefixes every log line and is passed to each HttpUtils report.
     */
    public final String plat = "hw";
    /**
     * Cleared at the start of each load that has a context. The first of the timeout, onAdLoaded
     * or onAdFailed sets it, and the others then return without reporting.
     */
    public boolean isCallBack;
    /**
     * Runs on the main thread 3000 ms after a load. A new load removes any pending message, and a
     * result that arrives first must set isCallBack to silence it.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String posId = (String) msg.obj;
            if (isCallBack) {
                return;
            }
            isCallBack = true;

            LogUtils.logV(adTypeStr, plat + "-" + posId + "----timeOut");
            HttpUtils.httpTaskError(plat, posId, requestId, "timeOut");
            if (listener != null) {
                listener.onError(plat, posId);
            }
        }
    };

    /**
     * Holds the floor from setPriceCpm before a load. After a successful load it holds the winning
     * price with the deduction taken out, which getPriceCpm and the show and click reports read.
     */
    public int priceCpm;
    public int adType;
    public String adTypeStr;
    public String posId;
    public String requestId;
    public String cjPosId;
    public Context context;
    public String userId;
    public String extend;
    /**
     * Share taken off the price, in parts per ten thousand: 500 keeps 95 percent.
     */
    public int deduct;
    public boolean isBidding;
    public SplashAd splashAd;
    public NewLoadItemListener listener;

    /**
     * Sets Common.isInitSuccessHW to 1 as soon as HwAds.init returns.
     */
    public void init(Context context) {
        HwAds.init(context);
        Common.isInitSuccessHW = 1;
    }

    /**
     * Does nothing before a load has created splashAd. It also needs splashView, which only
     * onAdLoaded assigns, so call it after onLoad. The view fills the parent before showAd starts
     * the display.
     */
    public void showSplash(final ViewGroup viewGroup) {
        if (splashAd != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewGroup.addView(splashView, layoutParams);
            splashAd.showAd(false);
        }
    }

    public SplashView splashView;

    /**
     * Empty body, so splashAd and splashView stay set until the next load replaces them.
     */
    public void destroySplash() {

    }

    /**
     * listener receives display events (show, click, close), while loadItemListener receives the
     * single load outcome.
     */
    public void loadSplash(final Context activity, final String cjPosId, final String posId, final String requestId, final CJSplashListener listener, NewLoadItemListener loadItemListener) {
        this.listener = loadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;
        this.context = activity;
        this.adType = AdType.Splash;
        this.adTypeStr = "splash";

        String url = adTypeStr + "-load";
        LogUtils.logV(isBidding ? url + "-bidding" : url, plat + "-" + posId);
        // The request is reported before the context check, so a null context shows up as a
        // request followed by an error. No timeout is armed on that path.
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        if (context == null) {
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");


            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadItemListener != null) {
                loadItemListener.onError(plat, posId);
            }
            return;
        }

        //定义为过期才回调出去
        isCallBack = false;
        // Drops any timeout left from an earlier load, which could otherwise fire against this
        // load after isCallBack has just been cleared.
        handler.removeCallbacksAndMessages(null);
        Message message = new Message();
        // posId rides on the message so handleMessage can report which position timed out.
        message.obj = posId;
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        AdParam.Builder builder = new AdParam.Builder();
        BiddingParam biddingParam = new BiddingParam();
        // An empty BiddingParam is registered under posId. getBiddingInfo is read from splashAd
        // after the load.
        builder.addBiddingParamMap(posId, biddingParam);

        splashAd = new SplashAd(context);
        splashAd.setAdParam(posId, getScreenOrientation(context), builder.build());
        splashAd.setAudioFocusType(1);
        // Display-time events. A show error ends the splash through onClose, the same as a
        // dismissal.
        splashAd.setSplashListener(new SplashListener() {
            @Override
            public void onAdShowStart() {
                LogUtils.logV("splash-" + plat, "onAdShowStart");
            }

            @Override
            public void onAdDismissed() {

                listener.onClose();
                LogUtils.logV("splash-" + plat, "onAdDismissed");
            }

            @Override
            public void onAdError(int i) {
                listener.onClose();
                LogUtils.logV("splash-" + plat, "onAdError");
            }
        });
        splashAd.loadAd(new SplashLoadListener() {
            @Override
            public void onAdLoaded() {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                if (splashAd == null) {
                    HttpUtils.httpTaskError(plat, posId, requestId, "ad=null");
                    LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + "ad=null");
                    if (loadItemListener != null) {
                        loadItemListener.onError(plat, posId);
                    }
                    return;
                }
                // Only applies when bidding info exists; otherwise the preset priceCpm stands as
                // the price. getPrice is scaled by 100 before the comparison. For example, 12.5
                // gives 1250, which passes a floor of 1000 and becomes priceCpm, while 8.0 gives
                // 800 and is reported as an error.
                if (isBidding && splashAd.getBiddingInfo() != null) {//bidding渠道验证后台设置cpm
                    BiddingInfo biddingInfo = splashAd.getBiddingInfo();
                    if (biddingInfo.getPrice() * 100 < priceCpm) {
                        HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                        LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + biddingInfo.getPrice() + "-bidding-eCpm<后台设定");
                        if (loadItemListener != null) {
                            loadItemListener.onError(plat, posId);
                        }
                        return;
                    } else {
                        priceCpm = (int) (biddingInfo.getPrice() * 100);
                    }
                }

                // The deduction is applied after the floor check: 1250 with deduct 500 gives 1250
                // * 0.95 = 1187.5, truncated to 1187.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, "", "");

                //获取开屏广告视图视图
                splashView = splashAd.getSplashView();
                //通过SplashView广播监听器监听事件
                splashView.setAdDisplayListener(new SplashAdDisplayListener() {
                    @Override
                    public void onAdShowed() {
                        HttpUtils.httpTaskShow(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", "", "");
                        if (listener != null) {
                            listener.onShow();
                        }
                        LogUtils.logV("splash-" + plat, "onAdShowed");
                    }

                    @Override
                    public void onAdClick() {
                        HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
                        if (listener != null) {
                            listener.onClick();
                        }
                        LogUtils.logV("splash-" + plat, "onAdClick");
                    }


                });
                // onLoad is sent only after splashView and its display listener are in place, so
                // showSplash can run straight away.
                if (loadItemListener != null) {
                    loadItemListener.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, errorCode);
                LogUtils.logV(adTypeStr, plat + "-" + posId + "-" + errorCode);
                if (loadItemListener != null) {
                    loadItemListener.onError(plat, posId);
                }
            }
        });
    }

    /**
     * Returns 0 only for landscape and 1 for every other orientation, including undefined.
     */
    private int getScreenOrientation(Context context) {
        int screenOrientation;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenOrientation = 0;
        } else {
            screenOrientation = 1;
        }
        return screenOrientation;
    }

    public int getPriceCpm() {
        return priceCpm;
    }

    /**
     * The setters return this so they can be chained before loadSplash.
     */
    public HWSDK setIsBidding(boolean isBidding) {
        this.isBidding = isBidding;
        return this;
    }

    public HWSDK setPriceCpm(int price) {
        this.priceCpm = price;
        return this;
    }

    public HWSDK setDeduct(int deduct) {
        this.deduct = deduct;
        return this;
    }

    public HWSDK setInfo(String userId, String extend) {
        this.userId = userId;
        this.extend = extend;
        return this;
    }

}
