package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Baidu's loaders, reached through the dispatcher, on the Baidu stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaiduLoadersTest extends NetworkLoaderTest {
    @Test
    public void splashInterstitialAndRewardLoadThroughTheDispatcherAndShow() {
        for (PostionEnum format : List.of(PostionEnum.TYPE_splash, PostionEnum.TYPE_interaction, PostionEnum.TYPE_rewardVideo)) {
            show(load("bd", format, "8000001"), format.name());
        }
        assertEquals(List.of("TYPE_splash", "show", "close", "reward", "TYPE_interaction", "show", "close", "reward",
                "TYPE_rewardVideo", "show", "videoComplete", "reward", "close"), events);
    }

    @Test
    public void expressFeedViewsAreRenderedBeforeTheLoadCompletesAndReportShowAndClick() {
        BaseAdLoader feed = load("bd", PostionEnum.TYPE_feed, "8000005");
        feed.setFeedListener(feedRecorder());
        assertEquals(1, feed.getNativeAdViews().size());
        container.addView(feed.getNativeAdViews().get(0).getView());
        feed.getNativeAdViews().get(0).getView().performClick();
        assertEquals(List.of("feed show", "feed click"), events);
    }

    @Test
    public void selfRenderAdsAreDrawnAsSplashInterstitialAndBannerAndClose() {
        showSelfRenderAds("bd", "8000007");
        assertEquals(List.of("splash", "show", "click", "close", "interstitial", "show", "close", "banner", "show", "close"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void anEmptySlotIdFailsTheLoad() {
        load("bd", PostionEnum.TYPE_interaction, "");
        assertEquals(List.of("loadFail 1040001 adPlaceId is empty"), events);
    }

    @Test
    public void bidNoticesSendTheSecondPriceOrOneAndTheOtherNetworksCode() {
        BaseAdLoader ad = load("bd", PostionEnum.TYPE_rewardVideo, "8000003");
        ad.reportWin(new BinddingData(ad.getLoadAd(), 800), new BinddingData(winner(SdkEnum.TYPE_GDT), 0));
        ad.reportLoss(new BinddingData(winner(SdkEnum.TYPE_CSJ_GroMore), 900));
        List<String> notices = logs("BD");
        assertTrue(notices.get(0), notices.get(0).startsWith("biddingSuccess adPlaceId=8000003 {ecpm=1, adn=2, ad_t=1,"));
        assertTrue(notices.get(1), notices.get(1).startsWith("biddingFail adPlaceId=8000003 {ecpm=900, adn=1, ad_t=7,")
                && notices.get(1).endsWith("bid_t=3, reason=203, is_s=2, is_c=2}"));
    }
}
