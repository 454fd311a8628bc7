package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** GDT's loaders, reached through the Tosin reward API and the dispatcher, on the GDT stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtLoadersTest extends TosinRewardLoaderTest {
    @Test
    public void rewardOfTheServersCodeIdIsShownAndRewarded() throws Exception {
        loadAndShowReward("GDT_REWARD");
        assertEquals(List.of("loadSuccess", "show", "exposure", "videoComplete", "reward", "close"), events);
    }

    @Test
    public void splashInterstitialAndBannerLoadThroughTheDispatcherAndShowInTheirContainer() {
        for (PostionEnum format : List.of(PostionEnum.TYPE_splash, PostionEnum.TYPE_interaction, PostionEnum.TYPE_banner)) {
            show(load("gdt", format, "9000000001"), format.name());
        }
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(List.of("TYPE_splash", "show", "close", "reward", "TYPE_interaction", "show", "close", "reward",
                "TYPE_banner", "show", "click"), events);
    }

    @Test
    public void feedAndDrawViewsAreRenderedBeforeTheLoadCompletesAndReportTheirEvents() {
        BaseAdLoader feed = load("gdt", PostionEnum.TYPE_feed, "9000000005");
        BaseAdLoader draw = load("gdt", PostionEnum.TYPE_draw, "9000000006");
        feed.setFeedListener(feedRecorder());
        draw.setDrawListener(drawRecorder());
        for (BaseAdLoader ad : List.of(feed, draw)) {
            assertEquals(1, ad.getNativeAdViews().size());
            ViewGroup view = (ViewGroup) ad.getNativeAdViews().get(0).getView();
            container.addView(view);
            view.getChildAt(0).performClick();
        }
        assertEquals(List.of("feed show", "feed click", "draw show", "draw click"), events);
    }

    @Test
    public void aDrawAdThatWinsSendsAWinNotice() {
        BaseAdLoader draw = load("gdt", PostionEnum.TYPE_draw, "9000000006");
        draw.reportWin(new BinddingData(draw.getLoadAd(), 500), new BinddingData(winner(SdkEnum.TYPE_KS), 400));
        List<String> notices = logs("GDT");
        assertEquals(1, notices.size());
        assertTrue(notices.get(0), notices.get(0).startsWith("sendWinNotification posId=9000000006"));
    }

    @Test
    public void selfRenderAdsAreDrawnAsSplashInterstitialAndBannerAndClose() {
        showSelfRenderAds("gdt", "9000000007");
        assertEquals(List.of("splash", "show", "click", "close", "interstitial", "show", "close", "banner", "show", "close"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void anEmptySlotIdFailsTheLoadWithTheSdksError() {
        load("gdt", PostionEnum.TYPE_rewardVideo, "");
        assertEquals(List.of("loadFail 4001 posId is empty"), events);
    }

    @Test
    public void bidNoticesCarryThePricesAndTheWinnersNetwork() {
        BaseAdLoader ad = load("gdt", PostionEnum.TYPE_rewardVideo, "9000000003");
        ad.reportWin(new BinddingData(ad.getLoadAd(), 800), new BinddingData(ad.getLoadAd(), 650));
        ad.reportLoss(new BinddingData(winner(SdkEnum.TYPE_KS), 900));
        List<String> notices = logs("GDT");
        assertEquals(2, notices.size());
        assertTrue(notices.get(0), notices.get(0).contains("expectCostPrice=800") && notices.get(0).contains("highestLossPrice=650"));
        assertTrue(notices.get(1), notices.get(1).contains("winPrice=900") && notices.get(1).contains("lossReason=1")
                && notices.get(1).contains("adnId=4"));
    }

    @Test
    public void aSlotSetToMutedPlaysTheInterstitialAndTheRewardVideoMuted() {
        LoadAd muted = new LoadAd();
        muted.setCodeId("9000000002");
        muted.setVideoMuted(1);
        GdtInterstitialAd interstitial = new GdtInterstitialAd(r -> kotlin.Unit.INSTANCE);
        interstitial.load(activity, muted);
        interstitial.show();
        assertNotNull(interstitial.getMUnifiedInterstitialAD$app().getVideoOption());
        assertTrue(interstitial.getMUnifiedInterstitialAD$app().getVideoOption().getAutoPlayMuted());
        GdtRewardVideoAd reward = new GdtRewardVideoAd(r -> kotlin.Unit.INSTANCE);
        reward.loadRewardVideo(activity, muted);
        assertFalse(reward.getRewardVideoAd().isVolumeOn());
    }
}
