// Stand-in for the Octopus SDK's interstitial: a show covers the activity with a plain view and
// reports it shown, then closed.
package cj.mobile.zy.ad;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd extends OctopusAd {
    private final InterstitialAdListener listener;

    public InterstitialAd(Context p0, String p1, InterstitialAdListener p2) {
        super(p1);
        listener = p2;
    }

    public void loadAd() {
        answer(() -> {
            listener.onAdLoaded();
            listener.onAdCacheLoaded(true);
        }, listener::onAdFailedToLoad);
    }

    public void show(Activity p0) {
        if (!put(p0, null, "Octopus interstitial", listener::onAdClicked)) return;
        listener.onAdShown();
        MAIN.post(() -> {
            remove();
            listener.onAdClosed();
        });
    }
}
