package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.teltalor.sdk.datasource.bean.PostionEnum;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** HX ("hx", the welbetia SDK): its loaders run through the dispatcher against the HX ad-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HxLoadersTest extends NetworkLoaderTest {
    @Test
    public void rewardVideoRewardsAfterItsRewardSeconds() {
        RewardVideoAdWrapper ad = (RewardVideoAdWrapper) load("hx", PostionEnum.TYPE_rewardVideo, "r1");
        assertEquals(100, ad.getEcpm());
        show(ad, "showing");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        RewardVideoAdWrapper.Companion.getRewardVideoAd(ad).layer.findViewById(com.welbetia.sdk.R.id.iv_close).performClick();
        assertEquals(List.of("showing", "show", "videoComplete", "reward", "close"), events);
    }

    @Test
    public void splashShowsInTheContainerUntilItsTimeIsUp() {
        BaseAdLoader ad = load("hx", PostionEnum.TYPE_splash, "s1");
        show(ad, "showing");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("showing", "show", "close", "reward"), events);
    }

    @Test
    public void interstitialShowsOverTheActivityUntilClosedAndReportsItsWin() {
        HxInterstitialLoader ad = (HxInterstitialLoader) load("hx", PostionEnum.TYPE_interaction, "i1");
        ad.reportWin(new com.teltalor.sdk.loadAd.model.BinddingData(winner(com.teltalor.sdk.datasource.bean.SdkEnum.TYPE_HX), 100),
                new com.teltalor.sdk.loadAd.model.BinddingData(winner(com.teltalor.sdk.datasource.bean.SdkEnum.TYPE_GDT), 80));
        show(ad, "showing");
        ad.getInterstitialAd().layer.findViewById(com.welbetia.sdk.R.id.iv_close).performClick();
        assertEquals(List.of("showing", "show", "close", "reward"), events);
        List<String> reports = com.welbetia.sdk.net.HxAdServer.reports;
        assertEquals(List.of("win 80.0", "show 100.0"), List.of(reports.get(reports.size() - 2).replaceAll(" hx-\\d+", ""),
                reports.get(reports.size() - 1).replaceAll(" hx-\\d+", "")));
    }

    @Test
    public void feedGivesItsExpressViewAndReportsTheFeedEvents() {
        BaseAdLoader ad = load("hx", PostionEnum.TYPE_feed, "f1");
        assertEquals(100, ad.getEcpm());
        ad.setFeedListener(feedRecorder());
        android.view.ViewGroup view = (android.view.ViewGroup) ad.getNativeAdViews().get(0).getView();
        container.addView(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.getChildAt(0).performClick();
        view.findViewById(com.welbetia.sdk.R.id.iv_close).performClick();
        assertEquals(List.of("feed show", "feed click", "feed close"), events);
    }
}
