// Stand-in for the Octopus SDK's splash: creating it loads it; a show puts a plain view into the
// container and reports it shown, one tick, then closed.
package cj.mobile.zy.ad;

import android.content.Context;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;

public class SplashAd extends OctopusAd {
    private final SplashAdListener listener;

    public SplashAd(Context context, String posId, SplashAdListener listener) {
        super(posId);
        this.listener = listener;
        answer(() -> {
            listener.onAdLoaded();
            listener.onAdCacheLoaded(true);
        }, listener::onAdFailedToLoad);
    }

    public Map getMediaExtraInfo() { return new HashMap<>(); }
    public void setCountDownTime(int time) {  }

    public void showAd(ViewGroup container) {
        if (!put(null, container, "Octopus splash", listener::onAdClicked)) return;
        listener.onAdShown();
        MAIN.post(() -> {
            listener.onAdTick(0);
            remove();
            listener.onAdClosed();
        });
    }
}
