package com.fl.saas.adx.util;

import java.util.List;

/** Checks on the values of an ad's material. */
public final class Check {
    private Check() {
    }

    /** The first element of the list that is not null, or null when there is none. */
    public static <T> T findFirstNonNull(List<T> list) {
        if (list == null) return null;
        for (T t : list) {
            if (t != null) return t;
        }
        return null;
    }
}
