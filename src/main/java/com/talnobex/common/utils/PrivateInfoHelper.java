package com.talnobex.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.talnobex.adIdUtils.IdUtils;

/**
 * Device identifiers, network and location. Each value that the system refuses (no permission, no
 * service) reads as empty or 0.
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class PrivateInfoHelper {
    private static TelephonyManager tm(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getIMEI(Context context) {
        try {
            return String.valueOf(tm(context).getImei());
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getMEID(Context context) {
        try {
            String meid = tm(context).getMeid();
            return meid == null ? "" : meid;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getIMSI(Context context) {
        try {
            String imsi = tm(context).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Throwable e) {
            return "";
        }
    }

    /** A MAC address is no longer given to apps: the system answers with a fixed dummy. */
    public static String getMac(Context context) {
        return "02:00:00:00:00:00";
    }

    public static String getOaid(Context context) {
        return IdUtils.getOaid(context);
    }

    /** 0 unknown, 1 ethernet, 2 wifi, 3 cellular. */
    public static int getConnectType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (nc == null) return 0;
            if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return 1;
            if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return 2;
            if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return 3;
        } catch (Throwable ignored) {
        }
        return 0;
    }

    private static String simOperator(Context context) {
        try {
            String op = tm(context).getSimOperator();
            return op == null ? "" : op;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getMCC(Context context) {
        String op = simOperator(context);
        return op.length() >= 3 ? op.substring(0, 3) : "";
    }

    public static String getMNC(Context context) {
        String op = simOperator(context);
        return op.length() > 3 ? op.substring(3) : "";
    }

    public static String getOperator(Context context) {
        try {
            String name = tm(context).getSimOperatorName();
            return name == null ? "" : name;
        } catch (Throwable e) {
            return "";
        }
    }

    /** 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 other or none (by MCC+MNC). */
    public static int getOperatorType(Context context) {
        switch (simOperator(context)) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return 1;
            case "46001": case "46006": case "46009":
                return 2;
            case "46003": case "46005": case "46011":
                return 3;
            default:
                return 0;
        }
    }

    private static Location lastLocation(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Throwable e) {
            return null;
        }
    }

    public static double getLatitude(Context context) {
        Location l = lastLocation(context);
        return l == null ? 0 : l.getLatitude();
    }

    public static double getLongitude(Context context) {
        Location l = lastLocation(context);
        return l == null ? 0 : l.getLongitude();
    }
}
