package com.bririvan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import com.bririvan.sdk.ads.ui.RewardImgActivity;
import com.bririvan.sdk.server.DomobRtbServer;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomAdnLoader;
import com.chrematistes.crestgain.nativead.unitgroup.api.CMCCustomAdnLoader;
import com.ubimax.api.custom.UMTCustomAdnLoader;
import com.windmill.sdk.custom.CustomAdnLoader;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Domob's custom adapters inside the mediation hosts' stand-ins, which load them by class name from their settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DomobAdaptersTest {
    private List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @BeforeClass
    public static void startServer() throws Exception {
        DomobRtbServer.start();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DomobSdkJobsTest.online(activity);
        DomobSdkJobsTest.newProcess(); // the hosts' init starts the SDK again
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /** Loads a GroMore placement, tells the adapter the host's auction result, and shows the ad. */
    private String groMore(String placement, boolean win) throws Exception {
        List<String> events = this.events = new CopyOnWriteArrayList<>(); // a late event of the last ad stays there
        DomobRtbServer.hits.clear();
        MediationCustomAdnLoader loader = MediationCustomAdnLoader.load(activity,
                new AdSlot.Builder().setCodeId(placement).setExpressViewAcceptedSize(320, 100).build(), events::add);
        DomobSdkJobsTest.await(() -> events.stream().anyMatch(e -> e.startsWith("load")));
        pause(); // the adapter renders after its load (the image comes from the server)
        loader.notifyBidding(win, 900);
        DomobSdkJobsTest.await(() -> DomobRtbServer.hits.stream().anyMatch(h -> h.contains(win ? "e=win" : "e=loss")));
        container.removeAllViews();
        loader.show(activity, container);
        DomobSdkJobsTest.await(() -> events.contains("show") || shadowOf(activity).peekNextStartedActivity() != null);
        String notices = DomobRtbServer.hits.stream().filter(h -> h.contains("e=win") || h.contains("e=loss"))
                .map(h -> h.substring(h.indexOf("slot="))).toList().toString();
        System.out.println(placement + " " + events + " notices " + notices);
        return events + " " + notices;
    }

    private static void pause() throws InterruptedException {
        long end = System.currentTimeMillis() + 1500;
        DomobSdkJobsTest.await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void groMoreHostRunsEachFormatWithItsWinOrLossNotice() throws Exception {
        assertEquals("[loaded bid=320.0, bidding win 900.0, show] [slot=dm-splash&e=win]", groMore("gm_dm_splash", true));
        assertEquals("[loaded bid=180.0, bidding win 900.0, render success, show] [slot=dm-feed&e=win]", groMore("gm_dm_feed", true));
        assertEquals("[loaded bid=120.0, bidding win 900.0, show] [slot=dm-banner&e=win]", groMore("gm_dm_banner", true));
        assertEquals("[loaded bid=260.0, bidding loss 900.0, show] [slot=dm-interstitial&e=loss]", groMore("gm_dm_inter", false));
        assertEquals("[loaded bid=150.0, bidding win 900.0] [slot=dm-native&e=win]", groMore("gm_dm_native", true));
        assertEquals("[loaded bid=500.0, cached, bidding win 900.0] [slot=dm-reward&e=win]", groMore("gm_dm_reward", true));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardImgActivity.class.getName(), page.getComponent().getClassName());
        Robolectric.buildActivity(RewardImgActivity.class, page).setup();
        DomobSdkJobsTest.await(() -> events.contains("show"));
        assertTrue(events.toString(), events.contains("show"));
    }

    /** Loads a ToBid placement (with the app's local extras), gives the adapter the auction result and shows the ad. */
    private String toBid(String placement, Map<String, Object> localExtra, boolean win) throws Exception {
        List<String> events = this.events = new CopyOnWriteArrayList<>();
        DomobRtbServer.hits.clear();
        CustomAdnLoader loader = CustomAdnLoader.load(activity, placement, localExtra, container, events::add);
        DomobSdkJobsTest.await(() -> events.stream().anyMatch(e -> e.startsWith("load")));
        loader.notifyBidding(win, "9.00");
        DomobSdkJobsTest.await(() -> DomobRtbServer.hits.stream().anyMatch(h -> h.contains(win ? "e=win" : "e=loss")));
        container.removeAllViews();
        loader.show(activity, container);
        DomobSdkJobsTest.await(() -> events.contains("show"));
        String notices = DomobRtbServer.hits.stream().filter(h -> h.contains("e=win") || h.contains("e=loss"))
                .map(h -> h.substring(h.indexOf("slot="))).toList().toString();
        System.out.println(placement + " " + events + " notices " + notices);
        return events + " " + notices;
    }

    @Test
    public void toBidHostRunsTheBannerAndTheFeedInBothRenderings() throws Exception {
        assertEquals("[loaded bid=120, bidding win 9.00, show] [slot=dm-banner&e=win]",
                toBid("tb_dm_banner", Map.of("dm_banner_width", 320f, "dm_banner_height", 50f), true));
        assertEquals("[loaded bid=180, bidding loss 9.00, show] [slot=dm-feed&e=loss]",
                toBid("tb_dm_feed", Map.of("ad_key_width", 320), false));
        assertEquals("[loaded bid=150, bidding win 9.00, show] [slot=dm-native&e=win]", toBid("tb_dm_native", null, true));
    }

    /** Loads a UBiX placement and shows it once the adapter tells the host it is ready (prices only: no notices). */
    private String ubix(String placement) throws Exception {
        List<String> events = this.events = new CopyOnWriteArrayList<>();
        UMTCustomAdnLoader loader = UMTCustomAdnLoader.load(activity, placement, 320, 100, null, events::add);
        DomobSdkJobsTest.await(() -> loader.isReady() || events.stream().anyMatch(e -> e.startsWith("load failed")));
        if (loader.isReady()) {
            container.removeAllViews();
            loader.show(activity, container);
            DomobSdkJobsTest.await(() -> events.contains("show") || shadowOf(activity).peekNextStartedActivity() != null);
        }
        System.out.println(placement + " " + events);
        return events.toString();
    }

    @Test
    public void ubixHostRunsEachFormat() throws Exception {
        assertEquals("[loaded bid=320, cached bid=320, show]", ubix("ubx_dm_splash"));
        assertEquals("[loaded bid=120, cached bid=120, show]", ubix("ubx_dm_banner"));
        assertEquals("[loaded bid=260, cached bid=260, show]", ubix("ubx_dm_inter"));
        assertEquals("[loaded bid=150, show]", ubix("ubx_dm_native"));
        assertEquals("[load failed -2 广告位Id获取失败]", ubix("ubx_dm_empty"));
        assertEquals("[loaded, cached]", ubix("ubx_dm_reward"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardImgActivity.class.getName(), page.getComponent().getClassName());
        Robolectric.buildActivity(RewardImgActivity.class, page).setup();
        DomobSdkJobsTest.await(() -> events.contains("show"));
        assertTrue(events.toString(), events.contains("video start"));
    }

    /** The tree has no CMC init class for Domob: the app starts the SDK itself. */
    @Test
    public void cmcHostShowsTheTemplateAndTheSelfRenderedFeed() throws Exception {
        com.bririvan.sdk.platform.DMAdSdk.getInstance().init(activity, new com.bririvan.sdk.common.config.DMConfig());
        for (String placement : new String[]{"cmc_dm_feed", "cmc_dm_native"}) {
            List<String> events = this.events = new CopyOnWriteArrayList<>();
            CMCCustomAdnLoader loader = CMCCustomAdnLoader.load(activity, placement, null, events::add);
            DomobSdkJobsTest.await(() -> !events.isEmpty());
            container.removeAllViews();
            loader.show(activity, container);
            DomobSdkJobsTest.await(() -> events.contains("show"));
            System.out.println(placement + " " + events);
            assertEquals("[loaded 1, show]", events.toString());
        }
    }
}
