/*
 * A task that reports its own completion back to the TaskExecutor it was built with, before the
 * base class runs its own done handling.
 */
package org.belvelix.android.origin.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

public class CallbackFutureTask extends BaseFutureTask {

    public final TaskExecutor executor;

    public CallbackFutureTask(@NonNull TaskExecutor executor, @NonNull Runnable runnable, @Nullable Object result) {
        super(Preconditions.checkNotNull(runnable), result);
        this.executor = executor;
    }

    public CallbackFutureTask(@NonNull TaskExecutor executor, @NonNull Callable<Object> callable) {
        super(Preconditions.checkNotNull(callable));
        this.executor = executor;
    }

    @Override
    public final void done() {
        // The finally block makes super.done() run even when onTaskDone throws.
        try {
            executor.onTaskDone(this);
        } finally {
            super.done();
        }
    }

    /**
     * Identity equality: two tasks are equal only when they are the same object.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        return this == obj;
    }

}
