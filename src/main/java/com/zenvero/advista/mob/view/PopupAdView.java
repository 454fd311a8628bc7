package com.zenvero.advista.mob.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zenvero.advista.mob.ad.AdDataProxy;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.sdk.AdLoadParams;

/** A full-screen ad: the card in the middle of a dimmed layer over the whole container. */
public class PopupAdView extends TemplateAdView {
    public PopupAdView(Activity activity, ViewGroup container, AdDataProxy adData, AdLoadParams viewConfig, TemplateAd ad) {
        super(activity, container, adData, ad);
        setBackgroundColor(Color.argb(160, 0, 0, 0));
        setClickable(true);
        attach(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }
}
