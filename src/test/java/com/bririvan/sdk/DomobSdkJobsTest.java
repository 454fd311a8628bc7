package com.bririvan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.ads.ui.RewardImgActivity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.bririvan.sdk.ads.ui.DownloadActivity;
import java.time.Duration;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.server.DomobRtbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The Domob SDK's jobs through DMAdSdk, against the RTB server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DomobSdkJobsTest {
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;
    private volatile DMTemplateAd loaded;

    @BeforeClass
    public static void startServer() throws Exception {
        DomobRtbServer.start();
    }

    @Before
    public void setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        com.bririvan.sdk.service.SdkEnvironment.getSdkCore().setDebugMode(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        online(activity);
        newProcess();
        DMAdSdk.getInstance().init(activity, new DMConfig());
    }

    /** The networks' prices are this class's settings only. */
    @After
    public void clearPrices() {
        System.clearProperty("ks.ecpm");
        System.clearProperty("jd.price");
        System.clearProperty("baidu.ecpm");
        System.clearProperty("moxiu.ecpm");
    }

    /**
     * A new start of the app: every test runs in one JVM, where an earlier test's app (e.g. Tosin's init) may have
     * started the SDK with its own context; the SDK starts again with this one.
     */
    public static void newProcess() {
        org.robolectric.util.ReflectionHelpers.setField(DMAdSdk.getInstance(), "initialized", false);
        com.bririvan.sdk.adload.AdLoader.channels.clear();
    }

    /** The device is online: the SDK sends nothing without a validated network. */
    public static void online(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Runs the main looper until the condition holds (the loads answer on OkHttp's threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DMSplashAdListener splashListener() {
        return new DMSplashAdListener() {
            public void onLoadSuccess(DMTemplateAd ad) { loaded = ad; events.add("loaded " + ad.getBidPrice()); }
            public void onLoadFail(int code, String message) { events.add("loadFail " + code + " " + message); }
            public void onRenderSuccess(DMTemplateAd ad) { events.add("rendered"); }
            public void onRenderFail(int code, String message) { events.add("renderFail " + code); }
        };
    }

    @Test
    public void splashLoadsRendersAndShows() throws Exception {
        assertTrue(DMAdSdk.getInstance().isInitSuccess());
        DMAdSdk.getInstance().loadSplashAdTemplate(activity, new DMAdConfig().setCodeId("dm-splash"), splashListener());
        await(() -> loaded != null);
        assertEquals("loaded 320", events.get(0));
        loaded.startRender();
        await(() -> events.contains("rendered") || events.contains("renderFail"));
        assertTrue(events.contains("rendered"));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        loaded.setSplashAdListener(new DMTemplateAd.SplashAdListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose(int type) { events.add("close " + type); }
        });
        loaded.showSplashAd(container);
        await(() -> events.contains("show"));
        System.out.println("splash events " + events + " server " + DomobRtbServer.hits);
        assertTrue(container.getChildCount() > 0);
        assertTrue(events.contains("show"));
    }

    /** A splash's double shake (one way, then back) clicks once; shaking on inside its window clicks no more. */
    @Test
    public void doubleShakeClicksOnce() throws Exception {
        com.bririvan.sdk.interaction.DoubleShakeSensor sensor = new com.bririvan.sdk.interaction.DoubleShakeSensor(
                activity, new View(activity), 100, "", (x, y, z) -> events.add("shake"));
        sensor.shakeHandled = true;
        for (float x : new float[] {5, -5, 5, -5}) {
            sensor.onSensorChanged(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                    .setSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[] {x, 0, 9.8f}).build());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            Thread.sleep(150);
        }
        assertEquals(List.of("shake"), events);
    }

    @Test
    public void slotTheServerRefusesFailsTheLoad() throws Exception {
        DMAdSdk.getInstance().loadSplashAdTemplate(activity, new DMAdConfig().setCodeId("no-such-slot"), splashListener());
        await(() -> !events.isEmpty());
        System.out.println("refused events " + events);
        assertTrue(events.get(0).startsWith("loadFail -6001"));
    }

    private DMLoadTemplateAdListener templateListener() {
        return new DMLoadTemplateAdListener() {
            public void onSuccess(DMTemplateAd ad) { loaded = ad; events.add("loaded " + ad.getBidPrice()); }
            public void onFailed(int code, String message) { events.add("loadFail " + code + " " + message); }
        };
    }

    private DMTemplateAd.AdListener renderListener() {
        return new DMTemplateAd.AdListener() {
            public void onRenderSuccess() { events.add("rendered"); }
            public void onRenderFail(int code, String msg) { events.add("renderFail " + code + " " + msg); }
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
        };
    }

    @Test
    public void templateFeedLoadsAndRendersItsView() throws Exception {
        DMAdSdk.getInstance().loadFeedAdTemplate(activity, new DMAdConfig().setCodeId("dm-feed").setTemplateViewSize(320, 0), templateListener());
        await(() -> !events.isEmpty());
        assertEquals("loaded 180", events.get(0));
        loaded.setTemplateAdListener(renderListener());
        loaded.startRender();
        await(() -> events.contains("rendered") || events.stream().anyMatch(e -> e.startsWith("renderFail")));
        System.out.println("feed events " + events);
        assertTrue(events.contains("rendered"));
        assertNotNull(loaded.getTemplateView());
    }

    @Test
    public void bannerLoadsAndRendersItsView() throws Exception {
        DMAdSdk.getInstance().loadBannerAdTemplate(activity, new DMAdConfig().setCodeId("dm-banner").setTemplateViewSize(320, 50), templateListener());
        await(() -> !events.isEmpty());
        assertEquals("loaded 120", events.get(0));
        loaded.setTemplateAdListener(renderListener());
        loaded.startRender();
        await(() -> events.contains("rendered") || events.stream().anyMatch(e -> e.startsWith("renderFail")));
        System.out.println("banner events " + events);
        assertTrue(events.contains("rendered"));
        assertNotNull(loaded.getTemplateView());
    }

    @Test
    public void interstitialLoadsAndShows() throws Exception {
        DMAdSdk.getInstance().loadInteractionAdTemplate(activity, new DMAdConfig().setCodeId("dm-interstitial"), templateListener());
        await(() -> !events.isEmpty());
        assertEquals("loaded 260", events.get(0));
        loaded.setTemplateAdListener(new DMTemplateAd.AdInteractionListener() {
            public void onRenderSuccess() { events.add("rendered"); }
            public void onRenderFail(int code, String msg) { events.add("renderFail " + code + " " + msg); }
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
        });
        loaded.startRender();
        await(() -> events.contains("rendered") || events.stream().anyMatch(e -> e.startsWith("renderFail")));
        loaded.showInteractionAd(activity);
        await(() -> events.contains("show"));
        System.out.println("interstitial events " + events);
        assertTrue(events.contains("show"));
    }

    /** Loads the reward ad and opens its page as the app's show call does. */
    private RewardImgActivity openRewardPage() throws Exception {
        DMAdSdk.getInstance().loadRewardVideoAdTemplate(activity, new DMAdConfig().setCodeId("dm-reward").setRewardTime(5), new DMRewardAdListener() {
            public void onLoadSuccess(DMTemplateAd ad) { loaded = ad; events.add("loaded " + ad.getBidPrice()); }
            public void onLoadFail(int code, String message) { events.add("loadFail " + code + " " + message); }
            public void onRenderSuccess(DMTemplateAd ad) { events.add("rendered"); }
            public void onRenderFail(int code, String message) { events.add("renderFail " + code); }
        });
        await(() -> events.contains("rendered") || events.stream().anyMatch(e -> e.contains("Fail")));
        assertEquals("loaded 500", events.get(0));
        assertTrue(events.contains("rendered"));
        loaded.setRewardAdListener(new DMTemplateAd.RewardAdListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onVideoError() { events.add("videoError"); }
            public void onRewardArrived(boolean valid, int type, Bundle extra) { events.add("reward " + valid + " " + type); }
            public void onSkipVideo() { events.add("skip"); }
        });
        loaded.showRewardVideoAd(activity);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardImgActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RewardImgActivity.class, intent).setup().get();
    }

    @Test
    public void rewardVideoOpensItsPageAndGrantsTheReward() throws Exception {
        openRewardPage();
        for (int i = 0; i < 40 && !events.contains("complete"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        await(() -> events.contains("reward true 0"));
        System.out.println("reward events " + events);
        assertTrue(events.contains("show"));
        assertTrue(events.contains("reward true 0"));
    }

    @Test
    public void clickOnADownloadAdOpensTheDownloadPage() throws Exception {
        RewardImgActivity page = openRewardPage();
        await(() -> events.contains("show"));
        View button = page.findViewById(com.bririvan.sdk.ads.R.id.dm_ads_reward_video_check_parent);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), intent.getComponent().getClassName());
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        TextView name = download.findViewById(com.bririvan.sdk.ads.R.id.dm_ads_download_dialog_app_name);
        System.out.println("download page " + name.getText() + " events " + events);
        assertTrue(events.contains("click"));
        assertTrue(name.getText().toString().contains("鉴宝助手"));
    }

    @Test
    public void selfRenderNativeLoadsItsMaterialAndReportsItsShow() throws Exception {
        DMNativeAd[] nativeAd = new DMNativeAd[1];
        DMAdSdk.getInstance().loadFeedNativeAd(activity, new DMAdConfig().setCodeId("dm-native"), new DMLoadNativeAdListener() {
            public void onSuccess(DMNativeAd ad) { nativeAd[0] = ad; events.add("loaded " + ad.getBidPrice()); }
            public void onFailed(int code, String message) { events.add("loadFail " + code + " " + message); }
        });
        await(() -> !events.isEmpty());
        assertEquals("loaded 150", events.get(0));
        DMFeedMaterial material = nativeAd[0].getNativeResponse();
        assertEquals("玉器图鉴", material.getTitle());
        FrameLayout adView = new FrameLayout(activity);
        activity.setContentView(adView);
        nativeAd[0].registerNativeAdInteraction(activity, adView, java.util.Collections.singletonList(adView), new DMNativeAd.NativeAdListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
        });
        await(() -> events.contains("show"));
        System.out.println("native events " + events + " material " + material.getTitle() + " / " + material.getDesc() + " / " + material.getImgUrlList());
        assertTrue(events.contains("show"));
    }

    @Test
    public void kuaishouBannerServesTheSlotTheUnionConfigGivesIt() throws Exception {
        System.setProperty("ks.ecpm", "250");
        await(() -> com.bririvan.sdk.config2.UnionConfigManager.unionDspOptions != null);
        DMAdSdk.getInstance().loadBannerAdTemplate(activity, new DMAdConfig().setCodeId("dm-banner-ks"), templateListener());
        await(() -> !events.isEmpty());
        assertEquals("loaded 250", events.get(0));
        loaded.setTemplateAdListener(renderListener());
        loaded.startRender();
        await(() -> events.contains("rendered"));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(loaded.getTemplateView());
        await(() -> events.contains("show"));
        System.out.println("kuaishou banner events " + events);
        assertTrue(events.contains("show"));
    }

    @Test
    public void jingdongSplashServesTheSlotTheUnionConfigGivesIt() throws Exception {
        System.setProperty("jd.price", "400");
        await(() -> com.bririvan.sdk.config2.UnionConfigManager.unionDspOptions != null);
        // A splash reads the app id and slots the channel took at its init (from the union config
        // that an earlier start saved): init the channels again now that the config is here.
        com.bririvan.sdk.adload.AdLoader.initChannels(activity, new DMConfig());
        await(() -> com.bririvan.sdk.channel.jingdong.ChannelImpl.config != null);
        DMAdSdk.getInstance().loadSplashAdTemplate(activity, new DMAdConfig().setCodeId("dm-splash-jd"), splashListener());
        await(() -> events.contains("rendered") || events.stream().anyMatch(e -> e.startsWith("loadFail")));
        assertEquals("loaded 400", events.get(0));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        loaded.setSplashAdListener(new DMTemplateAd.SplashAdListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose(int type) { events.add("close " + type); }
        });
        loaded.showSplashAd(container);
        await(() -> events.contains("close 1"));
        System.out.println("jingdong splash events " + events);
        assertTrue(events.contains("show"));
    }

    @Test
    public void baiduInterstitialServesTheSlotTheUnionConfigGivesIt() throws Exception {
        System.setProperty("baidu.ecpm", "280");
        await(() -> com.bririvan.sdk.config2.UnionConfigManager.unionDspOptions != null);
        com.bririvan.sdk.adload.AdLoader.initChannels(activity, new DMConfig());
        await(() -> com.bririvan.sdk.channel.baidu.ChannelImpl.sdkInitialized);
        DMAdSdk.getInstance().loadInteractionAdTemplate(activity, new DMAdConfig().setCodeId("dm-interstitial-bd"), templateListener());
        await(() -> !events.isEmpty());
        assertEquals("loaded 280", events.get(0));
        loaded.setTemplateAdListener(new DMTemplateAd.AdInteractionListener() {
            public void onRenderSuccess() { events.add("rendered"); }
            public void onRenderFail(int code, String msg) { events.add("renderFail " + code + " " + msg); }
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
        });
        loaded.startRender();
        loaded.showInteractionAd(activity);
        await(() -> events.contains("close"));
        System.out.println("baidu interstitial events " + events);
        assertEquals("[loaded 280, rendered, show, close]", events.toString());
        // The default permission config allows personal recommendation, so Baidu's ads are not limited.
        assertEquals(false, org.robolectric.util.ReflectionHelpers.getStaticField(
                com.baidu.mobads.sdk.api.MobadsPermissionSettings.class, "limitPersonalAds"));
    }

    /** Inits the channels again once the union config is here (their app ids come from it). */
    private void unionChannels(BooleanSupplier ready) throws Exception {
        await(() -> com.bririvan.sdk.config2.UnionConfigManager.unionDspOptions != null);
        com.bririvan.sdk.adload.AdLoader.initChannels(activity, new DMConfig());
        await(ready);
    }

    private DMTemplateAd.AdInteractionListener interactionListener() {
        return new DMTemplateAd.AdInteractionListener() {
            public void onRenderSuccess() { events.add("rendered"); }
            public void onRenderFail(int code, String msg) { events.add("renderFail " + code + " " + msg); }
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
        };
    }

    /** Loads a banner or template feed, renders it and puts its view on screen. */
    private void templateOnScreen(boolean banner, String codeId) throws Exception {
        DMAdConfig config = new DMAdConfig().setCodeId(codeId).setTemplateViewSize(320, 80);
        if (banner) DMAdSdk.getInstance().loadBannerAdTemplate(activity, config, templateListener());
        else DMAdSdk.getInstance().loadFeedAdTemplate(activity, config, templateListener());
        await(() -> !events.isEmpty());
        if (loaded == null) return;
        loaded.setTemplateAdListener(renderListener());
        loaded.startRender();
        await(() -> events.contains("rendered") || events.stream().anyMatch(e -> e.startsWith("renderFail")));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        if (loaded.getTemplateView() != null) container.addView(loaded.getTemplateView());
        await(() -> events.contains("show"));
    }

    private void interstitialShown(String codeId) throws Exception {
        DMAdSdk.getInstance().loadInteractionAdTemplate(activity, new DMAdConfig().setCodeId(codeId), templateListener());
        await(() -> !events.isEmpty());
        if (loaded == null) return;
        loaded.setTemplateAdListener(interactionListener());
        loaded.startRender();
        await(() -> events.contains("rendered") || events.stream().anyMatch(e -> e.startsWith("renderFail")));
        loaded.showInteractionAd(activity);
        await(() -> events.contains("show"));
    }

    private void rewardShown(String codeId) throws Exception {
        DMAdSdk.getInstance().loadRewardVideoAdTemplate(activity, new DMAdConfig().setCodeId(codeId), new DMRewardAdListener() {
            public void onLoadSuccess(DMTemplateAd ad) { loaded = ad; events.add("loaded " + ad.getBidPrice()); }
            public void onLoadFail(int code, String message) { events.add("loadFail " + code + " " + message); }
            public void onRenderSuccess(DMTemplateAd ad) { events.add("rendered"); }
            public void onRenderFail(int code, String message) { events.add("renderFail " + code); }
        });
        await(() -> events.contains("rendered") || events.stream().anyMatch(e -> e.contains("Fail")));
        if (loaded == null) return;
        loaded.setRewardAdListener(new DMTemplateAd.RewardAdListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onVideoError() { events.add("videoError"); }
            public void onRewardArrived(boolean valid, int type, Bundle extra) { events.add("reward " + valid); }
            public void onSkipVideo() { events.add("skip"); }
        });
        loaded.showRewardVideoAd(activity);
        await(() -> events.contains("close"));
    }

    private void splashShown(String codeId) throws Exception {
        DMAdSdk.getInstance().loadSplashAdTemplate(activity, new DMAdConfig().setCodeId(codeId), splashListener());
        await(() -> !events.isEmpty());
        if (loaded == null) return;
        loaded.startRender();
        await(() -> events.contains("rendered") || events.stream().anyMatch(e -> e.startsWith("renderFail")));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        loaded.setSplashAdListener(new DMTemplateAd.SplashAdListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose(int type) { events.add("close " + type); }
        });
        loaded.showSplashAd(container);
        await(() -> events.contains("show"));
    }

    /** One load of each format on the slot, as "slot [events]". */
    private String served(String splash, String feed, String banner, String interstitial, String reward) throws Exception {
        StringBuilder out = new StringBuilder();
        for (String slot : new String[]{splash, feed, banner, interstitial, reward}) {
            if (slot == null) continue;
            events.clear();
            loaded = null;
            if (slot == splash) splashShown(slot);
            else if (slot == feed || slot == banner) templateOnScreen(slot == banner, slot);
            else if (slot == interstitial) interstitialShown(slot);
            else rewardShown(slot);
            out.append(slot).append(' ').append(events).append('\n');
        }
        System.out.print(out);
        return out.toString();
    }

    @Test
    public void groMoreServesEachFormatAtItsSlotsPrice() throws Exception {
        unionChannels(() -> com.bririvan.sdk.channel.gromore.ChannelImpl.sdkInitialized);
        assertEquals("dm-splash-gm [loaded 380, rendered, show]\n"
                + "dm-feed-gm [loaded 210, rendered, show]\n"
                + "dm-banner-gm [loaded 150, rendered, show]\n"
                + "dm-interstitial-gm [loaded 300, rendered, show, close]\n"
                + "dm-reward-gm [loaded 450, rendered, show, complete, reward true, close]\n",
                served("dm-splash-gm", "dm-feed-gm", "dm-banner-gm", "dm-interstitial-gm", "dm-reward-gm"));
    }

    @Test
    public void moxiuServesSplashFeedInterstitialAndReward() throws Exception {
        System.setProperty("moxiu.ecpm", "330");
        unionChannels(() -> com.bririvan.sdk.channel.moxiu.ChannelImpl.config != null);
        assertEquals("dm-splash-mx [loaded 330, rendered, show, close 2]\n"
                + "dm-banner-mx [loaded 330, rendered, show]\n"
                + "dm-interstitial-mx [loaded 330, rendered, show]\n"
                + "dm-reward-mx [loaded 330, rendered, show, complete, reward true, close]\n",
                served("dm-splash-mx", null, "dm-banner-mx", "dm-interstitial-mx", "dm-reward-mx"));
    }

    /** iQIYI's splash and reward read their price under a key that is blank in the code: no bid. */
    @Test
    public void iqiyiServesFeedAndInterstitialButItsSplashHasNoPrice() throws Exception {
        unionChannels(() -> com.bririvan.sdk.channel.iqiyi.ChannelImpl.initialized);
        assertEquals("dm-splash-qy [loadFail -6001 所有渠道都未请求到有效广告]\n"
                + "dm-feed-qy [loaded 230, rendered, show]\n"
                + "dm-interstitial-qy [loaded 270, rendered, show]\n",
                served("dm-splash-qy", "dm-feed-qy", null, "dm-interstitial-qy", null));
    }

    /** The cache cleanup that init schedules keeps a fresh video whose extension is not four characters long. */
    @Test
    public void videoCleanupKeepsAFreshVideo() throws Exception {
        java.io.File download = com.bririvan.sdk.util.FileCache.newVideoDownloadFile(activity, "https://cdn.example/v.ts");
        java.io.File video = new java.io.File(download.getParent(), download.getName().replace(".download", ""));
        assertTrue(video.createNewFile());
        com.bririvan.sdk.util.FileCache.deleteExpiredVideos(video.getParent());
        assertTrue(video.exists());
    }

    /** An APK download's listener, told it is complete, finds the whole file on disk. */
    @Test
    public void aCompletedApkDownloadIsWholeOnDisk() throws Exception {
        com.sun.net.httpserver.HttpServer apk = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        apk.createContext("/a.apk", exchange -> {
            exchange.sendResponseHeaders(200, 10000);
            exchange.getResponseBody().write(new byte[10000]);
            exchange.close();
        });
        apk.start();
        java.io.File file = new java.io.File(activity.getCacheDir(), "a.apk.temp");
        long[] length = {-1};
        new com.bririvan.sdk.download.ApkDownloader(activity, file, "http://127.0.0.1:" + apk.getAddress().getPort() + "/a.apk", null,
                new com.bririvan.sdk.download.DownloadListener2() {
                    public void onComplete() { length[0] = file.length(); }
                    public void onFailed() { length[0] = -2; }
                }).start();
        await(() -> length[0] != -1);
        apk.stop(0);
        assertEquals(10000, length[0]);
    }
}
