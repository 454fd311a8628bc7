package com.teltalor.sdk.adn.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

import java.util.ArrayList;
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

/** Tosin's adapters inside the TopOn host: each placement is served by a TosinCustom* adapter through Tosin's own path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TosinTopOnAdaptersTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        TosinServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
    }

    @Test
    public void splashBidsThroughTosinAndShows() throws Exception {
        ATSplashAd ad = new ATSplashAd(activity, "tosin_splash", new ATSplashAdListener() {
            @Override public void onAdLoaded(boolean isTimeout) { events.add("loaded"); }
            @Override public void onAdLoadTimeout() { events.add("timeout"); }
            @Override public void onNoAdError(AdError error) { events.add("noAd " + error.getFullErrorInfo()); }
            @Override public void onAdShow(ATAdInfo info) { events.add("show"); }
            @Override public void onAdClick(ATAdInfo info) { events.add("click"); }
            @Override public void onAdDismiss(ATAdInfo info, ATSplashAdExtraInfo extra) { events.add("dismiss"); }
        });
        ad.loadAd();
        waitFor(1);
        ad.show(activity, container);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        System.out.println("splash: " + events);
        assertEquals("loaded", events.get(0));
        assertTrue(events.toString(), events.contains("show") && events.contains("dismiss"));
    }

    @Test
    public void interstitialLoadsThroughTosinAndShows() throws Exception {
        ATInterstitial ad = new ATInterstitial(activity, "tosin_interstitial");
        ad.setAdListener(new ATInterstitialListener() {
            @Override public void onInterstitialAdLoaded() { events.add("loaded"); }
            @Override public void onInterstitialAdLoadFail(AdError error) { events.add("loadFail " + error.getFullErrorInfo()); }
            @Override public void onInterstitialAdShow(ATAdInfo info) { events.add("show"); }
            @Override public void onInterstitialAdClicked(ATAdInfo info) { events.add("click"); }
            @Override public void onInterstitialAdClose(ATAdInfo info) { events.add("close"); }
        });
        ad.load();
        waitFor(1);
        ad.show(activity);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        System.out.println("interstitial: " + events);
        assertEquals(List.of("loaded", "show", "close"), events);
    }

    @Test
    public void rewardBidsThroughTosinAndRewards() throws Exception {
        ATRewardVideoAd ad = new ATRewardVideoAd(activity, "tosin_reward");
        ad.setLocalExtra(Map.of("user_id", "u7"));
        ad.setAdListener(new ATRewardVideoListener() {
            @Override public void onRewardedVideoAdLoaded() { events.add("loaded"); }
            @Override public void onRewardedVideoAdFailed(AdError error) { events.add("loadFail " + error.getFullErrorInfo()); }
            @Override public void onRewardedVideoAdPlayStart(ATAdInfo info) { events.add("start"); }
            @Override public void onRewardedVideoAdPlayEnd(ATAdInfo info) { events.add("end"); }
            @Override public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info) { events.add("playFail"); }
            @Override public void onRewardedVideoAdClosed(ATAdInfo info) { events.add("close"); }
            @Override public void onRewardedVideoAdPlayClicked(ATAdInfo info) { events.add("click"); }
            @Override public void onReward(ATAdInfo info) { events.add("reward"); }
        });
        ad.load();
        waitFor(1);
        ad.show(activity);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        System.out.println("reward: " + events + " " + ad.checkAdStatus().getATTopAdInfo());
        assertEquals(List.of("loaded", "start", "reward", "close"), events);
    }

    private void waitFor(int n) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < n; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
