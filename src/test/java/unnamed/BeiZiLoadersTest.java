package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.teltalor.sdk.datasource.bean.PostionEnum;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** BeiZi's loaders (reward, splash, interstitial, feed), reached through Tosin and the dispatcher, on the BeiZi stand-in. */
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
        BaseAdLoader feed = load("beizi", PostionEnum.TYPE_feed, "bz-feed-1");
        feed.setFeedListener(feedRecorder());
        container.addView(feed.getNativeAdViews().get(0).getView());
        feed.getNativeAdViews().get(0).getView().performClick();
        load("beizi", PostionEnum.TYPE_rewardVideo, "");
        assertEquals(List.of("splash", "show", "close", "reward", "interaction", "show", "close", "reward",
                "feed show", "feed click", "loadFail 10000 " + com.teltalor.sdk.datasource.bean.ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getContent()), events);
    }

    @Test
    public void aFeedHolderLoadedAgainIsPricedAtItsNewAdAlone() {
        System.setProperty("beizi.ecpm", "300");
        try {
            BeiZiNativeLoader feed = (BeiZiNativeLoader) load("beizi", PostionEnum.TYPE_feed, "bz-feed-1");
            feed.loadAd(activity, feed.getLoadAd());
            ShadowLooper.idleMainLooper();
            assertEquals(300, feed.getEcpm());
        } finally {
            System.clearProperty("beizi.ecpm");
        }
    }
}
