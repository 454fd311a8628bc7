/*
 * Adapts one third-party reward video ad to the SDK's template ad interface, in the same shape as
 * the interstitial adapter but with an AdRenderListener callback. loadAd stores shared base-class
 * state, builds a TemplateAdImpl for the host, creates the ZYRewardVideo with an event listener
 * and starts loading. Once the ad loads, it is priced, and the callback gets load success and
 * render success in one step, so the host makes no separate render call. After setRewardAdListener
 * and showRewardVideoAd, the SDK's playback, click, close, completion and reward events go to the
 * reward listener and to the reports.
 */
package com.bririvan.sdk.fullscreen;

import com.bririvan.sdk.util.AdLogger;
import android.app.Activity;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.zy.advsdk.ads.ZYError;
import com.zy.advsdk.ads.rewardvideo.ZYRewardVideo;
import com.zy.advsdk.ads.rewardvideo.ZYRewardVideoEventListener;

public class RewardVideoAdapter extends AdEventBase {

    /**
     * Created in loadAd, then destroyed and nulled by the renderer's destroy; show and load
     * handling check it for null.
     */
    public ZYRewardVideo rewardVideo = null;
    public TemplateAdImpl adRenderer = null;
    /**
     * Receives load and render outcomes; destroy nulls it, so a later fail only logs and reports.
     */
    public AdRenderListener callback = null;

    /**
     * Set through setRewardAdListener; while it is null, playback events are only logged or
     * reported.
     */
    public DMTemplateAd.RewardAdListener adListener = null;

    /**
     * Any throw during setup, including one from a null tracker when the ZYRewardVideo is created,
     * is caught and reported through fail.
     */
    public void loadAd(final Activity activity, EventReporter event, final ChannelAdTracker tracker, boolean cacheHit, final AdRenderListener callback) {
        this.callback = callback;
        this.tracker = tracker;
        this.dataEvent = event;
        this.cacheFlag = cacheHit;
        try {
            reportRequestStart();
            this.adRenderer = new TemplateAdImpl() {

                @Override
                public void showRewardVideoAd(Activity activity) {
                    reportExposureStart();
                    // The activity argument is not used, and showAD is called directly on the
                    // calling thread; only a null ad object fails the exposure here.
                    if (null != rewardVideo) {
                        rewardVideo.showAD();

                    } else {
                        AdLogger.error("\u6fc0\u52b1\u89c6\u9891\u64ad\u653e\u5931\u8d25,\u6e20\u9053\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a");
                        reportExposureFailed();
                    }

                }

                @Override
                public void setRewardAdListener(DMTemplateAd.RewardAdListener rewardAdListener) {
                    RewardVideoAdapter.this.adListener = rewardAdListener;
                }

                @Override
                public void biddingSuccess(long price) {
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long price, DMAdBiddingCode dmAdBiddingCode) {
                    reportBiddingFailed();
                }

                @Override
                public void onBiddingResult(long price, DMAdBiddingCode dmAdBiddingCode) {
                    reportBiddingFailed();
                }

                @Override
                public void release() {
                    reportBiddingCached();
                }

                @Override
                public void destroy() {
                    // Callback and listener are cleared first, so SDK events that arrive after
                    // destroy reach no host code.
                    RewardVideoAdapter.this.callback = null;
                    RewardVideoAdapter.this.adListener = null;
                    if (rewardVideo != null) {
                        rewardVideo.destroy();
                        rewardVideo = null;
                    }
                }
            };
            rewardVideo = new ZYRewardVideo(activity, tracker.getChannelCodeId(), new ZYRewardVideoEventListener() {

                /**
                 * 拉取激励视频广告成功
                 */
                @Override
                public void onADLoaded() {
                    try {
                        // If destroy ran before the SDK answered, one of these is null and the
                        // load counts as failed.
                        if (null == rewardVideo || null == adRenderer || null == RewardVideoAdapter.this.callback) {
                            fail("");
                            return;
                        }
                        int price = rewardVideo.getECPM();
                        // A zero or negative eCPM is rejected; for example, -5 leads to
                        // fail("-5").
                        if (price < 1) {
                            fail("" + price);
                            return;
                        }
                        // Without a tracker the margin stays 0, and that 0 is what applyRate
                        // receives.
                        int margin = 0;
                        if (null != RewardVideoAdapter.this.tracker) {
                            margin = RewardVideoAdapter.this.tracker.getProfitMargin();
                        }
                        // The value applyRate derives becomes the renderer's bid price and the
                        // tracker's discounted price, while the raw eCPM is stored as the original
                        // price along with the bid time.
                        long priceCopy = applyRate(price, margin);
                        adRenderer.setBidPrice(priceCopy);
                        if (null != RewardVideoAdapter.this.tracker) {
                            RewardVideoAdapter.this.tracker.setOriginalPrice(price);
                            RewardVideoAdapter.this.tracker.setDiscountedPrice(priceCopy);
                            RewardVideoAdapter.this.tracker.setBidTimestamp(currentTimeMillis());
                        }
                        AdLogger.info("" + price + "" + priceCopy + "");
                        RewardVideoAdapter.this.callback.onLoadSuccess(adRenderer, RewardVideoAdapter.this.tracker);
                        reportRequestSuccess();

                        // Readiness and render success follow load success directly because this
                        // ad has no separate render step, so the callback gets onLoadSuccess and
                        // then onRenderSuccess with an empty string.
                        adRenderer.setReady(true);
                        RewardVideoAdapter.this.callback.onRenderSuccess(adRenderer, "");
                    } catch (Throwable e) {
                        fail("" + e);
                    }

                }

                /**
                 * 拉取激励视频广告失败
                 */
                @Override
                public void onADFailed(ZYError zyError) {
                    // If reading the error throws, fail gets whatever was read so far, starting
                    // from code 0 and an empty message.
                    int code = 0;
                    String msg = "";
                    try {
                        code = zyError.getErrorCode();
                        msg = zyError.getErrorMsg();
                    } catch (Throwable e) {
                        fail("" + code + " ,msg= " + msg);
                        return;
                    }
                    fail("" + code + " ,msg= " + msg);
                }

                /**
                 * 激励视频广告出错
                 */
                @Override
                public void onADError(ZYError zyError) {
                    // A playback error is not treated as a load failure. It is logged and passed
                    // to the listener as onVideoError, even when reading the error object throws,
                    // and fail is not called.
                    try {
                        int code = zyError.getErrorCode();
                        String msg = zyError.getErrorMsg();
                        AdLogger.error("\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u51fa\u9519, code= " + code + " ,msg= " + msg);
                    } catch (Throwable e) {
                        if (null != adListener) {
                            adListener.onVideoError();
                        }
                        return;
                    }
                    if (null == adListener) {
                        return;
                    }

                    adListener.onVideoError();
                }

                @Override
                public void onADExposed() {
                    AdLogger.info("");
                    if (null != RewardVideoAdapter.this.adListener) {
                        RewardVideoAdapter.this.adListener.onAdShow();
                    }
                    reportExposureSuccess();
                }

                @Override
                public void onADClicked() {
                    if (null != RewardVideoAdapter.this.adListener) {
                        RewardVideoAdapter.this.adListener.onAdClick();
                    }
                    reportClick();
                }

                @Override
                public void onADClosed() {
                    AdLogger.info("\u6fc0\u52b1\u89c6\u9891\u9875\u9762\u5173\u95ed");
                    if (null != RewardVideoAdapter.this.adListener) {
                        RewardVideoAdapter.this.adListener.onAdClose();
                    }
                    reportClose();
                }

                @Override
                public void onVideoComplete() {
                    AdLogger.info("\u6fc0\u52b1\u89c6\u9891\u64ad\u653e\u5b8c\u6210");
                    if (null != RewardVideoAdapter.this.adListener) {
                        RewardVideoAdapter.this.adListener.onVideoComplete();
                    }
                    // Completion is reported whether or not a listener is set.
                    reportVideoEnd();
                }

                @Override
                public void onRewards() {
                    if (null != RewardVideoAdapter.this.adListener) {
                        // The reward is always passed as granted, with 0 and null as the remaining
                        // arguments.
                        RewardVideoAdapter.this.adListener.onRewardArrived(true, 0, null);
                    }
                    reportRewardGranted();
                }
            });
            //调用加载广告
            rewardVideo.loadAD();
        } catch (Throwable e) {
            fail("" + e);
        }
    }

    /**
     * Used for load-stage failures only, since playback errors go through onADError. It calls
     * onLoadFail while a callback is set and always reports the failed request.
     */
    public final void fail(String msg) {
        AdLogger.error(msg);
        if (null != callback) {
            callback.onLoadFail(msg);
        }
        reportRequestFailed();
    }

    @Override
    public String getEventTag() {
        return "";
    }
}
