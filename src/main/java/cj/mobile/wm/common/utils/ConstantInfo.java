package cj.mobile.wm.common.utils;

import java.util.Arrays;
import java.util.List;

/** Settings of the WM SDK, set by WMAdSdk at start. */
public class ConstantInfo {
    public static long sdkInitStartTime;
    public static String appKey = "";
    public static String appToken = "";
    /** Host of the WM report server; the system property "cj.mobile.wm.track" points it elsewhere. */
    public static String trackHostUrl = System.getProperty("cj.mobile.wm.track", "");

    public static String getAppToken() {
        return appToken;
    }

    public static String getTrackHostUrl() {
        return trackHostUrl;
    }

    public static class Config {
        public static final int REQUEST_STANDARD_LOAD = 0;
        public static final int REQUEST_SERVER_BID_LOAD = 1;
        public static final int REQUEST_SERVER_BID_BUYER_ID = 2;
        /** Splash count-downs the plug-in accepts, in seconds. */
        public static final List<Integer> VALID_COUNTDOWN_RANGES = Arrays.asList(3, 4, 5);
    }
}
