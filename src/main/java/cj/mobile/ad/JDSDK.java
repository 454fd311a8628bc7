/*
 * Adapts the JD ad SDK for splash and native express ads. init starts the SDK on a background
 * thread, with privacy switches read from Common. Each load records the request, arms a
 * main-thread timeout and reports at most one outcome through NewLoadItemListener. Both loads
 * share isCallBack, the handler, priceCpm and the request fields, so a second load cancels the
 * first load's timeout and overwrites its state. A load counts as finished at onRenderSuccess, not
 * onLoadSuccess; that callback captures the view, the price and the material. Show and click
 * events go to HttpUtils and to the caller's display listener, and the destroy methods release the
 * SDK objects.
 */
package cj.mobile.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.AdType;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;
import cj.mobile.utils.PhoneUtils;
import cj.mobile.utils.Utils;

import com.jd.ad.sdk.bl.initsdk.JADPrivateController;
import com.jd.ad.sdk.bl.initsdk.JADYunSdk;
import com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.feed.JADFeed;
import com.jd.ad.sdk.feed.JADFeedListener;
import com.jd.ad.sdk.splash.JADSplash;
import com.jd.ad.sdk.splash.JADSplashListener;

public class JDSDK {
    public final String plat = "jd";
    public boolean isCallBack;
    /**
     * Runs after Common.singleTimeOut and posts an error for the posId in msg.obj, unless a render
     * or failure callback has already set isCallBack. It uses the adTypeStr and requestId of the
     * most recently started load.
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

    public int priceCpm;
    public int adType;
    public String adTypeStr;
    public String posId;
    public String requestId;
    public String cjPosId;
    public Context context;
    public String userId;
    public String extend;
    public int deduct;
    public boolean isBidding;
    public NewLoadItemListener listener;
    public JADSplash splash;
    public JADFeed nativeExpress;
    public View nativeView, splashView;
    /**
     * Taken from the first image URL, title and description of a rendered ad. They keep the
     * previous load's values when the new ad has no image list. imageUrl goes into the success and
     * show reports.
     */
    public String imageUrl, desc, title;


    /**
     * Location and IP may be used only while Common.privacyCompliance is false. The OAID is
     * fetched from PhoneUtils each time the SDK asks for it.
     */
    private JADYunSdkConfig getConfig(Context context, String appKey) {
        return new JADYunSdkConfig.Builder().setAppId(appKey).setPrivateController(new JADPrivateController() {
            @Override
            public boolean isCanUseLocation() {
                return !Common.privacyCompliance;
            }

            @Override
            public boolean isCanUseIP() {
                return !Common.privacyCompliance;
            }

            @Override
            public String getOaid() {
                return PhoneUtils.getOaid(context);
            }

        }).build();
    }

    public String getVersionCode() {
        return JADYunSdk.getSDKVersion();
    }

    /**
     * A caller that loads right after init may reach the SDK before it has finished starting.
     */
    public void init(final Context application, final String appKey) {
        // init returns before JADYunSdk.init finishes, because the work runs on
        // Common.cachedThreadPool. The log records its duration in milliseconds.
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                JADYunSdk.init(application, getConfig(application, appKey));
                long endTime = System.currentTimeMillis();
                LogUtils.logV("init-" + plat, "version-" + getVersionCode() + ":" + (endTime - startTime));
            }
        });
    }

    /**
     * Destroys the SDK feed and drops the view reference. A second call does nothing more, because
     * both fields are already null.
     */
    public void destroyNativeExpress() {
        if (nativeExpress != null) {
            nativeExpress.destroy();
        }
        nativeExpress = null;
        if (nativeView != null) {
            nativeView = null;
        }
    }

    public void destroySplash() {
        if (splash != null) {
            splash.destroy();
        }
        splash = null;
        if (splashView != null) {
            splashView = null;
        }
    }

    /**
     * Does nothing until onRenderSuccess has stored splashView. The view is added with the
     * parent's default layout params.
     */
    public void showSplash(final ViewGroup viewGroup) {
        if (splashView != null) {
            viewGroup.addView(splashView);
        }
    }

    /**
     * Note the argument order: requestId comes before cjPosId here, but after it in loadSplash. iw
     * and ih are pixels, converted to dp for the slot.
     */
    public void loadNativeExpress(final Context activity, final String requestId, final String cjPosId, final String posId, int iw, int ih, final CJNativeExpressListener listener, NewLoadItemListener net) {
        this.listener = net;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;
        this.context = activity;
        this.adType = AdType.NativeExpress;
        this.adTypeStr = "nativeExpress";

        String url = adTypeStr + "-load";
        LogUtils.logV(isBidding ? url + "-bidding" : url, plat + "-" + posId);

        //定义为过期才回调出去
        isCallBack = false;
        // Cancels a pending timeout from either load type before this load arms its own.
        handler.removeCallbacksAndMessages(null);
        Message message = new Message();
        message.obj = posId;
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        // Here the request is reported after the timeout is armed, and this path has no
        // null-context check.
        HttpUtils.httpTaskRequest(plat, posId, requestId);
        JADSlot slot = new JADSlot.Builder()
                .setSlotID(posId)//代码位ID
                .setSize(Utils.px2dip(activity, iw), Utils.px2dip(activity, ih)) // 期望view的大小，单位dp
                .setCloseButtonHidden(false)
                .build();

        nativeExpress = new JADFeed(activity, slot);
        nativeExpress.loadAd(new JADFeedListener() {
            @Override
            public void onLoadSuccess() {

            }

            @Override
            public void onLoadFailure(final int errorCode, String error) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, errorCode);
                LogUtils.logV("NativeExpress", plat + errorCode + "---" + error);
                net.onError(plat, posId);
            }

            @Override
            public void onRenderSuccess(View view) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                nativeView = view;
                // JD's price is compared directly with priceCpm, with no scaling. For example,
                // against a floor of 1000, a price of 900 is reported as an error, while 1200
                // becomes priceCpm; with deduct 500 that then drops to 1140. Without extra data,
                // the floor is kept as the price.
                if (isBidding) {
                    if (nativeExpress.getExtra() != null) {
                        int price = nativeExpress.getExtra().getPrice();
                        if (price < priceCpm) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV("reward", plat + "-" + posId + "-bidding-eCpm<后台设定");
                            if (net != null) {
                                net.onError(plat, posId);
                            }
                            return;
                        }
                        priceCpm = price;
                    }
                }

                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                // Material is replaced only when the ad has at least one image URL.
                if (nativeExpress.getJADMaterialData() != null && nativeExpress.getJADMaterialData().getImageUrls() != null && nativeExpress.getJADMaterialData().getImageUrls().size() > 0) {
                    imageUrl = nativeExpress.getJADMaterialData().getImageUrls().get(0);
                    title = nativeExpress.getJADMaterialData().getTitle();
                    desc = nativeExpress.getJADMaterialData().getDescription();
                }
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl, "");
                if (net != null) {
                    net.onLoad(plat, posId, priceCpm);
                }
            }

            @Override
            public void onRenderFailure(int errorCode, String error) {


            }

            @Override
            public void onExposure() {
                // The show report uses the context field, which is the same activity this load
                // stored.
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", imageUrl, "");
                listener.onShow(nativeView);
            }

            @Override
            public void onClick() {
                listener.onClick(nativeView);
                HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
            }

            @Override
            public void onClose() {
                listener.onClose(nativeView);
            }

        });

    }

    public View getNativeExpressView() {
        return nativeView;
    }

    /**
     * cjPosId comes before requestId here, the reverse of loadNativeExpress. width and height are
     * pixels, converted to dp.
     */
    public void loadSplash(final Context activity, final String cjPosId, final String requestId, final String posId, int width, int height, final CJSplashListener listener, NewLoadItemListener loadItemListener) {
        this.listener = loadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.posId = posId;
        this.context = activity;
        this.adType = AdType.Splash;
        this.adTypeStr = "splash";

        String url = adTypeStr + "-load";
        LogUtils.logV(isBidding ? url + "-bidding" : url, plat + "-" + posId);

        //定义为过期才回调出去
        isCallBack = false;
        handler.removeCallbacksAndMessages(null);
        Message message = new Message();
        message.obj = posId;
        handler.sendMessageDelayed(message, Common.singleTimeOut);

        HttpUtils.httpTaskRequest(plat, posId, requestId);
        // isCallBack was just cleared, so this check passes. Setting isCallBack stops the already
        // armed timeout from reporting a second error for the same load.
        if (context == null) {
            if (isCallBack) {
                return;
            }
            isCallBack = true;
            HttpUtils.httpTaskError(plat, posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, plat + "-" + posId + "-context=null");
            if (loadItemListener != null) {
                loadItemListener.onError(plat, posId);
            }
            return;
        }

        JADSlot slot = new JADSlot.Builder()
                .setSlotID(posId)//代码位ID
                .setSize(Utils.px2dip(activity, width), Utils.px2dip(activity, height)) // 期望view的大小，单位dp
                .setTolerateTime(3 * 1000.f)//如果超过容忍时长未客户端返回广告则终止广告
                .setSkipTime(5)//广告展示时间，单位秒
                .setSkipButtonHidden(false)//是否隐藏跳过按钮
                .build();

        splash = new JADSplash(activity, slot);
        splash.loadAd(new JADSplashListener() {
            @Override
            public void onLoadSuccess() {

            }

            @Override
            public void onLoadFailure(int errorCode, String s) {
                if (isCallBack) {
                    return;
                }
                LogUtils.logV("splash", plat + "-" + posId + "-" + errorCode + "-" + s);
                isCallBack = true;
                HttpUtils.httpTaskError(plat, posId, requestId, errorCode);
                if (loadItemListener != null) {
                    loadItemListener.onError(plat, posId);
                }
            }

            @Override
            public void onRenderFailure(int i, String s) {

            }

            @Override
            public void onRenderSuccess(View view) {
                if (isCallBack) {
                    return;
                }
                isCallBack = true;
                splashView = view;


                // Same direct floor comparison as the native path; a missing splash or missing
                // extra data keeps the preset floor as the price.
                if (isBidding) {
                    if (splash != null && splash.getJadExtra() != null) {
                        int price = splash.getJadExtra().getPrice();
                        if (price < priceCpm) {
                            HttpUtils.httpTaskError(plat, posId, requestId, "bidding-eCpm<后台设定");
                            LogUtils.logV(adTypeStr, plat + "-" + posId + "-bidding-eCpm<后台设定");
                            if (loadItemListener != null) {
                                loadItemListener.onError(plat, posId);
                            }
                            return;
                        } else {
                            priceCpm = price;
                        }
                    }
                }

                if (splash.getJADMaterialData() != null && splash.getJADMaterialData().getImageUrls() != null && splash.getJADMaterialData().getImageUrls().size() > 0) {
                    imageUrl = splash.getJADMaterialData().getImageUrls().get(0);
                    title = splash.getJADMaterialData().getTitle();
                    desc = splash.getJADMaterialData().getDescription();
                }


                // Deducted after the floor check, so the floor is compared with the raw price.
                priceCpm = (int) (priceCpm * ((10000 - deduct) / 10000.0));
                HttpUtils.httpTaskSuccess(plat, priceCpm, deduct, posId, requestId, imageUrl, "");


                if (loadItemListener != null) {
                    loadItemListener.onLoad(plat, posId, priceCpm);
                }
                // Unlike the native path, the splash display listener is also told the ad has
                // loaded.
                if (listener != null) {
                    listener.onLoad();
                }
            }

            @Override
            public void onExposure() {
                // The show event goes to the caller before the report, the reverse of the native
                // path's order.
                if (listener != null) {
                    listener.onShow();
                }
                HttpUtils.httpTaskShow(context, cjPosId, plat, posId, priceCpm, deduct, userId, requestId, "", imageUrl, "");
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onClick();
                }
                HttpUtils.httpTaskClick(activity, cjPosId, plat, posId, priceCpm, deduct, userId, requestId);
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });


    }

    /**
     * Returns the floor before a load and the deducted winning price after a successful one.
     */
    public int getPriceCpm() {
        return priceCpm;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The setters return this for chaining and must run before a load, since the render callbacks
     * read their values.
     */
    public JDSDK setIsBidding(boolean isBidding) {
        this.isBidding = isBidding;
        return this;
    }

    public JDSDK setPriceCpm(int price) {
        this.priceCpm = price;
        return this;
    }

    public JDSDK setDeduct(int deduct) {
        this.deduct = deduct;
        return this;
    }

    public JDSDK setInfo(String userId, String extend) {
        this.userId = userId;
        this.extend = extend;
        return this;
    }

}
