package com.welbetia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.interstitial.HXInterstitialAd;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdInteractionListener;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdListener;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdRequest;
import com.welbetia.sdk.api.natives.HXNativeAd;
import com.welbetia.sdk.api.natives.HXNativeAdInteractionListener;
import com.welbetia.sdk.api.natives.HXNativeAdListener;
import com.welbetia.sdk.api.natives.HXNativeAdRequest;
import com.welbetia.sdk.api.natives.HXNativeAdResponse;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAd;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdListener;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdRequest;
import com.welbetia.sdk.api.splash.HXSplashAd;
import com.welbetia.sdk.api.splash.HXSplashAdInteractionListener;
import com.welbetia.sdk.api.splash.HXSplashAdListener;
import com.welbetia.sdk.api.splash.HXSplashAdRequest;
import com.welbetia.sdk.nativead.NativeExpressView;
import com.welbetia.sdk.ui.WebActivityV4;

import com.sun.net.httpserver.HttpServer;
import com.welbetia.sdk.download.DownloadMission;
import com.welbetia.sdk.download.JsonModels;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** HX's four formats against the ad-server stand-in, and its landing page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HXSdkTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private List<HXNativeAdResponse> natives;

    private class Listener implements HXNativeAdInteractionListener, HXInterstitialAdInteractionListener,
            HXSplashAdInteractionListener, HXRewardVideoAdInteractionListener {
        public void onAdShow() { events.add("show"); }
        public void onAdShowError(AdError adError) { events.add("showError " + adError.getCode()); }
        public void onAdClick() { events.add("click"); }
        public void onAdClose() { events.add("close"); }
        public void onAdSkip() { events.add("skip"); }
        public void onVideoAdPlayStart() { events.add("playStart"); }
        public void onVideoAdPlayEnd() { events.add("playEnd"); }
        public void onVideoAdPlayError(AdError adError) { events.add("playError"); }
        public void onUserRewarded() { events.add("rewarded"); }
    }

    private final Listener listener = new Listener();

    private final HXNativeAdListener nativeListener = new HXNativeAdListener() {
        public void onAdLoadSuccess(List<HXNativeAdResponse> ads) { natives = ads; events.add("loaded"); }
        public void onAdLoadError(AdError adError) { events.add("loadError " + adError.getCode()); }
    };

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void nativeTemplateIsShownOnceOnScreenAndClicksToItsLandingPage() {
        new HXNativeAd(activity, new HXNativeAdRequest.Builder().setSlotId("n1").build(), nativeListener).loadAd();
        idle(0);
        HXNativeAdResponse ad = natives.get(0);
        assertEquals(100.0, ad.getECPM(), 0);
        ad.setInteractionListener(listener);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ad.bindView(container, listener);
        idle(1);
        ((NativeExpressView) ad.getExpressAdView()).rootView.performClick();
        Intent page = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(WebActivityV4.class.getName(), page.getComponent().getClassName());
        assertEquals("https://hx.test/ldp?slot=n1", page.getStringExtra("url"));
        assertEquals(List.of("loaded", "show", "click"), events);
    }

    @Test
    public void aLowNativeSlotGetsTheOneLineBannerTemplate() {
        new HXNativeAd(activity, new HXNativeAdRequest.Builder().setSlotId("b1").setHeightInPx(50).build(), nativeListener).loadAd();
        idle(0);
        NativeExpressView view = (NativeExpressView) natives.get(0).getExpressAdView();
        assertEquals(10007, view.adInfo.getAdTemp());
        assertEquals(1, view.titleView.getMaxLines());
        assertEquals(1, view.descView.getMaxLines());
    }

    @Test
    public void interstitialShowsOverTheActivityUntilClosed() {
        HXInterstitialAd[] loaded = new HXInterstitialAd[1];
        new HXInterstitialAd(activity, new HXInterstitialAdRequest.Builder().setSlotId("i1").build(), new HXInterstitialAdListener() {
            public void onAdLoadSuccess(HXInterstitialAd ad) { loaded[0] = ad; }
            public void onAdLoadError(AdError adError) { events.add("loadError " + adError.getCode()); }
        }).loadAd();
        idle(0);
        HXInterstitialAd ad = loaded[0];
        ad.setInteractionListener(listener);
        assertTrue(ad.isReady());
        ad.showAd(activity);
        ad.layer.findViewById(R.id.iv_close).performClick();
        assertFalse(ad.isReady());
        assertEquals(List.of("show", "close"), events);
    }

    @Test
    public void splashClosesItselfAfterItsTimeOrWhenSkipped() {
        HXSplashAd[] loaded = new HXSplashAd[2];
        for (int i = 0; i < 2; i++) {
            final int n = i;
            new HXSplashAd(activity, new HXSplashAdRequest.Builder().setSlotId("s" + i).build(), new HXSplashAdListener() {
                public void onAdLoadSuccess(HXSplashAd ad) { loaded[n] = ad; ad.setInteractionListener(listener); }
                public void onAdLoadError(AdError adError) { events.add("loadError"); }
            }).loadAd();
        }
        idle(0);
        FrameLayout container = new FrameLayout(activity);
        loaded[0].showAd(container);
        idle(5);
        assertEquals(0, container.getChildCount());
        loaded[1].showAd(container);
        loaded[1].view.closeView.performClick();
        assertEquals(List.of("show", "close", "show", "skip", "close"), events);
    }

    @Test
    public void rewardVideoRewardsOnlyAfterItsRewardSeconds() {
        HXRewardVideoAd[] loaded = new HXRewardVideoAd[1];
        new HXRewardVideoAd(activity, new HXRewardVideoAdRequest.Builder().setSlotId("r1").build(), new HXRewardVideoAdListener() {
            public void onAdLoadSuccess(HXRewardVideoAd ad) { loaded[0] = ad; }
            public void onAdLoadError(AdError adError) { events.add("loadError"); }
        }).loadAd();
        idle(0);
        loaded[0].setInteractionListener(listener);
        loaded[0].showAd(activity);
        idle(14);
        assertFalse(events.contains("rewarded"));
        idle(1);
        loaded[0].layer.findViewById(R.id.iv_close).performClick();
        assertEquals(List.of("show", "playStart", "playEnd", "rewarded", "close"), events);
    }

    @Test
    public void aUnifiedViewBoundAfterItsLayoutIsShownOnce() {
        new HXNativeAd(activity, new HXNativeAdRequest.Builder().setSlotId("u1").build(), nativeListener).loadAd();
        idle(0);
        FrameLayout own = new FrameLayout(activity);
        activity.setContentView(own);
        idle(1);
        natives.get(0).bindUnifiedView(own, List.of(own), listener);
        idle(1);
        assertEquals(List.of("loaded", "show"), events);
    }

    @Test
    public void aRewardVideoWhoseActivityIsGoneBeforeItsSecondsDoesNotReward() {
        org.robolectric.android.controller.ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        HXRewardVideoAd[] loaded = new HXRewardVideoAd[1];
        new HXRewardVideoAd(activity, new HXRewardVideoAdRequest.Builder().setSlotId("r2").build(), new HXRewardVideoAdListener() {
            public void onAdLoadSuccess(HXRewardVideoAd ad) { loaded[0] = ad; }
            public void onAdLoadError(AdError adError) { events.add("loadError"); }
        }).loadAd();
        idle(0);
        loaded[0].setInteractionListener(listener);
        loaded[0].showAd(screen.get());
        idle(5);
        screen.pause().stop().destroy();
        idle(15);
        assertEquals(List.of("show", "playStart"), events);
    }

    @Test
    public void aDownloadAdDownloadsItsAppAndResumesFromItsProgressFile() throws Exception {
        byte[] apk = new byte[20000];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> ranges = new ArrayList<>();
        server.createContext("/app.apk", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            ex.sendResponseHeaders(range == null ? 200 : 206, apk.length - from);
            ex.getResponseBody().write(apk, from, apk.length - from);
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
        System.setProperty("hx.download", url);
        try {
            File dir = activity.getExternalFilesDir("Download");
            dir.mkdirs();
            File target = new File(dir, "app.apk");
            java.nio.file.Files.write(target.toPath(), java.util.Arrays.copyOf(apk, 5000));
            DownloadMission saved = new DownloadMission(url, dir.getAbsolutePath(), "app.apk", dir.getAbsolutePath(), "app.apk.tmp");
            saved.downloaded = 5000;
            saved.resumeable = true;
            saved.partialSupported = true;
            java.nio.file.Files.write(new File(dir, "app.apk.tmp").toPath(), JsonModels.toJson(saved).getBytes());
            new HXNativeAd(activity, new HXNativeAdRequest.Builder().setSlotId("d1").build(), nativeListener).loadAd();
            idle(0);
            natives.get(0).setInteractionListener(listener);
            ((NativeExpressView) natives.get(0).getExpressAdView()).buttonView.performClick();
            for (int i = 0; i < 200 && target.length() < apk.length; i++) Thread.sleep(20);
            Thread.sleep(100);
            assertEquals(List.of("bytes=5000-"), ranges);
            assertTrue(java.util.Arrays.equals(apk, java.nio.file.Files.readAllBytes(target.toPath())));
            assertFalse(new File(dir, "app.apk.tmp").exists());
        } finally {
            System.clearProperty("hx.download");
            server.stop(0);
        }
    }

    @Test
    public void aLoadWithoutSlotIdIsRefused() {
        new HXNativeAd(activity, new HXNativeAdRequest.Builder().build(), nativeListener).loadAd();
        idle(0);
        assertEquals(List.of("loadError 40002"), events);
    }

    @Test
    public void landingPageLoadsAWebUrlAndShowsOtherTextAsPage() {
        WebActivityV4 page = Robolectric.buildActivity(WebActivityV4.class,
                new Intent().putExtra("url", "https://hx.test/ldp").putExtra("title", "T")).setup().get();
        idle(0);
        assertEquals("https://hx.test/ldp", shadowOf(page.webView).getLastLoadedUrl());
        WebActivityV4 text = Robolectric.buildActivity(WebActivityV4.class,
                new Intent().putExtra("url", "<b>x</b>")).setup().get();
        idle(0);
        assertTrue(shadowOf(text.webView).getLastLoadDataWithBaseURL().data.contains("&lt;b&gt;x&lt;/b&gt;"));
    }
}
