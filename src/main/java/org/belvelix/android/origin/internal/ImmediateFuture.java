/*
 * A future that is already complete when constructed and holds either a value or a failure, so it
 * cannot be cancelled and get returns or throws at once.
 */
package org.belvelix.android.origin.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ImmediateFuture implements ListenableFuture<Object> {

    public final Object value;

    public final Throwable failure;

    public ImmediateFuture(@NonNull Exception failure) {
        this.value = null;
        this.failure = Preconditions.checkNotNull(failure);
    }

    /**
     * A bare null literal selects the Exception constructor, so a null value must be passed typed
     * as Object.
     */
    public ImmediateFuture(@Nullable Object value) {
        this.value = value;
        this.failure = null;
    }

    @Override
    public final void addListener(@NonNull Runnable listener, @NonNull Executor executor) {
        // The result is ready, so the listener goes to the executor at once; anything the executor
        // throws, such as a rejection, is dropped.
        try {
            executor.execute(listener);
        } catch (Throwable ignored) {}
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Nullable
    @Override
    public final Object get() throws ExecutionException {
        if (failure != null) throw new ExecutionException(failure);
        return value;
    }

    @Nullable
    @Override
    public final Object get(long timeout, @NonNull TimeUnit unit) throws ExecutionException {
        // The timeout is ignored because there is never a result to wait for.
        return this.get();
    }

}
