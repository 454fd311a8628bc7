// Stand-in for JD's (com.jd.ad.sdk) feed: loadAd answers on the main thread (an empty slot id fails
// with 400), then renders a plain view; once that view is attached to a window it is exposed; a
// click on it is a click. Its price is the splash stand-in's (JADExtra).
package com.jd.ad.sdk.feed;

import android.content.Context;
import android.widget.TextView;

import com.jd.ad.sdk.StandIn;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADExtra;

public class JADFeed {
    private final Context context;
    private final JADSlot slot;
    private final JADExtra extra = new JADExtra();

    public JADFeed(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void loadAd(JADFeedListener listener) {
        StandIn.load(slot, listener::onLoadFailure, id -> {
            listener.onLoadSuccess();
            listener.onRenderSuccess(StandIn.adView(context, "JD feed " + id, listener::onClick, listener::onExposure));
        });
    }

    public JADExtra getExtra() { return extra; }

    public void destroy() {}

    // members the CJ library calls
    public com.jd.ad.sdk.feed.JADMaterialData getJADMaterialData() { return null; }
}
