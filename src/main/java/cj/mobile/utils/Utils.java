package cj.mobile.utils;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import cj.mobile.ad.BDSDK;
import cj.mobile.ad.KSSDK;
import cj.mobile.ad.QuMengSDK;
import cj.mobile.ad.SigMobSDK;
import cj.mobile.ad.TencentSDK;

import java.security.MessageDigest;
import java.util.concurrent.Callable;

/**
 * Helpers of the SDK: MD5 for ids and signs, dp/px conversion, the SIM check, the privacy
 * switches handed on to the started networks, and each network's version for the reports.
 */
public class Utils {

    /** Lower-case hex MD5 of the UTF-8 bytes; "" for null. */
    public static String getMD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static int px2dip(Context context, int px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Sets Common.isHasSim to 1 when a SIM is ready, else 0. Waterfall entries that need a SIM
     * ("lns") are skipped when it is 0.
     */
    public static boolean hasSimCard(Context context) {
        boolean has;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            has = tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
        } catch (Exception e) {
            has = false;
        }
        Common.isHasSim = has ? 1 : 0;
        return has;
    }

    /** Logs the version of each network on the class path, under "code-<plat>". */
    public static void printAdCode(Context context) {
        String[][] codes = {{"gdt", getGDTCode()}, {"csj", getCsjCode()}, {"ks", getKsCode()}, {"bd", getBDCode()},
                {"qm", getQMCode()}, {"sig", getSigCode()}, {"zy", getZyCode()}, {"tk", getTKCode()}, {"jy", getJYCode()},
                {"wm", getWMCode()}, {"hx", getHuiXCode()}, {"fw", getFWCode()}, {"jd", getJDCode()}, {"jt", getJTCode()},
                {"tb", getTBCode()}};
        for (String[] code : codes) {
            if (!code[1].equals("")) {
                LogUtils.logI("code-" + code[0], code[1]);
            }
        }
    }

    /** Personalised ads off (true) or on, for the networks that have the switch. */
    public static void offPersonal(boolean off) {
        Common.offPersonal = off;
        run(() -> new TencentSDK().offPersonal(off), "com.qq.e.comm.managers.GDTAdSdk");
        run(() -> new KSSDK().offPersonal(off), "com.kwad.sdk.api.KsAdSDK");
        run(() -> new BDSDK().offPersonal(off), "com.baidu.mobads.sdk.api.BDAdConfig");
        run(() -> new QuMengSDK().offPersonal(off), "com.qumeng.advlib.core.QMConfig");
        run(() -> new SigMobSDK().offPersonal(off), "com.sigmob.windad.WindAds");
    }

    /** true withholds device ids from the networks that take the switch. */
    public static void privacyCompliance(Application application, boolean compliance) {
        Common.privacyCompliance = compliance;
        run(() -> new TencentSDK().privacyCompliance(compliance), "com.qq.e.comm.managers.GDTAdSdk");
        run(() -> new BDSDK().privacyCompliance(compliance), "com.baidu.mobads.sdk.api.BDAdConfig");
    }

    public static void setCanUseAppList(boolean canUse) {
        Common.isCanUseAppList = canUse;
        run(() -> new TencentSDK().isCanUseAppList(canUse), "com.qq.e.comm.managers.GDTAdSdk");
    }

    private static void run(Runnable runnable, String gate) {
        try {
            Class.forName(gate);
            runnable.run();
        } catch (Throwable e) {
            LogUtils.logV("privacy", gate + "-" + e.getMessage());
        }
    }

    private static String code(String gate, Callable<Object> version) {
        try {
            Class.forName(gate);
            Object v = version.call();
            return v == null ? "" : String.valueOf(v);
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getGDTCode() {
        return code("com.qq.e.comm.managers.GDTAdSdk", com.qq.e.comm.managers.status.SDKStatus::getIntegrationSDKVersion);
    }

    public static String getCsjCode() {
        return code("com.bytedance.sdk.openadsdk.TTAdSdk", () -> com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager().getSDKVersion());
    }

    public static String getKsCode() {
        return code("com.kwad.sdk.api.KsAdSDK", com.kwad.sdk.api.KsAdSDK::getSDKVersion);
    }

    public static String getBDCode() {
        return code("com.baidu.mobads.sdk.api.BDAdConfig", com.baidu.mobads.sdk.api.AdSettings::getSDKVersion);
    }

    public static String getQMCode() {
        return code("com.qumeng.advlib.core.QMConfig", () -> com.qumeng.advlib.api.AiClkAdManager.getSdkVersion());
    }

    public static String getSigCode() {
        return code("com.sigmob.windad.WindAds", com.sigmob.windad.WindAds::getVersion);
    }

    public static String getZyCode() {
        return code("cj.mobile.zy.ad.LYAd", () -> new cj.mobile.ad.codeUtil.OctopusCode().getVersionCode());
    }

    public static String getTKCode() {
        return code("com.anythink.core.api.ATSDK", () -> new cj.mobile.ad.codeUtil.TaKuCode().getVersionCode());
    }

    public static String getJYCode() {
        return code("cn.jy.ad.sdk.jyapi.AdSdk", () -> cn.jy.ad.sdk.jyapi.AdSdk.getAdManager().getSdkVersion());
    }

    public static String getWMCode() {
        return code("cj.mobile.wm.appsdkdex.WMAdSdk", () -> new cj.mobile.ad.codeUtil.WangMCode().getVersion());
    }

    public static String getHuiXCode() {
        return code("com.hxad.sdk.HXSDK", () -> new cj.mobile.ad.codeUtil.HuiXCode().getVersionCode());
    }

    public static String getFWCode() {
        return code("com.obdavio.adsdk.lib.PtgAdSdk", () -> new com.obdavio.adsdk.lib.PtgSDKConfig().getSdkVersionName());
    }

    public static String getJDCode() {
        return code("com.jd.ad.sdk.bl.initsdk.JADYunSdk", com.jd.ad.sdk.bl.initsdk.JADYunSdk::getSDKVersion);
    }

    public static String getJTCode() {
        return code("com.valnolix.ads.core.ValnoLixAdSdk", com.valnolix.ads.core.ValnoLixAdSdk::getVersionName);
    }

    public static String getTBCode() {
        return code("com.windmill.sdk.WindMillAd", com.windmill.sdk.WindMillAd::getVersion);
    }
}
