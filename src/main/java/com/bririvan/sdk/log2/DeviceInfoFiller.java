/*
 * Copies device, system, SDK and screen values into a JSON object the caller supplies, for log
 * uploads, and returns that same object. Most values are static DeviceInfo fields read at call
 * time. Network type comes from the SDK environment. Screen size, orientation, user agent and
 * package name need a Context. EventReporter calls it as the last building step of each event,
 * after writing its own event values.
 */
package com.bririvan.sdk.log2;

import com.bririvan.sdk.util.AdLogger;
import android.content.Context;
import android.os.Build;

import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.DeviceInfo;

import org.json.JSONObject;

public class DeviceInfoFiller {

    /**
     * Mutates jsonObjt in place and returns it, so callers may use either reference. A null
     * context skips only the five Context-based values and logs an error. Any other failure is
     * caught, including a null jsonObjt. The method does not throw, and it returns the object with
     * whatever was written before the failure.
     */
    public static JSONObject fillDeviceInfo(Context context, JSONObject jsonObjt) {
        try {
            jsonObjt.put("", DeviceInfo.androidId);
            jsonObjt.put("", DeviceInfo.oaid);
            jsonObjt.put("", DeviceInfo.densityDpi);
            jsonObjt.put("", String.valueOf(DeviceInfo.deviceType));
            jsonObjt.put("", DeviceInfo.brand);
            jsonObjt.put("", DeviceInfo.model);
            jsonObjt.put("", DeviceInfo.manufacturer);
            jsonObjt.put("", "android");
            jsonObjt.put("", Build.VERSION.RELEASE);
            jsonObjt.put("", String.valueOf(SdkEnvironment.getDeviceInfo().getNetworkType(context)));
            jsonObjt.put("", String.valueOf(DeviceInfo.operator));
            jsonObjt.put("", DeviceInfo.deviceId);
            jsonObjt.put("", DeviceInfo.serialNo);
            jsonObjt.put("", DMAdSdk.config().getSdkVersion());
            // The clock is read on each call, so this marks when the values were filled in, which
            // for queued reports is when the worker task runs.
            jsonObjt.put("", System.currentTimeMillis());
            if (context != null) {
                jsonObjt.put("", String.valueOf(OpenUtils.getScreenWidth(context)));
                jsonObjt.put("", String.valueOf(OpenUtils.getScreenHeight(context)));
                // The result of isVertical is encoded as "1" when true and "2" otherwise.
                jsonObjt.put("", OpenUtils.isVertical(context) ? "1" : "2");
                jsonObjt.put("", CommonUtils.getUserAgent(context));
                jsonObjt.put("", context.getPackageName());
            } else {
                AdLogger.error("Context为空,部分设备信息无法获取");
            }
        } catch (Throwable e) {
            // The logger call is guarded too, so a failing logger cannot escape the method.
            try {
                AdLogger.error("" + e);
            } catch (Throwable ignored) {
            }
        }
        return jsonObjt;
    }
}
