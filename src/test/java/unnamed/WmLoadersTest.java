package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.talnobex.appsdkdex.WMAdSdk;
import com.talnobex.appsdkdex.ads.WMAdInterstitial;
import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.initsdk.MaiMengInitCallback;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** WM ("maimeng"): Tosin's init callback starts it, then its loaders run through the dispatcher on the WM stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WmLoadersTest extends NetworkLoaderTest {
    private InitAdInfoData initInfo;

    /** WM's init makes its crash handler the process's; the test JVM gets its own back afterwards. */
    private final Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    @Before
    public void initWm() throws InterruptedException {
        new WMAdSdk.Builder().setkey("k").setToken("t").build(RuntimeEnvironment.getApplication())
                .init(new MaiMengInitCallback(info -> {
                    initInfo = info;
                    return Unit.INSTANCE;
                }));
        for (int i = 0; i < 200 && initInfo == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Boolean.TRUE, initInfo.isInitSuccess());
    }

    private static void idle(long seconds) {
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void rewardVideoRewardsAtItsEnd() {
        BaseAdLoader ad = load("maimeng", PostionEnum.TYPE_rewardVideo, "r1");
        assertEquals(100, ad.getEcpm());
        show(ad, "showing");
        idle(16);
        RewardVideoAdLoader.Companion.getVideo((RewardVideoAdLoader) ad).closeButton.performClick();
        assertEquals(List.of("showing", "show", "videoComplete", "reward", "close"), events);
    }

    @Test
    public void splashShowsInTheContainerUntilItsTimeIsUp() {
        BaseAdLoader ad = load("maimeng", PostionEnum.TYPE_splash, "s1");
        show(ad, "showing");
        idle(6);
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("showing", "show", "close", "reward"), events);
    }

    @Test
    public void interstitialShowsUntilClosed() {
        WMInterstitialAdapter ad = (WMInterstitialAdapter) load("maimeng", PostionEnum.TYPE_interaction, "i1");
        show(ad, "showing");
        WMAdInterstitial interstitial = ad.getWmAdInterstitialAd();
        interstitial.closeButton.performClick();
        assertEquals(List.of("showing", "show", "close", "reward"), events);
    }

    @Test
    public void aPositionWithoutSlotIdFailsItsLoad() {
        assertNull(load("maimeng", PostionEnum.TYPE_interaction, ""));
        assertEquals(1, events.size());
        assertEquals(true, events.get(0).endsWith("slot id is empty"));
    }
}
