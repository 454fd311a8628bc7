/*
 * Loads template feed ads for a code id through a pool-first path and falls back to a parallel
 * auction across channels. load serves a matching valid ad from cachePool and queues a refill, or
 * else calls loadChannels live. loadChannels requests each channel through requestSelfRender on
 * the worker executor and arms a feed timeout; every channel outcome increments a shared counter
 * in onChannelDone, and the final one or the timeout reaches runAuction. runAuction uses the
 * PendingRequest claim to decide which call runs, then either fills cachePool or answers the
 * listener and starts a refill. Its pool is separate from the interstitial loader's, so pooled ads
 * of one kind are never served by the other.
 */
package com.bririvan.sdk.adload;

import android.content.Context;

import com.bririvan.sdk.base.AdAggregator;
import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAd;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.constant.AdConstants;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.util.AdLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TemplateFeedLoader extends AdAggregator {

    /**
     * Shared statically by all instances and threads, and may hold entries for several code ids;
     * the iteration in load holds its monitor because a synchronizedList leaves iterator locking
     * to the caller.
     */
    public static final List<ChannelAd> cachePool = Collections.synchronizedList(new ArrayList<ChannelAd>());

    @Override
    public String getLogPrefix() {
        return "聚合模版信息流->";
    }

    /**
     * A null config or listener ends the call after a log line with no callback. adTag is assigned
     * before the pool scan since loadChannels and reportLoadFailure use it in their event reports.
     */
    public void load(final Context context, final DMAdConfig config, final List<BaseAdChannel> channels, final DMLoadTemplateAdListener tempListener) {
        try {
            if (config == null || tempListener == null) {
                AdLogger.error("聚合模版信息流->listener为空或config为空,广告请求取消");
                return;
            }
            adTag = config.getCodeId();
            synchronized (cachePool) {
                if (cachePool.size() > 0) {
                    AdLogger.info("聚合模版信息流->缓存池目前存在 " + cachePool.size() + " 条广告 : " + cachePool);
                    // The scan removes null and invalid entries regardless of code id and stops at
                    // the first valid entry for adTag. Example: [expired X, valid Y for adTag,
                    // valid Z for adTag] serves Y and leaves [Z].
                    Iterator<ChannelAd> iterator = cachePool.iterator();
                    while (iterator.hasNext()) {
                        ChannelAd channelAd = iterator.next();
                        if (channelAd == null || !channelAd.isValid()) {
                            iterator.remove();
                            continue;
                        }
                        if (channelAd.getCodeId().equals(adTag)) {
                            DMTemplateAd ad = channelAd.getTemplateAd();
                            if (ad != null) {
                                AdLogger.info("聚合模版信息流->缓存池存在该广告位,渠道: " + channelAd.getChannelName() + " ,报价: " + channelAd.getBidPrice());
                                iterator.remove();
                                // The refill is queued before the callback so a throwing listener,
                                // which is only logged, cannot prevent it; the callback runs while
                                // the cachePool monitor is still held.
                                loadCachedAsync(context, config, channels, tempListener);
                                try {
                                    tempListener.onSuccess(ad);
                                } catch (Throwable e) {
                                    AdLogger.error("聚合模版信息流->onSuccess回调异常: " + e);
                                }
                                return;
                            }
                            // An entry for this code id without a template ad is discarded and
                            // scanning continues.
                            iterator.remove();
                        }
                    }
                }
            }
            AdLogger.info("聚合模版信息流->缓存池没有该广告位,重新请求广告");
            loadChannels(context, config, channels, tempListener, false);
        } catch (Throwable e) {
            // Exceptions from the scan or the live load start are reported as a single onFailed
            // with -6001 and counted in AdStats.
            if (tempListener != null) {
                AdStats.recordFailure();
                tempListener.onFailed(-6001, "聚合模版信息流->广告处理出现异常 : " + e);
            }
        }
    }

    /**
     * false sends the winner to the listener; true stores results in cachePool. A new
     * EventReporter and PendingRequest per call keep overlapping loads apart.
     */
    public final void loadChannels(final Context context, final DMAdConfig config, final List<BaseAdChannel> channels, final DMLoadTemplateAdListener listener, final boolean isCache) {
        final EventReporter dataEvent = new EventReporter(context, channels, "聚合模版信息流->");
        try {
            dataEvent.reportEvent(2001, adTag, "聚合模版信息流->发起广告请求->");

            final AdAggregator.PendingRequest requestHolder = new AdAggregator.PendingRequest();
            // The counter target is taken once here; the timeout below uses the feed timeout
            // instead of the interstitial one, and with an empty channel list it is the only way
            // the load ends.
            final int totalAdapterCount = channels.size();

            // 超时调度
            requestHolder.future = TimeoutScheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    runAuction(context, config, channels, isCache, requestHolder, dataEvent, listener, "超时触发");
                }
            }, AdConstants.feedTimeout, TimeUnit.MILLISECONDS);

            dataEvent.initLaunchId();
            // Every channel request is a separate worker task, so callbacks may arrive
            // concurrently and all write into the same PendingRequest.
            for (final BaseAdChannel currentAdapter : channels) {
                SdkEnvironment.getWorkerExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        final String name = currentAdapter.getChannelName();
                        try {
                            currentAdapter.requestSelfRender(context, config, dataEvent, isCache, new AdLoadCallback() {
                                @Override
                                public void onLoadSuccess(DMTemplateAd templateAd, ChannelAdTracker channelAd) {
                                    try {
                                        // Channels flagged by isOtherChannel bidding below 2 are
                                        // left out of the auction yet still counted; a bid of 1 is
                                        // logged and dropped, a bid of 3 is collected.
                                        if (isOtherChannel(name) && templateAd.getBidPrice() < 2) {
                                            AdLogger.error(name + "->聚合模版信息流->原价低于2分钱,不参与竞价,广告请求失败, price = " + templateAd.getBidPrice());
                                        } else {
                                            requestHolder.loadedAds.add(new ChannelAd(currentAdapter, templateAd, channelAd));
                                        }
                                    } catch (Throwable e) {
                                        AdLogger.error(name + "聚合模版信息流->onLoadSuccess处理异常: " + e);
                                    } finally {
                                        // The finally block counts this channel even when building
                                        // the ChannelAd throws, so the completion path is not
                                        // lost.
                                        onChannelDone(context, config, totalAdapterCount, channels, isCache, requestHolder, dataEvent, listener);
                                    }
                                }

                                @Override
                                public void onLoadFailed(String msg) {
                                    AdLogger.error("聚合模版信息流->请求失败的渠道: " + name + " , 是否是请求缓存广告 : " + isCache);
                                    onChannelDone(context, config, totalAdapterCount, channels, isCache, requestHolder, dataEvent, listener);
                                }

                                @Override
                                public void onLoadCancelled(String msg) {
                                    AdLogger.error("聚合模版信息流->请求取消的渠道: " + name + ", msg : " + msg);
                                    onChannelDone(context, config, totalAdapterCount, channels, isCache, requestHolder, dataEvent, listener);
                                }
                            });
                        } catch (Throwable e) {
                            AdLogger.error(name + "->聚合模版信息流->请求异常: " + e);
                            // A synchronous exception from requestSelfRender is counted as a
                            // finished channel so the load can still complete before the timeout.
                            onChannelDone(context, config, totalAdapterCount, channels, isCache, requestHolder, dataEvent, listener);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            reportLoadFailure(dataEvent, isCache, listener, "聚合模版信息流->广告load异常 : " + e);
        }
    }

    /**
     * With 2 channels the counter reads 1 then 2, and only the second call triggers runAuction;
     * counts beyond the total also reach it and are rejected by the claim.
     */
    public final void onChannelDone(Context context, DMAdConfig config, int totalAdapterCount, List<BaseAdChannel> channels, boolean isCache, PendingRequest requestHolder, EventReporter dataEvent, DMLoadTemplateAdListener listener) {
        int done = requestHolder.attemptCount.incrementAndGet();
        if (done >= totalAdapterCount) {
            runAuction(context, config, channels, isCache, requestHolder, dataEvent, listener, "所有渠道都请求完成");
        }
    }

    public final void runAuction(Context context, DMAdConfig config, List<BaseAdChannel> channels, boolean isCache, PendingRequest requestHolder, EventReporter dataEvent, DMLoadTemplateAdListener listener, String stage) {
        try {
            // The timeout and the final completion both arrive here; only a successful tryClaim
            // continues, any other call logs and returns.
            if (!requestHolder.tryClaim()) {
                AdLogger.error("聚合模版信息流->" + stage + "竞价逻辑已执行过,跳过");
                return;
            }
            AdLogger.info("聚合模版信息流->" + stage + ",开始处理竞价");
            // The timeout is cancelled after a successful claim, so a completion-driven auction is
            // not followed by a timed one.
            requestHolder.cancelFuture();

            if (isCache) {
                // Cache-mode results all go to addToCachePool; no listener call and no further
                // refill happen on this path.
                addToCachePool(requestHolder.loadedAds, cachePool, config, dataEvent, "聚合模版信息流->缓存广告");
            } else {
                if (listener != null) {
                    if (requestHolder.loadedAds.size() > 0) {
                        // A null winner is reported the same way as having no ads at all.
                        ChannelAd channelAd = selectBiddingWinner(requestHolder.loadedAds, "聚合模版信息流->");
                        if (channelAd != null) {
                            listener.onSuccess(channelAd.getTemplateAd());
                            if (dataEvent != null) {
                                dataEvent.reportEventWithChannel(2002, adTag, channelAd, "聚合模版信息流->广告请求成功->");
                            }
                        } else {
                            reportLoadFailure(dataEvent, false, listener, "未请求到有效广告");
                        }
                    } else {
                        reportLoadFailure(dataEvent, false, listener, "所有渠道都未请求到有效广告");
                    }
                } else {
                    reportLoadFailure(dataEvent, false, null, "聚合模版信息流->无法回调,callback为空");
                }

                // Queued after every non-cache auction, including failures and a missing listener,
                // so the next load may be served from the pool.
                loadCachedAsync(context, config, channels, listener);
            }
        } catch (Throwable e) {
            // This also catches exceptions thrown by the listener's onSuccess, in which case
            // onFailed follows onSuccess.
            reportLoadFailure(dataEvent, isCache, listener, "广告请求完成后处理异常: " + e);
        }
    }

    /**
     * 请求失败的统一上报与回调
     */
    public final void reportLoadFailure(EventReporter dataEvent, boolean isCache, DMLoadTemplateAdListener listener, String msg) {
        // In cache mode the failure is only logged; otherwise AdStats counts it and a present
        // listener gets onFailed with -6001. The failure event goes out in both modes when a
        // reporter exists.
        if (isCache) {
            AdLogger.error("聚合模版信息流->" + msg);
        } else if (listener != null) {
            AdStats.recordFailure();
            listener.onFailed(-6001, msg);
        }
        if (dataEvent != null) {
            dataEvent.reportEvent(2003, adTag, "聚合模版信息流->广告请求失败->");
        }
    }

    /**
     * Queues a cache-mode loadChannels on a worker and returns immediately; its ads go to
     * cachePool, and the listener passed in is not called with them.
     */
    public final void loadCachedAsync(final Context context, final DMAdConfig config, final List<BaseAdChannel> channels, final DMLoadTemplateAdListener listener) {
        SdkEnvironment.getWorkerExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AdLogger.error("聚合模版信息流->===========开始异步请求缓存广告===========");
                loadChannels(context, config, channels, listener, true);
            }
        });
    }

}
