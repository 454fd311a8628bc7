package com.dorretix.app;

import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts the app under Robolectric and plays a script of the page's bridge calls (README, "Start"):
 * mvn -B -q test -Dtest=Launcher -Dlaunch.script=examples/page-calls.txt
 * <p>
 * Script lines: Bridge.method(args as JSON), e.g. GwSaveStore.put("k", "v"); "wait 2000" lets 2 s pass on the app's
 * clock; "nowait Bridge.method(...)" makes the call and goes straight on to the next line, as one go of the page's JS
 * would; "realRankScore261 = "4500"" sets what the page's realRankScore261 answers; "#" starts a comment.
 * Each call prints its line, its return value, then each script evaluated back into the page, each toast, each
 * activity started and each dialog shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingShadows.WebViewShadow.class, RecordingShadows.ToastShadow.class, RecordingShadows.PlaceholderResources.class})
public class Launcher {
    @Test
    public void launch() throws Exception {
        String path = System.getProperty("launch.script");
        if (path == null || path.isEmpty()) throw new IllegalArgumentException("give the script: -Dlaunch.script=<file>");
        PageHost host = new PageHost();
        String page = ((ShadowWebView) shadowOf(host.webView())).getLastLoadedUrl();
        android.webkit.WebResourceResponse served = host.fetch(page);
        System.out.println("started: " + RuntimeEnvironment.getApplication().getClass().getName() + ", "
                + host.activity.getClass().getName() + ", page " + page + (served == null ? " (not served by the app)"
                : " (served " + served.getMimeType() + ", " + served.getData().readAllBytes().length + " bytes)"));
        host.drain(e -> System.out.println("  " + e));
        for (String raw : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                if (line.startsWith("wait ")) {
                    host.waitMillis(Long.parseLong(line.substring(5).trim()));
                } else if (line.startsWith("realRankScore261")) {
                    host.pageScore = new JSONArray("[" + line.substring(line.indexOf('=') + 1).trim() + "]").get(0);
                } else {
                    boolean next = line.startsWith("nowait ");
                    Object value = host.callLine(next ? line.substring(7).trim() : line, !next);
                    if (value != PageHost.VOID) System.out.println("  = " + PageHost.show(value));
                }
            } catch (Exception e) {
                System.out.println("  ! " + e);
            }
            host.drain(e -> System.out.println("  " + e));
        }
    }
}
