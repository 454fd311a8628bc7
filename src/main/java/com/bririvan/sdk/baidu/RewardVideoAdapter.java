/*
 * Loads a Baidu reward video ad and exposes it to the caller as a TemplateAdImpl. loadAd builds
 * that wrapper, creates the SDK ad and starts the load; the SDK listener then drives everything
 * else. When the video download succeeds, the eCPM level is read, validated and passed through
 * applyRate with the tracker's profit margin. The wrapper then gets that bid price, and the
 * callback is told that loading and rendering both succeeded. Playback events go to the
 * RewardAdListener that the caller registers through the wrapper, and that listener also receives
 * any show failure.
 */
package com.bririvan.sdk.baidu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;

/**
 * 百度 RewardVideoAd 激励视频广告适配器，适配至 TemplateAd。
 */
public class RewardVideoAdapter extends AdEventBase {

    /**
     * Set in loadAd before load() runs, because both the SDK callbacks and showRewardVideoAd read
     * this field; destroy clears it.
     */
    public RewardVideoAd ad;
    public TemplateAdImpl adapter;
    /**
     * Receives the load and render outcome, while listener receives playback events; either may be
     * null, so each use is null-checked.
     */
    public AdRenderListener callback;
    public DMTemplateAd.RewardAdListener listener;

    public void loadAd(Context context, ChannelAdTracker tracker, DMAdConfig config, AdRenderListener callback) {
        try {
            this.callback = callback;

            // The wrapper passed to callback on success; the caller shows, bids on and destroys
            // the ad through it.
            adapter = new TemplateAdImpl() {
                @Override
                public void showRewardVideoAd(Activity activity) {
                    try {
                        // Shows only when checkActivity accepts the activity and the SDK reports
                        // the ad ready; otherwise the listener gets a video error with an empty
                        // message.
                        if (OpenUtils.checkActivity(activity) && ad != null && ad.isReady()) {
                            // show() runs on the activity's UI thread, and a throw there is turned
                            // into a video error instead of escaping the runnable.
                            activity.runOnUiThread(() -> {
                                try {
                                    ad.show();
                                } catch (Throwable e) {
                                    notifyVideoError("" + e);
                                }
                            });
                        } else {
                            notifyVideoError("");
                        }
                    } catch (Throwable e) {
                        notifyVideoError("" + e);
                    }
                }

                @Override
                public void setRewardAdListener(DMTemplateAd.RewardAdListener listener) {
                    RewardVideoAdapter.this.listener = listener;
                }

                @Override
                public void biddingSuccess(long price) {
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long price, DMAdBiddingCode code) {
                    reportBiddingFailed();
                }

                @Override
                public void onBiddingResult(long price, DMAdBiddingCode code) {
                }

                // Drops the adapter's references; a later download callback then trips the null
                // guard in onVideoDownloadSuccess, and onAdFailed only logs because callback is
                // null.
                @Override
                public void destroy() {
                    RewardVideoAdapter.this.callback = null;
                    listener = null;
                    ad = null;
                }
            };

            // A null tracker throws here, and the outer catch reports it as a load failure.
            RewardVideoAd rewardAd = new RewardVideoAd(context, tracker.getChannelCodeId(), new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onAdShow() {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                    reportExposureSuccess();
                }

                @Override
                public void onAdClick() {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                    reportClick();
                }

                @Override
                public void onAdClose(float v) {
                    AdLogger.debug("" + v);
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    AdLogger.error(""
                            + (!TextUtils.isEmpty(msg) ? msg : ""));
                    if (RewardVideoAdapter.this.callback != null) {
                        RewardVideoAdapter.this.callback.onLoadFail(msg);
                    }
                }

                @Override
                public void onAdLoaded() {
                }

                // Video download success, not onAdLoaded, counts as a finished load here, because
                // the price is only checked and reported at this point.
                @Override
                public void onVideoDownloadSuccess() {
                    try {
                        if (ad == null || adapter == null || RewardVideoAdapter.this.callback == null) {
                            onAdFailed("");
                            return;
                        }

                        // The level string is parsed as a long, and a non-numeric string throws
                        // into the catch below; "0" gives price 0 and fails with "0", while "150"
                        // passes.
                        String ecpmLevel = ad.getECPMLevel();
                        if (TextUtils.isEmpty(ecpmLevel)) {
                            onAdFailed("");
                            return;
                        }

                        long price = Long.valueOf(ecpmLevel);
                        if (price < 1) {
                            onAdFailed("" + price);
                            return;
                        }

                        // Without a tracker the margin is 0; with one, the tracker records the
                        // original price, the applyRate result and the bid time.
                        int margin = (tracker != null) ? tracker.getProfitMargin() : 0;
                        long adjustedPrice = applyRate(price, margin);
                        if (tracker != null) {
                            tracker.setOriginalPrice(price);
                            tracker.setDiscountedPrice(adjustedPrice);
                            tracker.setBidTimestamp(currentTimeMillis());
                        }

                        AdLogger.info(""
                                + price + ""
                                + adjustedPrice + "");

                        // The bid price is set before onLoadSuccess so the callback sees the
                        // adjusted value, and the wrapper is marked ready before render success is
                        // reported.
                        adapter.setBidPrice(adjustedPrice);
                        RewardVideoAdapter.this.callback.onLoadSuccess(adapter, tracker);
                        adapter.setReady(true);
                        RewardVideoAdapter.this.callback.onRenderSuccess(adapter, "");
                    } catch (Throwable e) {
                        onAdFailed("" + e);
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    // A download failure takes the render-fail path with code -6001, not
                    // onLoadFail.
                    notifyRenderFail("");
                }

                @Override
                public void playCompletion() {
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                }

                public void onRewardVerify(boolean isVerified) {
                    if (listener != null) {
                        // The reward is forwarded with the SDK's verification flag, a fixed 0 and
                        // null.
                        listener.onRewardArrived(isVerified, 0, null);
                    }
                }

                @Override
                public void onAdSkip(float v) {
                    AdLogger.debug("" + v);
                }
            });
            // Assigned before setUserId, setExtraInfo and load, which all go through the field.
            this.ad = rewardAd;
            rewardAd.setShowDialogOnSkip(false);

            if (config != null) {
                ad.setUserId(config.getUserId());
                ad.setExtraInfo(config.getExtra());
            }

            ad.load();
        } catch (Exception e) {
            if (callback != null) {
                callback.onLoadFail("" + e);
            }
        }
    }

    /**
     * The render-fail statistic is recorded only when a callback is present, always with code
     * -6001.
     */
    public final void notifyRenderFail(String msg) {
        AdLogger.error(msg);
        AdRenderListener cb = this.callback;
        if (cb != null) {
            AdStats.recordRenderFail();
            cb.onRenderFail(-6001, msg);
        }
    }

    /**
     * Routes show and playback failures to the registered listener; without a listener the failure
     * is only logged.
     */
    public final void notifyVideoError(String msg) {
        AdLogger.error(msg);
        DMTemplateAd.RewardAdListener cb = this.listener;
        if (cb != null) {
            cb.onVideoError();
        }
    }

    @Override
    public String getEventTag() {
        return "";
    }
}
