package com.fl.saas.s2s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.fl.saas.adx.server.FLAdService;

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

/** FL's TopOn adapters inside the TopOn host stand-in, which loads them from its placements file and runs the C2S bid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FLTopOnTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
    }

    @Test
    public void rewardWinsItsBidAndRewards() throws Exception {
        ATRewardVideoAd ad = new ATRewardVideoAd(activity, "fl_topon_reward");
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
        System.out.println("reward: " + events + " " + FLAdService.notices());
        assertEquals("loaded", events.get(0));
        assertTrue(events.toString(), events.containsAll(List.of("start", "reward", "close")));
        assertEquals("fl_reward_1 win 1500/0", lastNotice("fl_reward_1"));
    }

    @Test
    public void interstitialLosesItsBidAndSplashShows() throws Exception {
        ATInterstitial inter = new ATInterstitial(activity, "fl_topon_interstitial");
        inter.setAdListener(new ATInterstitialListener() {
            @Override public void onInterstitialAdLoaded() { events.add("loaded"); }
            @Override public void onInterstitialAdLoadFail(AdError error) { events.add("loadFail"); }
            @Override public void onInterstitialAdShow(ATAdInfo info) { events.add("show"); }
            @Override public void onInterstitialAdClicked(ATAdInfo info) { events.add("click"); }
            @Override public void onInterstitialAdClose(ATAdInfo info) { events.add("close"); }
        });
        inter.load();
        waitFor(1);
        System.out.println("interstitial: " + events + " " + FLAdService.notices());
        assertEquals(List.of("loadFail"), events);
        assertEquals("fl_inter_1 loss 10000/0", lastNotice("fl_inter_1"));

        events.clear();
        ATSplashAd splash = new ATSplashAd(activity, "fl_topon_splash", new ATSplashAdListener() {
            @Override public void onAdLoaded(boolean isTimeout) { events.add("loaded"); }
            @Override public void onAdLoadTimeout() { events.add("timeout"); }
            @Override public void onNoAdError(AdError error) { events.add("noAd " + error.getFullErrorInfo()); }
            @Override public void onAdShow(ATAdInfo info) { events.add("show"); }
            @Override public void onAdClick(ATAdInfo info) { events.add("click"); }
            @Override public void onAdDismiss(ATAdInfo info, ATSplashAdExtraInfo extra) { events.add("dismiss"); }
        });
        splash.loadAd();
        waitFor(1);
        splash.show(activity, container);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        System.out.println("splash: " + events);
        assertEquals(List.of("loaded", "show", "dismiss"), events);
    }

    @Test
    public void bannerShowsItsViewAndPassesItsClick() throws Exception {
        ATBannerView banner = new ATBannerView(activity);
        banner.setPlacementId("fl_topon_banner");
        banner.setBannerAdListener(new ATBannerListener() {
            @Override public void onBannerLoaded() { events.add("loaded"); }
            @Override public void onBannerFailed(AdError error) { events.add("loadFail"); }
            @Override public void onBannerClicked(ATAdInfo info) { events.add("click"); }
            @Override public void onBannerShow(ATAdInfo info) { events.add("show"); }
            @Override public void onBannerClose(ATAdInfo info) { events.add("close"); }
            @Override public void onBannerAutoRefreshed(ATAdInfo info) { }
            @Override public void onBannerAutoRefreshFail(AdError error) { }
        });
        banner.loadAd();
        waitFor(1);
        container.addView(banner);
        ShadowLooper.idleMainLooper();
        banner.getChildAt(0).performClick();
        System.out.println("banner: " + events);
        assertEquals(List.of("loaded", "show", "click"), events);
        assertEquals("fl_banner_1 win 600/0", lastNotice("fl_banner_1"));
    }

    @Test
    public void nativeWinsItsBidFromTheCacheAndImpressesOrLosesToTheFloor() throws Exception {
        ATNative loser = new ATNative(activity, "fl_topon_native_floor", nativeListener());
        loser.makeAdRequest();
        waitFor(1);
        assertEquals("fl_native_1 loss 10000/0", lastNotice("fl_native_1"));

        ATNative atNative = new ATNative(activity, "fl_topon_native", nativeListener());
        atNative.setLocalExtra(new java.util.HashMap<>(Map.of("key_width", 720, "key_height", 540)));
        atNative.makeAdRequest();
        waitFor(2);
        assertEquals("fl_native_1 win 800/0", lastNotice("fl_native_1"));
        NativeAd ad = atNative.getNativeAd();
        ad.setNativeEventListener(new ATNativeEventExListener() {
            @Override public void onAdImpressed(ATNativeAdView view, ATAdInfo info) { events.add("impressed " + info.getEcpm(com.anythink.core.api.ATAdConst.CURRENCY.RMB)); }
        });
        ATNativeView view = new ATNativeView(activity);
        container.addView(view);
        ad.renderAdContainer(view, null);
        ad.prepare(view, new ATNativePrepareInfo());
        System.out.println("native: " + events + " " + FLAdService.notices());
        assertTrue(ad.isNativeExpress());
        assertEquals(List.of("loadFail", "loaded", "impressed 8.0"), events);
        assertEquals(1, view.getChildCount());
    }

    private ATNativeNetworkListener nativeListener() {
        return new ATNativeNetworkListener() {
            @Override public void onNativeAdLoaded() { events.add("loaded"); }
            @Override public void onNativeAdLoadFail(AdError error) { events.add("loadFail"); }
        };
    }

    private static String lastNotice(String key) {
        String last = null;
        for (String n : FLAdService.notices()) if (n.startsWith(key + " ")) last = n;
        return last;
    }

    private void waitFor(int n) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < n; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
