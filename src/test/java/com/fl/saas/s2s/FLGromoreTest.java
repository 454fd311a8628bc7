package com.fl.saas.s2s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomAdnLoader;
import com.fl.saas.adx.api.AdParams;
import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.server.FLAdService;
import com.fl.saas.s2s.gromore.FLGromoreFeedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** FL's GroMore loaders inside the GroMore host stand-in, which loads them from its settings file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FLGromoreTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private MediationCustomAdnLoader load(AdSlot slot) {
        events.clear();
        MediationCustomAdnLoader loader = MediationCustomAdnLoader.load(activity, slot, events::add);
        System.out.println(slot.getCodeId() + " load: " + events);
        return loader;
    }

    private void show(MediationCustomAdnLoader loader) {
        events.clear();
        loader.show(activity, container);
        System.out.println("show: " + events);
    }

    @Test
    public void rewardWithServerCheckAndWin() {
        MediationCustomAdnLoader loader = load(new AdSlot.Builder().setCodeId("gm_fl_reward").setUserID("u1").setUserData("d").build());
        assertEquals(List.of("loaded bid=1500.0", "cached"), events);
        loader.notifyBidding(true, 1600.7);
        assertEquals("fl_reward_1 win 1600/0", FLAdService.notices().get(FLAdService.notices().size() - 1));
        show(loader);
        assertEquals(List.of("show", "video complete"), events.subList(0, 2));
        assertTrue(events.get(2).startsWith("reward true {transID="));
        assertEquals("closed", events.get(3));
    }

    @Test
    public void interstitialSplashBannerAndLoss() {
        MediationCustomAdnLoader inter = load(new AdSlot.Builder().setCodeId("gm_fl_inter").build());
        assertEquals(List.of("loaded bid=1200.0"), events);
        inter.notifyBidding(false, 2000);
        assertEquals("fl_inter_1 loss 2000/0", FLAdService.notices().get(FLAdService.notices().size() - 1));
        show(inter);
        assertEquals(List.of("show", "closed"), events);

        MediationCustomAdnLoader splash = load(new AdSlot.Builder().setCodeId("gm_fl_splash").build());
        assertEquals(List.of("loaded"), events);
        show(splash);
        assertEquals(List.of("show", "closed"), events);

        MediationCustomAdnLoader banner = load(new AdSlot.Builder().setCodeId("gm_fl_banner").setExpressViewAcceptedSize(320, 50).build());
        assertEquals(List.of("loaded bid=600.0"), events);
        show(banner);
        assertEquals(List.of("show"), events);
    }

    @Test
    public void nativeSelfRenderedAndExpress() {
        MediationCustomAdnLoader nat = load(new AdSlot.Builder().setCodeId("gm_fl_native").build());
        assertEquals(List.of("loaded bid=800.0"), events);
        show(nat);
        assertEquals(List.of("show", "render success"), events);
        container.getChildAt(0).performClick();
        assertEquals("click", events.get(events.size() - 1));

        container.removeAllViews();
        MediationCustomAdnLoader express = load(new AdSlot.Builder().setCodeId("gm_fl_native").setExpressViewAcceptedSize(300, 200).build());
        show(express);
        assertEquals(List.of("render success", "show"), events);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void selfRenderedNativeReportsItsImageSizeBeforeLayout() {
        NativeAd ad = new NativeAd(activity, new AdParams.Builder("fl_native_1").build());
        assertTrue(ad.load(null));
        FLGromoreFeedNativeAd feed = new FLGromoreFeedNativeAd(ad, activity);
        assertTrue(feed.getImageWidth() + "x" + feed.getImageHeight(), feed.getImageWidth() > 0 && feed.getImageHeight() > 0);
    }

    @Test
    public void unknownPlacementIsRefused() {
        load(new AdSlot.Builder().setCodeId("gm_none").build());
        assertEquals(List.of("load failed 40006 no custom network for the placement"), events);
    }
}
