package org.belvelix.android.origin.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receives the events of a module, each with the name of its dispatcher and the uptime at which it
 * was posted.
 */
public interface OriginModuleEventCallback {

    void onOriginModuleEvent(@NonNull OriginModule module, @NonNull String name, @Nullable Object payload, long timestamp);

}
