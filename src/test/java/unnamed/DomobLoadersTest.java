package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bririvan.sdk.DomobSdkJobsTest;
import com.bririvan.sdk.ads.ui.RewardImgActivity;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.server.DomobRtbServer;
import com.teltalor.sdk.datasource.bean.AppInItData;
import com.teltalor.sdk.datasource.bean.PositionData;
import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.initsdk.CoroutineInitManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Domob's loaders: Tosin's init starts DMAdSdk, and the dispatcher loads its reward and interstitial from the RTB stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DomobLoadersTest extends NetworkLoaderTest {
    @BeforeClass
    public static void startServer() throws Exception {
        DomobRtbServer.start();
    }

    private void initDomob() throws Exception {
        DomobSdkJobsTest.online(activity);
        DomobSdkJobsTest.newProcess();
        AppInItData data = new AppInItData();
        LinkedHashMap<String, AppInItData.ThirdAppData> thirds = new LinkedHashMap<>();
        thirds.put("dm", new AppInItData.ThirdAppData("dm-app-1", "", ""));
        data.setAppThirdMap(thirds);
        CoroutineInitManager manager = new CoroutineInitManager(activity,
                () -> { events.add("init ok"); return kotlin.Unit.INSTANCE; },
                msg -> { events.add("init fail " + msg); return kotlin.Unit.INSTANCE; });
        manager.initSdk(data, kotlinx.coroutines.CoroutineScopeKt.MainScope());
        DomobSdkJobsTest.await(() -> !events.isEmpty());
    }

    /** Loads one Domob position through the dispatcher, waiting in real time for the SDK's HTTP answer. */
    private BaseAdLoader loadDm(PostionEnum format, String slot) throws Exception {
        PositionData.PositionsData p = new PositionData.PositionsData();
        p.setAdSource("dm");
        p.setThirdPositionId(slot);
        List<BaseAdLoader> got = new CopyOnWriteArrayList<>();
        new AdLoader(activity, null, format.getCode()).loadAd("t", p, (request, cpm, error, info) -> {
            if (info.getAd() != null && error == null) got.add(info.getAd());
            else events.add("loadFail " + (error == null ? null : error.getErrorCode() + " " + error.getErrorMsg()));
        });
        DomobSdkJobsTest.await(() -> !got.isEmpty() || events.stream().anyMatch(e -> e.startsWith("loadFail")));
        return got.isEmpty() ? null : got.get(0);
    }

    @Test
    public void tosinInitStartsDomobAndTheRewardLoadsAndOpensItsPage() throws Exception {
        initDomob();
        assertEquals(List.of("init ok"), events);
        assertTrue(DMAdSdk.getInstance().isInitSuccess());
        BaseAdLoader reward = loadDm(PostionEnum.TYPE_rewardVideo, "dm-reward");
        assertNotNull(String.valueOf(events), reward);
        assertEquals(500, reward.getEcpm());
        assertTrue(reward.isReady());
        show(reward, "reward");
        DomobSdkJobsTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardImgActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void interstitialLoadsRendersAndShows() throws Exception {
        initDomob();
        BaseAdLoader ad = loadDm(PostionEnum.TYPE_interaction, "dm-interstitial");
        assertNotNull(String.valueOf(events), ad);
        assertEquals(260, ad.getEcpm());
        show(ad, "interstitial");
        DomobSdkJobsTest.await(() -> events.contains("show"));
        assertEquals(List.of("init ok", "interstitial", "show"), events);
    }

    @Test
    public void splashRendersAndShowsInTheContainer() throws Exception {
        initDomob();
        BaseAdLoader splash = loadDm(PostionEnum.TYPE_splash, "dm-splash");
        assertNotNull(String.valueOf(events), splash);
        assertEquals(320, splash.getEcpm());
        assertTrue(splash.isReady());
        show(splash, "splash");
        DomobSdkJobsTest.await(() -> events.contains("show"));
        assertEquals(List.of("init ok", "splash", "show"), events);
        assertTrue(container.getChildCount() > 0);
    }

    @Test
    public void feedTemplateIsRenderedIntoANativeAdView() throws Exception {
        initDomob();
        BaseAdLoader feed = loadDm(PostionEnum.TYPE_feed, "dm-feed");
        assertNotNull(String.valueOf(events), feed);
        assertEquals(180, feed.getEcpm());
        assertEquals(1, feed.getNativeAdViews().size());
        assertNotNull(feed.getNativeAdViews().get(0).getView());
    }
}
