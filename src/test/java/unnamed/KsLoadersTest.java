package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Kuaishou's loaders, reached through the dispatcher, on the Kuaishou stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KsLoadersTest extends NetworkLoaderTest {
    @Test
    public void eachFormatLoadsThroughTheDispatcherAndShows() {
        for (PostionEnum format : PostionEnum.values()) {
            show(load("ks", format, "4000000001"), format.name());
        }
        container.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("TYPE_splash", "show", "close", "reward", "TYPE_interaction", "show", "close", "reward",
                "TYPE_rewardVideo", "show", "videoComplete", "reward", "close", "TYPE_banner", "show", "click"), events);
    }

    @Test
    public void aSlotIdThatIsNoPositiveNumberFailsTheLoad() {
        load("ks", PostionEnum.TYPE_rewardVideo, "0");
        assertEquals(List.of("loadFail 40003 posId is invalid"), events);
    }

    @Test
    public void aLostBidTellsKuaishouTheWinnersPriceAndNetwork() {
        BaseAdLoader ad = load("ks", PostionEnum.TYPE_rewardVideo, "4000000003");
        ad.reportWin(new BinddingData(ad.getLoadAd(), 700), new BinddingData(winner(SdkEnum.TYPE_BD), 600));
        ad.reportLoss(new BinddingData(winner(SdkEnum.TYPE_GDT), 900));
        ad.reportLoss(new BinddingData(winner(SdkEnum.TYPE_KS), 950));
        assertEquals(List.of("setBidEcpm posId=4000000003 ecpm=700 highestLossEcpm=600",
                "reportAdExposureFailed posId=4000000003 status=2 winEcpm=900 adnType=2 adnName=guangdiantong",
                "reportAdExposureFailed posId=4000000003 status=2 winEcpm=950 adnType=1 adnName=null"), logs("KS"));
    }
}
