package com.dorretix.app;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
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
import java.util.function.Supplier;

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
    /** The launcher's ad container over the page (TosinCalls'), emptied for each ad. */
    private final Supplier<ViewGroup> container;

    HostCalls(Activity activity, Supplier<ViewGroup> container, Consumer<String> out) {
        this.activity = activity;
        this.container = container;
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

    /**
     * TopOn (stubs/topon/placements.json): the format is in the placement's name (splash, interstitial, banner,
     * native, else reward); the host runs its own C2S auction against the placement's floor.
     */
    public void topon(String placement) throws InterruptedException {
        String label = "topon " + placement;
        events.clear();
        if (placement.contains("splash")) {
            ATSplashAd ad = new ATSplashAd(activity, placement, topOnRecorder(ATSplashAdListener.class, label));
            ad.loadAd();
            if (toponLoaded()) ad.show(activity, container());
        } else if (placement.contains("interstitial")) {
            ATInterstitial ad = new ATInterstitial(activity, placement);
            ad.setAdListener(topOnRecorder(ATInterstitialListener.class, label));
            ad.load();
            if (toponLoaded()) ad.show(activity);
        } else if (placement.contains("banner")) {
            ATBannerView banner = new ATBannerView(activity);
            banner.setPlacementId(placement);
            banner.setBannerAdListener(topOnRecorder(ATBannerListener.class, label));
            container().addView(banner);
            banner.loadAd();
            toponLoaded();
        } else if (placement.contains("native")) {
            ATNative loader = new ATNative(activity, placement, topOnRecorder(ATNativeNetworkListener.class, label));
            loader.makeAdRequest();
            if (!toponLoaded()) return;
            NativeAd ad = loader.getNativeAd();
            ad.setNativeEventListener(topOnRecorder(ATNativeEventExListener.class, label));
            ATNativeView view = new ATNativeView(activity);
            container().addView(view);
            ad.renderAdContainer(view, null);
            ad.prepare(view, new ATNativePrepareInfo());
        } else {
            ATRewardVideoAd ad = new ATRewardVideoAd(activity, placement);
            ad.setLocalExtra(java.util.Map.of("user_id", "user-1"));
            ad.setAdListener(topOnRecorder(ATRewardVideoListener.class, label));
            ad.load();
            if (toponLoaded()) ad.show(activity);
        }
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A TopOn listener that prints each call ("host: topon placement onXxx") and keeps its name for toponLoaded. */
    private <T> T topOnRecorder(Class<T> type, String label) {
        return TosinCalls.listener(type, label, (event, args) -> {
            String error = "";
            if (args != null) for (Object a : args) if (a instanceof AdError) error = " " + ((AdError) a).getFullErrorInfo();
            events.add(event);
            out.accept("host: " + label + " " + event + error);
        });
    }

    /** Runs the main looper, its clock keeping pace, until the placement loaded or failed. */
    private boolean toponLoaded() throws InterruptedException {
        for (int i = 0; i < 500 && events.stream().noneMatch(e -> e.contains("Load") || e.contains("Fail") || e.contains("Error")); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return events.stream().anyMatch(e -> e.contains("Loaded") && !e.contains("Fail"));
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
        return container.get();
    }
}
