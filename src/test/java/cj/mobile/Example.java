package cj.mobile;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;



import cj.mobile.devserver.CJServer;
import cj.mobile.listener.CJInitListener;
import cj.mobile.listener.CJRewardListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The CJ library's example: starts the CJ server stand-in, initialises CJMobileAd, loads a reward
 * video for the slot "reward-demo" (served by GDT's stand-in) and shows it. Prints each event and
 * the requests that reached the server. Run: mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Example {
    private final List<String> events = new ArrayList<>();

    private void log(String event) {
        events.add(event);
        System.out.println("[CJ example] " + event);
    }

    private static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void initLoadAndShowRewardVideo() throws Exception {
        CJServer server = CJServer.shared(new File("stubs/cj-server/data"));
        log("server " + System.getProperty("cj.mobile.api.host"));
        {
            Application app = RuntimeEnvironment.getApplication();
            CJMobileAd.init(app, "cj-example-app", new CJInitListener() {
                @Override
                public void initSuccess() {
                    log("initSuccess");
                }

                @Override
                public void initFailed(String message) {
                    log("initFailed " + message);
                }
            });
            waitFor(() -> events.stream().anyMatch(e -> e.startsWith("init")), 10000);

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            CJRewardVideo reward = new CJRewardVideo().setMainActivity(activity).setUserId("user-1")
                    .setIsPreLoad(false).setListener(new CJRewardListener() {
                        @Override
                        public void onLoad() {
                            log("onLoad");
                        }

                        @Override
                        public void onError(String code, String message) {
                            log("onError " + code + " " + message);
                        }

                        @Override
                        public void onShow() {
                            log("onShow");
                        }

                        @Override
                        public void onClick() {
                            log("onClick");
                        }

                        @Override
                        public void onClose() {
                            log("onClose");
                        }

                        @Override
                        public void onVideoStart() {
                            log("onVideoStart");
                        }

                        @Override
                        public void onVideoEnd() {
                            log("onVideoEnd");
                        }

                        @Override
                        public void onReward(String requestId) {
                            log("onReward " + requestId);
                        }
                    });
            reward.loadAd("reward-demo");
            waitFor(() -> events.stream().anyMatch(e -> e.startsWith("onLoad") || e.startsWith("onError")), 10000);
            log("isValid=" + reward.isValid() + " ecpm=" + reward.getEcpm());
            reward.showAd(activity);
            waitFor(() -> events.contains("onClose") && server.requests().stream().anyMatch(r -> r.contains("/rewards/callback")), 10000);
            for (String r : server.requests()) {
                System.out.println("[CJ server] " + r);
            }
            assertTrue(events.toString(), events.contains("onClose"));
        }
    }
}
