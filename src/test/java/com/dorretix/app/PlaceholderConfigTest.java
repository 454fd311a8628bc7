package com.dorretix.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A build that keeps the REPLACE_ placeholders for the TapTap client and the leaderboards: TapTap is not started,
 * so signing in fails, and every board answers "not configured" without calling the SDK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingShadows.WebViewShadow.class, RecordingShadows.ToastShadow.class, RecordingShadows.PlaceholderResources.class})
public class PlaceholderConfigTest {

    @Test
    public void nothingTapTapRunsWithThePlaceholders() throws Exception {
        PageHost host = new PageHost();
        RecordingShadows.PlaceholderResources.placeholders = true;
        host.call("TapTapBridge", "initSdk");
        host.call("TapTapBridge", "login");
        host.call("TapTapBridge", "showNetWorth");
        host.call("TapTapBridge", "loadCodexRank", "", "20");
        host.call("TapTapBridge", "myJadeRank");
        host.call("TapTapBridge", "submitGratitude", 5.0);
        assertEquals(List.of(
                "js: TapTap.onLoginResult(null, \"TapTap SDK is not initialized\")",
                "js: window.TapTap && window.TapTap.onLbError('未配置排行榜ID，请在 strings.xml 填写 taptap_lb_*')",
                "js: window.TapTap && window.TapTap.onRankData('codex', null, '未配置排行榜ID', null)",
                "js: window.TapTap && window.TapTap.onMyRankData('jade', null)"), host.events());
    }
}
