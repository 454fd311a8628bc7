package com.talnobex.common.utils;

import android.content.Context;
import android.webkit.WebSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** App facts, the user agent and day checks. */
public class Utils {
    public static String userAgent = "";

    public static String getAppName(Context context) {
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The zone offset, e.g. "GMT+08:00". */
    public static String getTimeZone() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.ROOT);
    }

    public static String getUserAgent(Context context) {
        if (userAgent.isEmpty()) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Throwable e) {
                userAgent = String.valueOf(System.getProperty("http.agent"));
            }
        }
        return userAgent;
    }

    /** Whether timeStamp lies on another day than today; tag names the check. */
    public static boolean isNextDay(long timeStamp, String tag) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        return !f.format(new Date(timeStamp)).equals(f.format(new Date()));
    }
}
