package com.jalnotra;

import static adtest.AdEvents.await;

import android.app.Activity;

import com.jalnotra.server.AdViewBidServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the AdView tests share: the bid server stand-in running, an activity, a list of events; and waiting for the
 * SDK's background requests while the main looper runs their answers.
 */
abstract class JalnotraTestSupport {
    static final String APP_ID = "adview-app-1";
    protected final List<String> events = new CopyOnWriteArrayList<>();
    protected Activity activity;

    @Before
    public void startServer() throws Exception {
        AdViewBidServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        AdViewBidServer.stop();
    }

    static boolean hit(String part) throws InterruptedException {
        return await(() -> AdViewBidServer.hits.stream().anyMatch(h -> h.contains(part)));
    }
}
