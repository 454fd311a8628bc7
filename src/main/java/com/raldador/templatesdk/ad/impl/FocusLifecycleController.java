package com.raldador.templatesdk.ad.impl;

import android.app.Activity;
import android.view.View;

import com.raldador.templatesdk.click.ClickTargetCollector;
import com.raldador.templatesdk.re.core.ViewArchive;

/**
 * Counts the ad as shown while its view is on screen and its activity, when one is bound, has
 * the window focus.
 */
public class FocusLifecycleController extends LifecycleController {
    private Activity activity;

    private FocusLifecycleController(ClickTargetCollector collector, View rootView, ViewArchive archive) {
        super(collector, rootView, archive);
    }

    public static FocusLifecycleController create(ClickTargetCollector collector, View rootView, ViewArchive archive) {
        return new FocusLifecycleController(collector, rootView, archive);
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean isShowing() {
        if (activity != null && (activity.isFinishing() || !activity.hasWindowFocus())) return false;
        return visibleRatio() > 0f;
    }
}
