package com.bririvan.sdk.util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.bririvan.sdk.common.proto.DMDevice;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device and app data that requests and logs carry. load() reads it once at init; OAID and
 * Android id are filled in later when the app allows them (ConfigImpl, OaidHelper).
 */
public class DeviceInfo {

    public static volatile String oaid = "";
    public static volatile String oaidMd5 = "";
    public static volatile String androidId = "";
    public static volatile String androidIdMd5 = "";
    public static volatile String appName = "";
    public static volatile String appVersion = "";
    public static volatile String appStoreVersion = "";
    public static volatile String brand = "";
    public static volatile String model = "";
    public static volatile String manufacturer = "";
    public static volatile int operator = 0;
    public static volatile String deviceId = "";
    public static volatile String serialNo = "";
    public static volatile String densityDpi = "";
    public static volatile int deviceType = 1;

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    /** Steps of the SDK's start that have been reached, for the logs. */
    public final Map<String, Boolean> flags = new LinkedHashMap<>();

    private volatile Context appContext;

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public void load(Context context) {
        appContext = context.getApplicationContext();
        appName = CommonUtils.getAppName(appContext);
        // versionName is null when the manifest gives none; the protocol's fields take no null.
        String version = CommonUtils.getAppVersion(appContext);
        appVersion = version == null ? "" : version;
        appStoreVersion = appVersion;
        brand = Build.BRAND;
        model = Build.MODEL;
        manufacturer = Build.MANUFACTURER;
        deviceId = Build.ID;
        serialNo = Build.UNKNOWN;
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        densityDpi = String.valueOf(dm.densityDpi);
        // 1 phone, 2 tablet
        int size = appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        deviceType = size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        operator = op == null || op.isEmpty() ? 0 : op.startsWith("46000") || op.startsWith("46002") || op.startsWith("46007") ? 1
                : op.startsWith("46001") || op.startsWith("46006") ? 2 : op.startsWith("46003") || op.startsWith("46011") ? 3 : 0;
        record("设备信息读取完成", true);
    }

    /** The device as the server protocol carries it. */
    public DMDevice.Device getDeviceInfo() {
        DMDevice.Device.Builder builder = DMDevice.Device.newBuilder()
                .setOaid(oaid)
                .setOaidMd5(oaidMd5)
                .setAndroidId(androidId)
                .setAndroidIdMd5(androidIdMd5)
                .setDeviceType(deviceType)
                .setBrand(brand)
                .setModel(model)
                .setOs(1)
                .setOsv(Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE)
                .setOperator(operator);
        Context context = appContext;
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            builder.setUserAgent(CommonUtils.getUserAgent(context))
                    .setNetwork(getNetworkType(context))
                    .setWidth(dm.widthPixels)
                    .setHeight(dm.heightPixels)
                    .setOrientation(context.getResources().getConfiguration().orientation);
        }
        return builder.build();
    }

    /** 0 unknown, 1 wifi, 2 mobile, 3 other. */
    public int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }
            return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
        } catch (Throwable e) {
            return 0;
        }
    }

    public void setFlag(String step, boolean done) {
        record(step, done);
    }

    public void record(String step, boolean done) {
        synchronized (flags) {
            flags.put(step, done);
        }
        AdLogger.debug("设备信息->" + step + " : " + done);
    }
}
