package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.teltalor.sdk.datasource.bean.PostionEnum;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tosinserver.TosinServer;

/** ZC's loaders (splash, interstitial, banner, express feed), reached through the dispatcher, on the ZC stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZcLoadersTest extends NetworkLoaderTest {
    @Test
    public void eachFormatLoadsAndShowsAndAnEmptySlotIsRefused() {
        show(load("zc", PostionEnum.TYPE_splash, "zc-splash-1"), "splash");
        show(load("zc", PostionEnum.TYPE_interaction, "zc-inter-1"), "interaction");
        container.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1, -2));
        show(load("zc", PostionEnum.TYPE_banner, "zc-banner-1"), "banner");
        container.getChildAt(0).performClick();
        BaseAdLoader feed = load("zc", PostionEnum.TYPE_feed, "zc-feed-1");
        feed.setFeedListener(feedRecorder());
        container.removeAllViews();
        container.addView(feed.getNativeAdViews().get(0).getView());
        ((android.view.ViewGroup) feed.getNativeAdViews().get(0).getView()).getChildAt(0).performClick();
        load("zc", PostionEnum.TYPE_splash, "");
        assertEquals(List.of("splash", "show", "close", "reward", "interaction", "show", "close", "reward",
                "banner", "show", "click", "feed show", "feed click", "loadFail 40001 slot id is empty"), events);
    }

    @Test
    public void rewardVideoPlaysToItsReward() {
        show(load("zc", PostionEnum.TYPE_rewardVideo, "zc-reward-1"), "rewardVideo");
        assertEquals(List.of("rewardVideo", "show", "videoComplete", "reward", "close"), events);
    }
}
