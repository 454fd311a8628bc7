package com.dorretix.app;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomAdnLoader;
import com.chrematistes.crestgain.nativead.unitgroup.api.CMCCustomAdnLoader;
import com.ubimax.api.custom.UMTCustomAdnLoader;
import com.windmill.sdk.custom.CustomAdnLoader;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The launcher's "Host.*" script lines (README, "Start"): a mediation host's stand-in loads one of its placements
 * through the custom adapter that its settings file names, tells the adapter the host's auction result (win, or
 * loss with false) where the host bids, and shows the ad in a container over the page; each event the adapter
 * gives the host is printed ("host:").
 */
final class HostCalls {
    private final Activity activity;
    private final Consumer<String> out;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private FrameLayout container;

    HostCalls(Activity activity, Consumer<String> out) {
        this.activity = activity;
        this.out = out;
    }

    /** GroMore (stubs/csj/custom-adn.properties). */
    public void gromore(String placement, boolean win) throws InterruptedException {
        MediationCustomAdnLoader loader = MediationCustomAdnLoader.load(activity,
                new AdSlot.Builder().setCodeId(placement).setExpressViewAcceptedSize(320, 100).build(), recorder("gromore " + placement));
        if (!loaded()) return;
        loader.notifyBidding(win, 900);
        loader.show(activity, container());
    }

    /** ToBid / WindMill (stubs/tobid/custom-adn.properties). */
    public void tobid(String placement, boolean win) throws InterruptedException {
        CustomAdnLoader loader = CustomAdnLoader.load(activity, placement, null, container(), recorder("tobid " + placement)::onEvent);
        if (!loaded()) return;
        loader.notifyBidding(win, "9.00");
        loader.show(activity, container());
    }

    /** UBiX (stubs/ubix/custom-adn.properties): the host takes the adapter's price, it sends no notice. */
    public void ubix(String placement) throws InterruptedException {
        UMTCustomAdnLoader loader = UMTCustomAdnLoader.load(activity, placement, 320, 100, null, recorder("ubix " + placement)::onEvent);
        if (loaded()) loader.show(activity, container());
    }

    /** CMC (stubs/cmc/custom-adn.properties). */
    public void cmc(String placement) throws InterruptedException {
        CMCCustomAdnLoader loader = CMCCustomAdnLoader.load(activity, placement, null, recorder("cmc " + placement)::onEvent);
        if (loaded()) loader.show(activity, container());
    }

    private MediationCustomAdnLoader.Listener recorder(String label) {
        events.clear();
        return e -> {
            events.add(e);
            out.accept("host: " + label + " " + e);
        };
    }

    /** Runs the main looper until the adapter answered the load (its SDK asks its server on other threads), then lets it render. */
    private boolean loaded() throws InterruptedException {
        BooleanSupplier answered = () -> events.stream().anyMatch(e -> e.startsWith("load") || e.startsWith("init"));
        for (int i = 0; i < 500 && !answered.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 75; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return events.stream().anyMatch(e -> e.startsWith("loaded"));
    }

    private ViewGroup container() {
        if (container == null) {
            container = new FrameLayout(activity);
            activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.removeAllViews();
        return container;
    }
}
