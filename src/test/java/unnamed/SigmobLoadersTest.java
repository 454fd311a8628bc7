package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.teltalor.sdk.datasource.bean.PostionEnum;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tosinserver.TosinServer;

/** Sigmob's loaders (reward, splash, interstitial), reached through Tosin and the dispatcher, on the Sigmob stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SigmobLoadersTest extends TosinRewardLoaderTest {
    @Test
    public void eachFormatLoadsAndShowsAndAnEmptySlotIsRefused() throws Exception {
        loadAndShowReward("SIGMOB_REWARD");
        assertEquals(List.of("loadSuccess", "show", "exposure", "videoComplete", "reward", "close"), events);
        // the request report goes out on its own thread after the load
        for (int i = 0; i < 100 && !TosinServer.received("/addRequestAdData").toString().contains("sm-reward-1"); i++) Thread.sleep(20);
        assertTrue(TosinServer.received("/addRequestAdData").toString(), TosinServer.received("/addRequestAdData").toString().contains("sm-reward-1"));
        events.clear();
        show(load("sigmob", PostionEnum.TYPE_splash, "sm-splash-1"), "splash");
        container.getChildAt(0).performClick();
        show(load("sigmob", PostionEnum.TYPE_interaction, "sm-inter-1"), "interaction");
        load("sigmob", PostionEnum.TYPE_rewardVideo, "");
        assertEquals(List.of("splash", "show", "close", "reward", "click", "interaction", "show", "close", "reward",
                "loadFail 600100 placementId is empty"), events);
    }
}
