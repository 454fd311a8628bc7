package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.zenvero.advista.mob.ad.TemplateAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** AdVista ("advista", the zenvero SDK): its loaders run through the dispatcher against the AdVista stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdVistaLoadersTest extends NetworkLoaderTest {
    @Test
    public void rewardVideoRewardsAfterItsCountdown() throws Exception {
        BaseAdLoader ad = load("advista", PostionEnum.TYPE_rewardVideo, "r1");
        assertEquals(100, ad.getEcpm());
        show(ad, "showing");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        Field f = AdvistaRewardVideoAd.class.getDeclaredField("mTemplateAd");
        f.setAccessible(true);
        ((TemplateAd) f.get(ad)).adView.closeButton.performClick();
        assertEquals(List.of("showing", "show", "reward", "close"), events);
    }

    @Test
    public void interstitialShowsUntilClosed() {
        TemplateAdLoader ad = (TemplateAdLoader) load("advista", PostionEnum.TYPE_interaction, "i1");
        show(ad, "showing");
        ad.getMTemplateAd().adView.closeButton.performClick();
        assertEquals(List.of("showing", "show", "close", "reward"), events);
    }

    @Test
    public void splashShowsInTheContainerAndClosesWhenItsTimeIsUp() {
        BaseAdLoader ad = load("advista", PostionEnum.TYPE_splash, "s1");
        assertEquals(100, ad.getEcpm());
        show(ad, "showing");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("showing", "show", "close", "reward"), events);
    }

    @Test
    public void nativeGivesItsFeedViewWhichReportsShowClickAndClose() {
        width = 360;
        AdvistaNativeAd ad = (AdvistaNativeAd) load("advista", PostionEnum.TYPE_feed, "f1");
        assertEquals(100, ad.getEcpm());
        ad.setFeedListener(feedRecorder());
        container.addView(ad.getNativeAdViews().get(0).getView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ad.getMTemplateAd().adView.card.performClick();
        ad.getMTemplateAd().adView.closeButton.performClick();
        assertEquals(List.of("feed show", "feed click", "feed close"), events);
    }
}
