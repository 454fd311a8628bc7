// Stand-in for the Octopus SDK's banner: a load hands an ad whose view is plain.
package cj.mobile.zy.ad;

import android.app.Activity;

public class BannerAd extends OctopusAd {
    private final Activity activity;
    private final BannerAdListener listener;

    public BannerAd(Activity activity, String posId, BannerAdListener listener) {
        super(posId);
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() { answer(() -> listener.onAdLoaded(new NativeAdResponse(activity, "Octopus banner " + posId, getPrice())), listener::onAdFailed); }
}
