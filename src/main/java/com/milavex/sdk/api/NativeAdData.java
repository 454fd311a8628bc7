package com.milavex.sdk.api;

import android.content.Context;
import android.view.View;

import com.milavex.sdk.core.MilaVexAdData;
import com.milavex.sdk.core.MilaVexBaseAd;

/**
 * One loaded native ad. An express ad comes with its rendered feed view, which counts as exposed
 * once attached; a self-render ad gives only its material (title, description).
 */
public class NativeAdData extends MilaVexBaseAd {
    private NativeAdAllEventListener eventListener;

    NativeAdData(AdRequest request, MilaVexAdData ad, Context context) {
        super(request);
        this.data = ad;
        if (ad.express && context != null) {
            adView = buildView(context, ad, "关闭",
                    () -> {
                        if (eventListener != null) eventListener.onAdClicked();
                    },
                    () -> {
                        View v = adView;
                        removeView();
                        if (eventListener != null) eventListener.onAdClose(v);
                    });
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (shown) return;
                    shown = true;
                    if (eventListener != null) eventListener.onAdExposed();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public int getPrice() {
        return data.price;
    }

    public String getTitle() {
        return data.title;
    }

    public String getDescription() {
        return data.description;
    }

    /** The express ad's view; null for a self-render ad. */
    public View getFeedView() {
        return adView;
    }

    public void setNativeAdEventListener(NativeAdAllEventListener listener) {
        this.eventListener = listener;
    }

    public void destroy() {
        destroyAd();
    }
}
