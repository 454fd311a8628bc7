// Stand-in for a loaded Octopus feed or banner ad: a plain view, which reports itself exposed once
// on screen; a click on it is a click.
package cj.mobile.zy.ad;

import android.content.Context;
import android.view.View;
import cj.mobile.zy.ad.internal.nativead.NativeAdEventListener;

public class NativeAdResponse {
    private final View view;
    private final int price;
    private NativeAdEventListener listener;

    NativeAdResponse(Context context, String text, int price) {
        this.price = price;
        view = OctopusAd.make(context, text, () -> { if (listener != null) listener.onAdClick(); });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { if (listener != null) listener.onADExposed(); }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }

    public View getNativeView() { return view; }
    public int getPrice() { return price; }
    public void setNativeAdEventListener(NativeAdEventListener listener) { this.listener = listener; }
}
