package com.zenvero.advista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.zenvero.advista.mob.ad.AdUnshownLruCache;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.ad.listener.RewardAdListener;
import com.zenvero.advista.mob.ad.listener.RewardInfo;
import com.zenvero.advista.sdk.AdLoadParams;
import com.zenvero.advista.sdk.AdvistaSdk;
import com.zenvero.advista.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** AdVista's loads and shows, one a format, against the ad-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdvistaSdkTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();
    private TemplateAd loaded;

    private final RewardAdListener listener = new RewardAdListener() {
        public void onAdLoaded(TemplateAd ad) { loaded = ad; events.add("loaded"); }
        public void onResourceReady() { events.add("ready"); }
        public void onLoadError(int code, String message) { events.add("loadError " + code); }
        public void onAdExposure() { events.add("exposure"); }
        public void onAdExposureFailed(int code, String message) { events.add("exposureFailed " + code); }
        public void onShowError(int code, String message) { events.add("showError " + code); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdSkipped() { events.add("skipped"); }
        public void onAdClosed() { events.add("closed"); }
        public void onRewardVerify(RewardInfo info) { events.add("reward " + info.isRewardValid()); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AdLoadParams params(String slot) {
        return new AdLoadParams.Builder().setSposId(slot).setUserId("u1").build();
    }

    private void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void interstitialLoadsShowsOpensItsLandingPageAndCloses() {
        AdvistaSdk.getInstance().loadInterstitialAd(activity, params("i1"), listener);
        idle(0);
        assertEquals(100, loaded.adControllerProxy.getEcpm());
        assertTrue(loaded.adControllerProxy.isReady());
        loaded.adControllerProxy.showAd();
        loaded.adView.card.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://advista.test/ldp?spos=i1", page.getStringExtra("loadUrl"));
        loaded.adView.closeButton.performClick();
        assertEquals(List.of("loaded", "ready", "exposure", "clicked", "skipped", "closed"), events);
        assertFalse(loaded.adControllerProxy.isReady());
    }

    @Test
    public void rewardVideoRewardsOnceItsCountdownEnds() {
        AdvistaSdk.getInstance().loadRewardVideoAd(activity, params("r1"), listener);
        idle(0);
        loaded.adControllerProxy.showAd();
        idle(10);
        assertFalse(events.contains("reward true"));
        idle(6);
        loaded.adView.closeButton.performClick();
        assertEquals(List.of("loaded", "ready", "exposure", "reward true", "closed"), events);
    }

    @Test
    public void splashClosesItselfWhenItsTimeIsUp() {
        AdvistaSdk.getInstance().loadSplashAd(activity, params("s1"), listener);
        idle(0);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        loaded.adControllerProxy.showAd(container);
        assertEquals(1, container.getChildCount());
        idle(6);
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("loaded", "ready", "exposure", "closed"), events);
    }

    @Test
    public void feedsAdIsExposedOnlyAfterItStayedOnScreen() {
        AdvistaSdk.getInstance().loadNativeAd(activity, new AdLoadParams.Builder().setSposId("f1").setWidth(-1).build(), listener);
        idle(0);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        loaded.show(activity, container);
        assertFalse(events.contains("exposure"));
        idle(2);
        assertTrue(events.contains("exposure"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void feedsAdTakesItsFixedHeightInDp() {
        AdvistaSdk.getInstance().loadNativeAd(activity, new AdLoadParams.Builder().setSposId("f3").setWidth(-1).setHeight(150).build(), listener);
        idle(0);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        loaded.show(activity, container);
        assertEquals(300, loaded.adView.getLayoutParams().height);
    }

    @Test
    public void loadsAreRefusedForAnEmptySlotOrANarrowFeed() {
        AdvistaSdk.getInstance().loadInterstitialAd(activity, params(""), listener);
        AdvistaSdk.getInstance().loadNativeAd(activity, new AdLoadParams.Builder().setSposId("f2").setWidth(10).build(), listener);
        idle(0);
        assertEquals(List.of("loadError 40002", "loadError 40001"), events);
    }

    @Test
    public void anUnshownAdExpiresAndCannotBeShown() {
        AdvistaSdk.getInstance().loadInterstitialAd(activity, params("e1"), listener);
        idle(1800);
        assertFalse(loaded.adControllerProxy.isReady());
        loaded.adControllerProxy.showAd();
        assertEquals(List.of("loaded", "ready", "showError 40003"), events);
    }

    @Test
    public void landingPageOpensItsUrlAndClosesWithoutOne() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("loadUrl", "https://advista.test/ldp")).setup().get();
        assertEquals("https://advista.test/ldp", shadowOf(page.webView).getLastLoadedUrl());
        page.closeButton.performClick();
        assertTrue(page.isFinishing());
        assertTrue(Robolectric.buildActivity(WebActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void theCacheExpiresItsEldestAdPastItsSize() {
        List<TemplateAd> ads = new ArrayList<>();
        for (int i = 0; i <= AdUnshownLruCache.instance.maxSize; i++) {
            AdvistaSdk.getInstance().loadInterstitialAd(activity, params("lru" + i), listener);
            idle(0);
            ads.add(loaded);
        }
        assertFalse(ads.get(0).adControllerProxy.isReady());
        assertTrue(ads.get(1).adControllerProxy.isReady());
    }
}
