// Stand-in for JD's (com.jd.ad.sdk) banner: loadAd answers on the main thread (an empty slot id
// fails with 400), then renders a plain view; once that view is attached to a window it is
// exposed; a click on it is a click.
package com.jd.ad.sdk.banner;

import android.content.Context;
import android.widget.TextView;
import com.jd.ad.sdk.StandIn;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADBanner {
    private final Context context;
    private final JADSlot slot;

    public JADBanner(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void loadAd(JADBannerListener listener) {
        StandIn.load(slot, listener::onLoadFailure, id -> {
            listener.onLoadSuccess();
            listener.onRenderSuccess(StandIn.adView(context, "JD banner " + id, listener::onClick, listener::onExposure));
        });
    }

    public void destroy() {}
}
