/*
 * Holds process-wide mutable settings as public static fields, written by InitSDKManager's init
 * and static setters.
 */
package com.jalnotra.utils;

import com.jalnotra.open.AdViewPrivacyConfig;

public class OuterValueTable {

    public static AdViewPrivacyConfig config;
    public static boolean downloadControl = false;
    public static int clickConfirmStatus = 0;
    public static boolean cacheEnable = true;
    public static int videoViewType = 0;
    public static String adxId = "";

}
