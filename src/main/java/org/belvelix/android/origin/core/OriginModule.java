package org.belvelix.android.origin.core;

import androidx.annotation.NonNull;

import org.belvelix.android.origin.internal.TaskExecutor;

/**
 * A module of the origin runtime. It owns the executors its internals run on; module events are
 * delivered on the callback executor.
 */
public class OriginModule {

    private final Executors executors;

    public OriginModule(@NonNull Executors executors) {
        this.executors = executors;
    }

    @NonNull
    public final Executors getExecutors() {
        return executors;
    }

    public static final class Executors {

        public final TaskExecutor callbackExecutor;

        public Executors(@NonNull TaskExecutor callbackExecutor) {
            this.callbackExecutor = callbackExecutor;
        }

    }

}
