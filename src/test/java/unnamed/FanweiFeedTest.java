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
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The dispatcher loads a Fanwei (MiPai) express feed ad; once rendered, its view is a NativeAdView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FanweiFeedTest extends NetworkLoaderTest {
    @Before
    public void initFanwei() {
        PtgAdSdk.init(RuntimeEnvironment.getApplication(), "fw-app", "fw-key", null);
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
