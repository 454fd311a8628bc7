package com.valnolix.ads.core;

/** The app's settings for the SDK: debug logs, and the boot id and device mark it reads or is given. */
public class AdSettings {
    public static volatile boolean debug;
    public static volatile boolean canReadBootId = true;
    public static volatile String customBootId;
    public static volatile boolean canReadDeviceMark = true;
    public static volatile String customDeviceMark;

    public static boolean isDebug() {
        return debug;
    }
}
