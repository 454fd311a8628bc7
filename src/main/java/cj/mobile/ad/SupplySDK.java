/*
 * Wraps the Splash, Reward and Interstitial loaders behind one object and turns their callbacks
 * into the app's CJ listener calls plus HttpUtils request, success, error, show and click calls
 * tagged "sup". Each load method sends a request call, builds a fresh loader and keeps it in a
 * field; the matching show method then plays that loader. userId, extend, full_padding,
 * isVideoSound and isServiceShow are shared settings, set through chaining setters before a load.
 * For rewarded ads a signed HttpUtils.httpRewardService call is made, either on show or on reward,
 * depending on isServiceShow.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import cj.mobile.ad.supply.interstitial.Interstitial;
import cj.mobile.ad.supply.interstitial.InterstitialListener;
import cj.mobile.ad.supply.reward.Reward;
import cj.mobile.ad.supply.reward.RewardListener;
import cj.mobile.ad.supply.splash.Splash;
import cj.mobile.ad.supply.splash.SplashListener;
import cj.mobile.listener.CJAppAdListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;
import cj.mobile.utils.Utils;

public class SupplySDK {
    public final String plat = "sup";
    /**
     * Read only by loadReward, which copies it into the new Reward before loading, so changing it
     * later does not affect an ad already loading.
     */
    public int full_padding;
    public boolean isVideoSound = true;
    /**
     * Sent with every show and click call; when null or empty, neither rewarded-ad path makes the
     * httpRewardService call.
     */
    public String userId;
    public String extend;
    /**
     * When true, the httpRewardService call is made one second after a rewarded ad shows; when
     * false, it is made in onReward instead.
     */
    public boolean isServiceShow;
    /**
     * Each load replaces these loaders, so a show method always plays the most recent load and
     * does nothing if that load type was never started.
     */
    public Splash splash;
    public Interstitial interstitial;
    public Reward reward;

    /**
     * The setters return this so settings can be chained before a load call.
     */
    public SupplySDK setIsServiceShow(boolean isServiceShow) {
        this.isServiceShow = isServiceShow;
        return this;
    }

    public SupplySDK setFullPadding(int full_padding) {
        this.full_padding = full_padding;
        return this;
    }

    public SupplySDK setIsVideoSound(boolean isVideoSound) {
        this.isVideoSound = isVideoSound;
        return this;
    }

    public SupplySDK setInfo(String userId, String extend) {
        this.userId = userId;
        this.extend = extend;
        return this;
    }

    /**
     * 请求开屏广告
     */
    public void loadSplash(final Context context, final String cjPosId, final String requestId, final CJSplashListener listener, final NewLoadItemListener loadListener) {
        // A new Splash per call drops any previous one, so an earlier load can no longer be shown
        // through showSplash.
        splash = new Splash();
        HttpUtils.httpTaskRequest("sup", "sup", requestId);
        splash.loadSplash(context, cjPosId, requestId, new SplashListener() {
            @Override
            public void onShow(int type, String url) {
                HttpUtils.httpTaskShow(context, cjPosId, "sup", "sup", 0, 0, userId, requestId, "", "", "");
                if (listener != null) {
                    listener.onShow();
                }
                // Only when the loader reports type 3 is the app-wide Common.appClickListener also
                // given the position id and the url.
                if (type == 3) {
                    CJAppAdListener appAdListener = Common.appClickListener;
                    if (appAdListener != null) {
                        appAdListener.onShow(cjPosId, url);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // The splash path passes the error message, not the code, to httpTaskError and an
                // empty id to loadListener.
                HttpUtils.httpTaskError("sup", "sup", requestId, message);
                LogUtils.logV("Splash", "sup" + code + "---" + message);
                if (loadListener != null) {
                    loadListener.onError("sup", "");
                }
            }

            @Override
            public void onClick(int type, String url) {
                HttpUtils.httpTaskClick(context, cjPosId, "sup", "sup", 0, 0, userId, requestId);
                if (listener != null) {
                    listener.onClick();
                }
                if (type == 3) {
                    CJAppAdListener appAdListener = Common.appClickListener;
                    if (appAdListener != null) {
                        appAdListener.onClick(cjPosId, url);
                    }
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onLoad() {
                // Price and deduct are reported as 0 for this source, and loadListener gets price
                // 0.
                HttpUtils.httpTaskSuccess("sup", 0, 0, "sup", requestId, "", "");
                if (loadListener != null) {
                    loadListener.onLoad("sup", "", 0);
                }
            }
        });
    }

    /**
     * 开屏广告展示
     */
    public void showSplash(ViewGroup viewGroup) {
        if (splash != null) {
            splash.show(viewGroup);
        }
    }

    public void loadReward(final Context context, final String cjPosId, final String requestId, final CJRewardListener listener, final NewLoadItemListener loadListener) {
        HttpUtils.httpTaskRequest("sup", "sup", requestId);
        reward = new Reward();
        // The shared sound and padding settings must be copied before loadReward so the Reward
        // uses them for this ad.
        reward.setFullPadding(full_padding);
        reward.setIsVideoSound(isVideoSound);
        reward.loadReward(context, cjPosId, requestId, new RewardListener() {
            @Override
            public void onShow(int type, String url) {
                HttpUtils.httpTaskShow(context, cjPosId, "sup", "sup", 0, 0, userId, requestId, "", "", "");
                if (listener != null) {
                    listener.onShow();
                }
                if (type == 3) {
                    CJAppAdListener appAdListener = Common.appClickListener;
                    if (appAdListener != null) {
                        appAdListener.onShow(cjPosId, url);
                    }
                }
                // This branch and the one in onReward need the same non-empty userId and opposite
                // isServiceShow values, so at most one of them makes the reward call for a given
                // ad.
                if (isServiceShow && userId != null && !userId.equals("")) {
                    // Runs on the shared pool so the one-second wait does not block the callback
                    // thread; an interrupt just ends the wait early and the call still goes out.
                    Common.cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e1) {
                            }
                            // The time is in seconds; for cjPosId p1, requestId r1, urlTime 1000
                            // and userId u, the MD5 input is p11000 preceded by p1r1 and followed
                            // by u and the secret, i.e. "p1r11000u" plus the secret.
                            long urlTime = System.currentTimeMillis() / 1000;
                            String toSign = cjPosId + requestId + urlTime + userId + Common.getSecret();
                            String sign = Utils.getMD5(toSign);
                            HttpUtils httpUtils = new HttpUtils();
                            // extend is read here, after the wait, so a setInfo call during that
                            // second changes the value sent.
                            httpUtils.httpRewardService(context, urlTime, cjPosId, userId, SupplySDK.this.extend, requestId, sign);
                        }
                    });
                }
            }

            @Override
            public void onClick(int type, String url) {
                HttpUtils.httpTaskClick(context, cjPosId, "sup", "sup", 0, 0, userId, requestId);
                if (listener != null) {
                    listener.onClick();
                }
                if (type == 3) {
                    CJAppAdListener appAdListener = Common.appClickListener;
                    if (appAdListener != null) {
                        appAdListener.onClick(cjPosId, url);
                    }
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onLoad() {
                HttpUtils.httpTaskSuccess("sup", 0, 0, "sup", requestId, "", "");
                if (loadListener != null) {
                    loadListener.onLoad("sup", "", 0);
                }
            }

            @Override
            public void onVideoStart() {
                if (listener != null) {
                    listener.onVideoStart();
                }
            }

            @Override
            public void onVideoEnd() {
                if (listener != null) {
                    listener.onVideoEnd();
                }
            }

            @Override
            public void onReward() {
                if (!isServiceShow && userId != null && !userId.equals("")) {
                    long urlTime = System.currentTimeMillis() / 1000;
                    String toSign = cjPosId + requestId + urlTime + userId + Common.getSecret();
                    String sign = Utils.getMD5(toSign);
                    HttpUtils httpUtils = new HttpUtils();
                    httpUtils.httpRewardService(context, urlTime, cjPosId, userId, extend, requestId, sign);
                }
                if (listener != null) {
                    // The token passed to the app is the MD5 of the request id followed by the
                    // secret, so it depends only on the request.
                    listener.onReward(Utils.getMD5(requestId + Common.getSecret()));
                }
            }
        });
    }

    /**
     * 激励视频展示
     */
    public void showReward(Activity activity) {
        // Does nothing if loadReward was never called.
        if (reward != null) {
            reward.showReward(activity);
        }
    }

    /**
     * Takes requestId before cjPosId, unlike the other loaders; listener and loadListener are
     * called without null checks, so both must be non-null.
     */
    public void loadInterstitial(final Context context, final String requestId, final String cjPosId, final CJInterstitialListener listener, final NewLoadItemListener loadListener) {
        interstitial = new Interstitial();
        HttpUtils.httpTaskRequest("sup", "sup", requestId);
        interstitial.loadInterstitial(context, cjPosId, requestId, new InterstitialListener() {
            @Override
            public void onClick(int type, String url) {
                HttpUtils.httpTaskClick(context, cjPosId, "sup", "sup", 0, 0, userId, requestId);
                listener.onClick();
                if (type == 3) {
                    CJAppAdListener appAdListener = Common.appClickListener;
                    if (appAdListener != null) {
                        appAdListener.onClick(cjPosId, url);
                    }
                }
            }

            @Override
            public void onClose() {
                listener.onClose();
            }

            @Override
            public void onError(String code, String message) {
                // The interstitial path passes the error code to httpTaskError and "sup" as the id
                // to loadListener.
                HttpUtils.httpTaskError("sup", "sup", requestId, code);
                LogUtils.logV("interstitial", "sup" + code + "---" + message);
                loadListener.onError("sup", "sup");
            }

            @Override
            public void onLoad() {
                HttpUtils.httpTaskSuccess("sup", 0, 0, "sup", requestId, "", "");
                loadListener.onLoad("sup", "sup", 0);
            }

            @Override
            public void onShow(int type, String url) {
                HttpUtils.httpTaskShow(context, cjPosId, "sup", "sup", 0, 0, userId, requestId, "", "", "");
                listener.onShow();
                if (type == 3) {
                    CJAppAdListener appAdListener = Common.appClickListener;
                    if (appAdListener != null) {
                        appAdListener.onShow(cjPosId, url);
                    }
                }
            }
        });
    }

    /**
     * 插屏展示
     */
    public void showInterstitial(Activity activity) {
        // Does nothing if loadInterstitial was never called.
        if (interstitial != null) {
            interstitial.show(activity);
        }
    }
}
