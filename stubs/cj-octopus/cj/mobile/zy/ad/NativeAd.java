// Stand-in for the Octopus SDK's feed ad: a load hands an ad whose view is plain.
package cj.mobile.zy.ad;

import android.content.Context;

public class NativeAd extends OctopusAd {
    private final Context context;
    private final NativeAdListener listener;

    public NativeAd(Context p0, String p1, NativeAdListener p2) {
        super(p1);
        context = p0;
        listener = p2;
    }

    public void loadAd() { answer(() -> listener.onAdLoaded(new NativeAdResponse(context, "Octopus feed " + posId, getPrice())), listener::onAdFailed); }
}
