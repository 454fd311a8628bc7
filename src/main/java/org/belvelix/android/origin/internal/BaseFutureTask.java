package org.belvelix.android.origin.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The future task that the origin executors run; subclasses hook done().
 */
public class BaseFutureTask extends FutureTask<Object> {

    public BaseFutureTask(@NonNull Runnable runnable, @Nullable Object result) {
        super(runnable, result);
    }

    public BaseFutureTask(@NonNull Callable<Object> callable) {
        super(callable);
    }

}
