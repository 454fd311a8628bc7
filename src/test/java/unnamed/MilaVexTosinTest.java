package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.milavex.sdk.MilaVexSdk;
import com.teltalor.sdk.datasource.bean.AppInItData;
import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.initsdk.CoroutineInitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Tosin's init starts MilaVex; the dispatcher then loads a MilaVex reward video that rewards when shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MilaVexTosinTest extends NetworkLoaderTest {
    @Test
    public void initThenRewardVideoLoadsShowsAndRewards() {
        AppInItData data = new AppInItData();
        LinkedHashMap<String, AppInItData.ThirdAppData> thirds = new LinkedHashMap<>();
        thirds.put("milavex", new AppInItData.ThirdAppData("mv-app", "", ""));
        data.setAppThirdMap(thirds);
        new CoroutineInitManager(activity, () -> { events.add("init ok"); return kotlin.Unit.INSTANCE; },
                msg -> { events.add("init fail " + msg); return kotlin.Unit.INSTANCE; })
                .initSdk(data, kotlinx.coroutines.CoroutineScopeKt.MainScope());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("mv-app", MilaVexSdk.getInstance().getAppId());
        BaseAdLoader ad = load("milavex", PostionEnum.TYPE_rewardVideo, "mv-reward-1");
        assertEquals(100, ad.getEcpm());
        load("milavex", PostionEnum.TYPE_rewardVideo, "");
        assertTrue(events.toString(), events.remove(1).startsWith("loadFail -1"));
        show(ad, "reward video");
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        YouTFanweiRewardTest.find(activity.findViewById(android.R.id.content), "关闭").performClick();
        assertEquals(List.of("init ok", "reward video", "show", "reward", "close"), events);
    }

    @Test
    public void feedLoadsItsAdViews() {
        MilaVexSdk.getInstance().init(activity, new com.milavex.sdk.api.MilaVexSdkConfig.Builder().appId("mv-app").build());
        BaseAdLoader ad = load("milavex", PostionEnum.TYPE_feed, "mv-feed-1");
        assertEquals(100, ad.getEcpm());
        assertEquals(1, ad.getNativeAdViews().size());
    }
}
