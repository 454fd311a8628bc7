/*
 * Base for a network request that keeps its listener and a subclass-defined state, and routes
 * error and cancel notices to that listener. State changes happen under the task's monitor, and
 * storing the task itself as state marks it detached, after which updateState and swapState leave
 * it alone. detachListener makes that one-time switch, passes the prior state to complete,
 * unregisters the task from its engine and returns the listener to notify; a later notifyError or
 * notifyCancel finds the task detached and notifies nobody.
 */
package org.belvelix.android.origin.internal;

import android.net.http.UrlRequest;
import android.net.http.UrlResponseInfo;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Function;

import java.net.URL;
import java.util.concurrent.locks.Lock;

import org.belvelix.android.origin.core.RequestEngine;

public abstract class RequestTask {

    /**
     * Shared across tasks; installed on detach and compared by identity to decide whether a
     * listener must be notified.
     */
    public static final NoOpRequestListener noOpListener = new NoOpRequestListener();

    public final boolean followRedirects;

    public final int mode;

    public final URL url;

    public final ResponseOptions options;

    public final RequestEngine engine;

    @Nullable
    public RequestListener2 listener;

    @Nullable
    public Object state;

    public RequestTask(@NonNull RequestBuilder2 builder, @Nullable Object state) {
        this.engine = builder.engine;
        this.listener = builder.listener;
        this.url = builder.url;
        this.options = builder.options;
        this.state = state;
        this.mode = builder.mode;
        this.followRedirects = builder.followRedirects;
    }

    public abstract void complete(@Nullable Object state);

    @Nullable
    public final Pair<Object, Object> updateState(@NonNull Function<Object, Object> fn) {
        synchronized (this) {
            final Object prev = this.state;
            if (prev == this) return null;
            final Object next = this.state = fn.apply(prev);
            return new Pair<>(prev, next);
        }
    }

    public final boolean isDetached() {
        return this.state == this;
    }

    @NonNull
    public final RequestListener2 detachListener() {
        final RequestListener2 old = this.listener;
        // The no-op listener is installed even when the task turns out to be detached already.
        final RequestListener2 noop = this.listener = noOpListener;
        // Mark as detached and hence disable data callbacks
        final Object prev = this.swapState(this);
        // Already detached before
        if (prev == this) return noop;
        // complete runs only on the call that detached the task, and it receives the state from
        // just before detaching.
        this.complete(prev);
        final RequestEngine engine = this.engine;
        // A thread that already holds the engine's requests write lock skips the engine
        // bookkeeping here.
        if (!engine.requestsLock.isWriteLockedByCurrentThread()) {
            // Remove from engine; only a request that was still registered updates its counters
            final Object removed;
            final Lock pendingReadLock = engine.requestsLock.readLock();
            pendingReadLock.lock();
            try {
                removed = engine.requests.remove(this);
            } finally {
                pendingReadLock.unlock();
            }
            if (removed != this) return old;
            final boolean emptyQueue;
            final Lock resumeReadLock = engine.stateLock.readLock();
            resumeReadLock.lock();
            try {
                // activeCount drops only when the engine is suspended or not idle; with
                // suspendCount 0 and isIdle true it is left unchanged.
                emptyQueue = engine.suspendCount == 0 && engine.isIdle();
            } finally {
                resumeReadLock.unlock();
            }
            if (!emptyQueue) engine.activeCount.decrementAndGet();
        }
        return old;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        return this == obj;
    }

    /**
     * The UrlRequest and response info are ignored, and a cancel from the underlying request takes
     * the same path as notifyCancel.
     */
    public void onCanceled(@Nullable UrlRequest request, @Nullable UrlResponseInfo info) {
        this.notifyCancel();
    }

    @Override
    public final String toString() {
        return this.url.toString();
    }

    @Nullable
    public final Object swapState(@Nullable Object newState) {
        synchronized (this) {
            final Object oldState = this.state;
            if (oldState == this) return this;
            this.state = newState;
            return oldState;
        }
    }

    public final void notifyError(@NonNull Throwable t, boolean connectionError) {
        // Listener failures are logged at warn level and are not rethrown.
        final RequestListener2 old = this.detachListener();
        if (old != noOpListener) {
            try {
                old.onError(this, t, connectionError);
            } catch (Throwable ex) {
                Logs.log(2, "_ax", "%s::%s failed", old.getClass(), "onError", ex);
            }
        }
    }

    public final void notifyCancel() {
        final RequestListener2 old = this.detachListener();
        if (old != noOpListener) try {
            old.onCancel(this);
        } catch (Throwable t) {
            Logs.log(2, "_ax", "%s::%s failed", old.getClass(), "onCancel", t);
        }
    }

}
