package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** UBiX's loaders (reward, splash, banner; Tosin's "tianxuan" source), reached through Tosin and the dispatcher, on the UBiX stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UBiXLoadersTest extends TosinRewardLoaderTest {
    @Test
    public void eachFormatLoadsAndShowsAndAnEmptySlotIsRefused() throws Exception {
        loadAndShowReward("UBIX_REWARD");
        assertEquals(List.of("loadSuccess", "show", "exposure", "videoComplete", "reward", "close"), events);
        events.clear();
        show(load("tianxuan", PostionEnum.TYPE_splash, "ubix-splash-1"), "splash");
        show(load("tianxuan", PostionEnum.TYPE_banner, "ubix-banner-1"), "banner");
        container.getChildAt(0).performClick();
        load("tianxuan", PostionEnum.TYPE_rewardVideo, "");
        assertEquals(List.of("splash", "show", "close", "reward", "banner", "show", "click",
                "loadFail 40001 slot id is empty"), events);
    }

    @Test
    public void interstitialShowsAndRewardsOnClose() {
        show(load("tianxuan", PostionEnum.TYPE_interaction, "ubix-inter-1"), "interaction");
        assertEquals(List.of("interaction", "show", "close", "reward"), events);
    }

    @Test
    public void feedReportsItsRenderedAdOnScreen() {
        BaseAdLoader feed = load("tianxuan", PostionEnum.TYPE_feed, "ubix-feed-1");
        feed.setFeedListener(feedRecorder());
        container.addView(feed.getNativeAdViews().get(0).getView());
        container.getChildAt(0).performClick();
        assertEquals(List.of("feed show", "feed click"), events);
    }

    @Test
    public void aLossNoticeCarriesTheWinnersPrice() {
        for (PostionEnum format : List.of(PostionEnum.TYPE_banner, PostionEnum.TYPE_splash, PostionEnum.TYPE_feed, PostionEnum.TYPE_rewardVideo)) {
            load("tianxuan", format, "ubix-loss-1").reportLoss(new BinddingData(winner(SdkEnum.TYPE_KS), 900));
        }
        List<String> notices = logs("UBiX");
        assertEquals(notices.toString(), 4, notices.size());
        for (String notice : notices) assertTrue(notice, notice.contains("winPrice=900 winPlatform=kuaishou"));
    }

    @Test
    public void aFeedLoadWithNoAdsIsAnswered() {
        UbixFeedAdHolder holder = new UbixFeedAdHolder(result -> {
            events.add("loaded " + result.first);
            return kotlin.Unit.INSTANCE;
        });
        new UbixFeedAdListener(holder, new LoadAd()).onAdLoadSucceed(List.of());
        assertEquals(List.of("loaded false"), events);
    }
}
