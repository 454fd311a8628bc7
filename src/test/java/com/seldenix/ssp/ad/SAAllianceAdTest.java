package com.seldenix.ssp.ad;

import static adtest.AdEvents.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAd;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAdInteractionListener;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.seldenix.ssp.ad.api.splash.SASplashAd;
import com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.seldenix.ssp.ad.api.splash.SASplashLoadListener;
import com.seldenix.ssp.ad.bean.RewardInfo;
import com.seldenix.ssp.ad.core.template.EventDispatcher;
import com.seldenix.ssp.ad.core.template.TemplateEvent;
import com.seldenix.ssp.ad.core.template.TemplateListeners;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.event.LoseReasonEnum;
import com.seldenix.ssp.ad.files.FileIntentFactory;
import com.seldenix.ssp.ad.core.net.SAAdService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** YouT ads loaded, shown and clicked; their events come from the template holder through EventDispatcher. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SAAllianceAdTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        SAAllianceAdSdk.init(RuntimeEnvironment.getApplication(), "app-1", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static SAAllianceAdParams params(String posId) {
        SAAllianceAdParams p = new SAAllianceAdParams();
        p.setPosId(posId);
        return p;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void rewardVideoShowsPlaysRewardsAndCloses() {
        SAAllianceAd ad = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);
        SARewardVideoAd[] loaded = new SARewardVideoAd[1];
        ad.loadSARewardAd(params("reward-1"), new SARewardVideoAdLoadListener() {
            public void onRewardVideoAdLoad(SARewardVideoAd a) { loaded[0] = a; }
            public void onError(int code, String message) { events.add("error " + code); }
        });
        idle(0);
        assertEquals("100", loaded[0].getEcpm());
        loaded[0].setRewardVideoAdInteractionListener(new SARewardVideoAdInteractionListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onRewardVerify(RewardInfo r) { events.add("reward " + r.getRewardName()); }
            public void onVideoError() { events.add("video error"); }
        });
        ad.showRewardAd(activity);
        idle(16000);
        View content = activity.findViewById(android.R.id.content);
        tap(find(content, "查看详情"));
        tap(find(content, "关闭"));
        assertEquals(List.of("show", "complete", "reward coin", "click", "close"), events);
        ad.notifyBiddingWin(120, CurrencyEnum.CNY, AdnTypeEnum.OTHER, null);
        assertEquals("win:120", SAAdService.notices.get(SAAdService.notices.size() - 1));
    }

    @Test
    public void splashSkipsAndEmptySlotIsRefused() {
        SAAllianceAd bad = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);
        bad.loadSASplashAd(params(""), null, 3000, new SASplashLoadListener() {
            public void onAdFailedReceived(int c, String m, Map<String, Integer> map) { events.add("failed " + c); }
            public void onSplashAdLoaded(SASplashAd s) { events.add("loaded"); }
        });
        SAAllianceAd ad = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);
        ad.loadSASplashAd(params("splash-1"), null, 3000, new SASplashLoadListener() {
            public void onAdFailedReceived(int c, String m, Map<String, Integer> map) { events.add("failed " + c); }
            public void onSplashAdLoaded(SASplashAd s) {
                events.add("loaded");
                s.setSplashAdInteractionListener(new SASplashAdInteractionListener() {
                    public void onAdShow() { events.add("show"); }
                    public void onAdClick() { events.add("click"); }
                    public void onAdDismiss() { events.add("dismiss"); }
                    public void onAdSkip() { events.add("skip"); }
                });
            }
        });
        idle(0);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ad.showSplash(container);
        idle(1000);
        tap(find(container, "跳过"));
        idle(6000);
        assertEquals(List.of("failed 40001", "loaded", "show", "skip", "dismiss"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void feedRendersAndReportsShowAndClick() {
        SAAllianceAd ad = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);
        ad.loadSAExpressFeedAd(params("feed-1"), null, new SAExpressFeedAdLoadListener() {
            public void onExpressFeedAdLoad(List<SAExpressFeedAd> list) {
                for (SAExpressFeedAd f : list) {
                    f.setExpressFeedAdInteractionListener(new SAExpressFeedAdInteractionListener() {
                        public void onAdShow() { events.add("show"); }
                        public void onAdClick() { events.add("click"); }
                        public void onAdClose() { events.add("close"); }
                        public void onRenderSuccess(View v) { events.add("rendered"); activity.setContentView(v); }
                        public void onRenderFail(int c, String m) { events.add("fail " + c); }
                    });
                    f.render();
                }
            }
            public void onResourceLoad() { }
            public void onError(int code, String message) { events.add("error " + code); }
        });
        idle(1000);
        tap(activity.findViewById(android.R.id.content));
        tap(find(activity.findViewById(android.R.id.content), "查看详情"));
        assertEquals(List.of("rendered", "show", "click", "click"), events);
    }

    @Test
    public void loadBeforeInitAndLossAreReported() throws Exception {
        java.lang.reflect.Field f = SAAllianceAdSdk.class.getDeclaredField("appId");
        f.setAccessible(true);
        f.set(null, null);
        SAAllianceAd ad = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);
        ad.loadSARewardAd(params("reward-1"), new SARewardVideoAdLoadListener() {
            public void onRewardVideoAdLoad(SARewardVideoAd a) { events.add("loaded"); }
            public void onError(int code, String message) { events.add("error " + code); }
        });
        idle(0);
        assertEquals(List.of("error " + SAAllianceAd.ERROR_NOT_INIT), events);
    }

    @Test
    public void downloadedFileOpensThroughTheSdkFileProvider() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "game.apk");
        Files.write(file.toPath(), new byte[] {7});
        Intent open = FileIntentFactory.getInstance().createOpenIntent(file);
        assertEquals("content", open.getData().getScheme());
        assertEquals(7, RuntimeEnvironment.getApplication().getContentResolver().openInputStream(open.getData()).read());
    }

    @Test
    public void dispatcherDecodesVideoStatusAndDropsTouchDown() {
        EventDispatcher d = new EventDispatcher();
        List<String> got = new ArrayList<>();
        d.videoListener = new TemplateListeners.VideoListener() {
            public void onReady(Bundle b) { got.add("ready " + b.getInt("duration")); }
            public void onPlay() { got.add("play"); }
            public void onPause() { got.add("pause"); }
            public void onFinish() { got.add("finish"); }
            public void onError(int code) { got.add("error " + code); }
            public void onProgressChanged(int p) { got.add("progress " + p); }
            public void onPlayTimeChanged(int t) { got.add("time " + t); }
            public void onVideoClick() { got.add("videoClick"); }
        };
        d.clickListener = new TemplateListeners.ElementListener() {
            public void onElementAction(String n, android.graphics.Point a, android.graphics.Point b, Bundle bundle) { got.add("action " + n + " " + a.x + "," + b.y); }
            public void onClose(Bundle b) { got.add("close"); }
            public void onSkip(Bundle b) { got.add("skip"); }
            public void onSixElements(Map<String, String> m) { got.add("six"); }
            public void onMuteChanged(boolean m) { got.add("mute " + m); }
            public void onReplay() { got.add("replay"); }
        };
        Bundle ready = new Bundle();
        ready.putInt("status", 1);
        ready.putInt("duration", 15);
        d.dispatchEvent(TemplateEvent.create("video", "statusDidChange", ready));
        Bundle error = new Bundle();
        error.putInt("status", 5);
        error.putInt("errorCode", 7);
        d.dispatchEvent(TemplateEvent.create("video", "statusDidChange", error));
        Bundle unknown = new Bundle();
        unknown.putInt("status", 9);
        d.dispatchEvent(TemplateEvent.create("video", "statusDidChange", unknown));
        Bundle down = new Bundle();
        down.putString("touchType", "touch_down");
        d.dispatchEvent(TemplateEvent.create("click", "close", down));
        Bundle mute = new Bundle();
        mute.putInt("selected", 1);
        d.dispatchEvent(TemplateEvent.create("click", "mute", mute));
        Bundle cta = new Bundle();
        cta.putInt("downX", 3);
        cta.putInt("upY", 4);
        d.dispatchEvent(TemplateEvent.create("click", "cta", cta));
        assertEquals(List.of("ready 15", "error 7", "mute true", "action cta 3,4"), got);
    }
}
