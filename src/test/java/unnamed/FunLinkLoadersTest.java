package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fl.saas.adx.server.FLAdService;
import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;

import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** FunLink's (FL SDK) loaders (reward through Tosin's reward API; splash, interstitial, banner, feed), reached through the dispatcher, on the FL ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FunLinkLoadersTest extends TosinRewardLoaderTest {
    @Test
    public void rewardThroughTosin() throws Exception {
        loadAndShowReward("FUNLINK_REWARD");
        assertEquals(List.of("loadSuccess", "show", "exposure", "reward", "close"), events);
    }

    @Test
    public void eachFormatLoadsShowsAndReportsAndAnEmptyKeyIsRefused() throws Exception {
        show(load("funlink", PostionEnum.TYPE_splash, "fl_splash_1"), "TYPE_splash");
        BaseAdLoader inter = load("funlink", PostionEnum.TYPE_interaction, "fl_inter_1");
        assertEquals(1200, inter.getEcpm());
        inter.reportLoss(new BinddingData(winner(SdkEnum.TYPE_GDT), 1500));
        show(inter, "TYPE_interaction");
        BaseAdLoader banner = load("funlink", PostionEnum.TYPE_banner, "fl_banner_1");
        assertEquals(600, banner.getEcpm());
        show(banner, "TYPE_banner");
        container.getChildAt(0).performClick();
        load("funlink", PostionEnum.TYPE_interaction, "");
        System.out.println(events);
        assertEquals(List.of("TYPE_splash", "show", "close", "reward", "TYPE_interaction", "show", "close", "reward",
                "TYPE_banner", "show", "click", "loadFail 10001 empty ad key"), events);
        assertEquals("fl_inter_1 loss 1500/0", FLAdService.notices().get(FLAdService.notices().size() - 1));
    }

    @Test
    public void feedRendersItsMaterialAndReportsShowClickAndClose() {
        BaseAdLoader feed = load("funlink", PostionEnum.TYPE_feed, "fl_native_1");
        assertEquals(800, feed.getEcpm());
        feed.setFeedListener(feedRecorder());
        View view = feed.getNativeAdViews().get(0).getView();
        container.addView(view);
        assertEquals("FL native", ((android.widget.TextView) view.findViewById(com.teltalor.sdk.R.id.title)).getText().toString());
        view.findViewById(com.teltalor.sdk.R.id.btn_action).performClick();
        view.findViewById(com.teltalor.sdk.R.id.iv_close).performClick();
        assertEquals(List.of("feed show", "feed click", "feed close"), events);
    }
}
