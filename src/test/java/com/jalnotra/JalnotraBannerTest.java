package com.jalnotra;

import static com.jalnotra.JalnotraTestSupport.APP_ID;
import static adtest.AdEvents.await;
import static com.jalnotra.JalnotraTestSupport.hit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.AdManager;
import com.jalnotra.open.BannerManager;
import com.jalnotra.open.InitSDKManager;
import com.jalnotra.open.interfaces.AdViewBannerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** Init and the banner job against the bid server stand-in, from load to click. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JalnotraBannerTest extends JalnotraTestSupport {
    private BannerManager load(String posId) {
        BannerManager banner = AdManager.createBannerAd();
        banner.loadBannerAd(activity, APP_ID, posId, 5);
        banner.setRefreshTime(0);
        banner.setBannerListener(new AdViewBannerListener() {
            public void onAdShow(String msg) { events.add("show"); }
            public void onAdClose(String msg) { events.add("close"); }
            public void onAdClick(String msg) { events.add("click"); }
            public void onAdFailed(String msg) { events.add("failed:" + msg); }
            public void onAdReady(String msg) { events.add("ready"); }
        });
        return banner;
    }

    @Test
    public void initSucceedsOnce() {
        final int[] calls = new int[2];
        InitSDKManager.getInstance().init(activity.getApplication(), null, new InitSDKManager.InitCallback() {
            public void success() { calls[0]++; }
            public void fail() { calls[1]++; }
        });
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
    }

    @Test
    public void ownBannerLoadsShowsAndOpensItsLandingPageOnClick() throws Exception {
        BannerManager banner = load("banner-own");
        assertTrue(await(() -> events.contains("ready")));
        assertEquals(520, banner.getPrice());
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(banner.getBannerLayout());
        assertTrue(await(() -> events.contains("show")));
        assertTrue(hit("/track/imp?ad=own-b1"));

        View ad = ((ViewGroup) banner.getBannerLayout()).getChildAt(0);
        ad.performClick();
        assertTrue(events.contains("click"));
        assertTrue(hit("/track/click?ad=own-b1"));
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.kyview.AdViewLandingPage", landing.getComponent().getClassName());
        // the click macros of the url are filled (no touch point: -999)
        assertTrue(landing.getStringExtra("adview_url"), landing.getStringExtra("adview_url").endsWith("/landing/own-b1?x=-999&y=-999"));
    }

    @Test
    public void unknownAppIsRefused() throws Exception {
        BannerManager banner = AdManager.createBannerAd();
        banner.loadBannerAd(activity, "no-such-app", "banner-own", 5);
        banner.setBannerListener(new AdViewBannerListener() {
            public void onAdShow(String msg) { }
            public void onAdClose(String msg) { }
            public void onAdClick(String msg) { }
            public void onAdFailed(String msg) { events.add("failed:" + msg); }
            public void onAdReady(String msg) { events.add("ready"); }
        });
        assertTrue(await(() -> events.contains("failed:INVALID_APP")));
    }

    @Test
    public void lossNoticeFillsThePriceMacros() throws Exception {
        BannerManager banner = load("banner-own");
        assertTrue(await(() -> events.contains("ready")));
        banner.notifyLossReason(new AdLossInfo(700, "1007", "gdt"));
        assertTrue(hit("/track/loss?ad=own-b1&price=700&reason=1007&winner=gdt"));
    }

    @Test
    public void clickingAnAppAdDownloadsItThroughTheDownloadService() throws Exception {
        BannerManager banner = load("banner-app");
        assertTrue(await(() -> events.contains("ready")));
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(banner.getBannerLayout());
        ((ViewGroup) banner.getBannerLayout()).getChildAt(0).performClick();
        Intent download = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("com.kyview.DownloadService", download.getComponent().getClassName());
        Robolectric.buildService(com.kyview.DownloadService.class, download).create().startCommand(0, 1);
        java.io.File apk = new java.io.File(activity.getFilesDir(), "adview_download/com.example.jianbao.apk");
        assertTrue(await(apk::isFile));
        assertTrue(hit("/track/dlstart?ad=own-app1"));
        assertTrue(hit("/track/dldone?ad=own-app1"));
    }

    private Intent clickDeepLinkAd() throws Exception {
        BannerManager banner = load("banner-deeplink");
        assertTrue(await(() -> events.contains("ready")));
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(banner.getBannerLayout());
        ((ViewGroup) banner.getBannerLayout()).getChildAt(0).performClick();
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aDeepLinkThatNoAppTakesFallsBackToTheLandingPage() throws Exception {
        Intent started = clickDeepLinkAd();
        assertEquals("com.kyview.AdViewLandingPage", started.getComponent().getClassName());
        assertTrue(hit("/track/dlfail?ad=own-dl1"));
    }

    @Test
    public void aDeepLinkThatAnAppTakesOpensThatApp() throws Exception {
        android.content.pm.ResolveInfo app = new android.content.pm.ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "com.example.jianbao";
        app.activityInfo.name = "com.example.jianbao.ItemActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("jianbao://item/1")), app);
        Intent started = clickDeepLinkAd();
        assertEquals("jianbao://item/1", started.getDataString());
        assertTrue(hit("/track/dlsuc?ad=own-dl1"));
    }
}
