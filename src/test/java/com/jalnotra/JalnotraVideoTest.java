package com.jalnotra;

import static com.jalnotra.JalnotraTestSupport.APP_ID;
import static adtest.AdEvents.await;
import static com.jalnotra.JalnotraTestSupport.hit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.jalnotra.ad.view.video.VideoAdHelper;
import com.jalnotra.ad.view.video.vast.VastCache;
import com.jalnotra.collector.bean.AdsBean2;
import com.jalnotra.interfaces.AdAgCallback;
import com.jalnotra.ad.view.video.vast.model.TRACKING_EVENTS_TYPE;
import com.jalnotra.ad.view.video.vast.model.VASTCreative;
import com.jalnotra.ad.view.video.vast.model.VASTModel;
import com.jalnotra.open.AdManager;
import com.jalnotra.open.VideoManager;
import com.jalnotra.open.interfaces.AdViewVideoListener;
import com.kyview.AdViewVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The reward video job (VAST from the bid server, cached, played to its end) and VAST parsing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JalnotraVideoTest extends JalnotraTestSupport {
    @Test
    public void vastVideoPlaysToItsEndAndRewards() throws Exception {
        VideoManager video = AdManager.createVideoAd();
        video.loadVideoAd(activity, APP_ID, "video-own");
        video.setVideoListener(recorder());
        assertTrue(events.toString(), await(video::isReady));
        assertEquals(800, video.getPrice());
        assertTrue(hit("/media/own-v1.mp4"));

        video.playVideo(activity);
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdViewVideoActivity.class.getName(), screen.getComponent().getClassName());
        AdViewVideoActivity player = Robolectric.buildActivity(AdViewVideoActivity.class, screen).setup().get();
        WebView page = player.findViewById(10009);
        // the player page reports through mraid:// navigations
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mraid://play");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mraid://end");
        assertTrue(events.toString(), await(() -> events.contains("rewarded")));
        assertEquals("[ready, started, finished, rewarded]", events.toString());
        assertTrue(hit("/track/imp?ad=own-v1"));
        assertTrue(hit("/track/complete?ad=own-v1"));
    }

    @Test
    public void aListenerSetBeforeTheLoadHearsTheVideo() throws Exception {
        VideoManager video = AdManager.createVideoAd();
        video.setVideoListener(recorder());
        video.loadVideoAd(activity, APP_ID, "video-own");
        assertTrue(events.toString(), await(() -> events.contains("ready")));
    }

    @Test
    public void aTwoAdVastTracksTheFirstAdThenPlaysTheSecond() throws Exception {
        VideoManager video = AdManager.createVideoAd();
        video.loadVideoAd(activity, APP_ID, "video-two");
        video.setVideoListener(recorder());
        assertTrue(events.toString(), await(video::isReady));
        video.playVideo(activity);
        Intent screen = shadowOf(activity).getNextStartedActivity();
        AdViewVideoActivity player = Robolectric.buildActivity(AdViewVideoActivity.class, screen).setup().get();
        WebView page = player.findViewById(10009);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mraid://play");
        // the first ad's icon has a duration but no offset; the progress timer still tracks it
        assertTrue(hit("/track/start?ad=own-v2"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mraid://end");
        assertTrue(hit("/track/imp?ad=own-v3"));
        assertTrue(events.toString(), !events.contains("finished"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mraid://end");
        assertTrue(events.toString(), await(() -> events.contains("finished")));
    }

    /** A video listener that adds each event to events. */
    private AdViewVideoListener recorder() {
        return new AdViewVideoListener() {
            public void onFailedReceivedVideo(String error) { events.add("failed:" + error); }
            public void onRewarded(String flag) { events.add("rewarded"); }
            public void onReceivedVideo() { events.add("received"); }
            public void onSkipped(String flag) { events.add("skipped"); }
            public void onVideoClicked() { events.add("clicked"); }
            public void onVideoClosed() { events.add("closed"); }
            public void onVideoFinished() { events.add("finished"); }
            public void onVideoReady() { events.add("ready"); }
            public void onPlayedError(String flag) { events.add("error:" + flag); }
            public void onVideoStartPlayed() { events.add("started"); }
        };
    }

    @Test
    public void aVideoRequestWithinThreeSecondsOfTheLastIsRefused() throws Exception {
        activity.getSharedPreferences("video_req", 0).edit().putLong("req_time", System.currentTimeMillis()).commit();
        final String[] result = new String[1];
        new VideoAdHelper.VideoAdRequestTask(activity, APP_ID, "video-own", new AdAgCallback() {
            public void onReceivedVideo(AdsBean2 adsBean, int time) { result[0] = "received"; }
            public void onFailedReceived(AdsBean2 adsBean, int code, String error) { result[0] = error; }
        }, 6).run();
        assertTrue(await(() -> result[0] != null));
        assertEquals("请求间隔过短", result[0]);
    }

    @Test
    public void vastParsingReadsTimesTrackingAndTheExtension() throws Exception {
        String xml = "<VAST version=\"3.0\"><Ad id=\"a1\"><InLine><AdTitle>t</AdTitle>"
                + "<Impression><![CDATA[http://x/imp]]></Impression><Creatives><Creative>"
                + "<Linear skipoffset=\"00:00:05.500\"><Duration>00:01:02</Duration><TrackingEvents>"
                + "<Tracking event=\"midpoint\">http://x/mid</Tracking><Tracking event=\"bogus\">http://x/b</Tracking>"
                + "</TrackingEvents><VideoClicks><ClickThrough>http://x/land</ClickThrough></VideoClicks>"
                + "<MediaFiles><MediaFile type=\"video/mp4\" width=\"640\" height=\"360\">http://x/a.mp4</MediaFile>"
                + "<MediaFile type=\"video/webm\">http://x/b.webm</MediaFile></MediaFiles>"
                + "<Icons><Icon width=\"40\" height=\"40\" xPosition=\"right\" yPosition=\"top\" offset=\"00:00:03\" duration=\"00:00:10\">"
                + "<StaticResource creativeType=\"image/png\">http://x/i.png</StaticResource></Icon></Icons>"
                + "</Linear></Creative></Creatives><Extensions><Extension><Ky_AdAct>2</Ky_AdAct>"
                + "<Ky_InstalledUrl>[http://x/i1, http://x/i2]</Ky_InstalledUrl></Extension></Extensions>"
                + "</InLine></Ad><Ad><Wrapper><VASTAdTagURI>http://x/next</VASTAdTagURI></Wrapper></Ad></VAST>";
        List<VASTModel> ads = VastCache.parseVast(xml);
        assertEquals(2, ads.size());
        assertTrue(ads.get(1).isWrapper());
        VASTCreative linear = ads.get(0).getCreativeList().get(0);
        assertEquals(62, linear.getDuration().intValue());
        assertEquals(5, linear.getSkipoffset());
        assertEquals("http://x/a.mp4", linear.getPickedVideoUrl());
        assertEquals(640, linear.getPickedVideoWidth());
        assertEquals("[http://x/mid]", linear.getTrackings().get(TRACKING_EVENTS_TYPE.midpoint).toString());
        assertEquals(1, linear.getTrackings().size());
        assertEquals("3", linear.getVastIcons().get(0).getOffset());
        assertEquals(2, ads.get(0).getExtensionBean().getAdAct().intValue());
        assertEquals(2, ads.get(0).getExtensionBean().getIaUrl().length);
        assertNotNull(ads.get(0).getImpressions().get(0));
    }
}
