package com.raldador.templatesdk.re.core;

import android.view.View;

import com.raldador.templatesdk.re.layout.Anchor;
import com.raldador.templatesdk.re.renderer.ViewConfig;

/**
 * One rendered template component: its view, its type ("image", "mute", ...), its id and its swipe
 * settings.
 */
public class ComponentViewHolder {
    /** What a component does: bits of ClickAction, OnlyShow and Changeable. */
    public enum ViewFlags {
        OnlyShow(1), ClickAction(2), Changeable(4);

        public final int value;

        ViewFlags(int value) {
            this.value = value;
        }
    }

    private final View view;
    private final String type;
    private final String id;
    private final int flags;
    private final Anchor anchor;
    private final ComponentConfig config;
    private ViewConfig.Swipe swipe;
    private int safeAreaGuide;

    public ComponentViewHolder(View view, String type, String id) {
        this(view, type, id, ViewFlags.ClickAction.value, null, null);
    }

    public ComponentViewHolder(View view, String type, String id, int flags, Anchor anchor) {
        this(view, type, id, flags, anchor, null);
    }

    public ComponentViewHolder(View view, String type, String id, int flags, Anchor anchor, ComponentConfig config) {
        this.view = view;
        this.type = type;
        this.id = id;
        this.flags = flags;
        this.anchor = anchor;
        this.config = config;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isClickable() {
        return (flags & ViewFlags.ClickAction.value) != 0;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public ComponentConfig getConfig() {
        return config;
    }

    public int getSafeAreaGuide() {
        return safeAreaGuide;
    }

    /** Which screen edges (bits) the component keeps clear of system bars. */
    public void setSafeAreaGuide(int safeAreaGuide) {
        this.safeAreaGuide = safeAreaGuide;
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
