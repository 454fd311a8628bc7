package com.teltalor.sdk.loadAd.rewardvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.talnobex.appsdkdex.WMAdSdk;
import com.teltalor.sdk.initsdk.init.InitListener;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tosinserver.TosinServer;

import adtest.AdEvents;

/** Tosin's init starts WM from the server's init config; a reward code id of WM then runs through WM to the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WmRewardVideoAdTest {
    private final AdEvents events = new AdEvents();
    private final Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        TosinServer.clear();
    }

    @Test
    public void wmRewardAdOfTheConfigLoadsShowsAndRewards() throws Exception {
        TosinServer.start();
        WMAdSdk.isInitSuccess = false;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TosinSDK.getInstance().init(activity, new TosinInitConfig.Builder().appId(0L).build(), new InitListener() {
            @Override public void onInitSuccess() { }
            @Override public void onInitFail(String fail) { events.add("initFail " + fail); }
        });
        for (int i = 0; i < 500 && !WMAdSdk.isInitSuccess; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(WMAdSdk.isInitSuccess);
        RewardVideoAd ad = new RewardVideoAd(activity, new RewardVideoConfig.Builder().codeId("MAIMENG_REWARD").setUserId("u1").build());
        ad.loadRewardVideo(events.reward());
        events.waitFor(1);
        assertEquals(List.of("loadSuccess"), events);
        ad.showAd(activity);
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup wmView = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        wmView.getChildAt(1).performClick();
        assertEquals(List.of("loadSuccess", "show", "exposure", "videoComplete", "reward", "close"), events);
    }
}
