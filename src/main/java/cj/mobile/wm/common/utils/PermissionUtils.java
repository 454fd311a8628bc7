/*
 * Answers whether the app declares and holds certain permissions, mainly a vendor-specific runtime
 * permission that gates the installed-app list, and sends error reports through ReportUtils.
 * Manifest declarations come from PackageManager's requested permissions, and grants come from
 * Context.checkSelfPermission. Vendor support is probed through Settings.Secure or
 * PackageManager.getPermissionInfo. Probe results are cached in public static int fields, where -1
 * means not yet probed, 1 means supported and 0 means unsupported or failed; once a field is 0 or
 * 1, this class does not probe it again. hasRuntimeGetInstalledAppsPermission dispatches on a
 * brand string to a per-vendor check, and failures are logged via DebugLog and returned as false.
 */
package cj.mobile.wm.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.provider.Settings;

import cj.mobile.wm.dexc;

import java.util.Arrays;
import java.util.List;

/*
 *
 * 权限工具类
 *
 **/
public class PermissionUtils {

    public final static String TAG = dexc.dexa("QfsnjttjpoVujmt");
    //是否提前检测到包含QueryAllPackages权限
    public static int hasQueryAllPackagesPermissionStatus = -1;
    //是否提前检测到包含getInstalledApps权限
    public static int hasGetInstalledAppsPermissionStatus = -1;
    //是否支持☆vivo获取已安装应用列表运行时权限☆
    public static int vivoSupportedRuntimeGIAPStatus = -1;
    //是否支持☆oppo获取已安装应用列表运行时权限☆
    public static int oppoSupportedRuntimeGIAPStatus = -1;
    //是否支持☆小米获取已安装应用列表运行时权限☆
    public static int xiaomiSupportedRuntimeGIAPStatus = -1;
    //是否支持☆华为获取已安装应用列表运行时权限☆
    public static int huaweiSupportedRuntimeGIAPStatus = -1;

    /**
     * 【权限配置】Manifest配置文件查找权限是否已被注册
     *
     * @param context    上下文
     * @param permission Manifest.permission权限名称
     * @return true：已注册权限，false：无权限
     */
    public static boolean checkConfigPermission(Context context, String permission) {
        boolean result;
        try {
            // requestedPermissions lists the manifest's requested permissions and is null for an
            // app that declares none; Arrays.asList then throws NullPointerException, and the
            // catch below turns that into false.
            List<String> requestedPermissionList =
                    Arrays.asList(context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            // List.contains compares with equals, so the name must match the manifest entry
            // exactly, case included.
            result = requestedPermissionList.contains(permission);
            if (!result) DebugLog.common_w(permission + dexc.dexa("!qfsnjttjpo!efojfe"));
        } catch (Throwable t) {
            result = false;
            DebugLog.common_w(dexc.dexa("difdlDpogjhQfsnjttjpo!gbjm!") + t);
        }
        return result;
    }

    /**
     * 检测权限
     *
     * @param context    上下文
     * @param permission Manifest.permission权限名称
     * @return true：已授权，false：无权限
     */
    @Deprecated
    public static boolean checkPermission(Context context, String permission) {
        // Both conditions must hold: declared in the manifest and currently granted; the && skips
        // the runtime check when the declaration is missing.
        return checkConfigPermission(context, permission) && checkRuntimePermission(context, permission);
    }

    /**
     * 【运行时权限】检测运行时权限(需要Android6.0以上有效)
     *
     * @param context    上下文
     * @param permission Manifest.permission权限名称
     * @return true：允许权限，false：禁止权限
     */
    public static boolean checkRuntimePermission(Context context, String permission) {
        boolean result;
        // checkSelfPermission is not wrapped in a try, so any exception it throws reaches the
        // caller; the vendor checks below rely on the catch in
        // hasRuntimeGetInstalledAppsPermission for that.
        result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        if (!result)
            DebugLog.common_w(permission + dexc.dexa("!svoujnf!qfsnjttjpo!efojfe"));
        return result;
    }

    /**
     * 是否包含QueryAllPackages
     *
     * @return true：包含
     */
    public static boolean hasConfigQueryAllPackagesPermission(Context c) {
        boolean hasPermission = false;
        try {
            // The first call does the manifest lookup and caches 1 or 0, and later calls only read
            // the cache, so a cached 0 stays false for the life of the process; hasPermission
            // starts false, so any status other than 1 returns false.
            if (hasQueryAllPackagesPermissionStatus == -1) {
                if (PermissionUtils.checkConfigPermission(c, dexc.dexa("boespje/qfsnjttjpo/RVFSZ`BMM`QBDLBHFT"))) {
                    hasPermission = true;
                    hasQueryAllPackagesPermissionStatus = 1;
                } else hasQueryAllPackagesPermissionStatus = 0;
            } else if (hasQueryAllPackagesPermissionStatus == 1) hasPermission = true;
        } catch (Throwable t) {
            hasQueryAllPackagesPermissionStatus = 0;
            DebugLog.common_w(dexc.dexa("RVFSZ`BMM`QBDLBHFT!gbjm") + t);
        }
        // This is logged on every call that returns false, including calls answered from the
        // cache.
        if (!hasPermission) DebugLog.common_w(dexc.dexa("RVFSZ`BMM`QBDLBHFT!qfsnjttjpo!efojfe"));
        return hasPermission;
    }

    /**
     * 按厂商检测是否包含GetInstalledApps运行时权限
     *
     * @param c     上下文
     * @param brand 厂商标识
     * @return true：包含，未知厂商或出错时为false
     */
    public static boolean hasRuntimeGetInstalledAppsPermission(Context c, String brand) {
        // Brands match exactly and case-sensitively through String.equals; a null brand throws
        // NullPointerException, which the catch turns into false, as does any brand not listed;
        // exceptions from the per-vendor checks also end up as false here.
        try {
            if (brand.equals(dexc.dexa("WJWP"))) {
                return PermissionUtils.hasGetInstalledAppsPermissionFromVivo(c);
            } else if (brand.equals(dexc.dexa("PQQP"))) {
                return PermissionUtils.hasGetInstalledAppsPermissionFromOppo(c);
            } else if (brand.equals(dexc.dexa("YJBPNJ"))) {
                return PermissionUtils.hasGetInstalledAppsPermissionFromXiaomi(c);
            } else if (brand.equals(dexc.dexa("IVBXFJ"))) {
                return PermissionUtils.hasGetInstalledAppsPermissionFromHuawei(c);
            } else if (brand.equals(dexc.dexa("IPOPS"))) {
                return PermissionUtils.hasGetInstalledAppsPermissionFromHonor(c);
            }
            // No vendor branch matched, so the answer is false without any permission check.
            return false;
        } catch (Throwable t) {
            DebugLog.common_w(dexc.dexa("ibtSvoujnfHfuJotubmmfeBqqtQfsnjttjpo!gbjm!") + t);
            return false;
        }
    }


    /**
     * 【VIVO】是否包含GetInstalledApps权限
     *
     * @param c 上下文
     * @return true：包含
     */
    public static boolean hasGetInstalledAppsPermissionFromVivo(Context c) {
        // If the device reports no support for the vendor runtime permission, access counts as
        // allowed and no grant is checked; only when support is reported does the runtime grant
        // decide. Example: vivoSupportedRuntimeGIAPStatus cached as 0 returns true at once.
        return !isSupportRuntimeGIAPByVivo(c) || PermissionUtils.checkRuntimePermission(c, dexc.dexa("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT"));
    }


    /**
     * 【OPPO】是否包含GetInstalledApps权限
     *
     * @param c 上下文
     * @return true：包含
     */
    public static boolean hasGetInstalledAppsPermissionFromOppo(Context c) {
        // Same rule as the vivo check, with support taken from isSupportRuntimeGIAPByOppo.
        return !isSupportRuntimeGIAPByOppo(c) || PermissionUtils.checkRuntimePermission(c, dexc.dexa("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT"));
    }


    /**
     * 【Xiaomi】是否包含GetInstalledApps权限
     *
     * @param c 上下文
     * @return true：包含
     */
    public static boolean hasGetInstalledAppsPermissionFromXiaomi(Context c) {
        // Same rule again, with support taken from isSupportRuntimeGIAPByXiaomi and its stricter
        // owner-package test.
        return !isSupportRuntimeGIAPByXiaomi(c) || PermissionUtils.checkRuntimePermission(c, dexc.dexa("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT"));
    }


    /**
     * 【Honor】是否包含GetInstalledApps权限
     *
     * @param c 上下文
     * @return true：包含
     */
    public static boolean hasGetInstalledAppsPermissionFromHonor(Context c) {
        // Same rule, with support taken from isSupportRuntimeGIAPByHonor, which reads and writes
        // the status field shared with the Oppo probe.
        return !isSupportRuntimeGIAPByHonor(c) || PermissionUtils.checkRuntimePermission(c, dexc.dexa("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT"));
    }

    /**
     * 【Huawei】是否包含GetInstalledApps权限
     *
     * @param c 上下文
     * @return true：包含
     */
    public static boolean hasGetInstalledAppsPermissionFromHuawei(Context c) {
        Object[] result = isSupportRuntimeGIAPByHuawei(c);
        // The probe returns {Boolean, String}; the short-circuit chain returns true when the array
        // is null, has the wrong length or reports no support, and otherwise checks the grant of
        // the permission name the probe found; the cast unboxes element 0, so it must hold a
        // Boolean.
        return result == null || result.length != 2 || !((boolean) result[0]) || PermissionUtils.checkRuntimePermission(c, (String) result[1]);
    }


    /**
     * 【VIVO】是否支持获取已安装应用列表运行时权限
     *
     * @param c 上下文
     * @return true：允许
     */
    public static boolean isSupportRuntimeGIAPByVivo(Context c) {
        boolean result;
        try {
            // The first call reads the secure setting, which defaults to 0 when absent, treats any
            // value above 0 as supported, and caches the answer. Example: a setting of 1 caches 1,
            // and a missing setting falls back to 0 and caches 0.
            if (vivoSupportedRuntimeGIAPStatus == -1) {
                result = Settings.Secure.getInt(c.getContentResolver(), dexc.dexa("pfn`jotubmmfe`bqqt`svoujnf`qfsnjttjpo`fobcmf"), 0) > 0;
                if (result) vivoSupportedRuntimeGIAPStatus = 1;
                else vivoSupportedRuntimeGIAPStatus = 0;
            } else if (vivoSupportedRuntimeGIAPStatus == 1) result = true;
            else result = false;
        } catch (Throwable t) {
            // A failure also caches 0, so the setting is not read again in this process.
            result = false;
            vivoSupportedRuntimeGIAPStatus = 0;
            DebugLog.common_w(dexc.dexa("hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo!tubuvt!gbjm)wjwp*!") + t);
        }
        if (!result) {
            DebugLog.common_w(dexc.dexa("votvqqpsufe!hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo)wjwp*"));
        }
        return result;
    }


    /**
     * 【Oppo】是否支持获取已安装应用列表运行时权限
     *
     * @param c 上下文
     * @return true：允许
     */
    public static boolean isSupportRuntimeGIAPByOppo(Context c) {
        boolean result;
        try {
            if (oppoSupportedRuntimeGIAPStatus == -1) {
                // getPermissionInfo throws NameNotFoundException for an undefined permission
                // instead of returning null, so on a device without it the catch below caches 0.
                result = c.getPackageManager().getPermissionInfo(dexc.dexa("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT"), 0) != null;
                if (result) oppoSupportedRuntimeGIAPStatus = 1;
                else oppoSupportedRuntimeGIAPStatus = 0;
            } else if (oppoSupportedRuntimeGIAPStatus == 1) result = true;
            else result = false;
        } catch (Throwable t) {
            result = false;
            oppoSupportedRuntimeGIAPStatus = 0;
            DebugLog.common_w(dexc.dexa("hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo!tubuvt!gbjm)pqqp*!") + t);
        }
        if (!result) {
            DebugLog.common_w(dexc.dexa("votvqqpsufe!hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo)pqqp*"));
        }
        return result;
    }


    /**
     * 【Xiaomi】是否支持获取已安装应用列表运行时权限
     *
     * @param c 上下文
     * @return true：允许
     */
    public static boolean isSupportRuntimeGIAPByXiaomi(Context c) {
        boolean result;
        try {
            if (xiaomiSupportedRuntimeGIAPStatus == -1) {
                PermissionInfo permissionInfo = c.getPackageManager().getPermissionInfo(dexc.dexa("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT"), 0);
                // Here the permission must not only exist but also be defined by the package named
                // by the second dexc.dexa string; the same permission defined by any other package
                // caches 0.
                result = permissionInfo != null && permissionInfo.packageName.equals(dexc.dexa("dpn/mcf/tfdvsjuz/njvj"));
                if (result) xiaomiSupportedRuntimeGIAPStatus = 1;
                else xiaomiSupportedRuntimeGIAPStatus = 0;
            } else if (xiaomiSupportedRuntimeGIAPStatus == 1) result = true;
            else result = false;
        } catch (Throwable t) {
            result = false;
            xiaomiSupportedRuntimeGIAPStatus = 0;
            DebugLog.common_w(dexc.dexa("hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo!tubuvt!gbjm)yjbpnj*!") + t);
        }
        if (!result) {
            DebugLog.common_w(dexc.dexa("votvqqpsufe!hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo)yjbpnj*"));
        }
        return result;
    }


    /**
     * 【Huawei】是否支持获取已安装应用列表运行时权限
     *
     * @param c 上下文
     * @return true：允许
     */
    public static Object[] isSupportRuntimeGIAPByHuawei(Context c) {
        boolean result;
        // This stays empty unless the loop below finds a defined permission; it is returned as the
        // array's second element.
        String permissionName = "";
        try {
            if (huaweiSupportedRuntimeGIAPStatus == -1) {
                PermissionInfo permissionInfo = null;
                String[] permissions = new String[]{dexc.dexa("dpn/ivbxfj/qfsnjttjpo/JOTUBMMFE`BQQT"), dexc.dexa("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT")};
                PackageManager packageManager = c.getPackageManager();
                // The loop tries the two candidate names in array order and keeps the first one
                // the package manager knows. Each lookup has its own catch, so an undefined first
                // name moves on to the second instead of ending the probe. Example: if the first
                // name is undefined and the second is defined, permissionName is the second name
                // and the status is 1.
                for (int i = 0; i < 2; i++) {
                    try {
                        permissionInfo = packageManager.getPermissionInfo(permissions[i], 0);
                        if (permissionInfo != null) {
                            permissionName = permissions[i];
                            break;
                        }
                    } catch (Throwable t) {
                    }
                }
                // If both lookups threw, permissionInfo is still null and the status is cached as
                // 0.
                result = permissionInfo != null;
                if (result) huaweiSupportedRuntimeGIAPStatus = 1;
                else huaweiSupportedRuntimeGIAPStatus = 0;
            } else if (huaweiSupportedRuntimeGIAPStatus == 1) result = true;
            else result = false;
        } catch (Throwable t) {
            result = false;
            huaweiSupportedRuntimeGIAPStatus = 0;
            DebugLog.common_w(dexc.dexa("hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo!tubuvt!gbjm)ivbxfj*!") + t);
        }
        if (!result) {
            DebugLog.common_w(dexc.dexa("votvqqpsufe!hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo)ivbxfj*"));
        }
        // The result is autoboxed into element 0 and the name goes into element 1, the two-element
        // shape hasGetInstalledAppsPermissionFromHuawei checks for.
        return new Object[]{result, permissionName};
    }


    /**
     * 【Honor】是否支持获取已安装应用列表运行时权限
     *
     * @param c 上下文
     * @return true：允许
     */
    public static boolean isSupportRuntimeGIAPByHonor(Context c) {
        boolean result;
        try {
            //与OPPO共用同一缓存状态
            if (oppoSupportedRuntimeGIAPStatus == -1) {
                result = c.getPackageManager().getPermissionInfo(dexc.dexa("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT"), 0) != null;
                if (result) oppoSupportedRuntimeGIAPStatus = 1;
                else oppoSupportedRuntimeGIAPStatus = 0;
            } else if (oppoSupportedRuntimeGIAPStatus == 1) result = true;
            else result = false;
        } catch (Throwable t) {
            // A failure here caches 0 in the shared field, so a later isSupportRuntimeGIAPByOppo
            // call also returns false without probing.
            result = false;
            oppoSupportedRuntimeGIAPStatus = 0;
            DebugLog.common_w(dexc.dexa("hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo!tubuvt!gbjm)ipops*!") + t);
        }
        if (!result) {
            DebugLog.common_w(dexc.dexa("votvqqpsufe!hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo)ipops*"));
        }
        return result;
    }

    /**
     * 上报运行异常
     *
     * @param context 上下文
     * @param tip     错误提示
     * @param t       异常
     */
    public static void reportErrorInfo(Context context, String tip, Throwable t) {
        // tip starts the message and must be non-null, because the StringBuilder(String)
        // constructor throws on null; t may be null, and then only tip is sent.
        String errorInfo = "";
        if (t != null) errorInfo = t.toString();
        StringBuilder tipBuilder = new StringBuilder(tip);
        tipBuilder.append(errorInfo);
        // This sends the fixed code 900025 and a fixed label, followed by tip and then
        // t.toString(). Example: tip "load " and an IllegalStateException with no message give
        // "load java.lang.IllegalStateException".
        ReportUtils.exReport(context, 900025, dexc.dexa("\u6ed5\u8569\u82f7\u7042\u7901\u7826\u6972\u9d66"), tipBuilder.toString());
    }
}
