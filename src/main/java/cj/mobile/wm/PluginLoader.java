/*
 * Loads the ad plugin and shares it through the static adLoader. load moves the work off the UI
 * thread. loadInternal returns the cached loader, or, once the SDK is INITIALIZED, locks on
 * IAdLoader.class and calls loadPlugin. loadPlugin picks a file through getPluginPath, builds a
 * DexClassLoader and creates the plugin's loader with the Context. On the UI thread it builds
 * plugin Resources into WMResources.resources and publishes adLoader, then reports success through
 * LoaderCallback on the thread pool. reset clears adLoader, so the next load builds a new loader.
 */
package cj.mobile.wm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import cj.mobile.wm.appsdkdex.SdkStatus;
import cj.mobile.wm.appsdkdex.WMAdSdk;
import cj.mobile.wm.common.IAdLoader;
import cj.mobile.wm.common.utils.ConstantInfo;
import cj.mobile.wm.common.utils.DebugLog;
import cj.mobile.wm.common.utils.ReportUtils;
import cj.mobile.wm.common.utils.ThreadUtils;
import cj.mobile.wm.common.utils.Utils;
import cj.mobile.wm.common.utils.WMResources;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;

public class PluginLoader {
    /**
     * Written only on the UI thread, after the plugin Resources are built. It is volatile so that
     * the unlocked null check in loadInternal sees the write from other threads. Null means not
     * loaded yet, or reset.
     */
    public static volatile IAdLoader adLoader = null;

    public static void load(final Context context, final String adSlotId, final LoaderCallback callback) {
        // On the UI thread, all the work, including file checks and class loading, moves to the
        // thread pool, so callbacks then arrive on a pool thread. Off the UI thread it runs
        // directly on the caller.
        if (ThreadUtils.isUIThread(WMStringFog.decrypt("cvjmeBeMpbefs"))) {
            ThreadUtils.runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    loadInternal(context, adSlotId, callback);
                }
            });
        } else {
            loadInternal(context, adSlotId, callback);
        }
    }

    public static void loadInternal(final Context context, final String adSlotId, final LoaderCallback callback) {
        try {
            // This fast path takes no lock: once a loader is published, callers get it straight
            // through onLoaded.
            if (adLoader == null) {
                // No plugin is loaded before the SDK is INITIALIZED. The failure message carries
                // the init start time and the time elapsed since then; for example, a start of
                // 5000 read at 7500 gives 2500.
                if (WMAdSdk.getSdkStatus() != SdkStatus.INITIALIZED) {
                    long current = Utils.getElapsedRealTime();
                    long start = current - ConstantInfo.sdkInitStartTime;
                    String msg = WMStringFog.decrypt("tel!opu!jojujbmj{fe)") + ConstantInfo.sdkInitStartTime + WMStringFog.decrypt("-") + start + WMStringFog.decrypt("*");
                    if (callback != null) {
                        callback.onFailed(msg);
                    }
                    ReportUtils.exReport(context, adSlotId, 200022, WMStringFog.decrypt("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), msg);
                } else {
                    synchronized (IAdLoader.class) {
                        // Checked again under the lock because another thread may have published a
                        // loader while this one waited.
                        if (adLoader == null) {
                            loadPlugin(context, callback);
                        } else {
                            DebugLog.loadPlugin(WMStringFog.decrypt("beMpbe!sfbez!"));
                            if (callback != null) {
                                callback.onLoaded(adLoader);
                            }
                        }
                    }
                }
            } else {
                DebugLog.loadPlugin(WMStringFog.decrypt("beMpbe!sfbez!"));
                if (callback != null) {
                    callback.onLoaded(adLoader);
                }
            }
        } catch (Throwable e) {
            // Any throwable from the checks above is logged and reported here instead of reaching
            // the caller.
            String errorMsg = WMStringFog.decrypt("epCvjmeBeMpbefs!gbjm!") + Log.getStackTraceString(e);
            DebugLog.loadPlugin_e(errorMsg);
            ReportUtils.exReport(context, adSlotId, 200022, WMStringFog.decrypt("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), errorMsg);
        }
    }

    public static void loadPlugin(final Context context, final LoaderCallback callback) {
        try {
            DebugLog.loadPlugin(WMStringFog.decrypt("mpbe!qmh!"));
            // An empty path means getPluginPath found no usable file, and loading stops with
            // onFailed.
            String pluginPath = getPluginPath(context);
            if (TextUtils.isEmpty(pluginPath)) {
                String errorMsg = WMStringFog.decrypt("dqmh!qbui!jowbmje!");
                DebugLog.loadPlugin_e(errorMsg);
                String msg = WMStringFog.decrypt("mpbeEfy!gbjm-dvssfouEfyGjmfQbui!jt!ovmm");
                ReportUtils.exReport(context, 200022, WMStringFog.decrypt("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), msg);
                if (callback != null) {
                    callback.onFailed(msg);
                }
                return;
            }
            final File dexFile = new File(pluginPath);
            // The chosen path may still be gone from disk; that case also ends in onFailed.
            if (!dexFile.exists()) {
                String errorMsg = WMStringFog.decrypt("dqmh!gjmf!jowbmje!");
                DebugLog.loadPlugin_e(errorMsg);
                String msg = WMStringFog.decrypt("mpbeEfy!gbjm-dvssfouEfyGjmf!epft!opu!fyjtu");
                ReportUtils.exReport(context, 200022, WMStringFog.decrypt("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), msg);
                if (callback != null) {
                    callback.onFailed(msg);
                }
                return;
            }

            try {
                // The file is made read-only before loading because newer Android releases refuse
                // to load writable dex files dynamically.
                Utils.setFileReadOnly(dexFile, context);
                File optimizedDirectoryFile = context.getDir(WMStringFog.decrypt("efy"), 0);
                String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;

                // The app's class loader is the parent, so IAdLoader resolves to the same class on
                // both sides and the cast below can succeed. Native libraries come from the app's
                // own library directory.
                DexClassLoader dexClassLoader = new DexClassLoader(dexFile.getAbsolutePath(), optimizedDirectoryFile.getAbsolutePath(), nativeLibraryDir, context.getClassLoader());
                final IAdLoader loader;
                try {
                    // The plugin class needs a public constructor that takes a Context. Any
                    // reflection error or failed cast ends in onFailed.
                    loader = (IAdLoader) dexClassLoader.loadClass(WMStringFog.decrypt("dk/npcjmf/xn/be/efy/bmmnpevmft/BeMpbefs")).getConstructor(Context.class).newInstance(new Object[]{context});
                    DebugLog.loadPlugin(WMStringFog.decrypt("beMpbe!jotubodf!"));
                } catch (Throwable e) {
                    String errorMsg = WMStringFog.decrypt("BeMpbefs!cvjme!gbjm-") + Log.getStackTraceString(e);
                    DebugLog.loadPlugin_e(errorMsg);
                    ReportUtils.exReport(context, 200022, WMStringFog.decrypt("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), errorMsg);
                    if (callback != null) {
                        callback.onFailed(errorMsg);
                    }
                    return;
                }

                try {
                    // A new AssetManager is created by reflection, and a method on it that takes
                    // one String is looked up by name. Both are used later on the UI thread.
                    final AssetManager am = AssetManager.class.newInstance();
                    final Method method = am.getClass().getMethod(WMStringFog.decrypt("beeBttfuQbui"), String.class);

                    // Display metrics and configuration are read here from the host Context and
                    // captured for the Resources built on the UI thread.
                    final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    final Configuration configuration = context.getResources().getConfiguration();

                    // If anything in this UI-thread step throws, the result is onFailed and
                    // adLoader stays null, so a later load tries again.
                    ThreadUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                DebugLog.loadPlugin(WMStringFog.decrypt("bee!bttfut!!"));
                                method.invoke(am, dexFile.getAbsolutePath());
                                // WMResources.resources is set before the volatile adLoader write.
                                // A thread that sees adLoader also sees these Resources.
                                WMResources.resources = new Resources(am, displayMetrics, configuration);
                                adLoader = loader;
                                DebugLog.loadPlugin(WMStringFog.decrypt("sft!cvjme!epof!"));

                                // Success is posted back to the thread pool so that onLoaded does
                                // not run on the UI thread. Without a callback, the result is only
                                // logged and reported.
                                ThreadUtils.runOnThreadPool(new Runnable() {
                                    @Override
                                    public void run() {
                                        DebugLog.loadPlugin(WMStringFog.decrypt("beMpbe!cvjme!epof!"));
                                        if (callback != null) {
                                            callback.onLoaded(loader);
                                        } else {
                                            String errorMsg = WMStringFog.decrypt("dbmmcbdl!poMpbefe!gbjm-JJBeMpbefsDbmmcbdl!jt!ovmm");
                                            DebugLog.loadPlugin_e(errorMsg);
                                            ReportUtils.exReport(context, 200022, WMStringFog.decrypt("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), errorMsg);
                                        }
                                    }
                                });
                            } catch (Throwable e) {
                                String errorMsg = WMStringFog.decrypt("BeSftpvsdft!cvjme!gbjm-") + Log.getStackTraceString(e);
                                DebugLog.loadPlugin_e(errorMsg);
                                ReportUtils.exReport(context, 200022, WMStringFog.decrypt("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), errorMsg);
                                if (callback != null) {
                                    callback.onFailed(errorMsg);
                                }
                            }
                        }
                    });
                } catch (Throwable e) {
                    String errorMsg = WMStringFog.decrypt("BeBttfu!cvjme!gbjm-") + Log.getStackTraceString(e);
                    DebugLog.loadPlugin_e(errorMsg);
                    ReportUtils.exReport(context, 200022, WMStringFog.decrypt("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), errorMsg);
                }
            } catch (Throwable e) {
                // Failures from setFileReadOnly, getDir or the DexClassLoader constructor end up
                // here.
                String errorMsg = WMStringFog.decrypt("BeDmbttMpbefs!cvjme!gbjm-") + Log.getStackTraceString(e);
                DebugLog.loadPlugin_e(errorMsg);
                ReportUtils.exReport(context, 200022, WMStringFog.decrypt("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), errorMsg);
            }
        } catch (Throwable e) {
            String errorMsg = WMStringFog.decrypt("mpbeEfy!gbjm-") + Log.getStackTraceString(e);
            DebugLog.loadPlugin_e(errorMsg);
            ReportUtils.exReport(context, 200022, WMStringFog.decrypt("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), errorMsg);
        }
    }


    /**
     * Receives the outcome of a load: onLoaded with the loader instance, or onFailed with a
     * message describing the failing step.
     */
    public interface LoaderCallback {
        void onLoaded(IAdLoader adLoader);

        void onFailed(String msg);
    }

    /**
     * Clears only adLoader. WMResources.resources keeps the last plugin Resources until a later
     * successful load replaces them.
     */
    public static void reset() {
        adLoader = null;
        DebugLog.loadPlugin(WMStringFog.decrypt("dmfbs!jotubodf!"));
    }

    /**
     * Chooses between two fixed-name files in the plugin directory, curFile and hisFile. It
     * returns an empty string when the directory is unknown, when curFile is missing or unreadable
     * as a package, or when anything throws. It falls back to curFile when hisFile is missing or
     * unreadable.
     */
    public static String getPluginPath(Context context) {
        try {
            String curDex = PluginStorage.getPluginDir(context);

            if (TextUtils.isEmpty(curDex)) {
                DebugLog.loadPlugin_e(WMStringFog.decrypt("qmh!qbui!jowbmje"));
                return "";
            }

            File curFile = new File(curDex, WMStringFog.decrypt("xnefwdbm`8/8/27/24"));
            if (!curFile.exists()) {
                DebugLog.loadPlugin_e(WMStringFog.decrypt("mqmh!gjmf!jowbmje!"));
                return "";
            }

            File hisFile = new File(curDex, WMStringFog.decrypt("xnefw`8/8/27/24"));
            if (!hisFile.exists()) {
                DebugLog.loadPlugin(WMStringFog.decrypt("iqmh!gjmf!jowbmje!"));
                return curFile.getAbsolutePath();
            }

            // A null from getApkPackageInfo is treated as an unreadable package.
            PackageInfo hisPackageInfo = Utils.getApkPackageInfo(context, hisFile.getAbsolutePath());
            if (hisPackageInfo == null) {
                DebugLog.loadPlugin(WMStringFog.decrypt("iqmh!qbdlbhf!jowbmje!"));
                return curFile.getAbsolutePath();
            }

            PackageInfo curPackageInfo = Utils.getApkPackageInfo(context, curFile.getAbsolutePath());
            if (curPackageInfo == null) {
                DebugLog.loadPlugin_e(WMStringFog.decrypt("mqmh!qbdlbhf!jowbmje"));
                return "";
            }

            // Use whichever of the two plugin files carries the newer version.
            String newVersion = PluginStorage.getNewerVersion(curPackageInfo.versionName, hisPackageInfo.versionName);
            // Equal version names pick curFile as long as getNewerVersion returns one of them. A
            // null result does not match, so hisFile is chosen.
            if (TextUtils.equals(newVersion, curPackageInfo.versionName)) {
                return curFile.getAbsolutePath();
            } else {
                return hisFile.getAbsolutePath();
            }
        } catch (Throwable e) {
            String errorMsg = WMStringFog.decrypt("dqmh!qbui!jowbmje!") + e;
            DebugLog.loadPlugin_e(errorMsg);
            // Unlike the other failures, this one is reported under its own code, 999967, with the
            // exception text appended.
            ReportUtils.exReport(context, 999967, WMStringFog.decrypt("\u75c8\u5f37\u9c3c\u61da\u6972\u9d66"), WMStringFog.decrypt("hfu!dvssfou!vtf!efy!qbui!gbjm!") + e);
            return "";
        }
    }
}
