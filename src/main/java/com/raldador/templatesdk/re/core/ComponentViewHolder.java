package com.raldador.templatesdk.re.core;

import android.view.View;

import com.raldador.templatesdk.re.renderer.ViewConfig;

/**
 * One rendered template component: its view, its type ("image", "mute", ...), its id and its swipe
 * settings.
 */
public class ComponentViewHolder {
    private final View view;
    private final String type;
    private final String id;
    private ViewConfig.Swipe swipe;

    public ComponentViewHolder(View view, String type, String id) {
        this.view = view;
        this.type = type;
        this.id = id;
    }

    public View constructView() {
        return view;
    }

    public View view() {
        return view;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public ViewConfig.Swipe getSwipe() {
        return swipe;
    }

    public void setSwipe(ViewConfig.Swipe swipe) {
        this.swipe = swipe;
    }
}
