/*
 * Serves rewarded video ads by asking several ad channels in parallel, picking one winner by bid,
 * and passing it to the caller, while keeping a shared static pool of pre-rendered ads for later
 * calls. loadRewardAd first looks in cachePool for a valid, rendered ad with the same code id; on
 * a hit it returns that ad at once, otherwise requestChannels starts one worker task per channel.
 * Each channel's outcome goes to onChannelDone, and resolveAuction runs once per request, either
 * when every channel has answered or when the timeout fires. Foreground winners wait in bidPool
 * until their render callback arrives, while background requests feed cachePool. Serving an ad or
 * failing an auction calls scheduleCacheLoad, which later starts a background request to refill
 * the cache.
 */
package com.bririvan.sdk.adload;

import android.content.Context;

import com.bririvan.sdk.base.AdAggregator;
import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.channel.ChannelAd;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.constant.AdConstants;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AggregateRewardLoader extends AdAggregator {

    /**
     * Static, so every loader instance shares it; holds ads from background cache requests until
     * they are served or dropped. Methods here iterate it only inside synchronized (cachePool),
     * because the synchronized wrapper guards single calls and not iteration.
     */
    public static final List<ChannelAd> cachePool = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds foreground auction winners whose render result has not been passed to the listener
     * yet; onRenderSuccess and onRenderFail look entries up here.
     */
    public static final List<ChannelAd> bidPool = Collections.synchronizedList(new ArrayList<>());

    /**
     * Returns the live shared list itself, so changes made by a caller affect the pool this loader
     * reads.
     */
    public static List getCachePool() {
        return cachePool;
    }

    public static List getBidPool() {
        return bidPool;
    }

    @Override
    public String getLogPrefix() {
        return "聚合激励视频->";
    }

    /**
     * Needs non-null config and listener, otherwise it only logs and returns without any callback.
     */
    public void loadRewardAd(final Context context, final DMAdConfig config, final List<BaseAdChannel> channelList, final DMRewardAdListener listener) {
        try {
            if (config == null || listener == null) {
                AdLogger.error("聚合激励视频->listener为空或config为空,广告请求取消");
                return;
            }
            // Instance field that later event reports read, so a new call on the same loader
            // replaces the code id used by reports from an earlier request still in flight.
            adTag = config.getCodeId();
            //广告缓存池是否有该广告位 有则直接去渲染
            synchronized (cachePool) {
                // The whole scan runs under the pool's lock, so render callbacks on other threads
                // cannot change entries while iterator.remove is used.
                if (cachePool.size() > 0) {
                    AdLogger.info("聚合激励视频->缓存池目前存在 " + cachePool.size() + " 条广告 : " + cachePool);
                    Iterator<ChannelAd> iterator = cachePool.iterator();
                    while (iterator.hasNext()) {
                        ChannelAd channelAd = iterator.next();
                        if (channelAd != null && channelAd.isValid()) {
                            // An unrendered ad with the matching code id is skipped but kept, so a
                            // later render callback can still flag it; ads for other code ids are
                            // left untouched.
                            if (channelAd.getCodeId().equals(adTag) && channelAd.isRewardRendered()) {
                                DMTemplateAd templateAd = channelAd.getTemplateAd();
                                if (templateAd != null) {
                                    AdLogger.info("聚合激励视频->缓存池存在该广告位,渠道: " + channelAd.getChannelName() + " ,报价: " + channelAd.getBidPrice());
                                    // Removed before any callback so the same ad cannot be handed
                                    // out twice, and a refill is scheduled to replace it.
                                    iterator.remove();
                                    scheduleCacheLoad(context, config, channelList, listener);
                                    try {
                                        listener.onLoadSuccess(templateAd);
                                    } catch (Throwable e) {
                                        AdLogger.error("聚合激励视频->onLoadSuccess回调异常: " + e);
                                    }
                                    // The render callback is posted 100 ms after onLoadSuccess, so
                                    // the caller gets load before render, the same order as a live
                                    // request.
                                    SdkEnvironment.getHandler().postDelayed(() -> {
                                        if (listener != null) {
                                            listener.onRenderSuccess(templateAd);
                                        }
                                    }, 100);
                                    return;
                                } else {
                                    iterator.remove();
                                }
                            }
                        } else {
                            // Null or no longer valid entries are dropped while scanning, whatever
                            // their code id.
                            iterator.remove();
                        }
                    }
                }
            }
            //缓存池没有该广告位
            AdLogger.info("聚合激励视频->缓存池没有该广告位,重新请求广告");
            // Reached when the pool is empty or holds no rendered ad for this code id; false sends
            // the result to the listener.
            requestChannels(context, config, channelList, listener, false);
        } catch (Throwable throwable) {
            if (listener != null) {
                AdStats.recordFailure();
                listener.onLoadFail(-6001, "聚合激励视频->广告处理出现异常 : " + throwable);
            }
        }
    }

    /**
     * The isCacheRequest flag picks the destination: false reports to the listener through
     * bidPool, true only fills cachePool.
     */
    public final void requestChannels(final Context context, final DMAdConfig config, final List<BaseAdChannel> channelList, final DMRewardAdListener listener, final boolean isCacheRequest) {
        EventReporter eventReporter = new EventReporter(context, channelList, "聚合激励视频->");
        try {
            eventReporter.reportEvent(2001, adTag, "聚合激励视频->发起广告请求->");
            // Per-request state: loaded ads, the count of finished channels, the one-time claim
            // and the timeout future.
            final PendingRequest session = new PendingRequest();
            final int totalCount = channelList.size();
            final EventReporter capturedEventReporter = eventReporter;

            // 整体超时兜底
            session.future = AdAggregator.TimeoutScheduler.schedule(() ->
                    resolveAuction(context, config, channelList, isCacheRequest, session, capturedEventReporter, listener, "超时触发"), AdConstants.rewardTimeout, TimeUnit.MILLISECONDS);

            eventReporter.initLaunchId();
            for (final BaseAdChannel channel : channelList) {
                // Each channel runs on the worker executor, so the callbacks below can arrive on
                // any thread and in any order.
                SdkEnvironment.getWorkerExecutor().execute(() -> {
                    final String name = channel.getChannelName();
                    try {
                        channel.requestSelfRender(context, config, capturedEventReporter, isCacheRequest, new AdRenderListener() {
                            @Override
                            public void onLoadSuccess(DMTemplateAd templateAd, ChannelAdTracker tracker) {
                                try {
                                    if (isOtherChannel(name)) {
                                        long price = templateAd.getBidPrice();
                                        // Only for channels that isOtherChannel accepts: a bid of
                                        // 1 returns here without adding the ad, but the finally
                                        // block still counts the channel as done.
                                        if (price < 2L) {
                                            AdLogger.error("聚合激励视频->" + name + "->广告原价低于2分钱,不参与竞价,广告请求失败, price = " + templateAd.getBidPrice());
                                            return;
                                        }
                                    }
                                    ChannelAd ad = new ChannelAd(channel, templateAd, tracker);
                                    session.loadedAds.add(ad);
                                } catch (Throwable throwable) {
                                    AdLogger.error(name + "激励视频->onLoadSuccess处理异常: " + throwable);
                                } finally {
                                    // In finally so every success path counts toward totalCount,
                                    // even when the ad is rejected or an exception is thrown.
                                    onChannelDone(context, config, totalCount, channelList, isCacheRequest,
                                            session, capturedEventReporter, listener);
                                }
                            }

                            @Override
                            public void onLoadFail(String msg) {
                                AdLogger.error("聚合激励视频->请求失败的渠道: " + name);
                                onChannelDone(context, config, totalCount, channelList, isCacheRequest,
                                        session, capturedEventReporter, listener);
                            }

                            @Override
                            public void onLoadCancel(String msg) {
                                AdLogger.error("聚合激励视频->请求取消的渠道: " + name + ", msg : " + msg);
                                onChannelDone(context, config, totalCount, channelList, isCacheRequest,
                                        session, capturedEventReporter, listener);
                            }

                            @Override
                            public void onRenderSuccess(DMTemplateAd adInfo, String sourceChannelName) {
                                AdLogger.debug("聚合激励视频->是否请求缓存池广告: " + isCacheRequest + " ,渲染成功的渠道: " + sourceChannelName);
                                if (session.loadedAds.size() > 0) {
                                    synchronized (session.loadedAds) {
                                        for (ChannelAd ad : session.loadedAds) {
                                            if (ad != null && ad.getChannel() == channel) {
                                                ad.setRewardRendered(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (isCacheRequest) {
                                    if (cachePool != null && cachePool.size() > 0) {
                                        synchronized (cachePool) {
                                            for (ChannelAd ad : cachePool) {
                                                // Matched by object identity of the template ad, not
                                                // by equals, so only the exact instance handed out
                                                // is flagged.
                                                if (ad != null && ad.getTemplateAd() == adInfo) {
                                                    ad.setRewardRendered(true);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (bidPool != null && bidPool.size() > 0) {
                                        AdLogger.debug("聚合激励视频->竞价成功的广告池 : " + bidPool);
                                        synchronized (bidPool) {
                                            Iterator<ChannelAd> iterator = bidPool.iterator();
                                            while (iterator.hasNext()) {
                                                ChannelAd ad = iterator.next();
                                                if (ad != null && ad.getTemplateAd() == adInfo) {
                                                    ad.setRewardRendered(true);
                                                    if (listener != null) {
                                                        listener.onRenderSuccess(ad.getTemplateAd());
                                                    } else {
                                                        AdLogger.error("聚合激励视频->渲染完成,但是回调监听为空,无法回调");
                                                    }
                                                    // Removed once reported so the winner's render is
                                                    // passed on only once, then a refill is scheduled.
                                                    iterator.remove();
                                                    scheduleCacheLoad(context, config, channelList, listener);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onRenderFail(int errorCode, String errorMsg) {
                                AdLogger.error("聚合激励视频->渲染失败的渠道: " + name + " , 是否是请求缓存广告 : " + isCacheRequest);
                                if (isCacheRequest) {
                                    if (cachePool != null && cachePool.size() > 0) {
                                        synchronized (cachePool) {
                                            Iterator<ChannelAd> iterator = cachePool.iterator();
                                            while (iterator.hasNext()) {
                                                ChannelAd ad = iterator.next();
                                                if (ad != null && channel == ad.getChannel()) {
                                                    iterator.remove();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (bidPool != null && bidPool.size() > 0) {
                                        synchronized (bidPool) {
                                            Iterator<ChannelAd> iterator = bidPool.iterator();
                                            while (iterator.hasNext()) {
                                                ChannelAd ad = iterator.next();
                                                if (ad != null && channel == ad.getChannel()) {
                                                    if (listener != null) {
                                                        listener.onRenderFail(errorCode, errorMsg);
                                                    }
                                                    iterator.remove();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    } catch (Throwable throwable) {
                        // An exception thrown while starting the channel still counts as done, so
                        // the auction can reach totalCount without waiting for the timeout.
                        AdLogger.error(name + "->激励视频请求异常: " + throwable);
                        onChannelDone(context, config, totalCount, channelList, isCacheRequest,
                                session, capturedEventReporter, listener);
                    }
                });
            }
        } catch (Throwable throwable) {
            reportLoadFail(eventReporter, isCacheRequest, listener, "聚合激励视频->广告load异常 : " + throwable);
        }
    }

    /**
     * With 3 channels, the third outcome gives doneCount 3 and starts the auction; >= also covers
     * any extra calls, which tryClaim then skips. With an empty channel list no outcome ever
     * arrives, so only the timeout resolves the request.
     */
    public final void onChannelDone(final Context context, final DMAdConfig config, int totalCount, final List<BaseAdChannel> channelList, final boolean isCacheRequest, final PendingRequest session, final EventReporter eventReporter, final DMRewardAdListener listener) {
        int doneCount = session.attemptCount.incrementAndGet();
        if (doneCount >= totalCount) {
            resolveAuction(context, config, channelList, isCacheRequest, session, eventReporter, listener, "所有渠道都请求完成");
        }
    }

    public final void resolveAuction(final Context context, final DMAdConfig config, final List<BaseAdChannel> channelList, final boolean isCacheRequest, final PendingRequest session, final EventReporter eventReporter, final DMRewardAdListener listener, final String trigger) {
        try {
            // Makes the auction run at most once per session, whichever trigger calls first.
            if (!session.tryClaim()) {
                AdLogger.error("聚合激励视频->" + trigger + "竞价逻辑已执行过,跳过");
                return;
            }

            AdLogger.info("聚合激励视频->" + trigger + ",开始处理竞价");
            // Stops the pending timeout after the last channel answers, so it does not fire later.
            session.cancelFuture();
            //异步请求广告缓存池,不进行下面的逻辑
            if (isCacheRequest) {
                // Background requests never call the listener; their loaded ads are handed to
                // addToCachePool and the method ends.
                addToCachePool(session.loadedAds, cachePool, config, eventReporter, "聚合激励视频->缓存广告");
                return;
            }
            if (listener == null) {
                reportLoadFail(eventReporter, false, null, "聚合激励视频->无法回调,callback为空");
                return;
            }
            // No channel produced an ad: fail to the listener and still schedule a refill.
            if (session.loadedAds.size() <= 0) {
                reportLoadFail(eventReporter, false, listener, "所有渠道都未请求到有效广告");
                scheduleCacheLoad(context, config, channelList, listener);
                return;
            }
            ChannelAd client = selectBiddingWinner(session.loadedAds, "聚合激励视频->");
            if (client != null) {
                // The winner is added before onLoadSuccess and the render check, so a render
                // callback on another thread can find it. The pool's lock is held across all
                // of them, so that callback waits until they finish.
                synchronized (bidPool) {
                    // The winner goes into bidPool before onLoadSuccess and the render check, so a
                    // render callback on another thread finds it; holding the lock makes that
                    // callback wait until they are done.
                    bidPool.add(client);
                    listener.onLoadSuccess(client.getTemplateAd());
                    boolean isRenderFinished = renderChannel(client, listener);
                    // Render already flagged: it was reported just now, so the winner leaves
                    // bidPool; otherwise it waits there for onRenderSuccess.
                    if (isRenderFinished) {
                        AdLogger.info(trigger + "在竞价完成时,当前竞胜的渠道已渲染完成");
                        bidPool.remove(client);
                        scheduleCacheLoad(context, config, channelList, listener);
                    } else {
                        AdLogger.debug(trigger + "在竞价完成时,当前竞胜的渠道未渲染完成");
                    }
                }
                if (eventReporter != null) {
                    eventReporter.reportEventWithChannel(2002, adTag, client, "聚合激励视频->广告请求成功->");
                }
            } else {
                reportLoadFail(eventReporter, false, listener, "未请求到有效广告");
                scheduleCacheLoad(context, config, channelList, listener);
            }
        } catch (Throwable throwable) {
            reportLoadFail(eventReporter, isCacheRequest, listener, "广告请求完成后处理异常: " + throwable);
        }
    }

    public final void reportLoadFail(EventReporter eventReporter, boolean isCacheRequest, DMRewardAdListener listener, String errorMsg) {
        // Background failures are only logged; a foreground failure with a listener counts in the
        // stats and calls onLoadFail with -6001. Event 2003 is reported in both cases when a
        // reporter exists.
        if (isCacheRequest) {
            AdLogger.error("聚合激励视频->" + errorMsg);
        } else {
            if (listener != null) {
                AdStats.recordFailure();
                listener.onLoadFail(-6001, errorMsg);
            }
        }
        if (eventReporter != null) {
            eventReporter.reportEvent(2003, adTag, "聚合激励视频->广告请求失败->");
        }
    }

    /**
     * Returns true only when the ad is flagged rendered and a listener exists; false with a null
     * listener leaves the winner in bidPool.
     */
    public final boolean renderChannel(ChannelAd client, DMRewardAdListener listener) {
        if (client != null && client.isRewardRendered()) {
            if (listener != null) {
                listener.onRenderSuccess(client.getTemplateAd());
                return true;
            } else {
                AdLogger.error("聚合激励视频->渲染完成,但是回调监听为空,无法回调");
            }
        }
        return false;
    }

    /**
     * 缓存剩余激励视频广告
     */
    public final void scheduleCacheLoad(final Context context, final DMAdConfig config, final List<BaseAdChannel> channelList, final DMRewardAdListener listener) {
        // Runs after AdConstants.CACHE_DELAY_SECONDS seconds as a background request, whose paths
        // only log or fill cachePool and never call the listener passed in.
        SdkEnvironment.getTimerExecutor().schedule(() -> {
            AdLogger.error("聚合激励视频->===========开始异步请求缓存广告===========");
            requestChannels(context, config, channelList, listener, true);
        }, AdConstants.CACHE_DELAY_SECONDS, TimeUnit.SECONDS);
    }
}
