package com.valnolix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.valnolix.ads.common.lifecycle.ActivityLifecycleMonitor;
import com.valnolix.ads.core.ValnoLixAdSdk;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.ValnoLixInitConfig;
import com.valnolix.ads.core.bidding.BiddingException;
import com.valnolix.ads.core.bidding.BiddingManager;
import com.valnolix.ads.core.interstitial.ValnoLixInterstitialAd;
import com.valnolix.ads.core.interstitial.ValnoLixInterstitialListener;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.AdErrorCode;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;
import com.valnolix.ads.core.nativeex.NativeExpressAd;
import com.valnolix.ads.core.nativeex.ValnoLixNativeExpressADListener;
import com.valnolix.ads.core.nativeex.ValnoLixNativeExpressAd;
import com.valnolix.ads.core.nativeex.ValnoLixNativeExpressAdLoadListener;
import com.valnolix.ads.core.reward.ValnoLixRewardVideoAd;
import com.valnolix.ads.core.reward.ValnoLixRewardVideoAdListener;
import com.valnolix.ads.core.splash.ValnoLixSplashAd;
import com.valnolix.ads.core.splash.ValnoLixSplashListener;
import com.valnolix.ads.core.ui.ValnoLixVideoActivity;
import com.valnolix.ads.core.ui.widget.RewardAdLayout;
import com.valnolix.ads.server.ValnoLixServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** JuT's formats through the SDK's own HTTP path to the loopback ad-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValnoLixAdSdkTest {
    private final List<String> events = new CopyOnWriteArrayList<>();
    private IValnoLixBiddingAdData loaded;
    private Activity activity;

    private class Listener implements ValnoLixSplashListener, ValnoLixInterstitialListener, ValnoLixRewardVideoAdListener {
        public void onAdLoaded(IValnoLixBiddingAdData adData) { loaded = adData; events.add("loaded " + adData.getEcpm()); }
        public void onVideoCached() { events.add("cached"); }
        public void onNoAd(AdError error) { events.add("noAd " + error.getCode()); }
        public void onAdPresent() { events.add("present"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdDismissed() { events.add("dismissed"); }
        public void onShowError(AdError error) { events.add("showError " + error.getCode()); }
        public void onVideoAdComplete() { events.add("complete"); }
        public void onVideoRewarded() { events.add("rewarded"); }
        public void onVideoSkipped() { events.add("skipped"); }
    }

    private final Listener listener = new Listener();

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private static ValnoLixAdSlot slot(String id, int type) {
        return new ValnoLixAdSlot.Builder().setSlotId(id).setAdType(type).build();
    }

    @Before
    public void setUp() throws Exception {
        ValnoLixServer.start();
        ActivityLifecycleMonitor.instance = null; // each test has a new Application to watch
        ValnoLixAdSdk.getInstance().init(RuntimeEnvironment.getApplication(), new ValnoLixInitConfig.Builder().setAppId("app1").setToken("t").build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void splashShowsInItsContainerThenDismissesItself() throws Exception {
        ValnoLixSplashAd splash = new ValnoLixSplashAd(activity, slot("s1", 5), listener);
        splash.loadAd();
        await(() -> loaded != null);
        assertTrue(splash.isValid());
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        splash.show(container);
        assertFalse(splash.isValid());
        await(() -> events.contains("dismissed"));
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("loaded 100", "present", "dismissed"), events);
        await(() -> ValnoLixServer.tracked.stream().anyMatch(q -> q.startsWith("e=3&ad=ad-s1-0")));
    }

    @Test
    public void rewardVideoPlaysInItsActivityAndRewards() throws Exception {
        ValnoLixRewardVideoAd ad = new ValnoLixRewardVideoAd(activity, slot("r1", 18), listener);
        ad.loadAd();
        await(ad::isValid);
        ad.show(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ValnoLixVideoActivity.class.getName(), started.getComponent().getClassName());
        ValnoLixVideoActivity video = Robolectric.buildActivity(ValnoLixVideoActivity.class, started).setup().get();
        RewardAdLayout layout = (RewardAdLayout) ad.controller.expressHolder.adLayout;
        assertTrue(layout.getRoot().getParent() != null);
        await(() -> events.contains("rewarded"));
        layout.closeView.performClick();
        assertTrue(video.isFinishing());
        assertEquals(List.of("loaded 100", "cached", "present", "complete", "rewarded", "dismissed"), events);
    }

    @Test
    public void rewardVideoClosedEarlyIsSkippedWithoutReward() throws Exception {
        ValnoLixRewardVideoAd ad = new ValnoLixRewardVideoAd(activity, slot("r2", 18), listener);
        ad.loadAd();
        await(ad::isValid);
        ad.show(activity);
        Robolectric.buildActivity(ValnoLixVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        ((RewardAdLayout) ad.controller.expressHolder.adLayout).closeView.performClick();
        assertFalse(events.contains("rewarded"));
        assertTrue(events.contains("skipped"));
    }

    @Test
    public void interstitialShowsOverTheActivityAndClicksThrough() throws Exception {
        ValnoLixInterstitialAd ad = new ValnoLixInterstitialAd(activity, slot("i1", 2), listener);
        ad.loadAd();
        await(ad::isValid);
        ad.show(activity);
        await(() -> events.contains("present"));
        ad.controller.expressHolder.adLayout.getHotRegionView().performClick();
        assertEquals("https://valnolix.test/ldp?slot=i1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        ad.controller.expressHolder.adLayout.closeView.performClick();
        assertEquals(List.of("loaded 100", "present", "clicked", "dismissed"), events);
        ad.show(activity);
        assertEquals("showError " + AdErrorCode.RENDER_HAD_EXPOSED.code, events.get(4));
    }

    @Test
    public void nativeExpressAdsRenderTheirViews() throws Exception {
        List<NativeExpressAd> ads = new CopyOnWriteArrayList<>();
        new ValnoLixNativeExpressAd(activity, new ValnoLixAdSlot.Builder().setSlotId("f1").setAdType(1).setMaxAdNum(2).build(),
                new ValnoLixNativeExpressAdLoadListener() {
                    public void onAdLoadSuccess(List<NativeExpressAd> list) { ads.addAll(list); }
                    public void onAdLoadFail(AdError error) { events.add("fail " + error.getCode()); }
                }).loadAd();
        await(() -> ads.size() == 2);
        View[] view = new View[1];
        ads.get(0).render(new ValnoLixNativeExpressADListener() {
            public void onRenderSuccess(View v) { view[0] = v; events.add("rendered"); }
            public void onRenderFail(AdError error) { events.add("renderFail"); }
            public void onAdPresent() { events.add("present"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed(View v) { events.add("closed"); }
        });
        activity.setContentView(view[0]);
        await(() -> events.contains("present"));
        assertEquals(100, ads.get(0).getEcpm());
    }

    @Test
    public void aLoadCancelledBeforeItsAnswerStaysUnansweredAfterTheNextLoad() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ValnoLixAdSdk.getInstance().dispatcher.executor;
        ValnoLixNativeExpressAd ad = new ValnoLixNativeExpressAd(activity, slot("f3", 1), new ValnoLixNativeExpressAdLoadListener() {
            public void onAdLoadSuccess(List<NativeExpressAd> list) { events.add("loaded"); }
            public void onAdLoadFail(AdError error) { events.add("fail " + error.getCode()); }
        });
        ad.loadAd();
        ad.destroy();
        ad.loadAd();
        await(() -> !events.isEmpty() && pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void loadsAreRefusedWithoutSlotIdOrBeforeInit() throws Exception {
        new ValnoLixInterstitialAd(activity, slot("", 2), listener).loadAd();
        await(() -> !events.isEmpty());
        ValnoLixAdSdk.getInstance().init(activity, new ValnoLixInitConfig.Builder().setAppId("").build());
        new ValnoLixInterstitialAd(activity, slot("i2", 2), listener).loadAd();
        await(() -> events.size() == 2);
        assertEquals(List.of("noAd " + AdErrorCode.PARAM_ERROR.code, "noAd " + AdErrorCode.NOT_INIT.code), events);
    }

    @Test
    public void biddingSplashLoadsTheReservedAdOnlyAfterAToken() throws Exception {
        ValnoLixSplashAd splash = new ValnoLixSplashAd(activity, slot("b1", 5), listener);
        String bid = ValnoLixServer.bidResult("b1", "won-1", 250, System.currentTimeMillis() + 60000);
        splash.loadBiddingAd(bid);
        assertEquals(List.of("noAd " + AdErrorCode.BIDDING_NOT_READY.code), events);
        assertNotNull(splash.getBiddingToken());
        splash.loadBiddingAd(bid);
        await(() -> loaded != null);
        assertEquals(250, loaded.getEcpm());
    }

    @Test
    public void bidResultsForAnotherSlotOrPastTheirTimeAreRefused() {
        ValnoLixAdSlot slot = slot("b2", 5);
        try {
            BiddingManager.parseBidResult(ValnoLixServer.bidResult("other", "a", 1, Long.MAX_VALUE), slot);
            fail();
        } catch (BiddingException e) {
            assertEquals(AdErrorCode.BIDDING_PARSE_ERROR, e.errorCode);
        }
        try {
            BiddingManager.parseBidResult(ValnoLixServer.bidResult("b2", "a", 1, 0), slot);
            fail();
        } catch (BiddingException e) {
            assertEquals(AdErrorCode.BIDDING_EXPIRED, e.errorCode);
        }
    }

    @Test
    public void aRestartedAppSendsTheUserAgentItStoredEarlier() {
        RuntimeEnvironment.getApplication().getSharedPreferences("valnolix_sp", 0).edit()
                .putString("userAgent_encode", com.valnolix.ads.common.cryptor.StringEncryptor.encode("Stored/1.0"))
                .putLong("updateUserAgentTime", System.currentTimeMillis()).commit();
        com.valnolix.ads.common.utils.UserAgentHelper.instance = null; // a new process
        assertEquals("Stored/1.0", com.valnolix.ads.common.utils.DeviceUtils2.getUserAgent(RuntimeEnvironment.getApplication()));
    }
}
