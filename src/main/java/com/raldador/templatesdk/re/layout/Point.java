package com.raldador.templatesdk.re.layout;

import com.raldador.templatesdk.re.core.Validatable;

/**
 * A component's position relative to its anchor: a fraction of the parent when dynamic, else a
 * fixed value.
 */
public final class Point implements Validatable {
    public final float x;
    public final float y;
    public final boolean dynamic;

    public Point(float x, float y, boolean dynamic) {
        this.x = x;
        this.y = y;
        this.dynamic = dynamic;
    }

    @Override
    public boolean validate() {
        return !dynamic || (x >= -1f && x <= 1f && y >= -1f && y <= 1f);
    }

    @Override
    public String toString() {
        return "Point{x=" + x + ", y=" + y + ", dynamic=" + dynamic + '}';
    }
}
