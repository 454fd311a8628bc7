/*
 * Keeps ads that have been loaded but not yet shown in a size-limited cache, so that each one is
 * expired either when its own timer fires or when it is pushed out by newer entries or memory
 * pressure. Entries are keyed by ad id and wrap either a template ad or a self-rendered ad behind
 * the CacheEntry interface. Map edits happen under the instance lock, while expiry timers run on
 * the main-thread handler. Calls to expire() are made after the lock is released. pendingRemovals
 * holds the posted timer for each key, so every removal path also cancels that key's timer.
 */
package com.zenvero.advista.mob.ad;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.zenvero.advista.log.LogUtils;
import com.zenvero.advista.mob.ad.self.SelfRenderAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdUnshownLruCache {
    /**
     * Upper bound on cached entries; putEntry evicts one entry when a put pushes the size past it,
     * and trimCache(false) trims down to it.
     */
    public int maxSize = 10;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ComponentCallbacks2 callbacks;

    /**
     * The third constructor argument turns on access order, so iteration starts at the least
     * recently put or read entry; get() calls in removeEntryIfSame and in the expiry runnable
     * therefore also reorder entries.
     */
    public final LinkedHashMap entries = new LinkedHashMap<>(16, 0.75f, true);
    /**
     * Maps an ad id to the runnable posted for its expiry, so cancelExpiry can remove exactly that
     * runnable from the handler.
     */
    public final HashMap pendingRemovals = new HashMap<>();
    /**
     * Single shared cache; the constructor is private, so every caller goes through this instance.
     */
    public static final AdUnshownLruCache instance = new AdUnshownLruCache();

    private AdUnshownLruCache() {
    }


    /**
     * 注册未展示广告缓存清理回调
     */
    public final void registerCallbacks(Context context) {
        try {
            if (context == null) {
                return;
            }
            Context appContext = context.getApplicationContext();
            if (appContext == null) {
                return;
            }
            try {
                // The null check makes registration happen at most once per process; later calls
                // with any context are ignored.
                if (callbacks == null) {
                    callbacks = new ComponentCallbacks2() {
                        @Override
                        public void onTrimMemory(int level) {
                            try {
                                // Levels from TRIM_MEMORY_RUNNING_MODERATE upwards only trim back
                                // to maxSize, while onLowMemory below empties the cache
                                // completely.
                                if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE) {
                                    trimCache(false);
                                }
                            } catch (Throwable e){
                                LogUtils.error("AdUnshownLruCache", e);
                            }
                        }

                        @Override
                        public void onConfigurationChanged(Configuration newConfig) {}

                        @Override
                        public void onLowMemory() {
                            trimCache(true);
                        }
                    };
                    appContext.registerComponentCallbacks(callbacks);
                }
            } catch (Throwable e){
                LogUtils.error("AdUnshownLruCache", e);
            }
        } catch (Throwable e){
            LogUtils.error("AdUnshownLruCache", e);
        }
    }

    /**
     * Adapts a TemplateAd to CacheEntry; the key is the ad id, so a second ad with the same id
     * replaces the first in the map.
     */
    public static final class TemplateAdEntry implements CacheEntry {
        public final TemplateAd ad;

        public TemplateAdEntry(TemplateAd ad) {
            this.ad = ad;
        }

        @Override
        public final boolean isBusy() {
            return ad.isBusy;
        }

        @Override
        public final boolean isDone() {
            return ad.isDone;
        }

        @Override
        public final String getKey() {
            return ad.adId;
        }

        @Override
        public final Object getTarget() {
            return ad;
        }

        @Override
        public final void expire() {
            ad.expire();
        }
    }

    /**
     * Lets the cache treat both ad kinds alike; getTarget returns the wrapped ad and is compared
     * by identity to tell two wrappers around the same ad apart from different ads that share an
     * id.
     */
    public interface CacheEntry {
        String getKey();

        Object getTarget();

        boolean isBusy();

        boolean isDone();

        void expire();
    }

    public static final class SelfRenderAdEntry implements CacheEntry {
        public final SelfRenderAd ad;

        public SelfRenderAdEntry(SelfRenderAd ad) {
            this.ad = ad;
        }

        @Override
        public final boolean isBusy() {
            return ad.isBusy;
        }

        @Override
        public final boolean isDone() {
            return ad.isDone;
        }

        @Override
        public final String getKey() {
            return ad.adId;
        }

        @Override
        public final Object getTarget() {
            return ad;
        }

        @Override
        public final void expire() {
            // Unlike TemplateAdEntry, failures from the self-rendered ad's expire are logged here,
            // so they do not reach the cache's own handlers.
            try {
                ad.expire();
            } catch (Throwable e){
                LogUtils.error("SelfRenderAd", e);
            }
        }
    }

    /**
     * 若缓存中仍是同一个自渲染广告则将其移除
     */
    public final void removeAdIfSame(SelfRenderAd ad) {
        removeEntryIfSame(new SelfRenderAdEntry(ad));
    }

    /**
     * 缓存未展示自渲染广告（带过期时间）
     */
    public final void cacheAdWithExpiry(SelfRenderAd ad, long delayMillis) {
        putEntry(new SelfRenderAdEntry(ad), delayMillis);
    }

    /**
     * 移除未展示的自渲染广告
     */
    public final void removeAd(SelfRenderAd ad) {
        removeEntry(new SelfRenderAdEntry(ad));
    }

    /**
     * Removes whatever entry holds this key, even if it wraps a different ad object, and cancels
     * its timer without calling expire.
     */
    public final void removeEntry(CacheEntry entry) {
        try {
            synchronized (this) {
                entries.remove(entry.getKey());
                cancelExpiry(entry.getKey());
            }
        } catch (Throwable e){
            LogUtils.error("AdUnshownLruCache", e);
        }
    }

    public final void removeEntryIfSame(CacheEntry entry) {
        try {
            synchronized (this) {
                CacheEntry current = (CacheEntry) entries.get(entry.getKey());
                // The identity check keeps a newer ad cached under the same id from being dropped
                // by a stale caller; the timer for the key is cancelled whether or not the entry
                // matched.
                if (current != null && current.getTarget() == entry.getTarget()) {
                    entries.remove(entry.getKey());
                }
                cancelExpiry(entry.getKey());
            }
        } catch (Throwable e){
            LogUtils.error("AdUnshownLruCache", e);
        }
    }

    public final void putEntry(CacheEntry entry, long delayMillis) {
        try {
            // Busy or done ads are never cached.
            if (entry.isDone() || entry.isBusy()) {
                return;
            }

            CacheEntry eldest = null;
            synchronized (this) {
                // Dropping busy, done or null entries first means they do not count toward maxSize
                // in the check below.
                evictFinished();
                entries.put(entry.getKey(), entry);
                scheduleExpiry(entry, delayMillis);
                // Only one entry is evicted per put; for example with maxSize 10 and ten live
                // entries, adding an eleventh removes the head of the access-ordered map, cancels
                // its timer and expires it after the lock.
                if (entries.size() > maxSize) {
                    Iterator<Map.Entry> it = entries.entrySet().iterator();
                    if (it.hasNext()) {
                        Map.Entry e = it.next();
                        eldest = (CacheEntry) e.getValue();
                        cancelExpiry((String) e.getKey());
                        it.remove();
                    }
                }
            }

            // Guards the case where the evicted head is the ad just added, such as when maxSize is
            // 0, so a new entry is not expired by its own insertion.
            if (eldest != null && eldest.getTarget() != entry.getTarget() && !eldest.isBusy()) {
                try {
                    eldest.expire();
                } catch (Throwable e){
                    LogUtils.error("AdUnshownLruCache", e);
                }
            }
        } catch (Throwable e){
            LogUtils.error("AdUnshownLruCache", e);
        }
    }

    public final void scheduleExpiry(final CacheEntry entry, long delayMillis) {
        try {
            final String key = entry.getKey();
            // Rescheduling always replaces any earlier timer for the key; a delay of zero or less
            // leaves the entry cached with no timer at all.
            cancelExpiry(key);
            if (delayMillis <= 0) {
                return;
            }
            final Runnable runnable = () -> {
                try {
                    CacheEntry target = null;
                    synchronized (this) {
                        target = (CacheEntry) entries.get(key);
                        pendingRemovals.remove(key);
                        // Both branches remove the key, so a fired timer always clears the entry;
                        // only a present entry that is neither busy nor done goes on to be
                        // expired.
                        if (target == null || !target.isBusy() && !target.isDone()) {
                            entries.remove(key);
                        } else {
                            entries.remove(key);
                            return;
                        }
                    }
                    // Checked again outside the lock because the ad's state can change between
                    // leaving the synchronized block and calling expire.
                    if (target == null || target.isBusy() || target.isDone()) {
                        return;
                    }
                    target.expire();
                } catch (Throwable e){
                    LogUtils.error("AdUnshownLruCache", e);
                }
            };

            pendingRemovals.put(key, runnable);
            handler.postDelayed(runnable, delayMillis);
        } catch (Throwable e){
            LogUtils.error("AdUnshownLruCache", e);
        }
    }

    public final void trimCache(boolean needCancel) {
        try {
            ArrayList<CacheEntry> toExpire = new ArrayList<>();

            synchronized (this) {
                evictFinished();

                // needCancel true empties the cache (target 0); false only trims the oldest
                // entries until maxSize remain.
                int target = needCancel ? 0 : maxSize;

                while (entries.size() > target) {
                    Iterator<Map.Entry> it = entries.entrySet().iterator();
                    if (!it.hasNext()) {
                        break;
                    }

                    Map.Entry en = it.next();
                    CacheEntry e = (CacheEntry) en.getValue();

                    cancelExpiry((String) en.getKey());
                    it.remove();

                    if (e != null) {
                        toExpire.add(e);
                    }
                }
            }

            // Collected entries are expired after the lock is released, skipping any that became
            // busy or done in the meantime.
            for (CacheEntry e : toExpire) {
                if (e == null) {
                    continue;
                }

                try {
                    if (!e.isBusy() && !e.isDone()) {
                        e.expire();
                    }
                } catch (Throwable ex){
                    LogUtils.error("AdUnshownLruCache", ex);
                }
            }
        } catch (Throwable e){
            LogUtils.error("AdUnshownLruCache", e);
        }
    }

    /**
     * Callers hold the lock; entries removed here get their timers cancelled but are not expired.
     */
    public final void evictFinished() {
        try {
            Iterator<Map.Entry> it = entries.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry e = it.next();
                CacheEntry value = (CacheEntry) e.getValue();
                if (value == null || value.isBusy() || value.isDone()) {
                    cancelExpiry((String) e.getKey());
                    it.remove();
                }
            }
        } catch (Throwable e){
            LogUtils.error("AdUnshownLruCache", e);
        }
    }

    /**
     * Removing from pendingRemovals before unposting means a second cancel for the same key does
     * nothing.
     */
    public final void cancelExpiry(String key) {
        try {
            if (key == null) {
                return;
            }
            Runnable runnable = (Runnable) pendingRemovals.remove(key);
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        } catch (Throwable e){
            LogUtils.error("AdUnshownLruCache", e);
        }
    }

}
