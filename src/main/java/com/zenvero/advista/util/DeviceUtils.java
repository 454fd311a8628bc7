package com.zenvero.advista.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONObject;

import java.util.HashMap;

/** The app's and device's common log fields. The app's fields are kept once a context has been seen. */
public class DeviceUtils {
    private static final HashMap<String, String> appInfo = new HashMap<>();

    public static JSONObject buildAppCommonParam(Context context, int type) throws Exception {
        readAppInfo(context);
        JSONObject param = new JSONObject();
        param.put("app_package", getAppInfo("app_package"));
        param.put("ver", getAppInfo("ver"));
        param.put("app_name", getAppInfo("app_name"));
        param.put("os", "android");
        param.put("os_ver", Build.VERSION.RELEASE);
        param.put("model", Build.MODEL);
        param.put("type", type);
        return param;
    }

    public static String getAppInfo(String key) {
        synchronized (appInfo) {
            String value = appInfo.get(key);
            return value == null ? "" : value;
        }
    }

    public static void readAppInfo(Context context) {
        if (context == null) return;
        synchronized (appInfo) {
            if (!appInfo.isEmpty()) return;
            try {
                ApplicationInfo ai = context.getApplicationInfo();
                appInfo.put("app_package", context.getPackageName());
                appInfo.put("app_name", String.valueOf(context.getPackageManager().getApplicationLabel(ai)));
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appInfo.put("ver", pi.versionName == null ? "" : pi.versionName);
            } catch (Exception ignored) {
            }
        }
    }
}
