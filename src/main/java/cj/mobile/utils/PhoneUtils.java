/*
 * Collects device and app identifiers for network reports, caching each one in a static field or
 * in Common after the first read. Identifiers that must survive restarts live in SPUtils storage:
 * a generated device id, the OAID and IMEI saved by the setters, and the Android ID. The Android
 * ID is stored in a doubled-character form that setAndroidId writes and getAndroidId reverses.
 */
package cj.mobile.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * 手机基本信息获取工具类
 */
public class PhoneUtils {

    /**
     * An empty value means not yet loaded; once getDeviceId fills it, later calls return it
     * without reading storage.
     */
    public static String deviceId = "";
    public static String brand = "";
    public static String model = "";
    public static String osVer = "";

    public static String appVersionName = "";
    /**
     * -1 marks the version code as not yet loaded.
     */
    public static int appVersionCode = -1;

    /**
     * Returns the current time in milliseconds followed by ten letters. Math.random() * 26 lies in
     * [0, 26), so adding 'a' and truncating gives a letter from 'a' to 'z'.
     */
    public static String createRandom() {
        String dateStr = System.currentTimeMillis() + "";
        for (int i = 0; i < 10; ++i) {
            dateStr += (char) (Math.random() * 26 + 'a');
        }
        return dateStr;
    }

    public static String getDeviceId(Context context) {
        if (!deviceId.equals("")) {
            return deviceId;
        }
        // 设备唯一ID
        if (context == null) return "0000-0000-0000-0000";

        // The first launch creates and saves an id; later launches read the same value back, so it
        // stays fixed until app storage is cleared.
        if (!SPUtils.getString(context, "random").equals("")) {
            deviceId = SPUtils.getString(context, "random");
        } else {
            deviceId = createRandom();
            SPUtils.putString(context, "random", deviceId);
        }
        return deviceId;
    }

    /**
     * Returns Common.androidId once it is set. Otherwise it decodes the stored form, or on first
     * use asks Settings.Secure and saves the answer.
     */
    public static String getAndroidId(Context context) {
        if (!"".equals(Common.androidId)) {
            return Common.androidId;
        }
        try {

            String androidID = "";
            if ("".equals(SPUtils.getString(context, "and_id"))) {
                androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // If Settings returns null, setAndroidId throws on length() and the catch below
                // substitutes a fixed fallback.
                setAndroidId(context, androidID);


            } else {
                String ss = SPUtils.getString(context, "and_id");
                StringBuilder sb = new StringBuilder();

                // stored value has every character doubled
                char[] chars = ss.toCharArray();
                // Keeping only the even indexes undoes setAndroidId: a stored "aabb11" becomes
                // "ab1".
                for (int i = 0; i < chars.length; i++) {
                    if (i % 2 == 0) {
                        sb.append(chars[i]);
                    }
                }
                androidID = sb.toString();
                Common.androidId = androidID;

            }
            return Common.androidId;
        } catch (Exception e) {
            Common.androidId = "f0f0f0f0f0f0";
        }
        return Common.androidId;
    }

    public static String getBrand() {
        // The Build field is read once and cached; if reading it throws, "unknown" is cached
        // instead.
        if (brand == null || brand.equals("")) {
            try {
                brand = Build.BRAND;
            } catch (Exception e) {
                brand = "unknown";
            }
        }
        return brand;
    }

    public static String getImei(Context context) {
        // While the cached IMEI is null or empty, each call reads storage again, so a value saved
        // later by setImei is picked up.
        if (Common.imei == null || "".equals(Common.imei)) {
            Common.imei = SPUtils.getString(context, "imei");
            return Common.imei;
        } else {
            return Common.imei;
        }
    }

    public static String getModel() {
        // Only an empty model is refilled; a null model is returned as it is.
        if (model != null && model.equals("")) {
            try {
                model = Build.MODEL;
            } catch (Exception e) {
                model = "unknown";
            }
        }
        return model;
    }

    public static String getOaid(Context context) {
        // setOaid writes only storage, so once Common.oaid holds a value, a newer stored OAID is
        // not seen here.
        if (Common.oaid == null || "".equals(Common.oaid)) {
            Common.oaid = SPUtils.getString(context, "oaid");
            return Common.oaid;
        } else {
            return Common.oaid;
        }
    }

    public static String getOsVer() {
        if (osVer == null || osVer.equals("")) {
            try {
                osVer = Build.VERSION.RELEASE;
            } catch (Exception e) {
                osVer = "unknown";
            }
        }
        return osVer;
    }

    /**
     * Failures are cached too: a missing package stores "unknown" and a null context stores
     * "context=null". Neither is retried, because the field is no longer empty.
     */
    public static String getAppVersionName(Context context) {
        if (appVersionName == null || appVersionName.equals("")) {
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                    if (packageInfo != null) {
                        appVersionName = packageInfo.versionName;
                    } else {
                        appVersionName = "unknown";
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    appVersionName = "unknown";
                }
            } else {
                appVersionName = "context=null";
            }
        }
        return appVersionName;
    }

    /**
     * A null context leaves the code at -1, so the next call tries again; a failed lookup caches
     * 0.
     */
    public static int getAppVersionCode(Context context) {
        if (appVersionCode == -1) {
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                    if (packageInfo != null) {
                        appVersionCode = packageInfo.versionCode;
                    } else {
                        appVersionCode = 0;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    appVersionCode = 0;
                }
            } else {
                appVersionCode = -1;
            }
        }
        return appVersionCode;
    }

    public static void setImei(Context context, String imei) {
        SPUtils.putString(context, "imei", imei);
    }

    /**
     * Writes the same value under two keys; getOaid reads only "oaid".
     */
    public static void setOaid(Context context, String oaid) {
        SPUtils.putString(context, "oaid", oaid);
        SPUtils.putString(context, "cj-oaid", oaid);
    }

    /**
     * Updates the cache and stores each character twice, for example "ab1" as "aabb11", which is
     * the form getAndroidId decodes.
     */
    public static void setAndroidId(Context context, String androidID) {
        Common.androidId = androidID;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < androidID.length(); i++) {
            sb.append(androidID.charAt(i)).append(androidID.charAt(i));
        }
        SPUtils.putString(context, "and_id", sb.toString());
    }
}
