// Stand-in for the CMC ad SDK (com.chrematistes.crestgain), the host of custom network adapters: its native
// loader of a placement. The settings file named by the system property "cmc.adn.config" (default
// stubs/cmc/custom-adn.properties) says, one line a placement, which custom adapter serves it:
// placement=adapter class,network slot id,express (1: the ad renders its own view, 0: the app draws it).
// The loader creates the adapter by reflection, loads, shows, and passes each event on as a line of text.
package com.chrematistes.crestgain.nativead.unitgroup.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chrematistes.crestgain.nativead.api.CMCNativePrepareInfo;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class CMCCustomAdnLoader {
    /** The app's side: each event of the placement's ad, e.g. "loaded", "show", "click". */
    public interface Listener {
        void onEvent(String event);
    }

    private final Listener listener;
    private CustomNativeAdapter adapter;
    private List<CustomNativeAd> ads;

    private CMCCustomAdnLoader(Listener listener) {
        this.listener = listener;
    }

    void event(String event) {
        listener.onEvent(event);
    }

    void loaded(List<CustomNativeAd> list) {
        ads = list;
        event("loaded " + list.size());
    }

    public static CMCCustomAdnLoader load(Activity activity, String placementId, Map<String, Object> localExtra, Listener listener) {
        CMCCustomAdnLoader loader = new CMCCustomAdnLoader(listener);
        Properties p = new Properties();
        String path = System.getProperty("cmc.adn.config", "stubs/cmc/custom-adn.properties");
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            p.load(in);
        } catch (Exception e) {
            // no settings: no placement has a custom network
        }
        String line = placementId == null ? null : p.getProperty(placementId);
        String[] f = line == null ? new String[0] : line.split(",", -1);
        if (f.length < 3) {
            loader.event("load failed 4001 no custom network for the placement");
            return loader;
        }
        try {
            loader.adapter = (CustomNativeAdapter) Class.forName(f[0].trim()).getConstructor().newInstance();
            loader.adapter.host = loader;
            Map<String, Object> serverExtra = new HashMap<>();
            serverExtra.put("slot_id", f[1].trim());
            serverExtra.put("express", "1".equals(f[2].trim()));
            loader.adapter.loadCustomNetworkAd(activity, serverExtra, localExtra == null ? new HashMap<>() : localExtra);
        } catch (Exception e) {
            loader.event("load failed " + e);
        }
        return loader;
    }

    public boolean isReady() {
        return ads != null && !ads.isEmpty();
    }

    /** Shows the ads in the container: an ad's own view, or the app's layout (its title) bound by prepare. */
    public void show(Activity activity, ViewGroup container) {
        if (ads == null) return;
        for (CustomNativeAd ad : ads) {
            View own = ad.getAdMediaView();
            if (own != null) {
                if (own.getParent() == null) container.addView(own);
                continue;
            }
            TextView title = new TextView(activity);
            title.setText(ad.getTitle());
            container.addView(title);
            ad.prepare(title, new CMCNativePrepareInfo(Collections.singletonList(title)));
        }
    }

    public void destroy() {
        if (ads != null) for (CustomNativeAd ad : ads) ad.destroy();
        if (adapter != null) adapter.destory();
    }
}
