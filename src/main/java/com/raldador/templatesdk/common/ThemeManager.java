package com.raldador.templatesdk.common;

/**
 * The theme that templates render in.
 */
public final class ThemeManager {
    public enum Theme {LIGHT, DARK, SYSTEM}

    private static final ThemeManager INSTANCE = new ThemeManager();
    public Theme theme = Theme.LIGHT;

    public static ThemeManager getInstance() {
        return INSTANCE;
    }
}
