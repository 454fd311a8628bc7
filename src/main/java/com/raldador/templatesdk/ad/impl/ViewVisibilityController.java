package com.raldador.templatesdk.ad.impl;

import android.view.View;

import com.raldador.templatesdk.click.ClickTargetCollector;
import com.raldador.templatesdk.common.ValueCallback2;
import com.raldador.templatesdk.re.core.ViewArchive;

/**
 * Counts the ad as shown while any part of its view is on screen, and reports each change of the
 * visible ratio.
 */
public class ViewVisibilityController extends LifecycleController {
    private ValueCallback2<Float> visibleRatioCallback;
    private float lastRatio = -1f;

    private ViewVisibilityController(ClickTargetCollector collector, View rootView, ViewArchive archive) {
        super(collector, rootView, archive);
    }

    public static ViewVisibilityController create(ClickTargetCollector collector, View rootView, ViewArchive archive) {
        return new ViewVisibilityController(collector, rootView, archive);
    }

    public void setVisibleRatioCallback(ValueCallback2<Float> callback) {
        this.visibleRatioCallback = callback;
    }

    @Override
    protected boolean isShowing() {
        float ratio = visibleRatio();
        if (ratio != lastRatio) {
            lastRatio = ratio;
            if (visibleRatioCallback != null) visibleRatioCallback.onValue(ratio);
        }
        return ratio > 0f;
    }
}
