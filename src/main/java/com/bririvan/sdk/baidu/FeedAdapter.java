package com.bririvan.sdk.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;

import java.util.List;

/**
 * Baidu's template feed for the aggregation: an express ad from Baidu's native manager, priced by
 * its ECPM level less the channel's margin, rendered into a view when the app starts the render.
 */
public class FeedAdapter extends BaiduTemplateAdapter {

    public ExpressResponse response;
    public DMTemplateAd.AdListener adListener;
    public DMTemplateAd.DislikeAdListener dislikeListener;

    public void loadAd(Context context, ChannelAdTracker info, AdLoadCallback loadCallback) {
        this.callback = loadCallback;
        this.tracker = info;
        try {
            adapter = new Notices() {
                @Override
                public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
                    adListener = listener;
                }

                @Override
                public void setDislikeAdListener(DMTemplateAd.DislikeAdListener listener) {
                    dislikeListener = listener;
                }

                @Override
                public void startRender() {
                    render();
                }

                @Override
                public void destroy() {
                    adListener = null;
                    if (response != null) {
                        response.destroy();
                    }
                }
            };
            new BaiduNativeManager(context, info.getChannelCodeId()).loadExpressAd(new RequestParameters.Builder().build(),
                    new BaiduNativeManager.ExpressAdListener() {
                        @Override
                        public void onNativeLoad(List<ExpressResponse> ads) {
                            if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                                fail("广告列表为空");
                                return;
                            }
                            response = ads.get(0);
                            bid(response.getECPMLevel());
                        }

                        @Override
                        public void onNativeFail(int code, String message, ExpressResponse r) {
                            fail("信息流广告请求失败, code= " + code + " ,msg= " + message);
                        }

                        @Override
                        public void onNoAd(int code, String message, ExpressResponse r) {
                            fail("信息流广告无填充, code= " + code + " ,msg= " + message);
                        }

                        @Override
                        public void onVideoDownloadSuccess() {
                        }

                        @Override
                        public void onVideoDownloadFailed() {
                        }

                        @Override
                        public void onLpClosed() {
                        }
                    });
        } catch (Throwable e) {
            fail("信息流广告请求异常: " + e);
        }
    }

    public final void render() {
        if (response == null) {
            if (adListener != null) {
                AdStats.recordRenderFail();
                adListener.onRenderFail(-6001, "信息流广告为空,无法渲染");
            }
            return;
        }
        response.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdExposed() {
                reportExposureSuccess();
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                reportClick();
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onAdUnionClick() {
            }

            @Override
            public void onAdRenderSuccess(View view, float width, float height) {
                adapter.setTemplateView(response.getExpressAdView());
                adapter.setReady(true);
                reportRenderSuccess();
                if (adListener != null) {
                    adListener.onRenderSuccess();
                }
            }

            @Override
            public void onAdRenderFail(View view, String message, int code) {
                reportRenderFailed();
                AdStats.recordRenderFail();
                if (adListener != null) {
                    adListener.onRenderFail(code, message);
                }
            }
        });
        response.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
            @Override
            public void onDislikeWindowShow() {
                if (dislikeListener != null) {
                    dislikeListener.onShow();
                }
            }

            @Override
            public void onDislikeItemClick(String reason) {
                reportClose();
                if (dislikeListener != null) {
                    dislikeListener.onItemClick(0, reason);
                }
            }

            @Override
            public void onDislikeWindowClose() {
                if (dislikeListener != null) {
                    dislikeListener.onClose();
                }
            }
        });
        reportRenderStart();
        response.render();
    }

    @Override
    public String getEventTag() {
        return "百度->信息流广告->";
    }
}
