// Stand-in for the UBiX ad SDK's express feed ad: render makes its plain view and reports it
// rendered; once on screen the view reports it exposed; a click on it is a click.
package com.ubix.ssp.open.nativee.express;

import android.content.Context;
import android.view.View;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.StandInManager;

public class NativeExpressAd extends StandInManager {
    private final Context context;
    private UBiXNativeExpressInteractionListener listener;

    NativeExpressAd(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    @Override protected void onLoaded() {}

    @Override protected void onFailed(AdError error) {}

    public void setInteractionListener(UBiXNativeExpressInteractionListener listener) { this.listener = listener; }

    public void render() {
        View v = makeView(context, "UBiX feed", () -> listener.onAdClicked(view));
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View view) { listener.onAdExposed(); }

            @Override public void onViewDetachedFromWindow(View view) {}
        });
        listener.onAdRenderSucceed(v);
    }

    public View getNativeExpressView() { return view; }
}
