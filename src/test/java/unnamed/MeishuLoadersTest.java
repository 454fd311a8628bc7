package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.teltalor.sdk.datasource.bean.PostionEnum;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Meishu's loaders, reached through Tosin and the dispatcher, on the Meishu stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeishuLoadersTest extends TosinRewardLoaderTest {
    @Test
    public void rewardAndSplashLoadAndShowAndAnEmptyPidIsRefused() throws Exception {
        loadAndShowReward("MEISHU_REWARD");
        assertEquals(List.of("loadSuccess", "show", "exposure", "videoComplete", "reward", "close"), events);
        events.clear();
        show(load("meishu", PostionEnum.TYPE_splash, "ms-splash-1"), "splash");
        load("meishu", PostionEnum.TYPE_rewardVideo, "");
        assertEquals(List.of("splash", "show", "close", "reward", "loadFail 40001 pid is empty"), events);
    }
}
