// Stand-in for the UBiX mediation host (com.ubimax), the host of custom network adapters: its loader of a
// placement. The settings file named by the system property "ubix.adn.config" (default
// stubs/ubix/custom-adn.properties) says, one line a placement, which custom network serves it:
// placement=init class,adapter class,app id,network slot id,bidding type (1 client bidding).
// The loader creates the init class and the adapter by reflection, inits the network, loads, shows, and
// passes each event on to the app's listener as a line of text.
package com.ubimax.api.custom;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubimax.api.UMTAdConfig;
import com.ubimax.api.UMTCustomInitManager;
import com.ubimax.api.bean.AdnReadyStatus;
import com.ubimax.api.bean.UMTFeedExtraInfo;
import com.ubimax.api.init.UMTInitConfig;
import com.ubimax.api.init.UMTPrivacyConfig;
import com.ubimax.banner.api.UMTCustomBannerAdapter;
import com.ubimax.feed.api.UMTCustomFeedAdBean;
import com.ubimax.feed.api.UMTCustomFeedAdapter;
import com.ubimax.feed.api.UMTFeedAdView;
import com.ubimax.interstitial.api.UMTCustomInterstitialAdapter;
import com.ubimax.reward.api.UMTCustomRewardAdapter;
import com.ubimax.splash.api.UMTCustomSplashAdapter;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

public final class UMTCustomAdnLoader {
    /** The app's side: each event of the placement's ad, e.g. "loaded bid=120", "show", "closed". */
    public interface Listener {
        void onEvent(String event);
    }

    private final Listener listener;
    private UMTCustomAdapter adapter;

    private UMTCustomAdnLoader(Listener listener) {
        this.listener = listener;
    }

    void event(String event) {
        listener.onEvent(event);
    }

    /** Loads the placement (the app's view size and local extras) through the custom adapter its settings name. */
    public static UMTCustomAdnLoader load(Activity activity, String placementId, float width, float height,
                                          Map<String, Object> localMap, Listener listener) {
        UMTCustomAdnLoader loader = new UMTCustomAdnLoader(listener);
        Properties p = new Properties();
        String path = System.getProperty("ubix.adn.config", "stubs/ubix/custom-adn.properties");
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            p.load(in);
        } catch (Exception e) {
            // no settings: no placement has a custom network
        }
        String line = placementId == null ? null : p.getProperty(placementId);
        String[] f = line == null ? new String[0] : line.split(",", -1);
        if (f.length < 5) {
            loader.event("load failed 40001 no custom network for the placement");
            return loader;
        }
        try {
            UMTCustomInitManager init = (UMTCustomInitManager) Class.forName(f[0].trim()).getConstructor().newInstance();
            init.initAdn(activity, new UMTCustomInitConfig(new UMTInitConfig(f[2].trim(), new UMTPrivacyConfig())));
            if (!Boolean.TRUE.equals(init.initResult)) {
                loader.event("init failed " + init.initError);
                return loader;
            }
            loader.adapter = (UMTCustomAdapter) Class.forName(f[1].trim()).getConstructor().newInstance();
            loader.adapter.host = loader;
            loader.adapter.load(activity, new UMTAdConfig(width, height, localMap),
                    new UMTAdnServerConfig(f[3].trim(), Integer.parseInt(f[4].trim())));
        } catch (Exception e) {
            loader.event("load failed " + e);
        }
        return loader;
    }

    public boolean isReady() {
        if (adapter instanceof UMTCustomFeedAdapter) {
            UMTCustomFeedAdapter feed = (UMTCustomFeedAdapter) adapter;
            return feed.getAds() != null && !feed.getAds().isEmpty()
                    && feed.getAds().get(0).getReadyStatus() == AdnReadyStatus.ADN_READY;
        }
        return adapter != null && adapter.isReady() == AdnReadyStatus.ADN_READY;
    }

    /** Shows the loaded ad: full screen ones over the activity, the others in the container. */
    public void show(Activity activity, ViewGroup container) {
        if (adapter instanceof UMTCustomSplashAdapter) {
            ((UMTCustomSplashAdapter) adapter).show(container);
        } else if (adapter instanceof UMTCustomInterstitialAdapter) {
            ((UMTCustomInterstitialAdapter) adapter).show(activity);
        } else if (adapter instanceof UMTCustomRewardAdapter) {
            ((UMTCustomRewardAdapter) adapter).show(activity);
        } else if (adapter instanceof UMTCustomBannerAdapter) {
            View view = ((UMTCustomBannerAdapter) adapter).getBannerView();
            if (view != null) container.addView(view);
        } else if (adapter instanceof UMTCustomFeedAdapter && ((UMTCustomFeedAdapter) adapter).getAds() != null) {
            for (UMTCustomFeedAdBean ad : ((UMTCustomFeedAdapter) adapter).getAds()) {
                // the app's own layout of the material: its title, which takes the clicks
                UMTFeedAdView adView = new UMTFeedAdView(activity);
                TextView title = new TextView(activity);
                title.setText(ad.getMaterialInfo() == null ? null : ad.getMaterialInfo().getTitle());
                adView.addView(title);
                container.addView(adView);
                ad.register(activity, adView, new UMTFeedExtraInfo(Collections.singletonList(title)));
            }
        }
    }

    public void destroy() {
        if (adapter != null) adapter.destroy();
        if (adapter instanceof UMTCustomFeedAdapter && ((UMTCustomFeedAdapter) adapter).getAds() != null) {
            for (UMTCustomFeedAdBean ad : ((UMTCustomFeedAdapter) adapter).getAds()) ad.onDestroy();
        }
    }
}
