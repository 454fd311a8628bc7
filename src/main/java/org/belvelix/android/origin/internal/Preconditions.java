package org.belvelix.android.origin.internal;

import androidx.annotation.Nullable;

public abstract class Preconditions {

    public static <T> T checkNotNull(@Nullable T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

}
