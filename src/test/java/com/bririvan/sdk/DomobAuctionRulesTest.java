package com.bririvan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bririvan.sdk.adload.AdLoader;
import com.bririvan.sdk.adload.TemplateFeedLoader;
import com.bririvan.sdk.constant.AdConstants;
import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.server.DomobRtbServer;
import com.bririvan.sdk.template.TemplateAdImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The aggregation's auction: price order, the floor for other channels' bids, the timeout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DomobAuctionRulesTest {
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;
    private OtherChannel other;

    /** A second network in the auction: answers template feed requests with its price, or never, and splash requests. */
    static class OtherChannel extends BaseAdChannel {
        final long price;
        final List<String> events;

        OtherChannel(long price, List<String> events) {
            this.price = price;
            this.events = events;
        }

        @Override
        public int getPlatformId() {
            return 99;
        }

        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public void requestSelfRender(Context context, DMAdConfig config, EventReporter dataEvent, boolean isCache, AdLoadCallback listener) {
            if (price < 0 || isCache) {
                return;
            }
            TemplateAdImpl ad = new TemplateAdImpl() {
                @Override
                public void onBiddingResult(long winPrice, DMAdBiddingCode code) {
                    events.add("other lost to " + winPrice + " " + code);
                }
            };
            ad.setBidPrice(price);
            listener.onLoadSuccess(ad, new ChannelAdTracker());
        }

        /** Answers a splash request with its price; its render fails at once. */
        @Override
        public void requestSplashAd(Context context, DMAdConfig config, EventReporter dataEvent, AdRenderListener listener) {
            TemplateAdImpl ad = new TemplateAdImpl();
            ad.setBidPrice(price);
            listener.onLoadSuccess(ad, new ChannelAdTracker());
            listener.onRenderFail(-1, "no view");
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        DomobRtbServer.start();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DomobSdkJobsTest.online(activity);
        DomobSdkJobsTest.newProcess();
        DMAdSdk.getInstance().init(activity, new DMConfig());
    }

    @After
    public void removeOtherChannel() {
        AdLoader.channels.remove(other);
    }

    private long loadFeed(String slot, long otherPrice) throws Exception {
        other = new OtherChannel(otherPrice, events);
        AdLoader.addChannel(other);
        long[] won = {0};
        DMAdSdk.getInstance().loadFeedAdTemplate(activity, new DMAdConfig().setCodeId(slot), new DMLoadTemplateAdListener() {
            public void onSuccess(DMTemplateAd ad) { won[0] = ad.getBidPrice(); events.add("won " + ad.getBidPrice()); }
            public void onFailed(int code, String message) { events.add("failed " + code); }
        });
        DomobSdkJobsTest.await(() -> events.stream().anyMatch(e -> e.startsWith("won") || e.startsWith("failed")));
        return won[0];
    }

    @Test
    public void higherBidWinsAndTheLoserIsToldThePrice() throws Exception {
        DomobRtbServer.hits.clear();
        assertEquals(400, loadFeed("dm-feed-auction", 400));
        DomobSdkJobsTest.await(() -> DomobRtbServer.hits.stream().anyMatch(h -> h.contains("e=loss")));
        System.out.println("auction " + events + " server " + DomobRtbServer.hits);
        assertTrue(DomobRtbServer.hits.stream().anyMatch(h -> h.contains("slot=dm-feed-auction&e=loss")));
    }

    @Test
    public void otherChannelsBidUnderTwoCentsIsDropped() throws Exception {
        assertEquals(180, loadFeed("dm-feed-floor", 1));
        System.out.println("floor " + events);
    }

    @Test
    public void channelThatNeverAnswersIsCutByTheTimeout() throws Exception {
        long start = System.currentTimeMillis();
        assertEquals(180, loadFeed("dm-feed-timeout", -1));
        long took = System.currentTimeMillis() - start;
        System.out.println("timeout " + events + " after " + took + " ms");
        assertTrue(took >= 2500);
    }

    @Test
    public void aSplashWhoseRenderFailedBeforeItWonReportsTheFailure() throws Exception {
        other = new OtherChannel(400, events);
        AdLoader.addChannel(other);
        DMAdSdk.getInstance().loadSplashAdTemplate(activity, new DMAdConfig().setCodeId("dm-splash"), new DMSplashAdListener() {
            public void onLoadSuccess(DMTemplateAd ad) { events.add("loaded " + ad.getBidPrice()); }
            public void onLoadFail(int code, String message) { events.add("failed " + code); }
            public void onRenderSuccess(DMTemplateAd ad) { events.add("rendered"); }
            public void onRenderFail(int code, String message) { events.add("render failed " + code); }
        });
        DomobSdkJobsTest.await(() -> !events.isEmpty());
        assertEquals(List.of("loaded 400", "render failed -1"), events);
    }

    private boolean cached(String slot) {
        synchronized (TemplateFeedLoader.cachePool) {
            return TemplateFeedLoader.cachePool.stream().anyMatch(ad -> slot.equals(ad.getCodeId()));
        }
    }

    /** The answer of a load that a cached ad serves comes before the load call returns. */
    private boolean servedAtOnce(String slot) {
        List<String> answer = new CopyOnWriteArrayList<>();
        DMAdSdk.getInstance().loadFeedAdTemplate(activity, new DMAdConfig().setCodeId(slot), new DMLoadTemplateAdListener() {
            public void onSuccess(DMTemplateAd ad) { answer.add("won " + ad.getBidPrice()); }
            public void onFailed(int code, String message) { answer.add("failed " + code); }
        });
        return !answer.isEmpty();
    }

    @Test
    public void aWonAdRefillsTheCacheWhichServesTheNextLoadAtOnce() throws Exception {
        assertEquals(180, loadFeed("dm-feed-cache", 1));
        DomobSdkJobsTest.await(() -> cached("dm-feed-cache"));
        assertTrue(servedAtOnce("dm-feed-cache"));
    }

    @Test
    public void anExpiredCachedAdIsDroppedAndTheLoadAsksTheChannels() throws Exception {
        long validity = AdConstants.cacheValidity;
        try {
            // the union config's cache validity, here one millisecond
            AdConstants.cacheValidity = 1;
            assertEquals(180, loadFeed("dm-feed-expiry", 1));
            DomobSdkJobsTest.await(() -> cached("dm-feed-expiry"));
            Thread.sleep(5);
            assertTrue(!servedAtOnce("dm-feed-expiry"));
            assertTrue(!cached("dm-feed-expiry"));
        } finally {
            AdConstants.cacheValidity = validity;
        }
    }
}
