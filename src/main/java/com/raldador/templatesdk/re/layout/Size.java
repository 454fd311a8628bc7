package com.raldador.templatesdk.re.layout;

import com.raldador.templatesdk.re.core.Validatable;

/**
 * A component's size: a fraction of the parent when dynamic, else a fixed value; -1 means unset.
 */
public final class Size implements Validatable {
    public final float width;
    public final float height;
    public final boolean dynamic;

    public Size(float width, float height, boolean dynamic) {
        this.width = width;
        this.height = height;
        this.dynamic = dynamic;
    }

    private boolean valid(float v) {
        return v == -1f || (v >= 0f && (!dynamic || v <= 1f));
    }

    @Override
    public boolean validate() {
        return valid(width) && valid(height);
    }

    @Override
    public String toString() {
        return "Size{width=" + width + ", height=" + height + ", dynamic=" + dynamic + '}';
    }
}
