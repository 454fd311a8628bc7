package com.teltalor.sdk.adn.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tosinserver.TosinServer;

import adtest.AdEvents;

/** Tosin's adapters inside the TopOn host: each placement is served by a TosinCustom* adapter through Tosin's own path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TosinTopOnAdaptersTest {
    private final AdEvents events = new AdEvents();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        TosinServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = AdEvents.container(activity);
    }

    @Test
    public void splashBidsThroughTosinAndShows() throws Exception {
        ATSplashAd ad = new ATSplashAd(activity, "tosin_splash", events.topOnSplash());
        ad.loadAd();
        events.waitFor(1);
        ad.show(activity, container);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        System.out.println("splash: " + events);
        assertEquals("loaded", events.get(0));
        assertTrue(events.toString(), events.contains("show") && events.contains("dismiss"));
    }

    @Test
    public void interstitialLoadsThroughTosinAndShows() throws Exception {
        ATInterstitial ad = new ATInterstitial(activity, "tosin_interstitial");
        ad.setAdListener(events.topOnInterstitial());
        ad.load();
        events.waitFor(1);
        ad.show(activity);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        System.out.println("interstitial: " + events);
        assertEquals(List.of("loaded", "show", "close"), events);
    }

    @Test
    public void rewardBidsThroughTosinAndRewards() throws Exception {
        ATRewardVideoAd ad = new ATRewardVideoAd(activity, "tosin_reward");
        ad.setLocalExtra(Map.of("user_id", "u7"));
        ad.setAdListener(events.topOnReward());
        ad.load();
        events.waitFor(1);
        ad.show(activity);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        System.out.println("reward: " + events + " " + ad.checkAdStatus().getATTopAdInfo());
        assertEquals(List.of("loaded", "start", "end", "reward", "close"), events);
    }
}
