// Stand-in for the ZC (Stars) ad SDK's express feed ad: a show puts a plain view into the container
// given by setAdContainer, which reports it exposed once on screen; a click on it is a click.
package com.teltalor.zhongcheng.sa.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SAAdNativeExpress extends SAAd {
    public interface SANativeExpressListener extends SAListener {
        void onAdRenderSuccess();

        void onAdRenderFailed();
    }

    private ViewGroup container;

    SAAdNativeExpress(Context context, String slotId) { super(context, slotId); }

    public void setADListener(SANativeExpressListener listener) { this.listener = listener; }

    public void setAdContainer(ViewGroup container) { this.container = container; }

    public void show() {
        if (!loaded() || listener == null) return;
        if (container == null) {
            ((SANativeExpressListener) listener).onAdRenderFailed();
            return;
        }
        View v = makeView(container.getContext(), "ZC feed");
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View view) { listener.onAdExposure(); }

            @Override public void onViewDetachedFromWindow(View view) {}
        });
        container.addView(v);
        ((SANativeExpressListener) listener).onAdRenderSuccess();
    }
}
