package com.talnobex.common.utils;

import android.content.Context;

import java.io.File;

/** Values the SDK learns once per process, and its folders. */
public class ConstantInfo {
    public static String deviceFingerprint = android.os.Build.FINGERPRINT;
    public static String bootMark = "";
    public static String updateMark = "";
    public static String wmId = "";

    /** The folder of the daily crash files, inside the app's files. */
    public static String getLogsDirPath(Context context) {
        if (context == null) return "";
        return new File(context.getFilesDir(), "wm_logs").getAbsolutePath();
    }
}
