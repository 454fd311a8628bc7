package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltalor.sdk.datasource.bean.PositionData;
import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import tosinserver.TosinServer;

/** GDT's loaders, reached through the Tosin reward API and the dispatcher, on the GDT stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtLoadersTest {
    private final List<String> events = new ArrayList<>();
    private final List<BaseAdLoader> loaded = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void rewardOfTheServersCodeIdIsShownAndRewarded() throws Exception {
        TosinServer.start();
        TosinSDK.getInstance().init(activity, new TosinInitConfig.Builder().appId(0L).build(), null);
        RewardVideoAd ad = new RewardVideoAd(activity, new RewardVideoConfig.Builder().codeId("GDT_REWARD").setUserId("u1").build());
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
        waitFor(1);
        assertEquals(List.of("loadSuccess"), events);
        ad.showAd(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loadSuccess", "show", "exposure", "videoComplete", "reward", "close"), events);
    }

    @Test
    public void splashInterstitialAndBannerLoadThroughTheDispatcherAndShowInTheirContainer() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        for (PostionEnum format : List.of(PostionEnum.TYPE_splash, PostionEnum.TYPE_interaction, PostionEnum.TYPE_banner)) {
            BaseAdLoader ad = load(format, "9000000001");
            events.add(format.name());
            ad.setViewGroup(container);
            ad.setShowActivity(activity);
            ad.setAdListener(recorder());
            ad.show();
            ShadowLooper.idleMainLooper();
        }
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(List.of("TYPE_splash", "show", "close", "reward", "TYPE_interaction", "show", "close", "reward",
                "TYPE_banner", "show", "click"), events);
    }

    @Test
    public void anEmptySlotIdFailsTheLoadWithTheSdksError() throws Exception {
        new AdLoader(activity, null, PostionEnum.TYPE_rewardVideo.getCode()).loadAd("t", position(""),
                (request, cpm, error, info) -> events.add(error.getErrorCode() + " " + error.getErrorMsg()));
        waitFor(1);
        assertEquals(List.of("4001 posId is empty"), events);
    }

    @Test
    public void bidNoticesCarryThePricesAndTheWinnersNetwork() throws Exception {
        BaseAdLoader ad = load(PostionEnum.TYPE_rewardVideo, "9000000003");
        ad.reportWin(new BinddingData(ad.getLoadAd(), 800), new BinddingData(ad.getLoadAd(), 650));
        LoadAd ks = new LoadAd();
        ks.setAdSource(SdkEnum.TYPE_KS);
        ad.reportLoss(new BinddingData(ks, 900));
        List<String> notices = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GDT")) notices.add(item.msg);
        assertEquals(2, notices.size());
        assertTrue(notices.get(0), notices.get(0).contains("expectCostPrice=800") && notices.get(0).contains("highestLossPrice=650"));
        assertTrue(notices.get(1), notices.get(1).contains("winPrice=900") && notices.get(1).contains("lossReason=1")
                && notices.get(1).contains("adnId=4"));
    }

    private BaseAdLoader load(PostionEnum format, String slot) throws InterruptedException {
        new AdLoader(activity, null, format.getCode()).loadAd("t", position(slot), (request, cpm, error, info) -> {
            if (info.getAd() != null && error == null) loaded.add(info.getAd());
            else events.add("loadFail " + (error == null ? null : error.getErrorCode()));
        });
        int before = loaded.size(), eventsBefore = events.size();
        for (int i = 0; i < 100 && loaded.size() == before && events.size() == eventsBefore; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        return loaded.get(loaded.size() - 1);
    }

    private static PositionData.PositionsData position(String slot) {
        PositionData.PositionsData p = new PositionData.PositionsData();
        p.setAdSource(SdkEnum.TYPE_GDT.getCode());
        p.setThirdPositionId(slot);
        return p;
    }

    private AdActionListener recorder() {
        return new AdActionListener() {
            @Override public void onClick() { events.add("click"); }
            @Override public void onShow() { events.add("show"); }
            @Override public void onShowFail(String error) { events.add("showFail " + error); }
            @Override public void onAdClose() { events.add("close"); }
            @Override public void onVideoComplete() { events.add("videoComplete"); }
            @Override public void onRewardVerify() { events.add("reward"); }
        };
    }

    private void waitFor(int n) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < n; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
