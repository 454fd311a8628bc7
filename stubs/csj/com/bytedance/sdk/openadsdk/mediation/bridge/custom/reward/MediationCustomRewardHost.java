// Stand-in for the GroMore mediation (CSJ, com.bytedance.sdk.openadsdk.mediation): the host side of a reward placement served by a custom network. It reads which
// initialiser and loader serve a placement from stubs/csj/gromore-custom.properties
// ("<placement>=<initialiser class>|<loader class>|<network app id>|<network slot id>"; the system property
// "gromore.custom" names another file), creates both by reflection as the real host does, starts the
// network, loads through the loader and passes its reports on. An unknown placement fails at once.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

public class MediationCustomRewardHost {
    private final Activity activity;
    private final String placement;
    private final MediationCustomRewardVideoLoader.Listener listener;
    private MediationCustomRewardVideoLoader loader;

    public MediationCustomRewardHost(Activity activity, String placement, MediationCustomRewardVideoLoader.Listener listener) {
        this.activity = activity;
        this.placement = placement;
        this.listener = listener;
    }

    public void load() {
        try {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(System.getProperty("gromore.custom", "stubs/csj/gromore-custom.properties"))) {
                p.load(in);
            }
            String line = p.getProperty(placement);
            final String[] c = line == null ? null : line.split("\\|");
            if (c == null || c.length < 4) {
                listener.onLoadFail(404, "no custom network for " + placement);
                return;
            }
            MediationCustomInitLoader init = (MediationCustomInitLoader) Class.forName(c[0].trim()).getDeclaredConstructor().newInstance();
            loader = (MediationCustomRewardVideoLoader) Class.forName(c[1].trim()).getDeclaredConstructor().newInstance();
            loader.listener = listener;
            init.onInitSuccess = () -> loader.load(activity, new AdSlot.Builder().setCodeId(placement).build(), new MediationCustomServiceConfig(c[3].trim()));
            init.initializeADN(activity.getApplicationContext(), new MediationCustomInitConfig(c[2].trim()), new HashMap<>());
        } catch (Exception e) {
            listener.onLoadFail(500, String.valueOf(e));
        }
    }

    public void show(Activity activity) {
        if (loader != null) {
            loader.showAd(activity);
        }
    }
}
