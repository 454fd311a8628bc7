package com.teltalor.sdk.loadAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltalor.sdk.initsdk.init.InitListener;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.splash.SplashAd;
import com.teltalor.sdk.loadAd.splash.SplashListener;
import com.teltalor.sdk.loadAd.splash.config.SplashConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tosinserver.TosinServer;

/** A splash whose position has a reflow: its show loads the reflow interstitial, its close shows it, and the reflow's show and close are reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReflowAdTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void reflowAdShowsAfterTheSplashCloses() throws Exception {
        TosinServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        TosinSDK.getInstance().init(activity, new TosinInitConfig.Builder().appId(0L).build(), new InitListener() {
            @Override public void onInitSuccess() { events.add("init"); }
            @Override public void onInitFail(String fail) { events.add("initFail " + fail); }
        });
        waitFor(() -> events.size() >= 1);
        SplashAd ad = new SplashAd(activity, new SplashConfig.Builder().codeId("REFLOW_SPLASH").build());
        ad.loadSplash(new SplashListener() {
            @Override public void onLoadSuccess() { events.add("loadSuccess"); }
            @Override public void onLoadFail(AdError error) { events.add("loadFail " + error.getErrorMsg()); }
            @Override public void onShow() { events.add("show"); }
            @Override public void onExposure() { }
            @Override public void onClicked() { events.add("click"); }
            @Override public void onShowFail(String fail) { events.add("showFail " + fail); }
            @Override public void onDismiss() { events.add("dismiss"); }
        });
        waitFor(() -> events.size() >= 2);
        ad.showAd(container);
        waitFor(() -> ReflowAdLoadUtils.getInstance().getMReflowAd$app() != null);
        container.getChildAt(0).performClick();
        waitFor(() -> { try { return actions().size() >= 2; } catch (org.json.JSONException e) { throw new RuntimeException(e); } });
        System.out.println("reflow: " + events + " actions " + actions());
        assertEquals(List.of("init", "loadSuccess", "show", "click", "dismiss"), events);
        assertEquals(List.of("4 2 topon", "6 2 topon"), actions());
    }

    /** The behaviour reports (show 4, click 5, close 6, reward 7) the Tosin server got, sorted (they go on their own threads): type, format, network. */
    private static List<String> actions() throws org.json.JSONException {
        List<String> actions = new ArrayList<>();
        for (String body : TosinServer.received("/addRequestAdData")) {
            org.json.JSONObject json = new org.json.JSONObject(body);
            int type = json.getInt("requestBehaviorType");
            if (type != 1) actions.add(type + " " + json.getInt("adType") + " " + json.getString("adSource"));
        }
        java.util.Collections.sort(actions);
        return actions;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
