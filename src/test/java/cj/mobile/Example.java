package cj.mobile;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cj.mobile.devserver.CJServer;
import cj.mobile.listener.CJBannerListener;
import cj.mobile.listener.CJFullListener;
import cj.mobile.listener.CJInitListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.listener.CJRenderListener;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.listener.CJShortVideoListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.listener.CJVideoFlowListener;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomAdnLoader;
import com.valnolix.ads.server.ValnoLixServer;
import com.windmill.sdk.custom.CustomAdnLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import xyz.adscope.amps.ad.reward.AMPSRewardVideoAd;
import xyz.adscope.amps.ad.reward.adapter.AMPSRewardVideoAdAdapterListener;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The CJ library's example: starts the CJ server stand-in (and the ValnoLix one, for plat "jt"),
 * initialises CJMobileAd with the app key "cj-example-app", then plays a script of calls
 * (-Dexample.script=examples/cj-calls.txt; without one, "reward reward-demo" and "reports"):
 * "FORMAT SLOT" loads and shows one ad (reward, banner, native, render, full, flow, splash,
 * interstitial), "screen NAME" opens a content screen (news, horoscope, mbti, oil, history,
 * shortvideo), "HOST PLACEMENT" loads and shows a CJ help adapter inside its host (gromore, topon,
 * tobid, amps), "reports" prints the requests that reached the server since the last one.
 * Run: mvn -B -q test -Dtest=Example [-Dexample.script=...]
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Example {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;
    private int reported;

    private void log(String event) {
        events.add(event);
        System.out.println("  " + event);
    }

    private static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // the app's clock goes with the wall clock, so the ads' timers run
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    private boolean seen(String... names) {
        return events.stream().anyMatch(e -> Arrays.stream(names).anyMatch(n -> e.startsWith(n)));
    }

    /** A listener of any of the library's listener types that prints each event with its arguments. */
    @SuppressWarnings("unchecked")
    private <T> T printing(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            StringBuilder s = new StringBuilder(method.getName());
            if (args != null) for (Object a : args) s.append(' ').append(a instanceof View ? a.getClass().getSimpleName() : a);
            log(s.toString());
            if (method.getName().equals("loadSuccess") || method.getName().equals("onLoad") && args != null && args[0] instanceof View) {
                container.addView((View) args[0]);
            }
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void run() throws Exception {
        CJServer server = CJServer.shared(new File("stubs/cj-server/data"));
        ValnoLixServer.start();
        System.out.println("server " + System.getProperty("cj.mobile.api.host"));
        CJMobileAd.init(RuntimeEnvironment.getApplication(), "cj-example-app", printing(CJInitListener.class));
        waitFor(() -> seen("init"), 10000);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);

        String script = System.getProperty("example.script");
        List<String> lines = script == null || script.isEmpty() ? List.of("reward reward-demo", "reports")
                : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8);
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] w = line.split("\\s+");
            events.clear();
            try {
                if (w[0].equals("reports")) {
                    List<String> all = server.requests();
                    for (String r : all.subList(reported, all.size())) System.out.println("  server: " + r);
                    reported = all.size();
                } else if (w[0].equals("screen")) {
                    screen(w[1]);
                } else if (Arrays.asList("gromore", "topon", "tobid", "amps").contains(w[0])) {
                    host(w[0], w[1]);
                } else {
                    ad(w[0], w[1]);
                }
            } catch (Exception e) {
                Throwable root = e;
                while (root.getCause() != null) root = root.getCause();
                System.out.println("  ! " + (root == e ? e : e + " <- " + root));
            }
            container.removeAllViews();
        }
    }

    private void ad(String format, String slot) throws Exception {
        Runnable show;
        switch (format) {
            case "reward": {
                CJRewardVideo ad = new CJRewardVideo().setMainActivity(activity).setUserId("user-1").setIsPreLoad(false)
                        .setListener(printing(CJRewardListener.class));
                ad.loadAd(slot);
                show = () -> ad.showAd(activity);
                break;
            }
            case "banner": {
                CJBanner ad = new CJBanner();
                ad.loadAd(activity, slot, 640, 100, printing(CJBannerListener.class));
                show = () -> ad.showAd(container);
                break;
            }
            case "native":
                new CJNativeExpress().loadAd(activity, 640, 0, slot, printing(CJNativeExpressListener.class));
                show = null;
                break;
            case "render": {
                CJRenderNative ad = new CJRenderNative();
                ad.loadAd(activity, slot, printing(CJRenderListener.class));
                show = () -> {
                    System.out.println("  title: " + ad.getRenderAdInfo().getTitle());
                    FrameLayout view = new FrameLayout(activity);
                    container.addView(ad.transformView(activity, view, new ArrayList<>(List.of(view))));
                };
                break;
            }
            case "full": {
                CJFullScreenVideo ad = new CJFullScreenVideo();
                ad.loadAd(activity, slot, printing(CJFullListener.class));
                show = () -> ad.showAd(activity);
                break;
            }
            case "flow":
                new CJVideoFlow().loadAd(activity, slot, 720, 1280, printing(CJVideoFlowListener.class));
                show = null;
                break;
            case "splash": {
                CJSplash ad = new CJSplash();
                ad.loadAd(activity, slot, 1080, 1920, printing(CJSplashListener.class));
                show = () -> ad.showAd(activity, container);
                break;
            }
            case "interstitial": {
                CJInterstitial ad = new CJInterstitial();
                ad.loadAd(activity, slot, printing(CJInterstitialListener.class));
                show = () -> ad.showAd(activity);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown line");
        }
        waitFor(() -> !events.isEmpty(), 12000);
        if (show != null && !seen("onError")) show.run();
        // a video plays its length before it closes
        waitFor(() -> seen("onClose", "onError"), format.equals("reward") || format.equals("full") ? 20000 : 3000);
    }

    private void screen(String name) throws Exception {
        CJRewardListener reward = printing(CJRewardListener.class);
        switch (name) {
            case "news": new CJNewsPage().showPage(activity, reward); break;
            case "horoscope": new CJHoroscope().show(activity, "reward-demo", reward); break;
            case "mbti": new CJMBTI().show(activity, reward); break;
            case "oil": new CJOilPrice().show(activity, reward); break;
            case "history": new CJHistoryDay().show(activity, reward); break;
            case "shortvideo": {
                androidx.fragment.app.FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                androidx.fragment.app.Fragment fragment = new CJShortVideo().getFragment(activity, "flow-csj", printing(CJShortVideoListener.class));
                fm.beginTransaction().add(container.getId(), fragment).commitNow();
                try {
                    waitFor(() -> false, 3000);
                } catch (RuntimeException e) {
                    System.out.println("  ! " + e);
                }
                print(container, 0);
                fm.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                return;
            }
            default: throw new IllegalArgumentException("unknown screen");
        }
        Intent intent = shadowOf(activity).getNextStartedActivity();
        System.out.println("  started " + intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> false, 3000);
        print(screen.getWindow().getDecorView(), 0);
    }

    /** Prints what a screen shows: its texts and the row count of each list. */
    private static void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + " ".repeat(depth) + "text: " + ((TextView) v).getText());
        } else if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            System.out.println("  " + " ".repeat(depth) + "list: " + ((AdapterView<?>) v).getAdapter().getCount() + " rows");
        } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            System.out.println("  " + " ".repeat(depth) + "list: " + ((RecyclerView) v).getAdapter().getItemCount() + " rows");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), depth + 1);
        }
    }

    private void host(String host, String placement) throws Exception {
        switch (host) {
            case "gromore": {
                MediationCustomAdnLoader loader = MediationCustomAdnLoader.load(activity, new AdSlot.Builder().setCodeId(placement).build(), this::log);
                waitFor(() -> !events.isEmpty(), 12000);
                if (loader.isReady()) loader.show(activity, container);
                break;
            }
            case "tobid": {
                CustomAdnLoader loader = CustomAdnLoader.load(activity, placement, new java.util.HashMap<>(Map.of("ad_key_width", 640, "ad_key_height", 100)), container, this::log);
                waitFor(() -> !events.isEmpty(), 12000);
                loader.show(activity, container);
                break;
            }
            case "topon": {
                if (placement.contains("interstitial")) {
                    ATInterstitial ad = new ATInterstitial(activity, placement);
                    ad.setAdListener(printing(ATInterstitialListener.class));
                    ad.load();
                    waitFor(() -> !events.isEmpty(), 12000);
                    if (ad.isAdReady()) ad.show(activity);
                    break;
                }
                if (placement.contains("splash")) {
                    ATSplashAd ad = new ATSplashAd(activity, placement, printing(ATSplashAdListener.class));
                    ad.loadAd();
                    waitFor(() -> !events.isEmpty(), 12000);
                    if (ad.isAdReady()) ad.show(activity, container);
                    break;
                }
                ATRewardVideoAd ad = new ATRewardVideoAd(activity, placement);
                ad.setLocalExtra(Map.of("user_id", "user-1"));
                ad.setAdListener(printing(ATRewardVideoListener.class));
                ad.load();
                waitFor(() -> !events.isEmpty(), 12000);
                if (ad.isAdReady()) ad.show(activity);
                break;
            }
            case "amps": {
                AMPSRewardVideoAd ad = new AMPSRewardVideoAd(activity, placement, printing(AMPSRewardVideoAdAdapterListener.class));
                ad.loadAd();
                waitFor(() -> !events.isEmpty(), 12000);
                if (ad.isReady()) ad.show(activity);
                break;
            }
            default:
                break;
        }
        waitFor(() -> seen("closed", "onAdDismiss", "onRewardedVideoAdClosed", "onInterstitialAdClose", "onAdClose"), 3000);
    }
}
