/*
 * Stand-in for the TopOn (AnyThink) SDK: SDK helpers.
 */
package com.anythink.core.api;

public class ATSDKUtils {
    /** The USD to RMB rate that prices are converted with (the system property topon.usdToRmb; 0 or less means none). */
    public static double getUsdChangeToRmbRate() {
        return Double.parseDouble(System.getProperty("topon.usdToRmb", "7.0"));
    }
}
