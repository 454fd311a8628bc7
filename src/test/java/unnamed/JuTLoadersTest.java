package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.datasource.bean.PositionData;
import com.valnolix.ads.common.lifecycle.ActivityLifecycleMonitor;
import com.valnolix.ads.core.ValnoLixAdSdk;
import com.valnolix.ads.core.ValnoLixInitConfig;
import com.valnolix.ads.core.ui.widget.RewardAdLayout;
import com.valnolix.ads.core.reward.ValnoLixRewardVideoAd;
import com.valnolix.ads.core.ui.ValnoLixVideoActivity;
import com.valnolix.ads.server.ValnoLixServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** JuT ("jut", the ValnoLix SDK): its loaders run through the dispatcher against the JuT ad-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JuTLoadersTest extends NetworkLoaderTest {
    @Before
    public void initJuT() throws Exception {
        ValnoLixServer.start();
        ActivityLifecycleMonitor.instance = null;
        ValnoLixAdSdk.getInstance().init(RuntimeEnvironment.getApplication(), new ValnoLixInitConfig.Builder().setAppId("app1").setToken("t").build());
    }

    /** The JuT SDK loads over loopback HTTP: the main looper is run until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private BaseAdLoader[] loadAwaited(String network, PostionEnum format, String slot) throws InterruptedException {
        BaseAdLoader[] loaded = new BaseAdLoader[1];
        PositionData.PositionsData p = new PositionData.PositionsData();
        p.setAdSource(network);
        p.setThirdPositionId(slot);
        new AdLoader(activity, null, format.getCode()).loadAd("t", p, (request, cpm, error, info) -> {
            if (error == null) loaded[0] = info.getAd();
            else events.add("loadFail " + error.getErrorCode());
        });
        await(() -> loaded[0] != null || !events.isEmpty());
        return loaded;
    }

    @Test
    public void rewardVideoRewardsAndCloses() throws Exception {
        BaseAdLoader ad = loadAwaited("jut", PostionEnum.TYPE_rewardVideo, "r1")[0];
        assertEquals(100, ad.getEcpm());
        show(ad, "showing");
        Intent started = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(ValnoLixVideoActivity.class, started).setup();
        await(() -> events.contains("reward"));
        Field f = ValnoLixAdapter.class.getDeclaredField("mValnoLixRewardVideoAd");
        f.setAccessible(true);
        ((RewardAdLayout) ((ValnoLixRewardVideoAd) f.get(ad)).controller.expressHolder.adLayout).closeView.performClick();
        assertEquals(List.of("showing", "show", "videoComplete", "reward", "close"), events);
    }

}
