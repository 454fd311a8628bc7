/*
 * Tracks the activity that most recently started or resumed by listening to application lifecycle
 * callbacks, and clears it when that same activity pauses, stops or is destroyed.
 */
package org.belvelix.android.origin.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Null before any activity starts, and whenever the tracked activity has paused, stopped or
     * been destroyed.
     */
    public final AtomicReference<Activity> activity = new AtomicReference<>();

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        this.activity.set(activity);
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        this.activity.set(activity);
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        // compareAndSet clears the field only if it still holds this activity, so when A pauses
        // after B has already started, B stays tracked.
        this.activity.compareAndSet(activity, null);
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        this.activity.compareAndSet(activity, null);
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        this.activity.compareAndSet(activity, null);
    }

}
