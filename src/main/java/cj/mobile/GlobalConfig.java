// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class GlobalConfig {
    public static Object count;
    public static Object debugEnabled;
    public static Object defaultValue;
    public static Object enabled;
    public static Object extras;
    public static Object fallbackEnabled;
    public static Object featureEnabled;
    public static Object heightDp;
    public static Object ids;
    public static Object limitCount;
    public static Object limitEnabled;
    public static Object limitValue;
    public static Object limitWindow;
    public static Object marginX;
    public static Object marginY;
    public static Object maxRetry;
    public static Object mode;
    public static Object names;
    public static Object primarySwitch;
    public static Object reportEnabled;
    public static Object secondarySwitch;
    public static Object timeout;
    public static Object version;
    public static Object widthDp;
    public boolean isAdEnabled() { return false; }
    public boolean isEnabled() { return false; }
}
