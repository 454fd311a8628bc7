// Stand-in for the Octopus SDK's interstitial: a show covers the activity with a plain view and
// reports it shown, then closed.
package cj.mobile.zy.ad;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd extends OctopusAd {
    private final InterstitialAdListener listener;

    public InterstitialAd(Context context, String posId, InterstitialAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAd() {
        answer(() -> {
            listener.onAdLoaded();
            listener.onAdCacheLoaded(true);
        }, listener::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        if (!put(activity, null, "Octopus interstitial", listener::onAdClicked)) return;
        listener.onAdShown();
        MAIN.post(() -> {
            remove();
            listener.onAdClosed();
        });
    }
}
