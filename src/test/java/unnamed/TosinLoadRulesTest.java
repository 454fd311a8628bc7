package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.teltalor.sdk.datasource.bean.PositionData;
import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.initsdk.init.InitListener;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.AdInfoData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tosinserver.TosinServer;

/** The rules a Tosin load rests on: the config cache's expiry, the dispatch by network, the auction's order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TosinLoadRulesTest {
    private final List<String> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void cachedConfigExpiresAfterItsCacheTime() {
        TosinSDK.getInstance().init(activity, new TosinInitConfig.Builder().appId(0L).build(), (InitListener) null);
        AdPrefs prefs = AdPrefs.getInstance(activity).setCacheExpire(15);
        prefs.applyEdits();
        assertTrue("never fetched", TosinSDK.getInstance().isNotGoHttp("A"));
        prefs.setLong("cace_expire_A", System.currentTimeMillis() - 14 * 60_000L).applyEdits();
        assertFalse("fetched 14 minutes ago", TosinSDK.getInstance().isNotGoHttp("A"));
        prefs.setLong("cace_expire_A", System.currentTimeMillis() - 16 * 60_000L).applyEdits();
        assertTrue("fetched 16 minutes ago", TosinSDK.getInstance().isNotGoHttp("A"));
    }

    @Test
    public void initFailsForAnAppTheServerDoesNotKnow() throws Exception {
        TosinServer.start();
        TosinSDK.getInstance().init(activity, new TosinInitConfig.Builder().appId(99L).build(), new InitListener() {
            @Override public void onInitSuccess() { results.add("init"); }
            @Override public void onInitFail(String fail) { results.add("initFail " + fail); }
        });
        waitFor(1);
        assertEquals(List.of("initFail 应用不存在"), results);
    }

    @Test
    public void aNetworkOrFormatThatNoLoaderServesFailsAtOnce() throws InterruptedException {
        LoadAdCallback callback = (request, cpm, error, adInfo) -> results.add(error.getErrorCode() + " " + adInfo.isLoadSuccess());
        new AdLoader(activity, null, PostionEnum.TYPE_rewardVideo.getCode()).loadAd("t", position("nosuch", "1", 0), callback);
        new AdLoader(activity, null, 99).loadAd("t", position("csj", "1", 0), callback);
        waitFor(2);
        assertEquals(List.of("-10000 false", "-10000 false"), results);
    }

    @Test
    public void aBidBelowItsTargetPriceLosesToTheFloor() throws InterruptedException {
        PositionData data = new PositionData();
        data.setBiddingPositions(new ArrayList<>(List.of(position("csj", "bid-1", 100))));
        data.setFloorPositions(new ArrayList<>(List.of(position("csj", "floor-1", 0))));
        load(data);
        assertEquals(List.of("ad floor-1"), results);
    }

    @Test
    public void withNothingLoadedTheLoadFailsWithNoFill() throws InterruptedException {
        PositionData data = new PositionData();
        data.setBiddingPositions(new ArrayList<>(List.of(position("csj", "", 0))));
        load(data);
        assertEquals(List.of("error 30004"), results);
    }

    @Test
    public void aTotalTimeoutDuringBiddingAnswersOnceFromTheFloor() throws InterruptedException {
        PositionData data = new PositionData();
        data.setTotalTime(30);
        data.setBiddingPositions(new ArrayList<>(List.of(position("csj", "", 0), position("csj", "", 0))));
        data.setFloorPositions(new ArrayList<>(List.of(position("csj", "floor-1", 0))));
        load(data);
        assertEquals(List.of("ad floor-1"), results);
    }

    private void load(PositionData data) throws InterruptedException {
        new BiddingFloorAdLoader().load("code", "track", activity, null, PostionEnum.TYPE_rewardVideo.getCode(), data,
                (AdError error) -> { results.add("error " + error.getErrorCode()); return Unit.INSTANCE; },
                (AdInfoData info) -> { results.add("ad " + info.getAd().getCodeId()); return Unit.INSTANCE; });
        waitFor(1);
    }

    private static PositionData.PositionsData position(String network, String slot, int targetPrice) {
        PositionData.PositionsData p = new PositionData.PositionsData();
        p.setAdSource(network);
        p.setThirdPositionId(slot);
        p.setTargetPrice(targetPrice);
        return p;
    }

    private void waitFor(int n) throws InterruptedException {
        for (int i = 0; i < 500 && results.size() < n; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
