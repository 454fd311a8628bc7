package com.jalnotra;

import static com.jalnotra.JalnotraTestSupport.APP_ID;
import static adtest.AdEvents.await;
import static com.jalnotra.JalnotraTestSupport.hit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnotra.open.AdManager;
import com.jalnotra.open.BannerManager;
import com.jalnotra.open.InstlManager;
import com.jalnotra.open.NativeAd;
import com.jalnotra.open.NativeManager;
import com.jalnotra.open.SpreadManager;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.open.interfaces.AdViewBannerListener;
import com.jalnotra.open.interfaces.AdViewInstlListener;
import com.jalnotra.open.interfaces.AdViewNativeListener;
import com.jalnotra.open.interfaces.AdViewSpreadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Positions that the bid server hands to the networks: splash, interstitial, native, banner rotation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JalnotraNetworkAdsTest extends JalnotraTestSupport {
    @Test
    public void splashShowsInTheContainerAndClosesOnClick() throws Exception {
        SpreadManager spread = AdManager.createSpreadAd();
        spread.loadSpreadAd(activity, APP_ID, "spread-kd");
        spread.setSpreadListener(new AdViewSpreadListener() {
            public void onAdReceived() { events.add("received"); }
            public void onRenderSuccess() { }
            public void onAdDisplayed() { events.add("displayed"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdSpreadPrepareClosed() { events.add("closed"); }
            public void onAdFailedReceived(String error) { events.add("failed:" + error); }
        });
        assertTrue(await(() -> events.contains("received")));
        assertEquals(600, spread.getPrice());
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        spread.showAd(container);
        assertTrue(events.contains("displayed"));
        assertTrue(hit("/track/imp?ag=kd-splash"));
        container.getChildAt(0).performClick();
        assertEquals("[received, displayed, clicked, closed]", events.toString());
        assertTrue(hit("/track/click?ag=kd-splash"));
    }

    @Test
    public void interstitialIsReceivedWhenShown() throws Exception {
        InstlManager instl = AdManager.createInstlAd();
        instl.loadInstlAd(activity, APP_ID, "instl-kd", true);
        instl.setInstlListener(new AdViewInstlListener() {
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdDisplayed() { events.add("displayed"); }
            public void onAdFailedReceived(String error) { events.add("failed:" + error); }
            public void onAdReady() { events.add("ready"); }
            public void onAdReceived() { events.add("received"); }
        });
        assertTrue(await(() -> instl.getPrice() == 450));
        instl.showInstl(activity);
        assertEquals("[received, ready, displayed]", events.toString());
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(await(() -> events.contains("closed")));
        assertTrue(hit("/track/imp?ag=kd-instl"));
    }

    @Test
    public void nativeAdsArriveAndRender() throws Exception {
        final List<NativeAd> ads = new ArrayList<>();
        NativeManager nativeManager = AdManager.createNativeAd();
        nativeManager.loadNativeAd(activity, APP_ID, "native-dy");
        nativeManager.setNativeListener(new AdViewNativeListener() {
            public void onNativeAdReceived(ArrayList<NativeAd> data) { ads.addAll(data); events.add("received"); }
            public void onNativeAdReceiveFailed(String error) { events.add("failed:" + error); }
        });
        nativeManager.setAdSize(370, 0);
        nativeManager.requestAd(1);
        assertTrue(await(() -> events.contains("received")));
        assertEquals(1, ads.size());
        ads.get(0).renderExpressNativeAd(new AdNativeInteractionListener() {
            public void onAdClosed(View view) { }
            public void onNativeViewClicked(View view) { events.add("clicked"); }
            public void onNativeViewDetached(View view) { }
            public void onNativeViewDisplayed(View view) { events.add("displayed"); }
            public void onNativeViewRenderFailed(String error) { }
            public void onNativeViewRendered(View view) { events.add("rendered"); }
        });
        assertEquals("[received, rendered, displayed]", events.toString());
        assertTrue(hit("/track/imp?ag=dy-feed"));
    }

    @Test
    public void aFailingNetworkHandsThePositionToTheNextOne() throws Exception {
        BannerManager banner = AdManager.createBannerAd();
        banner.loadBannerAd(activity, APP_ID, "banner-rotate", 5);
        banner.setRefreshTime(0);
        banner.setBannerListener(new AdViewBannerListener() {
            public void onAdShow(String msg) { events.add("show"); }
            public void onAdClose(String msg) { }
            public void onAdClick(String msg) { }
            public void onAdFailed(String msg) { events.add("failed:" + msg); }
            public void onAdReady(String msg) { events.add("ready"); }
        });
        assertTrue(await(() -> events.contains("show")));
        assertTrue(hit("/track/fail?ag=kd-empty&reason=KD+error"));
        assertTrue(hit("/track/imp?ag=kd-banner-2"));
        ViewGroup layout = (ViewGroup) banner.getBannerLayout();
        assertEquals(1, ((ViewGroup) layout.getChildAt(0)).getChildCount());
    }

    @Test
    public void gdtBannerFillsTheLayout() throws Exception {
        BannerManager banner = AdManager.createBannerAd();
        banner.loadBannerAd(activity, APP_ID, "banner-gdt", 5);
        banner.setRefreshTime(0);
        banner.setBannerListener(new AdViewBannerListener() {
            public void onAdShow(String msg) { events.add("show"); }
            public void onAdClose(String msg) { }
            public void onAdClick(String msg) { events.add("click"); }
            public void onAdFailed(String msg) { events.add("failed:" + msg); }
            public void onAdReady(String msg) { events.add("ready"); }
        });
        assertTrue(events.toString(), await(() -> events.contains("show")));
        assertEquals("[ready, show]", events.toString());
        assertTrue(hit("/track/imp?ag=gdt"));
        assertEquals("com.qq.e.ads.banner2.UnifiedBannerView",
                ((ViewGroup) banner.getBannerLayout()).getChildAt(0).getClass().getName());
    }

    @Test
    public void ownNativeAdRendersShowsAndOpensItsLandingPage() throws Exception {
        final List<NativeAd> ads = new ArrayList<>();
        NativeManager nativeManager = AdManager.createNativeAd();
        nativeManager.loadNativeAd(activity, APP_ID, "native-own");
        nativeManager.setNativeListener(new AdViewNativeListener() {
            public void onNativeAdReceived(ArrayList<NativeAd> data) { ads.addAll(data); events.add("received"); }
            public void onNativeAdReceiveFailed(String error) { events.add("failed:" + error); }
        });
        nativeManager.setAdSize(370, 0);
        nativeManager.requestAd(1);
        assertTrue(events.toString(), await(() -> events.contains("received")));
        NativeAd ad = ads.get(0);
        assertEquals("宋代青瓷鉴赏", ad.getTitle());
        ad.renderExpressNativeAd(new AdNativeInteractionListener() {
            public void onAdClosed(View view) { events.add("closed"); }
            public void onNativeViewClicked(View view) { events.add("clicked"); }
            public void onNativeViewDetached(View view) { }
            public void onNativeViewDisplayed(View view) { events.add("displayed"); }
            public void onNativeViewRenderFailed(String error) { events.add("renderFailed:" + error); }
            public void onNativeViewRendered(View view) { events.add("rendered"); }
        });
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(ad.getNativeView());
        assertTrue(events.toString(), await(() -> events.contains("displayed")));
        assertTrue(hit("/track/imp?ad=own-n1"));
        ad.getNativeView().findViewById(80005).performClick();
        assertEquals("[received, rendered, displayed, clicked]", events.toString());
        assertTrue(hit("/track/click?ad=own-n1"));
        assertEquals("com.kyview.AdViewLandingPage",
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void jdSplashIsReceivedWhenRenderedAndShownInTheContainer() throws Exception {
        SpreadManager spread = AdManager.createSpreadAd();
        spread.loadSpreadAd(activity, APP_ID, "spread-jd");
        spread.setSpreadListener(new AdViewSpreadListener() {
            public void onAdReceived() { events.add("received"); }
            public void onRenderSuccess() { }
            public void onAdDisplayed() { events.add("displayed"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdSpreadPrepareClosed() { events.add("closed"); }
            public void onAdFailedReceived(String error) { events.add("failed:" + error); }
        });
        assertTrue(events.toString(), await(() -> events.contains("received")));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        spread.showAd(container);
        assertTrue(events.toString(), await(() -> events.contains("closed")));
        assertEquals("[received, displayed, closed]", events.toString());
        assertTrue(hit("/track/imp?ag=jd-splash"));
    }

    @Test
    public void csjSplashStartsTheSdkThenShowsAndClosesOnClick() throws Exception {
        SpreadManager spread = AdManager.createSpreadAd();
        spread.loadSpreadAd(activity, APP_ID, "spread-tt");
        spread.setSpreadListener(new AdViewSpreadListener() {
            public void onAdReceived() { events.add("received"); }
            public void onRenderSuccess() { }
            public void onAdDisplayed() { events.add("displayed"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdSpreadPrepareClosed() { events.add("closed"); }
            public void onAdFailedReceived(String error) { events.add("failed:" + error); }
        });
        assertTrue(events.toString(), await(() -> events.contains("received")));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        spread.showAd(container);
        assertTrue(events.toString(), await(() -> events.contains("displayed")));
        container.getChildAt(0).performClick();
        assertEquals("[received, displayed, clicked, closed]", events.toString());
        assertTrue(hit("/track/click?ag=tt-splash"));
    }
}
