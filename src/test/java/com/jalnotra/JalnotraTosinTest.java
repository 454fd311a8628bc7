package com.jalnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.jalnotra.server.AdViewBidServer;
import com.kyview.AdViewVideoActivity;
import com.teltalor.sdk.initsdk.init.InitListener;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener;
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import tosinserver.TosinServer;

/** Tosin's reward flow reaching AdView through the dispatcher, from a code id of the Tosin server's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JalnotraTosinTest {
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TosinServer.start();
        AdViewBidServer.start();
        com.jalnotra.utils.OuterValueTable.config = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TosinSDK.getInstance().init(activity, new TosinInitConfig.Builder().appId(0L).build(), new InitListener() {
            @Override public void onInitSuccess() { events.add("init"); }
            @Override public void onInitFail(String fail) { events.add("initFail " + fail); }
        });
        assertTrue(await(() -> events.contains("init")));
        // Tosin's init starts the AdView SDK among the networks of the app's config
        assertTrue(await(() -> com.jalnotra.utils.OuterValueTable.config != null));
        events.clear();
    }

    @After
    public void tearDown() {
        AdViewBidServer.stop();
    }

    /** Tosin's flow runs on timers: the main clock moves on while the servers answer. */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean())
                return true;
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    private RewardVideoAd load(String codeId) {
        RewardVideoAd ad = new RewardVideoAd(activity, new RewardVideoConfig.Builder().codeId(codeId).setUserId("u1").build());
        ad.loadRewardVideo(new RewardVideoListener() {
            @Override public void onLoadSuccess() { events.add("loadSuccess"); }
            @Override public void onLoadFail(AdError error) { events.add("loadFail"); }
            @Override public void onADShow() { events.add("show"); }
            @Override public void onADClick() { events.add("click"); }
            @Override public void onExposure() { events.add("exposure"); }
            @Override public void onADShowError(String error) { events.add("showError " + error); }
            @Override public void onVideoComplete() { events.add("videoComplete"); }
            @Override public void onRewardVerify() { events.add("reward"); }
            @Override public void onAdClose() { events.add("close"); }
        });
        return ad;
    }

    @Test
    public void tosinRewardPlaysAnAdViewVideo() throws Exception {
        RewardVideoAd ad = load("ADVIEW_REWARD_CODE_ID");
        assertTrue(events.toString(), await(() -> events.contains("loadSuccess")));
        ad.showAd(activity);
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdViewVideoActivity.class.getName(), screen.getComponent().getClassName());
        AdViewVideoActivity player = Robolectric.buildActivity(AdViewVideoActivity.class, screen).setup().get();
        WebView page = player.findViewById(10009);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mraid://play");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mraid://end");
        assertTrue(events.toString(), await(() -> events.contains("reward")));
        assertTrue(events.toString(), events.containsAll(List.of("show", "videoComplete")));
    }

    @Test
    public void anEmptyAdViewPositionFailsTheLoad() throws Exception {
        load("ADVIEW_BAD_CODE_ID");
        assertTrue(events.toString(), await(() -> events.contains("loadFail")));
    }
}
