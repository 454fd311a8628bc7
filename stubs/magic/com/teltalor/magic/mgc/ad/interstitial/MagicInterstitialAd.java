// Stand-in for the Magic ad SDK's interstitial ad: a show covers the activity with a plain view and plays
// shown, exposed, video start and end, finished (watched to the end) and hidden; a click on the
// view is a click; an ad not loaded is a video error.
package com.teltalor.magic.mgc.ad.interstitial;

import android.app.Activity;
import android.content.Context;
import com.teltalor.magic.mgc.manage.MagicAd;
import java.util.Map;

public class MagicInterstitialAd extends MagicAd {
    private MagicInterstitialListener listener;

    public MagicInterstitialAd(Context context, String codeId, int width, int height, Map<String, String> extra) {
        super(context, codeId, width, height, extra);
    }

    public void loadAd(MagicInterstitialListener listener) {
        this.listener = listener;
        answer(error -> {
            if (error == null) listener.onMgcInterstitialAdLoaded(this);
            else listener.onMgcInterstitialAdError(this, error);
        });
    }

    public void show(Activity activity) {
        if (listener == null) return;
        if (!put(activity, null, "Magic interstitial", () -> listener.onMgcInterstitialAdClick(this))) {
            listener.onMgcInterstitialAdVideoError(this, "1002", "ad not loaded");
            return;
        }
        listener.onMgcInterstitialAdShow(this);
        listener.onMgcInterstitialAdDidExposure(this);
        listener.onMgcInterstitialAdVideoStart(this);
        post(() -> {
            listener.onMgcInterstitialAdVideoEnd(this);
            listener.onMgcInterstitialAdDidFinish(this);
            hide();
            listener.onMgcInterstitialAdHidden(this);
        });
    }
}
