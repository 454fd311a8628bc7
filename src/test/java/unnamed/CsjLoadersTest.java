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

/** CSJ's and GroMore's splash, full-screen and express banner loaders, reached through the dispatcher, on the CSJ stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CsjLoadersTest extends NetworkLoaderTest {
    @Test
    public void splashInterstitialAndBannerLoadThroughTheDispatcherAndShow() {
        show(load("csj", PostionEnum.TYPE_splash, "887000001"), "TYPE_splash");
        container.getChildAt(0).performClick();
        show(load("csj_gromore", PostionEnum.TYPE_interaction, "102000002"), "TYPE_interaction");
        show(load("csj", PostionEnum.TYPE_banner, "887000004"), "TYPE_banner");
        ShadowLooper.idleMainLooper();
        container.getChildAt(0).performClick();
        assertEquals(List.of("TYPE_splash", "show", "click", "close", "reward", "TYPE_interaction", "show", "close", "reward",
                "TYPE_banner", "show", "click"), events);
    }

    @Test
    public void csjExpressAndGroMoreFeedViewsAreRenderedBeforeTheLoadCompletesAndReportShowAndClick() {
        for (String network : List.of("csj", "csj_gromore")) {
            BaseAdLoader feed = load(network, PostionEnum.TYPE_feed, "887000005");
            feed.setFeedListener(feedRecorder());
            assertEquals(1, feed.getNativeAdViews().size());
            container.addView(feed.getNativeAdViews().get(0).getView());
            feed.getNativeAdViews().get(0).getView().performClick();
        }
        assertEquals(List.of("feed show", "feed click", "feed show", "feed click"), events);
    }

    @Test
    public void groMoreSelfRenderAdsAreDrawnAsSplashInterstitialAndBannerButAnExpressUnitFails() {
        showSelfRenderAds("csj_gromore", "102000007");
        load("csj_gromore", PostionEnum.TYPE_banner, "102000005", PostionEnum.TYPE_feed);
        assertEquals(List.of("splash", "show", "click", "close", "interstitial", "show", "close", "banner", "show", "close",
                "loadFail 30004 onFeedAdLoad___" + com.teltalor.sdk.datasource.bean.ErrorCodeEnum.Companion.get(30004).getContent()), events);
    }

    @Test
    public void drawViewsAreRenderedBeforeTheLoadCompletesAndReportShowAndClick() {
        BaseAdLoader draw = load("csj_gromore", PostionEnum.TYPE_draw, "102000006");
        draw.setDrawListener(drawRecorder());
        assertEquals(1, draw.getNativeAdViews().size());
        container.addView(draw.getNativeAdViews().get(0).getView());
        draw.getNativeAdViews().get(0).getView().performClick();
        assertEquals(List.of("draw show", "draw click"), events);
    }

    @Test
    public void anEmptyCodeIdFailsTheLoad() {
        load("csj", PostionEnum.TYPE_splash, "");
        load("csj_gromore", PostionEnum.TYPE_interaction, "");
        assertEquals(List.of("loadFail 40006 code id is empty", "loadFail 40006 code id is empty"), events);
    }

    @Test
    public void aBannerKeptByCancellingItsDislikeDialogStillReportsClicks() {
        BaseAdLoader banner = load("csj", PostionEnum.TYPE_banner, "887000004");
        show(banner, "TYPE_banner");
        new DislikeInteractionCallback((TtExpressAdWrapper) banner).onCancel();
        container.getChildAt(0).performClick();
        assertEquals(List.of("TYPE_banner", "show", "click"), events);
    }
}
