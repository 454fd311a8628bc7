package org.belvelix.android.origin.internal;

import androidx.annotation.Nullable;

/**
 * A module event with the uptime (ms) at which it was posted; 0 means none yet.
 */
public final class TimestampedEvent {

    public final long timestamp;

    @Nullable
    public final Object payload;

    public TimestampedEvent(long timestamp, @Nullable Object payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }

}
