package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obdavio.adsdk.lib.PtgAdSdk;
import com.teltalor.sdk.datasource.bean.PostionEnum;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import com.teltalor.sdk.datasource.bean.AppInItData;
import com.teltalor.sdk.initsdk.CoroutineInitManager;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The dispatcher loads a Fanwei (MiPai) express feed ad; once rendered, its view is a NativeAdView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FanweiFeedTest extends NetworkLoaderTest {
    /** Tosin's init starts Fanwei with its app id and key from the app's config. */
    @Before
    public void initFanwei() {
        AppInItData data = new AppInItData();
        data.setAppThirdMap(new java.util.LinkedHashMap<>(java.util.Map.of("mipai", new AppInItData.ThirdAppData("fw-app", "fw-tosin-key", ""))));
        new CoroutineInitManager(RuntimeEnvironment.getApplication(), () -> kotlin.Unit.INSTANCE, msg -> kotlin.Unit.INSTANCE)
                .initSdk(data, kotlinx.coroutines.CoroutineScopeKt.MainScope());
        ShadowLooper.idleMainLooper();
        assertEquals("fw-tosin-key", PtgAdSdk.getAppKey());
    }

    @Test
    public void expressFeedLoads() {
        BaseAdLoader feed = load("mipai", PostionEnum.TYPE_feed, "fw-f-1");
        assertNotNull(String.valueOf(events), feed);
        assertTrue(feed.isReady());
        assertEquals(1, feed.getNativeAdViews().size());
        assertNotNull(feed.getNativeAdViews().get(0).getView());
        assertEquals(List.of(), events);
    }
}
