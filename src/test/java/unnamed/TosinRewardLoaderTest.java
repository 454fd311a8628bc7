package unnamed;

import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd;
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig;

import org.robolectric.shadows.ShadowLooper;

import tosinserver.TosinServer;

/** Network loader tests that also load a reward video of a code id through Tosin's reward API and the server stand-in. */
abstract class TosinRewardLoaderTest extends NetworkLoaderTest {
    /** Loads the code id's reward video, records its events, and shows it once loaded. */
    protected void loadAndShowReward(String codeId) throws Exception {
        TosinServer.start();
        TosinSDK.getInstance().init(activity, new TosinInitConfig.Builder().appId(0L).build(), null);
        RewardVideoAd ad = new RewardVideoAd(activity, new RewardVideoConfig.Builder().codeId(codeId).setUserId("u1").build());
        ad.loadRewardVideo(events.reward());
        events.waitFor(1);
        if (events.contains("loadSuccess")) {
            ad.showAd(activity);
            ShadowLooper.idleMainLooper();
        }
    }
}
