/*
 * Static entry point that starts the ad layer: init stores the context and key, starts device-info
 * collection on a pool thread, then asks HttpCommon.Http_init for a config reply and also reuses
 * the copy saved under "init"+appKey. resolveData parses a reply; when code is 1, each "data" item
 * goes to initItem, which picks a network SDK by its "plat" code, starts it only if its marker
 * class loads, and sets the matching Common flag. Results reach the CJInitListener through three
 * runnables posted on Common.handlerCommon, which read the shared static fields context, appKey,
 * successStr and errorMsg.
 */
package cj.mobile;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import cj.mobile.ad.BDSDK;
import cj.mobile.ad.BeiZiSdk;
import cj.mobile.ad.FWSDK;
import cj.mobile.ad.HWSDK;
import cj.mobile.ad.HuiXSDK;
import cj.mobile.ad.JDSDK;
import cj.mobile.ad.JTSDK;
import cj.mobile.ad.JYSDK;
import cj.mobile.ad.KSSDK;
import cj.mobile.ad.OctopusSDK;
import cj.mobile.ad.QuMengSDK;
import cj.mobile.ad.SigMobSDK;
import cj.mobile.ad.TBSDK;
import cj.mobile.ad.TTSDK;
import cj.mobile.ad.TaKuSDK;
import cj.mobile.ad.TencentSDK;
import cj.mobile.ad.WangMSDK;
import cj.mobile.listener.CJAppAdListener;
import cj.mobile.listener.CJInitListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpCallback;
import cj.mobile.utils.HttpCommon;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.PhoneUtils;
import cj.mobile.utils.SPUtils;
import cj.mobile.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CJMobileAd {
    /**
     * Set by init and read by runInitSort. Common.appKey is a separate copy that is updated only
     * for non-empty keys.
     */
    public static String appKey = null;
    /**
     * Lazily filled by getAppList, or set directly through setAppList, which bypasses the
     * Common.isCanUseAppList check.
     */
    public static List<PackageInfo> appList = null;
    public static Context context = null;
    public static String errorMsg = null;
    public static CJInitListener initListener = null;
    public static int oaidCode = 1025;
    /**
     * Together with time, overwritten by a "jun" config item and saved as "cctalk_percent" and
     * "cctalk_time"; until then the defaults 10 and 240 apply.
     */
    public static int percent = 10;
    /**
     * Reads errorMsg when it runs rather than when it is posted, so the message is the last one
     * set before the handler runs it.
     */
    public static Runnable runInitError = new Runnable() {
        public void run() {
            if (CJMobileAd.initListener != null) {
                CJMobileAd.initListener.initFailed(CJMobileAd.errorMsg);
            }
        }
    };
    /**
     * Parses whatever successStr holds when it runs, so successStr must be assigned before this
     * runnable is posted.
     */
    public static Runnable runInitSort = new Runnable() {
        public void run() {
            CJMobileAd.resolveData(CJMobileAd.context, CJMobileAd.appKey, CJMobileAd.successStr);
        }
    };
    /**
     * Moves Common.initState to 2, which marks init as finished; init only ever moves the state
     * from 0 to 1.
     */
    public static Runnable runInitSuccess = new Runnable() {
        public void run() {
            Common.initState = 2;
            if (CJMobileAd.initListener != null) {
                CJMobileAd.initListener.initSuccess();
            }
        }
    };
    /**
     * Holds the reply being applied. It is non-empty from the first applied reply onward, and init
     * and the network callbacks use that to avoid applying a second reply.
     */
    public static String successStr = null;
    public static int time = 240;

    /**
     * Returns the cached list first. It returns null if listing is not allowed, or if the query
     * throws; a call made before init has a null context, and that exception is swallowed too.
     * Because a failure leaves appList null, the next call tries again.
     */
    public static List<PackageInfo> getAppList() {
        List<PackageInfo> list = appList;
        if (list != null) {
            return list;
        }
        if (!Common.isCanUseAppList) {
            return null;
        }
        try {
            if (appList == null) {
                appList = context.getPackageManager().getInstalledPackages(0);
            }
        } catch (Exception e) {
        }
        return appList;
    }

    /**
     * Handles one config item with the fields plat, id and value. Each case checks that the
     * network's class loads before starting it, so a missing library causes a caught
     * ClassNotFoundException and leaves that Common.isLoad flag false. Each flag is set after its
     * SDK's init returns, so an init that throws also leaves the flag unset.
     */
    public static void initItem(Context application, JSONObject item) {
        String plat = item.optString("plat");
        String id = item.optString("id");
        String value = item.optString("value");
        // An item with an empty id is skipped for every plat, including "qm" and "hw", whose SDK
        // init does not use the id.
        if (id == null || id.equals("")) {
            return;
        }
        // "plat" may carry a suffix after '-', only the prefix selects the SDK
        if (plat.indexOf("-") > 0) {
            plat = plat.substring(0, plat.indexOf("-"));
        }
        Exception e;
        // Unknown plat codes hit the default branch and are ignored.
        switch (plat) {
            // Common.isGroMore is set before the SDK init, so it stays true even if that init
            // throws; isLoadGM is set only after init succeeds.
            case "gm":
                try {
                    Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
                    Common.isGroMore = true;
                    new TTSDK().init(application, id);
                    Common.isLoadGM = true;
                } catch (Exception e1) {
                }
                break;
            case "csj":
                try {
                    Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
                    // A value of "gm" routes this "csj" item to the same flags as a "gm" item; any
                    // other value, including an empty one, selects the CSJ flags.
                    if (value != null && value.equals("gm")) {
                        Common.isGroMore = true;
                        Common.isLoadGM = true;
                    } else {
                        Common.isGroMore = false;
                        Common.isLoadCSJ = true;
                    }
                    new TTSDK().init(application, id);
                    // This pair is picked up by the next init call, which starts this SDK early,
                    // before any config reply arrives.
                    SPUtils.putString(context, "ttAppKey", id);
                    SPUtils.putString(context, "ttToken", value);
                } catch (Exception e1) {
                }
                break;
            case "gdt":
                try {
                    Class.forName("com.qq.e.comm.managers.GDTAdSdk");
                    new TencentSDK().init(application, id);
                    Common.isLoadGDT = true;
                    // An optional whole number in value caps Common.maxGDTRewardCount. For
                    // example, " 5 " becomes 5. A value that does not parse is caught after the
                    // SDK has started, so isLoadGDT stays true and the cap stays unchanged.
                    String trim = value.trim();
                    if (!trim.equals("")) {
                        Common.maxGDTRewardCount = Integer.parseInt(trim);
                    }
                } catch (Exception e1) {
                    e = e1;
                }
                break;
            case "ks":
                try {
                    Class.forName("com.kwad.sdk.api.KsAdSDK");
                    new KSSDK().init(application, id);
                    Common.isLoadKS = true;
                } catch (Exception e1) {
                }
                break;
            case "sig":
                // sig, tk, wm, fw and jt take a second credential from value, so for these plats
                // an item with an empty value is skipped before any class check.
                if (value != null && !value.equals("")) {
                    try {
                        Class.forName("com.sigmob.windad.WindAds");
                        // The keys are suffixed with Common.appKey, so each app key keeps its own
                        // saved sig credentials.
                        SPUtils.putString(application, "init-sig-" + Common.appKey, id);
                        SPUtils.putString(application, "init-sig-token-" + Common.appKey, value);
                        new SigMobSDK().init(application, id, value);
                        Common.isLoadSIG = true;
                        Common.sigAppKey = id;
                        Common.sigToken = value;
                    } catch (Exception e1) {
                    }
                }
                break;
            case "bd":
                try {
                    Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
                    new BDSDK().init(application, id);
                    Common.isLoadBD = true;
                } catch (Exception e1) {
                }
                break;
            case "as":
                try {
                    Class.forName("com.beizi.fusion.BeiZis");
                    new BeiZiSdk().init(application, id);
                    Common.isLoadBZ = true;
                    SPUtils.putString(application, "init-beizi-" + Common.appKey, id);
                } catch (Exception e1) {
                }
                break;
            case "qm":
                try {
                    Class.forName("com.qumeng.advlib.core.QMConfig");
                    new QuMengSDK().init(application);
                    Common.isLoadQM = true;
                } catch (Exception e1) {
                }
                break;
            case "tk":
                if (value != null && !value.equals("")) {
                    try {
                        Class.forName("com.anythink.core.api.ATSDK");
                        new TaKuSDK().init(application, id, value);
                        Common.isLoadTK = true;
                    } catch (Exception e1) {
                    }
                }
                break;
            case "zy":
                try {
                    Class.forName("cj.mobile.zy.ad.LYAd");
                    new OctopusSDK().init(application, id);
                    Common.isLoadZY = true;
                } catch (Exception e1) {
                }
                break;
            case "hw":
                try {
                    Class.forName("com.huawei.hms.ads.HwAds");
                    new HWSDK().init(application);
                    Common.isLoadHW = true;
                } catch (Exception e1) {
                }
                break;
            case "jy":
                try {
                    Class.forName("cn.jy.ad.sdk.jyapi.AdSdk");
                    new JYSDK().init(application, id);
                    Common.isLoadJY = true;
                } catch (Exception e1) {
                }
                break;
            case "jun":
                try {
                    // The id and value carry numbers instead of credentials. If id is "300" and
                    // value is "x", time becomes 300, the parse of value throws, percent keeps its
                    // old value, and neither number is saved.
                    time = Integer.parseInt(id);
                    percent = Integer.parseInt(value);
                    SPUtils.putInt(context, "cctalk_time", time);
                    SPUtils.putInt(context, "cctalk_percent", percent);
                } catch (Exception e1) {
                    e = e1;
                }
                break;
            case "wm":
                if (value != null && !value.equals("")) {
                    try {
                        Class.forName("cj.mobile.wm.appsdkdex.WMAdSdk");
                        new WangMSDK().init(application, id, value);
                        Common.isLoadWM = true;
                    } catch (Exception e1) {
                    }
                }
                break;
            case "hx":
                try {
                    Class.forName("com.hxad.sdk.HXSDK");
                    new HuiXSDK().init(application, id);
                    Common.isLoadHX = true;
                } catch (Exception e1) {
                }
                break;
            case "fw":
                if (value != null && !value.equals("")) {
                    try {
                        Class.forName("com.obdavio.adsdk.lib.PtgAdSdk");
                        new FWSDK().init(application, id, value);
                        Common.isLoadFW = true;
                    } catch (Exception e1) {
                    }
                }
                break;
            case "jd":
                try {
                    Class.forName("com.jd.ad.sdk.bl.initsdk.JADYunSdk");
                    new JDSDK().init(application, id);
                    Common.isLoadJD = true;
                } catch (Exception e1) {
                }
                break;
            case "jt":
                if (value != null && !value.equals("")) {
                    try {
                        Class.forName("com.valnolix.ads.core.ValnoLixAdSdk");
                        new JTSDK().init(application, id, value);
                        Common.isLoadJT = true;
                    } catch (Exception e1) {
                    }
                }
                break;
            case "tb":
                try {
                    Class.forName("com.windmill.sdk.WindMillAd");
                    new TBSDK().init(application, id);
                    Common.isLoadTB = true;
                } catch (Exception e1) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * The order matters. context must be set before getBaseInfo and getCJDeviceId use it, and the
     * shake settings are derived from Common.isOpenShake, so setIsOpenShake only takes effect if
     * it is called before init.
     */
    public static void init(final Context application, String appKey, CJInitListener listener) {
        // Only a first call moves the state out of 0; a repeated init does not reset a state of 2
        // that an earlier success left.
        if (Common.initState == 0) {
            Common.initState = 1;
        }
        Common.ThreadFallsStart();
        context = application.getApplicationContext();
        getBaseInfo(context);
        CJMobileAd.appKey = appKey;
        initListener = listener;
        Utils.hasSimCard(application);
        Utils.printAdCode(application);
        // With shake disabled, all three parameters are set to -1 instead of keeping their earlier
        // values.
        if (Common.isOpenShake) {
            Common.shakeAngle = 35;
            Common.shakeVelocity = 15;
            Common.shakeTime = 3000;
        } else {
            Common.shakeAngle = -1;
            Common.shakeVelocity = -1;
            Common.shakeTime = -1;
        }
        LogUtils.logV("id", getCJDeviceId(context));
        if (appKey != null && !appKey.equals("")) {
            Common.appKey = appKey;
        }
        Common.isInit = true;
        if (appKey.trim().equals("TEST_APP_KEY_PLACEHOLDER")) {
            Toast.makeText(application, "请注意正在使用测试的id进行广告调用，请在发版时换成正式id", 0).show();
        }
        // A non-empty successStr means an earlier init in this process already had a reply. That
        // reply is reloaded from storage and applied again through runInitSort, and the method
        // returns without a new network request.
        String cachedResult = successStr;
        if (cachedResult != null && !cachedResult.equals("")) {
            successStr = SPUtils.getString(application, "init" + appKey);
            Common.handlerCommon.post(runInitSort);
            return;
        }
        // A non-empty stored "ttAppKey" means the previous run received a "csj" item, so that SDK
        // is started now from the stored pair.
        if (!SPUtils.getString(context, "ttAppKey").equals("")) {
            try {
                String ttAppKey = SPUtils.getString(context, "ttAppKey");
                String ttToken = SPUtils.getString(context, "ttToken");
                Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
                if (ttToken != null && ttToken.equals("gm")) {
                    Common.isGroMore = true;
                    Common.isLoadGM = true;
                } else {
                    Common.isGroMore = false;
                    Common.isLoadCSJ = true;
                }
                // The pair is cleared before the SDK starts, so each stored pair starts it early
                // only once; a new "csj" item in the reply stores the pair again for the next run.
                SPUtils.putString(context, "ttAppKey", "");
                SPUtils.putString(context, "ttToken", "");
                new TTSDK().init(application, ttAppKey);
            } catch (Exception e) {
            }
        }
        LogUtils.logI("sdk", getSdkVersion());
        LogUtils.logI("init", appKey);
        // A saved reply from an earlier launch is applied at once. The network reply then only
        // refreshes the cache, because onSuccess returns early while successStr holds a
        // successful reply.
        if (!SPUtils.getString(application, "init" + appKey).equals("")) {
            successStr = SPUtils.getString(application, "init" + appKey);
            Common.handlerCommon.post(runInitSort);
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("appKey", appKey);
        HttpUtils.httpTaskInit(application);
        // Every reply is saved under "init"+appKey, including one that is not applied, so the next
        // launch starts from the newest reply.
        HttpUtils.httpPost(application, HttpCommon.Http_init, hashMap, new HttpCallback() {
            public void onSuccess(String success) {
                SPUtils.putString(application, "init" + appKey, success);
                // A stored reply that already succeeded blocks this one. A stored reply with any
                // other code, or one that does not parse, is replaced, and the network reply is
                // applied instead.
                if (CJMobileAd.successStr != null && !CJMobileAd.successStr.equals("") && isSuccessReply(CJMobileAd.successStr)) {
                    return;
                }
                CJMobileAd.successStr = success;
                Common.handlerCommon.post(CJMobileAd.runInitSort);
            }

            public void onError(IOException error) {
                LogUtils.logI("init-error", "code:" + error.hashCode() + "-msg:" + error.getMessage());
                // A network error is reported only when no reply has been applied yet. If a reply
                // exists it keeps working, and no failure callback is made.
                if (CJMobileAd.successStr == null || CJMobileAd.successStr.equals("")) {
                    // A reply saved by an earlier launch serves as a fallback, so the listener
                    // gets a success or failure based on that reply instead of this error.
                    if (!SPUtils.getString(application, "init" + appKey).equals("")) {
                        CJMobileAd.successStr = SPUtils.getString(application, "init" + appKey);
                        Common.handlerCommon.post(CJMobileAd.runInitSort);
                        return;
                    }
                    CJMobileAd.errorMsg = "初始化失败：code：" + error.hashCode() + "--message:" + error.getMessage();
                    Common.handlerCommon.post(CJMobileAd.runInitError);
                }
            }
        });
    }

    /**
     * A reply that does not parse, or whose code is anything but 1, counts as not successful.
     */
    private static boolean isSuccessReply(String reply) {
        try {
            return new JSONObject(reply).optInt("code") == 1;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isMainProcess(Context context) throws PackageManager.NameNotFoundException {
        return isPidOfProcessName(context, android.os.Process.myPid(), getMainProcessName(context));
    }

    /**
     * Scans from the last character back and returns false at the first non-digit. For example,
     * "123" gives true and "12a" gives false. An empty string skips the loop and gives true.
     */
    public static boolean isNumeric(String str) {
        int length = str.length();
        do {
            length--;
            if (length < 0) {
                return true;
            }
        } while (Character.isDigit(str.charAt(length)));
        return false;
    }

    /**
     * The first running process with a matching pid decides the result; a null name, or no entry
     * for the pid, gives false.
     */
    public static boolean isPidOfProcessName(Context context, int pid, String processName) {
        if (processName == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName.equals(processName);
            }
        }
        return false;
    }

    /**
     * Parses a config reply and ends by posting either runInitSuccess or runInitError. Any
     * exception during parsing, including a reply with code 1 but no "data" array, sends the raw
     * reply text as the error message.
     */
    public static void resolveData(Context context, String appKey, String result) {
        try {
            JSONObject json = new JSONObject(result);
            // Only code 1 counts as success. With any other code, the reply's "message" field
            // becomes errorMsg.
            if (json.optInt("code") == 1) {
                successStr = result;
                int logOff = json.optInt("ls");
                // Any non-zero "ls" turns the log service off; a zero or missing value leaves it
                // as it was.
                if (logOff != 0) {
                    Common.isLogService = false;
                }
                JSONArray items = json.optJSONArray("data");
                // Items are applied in array order, and later items overwrite shared values. For
                // example, two "csj" items leave only the second pair stored.
                for (int i = 0; i < items.length(); i++) {
                    initItem(context, items.optJSONObject(i));
                }
                Common.handlerCommon.post(runInitSuccess);
                return;
            }
            errorMsg = json.optString("message");
            Common.handlerCommon.post(runInitError);
        } catch (Exception e) {
            errorMsg = "数据解析失败：" + result;
            Common.handlerCommon.post(runInitError);
        }
    }

    public static void setAppAdListener(CJAppAdListener listener) {
        Common.appClickListener = listener;
    }

    /**
     * The injected list is returned by getAppList even when Common.isCanUseAppList is false,
     * because the cache check comes first.
     */
    public static void setAppList(List<PackageInfo> list) {
        appList = list;
    }

    public static void setAppUserId(String userId) {
        Common.userId = userId;
    }

    public static void setDebug(boolean isDebug) {
        Common.isDebug = isDebug;
    }

    public static void setIsOpenShake(boolean isOpenShake) {
        LogUtils.logI("setIsOpenShake", isOpenShake + "");
        Common.isOpenShake = isOpenShake;
    }

    public static void setOAIDCode(int code) {
        oaidCode = code;
    }

    /**
     * Updates both Common and Utils, so both places see the same setting.
     */
    public static void isCanUseAppList(boolean isCanUseAppList) {
        Common.isCanUseAppList = isCanUseAppList;
        Utils.setCanUseAppList(isCanUseAppList);
    }

    public static void offPersonal(boolean off) {
        Utils.offPersonal(off);
    }

    public static void privacyCompliance(Application application, boolean compliance) {
        Utils.privacyCompliance(application, compliance);
    }

    public static void setAndroidId(Context context, String androidId) {
        PhoneUtils.setAndroidId(context, androidId);
    }

    public static void setImei(Context context, String imei) {
        // A null or empty IMEI is ignored, which keeps any value set earlier.
        if (imei != null && !imei.equals("")) {
            Common.imei = imei;
            PhoneUtils.setImei(context, Common.imei);
        }
    }

    public static String getMainProcessName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).processName;
    }

    public static void setOaid(Context context, String deviceId) {
        // As with setImei, a null or empty value leaves any earlier OAID in place.
        if (deviceId != null && !deviceId.equals("")) {
            Common.oaid = deviceId;
            PhoneUtils.setOaid(context, Common.oaid);
        }
    }

    /**
     * Runs on Common.cachedThreadPool, so Common.width and height may still be unset when init
     * returns.
     */
    public static void getBaseInfo(final Context context) {
        Common.cachedThreadPool.execute(new Runnable() {
            public void run() {
                Common.getTOKEN();
                PhoneUtils.getDeviceId(context);
                PhoneUtils.getAndroidId(context);
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                Common.width = displayMetrics.widthPixels;
                Common.height = displayMetrics.heightPixels;
            }
        });
    }

    /**
     * Delegates straight to PhoneUtils; init logs this value right after getBaseInfo starts
     * computing the same id on a pool thread.
     */
    public static String getCJDeviceId(Context context) {
        return PhoneUtils.getDeviceId(context);
    }

    public static int getSdkCode() {
        return Common.versionCode;
    }

    public static String getSdkVersion() {
        return Common.versionName;
    }
}
