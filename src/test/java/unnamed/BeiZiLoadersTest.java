package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.teltalor.sdk.datasource.bean.PostionEnum;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** BeiZi's loaders (reward, splash, interstitial), reached through Tosin and the dispatcher, on the BeiZi stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeiZiLoadersTest extends TosinRewardLoaderTest {
    @Test
    public void eachFormatLoadsAndShowsAndAnEmptySlotIsRefused() throws Exception {
        loadAndShowReward("BEIZI_REWARD");
        assertEquals(List.of("loadSuccess", "show", "exposure", "videoComplete", "reward", "close"), events);
        events.clear();
        show(load("beizi", PostionEnum.TYPE_splash, "bz-splash-1"), "splash");
        show(load("beizi", PostionEnum.TYPE_interaction, "bz-inter-1"), "interaction");
        load("beizi", PostionEnum.TYPE_rewardVideo, "");
        assertEquals(List.of("splash", "show", "close", "reward", "interaction", "show", "close", "reward",
                "loadFail 10000 " + com.teltalor.sdk.datasource.bean.ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getContent()), events);
    }
}
