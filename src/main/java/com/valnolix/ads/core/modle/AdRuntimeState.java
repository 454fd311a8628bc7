package com.valnolix.ads.core.modle;

/** What the app's privacy settings allow the SDK to read, set at init. */
public class AdRuntimeState {
    private static final AdRuntimeState instance = new AdRuntimeState();
    public volatile boolean bootIdAllowed = true;
    public volatile boolean deviceMarkAllowed = true;

    public static AdRuntimeState getInstance() {
        return instance;
    }
}
