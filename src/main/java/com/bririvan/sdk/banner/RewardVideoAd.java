package com.bririvan.sdk.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;

/**
 * GroMore reward video, adapted to a template ad; its price is the slot's expand data less the margin.
 */
public class RewardVideoAd extends AdEventBase {
    public TTRewardVideoAd videoAd;
    public TemplateAdImpl adapter;
    public AdRenderListener callback;
    public DMTemplateAd.RewardAdListener listener;

    public void load(Context context, EventReporter dataEvent, ChannelAdTracker tracker, DMAdConfig config, boolean isCache, AdRenderListener callback) {
        this.tracker = tracker;
        this.dataEvent = dataEvent;
        this.cacheFlag = isCache;
        this.callback = callback;
        try {
            reportRequestStart();
            adapter = new TemplateAdImpl() {
                @Override
                public void showRewardVideoAd(Activity activity) {
                    reportExposureStart();
                    if (!OpenUtils.checkActivity(activity) || videoAd == null) {
                        AdLogger.error("激励视频展示失败,Activity为空或广告对象为空");
                        reportExposureFailed();
                        if (listener != null) {
                            listener.onVideoError();
                        }
                        return;
                    }
                    videoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            if (listener != null) {
                                listener.onAdShow();
                            }
                            reportExposureSuccess();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            if (listener != null) {
                                listener.onAdClick();
                            }
                            reportClick();
                        }

                        @Override
                        public void onAdClose() {
                            if (listener != null) {
                                listener.onAdClose();
                            }
                            reportClose();
                        }

                        @Override
                        public void onVideoComplete() {
                            if (listener != null) {
                                listener.onVideoComplete();
                            }
                            reportVideoEnd();
                        }

                        @Override
                        public void onVideoError() {
                            if (listener != null) {
                                listener.onVideoError();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (listener != null) {
                                listener.onSkipVideo();
                            }
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            if (listener != null) {
                                listener.onRewardArrived(isRewardValid, rewardType, extraInfo);
                            }
                            reportRewardGranted();
                        }
                    });
                    videoAd.showRewardVideoAd(activity);
                }

                @Override
                public void setRewardAdListener(DMTemplateAd.RewardAdListener rewardAdListener) {
                    listener = rewardAdListener;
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

                @Override
                public void release() {
                    reportBiddingCached();
                }

                @Override
                public void destroy() {
                    RewardVideoAd.this.callback = null;
                    listener = null;
                    videoAd = null;
                }
            };
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(tracker.getChannelCodeId())
                    .setOrientation(OpenUtils.isVertical(context) ? 1 : 2);
            if (config != null) {
                builder.setUserID(config.getUserId()).setMediaExtra(config.getExtra());
            }
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
            adNative.loadRewardVideoAd(builder.build(), new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    notifyLoadFail("激励视频请求失败: " + code + " ,msg = " + msg);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                }

                @Override
                public void onRewardVideoCached() {
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ad) {
                    try {
                        if (ad == null || adapter == null || RewardVideoAd.this.callback == null) {
                            notifyLoadFail("");
                            return;
                        }
                        videoAd = ad;
                        int ecpm = 1;
                        int margin = RewardVideoAd.this.tracker.getProfitMargin();
                        String expandData = RewardVideoAd.this.tracker.getExpandData();
                        if (CommonUtils.isNumeric(expandData)) {
                            ecpm = Integer.valueOf(expandData);
                        }
                        long price = applyRate(ecpm, margin);
                        RewardVideoAd.this.tracker.setOriginalPrice(ecpm);
                        RewardVideoAd.this.tracker.setDiscountedPrice(price);
                        RewardVideoAd.this.tracker.setBidTimestamp(currentTimeMillis());
                        AdLogger.info("激励视频原价 = " + ecpm + " 分,现价 = " + price + " 分");
                        adapter.setBidPrice(price);
                        RewardVideoAd.this.callback.onLoadSuccess(adapter, RewardVideoAd.this.tracker);
                        adapter.setReady(true);
                        RewardVideoAd.this.callback.onRenderSuccess(adapter, "");
                        reportRequestSuccess();
                    } catch (Throwable e) {
                        notifyLoadFail("" + e);
                    }
                }
            });
        } catch (Throwable e) {
            notifyLoadFail("激励视频请求异常: " + e);
        }
    }

    public final void notifyLoadFail(String msg) {
        AdLogger.error(msg);
        if (callback != null) {
            callback.onLoadFail(msg);
        }
        reportRequestFailed();
    }

    @Override
    public String getEventTag() {
        return "GroMore->激励视频->";
    }
}
