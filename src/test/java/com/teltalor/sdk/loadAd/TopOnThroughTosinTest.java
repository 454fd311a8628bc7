package com.teltalor.sdk.loadAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.teltalor.sdk.datasource.bean.PositionData;
import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd;
import com.teltalor.sdk.loadAd.interstitial.InterstitialListener;
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd;
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig;
import com.teltalor.sdk.loadAd.splash.SplashAd;
import com.teltalor.sdk.loadAd.splash.SplashListener;
import com.teltalor.sdk.loadAd.splash.config.SplashConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tosinserver.TosinServer;
import unnamed.AdActionListener;
import unnamed.AdLoader;
import unnamed.BaseAdLoader;

import adtest.AdEvents;

/** TopOn as a network of Tosin: each format's TopOn loader, picked by the dispatcher from the Tosin server's config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopOnThroughTosinTest {
    private final AdEvents events = new AdEvents();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        TosinServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = AdEvents.container(activity);
        events.initTosin(activity);
    }

    @Test
    public void rewardThroughTopOn() throws Exception {
        RewardVideoAd ad = new RewardVideoAd(activity, new RewardVideoConfig.Builder().codeId("TOPON_REWARD").setUserId("u1").build());
        ad.loadRewardVideo(events.reward());
        events.waitFor(1);
        ad.showAd(activity);
        ShadowLooper.idleMainLooper();
        System.out.println("TopOn reward: " + events + " ecpm=" + ad.getEcpm());
        assertEquals(List.of("loadSuccess", "show", "exposure", "videoComplete", "reward", "close"), events);
        assertEquals(300, ad.getEcpm());
    }

    @Test
    public void splashThroughTopOn() throws Exception {
        SplashAd ad = new SplashAd(activity, new SplashConfig.Builder().codeId("TOPON_SPLASH").build());
        ad.loadSplash(new SplashListener() {
            @Override public void onLoadSuccess() { events.add("loadSuccess"); }
            @Override public void onLoadFail(AdError error) { events.add("loadFail " + error.getErrorCode() + " " + error.getErrorMsg()); }
            @Override public void onShow() { events.add("show"); }
            @Override public void onExposure() { events.add("exposure"); }
            @Override public void onClicked() { events.add("click"); }
            @Override public void onShowFail(String fail) { events.add("showFail " + fail); }
            @Override public void onDismiss() { events.add("dismiss"); }
        });
        events.waitFor(1);
        ad.showAd(container);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("TopOn splash: " + events);
        assertEquals(List.of("loadSuccess", "show", "exposure", "click", "dismiss"), events);
    }

    @Test
    public void interstitialThroughTopOn() throws Exception {
        InterstitialAd ad = new InterstitialAd(activity, new InterstitialConfig.Builder().codeId("TOPON_INTERSTITIAL").build());
        ad.loadInterstitial(new InterstitialListener() {
            @Override public void onLoadSuccess() { events.add("loadSuccess"); }
            @Override public void onLoadFail(AdError error) { events.add("loadFail " + error.getErrorCode() + " " + error.getErrorMsg()); }
            @Override public void onShow() { events.add("show"); }
            @Override public void onExposure() { events.add("exposure"); }
            @Override public void onADClick() { events.add("click"); }
            @Override public void onShowError(String fail) { events.add("showError " + fail); }
            @Override public void onAdClose() { events.add("close"); }
        });
        events.waitFor(1);
        ad.showAd(activity);
        ShadowLooper.idleMainLooper();
        System.out.println("TopOn interstitial: " + events);
        assertEquals(List.of("loadSuccess", "show", "exposure", "close"), events);
    }

    @Test
    public void bannerThroughTopOn() throws Exception {
        PositionData.PositionsData p = new PositionData.PositionsData();
        p.setAdSource("topon");
        p.setThirdPositionId("b6004");
        List<BaseAdLoader> loaded = new ArrayList<>();
        new AdLoader(activity, null, PostionEnum.TYPE_banner.getCode()).loadAd("t", p, (request, cpm, error, info) -> {
            if (error == null) loaded.add(info.getAd());
            events.add(error == null ? "loaded " + cpm : "loadFail " + error.getErrorMsg());
        });
        events.waitFor(1);
        BaseAdLoader ad = loaded.get(0);
        ad.setViewGroup(container);
        ad.setAdListener(new AdActionListener() {
            @Override public void onClick() { events.add("click"); }
            @Override public void onShow() { events.add("show"); }
            @Override public void onShowFail(String error) { events.add("showFail " + error); }
            @Override public void onAdClose() { events.add("close"); }
            @Override public void onVideoComplete() { events.add("videoComplete"); }
            @Override public void onRewardVerify() { events.add("reward"); }
        });
        ad.show();
        ShadowLooper.idleMainLooper();
        System.out.println("TopOn banner: " + events);
        assertEquals(List.of("loaded 120", "show"), events);
        assertTrue(ad.isReady());
    }

    @Test
    public void feedThroughTopOnRendersItsSelfRenderViewAndClosesOnItsCloseButton() throws Exception {
        PositionData.PositionsData p = new PositionData.PositionsData();
        p.setAdSource("topon");
        p.setThirdPositionId("b6005");
        List<BaseAdLoader> loaded = new ArrayList<>();
        new AdLoader(activity, null, PostionEnum.TYPE_feed.getCode()).loadAd("t", p, (request, cpm, error, info) -> {
            if (error == null) loaded.add(info.getAd());
            events.add(error == null ? "loaded " + cpm : "loadFail " + error.getErrorMsg());
        });
        events.waitFor(1);
        BaseAdLoader feed = loaded.get(0);
        feed.setViewGroup(container);
        feed.setFeedListener(new com.teltalor.sdk.loadAd.feedAd.AdFeedListener() {
            @Override public void onClick(android.view.View view) { events.add("feed click"); }
            @Override public void onADShow(android.view.View view) { events.add("feed show"); }
            @Override public void onAdClose(android.view.View view) { events.add("feed close"); }
            @Override public void onShowFail(android.view.View view, String error) { events.add("feed showFail"); }
        });
        android.view.View view = feed.getNativeAdViews().get(0).getView();
        container.addView(view);
        android.widget.TextView title = view.findViewById(com.teltalor.sdk.R.id.topon_native_title);
        assertEquals("TopOn native ad", title.getText().toString());
        assertEquals(android.view.View.VISIBLE, view.getVisibility());
        feed.reportLoss(new com.teltalor.sdk.loadAd.model.BinddingData(null, 700));
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("TopOn").stream().anyMatch(l -> l.msg.startsWith("b6005 lost LOSS_TO_NORMAL")));
        view.findViewById(com.teltalor.sdk.R.id.topon_native_close).performClick();
        System.out.println("TopOn feed: " + events);
        assertEquals(List.of("loaded 180", "feed close"), events);
        assertEquals(0, container.getChildCount());
    }
}
