// Stand-in for a HuiX feed ad: render makes a plain view, which reports itself exposed once on
// screen; a click on it is a click.
package com.hxad.sdk.ad.nativead.inner;

import android.content.Context;
import android.view.View;
import com.hxad.sdk.StandIn;

public class HXNativeAdData {
    private final Context context;
    private final String spaceId;
    private HXNativeAdInteractionListener listener;

    public HXNativeAdData(Context context, String spaceId) {
        this.context = context;
        this.spaceId = spaceId;
    }

    public void render() {
        View v = StandIn.view(context, "HX feed " + spaceId, () -> listener.onAdClicked());
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View view) { listener.onAdExposed(); }
            @Override public void onViewDetachedFromWindow(View view) {}
        });
        listener.onRenderSuccess(v, -1, -2);
    }

    public void setInteractionListener(HXNativeAdInteractionListener listener) { this.listener = listener; }
}
