/*
 * Stand-in for the TopOn (AnyThink) SDK: SDK helpers.
 */
package com.anythink.core.api;

public class ATSDKUtils {
    /** RMB to the USD: the rate the host converts prices with (a setting, topon.usdToRmb; 0 means none). */
    public static double getUsdChangeToRmbRate() {
        return Double.parseDouble(System.getProperty("topon.usdToRmb", "7.0"));
    }
}
