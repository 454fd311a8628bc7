package com.valnolix.ads.common.lifecycle;

/** Told when the app goes to the background and comes back. */
public interface LifecycleListener {
    void onForeground();

    void onBackground();
}
