package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import cn.evvitra.ad.inland.core.EvvitraAdSdk;
import com.teltalor.sdk.datasource.bean.PositionData;
import com.teltalor.sdk.datasource.bean.PostionEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Tosin dispatcher loads an Evvitra (JiaTou) reward video; shown, it rewards the app's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvvitraJiaTouTest {
    private final List<String> events = new ArrayList<>();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() {
        EvvitraAdSdk.init(RuntimeEnvironment.getApplication(), "ev-app", null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseAdLoader[] loaded = new BaseAdLoader[1];
        for (String slot : new String[] {"ev-reward", "ev-no-position"}) {
            PositionData.PositionsData p = new PositionData.PositionsData();
            p.setAdSource("jiatou");
            p.setThirdPositionId(slot);
            new AdLoader(activity, null, PostionEnum.TYPE_rewardVideo.getCode()).loadAd("t", p, (request, cpm, error, info) -> {
                events.add(error == null ? "loaded " + cpm : "error " + error.getErrorCode());
                if (loaded[0] == null) loaded[0] = info.getAd();
            });
            idle(0);
            idle(0);
        }
        loaded[0].setAdListener(new AdActionListener() {
            public void onClick() { events.add("click"); }
            public void onShow() { events.add("show"); }
            public void onShowFail(String error) { events.add("show fail " + error); }
            public void onAdClose() { events.add("close"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onRewardVerify() { events.add("reward"); }
        });
        loaded[0].setShowActivity(activity);
        loaded[0].show();
        idle(16000);
        YouTFanweiRewardTest.find(activity.findViewById(android.R.id.content), "关闭").performClick();
        assertEquals(List.of("loaded 100", "error -2007", "show", "complete", "reward", "close"), events);
    }

    @Test
    public void feedLoadsItsRenderedView() {
        EvvitraAdSdk.init(RuntimeEnvironment.getApplication(), "ev-app", null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionData.PositionsData p = new PositionData.PositionsData();
        p.setAdSource("jiatou");
        p.setThirdPositionId("ev-feed");
        BaseAdLoader[] loaded = new BaseAdLoader[1];
        new AdLoader(activity, null, PostionEnum.TYPE_feed.getCode()).loadAd("t", p, (request, cpm, error, info) -> {
            events.add(error == null ? "loaded " + cpm : "error " + error.getErrorCode());
            loaded[0] = info.getAd();
        });
        idle(0);
        idle(0);
        assertEquals(List.of("loaded 100"), events);
        assertEquals(1, loaded[0].getNativeAdViews().size());
    }
}
