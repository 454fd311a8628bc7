package cj.mobile.wm.appsdkdex;

/** States of WMAdSdk's start. */
public class SdkStatus {
    public static final int NOT_INITIALIZED = 0;
    public static final int INITIALIZING = 1;
    public static final int INITIALIZED = 2;
    public static final int FAILED = 3;
}
