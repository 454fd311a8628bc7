package com.fl.saas.adx.util;

/** Constants of the FL SDK: the log tag of a class. */
public final class CommConstant {
    private CommConstant() {
    }

    public static String getClassTag(String prefix, Class<?> cls) {
        return prefix + "_" + cls.getSimpleName();
    }
}
