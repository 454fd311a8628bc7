package com.talnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.talnobex.appsdkdex.WMAdSdk;
import com.talnobex.appsdkdex.ads.WMAdInterstitial;
import com.talnobex.appsdkdex.ads.WMAdNativeExpress;
import com.talnobex.appsdkdex.ads.WMAdRewardVideo;
import com.talnobex.appsdkdex.ads.WMAdSplashad;
import com.talnobex.common.Ilistener.XAdNativeExpressListener;
import com.talnobex.common.Ilistener.XAdRewardVideoListener;
import com.talnobex.common.Ilistener.XAdSplashListener;
import cj.mobile.wm.common.bean.WMAdSlot;
import com.talnobex.okhttp.utils.AesUtil;

import org.junit.After;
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

/** WM's init and its four formats against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WMAdSdkTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    private class Listener implements XAdRewardVideoListener, XAdNativeExpressListener, XAdSplashListener {
        View rendered;
        public void onAdRequest() { events.add("request"); }
        public void onNoAd(String error) { events.add("noAd " + error); }
        public void onAdDownloadSuccess() { events.add("downloaded"); }
        public void onAdDownloadFail(String error) { events.add("downloadFail"); }
        public void onExposure() { events.add("exposure"); }
        public void onExposureFailed(String error) { events.add("exposureFailed " + error); }
        public void onClick() { events.add("click"); }
        public void onAdClose() { events.add("close"); }
        public void onAdLoad() { events.add("load"); }
        public void onVideoComplete() { events.add("complete"); }
        public void onVideoError(String error) { events.add("videoError"); }
        public void onRewarded(boolean rewarded, Bundle info) { events.add("rewarded " + rewarded); }
        public void onRenderSuccess(View view, int width, int height) { rendered = view; events.add("rendered"); }
        public void onRenderFailed(String error) { events.add("renderFailed"); }
        public void onADIsVideo(boolean isVideo) { }
        public void onAdDismissed() { events.add("dismissed"); }
        public void onAdZoomOut() { }
        public void onAdZoomOutClick() { }
        public void onAdZoomOutDismissed() { }
    }

    private final Listener listener = new Listener();

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs init and waits for its answer on the main thread. */
    private String init(String token) throws InterruptedException {
        final String[] result = new String[1];
        new WMAdSdk.Builder().setkey("k").setToken(token).build(RuntimeEnvironment.getApplication()).init(new WMAdSdk.IInitCallback() {
            public void onSuccess() { result[0] = "success"; }
            public void onFail(String error) { result[0] = "fail " + error; }
        });
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    private static WMAdSlot slot(String id) {
        return new WMAdSlot.Builder().setSlotId(id).setAdSize(600, 300).builder();
    }

    /** WM's init makes its crash handler the process's; the test JVM gets its own back afterwards. */
    private final Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    @Before
    public void setUp() throws InterruptedException {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("success", init("t"));
    }

    @Test
    public void initFailsWithoutAToken() throws InterruptedException {
        assertEquals("fail 40100:apptoken or sign missing", init(""));
        new WMAdInterstitial(slot("i1"), listener).load();
        assertEquals(List.of("noAd sdk not init"), events);
    }

    @Test
    public void configIsSignedWithKeyThenToken() {
        assertEquals(AesUtil.md5Decode("kt"), ConfigHelper.buildAppConfig(activity, "t", "k").sign);
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", AesUtil.md5Decode(""));
    }

    @Test
    public void splashCountsDownThenDismissesItself() {
        WMAdSplashad splash = new WMAdSplashad();
        splash.load(slot("s1"), listener);
        idle(0);
        assertEquals(100, splash.getECPM());
        FrameLayout container = new FrameLayout(activity);
        splash.show(container);
        idle(6);
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("request", "downloaded", "exposure", "dismissed"), events);
    }

    @Test
    public void interstitialShowsOverTheActivityUntilClosed() {
        WMAdInterstitial ad = new WMAdInterstitial(slot("i1"), listener);
        ad.load();
        idle(0);
        assertTrue(ad.isReady());
        ad.show(activity);
        ad.closeButton.performClick();
        assertFalse(ad.isReady());
        assertEquals(List.of("request", "downloaded", "exposure", "close"), events);
    }

    @Test
    public void rewardVideoRewardsAtItsEndOnly() {
        WMAdRewardVideo ad = new WMAdRewardVideo(slot("r1"), listener);
        ad.load();
        idle(0);
        ad.show(activity);
        idle(10);
        assertFalse(events.contains("rewarded true"));
        idle(6);
        ad.closeButton.performClick();
        assertEquals(List.of("request", "load", "downloaded", "exposure", "complete", "rewarded true", "close"), events);
    }

    @Test
    public void nativeExpressRendersAndIsExposedOnceAttached() {
        new WMAdNativeExpress(slot("f1"), listener);
        idle(0);
        assertEquals(List.of("request", "rendered", "downloaded"), events);
        activity.setContentView(listener.rendered);
        assertEquals("exposure", events.get(3));
    }

    @Test
    public void anEmptySlotGetsNoAd() {
        new WMAdInterstitial(slot(""), listener).load();
        idle(0);
        assertEquals(List.of("noAd slot id is empty"), events);
    }
}
