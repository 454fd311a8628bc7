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

/** JD's splash, reached through the dispatcher, on the JD stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JdSplashAdTest extends NetworkLoaderTest {
    @Test
    public void splashLoadsShowsInTheContainerAndCloses() {
        BaseAdLoader ad = load("jd", PostionEnum.TYPE_splash, "any");
        events.add("loaded");
        ad.setViewGroup(container);
        show(ad, "showing");
        assertEquals(List.of("loaded", "showing", "show", "close", "reward"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void splashIsRequestedFromTheConfiguredSlot() {
        BaseAdLoader ad = load("jd", PostionEnum.TYPE_splash, "jd-slot-7");
        ad.setViewGroup(container);
        ad.show();
        assertEquals("JD splash jd-slot-7", ((android.widget.TextView) container.getChildAt(0)).getText().toString());
    }
}
