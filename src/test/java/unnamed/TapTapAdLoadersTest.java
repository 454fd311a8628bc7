package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.teltalor.sdk.datasource.bean.PostionEnum;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.tapsdk.tapad.internal.ui.views.web.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** TapTap's ad loaders (reward, splash, interstitial, banner), reached through Tosin and the dispatcher, on the TapAD stand-in (whose banner exposure runs the SDK's ExposureTracker). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TapTapAdLoadersTest extends TosinRewardLoaderTest {
    @Test
    public void eachFormatLoadsAndShowsAndAZeroSpaceIdIsRefused() throws Exception {
        loadAndShowReward("TAPTAP_REWARD");
        assertEquals(List.of("loadSuccess", "show", "exposure", "videoComplete", "reward", "close"), events);
        events.clear();
        for (PostionEnum format : List.of(PostionEnum.TYPE_splash, PostionEnum.TYPE_interaction, PostionEnum.TYPE_banner)) {
            show(load("taptap", format, "7000001"), format.name());
        }
        for (int i = 0; i < 100 && !logs("TapAD").toString().contains("track expose"); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(logs("TapAD").toString(), logs("TapAD").toString().contains("track expose space=7000001"));
        container.getChildAt(0).performClick();
        load("taptap", PostionEnum.TYPE_rewardVideo, "0");
        assertEquals(List.of("TYPE_splash", "show", "close", "reward", "TYPE_interaction", "show", "close", "reward",
                "TYPE_banner", "show", "click", "loadFail 400 invalid space id"), events);
    }

    @Test
    public void aClickOpensTheBrowserPageWhoseButtonOpensTheLandingPage() {
        show(load("taptap", PostionEnum.TYPE_banner, "7000002"), "banner");
        container.getChildAt(0).performClick();
        ActivityController<BrowserActivity> browser =
                Robolectric.buildActivity(BrowserActivity.class, Shadows.shadowOf(activity).getNextStartedActivity()).setup();
        BrowserActivity page = browser.get();
        ShadowLooper.idleMainLooper();
        page.adPage.containerView.actionButton.performClick();
        browser.pause();
        assertEquals(List.of("banner", "show", "click"), events);
        assertEquals(View.GONE, page.loadingView.getVisibility());
        assertEquals("tapad://landing/7000002", Shadows.shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(logs("TapAD").toString(), logs("TapAD").toString().contains("event click ad 7000002"));
        assertTrue(logs("TapAD").toString(), logs("TapAD").toString().endsWith("event pause, video pause]"));
    }

    @Test
    public void aSkippedRewardVideoClosesOnce() {
        BaseAdLoader ad = load("taptap", PostionEnum.TYPE_rewardVideo, "7000003");
        show(ad, "reward");
        events.clear();
        // The user skips the video, then closes the ad.
        TapRewardVideoListener listener = new TapRewardVideoListener((TapRewardAdapter) ad, ad.getLoadAd());
        listener.onSkippedVideo(null);
        listener.onAdClose(null);
        assertEquals(List.of("close"), events);
    }
}
