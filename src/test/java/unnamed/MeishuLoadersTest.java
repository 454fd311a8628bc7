package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Meishu's loaders, reached through Tosin and the dispatcher, on the Meishu stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeishuLoadersTest extends TosinRewardLoaderTest {
    @Test
    public void rewardAndSplashLoadAndShowAndAnEmptyPidIsRefused() throws Exception {
        loadAndShowReward("MEISHU_REWARD");
        assertEquals(List.of("loadSuccess", "show", "exposure", "videoComplete", "reward", "close"), events);
        events.clear();
        show(load("meishu", PostionEnum.TYPE_splash, "ms-splash-1"), "splash");
        load("meishu", PostionEnum.TYPE_rewardVideo, "");
        assertEquals(List.of("splash", "show", "close", "reward", "loadFail 40001 pid is empty"), events);
    }

    @Test
    public void interstitialShowsOverTheActivityAndRewardsOnClose() {
        show(load("meishu", PostionEnum.TYPE_interaction, "ms-inter-1"), "interaction");
        assertEquals(List.of("interaction", "show", "close", "reward"), events);
    }

    @Test
    public void bannerShowsInTheContainer() {
        show(load("meishu", PostionEnum.TYPE_banner, "ms-banner-1"), "banner");
        container.getChildAt(0).performClick();
        assertEquals(List.of("banner", "show", "click"), events);
    }

    @Test
    public void feedReportsItsRenderedAdsOnScreen() {
        BaseAdLoader feed = load("meishu", PostionEnum.TYPE_feed, "ms-feed-1");
        feed.setFeedListener(feedRecorder());
        container.addView(feed.getNativeAdViews().get(0).getView());
        container.getChildAt(0).performClick();
        assertEquals(List.of("feed show", "feed click"), events);
    }

    @Test
    public void drawPlaysItsVideoOnScreen() {
        BaseAdLoader draw = load("meishu", PostionEnum.TYPE_draw, "ms-draw-1");
        draw.setDrawListener(new AdDrawListener() {
            @Override public void onShow() { events.add("draw show"); }
            @Override public void onClick() { events.add("draw click"); }
            @Override public void onShowFail(String error) { events.add("draw showFail " + error); }
            @Override public void onVideoStart() { events.add("draw start"); }
            @Override public void onVideoPause() { events.add("draw pause"); }
            @Override public void onVideoResume() { events.add("draw resume"); }
            @Override public void onVideoCompleted() { events.add("draw completed"); }
        });
        container.addView(draw.getNativeAdViews().get(0).getView());
        ShadowLooper.idleMainLooper();
        container.getChildAt(0).performClick();
        assertEquals(List.of("draw show", "draw completed", "draw click"), events);
    }
}
