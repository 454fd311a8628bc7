package com.zenvero.advista.mob.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zenvero.advista.mob.ad.AdDataProxy;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.zenvero.advista.sdk.AdLoadParams;

/** A feeds ad in the flow of the host's content: the given width in dp (-1 fills, -2 wraps). */
public class FeedsAdView extends TemplateAdView {
    public final AdListener listener;

    public FeedsAdView(Activity activity, ViewGroup container, AdDataProxy adData, AdLoadParams viewConfig,
                       int containerWidth, AdListener listener, TemplateAd ad) {
        super(activity, container, adData, ad);
        this.listener = listener;
        int width = containerWidth == -1 || containerWidth == -2 ? containerWidth
                : (int) (containerWidth * activity.getResources().getDisplayMetrics().density);
        int height = viewConfig.height > 0
                ? (int) (viewConfig.height * activity.getResources().getDisplayMetrics().density)
                : viewConfig.height;
        attach(container, width, height, Gravity.TOP);
    }
}
