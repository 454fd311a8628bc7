package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.teltalor.sdk.datasource.bean.PostionEnum;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Magic's loaders (reward, splash, interstitial, feed), reached through Tosin and the dispatcher, on the Magic stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MagicLoadersTest extends TosinRewardLoaderTest {
    @Test
    public void eachFormatLoadsAndShowsAndAnEmptyCodeIdIsRefused() throws Exception {
        loadAndShowReward("MAGIC_REWARD");
        List<String> reward = List.copyOf(events);
        events.clear();
        show(load("magic", PostionEnum.TYPE_splash, "mg-splash-1"), "splash");
        show(load("magic", PostionEnum.TYPE_interaction, "mg-inter-1"), "interaction");
        BaseAdLoader feed = load("magic", PostionEnum.TYPE_feed, "mg-feed-1");
        feed.setFeedListener(feedRecorder());
        container.addView(feed.getNativeAdViews().get(0).getView());
        feed.getNativeAdViews().get(0).getView().performClick();
        load("magic", PostionEnum.TYPE_splash, "");
        assertEquals(List.of("loadSuccess", "show", "exposure", "close", "reward"), reward);
        assertEquals(List.of("splash", "show", "close", "reward", "interaction", "show", "close", "reward",
                "feed show", "feed click", "loadFail 1001 codeId is empty"), events);
    }
}
