// Stand-in for the Octopus SDK's feed ad: a load hands an ad whose view is plain.
package cj.mobile.zy.ad;

import android.content.Context;

public class NativeAd extends OctopusAd {
    private final Context context;
    private final NativeAdListener listener;

    public NativeAd(Context context, String posId, NativeAdListener listener) {
        super(posId);
        this.context = context;
        this.listener = listener;
    }

    public void loadAd() { answer(() -> listener.onAdLoaded(new NativeAdResponse(context, "Octopus feed " + posId, getPrice())), listener::onAdFailed); }
}
