package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalnotra.server.AdViewBidServer;
import com.teltalor.sdk.datasource.bean.PositionData;
import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** AdView's loaders, reached through the dispatcher under TYPE_KYSDK, on AdView's bid server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JalnotraLoadersTest extends NetworkLoaderTest {

    @Before
    public void startServer() throws Exception {
        AdViewBidServer.start();
    }

    @After
    public void stopServer() {
        AdViewBidServer.stop();
    }

    /** The position of AdView's app; the SDK's answer comes over loopback HTTP, so time passes. */
    private BaseAdLoader loadKy(PostionEnum format, String slot) throws InterruptedException {
        PositionData.PositionsData p = new PositionData.PositionsData();
        p.setAdSource("ky");
        p.setThirdAppId("adview-app-1");
        p.setThirdPositionId(slot);
        final List<BaseAdLoader> loaded = new ArrayList<>();
        int before = events.size();
        new AdLoader(activity, null, format.getCode()).loadAd("t", p, (request, cpm, error, info) -> {
            if (info.getAd() != null && error == null) loaded.add(info.getAd());
            else events.add("loadFail " + (error == null ? null : error.getErrorMsg()));
        });
        for (int i = 0; i < 250 && loaded.isEmpty() && events.size() == before; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return loaded.isEmpty() ? null : loaded.get(0);
    }

    @Test
    public void splashAndBannerLoadThroughTheDispatcherAndShowInTheirContainer() throws Exception {
        BaseAdLoader splash = loadKy(PostionEnum.TYPE_splash, "spread-kd");
        assertNotNull(events.toString(), splash);
        assertEquals(600, splash.getEcpm());
        show(splash, "TYPE_splash");
        container.getChildAt(0).performClick();
        BaseAdLoader banner = loadKy(PostionEnum.TYPE_banner, "banner-own");
        assertNotNull(events.toString(), banner);
        show(banner, "TYPE_banner");
        for (int i = 0; i < 100 && !events.contains("show"); i++) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(List.of("TYPE_splash", "show", "click", "close", "reward", "TYPE_banner", "show"), events);
    }

    /** The banner refreshes every 15 s and reports each new ad as loaded; the dispatcher answers its load once. */
    @Test
    public void aRefreshingBannerAnswersItsLoadOnce() throws Exception {
        PositionData.PositionsData p = new PositionData.PositionsData();
        p.setAdSource("ky");
        p.setThirdAppId("adview-app-1");
        p.setThirdPositionId("banner-own");
        final List<Boolean> answers = new ArrayList<>();
        new AdLoader(activity, null, PostionEnum.TYPE_banner.getCode()).loadAd("t", p, (request, cpm, error, info) -> {
            answers.add(error == null);
            show(info.getAd(), "TYPE_banner");
        });
        for (int i = 0; i < 200 && AdViewBidServer.hits.stream().filter(h -> h.equals("POST /bid banner-own")).count() < 3; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, AdViewBidServer.hits.stream().filter(h -> h.equals("POST /bid banner-own")).count());
        assertEquals(List.of(true), answers);
    }

    /** A released banner (its position destroyed) asks for no more ads. */
    @Test
    public void aReleasedBannerStopsRefreshing() throws Exception {
        BaseAdLoader banner = loadKy(PostionEnum.TYPE_banner, "banner-own");
        assertNotNull(events.toString(), banner);
        banner.release();
        for (int i = 0; i < 80; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(1, AdViewBidServer.hits.stream().filter(h -> h.equals("POST /bid banner-own")).count());
    }

    @Test
    public void anUnknownPositionFailsTheLoadWithTheServersAnswer() throws Exception {
        loadKy(PostionEnum.TYPE_splash, "no-such-position");
        assertEquals(List.of("loadFail NO_FILL"), events);
    }

    @Test
    public void theLossNoticeCarriesTheWinnersPriceAndNetwork() throws Exception {
        BaseAdLoader banner = loadKy(PostionEnum.TYPE_banner, "banner-own");
        banner.reportLoss(new BinddingData(winner(SdkEnum.TYPE_GDT), 900));
        for (int i = 0; i < 250 && AdViewBidServer.hits.stream().noneMatch(h -> h.contains("/track/loss")); i++) Thread.sleep(20);
        assertTrue(AdViewBidServer.hits.toString(),
                AdViewBidServer.hits.contains("GET /track/loss?ad=own-b1&price=900&reason=1007&winner=gdt"));
    }

    @Test
    public void aFeedHolderLoadedAgainIsPricedAtItsNewAdAlone() throws Exception {
        JalnotraFeedAdHolder feed = (JalnotraFeedAdHolder) loadKy(PostionEnum.TYPE_feed, "native-own");
        assertNotNull(events.toString(), feed);
        feed.loadAd(activity, feed.getLoadAd());
        for (int i = 0; i < 250 && AdViewBidServer.hits.stream().filter(h -> h.equals("POST /bid native-own")).count() < 2; i++) Thread.sleep(20);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(300, feed.getEcpm());
    }
}
