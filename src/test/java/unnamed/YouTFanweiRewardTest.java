package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.obdavio.adsdk.lib.PtgAdSdk;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.teltalor.sdk.datasource.bean.PositionData;
import com.teltalor.sdk.datasource.bean.PostionEnum;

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

import adtest.AdEvents;

/** The Tosin dispatcher loads YouT and Fanwei reward videos; shown, they reward the app's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YouTFanweiRewardTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        SAAllianceAdSdk.init(RuntimeEnvironment.getApplication(), "yout-app", null);
        PtgAdSdk.init(RuntimeEnvironment.getApplication(), "fw-app", "fw-key", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static PositionData.PositionsData position(String network, String slot) {
        PositionData.PositionsData p = new PositionData.PositionsData();
        p.setAdSource(network);
        p.setThirdPositionId(slot);
        return p;
    }

    /** Also what MilaVexTosinTest and EvvitraJiaTouTest look views up with. */
    static View find(View root, String text) {
        return AdEvents.find(root, text);
    }

    private BaseAdLoader load(String network, String slot) {
        return load(network, slot, PostionEnum.TYPE_rewardVideo);
    }

    private BaseAdLoader load(String network, String slot, PostionEnum format) {
        BaseAdLoader[] loaded = new BaseAdLoader[1];
        new AdLoader(activity, null, format.getCode()).loadAd("t", position(network, slot),
                (request, cpm, error, info) -> {
                    events.add(network + " " + (error == null ? "loaded " + cpm : "error " + error.getErrorCode()));
                    loaded[0] = info.getAd();
                });
        // Fanwei answers from its request thread.
        int before = events.size();
        for (int i = 0; i < 500 && events.size() == before; i++) {
            idle(0);
            java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
        }
        idle(0);
        return loaded[0];
    }

    private void watch(BaseAdLoader loader) {
        loader.setAdListener(new AdActionListener() {
            public void onClick() { events.add("click"); }
            public void onShow() { events.add("show"); }
            public void onShowFail(String error) { events.add("show fail " + error); }
            public void onAdClose() { events.add("close"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onRewardVerify() { events.add("reward"); }
        });
    }

    private void showAndWatch(BaseAdLoader loader) {
        watch(loader);
        loader.setShowActivity(activity);
        loader.show();
        idle(16000);
        View close = find(activity.findViewById(android.R.id.content), "关闭");
        long t = android.os.SystemClock.uptimeMillis();
        close.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        close.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
    }

    @Test
    public void youTRewardLoadsShowsAndRewards() {
        showAndWatch(load("yout", "yt-reward-1"));
        load("yout", "");
        assertEquals(List.of("yout loaded 100", "show", "complete", "reward", "close", "yout error 40001"), events);
    }

    @Test
    public void fanweiRewardLoadsShowsAndRewards() {
        showAndWatch(load("mipai", "fw-reward-1"));
        load("mipai", "");
        assertEquals(List.of("mipai loaded 100", "show", "complete", "reward", "close", "mipai error -10000"), events);
    }

    @Test
    public void splashesShowInTheirContainerAndClose() {
        for (String network : List.of("mipai", "yout")) {
            BaseAdLoader loader = load(network, network + "-splash-1", PostionEnum.TYPE_splash);
            watch(loader);
            android.widget.FrameLayout box = new android.widget.FrameLayout(activity);
            activity.setContentView(box);
            loader.setViewGroup(box);
            loader.show();
            idle(6000);
        }
        assertEquals(List.of("mipai loaded 100", "show", "close", "reward", "yout loaded 100", "show", "close"), events);
    }

    @Test
    public void fanweiInterstitialAndBannerShowAndClose() {
        BaseAdLoader interstitial = load("mipai", "fw-i-1", PostionEnum.TYPE_interaction);
        watch(interstitial);
        interstitial.setShowActivity(activity);
        interstitial.show();
        find(activity.findViewById(android.R.id.content), "关闭").performClick();
        BaseAdLoader banner = load("mipai", "fw-b-1", PostionEnum.TYPE_banner);
        watch(banner);
        android.widget.FrameLayout box = new android.widget.FrameLayout(activity);
        activity.setContentView(box);
        banner.setViewGroup(box);
        banner.show();
        find(box, "关闭").performClick();
        // The Fanwei interstitial's listener reports a reward on close, as its code does.
        assertEquals(List.of("mipai loaded 100", "show", "close", "reward", "mipai loaded 100", "show", "close"), events);
    }

    @Test
    public void tosinInitStartsYouT() throws Exception {
        java.lang.reflect.Field f = SAAllianceAdSdk.class.getDeclaredField("appId");
        f.setAccessible(true);
        f.set(null, null);
        com.teltalor.sdk.datasource.bean.AppInItData data = new com.teltalor.sdk.datasource.bean.AppInItData();
        java.util.LinkedHashMap<String, com.teltalor.sdk.datasource.bean.AppInItData.ThirdAppData> thirds = new java.util.LinkedHashMap<>();
        thirds.put("yout", new com.teltalor.sdk.datasource.bean.AppInItData.ThirdAppData("yout-app-1", "", ""));
        data.setAppThirdMap(thirds);
        com.teltalor.sdk.initsdk.CoroutineInitManager manager = new com.teltalor.sdk.initsdk.CoroutineInitManager(activity,
                () -> { events.add("init ok"); return kotlin.Unit.INSTANCE; },
                msg -> { events.add("init fail " + msg); return kotlin.Unit.INSTANCE; });
        manager.initSdk(data, kotlinx.coroutines.CoroutineScopeKt.MainScope());
        idle(100);
        assertEquals(List.of("init ok"), events);
        assertEquals("yout-app-1", SAAllianceAdSdk.getAppId());
    }

    @Test
    public void youTInterstitialShowsAndCloses() {
        showAndWatch(load("yout", "yt-i-1", PostionEnum.TYPE_interaction));
        // Its forwarder reports a reward on dismiss, as its code does.
        assertEquals(List.of("yout loaded 100", "show", "close", "reward"), events);
    }
}
