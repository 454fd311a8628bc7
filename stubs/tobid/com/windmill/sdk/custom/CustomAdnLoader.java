// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: its loader
// of a placement. The settings file named by the system property "tobid.adn.config" (default
// stubs/tobid/custom-adn.properties) says, one line a placement, which custom network serves it:
// placement=init proxy class,adapter class,app id (or key=app id, the key the network reads from
// its custom_info, default appId),network placement id,bidding type (1 real time).
// The loader creates the proxy and the adapter by reflection, inits the network, loads, shows, and
// passes each event and its bidding notice on to the app's listener as a line of text.
package com.windmill.sdk.custom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class CustomAdnLoader {
    /** The app's side: each event of the placement's ad, e.g. "loaded bid=1500", "show", "closed". */
    public interface Listener {
        void onEvent(String event);
    }

    private final Listener listener;
    private final Map<String, Object> serverExtra = new HashMap<>();
    private Map<String, Object> localExtra;
    private WMCustomAdapter adapter;
    int biddingType;
    int channelId = 999;
    String networkPlacementId;

    private CustomAdnLoader(Listener listener) {
        this.listener = listener;
    }

    void event(String event) {
        listener.onEvent(event);
    }

    /** Loads the placement through the custom adapter its settings name. */
    public static CustomAdnLoader load(Activity activity, String placementId, Map<String, Object> localExtra, ViewGroup container, Listener listener) {
        CustomAdnLoader loader = new CustomAdnLoader(listener);
        loader.localExtra = localExtra == null ? new HashMap<>() : localExtra;
        Properties p = new Properties();
        String path = System.getProperty("tobid.adn.config", "stubs/tobid/custom-adn.properties");
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            p.load(in);
        } catch (Exception e) {
            // no settings: no placement has a custom network
        }
        String line = placementId == null ? null : p.getProperty(placementId);
        String[] f = line == null ? new String[0] : line.split(",", -1);
        if (f.length < 5) {
            WindMillError e = WindMillError.ERROR_AD_PLACEMENT_ID_EMPTY;
            loader.event("load failed " + e.getErrorCode() + " " + e.getMessage());
            return loader;
        }
        try {
            WMCustomAdapterProxy proxy = (WMCustomAdapterProxy) Class.forName(f[0].trim()).getConstructor().newInstance();
            Map<String, Object> init = new HashMap<>();
            String[] app = f[2].trim().split("=", 2);
            init.put("custom_info", (app.length == 2 ? new JSONObject().put(app[0], app[1]) : new JSONObject().put("appId", app[0])).toString());
            proxy.initializeADN(activity, init);
            // the load goes on when the network has answered (at once, or later on the main thread)
            proxy.whenDone(() -> {
                if (!Boolean.TRUE.equals(proxy.initResult)) {
                    loader.event("init failed " + proxy.initError);
                    return;
                }
                try {
                    loader.adapter = (WMCustomAdapter) Class.forName(f[1].trim()).getConstructor().newInstance();
                    loader.adapter.host = loader;
                    loader.networkPlacementId = f[3].trim();
                    loader.biddingType = Integer.parseInt(f[4].trim());
                    loader.serverExtra.put("placementId", loader.networkPlacementId);
                    WMCustomAdapter a = loader.adapter;
                    if (a instanceof WMCustomSplashAdapter) {
                        ((WMCustomSplashAdapter) a).loadAd(activity, container, loader.localExtra, loader.serverExtra);
                    } else if (a instanceof WMCustomRewardAdapter) {
                        ((WMCustomRewardAdapter) a).loadAd(activity, loader.localExtra, loader.serverExtra);
                    } else if (a instanceof WMCustomInterstitialAdapter) {
                        ((WMCustomInterstitialAdapter) a).loadAd(activity, loader.localExtra, loader.serverExtra);
                    } else if (a instanceof WMCustomBannerAdapter) {
                        ((WMCustomBannerAdapter) a).loadAd(activity, loader.localExtra, loader.serverExtra);
                    } else if (a instanceof WMCustomNativeAdapter) {
                        ((WMCustomNativeAdapter) a).loadAd(activity, loader.localExtra, loader.serverExtra);
                    }
                } catch (Exception e) {
                    WindMillError err = WindMillError.ERROR_AD_ADAPTER_LOAD;
                    loader.event("load failed " + err.getErrorCode() + " " + e);
                }
            });
        } catch (Exception e) {
            WindMillError err = WindMillError.ERROR_AD_ADAPTER_LOAD;
            loader.event("load failed " + err.getErrorCode() + " " + e);
        }
        return loader;
    }

    public boolean isReady() {
        return adapter != null && adapter.isReady();
    }

    /** Shows the loaded ad: full screen ones over the activity, the others in the container. */
    public void show(Activity activity, ViewGroup container) {
        if (adapter == null) return;
        if (adapter instanceof WMCustomSplashAdapter) {
            ((WMCustomSplashAdapter) adapter).showAd(activity, container, serverExtra);
        } else if (adapter instanceof WMCustomRewardAdapter) {
            ((WMCustomRewardAdapter) adapter).showAd(activity, new HashMap<>(), serverExtra);
        } else if (adapter instanceof WMCustomInterstitialAdapter) {
            ((WMCustomInterstitialAdapter) adapter).showAd(activity, new HashMap<>(), serverExtra);
        } else if (adapter instanceof WMCustomBannerAdapter) {
            View view = ((WMCustomBannerAdapter) adapter).getBannerView();
            if (view != null) container.addView(view);
        } else if (adapter instanceof WMCustomNativeAdapter && ((WMCustomNativeAdapter) adapter).ads != null) {
            for (WMNativeAdData ad : ((WMCustomNativeAdapter) adapter).ads) showNative(activity, container, ad);
        }
    }

    private void showNative(Activity activity, ViewGroup container, WMNativeAdData ad) {
        if (ad.isExpressAd()) {
            ad.render();
            View view = ad.getExpressAdView();
            if (view != null && view.getParent() == null) container.addView(view);
            return;
        }
        WMNativeAdContainer adContainer = new WMNativeAdContainer(activity);
        container.addView(adContainer);
        ad.connectAdToView(activity, adContainer, new WMNativeAdRender<WMNativeAdData>() {
            @Override
            public View createView(Context context, int adPatternType) {
                return new TextView(context);
            }

            @Override
            public void renderAdView(View view, WMNativeAdData data) {
                ((TextView) view).setText(data.getTitle());
                data.bindViewForInteraction(activity, view, Collections.singletonList(view), null, null);
            }
        });
    }

    /** The host's auction result: win or loss at the given price. */
    public void notifyBidding(boolean win, String price) {
        if (adapter != null) adapter.notifyBiddingResult(win, price, new HashMap<>());
    }

    public void destroy() {
        if (adapter != null) adapter.destroyAd();
    }
}
