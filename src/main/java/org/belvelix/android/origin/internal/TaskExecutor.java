package org.belvelix.android.origin.internal;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Runs tasks on the executor it wraps and keeps the callback tasks that have not finished yet; a
 * task leaves that set when it reports done.
 */
public class TaskExecutor implements Executor {

    private final Executor delegate;

    private final Set<CallbackFutureTask> pending = SetFactory.newSet(0);

    public TaskExecutor(@NonNull Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(@NonNull Runnable command) {
        if (command instanceof CallbackFutureTask) {
            synchronized (pending) {
                pending.add((CallbackFutureTask) command);
            }
        }
        try {
            delegate.execute(command);
        } catch (RuntimeException e) {
            synchronized (pending) {
                pending.remove(command);
            }
            throw e;
        }
    }

    public void onTaskDone(@NonNull CallbackFutureTask task) {
        synchronized (pending) {
            pending.remove(task);
        }
    }

}
