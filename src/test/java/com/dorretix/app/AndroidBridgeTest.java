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
@Config(shadows = RecordingWebView.class)
public class AndroidBridgeTest {
    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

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
        assertEquals(List.of("js: window.__onSaveImage&&window.__onSaveImage(true,\"\")", "toast: 图录已保存到相册（Pictures/古玩人生）"), host.events());
        // the MediaStore row is not writable here, so the picture lands in the app's own Pictures folder, its name cleaned
        File saved = new File(host.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "图录_1_png.png");
        assertTrue(saved.isFile());

        host.call("AndroidBridge", "saveImageBase64", "", "x");
        assertEquals(List.of("toast: 图片数据为空"), host.events());

    }

    @Test
    public void rewardAdsAnswerThePageOncePerRequest() throws Exception {
        PageHost host = new PageHost();
        host.call("AndroidBridge", "showRewardAd");
        host.waitMillis(2000);
        String sponsor = String.join("\n", host.events());
        assertTrue(sponsor, sponsor.contains("js: onSponsorReward(true)") || sponsor.contains("js: onSponsorAdFail && onSponsorAdFail()"));

        host.call("AndroidBridge", "showRewardAdFor", "req-1");
        host.waitMillis(2000);
        List<String> game = host.events();
        long answers = game.stream().filter(e -> e.startsWith("js: window.onGameReward260 && window.onGameReward260(\"req-1\",")).count();
        assertEquals(game.toString(), 1, answers);
    }
}
