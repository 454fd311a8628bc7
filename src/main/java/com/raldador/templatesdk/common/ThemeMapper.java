package com.raldador.templatesdk.common;

/**
 * Maps RenderSDK's theme numbers (0 light, 1 dark, 2 system) to themes; others give light.
 */
public final class ThemeMapper {
    private ThemeMapper() {
    }

    public static ThemeManager.Theme mapTheme(int theme) {
        switch (theme) {
            case 1:
                return ThemeManager.Theme.DARK;
            case 2:
                return ThemeManager.Theme.SYSTEM;
            default:
                return ThemeManager.Theme.LIGHT;
        }
    }
}
