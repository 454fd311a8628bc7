package com.obdavio;

import static adtest.AdEvents.await;
import static adtest.AdEvents.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import com.obdavio.adsdk.lib.PtgAdSdk;
import com.obdavio.adsdk.lib.core.net.PtgAdServer;
import com.obdavio.adsdk.lib.interf.PtgInteractionAd;
import com.obdavio.adsdk.lib.interf.PtgNativeExpressAd;
import com.obdavio.adsdk.lib.interf.PtgRewardVideoAd;
import com.obdavio.adsdk.lib.interf.PtgSplashAd;
import com.obdavio.adsdk.lib.model.AdBidLossReason;
import com.obdavio.adsdk.lib.model.AdError;
import com.obdavio.adsdk.lib.model.AdSlot;
import com.obdavio.adsdk.lib.provider.PtgAdNative;
import com.obdavio.adsdk.lib.utils.CryptoUtils;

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

/** Fanwei ads loaded from the ad server stand-in through AdResponseParser, shown and closed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PtgAdSdkTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        PtgAdSdk.init(RuntimeEnvironment.getApplication(), "app-1", "key-1", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static AdSlot slot(String id) {
        return new AdSlot.Builder().setPtgSlotId(id).build();
    }

    @Test
    public void rewardVideoPlaysVerifiesAndCloses() throws Exception {
        PtgRewardVideoAd[] ad = new PtgRewardVideoAd[1];
        PtgAdSdk.get().loadRewardVideoAd(activity, slot("r1"), new PtgAdNative.RewardVideoAdListener() {
            public void onError(AdError e) { events.add("error " + e.getErrorCode()); }
            public void onRewardVideoAdLoad(PtgRewardVideoAd a) { ad[0] = a; }
            public void onRewardVideoCached(PtgRewardVideoAd a) { events.add("cached"); }
        });
        await(() -> ad[0] != null);
        assertEquals(100L, ad[0].getEcpm());
        assertTrue(ad[0].isReady());
        ad[0].setRewardAdInteractionListener(new PtgRewardVideoAd.RewardAdInteractionListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdVideoBarClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
            public void onVideoStart() { }
            public void onVideoPause() { }
            public void onVideoResume() { }
            public void onVideoProgressUpdate(long c, long d) { }
            public void onVideoComplete() { events.add("complete"); }
            public void onVideoError(int c, String m) { events.add("video error"); }
            public void onRewardVerify(boolean v, Bundle b) { events.add("reward " + v); }
            public void onSkippedVideo() { events.add("skipped"); }
            public void onRenderError(AdError e) { events.add("render error"); }
        });
        ad[0].showRewardVideoAd(activity);
        assertFalse(ad[0].isReady());
        idle(15000);
        find(activity.findViewById(android.R.id.content), "关闭").performClick();
        assertEquals(List.of("cached", "show", "complete", "reward true", "close"), events);
    }

    @Test
    public void splashShowsThenTimesOutAndEmptySlotIsRefused() throws Exception {
        PtgAdNative.SplashAdListener listener = new PtgAdNative.SplashAdListener() {
            public void onError(AdError e) { events.add("error " + e.getErrorCode() + " " + e.getMessage()); }
            public void onSplashAdLoad(PtgSplashAd a) {
                events.add("loaded");
                a.setSplashInteractionListener(new PtgSplashAd.AdInteractionListener() {
                    public void onAdShow() { events.add("show"); }
                    public void onAdSkip() { events.add("skip"); }
                    public void onAdTimeOver() { events.add("time over"); }
                    public void onAdClicked() { events.add("click"); }
                    public void onDismiss(int area) { events.add("dismiss " + area); }
                    public void onRenderSuccess() { }
                    public void onRenderError(AdError e) { events.add("render error"); }
                });
                FrameLayout container = new FrameLayout(activity);
                activity.setContentView(container);
                a.showAd(container);
            }
            public void onTimeout() { events.add("timeout"); }
        };
        PtgAdSdk.get().loadSplashAd(activity, slot(""), listener);
        await(() -> events.size() == 1);
        PtgAdSdk.get().loadSplashAd(activity, slot("s1"), listener);
        await(() -> events.contains("loaded"));
        idle(4000);
        assertEquals(List.of("error 40001 slot id is empty", "loaded", "show", "time over"), events);
    }

    @Test
    public void interstitialAndFeedShowClickAndDismiss() throws Exception {
        PtgAdSdk.get().loadInteractionExpressAd(activity, slot("i1"), new PtgAdNative.InteractionExpressAdListener() {
            public void onError(AdError e) { events.add("error"); }
            public void onInteractionAdLoad(PtgInteractionAd a) {
                a.setAdInteractionListener(new PtgInteractionAd.AdInteractionListener() {
                    public void onAdShow() { events.add("i show"); }
                    public void onAdClicked() { events.add("i click"); }
                    public void onAdDismiss() { events.add("i dismiss"); }
                    public void onRenderError(AdError e) { events.add("i error"); }
                });
                a.showInteractionAd(activity);
            }
        });
        await(() -> find(activity.findViewById(android.R.id.content), "查看详情") != null);
        View content = activity.findViewById(android.R.id.content);
        find(content, "查看详情").performClick();
        find(content, "关闭").performClick();
        PtgAdSdk.get().loadNativeExpressAd(activity, slot("f1"), new PtgAdNative.FeedNativeExpressAdListener() {
            public void onError(int c, String m) { events.add("error"); }
            public void onFeedNativeExpressAdLoad(List<PtgNativeExpressAd> ads) {
                PtgNativeExpressAd a = ads.get(0);
                a.setExpressInteractionListener(new PtgNativeExpressAd.AdInteractionListener() {
                    public void onAdShow() { events.add("f show"); }
                    public void onAdClicked() { events.add("f click"); }
                    public void onAdDismiss() { events.add("f dismiss"); }
                    public void onRenderSuccess(View v) { events.add("f rendered"); activity.setContentView(v); }
                    public void onRenderFail(AdError e) { events.add("f fail"); }
                });
                a.render();
                AdBidLossReason r = new AdBidLossReason();
                r.setLossCode("1002");
                r.setWinAdnId("102");
                r.setWinPrice(300);
                a.notifyBidLoss(r);
            }
        });
        await(() -> events.contains("f rendered"));
        find(activity.findViewById(android.R.id.content), "关闭").performClick();
        assertEquals(List.of("i show", "i click", "i dismiss", "f rendered", "f show", "f dismiss"), events);
        assertTrue(PtgAdServer.notices.get(PtgAdServer.notices.size() - 1).endsWith("loss 300 0 1002/102"));
    }

    @Test
    public void parserRejectsStylesAndBadInputAndClampsExposure() throws Exception {
        AdSlot splash = slot("s");
        splash.setAdType(AdSlot.TYPE_SPLASH);
        String reward = "{\"9\":[{\"1\":201}]}";
        AdResponseParser.AdResult wrongStyle = AdResponseParser.parseAdResponse(splash, reward);
        assertEquals(10027, wrongStyle.error.getErrorCode());
        assertEquals(1004, AdResponseParser.parseAdResponse(splash, "not json").error.getErrorCode());
        assertEquals(10001, AdResponseParser.parseAdResponse(splash, "{}").error.getErrorCode());
        AdSlot feed = slot("f");
        feed.setAdType(AdSlot.TYPE_NATIVE_EXPRESS);
        assertEquals(10027, AdResponseParser.parseAdResponse(feed, "{\"9\":[{\"1\":501,\"5\":2}]}").error.getErrorCode());
        AdResponseParser.AdResult video = AdResponseParser.parseAdResponse(feed,
                "{\"10\":\"{\\\"exposureArea\\\":1.5}\",\"9\":[{\"1\":502,\"5\":2}]}");
        assertTrue(video.success);
        assertEquals(0.1f, video.response.ads.get(0).exposureArea, 0f);
        String enc = Base64.encodeToString(CryptoUtils.encrypt(CipherKeyProvider.getKey(), "{\"4\":true,\"12\":true}"), Base64.NO_WRAP);
        GlobalConfig gc = AdResponseParser.parseGlobalConfig(enc);
        assertTrue(gc.isReportAllowed() && gc.flagM);
        assertEquals(7, AdResponseParser.parseGlobalConfig("{\"5\":7}").count);
    }

    /** A "%" in an ad's custom parameters leaves that field empty; the ad itself still loads. */
    @Test
    public void percentSignInCustomParamsKeepsTheAd() {
        AdSlot feed = slot("f");
        feed.setAdType(AdSlot.TYPE_NATIVE_EXPRESS);
        assertTrue(AdResponseParser.parseAdResponse(feed, "{\"9\":[{\"1\":501,\"10\":\"off=50%\"}]}").success);
    }
}
