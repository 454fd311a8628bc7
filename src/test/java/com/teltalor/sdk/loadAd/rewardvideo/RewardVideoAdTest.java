package com.teltalor.sdk.loadAd.rewardvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.teltalor.sdk.initsdk.init.InitListener;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tosinserver.TosinServer;

/** A reward ad of the app's code id runs from the Tosin server's config through CSJ to the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoAdTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TosinServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TosinSDK.getInstance().init(activity, new TosinInitConfig.Builder().appId(0L).build(), new InitListener() {
            @Override public void onInitSuccess() { events.add("init"); }
            @Override public void onInitFail(String fail) { events.add("initFail " + fail); }
        });
        waitFor(1);
        assertEquals("init", events.remove(0));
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

    private RewardVideoAd load(String codeId) throws InterruptedException {
        RewardVideoAd ad = new RewardVideoAd(activity, new RewardVideoConfig.Builder().codeId(codeId).setUserId("u1").build());
        ad.loadRewardVideo(new RewardVideoListener() {
            @Override public void onLoadSuccess() { events.add("loadSuccess"); }
            @Override public void onLoadFail(AdError error) { events.add("loadFail " + error.getErrorCode() + " " + error.getErrorMsg()); }
            @Override public void onADShow() { events.add("show"); }
            @Override public void onADClick() { events.add("click"); }
            @Override public void onExposure() { events.add("exposure"); }
            @Override public void onADShowError(String error) { events.add("showError " + error); }
            @Override public void onVideoComplete() { events.add("videoComplete"); }
            @Override public void onRewardVerify() { events.add("reward"); }
            @Override public void onAdClose() { events.add("close"); }
        });
        waitFor(1);
        return ad;
    }

    /** Runs the main looper, its clock keeping pace, while the SDK's threads work, until n events came. */
    private void waitFor(int n) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < n; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
