/*
 * Prepares the ad runtime by copying a jar from the app's assets into private storage and splicing
 * its dex elements into the application class loader, so its classes resolve like the app's own.
 * init stores the privacy config and context, deletes a stale extracted jar when the version saved
 * in SharedPreferences is older than AdUtils.VERSION_2, copies the asset, builds a DexClassLoader
 * over it and patches the host loader's pathList.dexElements by reflection. The reflection helpers
 * rethrow failures unchanged through sneakyThrow; init's catch logs them and then decides success
 * or fail by re-running isSdkReady. The static setters write straight into OuterValueTable.
 */
package com.jalnotra.open;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;

import com.jalnotra.utils.OuterValueTable;
import com.jalnotra.utils.AdUtils;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class InitSDKManager {

    /**
     * Created lazily by getInstance and cleared by destroy; init synchronizes on this field, so it
     * must be non-null when init runs, as it is after getInstance.
     */
    private static InitSDKManager instance;
    private Context context;

    /**
     * Any Throwable, including a linkage error, is reported as not ready instead of propagating.
     */
    private boolean isSdkReady() {
        try {
            // reading the table only succeeds once the SDK classes are loadable
            boolean downloadControl = OuterValueTable.downloadControl;
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * 初始化 SDK 接口
     */
    public interface InitCallback {
        void success();
        void fail();
    }

    public static InitSDKManager getInstance() {
        if (instance == null) instance = new InitSDKManager();
        return instance;
    }

    /**
     * 初始化方法入口
     * @param context 请传入application的Context
     * @param privacyConfiger 开发者可自行配置部分隐私授权权限
     * @param callback
     */
    public void init(Context context, AdViewPrivacyConfig privacyConfiger, InitCallback callback) {
        synchronized (instance){
            AdUtils.setContext(context);
            // A null config is replaced by an all-defaults Builder build, so
            // OuterValueTable.config is non-null once init passes this line.
            OuterValueTable.config = privacyConfiger == null ? new AdViewPrivacyConfig.Builder().build() : privacyConfiger;
            this.context = context.getApplicationContext();
            File dexPath = new File(context.getDir("dex_load", 0), "ad_adview.jar");
            File outputDexPath = context.getDir("dex", 0);
            // The second isSdkReady check below chooses the callback, so a failure anywhere in
            // this block still falls through to it.
            if (!isSdkReady()) {
                try {
                    // Runs before the copy so a jar from an older version is removed; when
                    // versions match, the copy below overwrites the existing file instead.
                    deleteOldDex(dexPath);
                    InputStream inputStream;
                    if ((inputStream = context.getAssets().open("ad_adview.jar")) != null)
                        writeAssetToFile(inputStream, dexPath.getAbsolutePath());
                    else {
                        Log.i("InitSDkManager", "SDK file damaged");
                        if (callback != null) {
                            callback.fail();
                        }
                    }
                    loadDex(context, dexPath, outputDexPath);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    Log.i("InitSDkManager", "SDK load failed");
                }
            }
            if (!isSdkReady()) {
                Log.i("InitSDkManager", "SDK load error");
                if (callback != null) {
                    callback.fail();
                }
            } else if (callback != null) {
                callback.success();
            }
        }
    }

    private void saveVersion() {
        try {
            SharedPreferences preferences = context.getSharedPreferences("sp_dex_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // deleteOldDex compares the stored number against the same version.
            editor.putInt("lastVersion", AdUtils.VERSION_2);
            editor.apply();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns 0 both when the key was never written and when reading throws, so a fresh install
     * counts as older whenever AdUtils.VERSION_2 is positive.
     */
    private int getSavedVersion() {
        int lastVersion = 0;
        try {
            SharedPreferences preferences = context.getSharedPreferences("sp_dex_info", Context.MODE_PRIVATE);
            lastVersion = preferences.getInt("lastVersion", 0);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return lastVersion;
    }

    private void deleteOldDex(File ...files) {
        try {
            int lastVersion = getSavedVersion();

            Log.i("InitSDkManager", "当前版本为:" + lastVersion + ";最新版为：427");
            // Example: saved 0 and VERSION_2 of 5 deletes every existing file passed in, then
            // records 5, so the next launch skips deletion.
            if (lastVersion < AdUtils.VERSION_2) {
                Log.i("InitSDkManager", "本地loadversion版本=" + lastVersion + "与库版本=427不符,删除旧版");
                for (File file : files) {
                    if (file.exists()) file.delete();
                }
                saveVersion();
            } else {
                Log.i("InitSDkManager", "与本地LoaderVersion一致：" + lastVersion);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 设置下载控制开关
     *
     * @param enable 默认 false
     */
    public static void setDownloadControlEnable(boolean enable) {
        try {
            OuterValueTable.downloadControl = enable;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 设置二次点击确认状态
     *
     * @param status 二次点击确认状态
     */
    public static void needConfirmClicked(int status) {
        try {
            OuterValueTable.clickConfirmStatus = status;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 是否缓存广告
     *
     * @param enable true, 默认开启缓存
     */
    public static void spreadCacheEnable(boolean enable) {
        try {
            OuterValueTable.cacheEnable = enable;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 设置ADX平台ID
     *
     * @param adxId ADX平台ID
     */
    public static void setAdxId(String adxId) {
        try {
            OuterValueTable.adxId = adxId;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The DexClassLoader is parented to the app's loader and serves as the source of dex elements
     * for injection; outputDexPath receives its optimized dex.
     */
    private void loadDex(Context context, File currentDexPath, File outputDexPath) {
        ArrayList<File> filePath = new ArrayList<>();
        filePath.add(currentDexPath);
        DexClassLoader dexClassLoader = new DexClassLoader(
                currentDexPath.getAbsolutePath(),
                outputDexPath.getAbsolutePath(),
                null,
                context.getClassLoader());
        createResources(context, currentDexPath.getAbsolutePath());
        injectDexElements(dexClassLoader, context.getApplicationContext(), filePath);
    }

    /**
     * Builds a Resources over the jar's packaged assets by calling AssetManager's hidden
     * addAssetPath through reflection, borrowing the host's display metrics and configuration; any
     * failure is rethrown unchanged.
     */
    private Resources createResources(Context context, String apkPath) {
        Resources mResources;
        try {
            AssetManager assetManager = AssetManager.class.newInstance();
            Method addAssetPath = assetManager.getClass().getMethod(
                    "addAssetPath", String.class
            );
            addAssetPath.invoke(assetManager, apkPath);
            Resources superRes = context.getResources();
            mResources = new Resources(assetManager,
                    superRes.getDisplayMetrics(),
                    superRes.getConfiguration());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return mResources;
    }

    /**
     * Copies in 1 KB chunks until read returns -1 and returns false instead of throwing on any
     * error; the finally block closes both streams again, which does nothing for streams already
     * closed.
     */
    private boolean writeAssetToFile(InputStream inputStream, String newPath) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(new File(newPath));
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, byteCount);
            }
            fileOutputStream.flush();
            inputStream.close();
            fileOutputStream.close();
            return true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        } finally {
            try {
                inputStream.close();
            } catch (Throwable ignored) {
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Merges the host loader's element array with the new loader's, then writes the result back
     * into the host loader's pathList, so later class lookups through the app's loader also search
     * the jar.
     */
    private void injectDexElements(ClassLoader classLoader, Context context, ArrayList<File> filePath) {
        ClassLoader pathLoader = context.getClassLoader();
        Object dexElements = mergeDexElements(getDexElements(getPathList(pathLoader)), getDexElements(getPathList(classLoader)));

        Object pathList = getPathList(pathLoader);
        setFieldValue(pathList, pathList.getClass(), "dexElements", dexElements);
    }

    /**
     * pathList is declared on BaseDexClassLoader, so the field is looked up on that class
     * explicitly rather than on the runtime subclass.
     */
    private Object getPathList(Object baseDexClassLoader) {
        try {
            return getFieldValue(baseDexClassLoader, Class.forName("dalvik.system.BaseDexClassLoader"), "pathList");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Searches cl, then only its direct superclass; setAccessible lets it read private fields.
     */
    private Object getFieldValue(Object obj, Class<?> cl, String field) {
        try {
            Field localField;
            try {
                localField = cl.getDeclaredField(field);
            } catch (Throwable e) {
                localField = cl.getSuperclass().getDeclaredField(field);
            }
            localField.setAccessible(true);
            return localField.get(obj);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private Object getDexElements(Object pathList) {
        return getFieldValue(pathList, pathList.getClass(), "dexElements");
    }

    /**
     * Unlike getFieldValue, this looks only at fields declared directly on cl.
     */
    private static void setFieldValue(Object obj, Class<?> cl, String field, Object value) {
        try {
            Field localField = cl.getDeclaredField(field);
            localField.setAccessible(true);
            localField.set(obj, value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // the loaded dex elements go first, the existing ones are shifted behind them
    private static Object mergeDexElements(Object arrayLhs, Object arrayRhs) {
        // The result takes the first array's component type; with a host array of 3 and one loaded
        // element, the host items land at indexes 1 to 3 and the loaded one at 0.
        Class<?> localClass = arrayLhs.getClass().getComponentType();
        int lengthLhs = Array.getLength(arrayLhs);
        int lengthRhs = Array.getLength(arrayRhs);
        Object result = Array.newInstance(localClass, lengthLhs + lengthRhs);
        for (int index = 0; index < lengthLhs + lengthRhs; index++) {
            if (index < lengthLhs) {
                Array.set(result, index + 1, Array.get(arrayLhs, index));
            } else {
                Array.set(result, 0, Array.get(arrayRhs, index - lengthLhs));
            }
        }
        return result;
    }

    public String getSdkVersion() {
        return "" + AdUtils.VERSION_2;
    }

    /**
     * Drops only the static reference; the injected dex elements and written files stay in place.
     */
    public void destroy() {
        instance = null;
    }

    // rethrows the original throwable unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // sees the path end, while the cast to T is erased at runtime, so checked exceptions pass
        // through undeclared.
        throw (T) thrown;
    }
}
