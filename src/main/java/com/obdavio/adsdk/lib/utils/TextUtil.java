package com.obdavio.adsdk.lib.utils;

import java.util.Collection;

public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
