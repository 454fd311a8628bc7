package com.valnolix.ads.common.utils;

/** Text checks. */
public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
