package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.evvitra.ad.inland.core.EvvitraAdSdk;
import com.teltalor.sdk.datasource.bean.PostionEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The Tosin dispatcher loads an Evvitra (JiaTou) reward video; shown, it rewards the app's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvvitraJiaTouTest extends NetworkLoaderTest {
    @Before
    public void initSdk() {
        EvvitraAdSdk.init(RuntimeEnvironment.getApplication(), "ev-app", null);
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() {
        BaseAdLoader ad = load("jiatou", PostionEnum.TYPE_rewardVideo, "ev-reward");
        assertEquals(100, ad.getEcpm());
        load("jiatou", PostionEnum.TYPE_rewardVideo, "ev-no-position");
        assertTrue(events.toString(), events.remove(0).startsWith("loadFail -2007"));
        show(ad, "reward video");
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        YouTFanweiRewardTest.find(activity.findViewById(android.R.id.content), "关闭").performClick();
        assertEquals(List.of("reward video", "show", "videoComplete", "reward", "close"), events);
    }

    @Test
    public void feedLoadsItsRenderedView() {
        BaseAdLoader ad = load("jiatou", PostionEnum.TYPE_feed, "ev-feed");
        assertEquals(100, ad.getEcpm());
        assertEquals(1, ad.getNativeAdViews().size());
    }
}
