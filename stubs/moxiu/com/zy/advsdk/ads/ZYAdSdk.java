/*
 * Stand-in for the Moxiu (ZY) ad SDK's entry: init keeps the config; the privacy setters keep
 * their values. Its ads answer a load from their slot id (an empty one is error 40001) at the
 * price that the system property moxiu.ecpm gives (default 100 cents).
 */
package com.zy.advsdk.ads;

import android.content.Context;

import java.util.Map;

public class ZYAdSdk {
    static ZYSdkConfig config;
    static Map<String, Object> convOptInfo;
    static String oaid;
    static int personalizedState;
    static int programmaticState;

    public static void init(Context context, ZYSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void setConvOptInfo(Map<String, Object> info) { convOptInfo = info; }

    public static void setOAID(Context context, String value) { oaid = value; }

    public static void setPersonalizedState(int state) { personalizedState = state; }

    public static void setProgrammaticState(int state) { programmaticState = state; }

    /** Checks a load: null when it may go on, else the error for its slot id. */
    public static ZYError check(String slotId) {
        if (config == null) return new ZYError(40000, "sdk not initialized");
        if (slotId == null || slotId.isEmpty()) return new ZYError(40001, "slot id is empty");
        return null;
    }

    public static int ecpm() {
        return Integer.getInteger("moxiu.ecpm", 100);
    }
}
