/*
 * Serves template feed ads for a code id, first from a static pool of pre-fetched ads and
 * otherwise by querying every channel in parallel and picking a bid winner. load scans cachePool
 * under its lock, hands out a matching valid ad and starts a background refill; on a miss it calls
 * loadChannels directly. loadChannels submits one worker task per channel plus a timeout task.
 * Each channel outcome goes through onChannelDone, and both the last outcome and the timeout reach
 * runAuction, where the PendingRequest claim decides which call does the work. A non-cache auction
 * answers the listener and then starts one cache-mode load, whose results go into cachePool
 * instead of to the listener.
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

public class InterstitialLoader extends AdAggregator {

    /**
     * Static, so it is shared by every instance and thread and may hold entries for several code
     * ids; iterating it requires holding its monitor, as load does, because a synchronizedList
     * does not lock its iterators.
     */
    public static final List<ChannelAd> cachePool = Collections.synchronizedList(new ArrayList<ChannelAd>());

    /**
     * 聚合接口的前缀
     **/
    @Override
    public String getLogPrefix() {
        return "聚合插屏->";
    }

    /**
     * Requires a non-null config and listener; if either is missing the request is only logged and
     * the listener gets no callback. adTag is set first because loadChannels and reportLoadFailure
     * read it for their event reports.
     */
    public void load(final Context context, final DMAdConfig config, final List<BaseAdChannel> channels, final DMLoadTemplateAdListener tempListener) {
        try {
            if (config == null || tempListener == null) {
                AdLogger.error("聚合插屏->listener为空或config为空,广告请求取消");
                return;
            }
            adTag = config.getCodeId();
            synchronized (cachePool) {
                if (cachePool.size() > 0) {
                    AdLogger.info("聚合插屏->缓存池目前存在 " + cachePool.size() + " 条广告 : " + cachePool);
                    // One pass both prunes and looks up: null or invalid entries are removed
                    // whatever their code id, and the first valid entry for adTag is removed and
                    // served. Example: pool [invalid A, valid B for another code id, valid C for
                    // adTag] serves C and leaves [B].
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
                                AdLogger.info("聚合插屏->缓存池存在该广告位,渠道: " + channelAd.getChannelName() + " ,报价: " + channelAd.getBidPrice());
                                iterator.remove();
                                // The refill is queued on a worker before the callback, so a
                                // listener that throws (only logged below) does not stop it;
                                // onSuccess itself runs while this thread still holds the
                                // cachePool monitor.
                                loadCachedAsync(context, config, channels, tempListener);
                                try {
                                    tempListener.onSuccess(ad);
                                } catch (Throwable e) {
                                    AdLogger.error("聚合插屏->onSuccess回调异常: " + e);
                                }
                                return;
                            }
                            // A matching entry with no template ad is dropped and the scan moves
                            // on to the next entry.
                            iterator.remove();
                        }
                    }
                }
            }
            AdLogger.info("聚合插屏->缓存池没有该广告位,重新请求广告");
            loadChannels(context, config, channels, tempListener, false);
        } catch (Throwable e) {
            if (tempListener != null) {
                AdStats.recordFailure();
                tempListener.onFailed(-6001, "聚合插屏->广告处理出现异常 : " + e);
            }
        }
    }

    /**
     * isCache selects where the result goes: false answers the listener, true feeds cachePool.
     * Each call gets its own EventReporter and PendingRequest, so overlapping loads do not share
     * collected ads or counters.
     */
    public final void loadChannels(final Context context, final DMAdConfig config, final List<BaseAdChannel> channels, final DMLoadTemplateAdListener listener, final boolean isCache) {
        final EventReporter dataEvent = new EventReporter(context, channels, "聚合插屏->");
        try {
            dataEvent.reportEvent(2001, adTag, "聚合插屏->发起广告请求->");

            final AdAggregator.PendingRequest requestHolder = new AdAggregator.PendingRequest();
            // Fixed at request start; onChannelDone compares the completion counter against it, so
            // with an empty list only the timeout can end the load.
            final int totalAdapterCount = channels.size();

            // Uses the interstitial timeout; when it fires first, runAuction works with whatever
            // ads have arrived so far.
            requestHolder.future = TimeoutScheduler.schedule(new Runnable() {
                @Override
                public void run() { runAuction(context, config, channels, isCache, requestHolder, dataEvent, listener, "超时触发"); }
            }, AdConstants.interactionTimeout, TimeUnit.MILLISECONDS);

            dataEvent.initLaunchId();
            // Channels run in parallel on the shared worker executor, so their callbacks may
            // arrive on different threads and all write into the same PendingRequest.
            for (final BaseAdChannel currentAdapter : channels) {
                SdkEnvironment.getWorkerExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        final String name = currentAdapter.getChannelName();
                        try {
                            currentAdapter.requestInterstitial(context, config, dataEvent, isCache, new AdLoadCallback() {
                                @Override
                                public void onLoadSuccess(DMTemplateAd templateAdInterstitial, ChannelAdTracker tracker) {
                                    try {
                                        // Bids below 2 from channels that isOtherChannel picks out
                                        // are dropped but still counted as done; a price of 1 is
                                        // logged and skipped, a price of 2 is kept.
                                        if (isOtherChannel(name) && templateAdInterstitial.getBidPrice() < 2) {
                                            AdLogger.error(name + "->聚合插屏->原价低于2分钱,不参与竞价,广告请求失败, price = " + templateAdInterstitial.getBidPrice());
                                        } else {
                                            requestHolder.loadedAds.add(new ChannelAd(currentAdapter, templateAdInterstitial, tracker));
                                        }
                                    } catch (Throwable e) {
                                        AdLogger.error(name + "聚合插屏->onLoadSuccess处理异常: " + e);
                                    } finally {
                                        // Being in finally, the success callback is counted even
                                        // if building the ChannelAd throws; an uncounted channel
                                        // would leave the load to end only by timeout.
                                        onChannelDone(context, config, totalAdapterCount, channels, isCache, requestHolder, dataEvent, listener);
                                    }
                                }

                                @Override
                                public void onLoadFailed(String msg) {
                                    AdLogger.error("聚合插屏->请求失败的渠道: " + name + " , 是否是请求缓存广告 : " + isCache);
                                    onChannelDone(context, config, totalAdapterCount, channels, isCache, requestHolder, dataEvent, listener);
                                }

                                @Override
                                public void onLoadCancelled(String msg) {
                                    AdLogger.error("聚合插屏->请求取消的渠道: " + name + ", msg : " + msg);
                                    onChannelDone(context, config, totalAdapterCount, channels, isCache, requestHolder, dataEvent, listener);
                                }
                            });
                        } catch (Throwable e) {
                            // A channel that throws synchronously counts as finished, so the
                            // counter can still reach the channel count.
                            AdLogger.error(name + "->聚合插屏->请求异常: " + e);
                            onChannelDone(context, config, totalAdapterCount, channels, isCache, requestHolder, dataEvent, listener);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            reportLoadFailure(dataEvent, isCache, listener, "聚合插屏->广告load异常 : " + e);
        }
    }

    /**
     * Example with 3 channels: completions bring the counter to 1, 2, 3 and only the third calls
     * runAuction; any later increment past the total also calls it and is turned away by the
     * claim.
     */
    public final void onChannelDone(Context context, DMAdConfig config, int totalAdapterCount, List<BaseAdChannel> channels, boolean isCache, PendingRequest requestHolder, EventReporter dataEvent, DMLoadTemplateAdListener listener) {
        int done = requestHolder.attemptCount.incrementAndGet();
        if (done >= totalAdapterCount) {
            runAuction(context, config, channels, isCache, requestHolder, dataEvent, listener, "所有渠道都请求完成");
        }
    }

    public final void runAuction(Context context, DMAdConfig config, List<BaseAdChannel> channels, boolean isCache, PendingRequest requestHolder, EventReporter dataEvent, DMLoadTemplateAdListener listener, String stage) {
        try {
            // Reached from both the timeout and the final channel completion; tryClaim decides
            // whether this call runs the auction, and if not it only logs and returns.
            if (!requestHolder.tryClaim()) {
                AdLogger.error("聚合插屏->" + stage + "竞价逻辑已执行过,跳过");
                return;
            }
            AdLogger.info("聚合插屏->" + stage + ",开始处理竞价");
            // Once claimed, the pending timeout is cancelled so it does not start another, skipped
            // pass.
            requestHolder.cancelFuture();

            if (isCache) {
                // A cache-mode load hands every collected ad to addToCachePool and neither calls
                // the listener nor starts another refill.
                addToCachePool(requestHolder.loadedAds, cachePool, config, dataEvent, "聚合插屏->缓存广告");
            } else {
                if (listener != null) {
                    if (requestHolder.loadedAds.size() > 0) {
                        // The winner can still be null, which is reported as a failure just like
                        // an empty result.
                        ChannelAd channelAd = selectBiddingWinner(requestHolder.loadedAds, "聚合插屏->");
                        if (channelAd != null) {
                            listener.onSuccess(channelAd.getTemplateAd());
                            if (dataEvent != null) {
                                dataEvent.reportEventWithChannel(2002, adTag, channelAd, "聚合插屏->广告请求成功->");
                            }
                        } else {
                            reportLoadFailure(dataEvent, false, listener, "未请求到有效广告");
                        }
                    } else {
                        reportLoadFailure(dataEvent, false, listener, "所有渠道都未请求到有效广告");
                    }
                } else {
                    reportLoadFailure(dataEvent, false, null, "callback为空,插屏广告无法回调");
                }

                // Runs after every non-cache auction, whether it succeeded, failed or had no
                // listener, so a later load for this code id may find a pooled ad.
                loadCachedAsync(context, config, channels, listener);
            }
        } catch (Throwable e) {
            // Errors here include ones thrown by the listener's onSuccess, so in that case the
            // listener receives onFailed after onSuccess.
            reportLoadFailure(dataEvent, isCache, listener, "广告请求完成后处理异常: " + e);
        }
    }

    /**
     * 请求失败的统一上报与回调
     */
    public final void reportLoadFailure(EventReporter dataEvent, boolean isCache, DMLoadTemplateAdListener listener, String msg) {
        // Cache-mode failures are only logged, with no stats or callback; non-cache failures count
        // in AdStats and call onFailed with -6001 when a listener exists. The failure event is
        // sent in both modes whenever a reporter is present.
        if (isCache) {
            AdLogger.error("聚合插屏->" + msg);
        } else if (listener != null) {
            AdStats.recordFailure();
            listener.onFailed(-6001, msg);
        }
        if (dataEvent != null) {
            dataEvent.reportEvent(2003, adTag, "聚合插屏->广告请求失败->");
        }
    }

    /**
     * Runs loadChannels with isCache true on a worker, so the caller returns at once; the result
     * lands in cachePool, and the passed listener is not called with it.
     */
    public final void loadCachedAsync(final Context context, final DMAdConfig config, final List<BaseAdChannel> channels, final DMLoadTemplateAdListener listener) {
        SdkEnvironment.getWorkerExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AdLogger.error("聚合插屏->===========开始异步请求缓存广告===========");
                loadChannels(context, config, channels, listener, true);
            }
        });
    }

}
