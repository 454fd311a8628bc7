/*
 * Picks the highest-bidding ad from a batch of loaded channel ads, tells every losing ad the
 * winning price, and stores the winner in a cache pool the caller owns, kept sorted by price.
 * addToCachePool drives the flow: it checks its inputs, calls selectBiddingWinner, stamps the
 * winner with an expiry and code ID, re-sorts the pool and reports an event. A static daemon timer
 * runs timeout tasks through TimeoutScheduler. PendingRequest holds state that several threads may
 * touch: a one-shot claim flag, a synchronized list of loaded ads and the pending timeout future.
 */
package com.bririvan.sdk.base;

import com.bririvan.sdk.channel.ChannelAd;
import com.bririvan.sdk.channel.NativeAdImpl;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 竞价成功的广告将被保存在缓存池里, 缓存池按报价从高到低排序.
 */

public class AdAggregator {

    /**
     * Shared by every instance and request, with five core threads. The threads are daemons, so a
     * pending timeout never keeps the process alive.
     */
    public static final ScheduledThreadPoolExecutor timerExecutor =
            new ScheduledThreadPoolExecutor(5, r -> {
                Thread t = new Thread(r, "DM-loadAd-timer");
                t.setDaemon(true);
                return t;
            });

    static {
        // Keep-alive is set before core timeout is enabled because allowCoreThreadTimeOut rejects
        // a zero keep-alive. With both set, idle threads exit after 60 seconds and are created
        // again on the next schedule.
        timerExecutor.setKeepAliveTime(60, TimeUnit.SECONDS);
        timerExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * Sent with each cache-success event in addToCachePool, and empty until a caller assigns it.
     */
    public String adTag = "";

    public String getLogPrefix() {
        return "示例聚合->";
    }

    /**
     * 选出出价最高的广告
     *
     * @param loadSuccessList 加载成功的广告列表
     */
    public ChannelAd selectBiddingWinner(List<ChannelAd> loadSuccessList, String TAG) {
        // Null or empty input returns null and leaves the list untouched.
        if (loadSuccessList == null || loadSuccessList.isEmpty()) {
            return null;
        }

        ChannelAd biddingSuccess = null;
        try {
            List<ChannelAd> biddingFailList = new ArrayList<>();
            int size = loadSuccessList.size();
            // Only a strictly higher bid replaces the leader, so the first ad seen at the top
            // price wins, and each displaced or lower ad joins the fail list. Example: bids 300,
            // 500, 500, 200 pick the first 500, and 300, the second 500 and 200 are each told 500.
            for (int i = 0; i < size; i++) {
                ChannelAd channel = loadSuccessList.get(i);
                if (channel == null) {
                    continue;
                }
                AdLogger.debug(TAG + "竞价渠道: " + channel.getChannelName() +
                        " ,价格 = " + channel.getBidPrice() + " 分," +
                        "竞价渠道 : " + loadSuccessList.size() + " 个");
                if (biddingSuccess == null) {
                    biddingSuccess = channel;
                } else if (channel.getBidPrice() > biddingSuccess.getBidPrice()) {
                    //竞价失败的渠道
                    biddingFailList.add(biddingSuccess);
                    biddingSuccess = channel;
                } else {
                    biddingFailList.add(channel);
                }
            }
            // The caller's list is emptied even when every entry was null, so its contents cannot
            // be read after this call.
            loadSuccessList.clear();

            if (biddingSuccess == null) {
                return null;
            }
            Long maxPrice = biddingSuccess.getBidPrice();

            AdLogger.info(TAG + "竞价成功的渠道: " + biddingSuccess.getChannelName() +
                    " ,价格 = " + maxPrice + " 分");

            // A single candidate has no loser to notify, so it is returned straight away.
            if (biddingFailList.isEmpty()) {
                AdLogger.error(TAG + "竞价失败的渠道为空,无需上报渠道竞价失败");
                return biddingSuccess;
            }

            // A loser is notified through its template ad if present, otherwise through its native
            // ad, and an entry with neither is skipped. The logged price is read from the wrapped
            // ad, which can differ from the price ChannelAd copied at construction.
            for (ChannelAd channel : biddingFailList) {
                if (channel == null) {
                    continue;
                }

                String channelName = channel.getChannelName();
                DMTemplateAd ad = channel.getTemplateAd();
                DMNativeAd nativeAd = channel.getNativeAd();
                if (ad != null) {
                    AdLogger.error(TAG + "竞价失败的渠道: " + channelName +
                            " ,价格 = " + ad.getBidPrice() + " 分");
                    // TemplateAdImpl gets the result through onBiddingResult, and any other
                    // implementation through the interface's biddingFailed.
                    if (ad instanceof TemplateAdImpl) {
                        TemplateAdImpl templateAd =
                                (TemplateAdImpl) ad;
                        templateAd.onBiddingResult(maxPrice,
                                DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
                    } else {
                        ad.biddingFailed(maxPrice,
                                DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
                    }
                } else if (nativeAd != null) {
                    AdLogger.error(TAG + "自渲染竞价失败的渠道: " + channelName +
                            " ,价格 = " + nativeAd.getBidPrice() + " 分");
                    if (nativeAd instanceof NativeAdImpl) {
                        NativeAdImpl nativeAds = (NativeAdImpl) nativeAd;
                        nativeAds.notifyBiddingFailed(maxPrice,
                                DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
                    } else {
                        nativeAd.biddingFailed(maxPrice,
                                DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
                    }
                }
            }
        } catch (Throwable e) {
            // Any throw, including one from a loser's callback, is only logged, and the leader
            // chosen so far is still returned, which may be null.
            AdLogger.error(TAG + "竞价出现异常: " + e);
        }
        return biddingSuccess;
    }

    public boolean isOtherChannel(String channelName) {
        // The comparison ignores case, and channelName must be non-null.
        return !channelName.equalsIgnoreCase("domob");
    }

    /**
     * 聚合缓存广告信息放入缓存池
     *
     * @param loadSuccessList 加载成功广告列表
     */
    public void addToCachePool(List<ChannelAd> loadSuccessList,
                               List<ChannelAd> adCachePool,
                               DMAdConfig adConfig,
                               EventReporter dataEvent,
                               String TAG) {
        try {
            // Each early return below only logs and leaves the cache pool unchanged.
            if (loadSuccessList == null || loadSuccessList.size() <= 0) {
                AdLogger.error(TAG + "请求失败");
                return;
            }

            if (adCachePool == null || adConfig == null) {
                AdLogger.error(TAG + "缓存池或配置为空,未请求到有效的缓存广告");
                return;
            }

            // This call also clears loadSuccessList and notifies the losers before anything is
            // cached.
            ChannelAd bestAd = selectBiddingWinner(loadSuccessList, TAG);
            if (bestAd == null) {
                AdLogger.error(TAG + "未请求到有效的缓存广告");
                return;
            }

            // Validity is counted from the moment the ad enters the pool, not from when it loaded.
            bestAd.updateExpireTime();
            bestAd.setCodeId(adConfig.getCodeId());
            adCachePool.add(bestAd);
            //竞价高的排前面
            Collections.sort(adCachePool, (o1, o2) -> {
                // Sorts by price from high to low, and equal prices put the sooner expiry first.
                // Example: (500, expires t+10s) and (500, t+5s) sort as t+5s, then t+10s, then any
                // 300 bid. The pool is not locked here, so concurrent callers must coordinate.
                int compare = Long.compare(o2.getBidPrice(), o1.getBidPrice());
                if (compare == 0) {
                    return Long.compare(o1.getExpireTime(), o2.getExpireTime());
                }
                return compare;
            });

            if (dataEvent != null) {
                dataEvent.reportEventWithChannel(2002, adTag,
                        bestAd, getLogPrefix() + "缓存广告请求成功->");
            }

            // When both kinds are set, only the template branch runs. Other implementations get no
            // call here.
            DMTemplateAd ad = bestAd.getTemplateAd();
            DMNativeAd nativeAd = bestAd.getNativeAd();
            if (ad != null) {
                if (ad instanceof TemplateAdImpl) {
                    ((TemplateAdImpl) ad).release();
                }
            } else if (nativeAd != null) {
                if (nativeAd instanceof NativeAdImpl) {
                    ((NativeAdImpl) nativeAd).reportExposure();
                }
            }
        } catch (Throwable e) {
            AdLogger.error(TAG + "聚合缓存广告保存到缓存池异常: " + e);
        }
    }

    /** Runs an auction's timeout task on the aggregation's timer. */
    public static class TimeoutScheduler {
        /**
         * The returned future lets the caller cancel the timeout, for example by storing it in
         * PendingRequest.future.
         */
        public static ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
            return timerExecutor.schedule(task, delay, unit);
        }
    }

    public static class PendingRequest {
        public final AtomicBoolean claimed = new AtomicBoolean(false);
        public final AtomicInteger attemptCount = new AtomicInteger(0);
        /**
         * The wrapper guards single calls, but iterating the list still needs a synchronized block
         * on it.
         */
        public final List<ChannelAd> loadedAds = Collections.synchronizedList(new ArrayList<>());
        public volatile ScheduledFuture<?> future;

        public void cancelFuture() {
            // Cancels without interrupting a running task. A future that has already finished is
            // left in the field rather than nulled.
            if (future != null && !future.isDone()) {
                future.cancel(false);
                future = null;
            }
        }

        public boolean tryClaim() {
            // Returns true to exactly one caller over this object's lifetime and false to every
            // later one, so only the first claimer goes on.
            return claimed.compareAndSet(false, true);
        }
    }
}
