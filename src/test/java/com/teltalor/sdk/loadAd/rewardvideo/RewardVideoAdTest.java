package com.teltalor.sdk.loadAd.rewardvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tosinserver.TosinServer;

import adtest.AdEvents;

/** A reward ad of the app's code id runs from the Tosin server's config through CSJ to the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoAdTest {
    private final AdEvents events = new AdEvents();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TosinServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        events.initTosin(activity);
    }

    @Test
    public void rewardAdLoadsShowsAndRewards() throws Exception {
        RewardVideoAd ad = load("YOUR_REWARD_AD_CODE_ID");
        assertEquals(List.of("loadSuccess"), events);
        ad.showAd(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loadSuccess", "show", "exposure", "videoComplete", "reward", "close"), events);
        for (int i = 0; i < 250 && (TosinServer.received("/rewardCallback").isEmpty()
                || TosinServer.received("/addRequestAdData").isEmpty()); i++) Thread.sleep(20);
        String reward = TosinServer.received("/rewardCallback").get(0);
        assertTrue(reward, reward.contains("\"codeId\":\"901121365\"") && reward.contains("\"userId\":\"u1\""));
        String report = TosinServer.received("/addRequestAdData").get(0);
        assertTrue(report, report.contains("\"positionThirdId\":\"901121365\"") && report.contains("\"isSuccess\":true"));
        assertTrue(TosinServer.received("/addInitDeviceData").get(0).contains("\"appId\":0"));
    }

    @Test
    public void aCodeIdWithoutConfigFailsToLoad() throws Exception {
        load("NO_SUCH_CODE_ID");
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("loadFail 10002"));
    }

    @Test
    public void aLoadWithoutAnActivityFails() throws Exception {
        new RewardVideoAd(null, new RewardVideoConfig.Builder().codeId("YOUR_REWARD_AD_CODE_ID").build()).loadRewardVideo(events.reward());
        events.waitFor(1);
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("loadFail"));
    }

    private RewardVideoAd load(String codeId) throws InterruptedException {
        RewardVideoAd ad = new RewardVideoAd(activity, new RewardVideoConfig.Builder().codeId(codeId).setUserId("u1").build());
        ad.loadRewardVideo(events.reward());
        events.waitFor(1);
        return ad;
    }
}
