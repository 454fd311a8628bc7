package com.raldador.templatesdk.re.core;

import android.view.View;

import com.raldador.templatesdk.re.layout.Anchor;

/** The holder of a component that changes with time (a countdown). */
public class ComponentTimeActionViewHolder<T extends View> extends ComponentViewHolder {
    public ComponentTimeActionViewHolder(T view, String type, String id, int flags, Anchor anchor) {
        super(view, type, id, flags, anchor);
    }

    @SuppressWarnings("unchecked")
    public T timeView() {
        return (T) view();
    }
}
