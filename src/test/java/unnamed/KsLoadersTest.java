package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Kuaishou's loaders, reached through the dispatcher, on the Kuaishou stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KsLoadersTest extends NetworkLoaderTest {
    @Test
    public void eachFormatLoadsThroughTheDispatcherAndShows() {
        for (PostionEnum format : List.of(PostionEnum.TYPE_splash, PostionEnum.TYPE_interaction, PostionEnum.TYPE_rewardVideo, PostionEnum.TYPE_banner)) {
            show(load("ks", format, "4000000001"), format.name());
        }
        container.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("TYPE_splash", "show", "close", "reward", "TYPE_interaction", "show", "close", "reward",
                "TYPE_rewardVideo", "show", "videoComplete", "reward", "close", "TYPE_banner", "show", "click"), events);
    }

    @Test
    public void feedViewsAreRenderedBeforeTheLoadCompletesAndReportShowAndClick() {
        BaseAdLoader feed = load("ks", PostionEnum.TYPE_feed, "4000000005");
        feed.setFeedListener(feedRecorder());
        assertEquals(1, feed.getNativeAdViews().size());
        container.addView(feed.getNativeAdViews().get(0).getView());
        feed.getNativeAdViews().get(0).getView().performClick();
        assertEquals(List.of("feed show", "feed click"), events);
        feed.reportLoss(new BinddingData(winner(SdkEnum.TYPE_GDT), 900));
        assertEquals(List.of("reportAdExposureFailed posId=4000000005 status=2 winEcpm=900 adnType=2 adnName=guangdiantong"), logs("KS"));
    }

    @Test
    public void selfRenderAdsAreDrawnAsSplashInterstitialAndBannerAndClose() {
        show(load("ks", PostionEnum.TYPE_splash, "4000000007", PostionEnum.TYPE_feed), "splash");
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        show(load("ks", PostionEnum.TYPE_interaction, "4000000007", PostionEnum.TYPE_feed), "interstitial");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.teltalor.sdk.R.id.close_btn).performClick();
        show(load("ks", PostionEnum.TYPE_banner, "4000000007", PostionEnum.TYPE_feed), "banner");
        container.findViewById(com.teltalor.sdk.R.id.close_btn).performClick();
        assertEquals(List.of("splash", "show", "close", "interstitial", "show", "close", "banner", "show", "close"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void drawViewsPlayTheirVideoAndALostBidReachesTheAds() {
        BaseAdLoader draw = load("ks", PostionEnum.TYPE_draw, "4000000006");
        draw.setDrawListener(drawRecorder());
        container.addView(draw.getNativeAdViews().get(0).getView());
        ShadowLooper.idleMainLooper();
        draw.getNativeAdViews().get(0).getView().performClick();
        assertEquals(List.of("draw show", "draw videoStart", "draw videoCompleted", "draw click"), events);
        draw.reportLoss(new BinddingData(winner(SdkEnum.TYPE_BD), 300));
        assertEquals(List.of("reportAdExposureFailed posId=4000000006 status=2 winEcpm=300 adnType=2 adnName=baidu"), logs("KS"));
    }

    @Test
    public void aSlotIdThatIsNoPositiveNumberFailsTheLoad() {
        load("ks", PostionEnum.TYPE_rewardVideo, "0");
        assertEquals(List.of("loadFail 40003 posId is invalid"), events);
    }

    @Test
    public void aSplashSlotIdThatIsNoNumberFailsTheLoad() {
        load("ks", PostionEnum.TYPE_splash, "ks-splash");
        assertEquals(List.of("loadFail -10000 广告源加载异常:快手"), events);
    }

    @Test
    public void aLostBidTellsKuaishouTheWinnersPriceAndNetwork() {
        BaseAdLoader ad = load("ks", PostionEnum.TYPE_rewardVideo, "4000000003");
        ad.reportWin(new BinddingData(ad.getLoadAd(), 700), new BinddingData(winner(SdkEnum.TYPE_BD), 600));
        ad.reportLoss(new BinddingData(winner(SdkEnum.TYPE_GDT), 900));
        ad.reportLoss(new BinddingData(winner(SdkEnum.TYPE_KS), 950));
        assertEquals(List.of("setBidEcpm posId=4000000003 ecpm=700 highestLossEcpm=600",
                "reportAdExposureFailed posId=4000000003 status=2 winEcpm=900 adnType=2 adnName=guangdiantong",
                "reportAdExposureFailed posId=4000000003 status=2 winEcpm=950 adnType=1 adnName=null"), logs("KS"));
    }
}
