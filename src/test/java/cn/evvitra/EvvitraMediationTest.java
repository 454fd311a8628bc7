package cn.evvitra;

import static adtest.AdEvents.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.core.EvvitraAdSdk;
import cn.evvitra.ad.inland.core.banner.EvvitraBannerAd;
import cn.evvitra.ad.inland.core.banner.EvvitraBannerListener;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.reward.EvvitraRewardVideoAd;
import cn.evvitra.ad.inland.core.reward.EvvitraRewardVideoListener;
import cn.evvitra.ad.inland.core.splash.EvvitraSplashAd;
import cn.evvitra.ad.inland.core.splash.EvvitraSplashListener;

import com.ja.adx.lorvero.biz.net.LorveRoAdServer;
import com.ja.adx.lorvero.biz.web.LorveRoWebActivity;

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

/** Evvitra ads served by the LorveRo adapter, which the mediation creates by class name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvvitraMediationTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        EvvitraAdSdk.init(RuntimeEnvironment.getApplication(), "ev-app", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static EvvitraSlotConfig slot(String id) {
        return new EvvitraSlotConfig.Builder().setSlotID(id).setSize(1080f, 1920f).setTolerateTime(5f).build();
    }

    private EvvitraSplashListener splashListener(EvvitraSplashAd[] ad) {
        return new EvvitraSplashListener() {
            public void onAdLoadSuccess(double price) { events.add("loaded " + price); ad[0].notifyWinPrice(price, EvvitraBidderSource.OtherReason); }
            public void onAdLoadFailure(EvvitraAdError e) { events.add("load fail " + e.getCode()); }
            public void onAdRenderSuccess() { events.add("rendered"); }
            public void onAdRenderFailure(EvvitraAdError e) { events.add("render fail"); }
            public void onAdExposure() { events.add("exposure"); }
            public void onAdClick() { events.add("click"); }
            public void onAdSkip() { events.add("skip"); }
            public void onAdClose() { events.add("close"); }
            public void onAdShowFailure(EvvitraAdError e) { events.add("show fail"); }
        };
    }

    @Test
    public void splashLoadsWinsShowsAndCloses() {
        EvvitraSplashAd[] ad = new EvvitraSplashAd[1];
        ad[0] = new EvvitraSplashAd(activity, slot("ev-splash"));
        ad[0].setEvvitraSplashListener(splashListener(ad));
        ad[0].loadAd();
        idle(0);
        assertTrue(ad[0].isAdValid());
        FrameLayout box = new FrameLayout(activity);
        activity.setContentView(box);
        ad[0].showAd(activity, box);
        find(box, "查看详情").performClick();
        ((View) find(box, "点击跳转详情页").getParent()).performClick();
        idle(6000);
        assertEquals(List.of("loaded 100.0", "rendered", "exposure", "click", "click", "close"), events);
        assertEquals(LorveRoWebActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LorveRoAdServer.notices.get(LorveRoAdServer.notices.size() - 1).endsWith("win 100"));
    }

    @Test
    public void unknownSlotAndEmptyNetworkSlotAreRefused() {
        EvvitraSplashAd[] a = new EvvitraSplashAd[1];
        a[0] = new EvvitraSplashAd(activity, slot("unknown"));
        a[0].setEvvitraSplashListener(splashListener(a));
        a[0].loadAd();
        EvvitraSplashAd[] b = new EvvitraSplashAd[1];
        b[0] = new EvvitraSplashAd(activity, slot("ev-no-position"));
        b[0].setEvvitraSplashListener(splashListener(b));
        b[0].loadAd();
        idle(0);
        assertEquals(List.of("load fail -2007", "load fail -2007"), events);
    }

    @Test
    public void rewardVideoPlaysRewardsAndBannerRendersIntoItself() {
        EvvitraRewardVideoAd[] ad = new EvvitraRewardVideoAd[1];
        ad[0] = new EvvitraRewardVideoAd(activity, slot("ev-reward"));
        ad[0].setEvvitraRewardVideoListener(new EvvitraRewardVideoListener() {
            public void onAdLoadSuccess(double p) { events.add("loaded"); ad[0].notifyWinPrice(p, EvvitraBidderSource.OtherReason); }
            public void onAdLoadFailure(EvvitraAdError e) { events.add("load fail " + e); }
            public void onAdRenderSuccess() { events.add("rendered"); ad[0].showAd(activity); }
            public void onAdRenderFailure(EvvitraAdError e) { events.add("render fail " + e); }
            public void onAdExposure() { events.add("exposure"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
            public void onAdShowFailure(EvvitraAdError e) { events.add("show fail"); }
            public void onVideoStart() { events.add("start"); }
            public void onVideoCompleted() { events.add("complete"); }
            public void onAdVideoSkip() { events.add("skip"); }
            public void onAdReward() { events.add("reward"); }
            public void onAdPlayFailure(EvvitraAdError e) { events.add("play fail"); }
        });
        ad[0].loadAd();
        idle(16000);
        find(activity.findViewById(android.R.id.content), "关闭").performClick();
        EvvitraBannerAd banner = new EvvitraBannerAd(activity, slot("ev-banner"));
        banner.setEvvitraBannerListener(new EvvitraBannerListener() {
            public void onAdLoadSuccess(double p) { events.add("b loaded"); banner.notifyWinPrice(p, EvvitraBidderSource.OtherReason); }
            public void onAdLoadFailure(EvvitraAdError e) { events.add("b fail"); }
            public void onAdRenderSuccess() { events.add("b rendered"); activity.setContentView(banner); }
            public void onAdRenderFailure(EvvitraAdError e) { events.add("b render fail"); }
            public void onAdExposure() { events.add("b exposure"); }
            public void onAdClick() { events.add("b click"); }
            public void onAdClose() { events.add("b close"); }
            public void onAdShowFailure(EvvitraAdError e) { events.add("b show fail"); }
        });
        banner.loadAd();
        idle(0);
        find(banner, "关闭").performClick();
        assertEquals(List.of("loaded", "rendered", "exposure", "start", "complete", "reward", "close",
                "b loaded", "b rendered", "b exposure", "b close"), events);
        assertEquals(0, banner.getChildCount());
    }
}
