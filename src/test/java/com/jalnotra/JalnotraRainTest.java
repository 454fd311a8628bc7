package com.jalnotra;

import static adtest.AdEvents.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.jalnotra.ad.view.spread.rainview.manager.RainManager;
import com.jalnotra.ad.view.spread.rainview.widget.RainItemView;
import com.jalnotra.ad.view.spread.rainview.widget.RainLayout;
import com.jalnotra.server.AdViewBidServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The red-packet rain: a GIF from the server decoded into its frames, falling through the layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JalnotraRainTest {

    @After
    public void tearDown() {
        AdViewBidServer.stop();
    }

    @Test
    public void aGifRainsItsFramesThroughTheLayout() throws Exception {
        String server = AdViewBidServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RainLayout layout = new RainLayout(activity);
        activity.setContentView(layout);
        final List<String> events = new CopyOnWriteArrayList<>();
        new RainManager().startRain(activity, layout, server + "/media/redpacket.gif", 5, new RainManager.RainCallback() {
            public void onRaining() { events.add("raining"); }
            public void onRainEnd() { events.add("end"); }
        });
        assertTrue(await(() -> layout.getChildCount() == 5));
        RainItemView drop = (RainItemView) layout.getChildAt(0);
        int top = drop.getRainInfo().getTop();
        layout.requestLayout();
        assertTrue(await(() -> events.contains("raining")));
        assertTrue(drop.getRainInfo().getTop() > top);
        // the 16x16 GIF keeps its square shape
        assertEquals(drop.getRainInfo().getSize().getWidth(), drop.getRainInfo().getSize().getHeight());
    }
}
