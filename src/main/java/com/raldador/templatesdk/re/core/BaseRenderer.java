package com.raldador.templatesdk.re.core;

import android.content.Context;

import com.raldador.templatesdk.re.layout.Size;

/**
 * Draws the components of one class: transformConfig reads a component's settings within its
 * parent's size (null when they do not validate), doRender builds its view holder.
 */
public abstract class BaseRenderer {
    private final String clazz;

    protected BaseRenderer(String clazz) {
        this.clazz = clazz;
    }

    /** The component class this renderer draws. */
    public String interested() {
        return clazz;
    }

    public abstract ComponentViewHolder doRender(Context context, ComponentConfig config);

    public abstract ComponentConfig transformConfig(ComponentConfig config, Size parent) throws ConfigException;
}
