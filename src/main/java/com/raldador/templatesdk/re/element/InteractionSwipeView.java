package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.view.View;

import com.raldador.templatesdk.re.renderer.ViewConfig;

/**
 * An interaction area that is triggered by a swipe on its call-to-action view.
 */
public class InteractionSwipeView extends InteractionView {
    private final ViewConfig.SwipeConfig swipe;
    private final View ctaView;

    public InteractionSwipeView(Context context, ViewConfig.SwipeConfig swipe, View ctaView) {
        super(context);
        this.swipe = swipe;
        this.ctaView = ctaView;
        if (ctaView != null) addView(ctaView);
    }

    public ViewConfig.SwipeConfig getSwipe() {
        return swipe;
    }

    public View getCtaView() {
        return ctaView;
    }
}
