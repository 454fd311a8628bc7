// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: the host's reward video. It reads which custom adapter serves a placement from
// stubs/tobid/custom-adapters.properties ("<placement>=<initialiser class>|<adapter class>|<custom_info JSON>|<network placement id>";
// the system property "tobid.adapters" names another file), creates both by reflection as the real host does,
// starts the network, loads through the adapter and passes its reports on. An unknown placement fails at once.
package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.custom.WMCustomAdapterProxy;
import com.windmill.sdk.custom.WMCustomRewardAdapter;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class WMRewardAd {
    private final Activity activity;
    private final String placementId;
    private final WMCustomRewardAdapter.Listener listener;
    private WMCustomRewardAdapter adapter;
    private final Map<String, Object> serverExtra = new HashMap<>();

    public WMRewardAd(Activity activity, String placementId, WMCustomRewardAdapter.Listener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        try {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(System.getProperty("tobid.adapters", "stubs/tobid/custom-adapters.properties"))) {
                p.load(in);
            }
            String line = p.getProperty(placementId);
            String[] c = line == null ? null : line.split("\\|");
            if (c == null || c.length < 4) {
                listener.onLoadFail(new com.windmill.sdk.base.WMAdapterError(404, "no custom adapter for " + placementId));
                return;
            }
            WMCustomAdapterProxy init = (WMCustomAdapterProxy) Class.forName(c[0].trim()).getDeclaredConstructor().newInstance();
            adapter = (WMCustomRewardAdapter) Class.forName(c[1].trim()).getDeclaredConstructor().newInstance();
            adapter.listener = listener;
            serverExtra.put("custom_info", c[2].trim());
            serverExtra.put("placementId", c[3].trim());
            init.initListener = new WMCustomAdapterProxy.InitListener() {
                @Override
                public void onInitSuccess() {
                    adapter.loadAd(activity, new HashMap<>(), serverExtra);
                }

                @Override
                public void onInitFail(int code, String message) {
                    listener.onLoadFail(new com.windmill.sdk.base.WMAdapterError(code, message));
                }
            };
            init.initializeADN(activity.getApplicationContext(), serverExtra);
        } catch (Exception e) {
            listener.onLoadFail(new com.windmill.sdk.base.WMAdapterError(500, String.valueOf(e)));
        }
    }

    public boolean isReady() {
        return adapter != null && adapter.isReady();
    }

    public void show(Activity activity) {
        if (adapter != null) {
            adapter.showAd(activity, new HashMap<>(), serverExtra);
        }
    }
}
