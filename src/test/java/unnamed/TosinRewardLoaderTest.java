package unnamed;

import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener;
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

import tosinserver.TosinServer;

/** Network loader tests that also load a reward video of a code id through Tosin's reward API and the server stand-in. */
abstract class TosinRewardLoaderTest extends NetworkLoaderTest {
    /** Loads the code id's reward video, records its events, and shows it once loaded. */
    protected void loadAndShowReward(String codeId) throws Exception {
        TosinServer.start();
        TosinSDK.getInstance().init(activity, new TosinInitConfig.Builder().appId(0L).build(), null);
        RewardVideoAd ad = new RewardVideoAd(activity, new RewardVideoConfig.Builder().codeId(codeId).setUserId("u1").build());
        ad.loadRewardVideo(new RewardVideoListener() {
            @Override public void onLoadSuccess() { events.add("loadSuccess"); }
            @Override public void onLoadFail(AdError error) { events.add("loadFail " + error.getErrorCode()); }
            @Override public void onADShow() { events.add("show"); }
            @Override public void onADClick() { events.add("click"); }
            @Override public void onExposure() { events.add("exposure"); }
            @Override public void onADShowError(String error) { events.add("showError " + error); }
            @Override public void onVideoComplete() { events.add("videoComplete"); }
            @Override public void onRewardVerify() { events.add("reward"); }
            @Override public void onAdClose() { events.add("close"); }
        });
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        if (events.contains("loadSuccess")) {
            ad.showAd(activity);
            ShadowLooper.idleMainLooper();
        }
    }
}
