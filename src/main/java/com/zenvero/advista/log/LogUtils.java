package com.zenvero.advista.log;

import android.content.Context;
import android.util.Log;

import com.zenvero.advista.net.AdvistaServer;
import com.zenvero.advista.util.DeviceUtils;

import org.json.JSONObject;

/** Error logs and the event reports that go to the ad server. */
public class LogUtils {

    public static void error(String tag, Throwable e) {
        Log.e(ALog.TAG, tag, e);
    }

    public static void logError(String tag, Throwable e) {
        error(tag, e);
    }

    /** Reports one event (type, sub type, value, extra) with the app's common fields. */
    public static void reportEvent(Context context, int type, int subType, int value, String extra) {
        try {
            JSONObject param = DeviceUtils.buildAppCommonParam(context, 0);
            param.put("event_type", type);
            param.put("event_sub_type", subType);
            param.put("event_value", value);
            param.put("extra", extra);
            report(param);
        } catch (Throwable e) {
            error("LogUtils", e);
        }
    }

    public static void report(JSONObject log) {
        AdvistaServer.report(log);
    }
}
