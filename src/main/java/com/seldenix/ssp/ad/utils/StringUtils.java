package com.seldenix.ssp.ad.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** True when every argument is non-null and non-empty. */
    public static boolean isAllNotEmpty(String... values) {
        if (values == null || values.length == 0) return false;
        for (String v : values) {
            if (v == null || v.isEmpty()) return false;
        }
        return true;
    }
}
