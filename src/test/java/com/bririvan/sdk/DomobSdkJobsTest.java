package com.bririvan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.server.DomobRtbServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The Domob SDK's jobs through DMAdSdk, against the RTB server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DomobSdkJobsTest {
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;
    private volatile DMTemplateAd loaded;

    @BeforeClass
    public static void startServer() throws Exception {
        DomobRtbServer.start();
    }

    @Before
    public void setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        com.bririvan.sdk.service.SdkEnvironment.getSdkCore().setDebugMode(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        online(activity);
        DMAdSdk.getInstance().init(activity, new DMConfig());
    }

    /** The device is online: the SDK sends nothing without a validated network. */
    static void online(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Runs the main looper until the condition holds (the loads answer on OkHttp's threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DMSplashAdListener splashListener() {
        return new DMSplashAdListener() {
            public void onLoadSuccess(DMTemplateAd ad) { loaded = ad; events.add("loaded " + ad.getBidPrice()); }
            public void onLoadFail(int code, String message) { events.add("loadFail " + code + " " + message); }
            public void onRenderSuccess(DMTemplateAd ad) { events.add("rendered"); }
            public void onRenderFail(int code, String message) { events.add("renderFail " + code); }
        };
    }

    @Test
    public void splashLoadsRendersAndShows() throws Exception {
        assertTrue(DMAdSdk.getInstance().isInitSuccess());
        DMAdSdk.getInstance().loadSplashAdTemplate(activity, new DMAdConfig().setCodeId("dm-splash"), splashListener());
        await(() -> loaded != null);
        assertEquals("loaded 320", events.get(0));
        loaded.startRender();
        await(() -> events.contains("rendered") || events.contains("renderFail"));
        assertTrue(events.contains("rendered"));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        loaded.setSplashAdListener(new DMTemplateAd.SplashAdListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose(int type) { events.add("close " + type); }
        });
        loaded.showSplashAd(container);
        await(() -> events.contains("show"));
        System.out.println("splash events " + events + " server " + DomobRtbServer.hits);
        assertTrue(container.getChildCount() > 0);
        assertTrue(events.contains("show"));
    }

    @Test
    public void slotTheServerRefusesFailsTheLoad() throws Exception {
        DMAdSdk.getInstance().loadSplashAdTemplate(activity, new DMAdConfig().setCodeId("no-such-slot"), splashListener());
        await(() -> !events.isEmpty());
        System.out.println("refused events " + events);
        assertTrue(events.get(0).startsWith("loadFail -6001"));
    }
}
