package com.bririvan.sdk.task;

/** Period of the config refresh, in milliseconds. */
public class TaskConfig {
    public static final long refreshPeriod = 30 * 60 * 1000L;
}
