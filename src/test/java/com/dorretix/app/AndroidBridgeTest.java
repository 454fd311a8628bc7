package com.dorretix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** AndroidBridge as the page calls it: clipboard, images, exit, TapTap page, signature, reward ads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingShadows.WebViewShadow.class, RecordingShadows.ToastShadow.class, RecordingShadows.PlaceholderResources.class})
public class AndroidBridgeTest {
    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    @Test
    public void thePageComesFromTheAppsAssetsWithItsCallbacks() throws Exception {
        PageHost host = new PageHost();
        android.webkit.WebResourceResponse page = host.fetch("https://appassets.androidplatform.net/index.html");
        assertEquals("text/html", page.getMimeType());
        String html = new String(page.getData().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        for (String callback : new String[] {"function onSponsorReward", "function onSponsorAdFail", "window.onGameReward260 =",
                "window.__onSaveImage =", "function realRankScore261", "onLoginResult:", "onAchResult:", "onAchShowError:",
                "onLbError:", "onRankData:", "onMyRankData:", "onCloudResult:"}) {
            assertTrue(callback, html.contains(callback));
        }
        // other hosts are left to the network
        assertEquals(null, host.fetch("https://example.com/index.html"));
    }

    @Test
    public void copyTextExitOpenTapTapAndIsGenuine() throws Exception {
        PageHost host = new PageHost();
        host.call("AndroidBridge", "copyText", "邀请码 42");
        ClipboardManager cm = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("dorretix", cm.getPrimaryClip().getDescription().getLabel());
        assertEquals("邀请码 42", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // the signature check stays: a test build is not signed with the release certificate
        assertEquals(false, host.call("AndroidBridge", "isGenuine"));

        // no app answers taptap:// here, so the web page opens
        host.call("AndroidBridge", "openTapTap");
        List<String> events = host.events();
        assertTrue(events.toString(), events.get(0).startsWith("activity: https://www.taptap.cn/app/"));

        host.call("AndroidBridge", "exitApp");
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void saveImageBase64SavesThePictureOrSaysWhyNot() throws Exception {
        PageHost host = new PageHost();
        host.call("AndroidBridge", "saveImageBase64", "data:image/png;base64," + PNG, "图录 1.png");
        assertEquals(List.of("js: window.__onSaveImage&&window.__onSaveImage(true,\"\")", "toast: 图录已保存到相册（Pictures/古玩人生）"), host.events(2));
        // the MediaStore row is not writable here, so the picture lands in the app's own Pictures folder, its name cleaned
        File saved = new File(host.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "图录_1_png.png");
        assertTrue(saved.isFile());

        host.call("AndroidBridge", "saveImageBase64", "", "x");
        assertEquals(List.of("toast: 图片数据为空"), host.events());

    }

    @Test
    public void theSponsorAdPlaysOnceLoadedAndRewards() throws Exception {
        PageHost host = new PageHost();
        host.call("AndroidBridge", "showRewardAd");
        assertEquals(List.of("toast: 广告加载中，加载完成后自动播放…", "js: onSponsorReward(true)"), host.events(2));
        // closing it loaded the next one, which plays at once
        host.call("AndroidBridge", "showRewardAd");
        assertEquals(List.of("js: onSponsorReward(true)"), host.events(1));
    }

    @Test
    public void gameRewardsOneAtATimeAndCancelBeforeShowing() throws Exception {
        PageHost host = new PageHost();
        host.call("AndroidBridge", "initAds");
        host.call("AndroidBridge", "showRewardAdFor", "req-1");
        assertEquals(List.of("js: window.onGameReward260 && window.onGameReward260(\"req-1\",true,\"completed\")"), host.events(1));
        // the slot stays taken for 1.5 s after the ad closes
        host.call("AndroidBridge", "showRewardAdFor", "req-2");
        assertEquals(List.of("js: window.onGameReward260 && window.onGameReward260(\"req-2\",false,\"already-playing\")"), host.events(1));
        host.waitMillis(2000);

        // cancelled in the same go of the page's JS, before its ad loaded: no answer, and the slot is free again
        host.call(false, "AndroidBridge", "showRewardAdFor", "req-3");
        host.call("AndroidBridge", "cancelRewardAdFor", "req-3");
        host.waitMillis(2000);
        assertEquals(List.of(), host.events());
        host.call("AndroidBridge", "showRewardAdFor", "req-4");
        assertEquals(List.of("js: window.onGameReward260 && window.onGameReward260(\"req-4\",true,\"completed\")"), host.events(1));
    }

    @Test
    public void withoutTheAppsConfigOnTheServerThePageHearsOfTheFailure() throws Exception {
        File data = File.createTempFile("tosin", ".json");
        java.nio.file.Files.writeString(data.toPath(), "{\"apps\": {}, \"positions\": {}}");
        System.setProperty("tosin.server.data", data.getPath());
        try {
            PageHost host = new PageHost();
            host.call("AndroidBridge", "showRewardAd");
            assertEquals(List.of("toast: 广告加载中，加载完成后自动播放…", "toast: 广告初始化失败：应用不存在",
                    "toast: 广告暂时没加载出来（广告源未配置，请联系管理员），稍后再试", "js: onSponsorAdFail && onSponsorAdFail()"), host.events(4));
            host.call("AndroidBridge", "showRewardAdFor", "req-1");
            List<String> events = host.events(1);
            assertEquals("js: window.onGameReward260 && window.onGameReward260(\"req-1\",false,\"ad-load-fail\")", events.get(events.size() - 1));
        } finally {
            System.clearProperty("tosin.server.data");
        }
    }
}
