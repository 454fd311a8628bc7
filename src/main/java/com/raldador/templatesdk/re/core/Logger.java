package com.raldador.templatesdk.re.core;

import android.util.Log;

/**
 * The renderer's log; RenderSDK.setDebug picks the level.
 */
public final class Logger {
    public enum LogLevel {
        ALL(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), OFF(Integer.MAX_VALUE);

        final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }
    }

    private static final String TAG = "TemplateSDK";
    private static LogLevel level = LogLevel.OFF;

    private Logger() {
    }

    public static void setLevel(LogLevel l) {
        level = l == null ? LogLevel.OFF : l;
    }

    public static LogLevel getLevel() {
        return level;
    }

    private static void write(int priority, String msg) {
        if (priority >= level.priority) Log.println(priority, TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        write(Log.VERBOSE, msg);
    }

    public static void verbose(String msg) {
        write(Log.VERBOSE, msg);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, msg);
    }

    public static void info(String msg) {
        write(Log.INFO, msg);
    }
}
