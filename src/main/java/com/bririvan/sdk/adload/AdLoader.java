/*
 * Static entry point that passes each ad-format load to a format-specific loader over one shared
 * list of channels. Channels are added with addChannel and initialized in parallel by
 * initChannels. Each load method then hands the same list to a fresh loader and, when given an
 * Activity, registers the app-wide lifecycle monitor. Any throw from the loader becomes an
 * AdStats.record() call and a failure callback with code -6001, so callers get an answer instead
 * of an exception; a null context returns with no callback at all.
 */
package com.bririvan.sdk.adload;

import android.app.Activity;
import android.content.Context;

import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.stats.AdStats;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdLoader {
    /**
     * Process-wide registry read by initChannels and every load method; loaders receive channels
     * in the order they were added. In the code here, only addChannel writes to it.
     */
    public static final List<BaseAdChannel> channels = new ArrayList();

    public static void addChannel(BaseAdChannel baseAdChannel) {
        channels.add(baseAdChannel);
    }

    /**
     * True only for two or more registered channels; zero or one gives false.
     */
    public static boolean hasMultipleChannels() {
        return channels.size() > 1;
    }

    public static void initChannels(Context context, DMConfig dMConfig) {
        try {
            AdLogger.error("======渠道->initChannelSdk()======" + channels.size());
            // One thread per channel, so each SDK initializes concurrently. With no channels the
            // pool size is 0, which Executors.newFixedThreadPool rejects with
            // IllegalArgumentException; the outer catch logs it.
            ExecutorService threadPool = Executors.newFixedThreadPool(channels.size());
            for (BaseAdChannel baseAdChannel : channels) {
                threadPool.execute(() -> {
                    BaseAdChannel channel = baseAdChannel;
                    if (channel != null) {
                        try {
                            channel.initChannelSdk(context, dMConfig);
                        } catch (Throwable th) {
                            // A failure in one channel's init is logged with that channel's name
                            // and does not stop the other channels' tasks.
                            AdLogger.error(baseAdChannel.getChannelName() + " 渠道initChannelSdk()异常 : " + th);
                        }
                    }
                });
            }
            // shutdown lets the queued init tasks finish but does not wait for them, so
            // initChannels returns before the channels are ready.
            threadPool.shutdown();
        } catch (Throwable th) {
            AdLogger.error("渠道initChannelSdk()异常 : " + th);
        }
    }

    public static void loadBannerAd(Context context, DMAdConfig dMAdConfig, DMLoadTemplateAdListener dMLoadTemplateAdListener) {
        // A null context returns silently: the listener gets neither success nor failure.
        if (context != null) {
            try {
                new BannerAdLoader2().loadFromCacheOrRequest(context, dMAdConfig, channels, dMLoadTemplateAdListener);
                // Lifecycle tracking is registered only when the context is an Activity, because
                // the Application is reached through it; registerCallbacks ignores repeat calls
                // while already registered.
                if (context instanceof Activity) {
                    AppLifecycleMonitor.getInstance().registerCallbacks(((Activity) context).getApplication());
                }
            } catch (Throwable th) {
                if (dMLoadTemplateAdListener != null) {
                    // Failure path shared by all six load methods: count the failure, then report
                    // -6001 with the throwable's text appended to a per-format message.
                    AdStats.record();
                    dMLoadTemplateAdListener.onFailed(-6001, "Banner广告请求异常 : " + th);
                }
            }
        }
    }

    public static void loadInfoFlowAd(Context context, DMAdConfig dMAdConfig, DMLoadTemplateAdListener dMLoadTemplateAdListener) {
        if (context != null) {
            try {
                new TemplateFeedLoader().load(context, dMAdConfig, channels, dMLoadTemplateAdListener);
                if (context instanceof Activity) {
                    AppLifecycleMonitor.getInstance().registerCallbacks(((Activity) context).getApplication());
                }
            } catch (Throwable th) {
                if (dMLoadTemplateAdListener != null) {
                    AdStats.record();
                    dMLoadTemplateAdListener.onFailed(-6001, "信息流广告请求异常 : " + th);
                }
            }
        }
    }

    public static void loadInterstitialAd(Context context, DMAdConfig dMAdConfig, DMLoadTemplateAdListener dMLoadTemplateAdListener) {
        if (context != null) {
            try {
                new InterstitialLoader().load(context, dMAdConfig, channels, dMLoadTemplateAdListener);
                if (context instanceof Activity) {
                    AppLifecycleMonitor.getInstance().registerCallbacks(((Activity) context).getApplication());
                }
            } catch (Throwable th) {
                if (dMLoadTemplateAdListener != null) {
                    AdStats.record();
                    dMLoadTemplateAdListener.onFailed(-6001, "插屏广告请求异常 : " + th);
                }
            }
        }
    }

    public static void loadNativeAd(Context context, DMAdConfig dMAdConfig, DMLoadNativeAdListener dMLoadNativeAdListener) {
        if (context != null) {
            try {
                new NativeAdLoader().loadNativeAd(context, dMAdConfig, channels, dMLoadNativeAdListener);
                if (context instanceof Activity) {
                    AppLifecycleMonitor.getInstance().registerCallbacks(((Activity) context).getApplication());
                }
            } catch (Throwable th) {
                if (dMLoadNativeAdListener != null) {
                    AdStats.record();
                    dMLoadNativeAdListener.onFailed(-6001, "自渲染信息流广告请求异常 : " + th);
                }
            }
        }
    }

    public static void loadRewardAd(Context context, DMAdConfig dMAdConfig, DMRewardAdListener dMRewardAdListener) {
        if (context != null) {
            try {
                new AggregateRewardLoader().loadRewardAd(context, dMAdConfig, channels, dMRewardAdListener);
                if (context instanceof Activity) {
                    AppLifecycleMonitor.getInstance().registerCallbacks(((Activity) context).getApplication());
                }
            } catch (Throwable th) {
                if (dMRewardAdListener != null) {
                    AdStats.record();
                    // Reward and splash listeners use onLoadFail rather than onFailed, but the
                    // code and message pattern are the same.
                    dMRewardAdListener.onLoadFail(-6001, "激励视频广告请求异常 : " + th);
                }
            }
        }
    }

    public static void loadSplashAd(Context context, DMAdConfig dMAdConfig, DMSplashAdListener dMSplashAdListener) {
        if (context != null) {
            try {
                new SplashAdLoader().load(context, dMAdConfig, channels, dMSplashAdListener);
                if (context instanceof Activity) {
                    AppLifecycleMonitor.getInstance().registerCallbacks(((Activity) context).getApplication());
                }
            } catch (Throwable th) {
                if (dMSplashAdListener != null) {
                    AdStats.record();
                    dMSplashAdListener.onLoadFail(-6001, "开屏广告请求异常 : " + th);
                }
            }
        }
    }
}
