// Stand-in for the GroMore mediation (CSJ com.bytedance.sdk.openadsdk.mediation), the host of
// custom network adapters: its loader of a placement. The settings file named by the system
// property "gromore.adn.config" (default stubs/csj/custom-adn.properties) says, one line a
// placement, which custom network serves it: placement=init class,loader class,app id,network slot
// id,bidding type (1 client bidding). The loader creates the init class and the loader by
// reflection, inits the network (loading once it has answered), loads, shows, and passes each event and
// its bidding result on to the app's listener as a line of text.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

public final class MediationCustomAdnLoader {
    /** The app's side: each event of the placement's ad, e.g. "loaded bid=1500.0", "show", "closed". */
    public interface Listener {
        void onEvent(String event);
    }

    private final Listener listener;
    private MediationCustomBaseLoader adapter;
    int biddingType;
    String unit;

    private MediationCustomAdnLoader(Listener listener) {
        this.listener = listener;
    }

    void event(String event) {
        listener.onEvent(event);
    }

    /** Loads the placement through the custom loader its settings name. */
    public static MediationCustomAdnLoader load(Activity activity, AdSlot slot, Listener listener) {
        MediationCustomAdnLoader loader = new MediationCustomAdnLoader(listener);
        Properties p = new Properties();
        String path = System.getProperty("gromore.adn.config", "stubs/csj/custom-adn.properties");
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            p.load(in);
        } catch (Exception e) {
            // no settings: no placement has a custom network
        }
        String line = slot.getCodeId() == null ? null : p.getProperty(slot.getCodeId());
        String[] f = line == null ? new String[0] : line.split(",", -1);
        if (f.length < 5) {
            loader.event("load failed 40006 no custom network for the placement");
            return loader;
        }
        try {
            MediationCustomInitLoader init = (MediationCustomInitLoader) Class.forName(f[0].trim()).getConstructor().newInstance();
            init.initializeADN(activity, new MediationCustomInitConfig(f[2].trim()), new HashMap<>());
            // a network that answers from its own thread is waited for (as the host does); one that
            // answers on the main thread, which this wait holds, goes on when it has answered
            init.done.await(2, TimeUnit.SECONDS);
            init.whenDone(() -> {
                if (!init.isInit()) {
                    loader.event("init failed");
                    return;
                }
                try {
                    loader.adapter = (MediationCustomBaseLoader) Class.forName(f[1].trim()).getConstructor().newInstance();
                    loader.adapter.host = loader;
                    loader.biddingType = Integer.parseInt(f[4].trim());
                    loader.unit = slot.getCodeId();
                    loader.adapter.load(activity, slot, new MediationCustomServiceConfig(f[3].trim()));
                } catch (Exception e) {
                    loader.event("load failed " + e);
                }
            });
        } catch (Exception e) {
            loader.event("load failed " + e);
        }
        return loader;
    }

    public boolean isReady() {
        return adapter != null && adapter.isReadyCondition() != com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /** Shows the loaded ad: full screen ones over the activity, the others in the container. */
    public void show(Activity activity, ViewGroup container) {
        if (adapter instanceof MediationCustomRewardVideoLoader) {
            ((MediationCustomRewardVideoLoader) adapter).showAd(activity);
        } else if (adapter instanceof MediationCustomInterstitialLoader) {
            ((MediationCustomInterstitialLoader) adapter).showAd(activity);
        } else if (adapter instanceof MediationCustomSplashLoader) {
            ((MediationCustomSplashLoader) adapter).showAd(container);
        } else if (adapter instanceof MediationCustomBannerLoader) {
            View view = ((MediationCustomBannerLoader) adapter).getAdView();
            if (view != null) container.addView(view);
        } else if (adapter instanceof MediationCustomNativeLoader && ((MediationCustomNativeLoader) adapter).getAds() != null) {
            for (MediationCustomNativeAd ad : ((MediationCustomNativeLoader) adapter).getAds()) {
                if (ad.isExpressAd()) {
                    ad.render();
                    View view = ad.getExpressView();
                    if (view != null && view.getParent() == null) container.addView(view);
                } else {
                    TextView view = new TextView(activity);
                    view.setText(ad.getTitle());
                    container.addView(view);
                    ad.registerView(activity, container, Collections.singletonList(view), null, null, null);
                }
            }
        }
    }

    /** The host's auction result: win or loss at the winner's price. */
    public void notifyBidding(boolean win, double winnerPrice) {
        if (adapter != null) adapter.receiveBidResult(win, winnerPrice, win ? 0 : 1, new HashMap<>());
    }

    public void destroy() {
        if (adapter != null) adapter.onDestroy();
    }
}
