package com.teltalor.sdk.loadAd.videodjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.djx.DJXSdk;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import tosinserver.TosinServer;

/** The short drama through LoadDjxVideo on the DJX stand-in: the list, an episode, an episode unlocked by a Tosin reward ad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DjxDramaTest {
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        TosinServer.start();
        // a new start of the app: the drama SDK is not started yet
        ReflectionHelpers.setStaticField(DJXSdk.class, "started", false);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TosinSDK.getInstance().init(activity, new TosinInitConfig.Builder().appId(0L).build(), null);
    }

    @Test
    public void theListShowsTheCataloguesDramas() {
        DramaHost host = new DramaHost(activity, "YOUR_REWARD_AD_CODE_ID");
        host.open(false, "{\"app_id\":\"djx-app-1\"}");
        assertEquals("loadSuccess DramaHomeFragment", host.events.get(0));
        assertEquals("古董街奇遇 · 全30集 | 鉴宝人生 · 全24集 | 拍卖行的夜 · 全12集", host.shown());
    }

    @Test
    public void aTappedDramaPlaysItsFirstEpisode() {
        DramaHost host = new DramaHost(activity, "YOUR_REWARD_AD_CODE_ID");
        host.open(false, "{\"app_id\":\"djx-app-1\"}");
        host.tapDrama(1);
        assertTrue(host.events.toString(), host.events.contains("play 鉴宝人生 第1集"));
        assertTrue(host.shown(), host.shown().startsWith("鉴宝人生 第1集 | 鉴宝人生 | 第1集 | 落魄学徒的逆袭 | 观看完整短剧 · 全24集"));
    }

    @Test
    public void aLockedEpisodeIsUnlockedByATosinRewardAd() {
        DramaHost host = new DramaHost(activity, "YOUR_REWARD_AD_CODE_ID");
        host.open(false, "{\"app_id\":\"djx-app-1\"}");
        host.tapDrama(2);
        host.tapEpisode(12);
        String events = host.events.toString();
        System.out.println("drama unlock: " + events + "\nshown: " + host.shown());
        assertTrue(events, events.contains("page 拍卖行的夜 第12集 (locked), loadAdCallBack type=1 codeId=YOUR_REWARD_AD_CODE_ID, "
                + "reward ad loaded, reward ad show, rewardCallBack type=1 true, page 拍卖行的夜 第12集, play 拍卖行的夜 第12集"));
        assertTrue(host.shown(), host.shown().startsWith("拍卖行的夜 第12集 | 拍卖行的夜 | 第12集"));
    }

    @Test
    public void theFeedPlaysItsFirstDramaAndItsWatchTimeEarnsARewardAd() {
        DramaHost host = new DramaHost(activity, "YOUR_REWARD_AD_CODE_ID");
        host.open(true, "{\"app_id\":\"djx-app-1\"}");
        assertEquals(List.of("loadSuccess CsjDramaFragment", "page 古董街奇遇 第1集", "play 古董街奇遇 第1集"), host.events);
        assertTrue(host.shown(), host.shown().startsWith("古董街奇遇 第1集 | 古董街奇遇 | 第1集"));
        host.events.clear();
        host.tapRewardWidget(30_000L);
        System.out.println("drama feed reward: " + host.events);
        assertEquals("reward widget full", host.events.get(0));
        assertTrue(host.events.toString(), host.events.containsAll(List.of("loadAdCallBack type=0 codeId=YOUR_REWARD_AD_CODE_ID",
                "rewardCallBack type=0 true")));
        assertTrue(host.events.toString(), host.events.get(host.events.size() - 1).startsWith("reward widget filling"));
        host.tapWholeDrama();
        assertTrue(host.shown(), host.shown().startsWith("古董街奇遇 第1集 | 古董街奇遇 | 第1集"));
        assertTrue(host.events.toString(), host.events.contains("play 古董街奇遇 第1集"));
    }

    @Test
    public void aConfigWithoutAppIdFailsToStart() {
        DramaHost host = new DramaHost(activity, "YOUR_REWARD_AD_CODE_ID");
        host.open(true, "{}");
        assertEquals(1, host.events.size());
        assertTrue(host.events.get(0), host.events.get(0).startsWith("loadError 短剧sdk加载失败"));
    }
}
