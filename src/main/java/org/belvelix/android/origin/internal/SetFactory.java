package org.belvelix.android.origin.internal;

import androidx.annotation.NonNull;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetFactory {

    /** A set that keeps insertion order. */
    @NonNull
    public static <T> Set<T> newSet(int capacity) {
        return new LinkedHashSet<>(Math.max(capacity, 1));
    }

}
