/*
 * Delivers a module's named events to registered callbacks on the module's callback executor. In
 * retain mode, state holds the latest TimestampedEvent, which is replayed to callbacks added
 * later; otherwise state collects a list of events posted while callbacks exist. postEvent and
 * addCallback change state under lock and schedule at most one dispatch task, and dispatch takes a
 * snapshot under the lock and invokes callbacks after releasing it.
 */
package org.belvelix.android.origin.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.ReentrantLock;

import org.belvelix.android.origin.core.OriginModule;
import org.belvelix.android.origin.core.OriginModuleEventCallback;

public final class ModuleEventDispatcher {

    public final String name;

    public final OriginModule module;

    @NonNull
    public final ReentrantLock lock;

    /**
     * When non-null, dispatch delivers only to these newly added callbacks instead of to every
     * registered one.
     */
    @Nullable
    public ArrayList<OriginModuleEventCallback> pendingCallbacks;

    /**
     * Null whenever no callback is registered; removeCallback restores null when the set empties.
     */
    @Nullable
    public Set<OriginModuleEventCallback> callbacks;

    /**
     * A TimestampedEvent in retain mode, where timestamp 0 means nothing was posted yet; otherwise
     * null or a list of undispatched events.
     */
    @Nullable
    public Object state;

    /**
     * Non-null while a dispatch is scheduled but has not yet started; guarded by lock.
     */
    public CallbackFutureTask dispatchTask;

    public ModuleEventDispatcher(@NonNull OriginModule module, @NonNull String name, boolean retain) {
        this.module = module;
        this.name = name;
        this.lock = new ReentrantLock();
        this.state = retain ? new TimestampedEvent(0L, null) : null;
    }

    public final boolean removeCallback(@NonNull OriginModuleEventCallback callback) {
        lock.lock();
        try {
            if (callbacks == null || !callbacks.remove(callback)) return false;
            if (callbacks.isEmpty()) callbacks = null;
        } finally {
            lock.unlock();
        }
        return true;
    }

    public final void postEvent(@Nullable Object payload) {
        final TimestampedEvent newEvent = new TimestampedEvent(SystemClock.uptimeMillis(), payload);
        lock.lock();
        try {
            // A new retained event replaces the old one and clears pendingCallbacks, so the next
            // dispatch reaches every callback with the new event.
            if (state instanceof TimestampedEvent) {
                state = newEvent;
                pendingCallbacks = null;
            }
            // With no callbacks registered, an event in queued mode is dropped rather than stored.
            if (callbacks != null) {
                // A retained event replaces the state; otherwise events are queued
                if (!(state instanceof TimestampedEvent)) {
                    @SuppressWarnings("unchecked")
                    List<TimestampedEvent> events = (List<TimestampedEvent>) state;
                    if (events == null) {
                        events = new ArrayList<>(1);
                        state = events;
                    }
                    events.add(newEvent);
                }
                scheduleDispatch();
            }
        } finally {
            lock.unlock();
        }
    }

    public final boolean addCallback(@NonNull OriginModuleEventCallback callback) {
        lock.lock();
        try {
            if (callbacks == null) callbacks = SetFactory.newSet(0);
            if (!callbacks.add(callback)) return false;
            if (state instanceof TimestampedEvent && (((TimestampedEvent) state).timestamp != 0)) {
                // With no dispatch scheduled, this callback gets its own replay list; if one is
                // scheduled and pendingCallbacks is null, that dispatch already targets all
                // callbacks, this one included.
                if (dispatchTask == null) pendingCallbacks = new ArrayList<>(1);
                if (pendingCallbacks != null) {
                    pendingCallbacks.add(callback);
                    scheduleDispatch();
                }
            }
        } finally {
            lock.unlock();
        }
        return true;
    }

    public final void scheduleDispatch() {
        if (dispatchTask == null) {
            try {
                final CallbackFutureTask task;
                final TaskExecutor executor = module.getExecutors().callbackExecutor;
                task = new CallbackFutureTask(executor, this::dispatch, null);
                // dispatchTask is set only after execute accepts the task; on rejection it stays
                // null, so a later post or addCallback can schedule again.
                executor.execute(task);
                dispatchTask = task;
            } catch (RejectedExecutionException ignored) {}
        }
    }

    public final void dispatch() {
        @Nullable List<OriginModuleEventCallback> recipients;
        @Nullable Object dispState;
        lock.lock();
        try {
            if (pendingCallbacks != null) {
                recipients = pendingCallbacks;
                pendingCallbacks = null;
            } else if (callbacks != null) {
                recipients = new ArrayList<>(callbacks);
            } else {
                recipients = null;
            }
            dispState = state;
            // In queued mode the list is taken and state is reset, so each event is delivered
            // once; a retained event stays for later replays.
            if (!(dispState instanceof TimestampedEvent)) state = null;
        } finally {
            // Cleared before unlocking, so an event posted after the snapshot schedules a fresh
            // dispatch.
            dispatchTask = null;
            lock.unlock();
        }
        if (recipients != null && !recipients.isEmpty()) {
            if (dispState instanceof TimestampedEvent) {
                final TimestampedEvent curr = (TimestampedEvent) dispState;
                for (OriginModuleEventCallback callback : recipients) {
                    try {
                        callback.onOriginModuleEvent(this.module, this.name, curr.payload, curr.timestamp);
                    } catch (Exception ignored) {}
                }
            } else if (dispState instanceof List) for (TimestampedEvent event : ((List<TimestampedEvent>) dispState)) {
                for (OriginModuleEventCallback callback : recipients) {
                    try {
                        callback.onOriginModuleEvent(this.module, this.name, event.payload, event.timestamp);
                    } catch (Exception ignored) {}
                }
            }
        }
    }

}
