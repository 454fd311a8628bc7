/*
 * Loads banner ads by first serving a matching ad from a static cache pool, and otherwise
 * requesting every channel in parallel and running a bid auction. requestChannels starts one
 * request per channel plus a timeout. onChannelResponded counts replies, and runAuction, reached
 * either by the last reply or by the timeout, does its work once per request. A user-facing
 * auction reports the winner or a -6001 failure and then starts a cache refill, which follows the
 * same path with isCache true and puts results into the pool instead of calling the listener.
 */
package com.bririvan.sdk.adload;

import android.content.Context;

import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.base.AdAggregator;
import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.channel.ChannelAd;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.constant.AdConstants;
import com.bririvan.sdk.util.AdLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BannerAdLoader2 extends AdAggregator {
    /**
     * Shared by all instances, since AdLoader creates a new loader per call; the scan below holds
     * its lock while iterating, as Collections.synchronizedList requires.
     */
    public static final List<ChannelAd> bannerCache = Collections.synchronizedList(new ArrayList());

    public void loadFromCacheOrRequest(Context context, DMAdConfig dMAdConfig, List<BaseAdChannel> list, DMLoadTemplateAdListener dMLoadTemplateAdListener) {
        try {
            if (dMLoadTemplateAdListener == null) {
                AdLogger.error("listener为空,Banner广告无法回调");
                return;
            }
            synchronized (bannerCache) {
                if (bannerCache.size() > 0) {
                    AdLogger.info("Banner缓存池目前存在 " + bannerCache.size() + " 条广告 : " + bannerCache);
                    Iterator<ChannelAd> it = bannerCache.iterator();
                    // Drop invalid entries; serve the first cached ad for this code id and refill the cache
                    while (it.hasNext()) {
                        ChannelAd next = it.next();
                        if (next == null || !next.isValid()) {
                            it.remove();
                        } else if (next.getCodeId().equals(dMAdConfig.getCodeId())) {
                            DMTemplateAd templateAd = next.getTemplateAd();
                            if (templateAd != null) {
                                AdLogger.info("Banner缓存池存在该广告位,渠道: " + next.getChannelName() + " ,报价: " + next.getBidPrice());
                                it.remove();
                                // The served ad is removed first and a refill is started in the
                                // background; onSuccess below is then called while the bannerCache
                                // lock is still held.
                                preloadCacheAsync(context, dMAdConfig, list, dMLoadTemplateAdListener);
                                try {
                                    dMLoadTemplateAdListener.onSuccess(templateAd);
                                } catch (Throwable e) {
                                    AdLogger.error("Banner->onSuccess回调异常: " + e);
                                }
                                return;
                            }
                            // A matching entry with no template ad is discarded, and the scan goes
                            // on to later entries.
                            it.remove();
                        }
                    }
                }
            }
            AdLogger.info("Banner缓存池没有该广告位,重新请求广告");
            // Reached when the pool had no usable ad for this code id; isCache false means the
            // auction result goes to the listener.
            requestChannels(context, dMAdConfig, list, dMLoadTemplateAdListener, false);
        } catch (Throwable th) {
            notifyFailed(dMLoadTemplateAdListener, "Banner广告处理出现异常 : " + th);
        }
    }

    public final void requestChannels(final Context context, final DMAdConfig dMAdConfig, final List<BaseAdChannel> list, final DMLoadTemplateAdListener dMLoadTemplateAdListener, final boolean isCache) {
        try {
            final PendingRequest pendingRequest = new PendingRequest();
            // Fixed at the start: the auction fires once this many channels have answered. With an
            // empty list no answer ever comes, so only the timeout runs the auction, which then
            // reports that no ads were loaded.
            final int size = list.size();
            // Scheduled before any request starts, so a channel that never answers still ends in
            // an auction after AdConstants.bannerTimeout ms.
            pendingRequest.future = timerExecutor.schedule(() -> {
                runAuction(context, dMAdConfig, list, isCache, pendingRequest, dMLoadTemplateAdListener, "超时触发");
            }, AdConstants.bannerTimeout, TimeUnit.MILLISECONDS);
            for (final BaseAdChannel baseAdChannel : list) {
                SdkEnvironment.getWorkerExecutor().execute(() -> {
                    final String channelName = baseAdChannel.getChannelName();
                    try {
                    	baseAdChannel.requestBanner(context, dMAdConfig, null, isCache, new AdLoadCallback() {
                            @Override
                            public void onLoadSuccess(DMTemplateAd dMTemplateAd, ChannelAdTracker channelAdTracker) {
                                try {
                                    // Other channels' bids below 2 are kept out of the auction
                                    if (!isOtherChannel(channelName) || dMTemplateAd.getBidPrice() >= 2) {
                                        // When isOtherChannel is true for this channel, a bid of 1
                                        // is logged and dropped while a bid of 2 is added; other
                                        // channels are added at any price.
                                        pendingRequest.loadedAds.add(new ChannelAd(baseAdChannel, dMTemplateAd, channelAdTracker));
                                    } else {
                                        AdLogger.error(channelName + "->Banner广告原价低于2分钱,不参与竞价,广告请求失败, price = " + dMTemplateAd.getBidPrice());
                                    }
                                } catch (Throwable th) {
                                    AdLogger.error(channelName + "Banner->onLoadSuccess处理异常: " + th);
                                } finally {
                                    // In finally, so the reply still counts toward the total even
                                    // when building the ChannelAd throws.
                                    BannerAdLoader2.this.onChannelResponded(context, dMAdConfig, size, list, isCache, pendingRequest, dMLoadTemplateAdListener);
                                }
                            }

                            @Override
                            public void onLoadFailed(String str) {
                                AdLogger.error("Banner广告请求失败的渠道: " + channelName + " , 是否是请求缓存广告 : " + isCache);
                                BannerAdLoader2.this.onChannelResponded(context, dMAdConfig, size, list, isCache, pendingRequest, dMLoadTemplateAdListener);
                            }

                            @Override
                            public void onLoadCancelled(String str) {
                                AdLogger.error("Banner广告请求取消的渠道: " + channelName + ", msg : " + str);
                                BannerAdLoader2.this.onChannelResponded(context, dMAdConfig, size, list, isCache, pendingRequest, dMLoadTemplateAdListener);
                            }
                        });
                    }catch (Throwable th) {AdLogger.error(channelName + "->Banner请求异常: " + th);BannerAdLoader2.this.onChannelResponded(context, dMAdConfig, size, list, isCache, pendingRequest, dMLoadTemplateAdListener);}
                });
            }
        } catch (Throwable th) {
            // A cache refill fails with only a log entry; only a user request reports to the
            // listener.
            if (isCache) {
                AdLogger.error("Banner请求缓存广告出现异常 : " + th);
            } else {
                notifyFailed(dMLoadTemplateAdListener, "Banner广告load异常 : " + th);
            }
        }
    }

    public final void onChannelResponded(Context context, DMAdConfig dMAdConfig, int i, List<BaseAdChannel> list, boolean isCache, PendingRequest pendingRequest, DMLoadTemplateAdListener dMLoadTemplateAdListener) {
        // Uses >= rather than ==, so a late or extra reply still reaches runAuction, where
        // tryClaim lets only the first caller through. E.g. with 3 channels, the third reply
        // brings the count to 3 and starts the auction.
        if (pendingRequest.attemptCount.incrementAndGet() >= i) {
            runAuction(context, dMAdConfig, list, isCache, pendingRequest, dMLoadTemplateAdListener, "所有渠道都请求完成");
        }
    }

    public final void runAuction(Context context, DMAdConfig dMAdConfig, List<BaseAdChannel> list, boolean isCache, PendingRequest pendingRequest, DMLoadTemplateAdListener dMLoadTemplateAdListener, String str) {
        try {
            // The timeout and the last reply can both arrive; tryClaim lets only one of them
            // process the results. Replies that arrive after the claim still go into loadedAds,
            // but nothing reads them again.
            if (!pendingRequest.tryClaim()) {
                AdLogger.error(str + "竞价逻辑已执行过,跳过");
                return;
            }
            AdLogger.info("Banner->" + str + ",开始处理竞价");
            // Once the claim succeeds, the pending timeout is no longer needed; cancelling it
            // avoids a second run that would only be skipped.
            pendingRequest.cancelFuture();
            if (isCache) {
                // Cache mode never calls the listener; the loaded ads go to the pool through the
                // inherited addToCachePool.
                addToCachePool(pendingRequest.loadedAds, bannerCache, dMAdConfig, null, "Banner缓存广告");
            } else {
                if (dMLoadTemplateAdListener != null) {
                    if (pendingRequest.loadedAds.size() > 0) {
                        // Winner choice is left to the inherited selectBiddingWinner; a null
                        // result is reported as a failure, just like an empty list.
                        ChannelAd selectBiddingWinner = selectBiddingWinner(pendingRequest.loadedAds, "Banner广告");
                        if (selectBiddingWinner != null) {
                            dMLoadTemplateAdListener.onSuccess(selectBiddingWinner.getTemplateAd());
                        } else {
                            notifyFailed(dMLoadTemplateAdListener, "未请求到有效广告");
                        }
                    } else {
                        notifyFailed(dMLoadTemplateAdListener, "所有渠道都未请求到有效广告");
                    }
                } else {
                    AdLogger.error("callback为空,Banner广告无法回调");
                }
                // Runs after both success and failure, and only for user requests, so a cache
                // refill never starts another refill.
                preloadCacheAsync(context, dMAdConfig, list, dMLoadTemplateAdListener);
            }
        } catch (Throwable th) {
            if (isCache) {
                AdLogger.error("Banner请求缓存广告出现异常 : " + th);
            } else {
                notifyFailed(dMLoadTemplateAdListener, "广告请求完成后处理异常: " + th);
            }
        }
    }

    public final void notifyFailed(final DMLoadTemplateAdListener dMLoadTemplateAdListener, final String str) {
        if (dMLoadTemplateAdListener != null) {
            // Counts the failure before reporting -6001; a null listener skips both.
            com.bririvan.sdk.stats.AdStats.record();
            dMLoadTemplateAdListener.onFailed(-6001, str);
        }
    }

    public final void preloadCacheAsync(final Context context, final DMAdConfig dMAdConfig, final List<BaseAdChannel> list, final DMLoadTemplateAdListener dMLoadTemplateAdListener) {
        // Runs requestChannels on the worker executor so the caller, which may hold the
        // bannerCache lock, returns at once; the listener is passed along, but cache mode does not
        // call it.
        SdkEnvironment.getWorkerExecutor().execute(() -> {
            AdLogger.error("===========Banner->开始异步请求缓存广告===========");
            requestChannels(context, dMAdConfig, list, dMLoadTemplateAdListener, true);
        });
    }
}
