package com.raldador.templatesdk.re.layout;

import com.raldador.templatesdk.re.core.Validatable;

/**
 * Where in its parent a component hangs, as fractions of the parent's width and height (0 start,
 * 0.5 centre, 1 end).
 */
public final class Anchor implements Validatable {
    public final float x;
    public final float y;

    public Anchor(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** True for an anchor in the leading half (start or top), where offsets count forward. */
    public static boolean isLeading(float ratio) {
        return ratio <= 0.5f;
    }

    @Override
    public boolean validate() {
        return x >= 0f && x <= 1f && y >= 0f && y <= 1f;
    }

    @Override
    public String toString() {
        return "Anchor{x=" + x + ", y=" + y + '}';
    }
}
