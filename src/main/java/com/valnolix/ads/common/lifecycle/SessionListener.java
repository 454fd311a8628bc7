package com.valnolix.ads.common.lifecycle;

import android.app.Activity;

/** Told how long the user stayed in a session, and how long they were away. */
public interface SessionListener {
    void onSessionEnded(Activity activity, long durationMillis);

    void onSessionTimeCalculated(Activity activity, long durationMillis);
}
