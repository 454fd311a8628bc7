package com.talnobex.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talnobex.server.WmServer;

import org.json.JSONObject;

/** Error reports to the SDK's server, sent off the main thread. */
public class ReportUtils {
    public static void exReport(Context context, int errorCode, String errorMsg, String errorInfo) {
        exReport(context, "", errorCode, errorMsg, errorInfo);
    }

    public static void exReport(final Context context, final String adSlotId, final int errorCode, final String errorMsg, final String errorInfo) {
        // A report carrying only a code is dropped.
        if (TextUtils.isEmpty(errorInfo) && TextUtils.isEmpty(errorMsg)) return;
        ThreadUtils.runOnThreadPool(() -> {
            try {
                JSONObject report = new JSONObject();
                report.put("pkg", context == null ? "" : context.getPackageName());
                report.put("slotId", adSlotId);
                report.put("code", errorCode);
                report.put("msg", errorMsg);
                report.put("info", errorInfo);
                WmServer.report(report);
            } catch (Throwable e) {
                DebugLog.W("ReportUtils", "exReport fail " + e);
            }
        });
    }
}
