package com.jalnotra.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebSettings;

import com.jalnotra.collector.bean.AdRequestInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared helpers of the SDK: logging, screen metrics, drawables, the ad server request, clicks
 * that leave the app, and device facts that go into requests and tracking macros.
 */
public class AdUtils {
    public static final String TAG = "AdViewSDK";
    public static final int VERSION_2 = 427;

    /** Address of the bid server; the system property "jalnotra.adbid.addr" sets it. */
    public static String adbidAddr = System.getProperty("jalnotra.adbid.addr", "");

    public static ScheduledExecutorService repScheduler = Executors.newScheduledThreadPool(4);
    public static ScheduledExecutorService initExecutorPool;
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    private static boolean debug;

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logError(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static boolean isDebug() {
        return debug;
    }

    /** A bundle that carries "debug" = true turns on the networks' test slots. */
    public static void setDebugKey(Bundle bundle) {
        debug = bundle != null && bundle.getBoolean("debug", false);
    }

    public static boolean checkClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static double getDensity(Context ctx) {
        return ctx.getResources().getDisplayMetrics().density;
    }

    public static int px2dip(int px, Context ctx) {
        return (int) (px / getDensity(ctx) + 0.5f);
    }

    public static int[] getWidthAndHeight(Context ctx, boolean real) {
        return getWidthAndHeight(ctx, real, false);
    }

    /** Screen width and height in pixels; without real the status bar is taken off the height. */
    public static int[] getWidthAndHeight(Context ctx, boolean real, boolean portrait) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        int w = dm.widthPixels, h = dm.heightPixels;
        if (portrait && w > h) {
            int t = w;
            w = h;
            h = t;
        }
        if (!real)
            h -= getStatusBarHeight(ctx);
        return new int[]{w, h};
    }

    public static void pxToDpSize(Context ctx, int[] size) {
        for (int i = 0; i < size.length; i++)
            size[i] = px2dip(size[i], ctx);
    }

    private static int dimen(Context ctx, String name) {
        int id = ctx.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? ctx.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context ctx) {
        return dimen(ctx, "status_bar_height");
    }

    public static int getDaoHangHeight(Context ctx) {
        return dimen(ctx, "navigation_bar_height");
    }

    public static GradientDrawable getColorDrawable(Context ctx, String color) {
        return getColorDrawable(ctx, color, 0);
    }

    public static GradientDrawable getColorDrawable(Context ctx, String color, int cornerSize) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(cornerSize);
        return drawable;
    }

    public static GradientDrawable getColorDrawableWithBounds(Context ctx, String color, String boundColor) {
        GradientDrawable drawable = getColorDrawable(ctx, color, 0);
        drawable.setStroke((int) Math.max(1, getDensity(ctx)), Color.parseColor(boundColor));
        return drawable;
    }

    /** An image of the SDK's classpath assets (e.g. "/assets/replay.png"), its stream closed. */
    public static BitmapDrawable getAssetDrawable(String path) {
        InputStream in = AdUtils.class.getResourceAsStream(path);
        try {
            return new BitmapDrawable(in);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (java.io.IOException e) {
                }
            }
        }
    }

    /**
     * Fetches a creative: type 1 hands back a local path (a cached file, or the url itself when it
     * is not http), any other type an InputStream.
     */
    public static Object getInputStreamOrPath(Context ctx, String url, int type) {
        try {
            if (TextUtils.isEmpty(url))
                return null;
            if (!url.startsWith("http"))
                return type == 1 ? url : new FileInputStream(url);
            File file = new File(ctx.getCacheDir(), md5(url));
            if (!file.exists()) {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                File tmp = new File(ctx.getCacheDir(), md5(url) + ".tmp");
                try (InputStream in = conn.getInputStream(); OutputStream out = new java.io.FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1)
                        out.write(buf, 0, n);
                }
                tmp.renameTo(file);
            }
            return type == 1 ? file.getAbsolutePath() : new FileInputStream(file);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void openWebBrowser(Context ctx, String url, Intent intent) {
        try {
            Intent browse = intent != null ? intent : new Intent();
            browse.setComponent(new ComponentName(ctx.getPackageName(), "com.kyview.AdViewLandingPage"));
            browse.putExtra("adview_url", url);
            if (!(ctx instanceof Activity))
                browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(browse);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** Opens the deep link; false when no app takes it. */
    public static boolean openDeepLink(Context ctx, String deepLink, String url, String control) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (ctx.getPackageManager().queryIntentActivities(intent, 0).isEmpty())
                return false;
            ctx.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Whether a click of this action asks first: downloads (2), by the app's confirm setting. */
    public static boolean needConfirm(Context ctx, int adAct) {
        int status = OuterValueTable.clickConfirmStatus;
        return status == 1 || (status == 0 && adAct == 2);
    }

    public static void createConfirmDialog(Context ctx, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        new AlertDialog.Builder(ctx).setMessage("确认继续？")
                .setPositiveButton("确定", ok).setNegativeButton("取消", cancel).show();
    }

    public static boolean isMediaMuted(Context ctx) {
        AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        return am == null || am.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }

    /** Mutes the music stream, or brings it back to half volume. */
    public static void setCurrentVolume(Context ctx, boolean mute) {
        AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        if (am != null)
            am.setStreamVolume(AudioManager.STREAM_MUSIC, mute ? 0 : am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
    }

    public static void copyToClipboard(String text) {
        if (TextUtils.isEmpty(text) || context == null)
            return;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", text));
    }

    public static boolean isConnectInternet(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getUserAgent(Context ctx) {
        try {
            return WebSettings.getDefaultUserAgent(ctx);
        } catch (Throwable e) {
            return System.getProperty("http.agent", "");
        }
    }

    /** A random id made once and kept in the device preferences. */
    public static String getUUID(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("sp_dev_info", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static Activity getActivity() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity))
            c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The component must be declared in the manifest: type 1 an activity, else a service. */
    public static boolean checkClickPermission(Context ctx, String className, int type) {
        try {
            ComponentName cn = new ComponentName(ctx.getPackageName(), className);
            if (type == 1)
                ctx.getPackageManager().getActivityInfo(cn, 0);
            else
                ctx.getPackageManager().getServiceInfo(cn, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Last known location as {latitude, longitude}, empty strings without permission. */
    @SuppressLint("MissingPermission")
    public static String[] getLocation(Context ctx) {
        try {
            LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
            Location loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (loc != null)
                return new String[]{String.valueOf(loc.getLatitude()), String.valueOf(loc.getLongitude())};
        } catch (Throwable ignored) {
        }
        return new String[]{"", ""};
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Request token: md5 of app id, position id, request time and sdk version. */
    public static String makeBIDToken(AdRequestInfo info) {
        return md5(info.getAppId() + info.getPosId() + info.getTime() + VERSION_2);
    }

    /**
     * Posts the request body to the bid server and returns the response body, or null when the
     * address is unset or the call fails. timeout below 0 takes the default of 10 s.
     */
    public static String getEncryptResponse(String addr, String content, int timeout) {
        if (TextUtils.isEmpty(addr))
            return null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(addr).openConnection();
            conn.setConnectTimeout(timeout < 0 ? 10000 : timeout);
            conn.setReadTimeout(timeout < 0 ? 10000 : timeout);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(content.getBytes("UTF-8"));
            }
            if (conn.getResponseCode() != 200)
                return null;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1)
                    bos.write(buf, 0, n);
            }
            return bos.toString("UTF-8");
        } catch (Throwable e) {
            logError("request failed", e);
            return null;
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }
}
