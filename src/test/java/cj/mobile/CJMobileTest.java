package cj.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;

import cj.ad.ly.R;
import cj.mobile.content.oil.CJOilPriceActivity;
import cj.mobile.devserver.CJServer;
import cj.mobile.listener.CJInitListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.SPUtils;

import org.junit.Before;
import xyz.adscope.amps.ad.reward.AMPSRewardVideoAd;
import xyz.adscope.amps.ad.reward.adapter.AMPSRewardVideoAdAdapterListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The CJ library's jobs against its server stand-in and the network stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CJMobileTest {
    private CJServer server;
    private final List<String> events = new ArrayList<>();

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void startServerAndInit() throws Exception {
        server = CJServer.shared(new File("stubs/cj-server/data"));
        if (Common.isInit) {
            // Robolectric gives each test fresh preferences; a real app keeps the saved init reply
            // that a repeat CJMobileAd.init reads back
            SPUtils.putString(RuntimeEnvironment.getApplication(), "init" + Common.appKey, CJMobileAd.successStr);
            return;
        }
        CJMobileAd.init(RuntimeEnvironment.getApplication(), "cj-example-app", new CJInitListener() {
            @Override
            public void initSuccess() {
                events.add("init");
            }

            @Override
            public void initFailed(String message) {
                events.add("initFailed " + message);
            }
        });
        waitFor(() -> !events.isEmpty());
        assertEquals("init", events.remove(0));
    }

    private CJRewardListener rewardListener() {
        return new CJRewardListener() {
            public void onLoad() { events.add("onLoad"); }
            public void onError(String code, String message) { events.add("onError " + code); }
            public void onShow() { events.add("onShow"); }
            public void onClick() { events.add("onClick"); }
            public void onClose() { events.add("onClose"); }
            public void onVideoStart() { events.add("onVideoStart"); }
            public void onVideoEnd() { events.add("onVideoEnd"); }
            public void onReward(String requestId) { events.add("onReward"); }
        };
    }

    @Test
    public void aSlotTheServerDoesNotKnowReportsItsCode() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CJRewardVideo().setMainActivity(activity).setIsPreLoad(false).setListener(rewardListener()).loadAd("no-such-slot");
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("onError CJ-3"), events);
    }

    @Test
    public void interstitialFallsThroughAFailedNetworkToTheNextAndShows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CJInterstitial interstitial = new CJInterstitial();
        interstitial.loadAd(activity, "interstitial-demo", new CJInterstitialListener() {
            public void onLoad() { events.add("onLoad"); }
            public void onError(String code, String message) { events.add("onError " + code); }
            public void onShow() { events.add("onShow"); }
            public void onClick() { events.add("onClick"); }
            public void onClose() { events.add("onClose"); }
        });
        waitFor(() -> !events.isEmpty());
        // the bidding entry (Kuaishou, price 900) fails on its bad slot id; GDT's waterfall entry loads
        assertEquals(List.of("onLoad"), events);
        assertTrue(interstitial.isValid());
        assertEquals(500, interstitial.getEcpm());
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /rep/error") && r.contains("\"ks\"")));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("POST /rep/error") && r.contains("\"ks\"")));
        interstitial.showAd(activity);
        waitFor(() -> events.contains("onShow"));
        assertTrue(events.toString(), events.contains("onShow"));
    }

    @Test
    public void oilPriceScreenListsTheServersPrices() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CJOilPriceActivity.class);
        CJOilPriceActivity activity = Robolectric.buildActivity(CJOilPriceActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void theAmpsHostRunsTheCjRewardAdapterNamedInItsSettings() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AMPSRewardVideoAd ad = new AMPSRewardVideoAd(activity, "amps-reward", new AMPSRewardVideoAdAdapterListener() {
            public void onAdLoad() { events.add("onAdLoad"); }
            public void onAdFailed(String code, String message) { events.add("onAdFailed " + code); }
            public void onAdShow() { events.add("onAdShow"); }
            public void onAdClicked() { events.add("onAdClicked"); }
            public void onAdDismiss() { events.add("onAdDismiss"); }
            public void onRewardArrived(boolean verified, int amount, Object extra) { events.add("onRewardArrived " + verified); }
        });
        ad.loadAd();
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("onAdLoad"), events);
        assertTrue(ad.isReady());
        ad.show(activity);
        waitFor(() -> events.contains("onAdDismiss"));
        assertEquals(List.of("onAdLoad", "onAdShow", "onRewardArrived true", "onAdDismiss"), events);
    }

    @Test
    public void splashLoadsThroughGdtAndShowsInTheContainer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        CJSplash splash = new CJSplash();
        splash.loadAd(activity, "splash-demo", 1080, 1920, new CJSplashListener() {
            public void onLoad() { events.add("onLoad"); }
            public void onError(String code, String message) { events.add("onError " + code); }
            public void onShow() { events.add("onShow"); }
            public void onClick() { events.add("onClick"); }
            public void onClose() { events.add("onClose"); }
        });
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("onLoad"), events);
        splash.showAd(activity, container);
        waitFor(() -> events.contains("onClose"));
        // GDT's stand-in puts its view in the container, counts down and dismisses itself
        assertEquals(List.of("onLoad", "onShow", "onClose"), events);
    }


    @Test
    public void rewardVideoLoadsAndRewardsThroughCsj() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CJRewardVideo reward = new CJRewardVideo().setMainActivity(activity).setIsPreLoad(false).setListener(rewardListener());
        reward.loadAd("reward-csj");
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("onLoad"), events);
        reward.showAd(activity);
        waitFor(() -> events.contains("onClose"));
        assertTrue(events.toString(), events.containsAll(List.of("onShow", "onReward", "onClose")));
    }

}
