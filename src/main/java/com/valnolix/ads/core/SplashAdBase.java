package com.valnolix.ads.core;

import com.valnolix.ads.core.bidding.BiddingManager;
import com.valnolix.ads.core.controller.AdController;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One splash slot: its loader, the controllers of the ads it loaded (loaderManager), the times of
 * its steps, the plan of the last load, and the bidding token's time.
 */
public abstract class SplashAdBase {
    public final AdRequest request;
    public final AdLoader adLoader;
    public final LoaderManager loaderManager = new LoaderManager();
    public final EventTracker eventTracker = new EventTracker();
    public volatile Object planRef;
    public final AtomicBoolean notified = new AtomicBoolean(false);
    public volatile long biddingTokenTime;
    public volatile boolean adReady;

    public SplashAdBase(AdRequest request) {
        this.request = request;
        this.adLoader = new AdLoader(request);
    }

    public abstract void notifyAdLoaded(IValnoLixBiddingAdData adData);

    public abstract void notifyNoAd(AdError error);

    public abstract void destroy();

    public abstract boolean isValid();

    /** A token for server bidding; a bidding load needs one taken first. */
    public String getBiddingToken() {
        biddingTokenTime = System.currentTimeMillis();
        return BiddingManager.buildToken(request.adSlot, biddingTokenTime);
    }

    /** The loaded ads' controllers, in the order they came; the first unexpired one is shown. */
    public static class LoaderManager {
        public final Object lock = new Object();
        public final List<AdController> loaders = new ArrayList<>();

        public void add(AdController controller) {
            synchronized (lock) {
                loaders.add(controller);
            }
        }

        public List<AdController> getLoaders() {
            synchronized (lock) {
                return new ArrayList<>(loaders);
            }
        }

        public AdController getReadyLoader() {
            synchronized (lock) {
                for (AdController c : loaders) {
                    if (c.loaded && !c.exposed && !c.destroyed && !c.adData.isExpired()) return c;
                }
                return null;
            }
        }

        public AdController getLoaderToShow() {
            return getReadyLoader();
        }

        public boolean canShow() {
            return getReadyLoader() != null;
        }

        public void clear() {
            synchronized (lock) {
                for (AdController c : loaders) c.destroy();
                loaders.clear();
            }
        }
    }

    /** When each step of the splash happened. */
    public static class EventTracker {
        public final Map<String, Long> timestamps = new ConcurrentHashMap<>();
    }
}
