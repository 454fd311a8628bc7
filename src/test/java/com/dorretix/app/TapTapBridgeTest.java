package com.dorretix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** TapTapBridge as the page calls it: sign-in, achievements, the four leaderboards (ids from strings.xml). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingShadows.WebViewShadow.class, RecordingShadows.ToastShadow.class, RecordingShadows.PlaceholderResources.class})
public class TapTapBridgeTest {

    private static PageHost signedIn() throws Exception {
        PageHost host = new PageHost();
        host.call("TapTapBridge", "initSdk");
        host.call("TapTapBridge", "login");
        host.events();
        return host;
    }

    @Test
    public void loginNeedsInitThenGivesTheProfile() throws Exception {
        PageHost host = new PageHost();
        host.call("TapTapBridge", "login");
        assertEquals(List.of("js: TapTap.onLoginResult(null, \"TapTap SDK is not initialized\")"), host.events());
        assertEquals("false", host.call("TapTapBridge", "isLoggedIn"));
        assertEquals("null", host.call("TapTapBridge", "getProfile"));

        host.call("TapTapBridge", "initSdk");
        host.call("TapTapBridge", "login");
        JSONObject profile = new JSONObject((String) host.call("TapTapBridge", "getProfile"));
        assertEquals(List.of("js: TapTap.onLoginResult(" + profile + ", null)"), host.events());
        assertEquals("true", host.call("TapTapBridge", "isLoggedIn"));
        assertTrue(profile.getString("openId").length() > 0);
        assertTrue(profile.has("unionId") && profile.has("nickname") && profile.has("avatar"));
    }

    @Test
    public void achievementsUnlockOnlyForASignedInPlayerAndShowTheirPage() throws Exception {
        PageHost host = new PageHost();
        host.call("TapTapBridge", "initSdk");
        host.call("TapTapBridge", "unlockAchievement", "first_treasure");
        assertEquals(List.of("js: TapTap.onAchResult(\"first_treasure\", false, \"not signed in\")"), host.events(1));

        host.call("TapTapBridge", "login");
        host.events();
        // each initSdk registers the page's listener again, and adds no second one: four listeners would tell the page
        // four times.
        host.call("TapTapBridge", "initSdk");
        host.call("TapTapBridge", "initSdk");
        host.call("TapTapBridge", "initSdk");
        host.call("TapTapBridge", "unlockAchievement", "first_treasure");
        assertEquals(List.of("js: TapTap.onAchResult(\"first_treasure\", true, null)"), host.events(1));
        // an empty id is dropped before the SDK
        host.call("TapTapBridge", "unlockAchievement", "");
        assertEquals(List.of(), host.events());

        host.call("TapTapBridge", "showAchievements");
        List<String> events = host.events();
        assertTrue(events.toString(), events.get(0).startsWith("dialog: Dialog showing [https://www.achievement-host.example/achievement?client_id=dorretix-test-client"));
    }

    @Test
    public void boardsTakeTheirScoreFromThePageAsDigitsOnly() throws Exception {
        PageHost host = signedIn();
        host.pageScore = "4500";
        host.call("TapTapBridge", "submitNetWorth", 1.0);
        host.pageScore = 4500;  // a JS number, not a string: not submitted
        host.call("TapTapBridge", "submitCodex", 1.0);
        host.pageScore = "98765432109876";
        host.call("TapTapBridge", "submitJade", "ignored");
        host.call("TapTapBridge", "submitGratitude", 12.9);
        host.events();

        host.call("TapTapBridge", "myNetWorthRank");
        host.call("TapTapBridge", "myCodexRank");
        host.call("TapTapBridge", "myJadeRank");
        host.call("TapTapBridge", "myGratitudeRank");
        List<String> mine = host.events();
        assertEquals(4, mine.size());
        assertTrue(mine.get(0), mine.get(0).startsWith("js: window.TapTap && window.TapTap.onMyRankData('netWorth', {\"rank\":1,\"score\":4500,"));
        assertEquals("js: window.TapTap && window.TapTap.onMyRankData('codex', null)", mine.get(1));
        assertTrue(mine.get(2), mine.get(2).startsWith("js: window.TapTap && window.TapTap.onMyRankData('jade', {\"rank\":1,\"score\":\"98765432109876\","));
        assertTrue(mine.get(3), mine.get(3).startsWith("js: window.TapTap && window.TapTap.onMyRankData('gratitude', {\"rank\":1,\"score\":12,"));
    }

    @Test
    public void pagesOfEachBoardAndABadPageToken() throws Exception {
        PageHost host = signedIn();
        host.call("TapTapBridge", "submitGratitude", 300.0);
        host.events();
        host.call("TapTapBridge", "loadGratitudeRank", "", "20");
        String page = host.events().get(0);
        assertTrue(page, page.startsWith("js: window.TapTap && window.TapTap.onRankData('gratitude', [{\"rank\":1,\"score\":300,"));
        assertTrue(page, page.endsWith(", null, null)"));

        host.call("TapTapBridge", "loadNetWorthRank", "", "20");
        host.call("TapTapBridge", "loadCodexRank", "", "20");
        host.call("TapTapBridge", "loadJadeRank", "x", "20");
        assertEquals(List.of(
                "js: window.TapTap && window.TapTap.onRankData('netWorth', [], null, null)",
                "js: window.TapTap && window.TapTap.onRankData('codex', [], null, null)",
                "js: window.TapTap && window.TapTap.onRankData('jade', null, \"invalid page token: x\", null, 400)"), host.events());
    }

    @Test
    public void eachBoardOpensItsPage() throws Exception {
        PageHost host = signedIn();
        String[][] boards = {{"showNetWorth", "lb_networth"}, {"showCodex", "lb_codex"}, {"showGratitude", "lb_gratitude"}, {"showJade", "lb_jade"}};
        for (String[] b : boards) {
            host.call("TapTapBridge", b[0]);
            List<String> events = host.events();
            assertTrue(b[0] + " " + events, events.contains("dialog: Dialog showing [https://www.leaderboard-host.example/leaderboard?client_id=dorretix-test-client&leaderboard_id=" + b[1] + "&collection=public]"));
            // one leaderboard dialog at a time: close it before the next board
            ((android.app.DialogFragment) host.activity.getFragmentManager()
                    .findFragmentByTag("com_taptap_sdk_leaderboard_androidx_platform_leaderboard_dialog")).dismissAllowingStateLoss();
            host.settle();
        }
    }
}
