package com.bririvan.sdk.util;

import java.util.Map;

/**
 * Reads values out of a network's extra data map.
 */
public class ExtraUtils {
    /** The int under key: a number, or a numeric string; 0 when it is absent or not a number. */
    public static int getInt(Map<String, ?> extra, String key) {
        Object value = extra == null ? null : extra.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null && CommonUtils.isNumeric(value.toString())) {
            return Integer.parseInt(value.toString());
        }
        return 0;
    }
}
