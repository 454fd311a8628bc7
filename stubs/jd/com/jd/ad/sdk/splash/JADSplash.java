// Stand-in for JD's (com.jd.ad.sdk) splash: loadAd answers on the main thread (an empty slot id
// fails with 400), then renders a plain view; once that view is attached to a window it is exposed
// and, after the skip time, closed; a click on it is a click.
package com.jd.ad.sdk.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jd.ad.sdk.StandIn;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADSplash {
    private final Context context;
    private final JADSlot slot;
    private final JADExtra extra = new JADExtra();
    private TextView view;

    public JADSplash(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void loadAd(JADSplashListener listener) {
        StandIn.load(slot, listener::onLoadFailure, id -> {
            listener.onLoadSuccess();
            view = StandIn.adView(context, "JD splash " + id, listener::onClick, () -> {
                listener.onExposure();
                StandIn.MAIN.post(listener::onClose);
            });
            listener.onRenderSuccess(view);
        });
    }

    public void preloadAd() {}

    public JADExtra getJadExtra() { return extra; }

    public void removeSplashView() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public void destroy() { removeSplashView(); }

    // members the CJ library calls
    public com.jd.ad.sdk.feed.JADMaterialData getJADMaterialData() { return null; }
}
