package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener;
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tosinserver.TosinServer;

/** GDT's loaders, reached through the Tosin reward API and the dispatcher, on the GDT stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtLoadersTest extends NetworkLoaderTest {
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
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(List.of("loadSuccess"), events);
        ad.showAd(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loadSuccess", "show", "exposure", "videoComplete", "reward", "close"), events);
    }

    @Test
    public void splashInterstitialAndBannerLoadThroughTheDispatcherAndShowInTheirContainer() {
        for (PostionEnum format : List.of(PostionEnum.TYPE_splash, PostionEnum.TYPE_interaction, PostionEnum.TYPE_banner)) {
            show(load("gdt", format, "9000000001"), format.name());
        }
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(List.of("TYPE_splash", "show", "close", "reward", "TYPE_interaction", "show", "close", "reward",
                "TYPE_banner", "show", "click"), events);
    }

    @Test
    public void feedAndDrawViewsAreRenderedBeforeTheLoadCompletesAndReportTheirEvents() {
        BaseAdLoader feed = load("gdt", PostionEnum.TYPE_feed, "9000000005");
        BaseAdLoader draw = load("gdt", PostionEnum.TYPE_draw, "9000000006");
        feed.setFeedListener(new com.teltalor.sdk.loadAd.feedAd.AdFeedListener() {
            @Override public void onClick(android.view.View view) { events.add("feed click"); }
            @Override public void onADShow(android.view.View view) { events.add("feed show"); }
            @Override public void onAdClose(android.view.View view) { events.add("feed close"); }
            @Override public void onShowFail(android.view.View view, String error) { events.add("feed showFail"); }
        });
        draw.setDrawListener(new com.teltalor.sdk.loadAd.feedAd.AdDrawListener() {
            @Override public void onShow() { events.add("draw show"); }
            @Override public void onClick() { events.add("draw click"); }
            @Override public void onShowFail(String error) { events.add("draw showFail"); }
            @Override public void onVideoStart() {}
            @Override public void onVideoPause() {}
            @Override public void onVideoResume() {}
            @Override public void onVideoCompleted() {}
        });
        for (BaseAdLoader ad : List.of(feed, draw)) {
            assertEquals(1, ad.getNativeAdViews().size());
            ViewGroup view = (ViewGroup) ad.getNativeAdViews().get(0).getView();
            container.addView(view);
            view.getChildAt(0).performClick();
        }
        assertEquals(List.of("feed show", "feed click", "draw show", "draw click"), events);
    }

    @Test
    public void aDrawAdThatWinsSendsAWinNotice() {
        BaseAdLoader draw = load("gdt", PostionEnum.TYPE_draw, "9000000006");
        draw.reportWin(new BinddingData(draw.getLoadAd(), 500), new BinddingData(winner(SdkEnum.TYPE_KS), 400));
        List<String> notices = logs("GDT");
        assertEquals(1, notices.size());
        assertTrue(notices.get(0), notices.get(0).startsWith("sendWinNotification posId=9000000006"));
    }

    @Test
    public void selfRenderAdsAreDrawnAsSplashInterstitialAndBannerAndClose() {
        show(load("gdt", PostionEnum.TYPE_splash, "9000000007", PostionEnum.TYPE_feed), "splash");
        container.findViewById(com.teltalor.sdk.R.id.ad_info).performClick();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        show(load("gdt", PostionEnum.TYPE_interaction, "9000000007", PostionEnum.TYPE_feed), "interstitial");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(com.teltalor.sdk.R.id.close_btn).performClick();
        show(load("gdt", PostionEnum.TYPE_banner, "9000000007", PostionEnum.TYPE_feed), "banner");
        container.findViewById(com.teltalor.sdk.R.id.close_btn).performClick();
        assertEquals(List.of("splash", "show", "click", "close", "interstitial", "show", "close", "banner", "show", "close"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void anEmptySlotIdFailsTheLoadWithTheSdksError() {
        load("gdt", PostionEnum.TYPE_rewardVideo, "");
        assertEquals(List.of("loadFail 4001 posId is empty"), events);
    }

    @Test
    public void bidNoticesCarryThePricesAndTheWinnersNetwork() {
        BaseAdLoader ad = load("gdt", PostionEnum.TYPE_rewardVideo, "9000000003");
        ad.reportWin(new BinddingData(ad.getLoadAd(), 800), new BinddingData(ad.getLoadAd(), 650));
        ad.reportLoss(new BinddingData(winner(SdkEnum.TYPE_KS), 900));
        List<String> notices = logs("GDT");
        assertEquals(2, notices.size());
        assertTrue(notices.get(0), notices.get(0).contains("expectCostPrice=800") && notices.get(0).contains("highestLossPrice=650"));
        assertTrue(notices.get(1), notices.get(1).contains("winPrice=900") && notices.get(1).contains("lossReason=1")
                && notices.get(1).contains("adnId=4"));
    }
}
