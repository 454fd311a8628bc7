package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.teltalor.sdk.datasource.bean.PositionData;
import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import adtest.AdEvents;

/** What the network loader tests share: loads through the dispatcher, a recording listener, a container on screen. */
abstract class NetworkLoaderTest {
    protected final AdEvents events = new AdEvents();
    private final List<BaseAdLoader> loaded = new ArrayList<>();
    protected Activity activity;
    protected FrameLayout container;
    /** The width (dp) that the next loads' positions give, when set. */
    protected Integer width;

    @Before
    public void setUpActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = AdEvents.container(activity);
    }

    /** Loads one position of the network through the dispatcher; a failed load is recorded as an event. */
    protected BaseAdLoader load(String network, PostionEnum format, String slot) {
        return load(network, format, slot, null);
    }

    /** Loads one position; loadFormat, when given, is the format the network loads (a feed ad for a self-render splash). */
    protected BaseAdLoader load(String network, PostionEnum format, String slot, PostionEnum loadFormat) {
        PositionData.PositionsData p = new PositionData.PositionsData();
        p.setAdSource(network);
        p.setThirdPositionId(slot);
        if (loadFormat != null) p.setLoadPositionType(loadFormat.getCode());
        if (width != null) p.setWidth(width);
        int before = loaded.size(), eventsBefore = events.size();
        new AdLoader(activity, null, format.getCode()).loadAd("t", p, (request, cpm, error, info) -> {
            if (info.getAd() != null && error == null) loaded.add(info.getAd());
            else events.add("loadFail " + (error == null ? null : error.getErrorCode() + " " + error.getErrorMsg()));
        });
        for (int i = 0; i < 100 && loaded.size() == before && events.size() == eventsBefore; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            java.util.concurrent.locks.LockSupport.parkNanos(5_000_000L);
        }
        return loaded.size() == before ? null : loaded.get(loaded.size() - 1);
    }

    /** Shows a loaded ad in the container with a recording listener and lets its events play. */
    protected void show(BaseAdLoader ad, String label) {
        events.add(label);
        ad.setViewGroup(container);
        ad.setShowActivity(activity);
        ad.setAdListener(new AdActionListener() {
            @Override public void onClick() { events.add("click"); }
            @Override public void onShow() { events.add("show"); }
            @Override public void onShowFail(String error) { events.add("showFail " + error); }
            @Override public void onAdClose() { events.add("close"); }
            @Override public void onVideoComplete() { events.add("videoComplete"); }
            @Override public void onRewardVerify() { events.add("reward"); }
        });
        ad.show();
        ShadowLooper.idleMainLooper();
    }

    protected com.teltalor.sdk.loadAd.feedAd.AdFeedListener feedRecorder() {
        return new com.teltalor.sdk.loadAd.feedAd.AdFeedListener() {
            @Override public void onClick(android.view.View view) { events.add("feed click"); }
            @Override public void onADShow(android.view.View view) { events.add("feed show"); }
            @Override public void onAdClose(android.view.View view) { events.add("feed close"); }
            @Override public void onShowFail(android.view.View view, String error) { events.add("feed showFail " + error); }
        };
    }

    protected com.teltalor.sdk.loadAd.feedAd.AdDrawListener drawRecorder() {
        return new com.teltalor.sdk.loadAd.feedAd.AdDrawListener() {
            @Override public void onShow() { events.add("draw show"); }
            @Override public void onClick() { events.add("draw click"); }
            @Override public void onShowFail(String error) { events.add("draw showFail"); }
            @Override public void onVideoStart() { events.add("draw videoStart"); }
            @Override public void onVideoPause() { events.add("draw videoPause"); }
            @Override public void onVideoResume() { events.add("draw videoResume"); }
            @Override public void onVideoCompleted() { events.add("draw videoCompleted"); }
        };
    }

    /** Shows a self-render (feed) ad of the slot as splash (clicked, then left to close), interstitial and banner (each closed). */
    protected void showSelfRenderAds(String network, String slot) {
        show(load(network, PostionEnum.TYPE_splash, slot, PostionEnum.TYPE_feed), "splash");
        container.findViewById(com.teltalor.sdk.R.id.ad_info).performClick();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        show(load(network, PostionEnum.TYPE_interaction, slot, PostionEnum.TYPE_feed), "interstitial");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.teltalor.sdk.R.id.close_btn).performClick();
        show(load(network, PostionEnum.TYPE_banner, slot, PostionEnum.TYPE_feed), "banner");
        container.findViewById(com.teltalor.sdk.R.id.close_btn).performClick();
    }

    protected static LoadAd winner(com.teltalor.sdk.datasource.bean.SdkEnum network) {
        LoadAd ad = new LoadAd();
        ad.setAdSource(network);
        return ad;
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }
}
