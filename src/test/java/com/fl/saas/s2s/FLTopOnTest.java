package com.fl.saas.s2s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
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
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;
import com.fl.saas.adx.server.FLAdService;
import com.fl.saas.s2s.topon.FLTopOnInitManager;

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

import adtest.AdEvents;

/** FL's TopOn adapters inside the TopOn host stand-in, which loads them from its placements file and runs the C2S bid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FLTopOnTest {
    private final AdEvents events = new AdEvents();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = AdEvents.container(activity);
    }

    @Test
    public void rewardWinsItsBidAndRewards() throws Exception {
        ATRewardVideoAd ad = new ATRewardVideoAd(activity, "fl_topon_reward");
        ad.setLocalExtra(Map.of("user_id", "u7"));
        ad.setAdListener(events.topOnReward());
        ad.load();
        events.waitFor(1);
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
        inter.setAdListener(events.topOnInterstitial());
        inter.load();
        events.waitFor(1);
        System.out.println("interstitial: " + events + " " + FLAdService.notices());
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("loadFail "));
        assertEquals("fl_inter_1 loss 10000/0", lastNotice("fl_inter_1"));

        events.clear();
        ATSplashAd splash = new ATSplashAd(activity, "fl_topon_splash", events.topOnSplash());
        splash.loadAd();
        events.waitFor(1);
        splash.show(activity, container);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        System.out.println("splash: " + events);
        assertEquals(List.of("loaded", "show", "dismiss"), events);
    }

    @Test
    public void interstitialThatLosesItsBidLeavesNoAdCached() throws Exception {
        java.lang.reflect.Field field = FLTopOnInitManager.class.getDeclaredField("mMultiAdObjects");
        field.setAccessible(true);
        Map<?, ?> cached = (Map<?, ?>) field.get(FLTopOnInitManager.getInstance());
        int before = cached.size();
        ATInterstitial inter = new ATInterstitial(activity, "fl_topon_interstitial");
        inter.setAdListener(events.topOnInterstitial());
        inter.load();
        events.waitFor(1);
        assertTrue(events.get(0), events.get(0).startsWith("loadFail "));
        assertEquals(before, cached.size());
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
        events.waitFor(1);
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
        events.waitFor(1);
        assertEquals("fl_native_1 loss 10000/0", lastNotice("fl_native_1"));

        ATNative atNative = new ATNative(activity, "fl_topon_native", nativeListener());
        atNative.setLocalExtra(new java.util.HashMap<>(Map.of("key_width", 720, "key_height", 540)));
        atNative.makeAdRequest();
        events.waitFor(2);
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
}
