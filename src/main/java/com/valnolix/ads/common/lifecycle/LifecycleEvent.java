package com.valnolix.ads.common.lifecycle;

/** One activity lifecycle step: its name, when it happened, and whether the screen was on. */
public class LifecycleEvent {
    public final String name;
    public final long time;
    public final boolean screenOn;

    public LifecycleEvent(String name, long time) {
        this(name, time, true);
    }

    public LifecycleEvent(String name, long time, boolean screenOn) {
        this.name = name;
        this.time = time;
        this.screenOn = screenOn;
    }
}
