/*
 * Sends SDK log output to android.util.Log under one shared tag. debug, error, info and
 * errorWithTag print only while the core from SdkEnvironment reports debug mode. forceError and
 * forceInfo print whatever the mode.
 */
package com.bririvan.sdk.util;

import android.util.Log;

import com.bririvan.sdk.service.SdkEnvironment;

/**
 * 广告SDK 日志工具,
 * 使用系统Log进行打印
 * 默认以 ”DM_SDK_ADS“ 为TAG
 *
 */
public class AdLogger {

    /**
     * 广告SDK 默认TAG
     */
    private static final String AD_DM_TAG = "DM_SDK_ADS";

    /**
     * Debug 打印
     */
    public static void debug(String msg) {
        // Debug mode is read again on every call, so a change on the SDK core applies to the next
        // message; nothing is cached here.
        if (SdkEnvironment.getSdkCore().isDebugMode()) {
            Log.d(AD_DM_TAG, msg);
        }
    }

    /**
     * ERROR 打印
     */
    public static void error(String msg) {
        if (SdkEnvironment.getSdkCore().isDebugMode()) {
            Log.e(AD_DM_TAG, msg);
        }
    }

    /**
     * INFO 打印
     */
    public static void info(String msg) {
        if (SdkEnvironment.getSdkCore().isDebugMode()) {
            Log.i(AD_DM_TAG, msg);
        }
    }

    /**
     * Force error 打印
     */
    public static void forceError(String msg) {
        // With no debug check, this prints in release setups too.
        Log.e(AD_DM_TAG, msg);
    }

    /**
     * Force info 打印
     */
    public static void forceInfo(String msg) {
        Log.i(AD_DM_TAG, msg);
    }

    /**
     * 指定TAG的ERROR 打印
     */
    public static void errorWithTag(String tag, String msg) {
        if (SdkEnvironment.getSdkCore().isDebugMode()) {
            Log.e(tag, msg);
        }
    }
}
