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
}
