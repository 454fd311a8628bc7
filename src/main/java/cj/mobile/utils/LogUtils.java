/*
 * Writes SDK log lines under one tag as key----value, gated by Common flags: verbose output needs
 * both isLogService and isDebug, while info output needs only isLogService.
 */
package cj.mobile.utils;

import android.util.Log;

public class LogUtils {
    public static void logV(String key,String value){
        if(Common.isLogService){
            if(Common.isDebug) {
                Log.v("ly_ad", key + "----" + value);
            }
        }
    }
    public static void logI(String key,String value){
        if(Common.isLogService){
        Log.i("ly_ad", key + "----" + value);
    }
    }
}
