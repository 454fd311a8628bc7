/*
 * Static helpers shared across the SDK: dp/px conversion, cached lookups of app name, version
 * name, package name and user agent, package and process queries, a one-time copy of an asset into
 * a plugin directory, a 64-bit hash over string maps, and error reporting that forwards to
 * ReportUtils. Lookups store their result in public static fields, so later calls skip
 * PackageManager; these fields are shared process-wide with no locking outside the two
 * synchronized methods. Many methods catch Throwable, log through DebugLog, report through
 * reportErrorInfo and return an empty, zero or false default instead of throwing. getUserAgent
 * answers at once from cached or fallback values and refreshes the cache on a pool thread through
 * asyncGetUserAgentByWebSetting.
 */
package cj.mobile.wm.common.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cj.mobile.wm.common.bean.AndroidBundle;
import cj.mobile.wm.StringDecoder;
import cj.mobile.wm.okhttp.utils.AesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

/**
 * 常用工具
 */
public class Utils {

    public static final String TAG = StringDecoder.decode("");

    public static final String WM_DEFAULT_USER_AGENT = StringDecoder.decode("");

    public static final Charset UTF8 = Charset.forName(StringDecoder.decode(""));

    /**
     * Set to true only after exportDexFile has copied the whole asset. While it is true, later
     * calls return at once without copying again, for the rest of the process lifetime.
     */
    public static boolean exportSuccess = false;

    /**
     * Cache read by getUserAgent. An empty value or one equal to WM_DEFAULT_USER_AGENT counts as
     * unresolved, so the fallback path runs again on the next call.
     */
    public static String userAgent = "";

    /**
     * Cache filled by getAppName; null or empty means the lookup runs again.
     */
    public static String appName = "";

    /**
     * Cache filled by getPackageName from the first caller's Context.
     */
    public static String packageName;

    /**
     * Cache filled by getVersionName; stays empty if the PackageInfo lookup fails.
     */
    public static String appVersionName = "";

    /**
     * 拷贝文件时读入的缓冲字节数
     */
    public static final int BUFFER_SIZE = 4 * 1024;

    /**
     * 将dp转化为px
     */
    public static int dip2px(Context context, float dpValue) {
        // When the density is zero or negative, the value is only truncated, not scaled, and an
        // error is logged.
        float scale = DeviceUtils.getDeviceDensity(context);
        if (scale <= 0) {
            DebugLog.release_e(TAG, StringDecoder.decode(""));
        } else {
            // Adding 0.5 before the int cast rounds positive results to the nearest pixel.
            // Example: 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, which becomes 21.
            dpValue = dpValue * scale + 0.5f;
        }
        return (int) dpValue;
    }

    /**
     * Reads the density from Resources.getSystem(), so no Context is needed. Example: 3 dp at
     * density 2.75 gives 8.25 + 0.5 = 8.75, which becomes 8.
     */
    public static int dip2px(int dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 将px转化为dp
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = DeviceUtils.getDeviceDensity(context); // 取得像素密度
        if (scale <= 0) {
            DebugLog.release_e(TAG, StringDecoder.decode(""));
        } else {
            // Example: 45 px at density 3.0 gives 15 + 0.5 = 15.5, which becomes 15. With a
            // non-positive density, the pixel value is returned truncated.
            pxValue = pxValue / scale + 0.5f;
        }
        return (int) pxValue; // 四舍五入取整
    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dp) {
        //根据指定的尺寸类型，将数值dp或sp或mm或inch等转换为像素值
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 获取应用名称
     *
     * @param context 上下文
     */
    public static String getAppName(Context context) {
        String appName = "";
        // The PackageManager lookup runs only when the cache is null or empty. A cached empty name
        // therefore does not stop a retry.
        if (Utils.appName == null || Utils.appName.length() <= 0) {
            DebugLog.common_debug(StringDecoder.decode(""));
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                ApplicationInfo applicationInfo = pi.applicationInfo;
                int labelRes = applicationInfo.labelRes;
                // A labelRes of 0 means the label has no string resource id. The name then stays
                // empty and is cached as empty.
                if (labelRes != 0) {
                    appName = appName + context.getResources().getString(labelRes);
                }
                Utils.appName = appName;
                return appName;
            } catch (Throwable e) {
                DebugLog.common_w(StringDecoder.decode("") + e);
                Utils.reportErrorInfo(context, StringDecoder.decode(""), e);
            }
        } else {
            appName = Utils.appName;
            DebugLog.common_debug(StringDecoder.decode(""), appName);
        }
        return appName;
    }

    /**
     * 通过PackageInfo获取版本号
     *
     * @param context 上下文
     */
    public static String getVersionName(Context context) {
        // pi.versionName can be null. In that case the cache stays empty and each later call
        // repeats the lookup.
        if (TextUtils.isEmpty(appVersionName)) {
            DebugLog.common_debug(StringDecoder.decode(""));
            long startTime = Utils.getElapsedRealTime();
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                if (pi != null) {
                    appVersionName = pi.versionName;
                }
            } catch (Throwable e) {
                DebugLog.common_w(StringDecoder.decode("") + e);
                Utils.reportErrorInfo(context, StringDecoder.decode(""), e);
            }
            long costTime = getElapsedRealTime() - startTime;
            // The lookup time is measured on the elapsed-realtime clock, and a warning is logged
            // when it exceeds 10 ms.
            if (costTime > 10) {
                DebugLog.common_w(StringDecoder.decode("") + costTime + StringDecoder.decode(""));
            }
        } else {
            DebugLog.common_debug(StringDecoder.decode(""), appVersionName);
        }
        return appVersionName;
    }

    /**
     * 获取包名
     *
     * @param context 上下文
     */
    public static String getPackageName(Context context) {
        // Filled once from the first caller's Context. Later calls return that value whatever
        // Context they pass.
        if (TextUtils.isEmpty(packageName)) {
            DebugLog.common_debug(StringDecoder.decode(""));
            packageName = context.getPackageName();
        } else {
            DebugLog.common_debug(StringDecoder.decode(""), packageName);
        }
        return packageName;
    }

    /**
     * 从apk中获取包名
     *
     * @param context 上下文
     * @param apkPath apk地址
     */
    public static String getPackageNameFromApk(Context context, String apkPath) {
        try {
            // Parses the archive through getApkPackageInfo. A null result, or an exception such as
            // a missing applicationInfo, ends with "".
            PackageInfo pi = Utils.getApkPackageInfo(context, apkPath);
            if (pi != null) {
                return pi.applicationInfo.packageName;
            }
        } catch (Throwable e) {
            DebugLog.W(TAG, StringDecoder.decode("") + apkPath + StringDecoder.decode("") + e);
            Utils.reportErrorInfo(context, StringDecoder.decode("") + apkPath + StringDecoder.decode(""), e);
        }
        return "";
    }

    /**
     * 解析整数，失败时返回0
     */
    public static int parseInt(String string) {
        // Null or empty input returns 0 without a report. Malformed text such as "12a" is reported
        // with code 900001 and also returns 0, so a real "0" looks the same to the caller.
        try {
            if (!TextUtils.isEmpty(string)) {
                return Integer.parseInt(string);
            }
        } catch (Throwable e) {
            DebugLog.release_w(TAG, StringDecoder.decode("") + string + StringDecoder.decode("") + e);
            Utils.reportErrorInfo(null, StringDecoder.decode("") + string + StringDecoder.decode(""), 900001, StringDecoder.decode(""), e);
        }
        return 0;
    }

    /**
     * Same contract as parseInt: "1e3" gives 1000.0, empty gives 0, and malformed text is reported
     * with code 900001.
     */
    public static double parseDouble(String string) {
        try {
            if (!TextUtils.isEmpty(string)) {
                return Double.parseDouble(string);
            }
        } catch (Throwable e) {
            DebugLog.release_w(TAG, StringDecoder.decode("") + string + StringDecoder.decode("") + e);
            Utils.reportErrorInfo(null, StringDecoder.decode("") + string + StringDecoder.decode(""), 900001, StringDecoder.decode(""), e);
        }
        return 0;
    }

    /**
     * 判断当前应用是否在前台(process)
     */
    public static boolean isForeground1(Context context) {
        boolean isForeground = false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            // True only when a process whose name matches the app's main process name has
            // IMPORTANCE_FOREGROUND. The loop does not stop early. A null process list throws
            // inside the try, which is reported with code 900025 and yields false.
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (processInfo.processName.equals(context.getApplicationInfo().processName)) {
                        isForeground = true;
                    }
                }
            }
        } catch (Throwable e) {
            DebugLog.release_e(TAG, StringDecoder.decode("") + e);
            Utils.reportErrorInfo(context, StringDecoder.decode(""), 900025, StringDecoder.decode(""), e);
        }
        return isForeground;
    }


    /**
     * 判断当前应用是否在前台(task)
     */
    public static boolean isForeground2(Context context) {
        boolean isForeground = false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            // Looks only at the topmost task and compares the package of its top activity with
            // this app's package.
            List<ActivityManager.RunningTaskInfo> runningTask = am.getRunningTasks(1);
            if (!runningTask.isEmpty()) {
                ComponentName topActivity = runningTask.get(0).topActivity;
                if (topActivity.getPackageName().equals(context.getPackageName())) {
                    isForeground = true;
                }
            }
        } catch (Throwable e) {
            DebugLog.release_e(TAG, StringDecoder.decode("") + e);
            Utils.reportErrorInfo(context, StringDecoder.decode(""), 900025, StringDecoder.decode(""), e);
        }
        return isForeground;
    }

    /**
     * 判断当前应用是否在前台
     */
    public static boolean isRunningForeground(Context context) {
        // Answers with the process-importance check in isForeground1, not the task-based
        // isForeground2.
        ThreadUtils.isUIThread(StringDecoder.decode(""));
        return Utils.isForeground1(context);
    }

    /**
     * 导出dex到目标目录文件
     *
     * @param context      上下文
     * @param pluginPath   目标保存目录
     * @param localDexName 目标文件名
     */
    public synchronized static boolean exportDexFile(Context context, String pluginPath, String localDexName) {
        // The method is synchronized and checks this flag, so concurrent or repeated callers copy
        // the asset at most once after a success.
        if (exportSuccess) {
            return true;
        }
        //导出
        String srcFileName = StringDecoder.decode("");
        // Each of the three guards reports code 200006 and returns false before any file is
        // touched.
        if (TextUtils.isEmpty(srcFileName)) {
            DebugLog.loadPlugin_e(StringDecoder.decode(""));
            ReportUtils.exReport(context, 200006, StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        if (TextUtils.isEmpty(pluginPath)) {
            DebugLog.loadPlugin_e(StringDecoder.decode(""));
            ReportUtils.exReport(context, 200006, StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        if (TextUtils.isEmpty(localDexName)) {
            DebugLog.loadPlugin_e(StringDecoder.decode(""));
            ReportUtils.exReport(context, 200006, StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        long startTime = Utils.getElapsedRealTime();
        InputStream in = null;
        FileOutputStream fos = null;
        try {
            File file = new File(pluginPath);
            // The result of mkdirs is not checked. If the directory cannot be made, opening the
            // output stream below throws, and that is caught.
            if (!file.exists()) {
                file.mkdirs();
            }
            File jsonFile = new File(pluginPath, localDexName);
            // Restores write permission first, because an earlier run may have left this file
            // read-only. Without that, opening the FileOutputStream over it would fail.
            setFileWrite(jsonFile, context);

            in = context.getAssets().open(srcFileName);
            // Opening the stream truncates any existing file at this path.
            fos = new FileOutputStream(jsonFile);

            //Android 14 及以上将文件设为只读
            setFileReadOnly(jsonFile, context);
            byte[] bytes = new byte[BUFFER_SIZE];
            int rc;
            // Copies in chunks of up to BUFFER_SIZE bytes and flushes after each chunk. Only rc
            // bytes are written per read, so a short final read writes no stale bytes.
            while ((rc = in.read(bytes)) != -1) {
                fos.write(bytes, 0, rc);
                fos.flush();
            }
            // The source asset name is saved to preferences only after the full copy.
            SharedPreferencesHelper.getInstance(context).savePreferencesString(StringDecoder.decode(""), srcFileName);
            exportSuccess = true;
            DebugLog.loadPlugin(StringDecoder.decode("") + Utils.getCostTime(startTime));
        } catch (Throwable e) {
            String eStr = Log.getStackTraceString(e);
            DebugLog.loadPlugin_e(StringDecoder.decode("") + eStr);
            ReportUtils.exReport(context, 200006, StringDecoder.decode(""), StringDecoder.decode("") + eStr);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ignored) {
            }
        }
        return exportSuccess;
    }

    /**
     * Acts only when the device SDK and the app's targetSdkVersion are both at least
     * UPSIDE_DOWN_CAKE; otherwise it does nothing. The gate is the same as in setFileReadOnly, so
     * the two calls pair up.
     */
    public static void setFileWrite(File file, Context context) {
        try {
            ThreadUtils.isUIThread(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return;
            }
            if (null == context) {
                return;
            }
            if (context.getApplicationInfo() == null) {
                return;
            }
            if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return;
            }
            if (file != null) {
                file.setWritable(true);
            }
        } catch (Throwable e) {
            DebugLog.release_w(TAG, StringDecoder.decode("") + e);
        }
    }

    /**
     * Uses the same SDK and targetSdkVersion gate as setFileWrite. A failed setReadOnly is only
     * logged, not reported.
     */
    public static void setFileReadOnly(File file, Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return;
            }
            if (null == context) {
                return;
            }
            if (context.getApplicationInfo() == null) {
                return;
            }
            if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return;
            }
            boolean isReadOnly = file.setReadOnly();
            if (!isReadOnly) {
                DebugLog.release_w(TAG, StringDecoder.decode("") + file.getName());
            }
        } catch (Throwable e) {
            DebugLog.release_w(TAG, StringDecoder.decode("") + e);
        }
    }

    /**
     * 从apk文件获取PackageInfo
     *
     * @param context 上下文
     * @param apkPath apk地址
     */
    public static synchronized PackageInfo getApkPackageInfo(Context context, String apkPath) {
        // static synchronized locks Utils.class, so this call serializes with exportDexFile. It
        // returns null when the archive cannot be parsed or the call throws.
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        } catch (Throwable e) {
            DebugLog.common_w(StringDecoder.decode("") + e);
            Utils.reportErrorInfo(null, StringDecoder.decode(""), e);
        }
        return pi;
    }

    /**
     * 获取当前进程名
     *
     * @param context 上下文
     */
    public static String getProcessName(Context context) {
        // Unlike most helpers here, this has no try block. A null process list returns null, and
        // no entry for this pid returns "", so callers face three outcomes.
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            if (processInfo.pid == android.os.Process.myPid()) {
                if (null != processInfo.processName) {
                    return processInfo.processName;
                }
            }
        }
        return "";
    }

    /**
     * First looks up a named dimension resource. If that fails, it reads a resource id from a
     * public field of a class loaded by reflection. The offset in dp is converted and added.
     * Example: 72 px with offset 8 at density 3 gives 72 + 24 = 96. If both paths fail or the size
     * is not positive, it returns 48 dp.
     */
    public static int getStatusBarHeightOffset(Context context, int offset) {
        try {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            if (resourceId > 0) {
                int height = resources.getDimensionPixelSize(resourceId);
                return height + dpToPx(context, offset);
            }
            Class cls = Class.forName(StringDecoder.decode(""));
            Object obj = cls.newInstance();
            Field field = cls.getField(StringDecoder.decode(""));
            int res = Integer.parseInt(field.get(obj).toString());
            int statusBarHeight1 = resources.getDimensionPixelSize(res);
            if (statusBarHeight1 > 0) {
                return statusBarHeight1 + dpToPx(context, offset);
            }
        } catch (Throwable e) {
            DebugLog.W(TAG, StringDecoder.decode("") + e);
            Utils.reportErrorInfo(context, StringDecoder.decode(""), e);
        }
        return dpToPx(context, 48F);
    }

    /**
     * 查询已安装的app列表
     *
     * @param context 上下文
     */
    public static Set<String> queryVisibleInstalledAppList(Context context) {
        // Collects packages of activities that match an intent with one action and one category. A
        // package with several matching activities appears once. On failure it returns whatever
        // was gathered before the exception.
        Set<String> appPackageSet = new HashSet<>();
        long startTime = Utils.getElapsedRealTime();
        try {
            Intent mainIntent = new Intent(StringDecoder.decode(""), null);
            mainIntent.addCategory(StringDecoder.decode(""));
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> appList = pm.queryIntentActivities(mainIntent, 0);
            for (ResolveInfo info : appList) {
                String curPackage = info.activityInfo.packageName;
                if (appPackageSet.contains(curPackage)) {
                    continue;
                }
                appPackageSet.add(curPackage);
            }
        } catch (Throwable e) {
            DebugLog.inst_w(StringDecoder.decode("") + e);
            Utils.reportErrorInfo(null, StringDecoder.decode(""), e);
        }
        DebugLog.inst_d(StringDecoder.decode("") + Utils.getCostTime(startTime));
        return appPackageSet;
    }

    /**
     * 查询已安装的app列表
     *
     * @param context 上下文
     */
    public static Set<String> queryAllInstalledAppList(Context context) {
        // Lists packages from getInstalledApplications(0). What the platform includes here depends
        // on its package-visibility rules.
        Set<String> appPackageSet = new HashSet<>();
        long startTime = Utils.getElapsedRealTime();
        try {
            PackageManager pm = context.getPackageManager();
            List<ApplicationInfo> appList = pm.getInstalledApplications(0);
            for (ApplicationInfo info : appList) {
                String curPackage = info.packageName;
                if (appPackageSet.contains(curPackage)) {
                    continue;
                }
                appPackageSet.add(curPackage);
            }
        } catch (Throwable e) {
            DebugLog.inst_w(StringDecoder.decode("") + e);
            Utils.reportErrorInfo(null, StringDecoder.decode(""), e);
        }
        DebugLog.inst_d(StringDecoder.decode("") + Utils.getCostTime(startTime));
        return appPackageSet;
    }

    /**
     * 根据清单list/map查询设备上已安装的app
     *
     * @param context        上下文
     * @param checkListArray 清单数组list
     * @param checkMap       清单数组map
     */
    public static Set<String> queryInstalledAppListByCheckList(Context context, List<AndroidBundle> checkListArray, Map<String, String> checkMap) {
        // The list takes precedence; the map is used only when the list is null or empty. Map keys
        // are ignored and values are treated as package names. Each candidate costs one
        // PackageManager query through checkAppInstalledByPkgName.
        Set<String> appPackageSet = new HashSet<>();
        long startTime = Utils.getElapsedRealTime();
        try {
            if (null != checkListArray && !checkListArray.isEmpty()) {
                for (AndroidBundle androidBundle : checkListArray) {
                    String curPackage = androidBundle.getValue();
                    if (checkAppInstalledByPkgName(context, curPackage)) {
                        if (!appPackageSet.contains(curPackage)) {
                            appPackageSet.add(curPackage);
                        }
                    }
                }
            } else if (null != checkMap && !checkMap.isEmpty()) {
                for (Map.Entry<String, String> entry : checkMap.entrySet()) {
                    String curPackage = entry.getValue();
                    if (checkAppInstalledByPkgName(context, curPackage)) {
                        if (!appPackageSet.contains(curPackage)) {
                            appPackageSet.add(curPackage);
                        }
                    }
                }
            } else {
                DebugLog.inst_w(StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            // An exception stops the scan, and the partial set is returned without a report.
            DebugLog.inst_w(StringDecoder.decode("") + e);
        }
        DebugLog.inst_w(StringDecoder.decode("") + Utils.getCostTime(startTime));
        return appPackageSet;
    }

    /**
     * 生成请求id：随机UUID加当前时间，经AES加密
     *
     * @param input 加密所用的附加参数
     */
    public static String buildRequestId(String input) {
        try {
            // The plaintext is the 36-character UUID text followed directly by the current epoch
            // milliseconds. It is encrypted with the app token from ConstantInfo, with input as
            // the third argument. Any failure returns "".
            return AesUtil.encrypt(UUID.randomUUID().toString() + System.currentTimeMillis(), ConstantInfo.getAppToken(), input);
        } catch (Throwable e) {
            DebugLog.release_e(TAG, StringDecoder.decode("") + input + StringDecoder.decode("") + e);
            return "";
        }
    }

    /**
     * 判断已安装的app
     *
     * @param context        上下文
     * @param curInstPackage app包名
     */
    public static boolean checkAppInstalledByPkgName(Context context, String curInstPackage) {
        // Empty names return false without a query. Any lookup exception, such as an unknown
        // package, is swallowed and gives false.
        if (TextUtils.isEmpty(curInstPackage)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(curInstPackage, PackageManager.GET_ACTIVITIES);
        } catch (Throwable ignored) {
        }
        return packageInfo != null;
    }

    /**
     * Passing daylight=false returns the short standard-time name of the default zone, even while
     * daylight saving is in effect.
     */
    public static String getTimeZone() {
        String version_dest = "";
        try {
            TimeZone zone = TimeZone.getDefault();
            version_dest = zone.getDisplayName(false, TimeZone.SHORT);
        } catch (Throwable e) {
            DebugLog.W(TAG, StringDecoder.decode("") + e);
            Utils.reportErrorInfo(null, StringDecoder.decode(""), e);
        }
        return version_dest;
    }

    /**
     * 获取userAgent
     *
     * @param context 上下文
     */
    public static String getUserAgent(Context context) {
        // Returns the cache only when it holds a real value. Empty or the built-in default falls
        // through and resolves again.
        if (!TextUtils.isEmpty(userAgent) && !userAgent.equals(WM_DEFAULT_USER_AGENT)) {
            DebugLog.common_debug(StringDecoder.decode(""), userAgent);
            return userAgent;
        }
        // 1 从本地获取,UA变化小
        String userAgent = SharedPreferencesHelper.getInstance(context).getPreferencesString(StringDecoder.decode(""), "");
        // Resolution order is stored preferences, then a system property, then
        // WM_DEFAULT_USER_AGENT. The background refresh below starts on every call that reaches
        // here, including when preferences already had a value.
        if (!TextUtils.isEmpty(userAgent)) {
            Utils.userAgent = userAgent;
        } else {
            // 2 获取userAgent
            userAgent = System.getProperty(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(userAgent)) {
                Utils.userAgent = userAgent;
            } else {
                Utils.userAgent = WM_DEFAULT_USER_AGENT;
            }
        }
        // 3 异步获取自身信息
        asyncGetUserAgentByWebSetting(context);
        // Returns the value resolved right now. The pool task may overwrite Utils.userAgent later
        // without synchronization.
        return Utils.userAgent;
    }

    public static void asyncGetUserAgentByWebSetting(Context context) {
        // Runs on a pool thread, so the caller never waits for WebSettings.
        ThreadUtils.runOnThreadPool(() -> {
            try {
                final long startTime = getElapsedRealTime();
                String userAgent = WebSettings.getDefaultUserAgent(context);
                if (!TextUtils.isEmpty(userAgent)) {
                    StringBuffer sb = new StringBuffer();
                    int length = userAgent.length();
                    for (int i = 0; i < length; i++) {
                        char c = userAgent.charAt(i);
                        // Keeps printable ASCII (32 to 126) as is. Any other char, for example
                        // code 233, is replaced by String.format of its int code with the pattern
                        // above, so the stored value holds only formatted text for those chars.
                        if (c > 31 && c < 127) {
                            sb.append(c);
                        } else {
                            sb.append(String.format(StringDecoder.decode(""), (int) c));
                        }
                    }
                    Utils.userAgent = sb.toString();
                    DebugLog.common_weak(StringDecoder.decode("") + getCostTime(startTime));
                    // Persisting the value lets the next process start read it from preferences in
                    // getUserAgent.
                    saveUserAgentToLocal(context, sb.toString());
                }
            } catch (Throwable e) {
                DebugLog.common_w(StringDecoder.decode("") + Log.getStackTraceString(e));
            }
        });
    }

    /**
     * Builds a WebView on the calling thread, so this must run where Android allows WebView
     * construction, the UI thread. Only the preference write is moved to the pool. The finally
     * block destroys the WebView on every path.
     */
    public static void getUserAgentByWebView(Context context) {
        WebView webView = null;
        try {
            final long startTime = getElapsedRealTime();
            webView = new WebView(context);
            final String userAgent = webView.getSettings().getUserAgentString();
            if (!TextUtils.isEmpty(userAgent)) {
                Utils.userAgent = userAgent;
                DebugLog.common_weak(StringDecoder.decode("") + getCostTime(startTime));
                ThreadUtils.runOnThreadPool(() -> {
                    saveUserAgentToLocal(context, userAgent);
                });
            }
        } catch (Throwable e) {
            DebugLog.common_w(StringDecoder.decode("") + Log.getStackTraceString(e));
        } finally {
            if (webView != null) {
                webView.destroy();
            }
        }
    }

    public static void saveUserAgentToLocal(Context context, String userAgent) {
        SharedPreferencesHelper.getInstance(context).savePreferencesString(StringDecoder.decode(""), userAgent);
    }

    public static long generateRoll64FromMap(Map<String, String> map) {
        final long startTime = getElapsedRealTime();
        // Null or empty maps give 0.
        if (null == map || map.isEmpty()) {
            return 0;
        }
        // 按键排序后依次混合键和值
        TreeMap<String, String> sort = new TreeMap<>(map);
        long hash = 0x9747b28cL;
        for (Map.Entry<String, String> entry : sort.entrySet()) {
            hash = mix(hash, entry.getKey());
            hash = mix(hash, entry.getValue());
        }
        DebugLog.common_w(StringDecoder.decode("") + map.size() + StringDecoder.decode("") + getCostTime(startTime));
        return hash;
    }

    /**
     * 将字符串的UTF-8字节逐个混入64位哈希
     */
    public static long mix(long hash, String s) {
        // A null string mixes no bytes, so the hash passes through unchanged, as it does for "".
        byte[] buffer = s == null ? new byte[0] : s.getBytes(UTF8);
        for (byte b : buffer) {
            // b & 0xFF treats each byte as unsigned, so -17 becomes 239. The long multiply wraps
            // modulo 2^64, and the shift folds the high 32 bits into the low half after every
            // byte.
            hash = (hash ^ (b & 0xFF)) * 0x9e3779b97f4a7c15L;
            hash ^= (hash >>> 32);
        }
        return hash;
    }

    /**
     * Uses the default code 900024.
     */
    public static void reportErrorInfo(Context context, String exRemark, Throwable throwable) {
        reportErrorInfo(context, exRemark, 900024, StringDecoder.decode(""), throwable);
    }

    public static void reportErrorInfo(Context context, String exRemark, int exCode, String exTagCode, Throwable throwable) {
        // The throwable's toString() is appended right after the remark with no separator; a null
        // throwable leaves the remark alone.
        StringBuilder sb = new StringBuilder(exRemark);
        sb.append(throwable != null ? throwable.toString() : "");
        ReportUtils.exReport(context, exCode, exTagCode, sb.toString());
    }

    public static long getElapsedRealTime() {
        // A monotonic clock that keeps counting through deep sleep and ignores wall-clock changes.
        // All durations in this class are measured with it.
        return SystemClock.elapsedRealtime();  // CLOCK_BOOTTIME
    }

    public static String getCostTime(long startTime) {
        // Result is the prefix followed by elapsed milliseconds since startTime.
        StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
        long time = getElapsedRealTime();
        return sb.append(time - startTime).toString();
    }

    /**
     * Returns null when listFiles gives null (not a directory, or unreadable). An empty directory
     * gives an empty list. Entries are absolute paths in listFiles order. An exception such as a
     * null path returns the list gathered so far.
     */
    public static List<String> getFilesAllName(String path) {
        List<String> res = new ArrayList<>();
        try {
            File file = new File(path);
            File[] files = file.listFiles();
            if (files == null) {
                return null;
            }
            for (File file2 : files) {
                res.add(file2.getAbsolutePath());
            }
        } catch (Throwable e) {
            DebugLog.W(TAG, StringDecoder.decode("") + path + StringDecoder.decode("") + e);
            Utils.reportErrorInfo(null, StringDecoder.decode("") + path + StringDecoder.decode(""), e);
        }
        return res;
    }

    /**
     * Compares only the day-of-month of now and of timeStamp in the default zone. Example: now on
     * the 5th and stored on the 4th gives true; both on the 5th gives false.
     */
    public static boolean isNextDay(long timeStamp, String tag) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.setTimeInMillis(timeStamp);
        int lastCalUseDay = c.get(Calendar.DAY_OF_MONTH);
        if (day != lastCalUseDay) {
            DebugLog.common_weak(tag + StringDecoder.decode(""));
            return true;
        }
        return false;
    }

    public static boolean isAppInstalledByPkgName(Context context, String packageName) {
        PackageManager pi = context.getPackageManager();
        // Starts as true and becomes false on any exception from getPackageInfo. Unlike
        // checkAppInstalledByPkgName, it has no empty-name check and it logs the failure.
        boolean res = true;
        try {
            pi.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (Throwable e) {
            DebugLog.W(TAG, StringDecoder.decode("") + packageName + StringDecoder.decode("") + e);
            res = false;
        }
        return res;
    }

}
