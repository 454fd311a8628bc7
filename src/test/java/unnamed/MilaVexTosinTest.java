package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.milavex.sdk.MilaVexSdk;
import com.teltalor.sdk.datasource.bean.AppInItData;
import com.teltalor.sdk.datasource.bean.PositionData;
import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.initsdk.CoroutineInitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Tosin's init starts MilaVex; the dispatcher then loads a MilaVex reward video that rewards when shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MilaVexTosinTest {
    private final List<String> events = new ArrayList<>();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void initThenRewardVideoLoadsShowsAndRewards() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppInItData data = new AppInItData();
        LinkedHashMap<String, AppInItData.ThirdAppData> thirds = new LinkedHashMap<>();
        thirds.put("milavex", new AppInItData.ThirdAppData("mv-app", "", ""));
        data.setAppThirdMap(thirds);
        new CoroutineInitManager(activity, () -> { events.add("init ok"); return kotlin.Unit.INSTANCE; },
                msg -> { events.add("init fail " + msg); return kotlin.Unit.INSTANCE; })
                .initSdk(data, kotlinx.coroutines.CoroutineScopeKt.MainScope());
        idle(100);
        assertEquals("mv-app", MilaVexSdk.getInstance().getAppId());
        BaseAdLoader[] loaded = new BaseAdLoader[1];
        for (String slot : new String[] {"mv-reward-1", ""}) {
            PositionData.PositionsData p = new PositionData.PositionsData();
            p.setAdSource("milavex");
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
        assertEquals(List.of("init ok", "loaded 100", "error -1", "show", "reward", "close"), events);
    }

    @Test
    public void feedLoadsItsAdViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MilaVexSdk.getInstance().init(activity, new com.milavex.sdk.api.MilaVexSdkConfig.Builder().appId("mv-app").build());
        PositionData.PositionsData p = new PositionData.PositionsData();
        p.setAdSource("milavex");
        p.setThirdPositionId("mv-feed-1");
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
