package com.raldador.templatesdk.util;

import android.graphics.Color;

/** A colour from a template: "#RRGGBB", "#AARRGGBB" or an int. */
public final class ColorValue {
    private final int color;

    public ColorValue(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** Null for a missing or unreadable value. */
    public static ColorValue parse(Object value) {
        if (value instanceof Number) return new ColorValue(((Number) value).intValue());
        if (value instanceof String && !((String) value).isEmpty()) {
            try {
                return new ColorValue(Color.parseColor((String) value));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
