package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.teltalor.sdk.datasource.bean.PostionEnum;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The dispatcher loads YouT express feed and draw ads: each rendered view becomes a NativeAdView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YouTFeedDrawTest extends NetworkLoaderTest {
    @Before
    public void initYouT() {
        SAAllianceAdSdk.init(RuntimeEnvironment.getApplication(), "yout-app", null);
    }

    @Test
    public void expressFeedRendersItsViews() {
        BaseAdLoader feed = load("yout", PostionEnum.TYPE_feed, "yt-f-1");
        assertNotNull(String.valueOf(events), feed);
        assertTrue(feed.getEcpm() > 0);
        assertTrue(feed.getNativeAdViews().size() > 0);
        assertNotNull(feed.getNativeAdViews().get(0).getView());
        assertEquals(List.of(), events);
    }

    @Test
    public void drawAdRendersItsView() {
        BaseAdLoader draw = load("yout", PostionEnum.TYPE_draw, "yt-d-1");
        assertNotNull(String.valueOf(events), draw);
        assertTrue(draw.getEcpm() > 0);
        assertEquals(1, draw.getNativeAdViews().size());
        assertNotNull(draw.getNativeAdViews().get(0).getView());
    }
}
