package com.bririvan.sdk.adload;

import android.content.Context;

import com.bririvan.sdk.base.AdAggregator;
import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.channel.ChannelAd;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.constant.AdConstants;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.util.AdLogger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Aggregates splash ads: every channel is asked at once, the auction runs when all have answered
 * or the splash timeout fires, and the winner is handed over loaded, then rendered. A splash is
 * shown at once, so nothing is cached.
 */
public class SplashAdLoader extends AdAggregator {

    @Override
    public String getLogPrefix() {
        return "聚合开屏->";
    }

    /** The winner of this load, once the auction has run. */
    public volatile ChannelAd winner;

    /** Render failures that arrived before the auction, by channel. */
    private final Map<BaseAdChannel, Runnable> pendingRenderFails = new ConcurrentHashMap<>();

    public void load(final Context context, final DMAdConfig config, final List<BaseAdChannel> channels, final DMSplashAdListener listener) {
        if (config == null || listener == null) {
            AdLogger.error("聚合开屏->listener为空或config为空,广告请求取消");
            return;
        }
        adTag = config.getCodeId();
        final EventReporter dataEvent = new EventReporter(context, channels, "聚合开屏->");
        try {
            dataEvent.reportEvent(2001, adTag, "聚合开屏->发起广告请求->");
            final PendingRequest request = new PendingRequest();
            final int total = channels.size();
            request.future = TimeoutScheduler.schedule(
                    () -> runAuction(request, dataEvent, listener, "超时触发"), AdConstants.splashTimeout, TimeUnit.MILLISECONDS);
            dataEvent.initLaunchId();
            for (final BaseAdChannel channel : channels) {
                SdkEnvironment.getWorkerExecutor().execute(() -> {
                    final String name = channel.getChannelName();
                    try {
                        channel.requestSplashAd(context, config, dataEvent, new AdRenderListener() {
                            @Override
                            public void onLoadSuccess(DMTemplateAd templateAd, ChannelAdTracker tracker) {
                                try {
                                    if (isOtherChannel(name) && templateAd.getBidPrice() < 2) {
                                        AdLogger.error(name + "->聚合开屏->原价低于2分钱,不参与竞价, price = " + templateAd.getBidPrice());
                                    } else {
                                        request.loadedAds.add(new ChannelAd(channel, templateAd, tracker));
                                    }
                                } finally {
                                    onChannelDone(total, request, dataEvent, listener);
                                }
                            }

                            @Override
                            public void onLoadFail(String msg) {
                                AdLogger.error("聚合开屏->请求失败的渠道: " + name + ", msg : " + msg);
                                onChannelDone(total, request, dataEvent, listener);
                            }

                            @Override
                            public void onLoadCancel(String msg) {
                                AdLogger.error("聚合开屏->请求取消的渠道: " + name + ", msg : " + msg);
                                onChannelDone(total, request, dataEvent, listener);
                            }

                            @Override
                            public void onRenderSuccess(DMTemplateAd templateAd, String channelName) {
                                // A render that ends before the auction is remembered on the
                                // loaded ad; the winner's is passed on.
                                synchronized (request.loadedAds) {
                                    for (ChannelAd ad : request.loadedAds) {
                                        if (ad.getTemplateAd() == templateAd) {
                                            ad.setRewardRendered(true);
                                        }
                                    }
                                }
                                ChannelAd won = winner;
                                if (won != null && won.getTemplateAd() == templateAd && !won.isRewardRendered()) {
                                    won.setRewardRendered(true);
                                    listener.onRenderSuccess(templateAd);
                                }
                            }

                            @Override
                            public void onRenderFail(int code, String msg) {
                                AdLogger.error("聚合开屏->渲染失败的渠道: " + name + ", msg : " + msg);
                                ChannelAd won = winner;
                                if (won == null) {
                                    pendingRenderFails.put(channel, () -> listener.onRenderFail(code, msg));
                                } else if (won.getChannel() == channel) {
                                    listener.onRenderFail(code, msg);
                                }
                            }
                        });
                    } catch (Throwable e) {
                        AdLogger.error(name + "->聚合开屏->请求异常: " + e);
                        onChannelDone(total, request, dataEvent, listener);
                    }
                });
            }
        } catch (Throwable e) {
            reportLoadFail(dataEvent, listener, "聚合开屏->广告load异常 : " + e);
        }
    }

    public final void onChannelDone(int total, PendingRequest request, EventReporter dataEvent, DMSplashAdListener listener) {
        if (request.attemptCount.incrementAndGet() >= total) {
            runAuction(request, dataEvent, listener, "所有渠道都请求完成");
        }
    }

    public final void runAuction(PendingRequest request, EventReporter dataEvent, DMSplashAdListener listener, String stage) {
        try {
            if (!request.tryClaim()) {
                AdLogger.error("聚合开屏->" + stage + "竞价逻辑已执行过,跳过");
                return;
            }
            AdLogger.info("聚合开屏->" + stage + ",开始处理竞价");
            request.cancelFuture();
            ChannelAd won;
            synchronized (request.loadedAds) {
                won = selectBiddingWinner(request.loadedAds, "聚合开屏->");
            }
            if (won == null) {
                reportLoadFail(dataEvent, listener, "所有渠道都未请求到有效广告");
                return;
            }
            boolean rendered = won.isRewardRendered();
            winner = won;
            listener.onLoadSuccess(won.getTemplateAd());
            if (rendered) {
                listener.onRenderSuccess(won.getTemplateAd());
            }
            Runnable renderFail = pendingRenderFails.remove(won.getChannel());
            if (renderFail != null) {
                renderFail.run();
            }
            dataEvent.reportEventWithChannel(2002, adTag, won, "聚合开屏->广告请求成功->");
        } catch (Throwable e) {
            reportLoadFail(dataEvent, listener, "广告请求完成后处理异常: " + e);
        }
    }

    public final void reportLoadFail(EventReporter dataEvent, DMSplashAdListener listener, String msg) {
        AdStats.recordFailure();
        listener.onLoadFail(-6001, msg);
        if (dataEvent != null) {
            dataEvent.reportEvent(2003, adTag, "聚合开屏->广告请求失败->");
        }
    }
}
