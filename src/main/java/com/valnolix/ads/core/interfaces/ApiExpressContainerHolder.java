package com.valnolix.ads.core.interfaces;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.controller.AdTouchListener;
import com.valnolix.ads.core.modle.AdData;
import com.valnolix.ads.core.ui.widget.AbsExpressContainer;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one shown ad's layout: its view, the touch tracking of its clickable views (the points of
 * the last touch, for the click report), and its place in a container.
 */
public class ApiExpressContainerHolder {
    public final AdData adData;
    public final ApiExpressAdLoadListener callback;
    public final ValnoLixAdSlot adSlot;
    public final Map<String, String> clickTrackingEvent = new HashMap<>();
    public AbsExpressContainer adLayout;
    public View adView;
    public AdTouchListener touchEventHandler;

    public ApiExpressContainerHolder(AdData adData, ApiExpressAdLoadListener callback, ValnoLixAdSlot adSlot) {
        this.adData = adData;
        this.callback = callback;
        this.adSlot = adSlot;
    }

    /** Uses the given layout: its ad view, and touch tracking on its root. */
    public void setLayout(AbsExpressContainer layout) {
        adLayout = layout;
        adView = layout.getAdView();
        touchEventHandler = new AdTouchListener(layout.getRoot(), clickTrackingEvent);
        bindClickView(layout.getRoot());
    }

    public View getAdView() {
        return adView;
    }

    public void bindClickView(View view) {
        if (touchEventHandler != null) view.setOnTouchListener(touchEventHandler);
    }

    public void addViewToContainer(ViewGroup container) {
        View root = adLayout.getRoot();
        ViewParent parent = root.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(root);
        container.addView(root, new ViewGroup.LayoutParams(-1, -1));
    }

    public void clear() {
        if (adLayout == null) return;
        adLayout.release();
        View root = adLayout.getRoot();
        if (root.getParent() instanceof ViewGroup) ((ViewGroup) root.getParent()).removeView(root);
    }
}
