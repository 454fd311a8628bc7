/*
 * Loads self-rendered native feed ads for a code ID. It first checks a static cache pool, and
 * otherwise requests every configured channel in parallel. A live request sends each channel to
 * the worker executor and counts completions in a shared PendingRequest. Either the last
 * completion or a feedTimeout timer then runs the auction, and only the first to claim it
 * proceeds. The auction passes the winner chosen by selectBiddingWinner to the listener, or
 * reports failure code -6001. It then starts a background request in preload mode, whose ads go to
 * the cache pool instead of the listener; a cache hit starts the same refill.
 */
package com.bririvan.sdk.adload;

import com.bririvan.sdk.util.AdLogger;
import android.content.Context;

import com.bririvan.sdk.listener.AdLoadListener;
import com.bririvan.sdk.base.AdAggregator;
import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.channel.ChannelAd;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.constant.AdConstants;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NativeAdLoader extends AdAggregator {

    /**
     * Because it is static, every loader instance shares this pool, and entries for all code IDs
     * sit together, matched by code ID on lookup. Iterating a synchronized list still needs an
     * explicit lock on the list, which is why the lookup holds synchronized (cachePool) around its
     * iterator.
     */
    public static final List<ChannelAd> cachePool = Collections.synchronizedList(new ArrayList<ChannelAd>());

    /**
     * Serves a cached ad when one matches the config's code ID, and otherwise starts a live
     * request. Any exception thrown on the way is turned into onFailed with -6001.
     */
    public void loadNativeAd(final Context context,
                             DMAdConfig config,
                             final List<BaseAdChannel> channelList,
                             final DMLoadNativeAdListener listener) {
        try {
            // With no listener there is no one to report to, so the request is dropped after
            // logging and no failure is counted in AdStats.
            if (config == null || listener == null) {
                AdLogger.error("自渲染信息流->listener为空或config为空,广告请求取消");
                return;
            }
            // adTag is the fallback code ID that later steps use when their request config is
            // null.
            adTag = config.getCodeId();
            synchronized (cachePool) {
                if (cachePool.size() > 0) {
                    AdLogger.info("自渲染信息流->缓存池目前存在 " + cachePool.size() + " 条广告 : " + cachePool);
                    Iterator<ChannelAd> iterator = cachePool.iterator();
                    while (iterator.hasNext()) {
                        ChannelAd value = iterator.next();
                        // The scan prunes null or expired entries for every code ID it passes, not
                        // only the one requested.
                        if (value == null || !value.isValid()) {
                            iterator.remove();
                            continue;
                        }
                        if (value.getCodeId().equals(config.getCodeId())) {
                            DMNativeAd nativeAd = value.getNativeAd();
                            if (nativeAd != null) {
                                AdLogger.info("自渲染信息流->缓存池存在该广告位,渠道: " + value.getChannelName() + " ,报价: " + value.getBidPrice());
                                // The ad is removed before it is returned, so a later call cannot
                                // receive the same pool entry. The refill starts before onSuccess,
                                // so it runs even if the callback throws.
                                iterator.remove();
                                preloadCache(context, config, channelList, listener);
                                // Callback exceptions are caught here so they do not reach the
                                // outer catch and produce an onFailed after onSuccess was already
                                // called.
                                try {
                                    listener.onSuccess(nativeAd);
                                } catch (Throwable e) {
                                    AdLogger.error("自渲染信息流->onSuccess回调异常: " + e);
                                }
                                return;
                            }
                            // A matching entry that holds no ad is discarded, and the scan goes on
                            // to later entries.
                            iterator.remove();
                        }
                    }
                }
            }

            AdLogger.info("自渲染信息流->缓存池没有该广告位,重新请求广告");
            // preLoadCache is false here, so the auction result goes to this listener.
            requestChannels(context, config, channelList, listener, false);
        } catch (Throwable throwable) {
            if (listener != null) {
                AdStats.recordFailure();
                listener.onFailed(-6001, "自渲染信息流->广告处理出现异常 : " + throwable);
            }
        }
    }

    /**
     * Sends the request to every channel and routes each completion into onChannelDone. The
     * callback is used only when preLoadCache is false.
     */
    public final void requestChannels(final Context context,
                                      final DMAdConfig requestConfig,
                                      final List<BaseAdChannel> channels,
                                      final DMLoadNativeAdListener callback,
                                      final boolean preLoadCache) {
        final EventReporter dataEvent = new EventReporter(context, channels, "自渲染信息流->");
        final String codeId = requestConfig != null ? requestConfig.getCodeId() : adTag;
        try {
            dataEvent.reportEvent(2001, codeId, "自渲染信息流->发起广告请求->");

            // PendingRequest holds the state shared by the timer and all channel callbacks: the
            // collected ads, the completion counter and the timer future that runAuction cancels.
            final AdAggregator.PendingRequest pending = new AdAggregator.PendingRequest();
            // channelSize is fixed before dispatch. With an empty channel list, no callback ever
            // counts, so only the timer scheduled next can run the auction, and it finds no ads.
            final int channelSize = channels.size();

            // 超时后以已返回的渠道结果进行竞价
            pending.future = AdAggregator.TimeoutScheduler.schedule(() ->
                            runAuction(context, requestConfig, channels, preLoadCache, pending, dataEvent, callback, "超时触发"),
                    AdConstants.feedTimeout,
                    TimeUnit.MILLISECONDS);
            dataEvent.initLaunchId();
            for (final BaseAdChannel channel : channels) {
                // Each channel request runs on the worker executor, so the channels work
                // concurrently and their completions can reach the shared PendingRequest from
                // different threads.
                SdkEnvironment.getWorkerExecutor().execute(() -> {
                    final String channelName = channel.getChannelName();
                    try {
                        AdLoadListener<DMNativeAd, ChannelAdTracker> listener = new AdLoadListener<DMNativeAd, ChannelAdTracker>() {
                            @Override
                            public void onLoadSuccess(DMNativeAd nativeAd, ChannelAdTracker channelAdTracker) {
                                try {
                                    // Ads from channels flagged by isOtherChannel are dropped when
                                    // their bid price is below 2; a bid of 1 is dropped, while 2
                                    // is kept. The finally block still counts the channel as done,
                                    // so the completion count can reach channelSize.
                                    if (isOtherChannel(channelName) && nativeAd.getBidPrice() < 2) {
                                        AdLogger.error(channelName + "自渲染信息流->广告原价低于2分钱,不参与竞价,广告请求失败, price = " + nativeAd.getBidPrice());
                                        return;
                                    }
                                    pending.loadedAds.add(new ChannelAd(channel, nativeAd, channelAdTracker));
                                } catch (Throwable throwable) {
                                    AdLogger.error(channelName + "自渲染信息流->onLoadSuccess处理异常: " + throwable);
                                } finally {
                                    onChannelDone(
                                            context,
                                            requestConfig,
                                            channelSize,
                                            channels,
                                            preLoadCache,
                                            pending,
                                            dataEvent,
                                            callback);
                                }
                            }

                            @Override
                            public void onLoadFailed(String message) {
                                AdLogger.error("自渲染信息流->请求失败的渠道: " + channelName + " , 是否是请求缓存广告 : " + preLoadCache);
                                onChannelDone(context, requestConfig, channelSize, channels, preLoadCache, pending, dataEvent, callback);
                            }

                            @Override
                            public void onLoadCancelled(String reason) {
                                AdLogger.error("自渲染信息流->请求取消的渠道: " + channelName + ", msg : " + reason);
                                onChannelDone(context, requestConfig, channelSize, channels, preLoadCache, pending, dataEvent, callback);
                            }
                        };
                        channel.requestSelfRender(context, requestConfig, dataEvent, preLoadCache, listener);

                    } catch (Throwable e) {
                        // A channel that throws while starting its request is still counted as
                        // done; otherwise the auction would have to wait for the timeout.
                        AdLogger.error(channelName + "自渲染信息流->请求异常: " + e);
                        onChannelDone(context, requestConfig, channelSize, channels, preLoadCache, pending, dataEvent, callback);
                    }
                });
            }
        } catch (Throwable throwable) {
            // Failures during setup or dispatch go through reportLoadFailed, which only logs them
            // in preload mode.
            reportLoadFailed(dataEvent, preLoadCache, callback, "自渲染信息流->广告load异常 : " + throwable, codeId);
        }
    }

    /**
     * Counts one finished channel, and the completion that brings the count to channelSize
     * triggers the auction. With 3 channels, the third call gets 3 and runs it; any further call
     * also reaches runAuction, where tryClaim turns it away.
     */
    public final void onChannelDone(final Context context,
                                    final DMAdConfig requestConfig,
                                    final int channelSize,
                                    final List<BaseAdChannel> channels,
                                    final boolean preLoadCache,
                                    final AdAggregator.PendingRequest pending,
                                    final EventReporter dataEvent,
                                    final DMLoadNativeAdListener callback) {
        int attempts = pending.attemptCount.incrementAndGet();
        if (attempts >= channelSize) {
            runAuction(context, requestConfig, channels, preLoadCache, pending, dataEvent, callback, "所有渠道都请求完成");
        }
    }

    /**
     * Settles a request once. It cancels the timer, then either hands the collected ads to the
     * cache pool (preload mode) or reports the winner or a failure to the callback.
     */
    public final void runAuction(final Context context,
                                 final DMAdConfig requestConfig,
                                 final List<BaseAdChannel> channels,
                                 final boolean preLoadCache,
                                 final AdAggregator.PendingRequest pending,
                                 final EventReporter dataEvent,
                                 final DMLoadNativeAdListener callback,
                                 final String source) {
        final String codeId = requestConfig != null ? requestConfig.getCodeId() : adTag;
        try {
            // 超时与全部返回只会有一方执行竞价
            if (!pending.tryClaim()) {
                AdLogger.error("自渲染信息流->" + source + "竞价逻辑已执行过,跳过");
                return;
            }

            AdLogger.info("自渲染信息流->" + source + ",开始处理竞价");
            // Once the auction is claimed, the still-pending timer is no longer needed, so it is
            // cancelled.
            pending.cancelFuture();
            if (preLoadCache) {
                // Preload results are handed to addToCachePool together with the shared static
                // pool, for a later loadNativeAd with the same code ID. They are not passed to the
                // callback.
                addToCachePool(pending.loadedAds, cachePool, requestConfig, dataEvent, "自渲染信息流->缓存广告");
            } else {
                if (callback != null) {
                    if (pending.loadedAds.size() > 0) {
                        ChannelAd channelAd = selectBiddingWinner(pending.loadedAds, "自渲染信息流->");
                        if (channelAd != null) {
                            // The callback receives the ad before the 2002 success event is sent.
                            callback.onSuccess(channelAd.getNativeAd());
                            if (dataEvent != null) {
                                dataEvent.reportEventWithChannel(2002, codeId, channelAd, "自渲染信息流->广告请求成功->");
                            }
                        } else {
                            reportLoadFailed(dataEvent, false, callback, "未请求到有效广告", codeId);
                        }
                    } else {
                        reportLoadFailed(dataEvent, false, callback, "所有渠道都未请求到有效广告", codeId);
                    }
                } else {
                    reportLoadFailed(dataEvent, false, null, "自渲染信息流->无法回调,callback为空", codeId);
                }
                // Every live request, whether it succeeds or fails, ends by starting a background
                // preload. The callback is passed along, but in preload mode the code here never
                // invokes it.
                preloadCache(context, requestConfig, channels, callback);
            }
        } catch (Throwable throwable) {
            reportLoadFailed(dataEvent, preLoadCache, callback, "广告请求完成后处理异常: " + throwable, codeId);
        }
    }

    /**
     * In preload mode a failure is only logged, because no listener waits for it. Otherwise it is
     * counted in AdStats and sent to the listener with -6001. The 2003 event is sent in both modes
     * when a reporter exists.
     */
    public final void reportLoadFailed(EventReporter dataEvent, boolean preLoadCache, DMLoadNativeAdListener listener, String message, String codeId) {
        if (preLoadCache) {
            AdLogger.error("自渲染信息流->" + message);
        } else if (listener != null) {
            AdStats.recordFailure();
            listener.onFailed(-6001, message);
        }
        if (dataEvent != null) {
            dataEvent.reportEvent(2003, codeId, "自渲染信息流->广告请求失败->");
        }
    }

    @Override
    public String getLogPrefix() {
        return "自渲染信息流->";
    }

    /**
     * 预加载信息流广告
     */
    public final void preloadCache(Context context,
                                   DMAdConfig config,
                                   List<BaseAdChannel> channels,
                                   DMLoadNativeAdListener callback) {
        // Runs on the worker executor so the caller returns at once. With preLoadCache true, the
        // ads end up in the pool rather than in any listener.
        SdkEnvironment.getWorkerExecutor().execute(() -> {
            AdLogger.error("自渲染信息流->===========开始异步请求缓存广告===========");
            requestChannels(context, config, channels, callback, true);
        });
    }
}
