package com.milavex;

import static adtest.AdEvents.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoadListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoadListener;
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdError;
import com.milavex.sdk.MilaVexSdk;
import com.milavex.sdk.api.AdRequest;
import com.milavex.sdk.api.MilaVexSdkConfig;
import com.milavex.sdk.api.RewardAd;
import com.milavex.sdk.api.RewardAdListener;
import com.milavex.sdk.api.SplashAd;
import com.milavex.sdk.api.SplashAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** MilaVex ads: through its adapters inside the Meishu host stand-in, and directly. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MilaVexTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        AdSdk.init(RuntimeEnvironment.getApplication(), "ms-app");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private InterstitialAdLoadListener interstitialListener() {
        return new InterstitialAdLoadListener() {
            public void onLoadSuccess(InterstitialAd ad) { events.add("loaded " + ad.getData().getPrice()); }
            public void onLoadFail(AdError e) { events.add("fail " + e.getCode()); }
            public void onRenderSuccess(InterstitialAd ad) {
                ad.setInteractionListener(new InteractionListener() {
                    public void onAdClosed() { events.add("closed"); }
                    public void onAdClicked() { events.add("clicked"); }
                    public void onAdExposure() { events.add("exposure"); }
                });
                ad.showAd(activity);
            }
            public void onAdFail(InterstitialAd ad, AdError e, int code) { events.add("render fail " + code); }
        };
    }

    @Test
    public void interstitialAdapterRunsInsideTheHost() {
        new InterstitialAdLoader(activity, new MsAdSlot.Builder().setPid("ms-milavex-interstitial").build(), interstitialListener()).loadAd();
        idle(0);
        View content = activity.findViewById(android.R.id.content);
        find(content, "立即查看").performClick();
        find(content, "关闭").performClick();
        new InterstitialAdLoader(activity, new MsAdSlot.Builder().setPid("ms-milavex-no-position").build(), interstitialListener()).loadAd();
        new InterstitialAdLoader(activity, new MsAdSlot.Builder().setPid("unknown").build(), interstitialListener()).loadAd();
        idle(0);
        assertEquals(List.of("loaded 100", "exposure", "clicked", "closed", "fail -1", "fail 40001"), events);
    }

    @Test
    public void nativeAdapterDeliversExpressAdsToTheHost() {
        new RecyclerMixAdLoader(activity, new MsAdSlot.Builder().setPid("ms-milavex-feed").build(), new RecyclerAdLoadListener() {
            public void onLoadedSuccess(List<RecyclerAdData> list) {
                RecyclerAdData ad = list.get(0);
                events.add("loaded " + ad.getData().getPrice() + " express=" + ad.isNativeExpress());
                ad.setExpressAdInteractionListener(new FeedExpressAdInteractionListener() {
                    public void onAdExposure() { events.add("exposure"); }
                    public void onAdClicked() { events.add("clicked"); }
                    public void onAdClosed() { events.add("closed"); }
                    public void onRenderSuccess() { events.add("rendered"); }
                    public void onRenderError(int c, String m) { events.add("render error"); }
                });
                ad.render(activity);
                FrameLayout box = new FrameLayout(activity);
                activity.setContentView(box);
                box.addView(ad.getExpressView());
            }
            public void onLoadFail(AdError e) { events.add("fail " + e.getCode()); }
        }).loadAd();
        idle(0);
        find(activity.findViewById(android.R.id.content), "关闭").performClick();
        assertEquals(List.of("loaded 100 express=true", "rendered", "exposure", "closed"), events);
    }

    @Test
    public void rewardAndSplashLoadAndShow() {
        MilaVexSdk.getInstance().init(activity, new MilaVexSdkConfig.Builder().appId("mv").build());
        RewardAd reward = new RewardAd(new AdRequest.Builder().setCodeId("r1").build(), new RewardAdListener() {
            public void onAdLoaded(String id) { events.add("r loaded"); }
            public void onAdFailed(String m) { events.add("r failed " + m); }
            public void onAdPresent() { events.add("r present"); }
            public void onAdClicked() { events.add("r clicked"); }
            public void onAdComplete(String id) { events.add("r complete"); }
            public void onAdClose() { events.add("r close"); }
        });
        reward.loadAd();
        idle(0);
        reward.showAd(activity);
        assertFalse(reward.isReady());
        idle(15000);
        find(activity.findViewById(android.R.id.content), "关闭").performClick();
        SplashAdListener splashListener = new SplashAdListener() {
            public void onAdLoadSuccess() { events.add("s loaded"); }
            public void onAdCacheSuccess() { }
            public void onSplashAdLoadFail(com.milavex.sdk.api.AdError e) { events.add("s fail " + e.getErrorCode()); }
            public void onSplashAdShow() { events.add("s show"); }
            public void onSplashAdClick() { events.add("s click"); }
            public void onSplashAdClose(boolean full) { events.add("s close " + full); }
            public void onSplashAdShowError(com.milavex.sdk.api.AdError e) { events.add("s show error"); }
        };
        new SplashAd(new AdRequest.Builder().setCodeId("").build(), splashListener, 5000).loadAd();
        SplashAd splash = new SplashAd(new AdRequest.Builder().setCodeId("s1").build(), splashListener, 5000);
        splash.loadAd();
        idle(0);
        FrameLayout box = new FrameLayout(activity);
        activity.setContentView(box);
        splash.showAd(box);
        find(box, "跳过").performClick();
        assertEquals(List.of("r loaded", "r present", "r complete", "r close", "s fail 40001", "s loaded", "s show", "s close false"), events);
    }
}
