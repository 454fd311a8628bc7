// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: the host's reward video. It reads which channel adapter serves a placement from
// stubs/amps/channels.properties ("<space id>=<adapter class>,<channel app id>,<channel slot id>"; the
// system property "amps.channels" names another file), creates the adapter by reflection as the
// real host does, loads through it and passes its events on. An unknown placement fails at once.
package xyz.adscope.amps.ad.reward;

import android.app.Activity;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import xyz.adscope.amps.AMPSSDK;
import xyz.adscope.amps.ad.reward.adapter.AMPSRewardAdapter;
import xyz.adscope.amps.ad.reward.adapter.AMPSRewardVideoAdAdapterListener;
import xyz.adscope.amps.model.AMPSAdapterModel;

public class AMPSRewardVideoAd {
    private final Activity activity;
    private final String spaceId;
    private final AMPSRewardVideoAdAdapterListener listener;
    private AMPSRewardAdapter adapter;

    public AMPSRewardVideoAd(Activity activity, String spaceId, AMPSRewardVideoAdAdapterListener listener) {
        this.activity = activity;
        this.spaceId = spaceId;
        this.listener = listener;
    }

    static String[] channel(String spaceId) throws Exception {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("amps.channels", "stubs/amps/channels.properties"))) {
            p.load(in);
        }
        String line = p.getProperty(spaceId);
        return line == null ? null : line.split(",");
    }

    public void loadAd() {
        try {
            if (AMPSSDK.getContext() == null) {
                AMPSSDK.init(activity);
            }
            String[] c = channel(spaceId);
            if (c == null || c.length < 3) {
                listener.onAdFailed("404", "no channel for " + spaceId);
                return;
            }
            adapter = (AMPSRewardAdapter) Class.forName(c[0].trim()).getDeclaredConstructor().newInstance();
            adapter.loadNetworkAd(activity, new AMPSAdapterModel(c[1].trim(), c[2].trim(), "", ""), listener);
        } catch (Exception e) {
            listener.onAdFailed("500", String.valueOf(e));
        }
    }

    public boolean isReady() {
        return adapter != null && adapter.isValid();
    }

    public void show(Activity activity) {
        if (adapter != null) {
            adapter.showAd(activity);
        }
    }
}
