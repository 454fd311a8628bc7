package com.obdavio;

/** Told to "configUpdate" listeners when the server asks for a config update. */
public class UpdateConfig {
    public final long time = System.currentTimeMillis();
}
