// Stand-in for the Magic ad SDK's splash: a show puts a plain view into the container and plays
// shown, exposed, finished and hidden; a click on the view is a click; an ad not loaded shows nothing.
package com.teltalor.magic.mgc.ad.splash;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.teltalor.magic.mgc.manage.MagicAd;
import java.util.Map;

public class MagicSplashAd extends MagicAd {
    private MagicSplashAdListener listener;

    public MagicSplashAd(Context context, String codeId, int width, int height, Map<String, String> extra) {
        super(context, codeId, width, height, extra);
    }

    public void loadAd(MagicSplashAdListener listener) {
        this.listener = listener;
        answer(error -> {
            if (error == null) listener.onMgcSplashAdLoaded(this);
            else listener.onMgcSplashAdError(this, error);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (listener == null || !put(activity, container, "Magic splash", () -> listener.onMgcSplashAdClick(this))) return;
        listener.onMgcSplashAdShow(this);
        listener.onMgcSplashAdDidExposure(this);
        post(() -> {
            listener.onMgcSplashAdDidFinish(this);
            hide();
            listener.onMgcSplashAdHidden(this);
        });
    }
}
