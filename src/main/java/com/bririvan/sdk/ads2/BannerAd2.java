package com.bririvan.sdk.ads2;

import android.content.Context;
import android.view.View;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.List;

/**
 * Kuaishou's banner for the aggregation: a template feed ad from Kuaishou's load manager, priced by
 * its ECPM less the channel's margin, rendered into a view when the app starts the render.
 */
public class BannerAd2 extends AdEventBase {

    public KsFeedAd feedAd;
    public TemplateAdImpl renderer;
    public DMTemplateAd.AdListener adListener;
    public AdLoadCallback listener;
    public ChannelAdTracker adTracker;

    public void loadAd(Context context, ChannelAdTracker tracker, DMAdConfig config, AdLoadCallback callback) {
        try {
            this.listener = callback;
            this.adTracker = tracker;
            this.tracker = tracker;
            renderer = new TemplateAdImpl() {
                @Override
                public void setTemplateAdListener(DMTemplateAd.AdListener l) {
                    adListener = l;
                }

                @Override
                public void startRender() {
                    render();
                }

                @Override
                public void biddingSuccess(long price) {
                    if (feedAd != null) {
                        feedAd.setBidEcpm(price, 0);
                    }
                    reportBiddingSuccess();
                }

                @Override
                public void onBiddingResult(long price, DMAdBiddingCode code) {
                    biddingFailed(price, code);
                }

                @Override
                public void biddingFailed(long price, DMAdBiddingCode code) {
                    if (feedAd != null) {
                        AdExposureFailedReason reason = new AdExposureFailedReason();
                        reason.setWinEcpm((int) price);
                        feedAd.reportAdExposureFailed(2, reason);
                    }
                    reportBiddingFailed();
                }

                @Override
                public void destroy() {
                    adListener = null;
                    feedAd = null;
                }
            };
            KsScene scene = new KsScene.Builder(Long.valueOf(tracker.getChannelCodeId())).build();
            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    reportError("Banner广告请求失败, code= " + code + " ,msg= " + msg);
                }

                @Override
                public void onFeedAdLoad(List<KsFeedAd> ads) {
                    if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                        reportError("广告列表为空");
                        return;
                    }
                    feedAd = ads.get(0);
                    int originalPrice = feedAd.getECPM();
                    if (originalPrice < 1) {
                        reportError("原价低于1分钱,请求失败, ecpm = " + originalPrice);
                        return;
                    }
                    long currentPrice = applyRate(originalPrice, adTracker.getProfitMargin());
                    adTracker.setOriginalPrice(originalPrice);
                    adTracker.setDiscountedPrice(currentPrice);
                    adTracker.setBidTimestamp(currentTimeMillis());
                    AdLogger.info(getEventTag() + "原价 = " + originalPrice + " 分,现价 = " + currentPrice + " 分");
                    renderer.setBidPrice(currentPrice);
                    if (listener != null) {
                        listener.onLoadSuccess(renderer, adTracker);
                    }
                }
            });
        } catch (Throwable throwable) {
            reportError("Banner广告请求异常: " + throwable);
        }
    }

    public final void render() {
        if (feedAd == null) {
            if (adListener != null) {
                adListener.onRenderFail(-6001, "Banner广告为空,无法渲染");
            }
            return;
        }
        feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                reportClick();
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onAdShow() {
                reportExposureSuccess();
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onDislikeClicked() {
                reportClose();
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }
        });
        reportRenderStart();
        feedAd.render(new KsFeedAd.AdRenderListener() {
            @Override
            public void onAdRenderSuccess(View view) {
                renderer.setTemplateView(view);
                renderer.setReady(true);
                reportRenderSuccess();
                if (adListener != null) {
                    adListener.onRenderSuccess();
                }
            }

            @Override
            public void onAdRenderFailed(int code, String msg) {
                reportRenderFailed();
                if (adListener != null) {
                    adListener.onRenderFail(code, msg);
                }
            }
        });
    }

    public final void reportError(String msg) {
        AdLogger.error(getEventTag() + msg);
        if (listener != null) {
            listener.onLoadFailed(msg);
        }
    }

    @Override
    public String getEventTag() {
        return "快手->Banner广告->";
    }
}
