/*
 * Builds the body of an app-configuration request and fills a smaller action request, both from
 * Android system values and helper classes. buildAppConfig signs with AesUtil.md5Decode over
 * appKey followed by appToken, fills the app section, then gathers device, network and GPS details
 * inside one outer try. Many single fields have their own inner try, so a failing lookup only logs
 * a warning and leaves that field unset. A failure that reaches the outer catch is logged and
 * reported, and the bean is still returned with whatever was attached. fillActionReq copies
 * identifiers and build fields into a caller-supplied bean and shares no state with
 * buildAppConfig.
 */
package com.talnobex;

import android.content.Context;
import android.os.Build;

import com.talnobex.common.bean.ActionReqBean;
import com.talnobex.common.bean.AppConfigReqBean;
import com.talnobex.common.bean.ScreenSize;
import com.talnobex.common.utils.ConstantInfo;
import com.talnobex.common.utils.DebugLog;
import com.talnobex.common.utils.DeviceUtils;
import com.talnobex.common.utils.PrivateInfoHelper;
import com.talnobex.common.utils.ReportUtils;
import com.talnobex.common.utils.Utils;
import com.talnobex.okhttp.utils.AesUtil;

import java.util.Locale;

/**
 * depict:配置请求参数的构造工具类
 */
public class ConfigHelper {

    /**
     * Tag passed with every DebugLog warning in this class.
     */
    public static final String TAG;

    static {
        TAG = "dexo";
    }

    /**
     * The app section is filled before any try block, so a failure there propagates to the caller,
     * while device, network and GPS failures never do.
     */
    public static AppConfigReqBean buildAppConfig(Context context, String appToken, String appKey) {
        // Order matters: appKey "k" and appToken "t" give the hash of "kt", not "tk".
        String md5SignStr = AesUtil.md5Decode(appKey + appToken);
        AppConfigReqBean appConfigReqBean = new AppConfigReqBean();
        appConfigReqBean.setSign(md5SignStr);
        appConfigReqBean.setApptoken(appToken);
        AppConfigReqBean.DataBean data = new AppConfigReqBean.DataBean();
        AppConfigReqBean.DataBean.App appInfo = new AppConfigReqBean.DataBean.App();
        // Concatenating with "" turns a null return into the text "null" instead of a null field.
        appInfo.setAppName("" + Utils.getAppName(context.getApplicationContext()));
        appInfo.setPkgName("" + context.getApplicationContext().getPackageName());
        appInfo.setAppVersion("" + Utils.getVersionName(context));
        data.setApp(appInfo);
        try {
            AppConfigReqBean.DataBean.Device device = new AppConfigReqBean.DataBean.Device();
            device.setTimezone(Utils.getTimeZone());
            // Every request built here reports osType 1.
            device.setOsType(1);
            device.setDeviceType(DeviceUtils.getDeviceType(context.getApplicationContext()));
            device.setOsVersion(String.valueOf(android.os.Build.VERSION.RELEASE));
            device.setLanguage(Locale.getDefault().getLanguage());
            device.setResolution(DeviceUtils.getDeviceResolution(context.getApplicationContext(), true));
            device.setMac(PrivateInfoHelper.getMac(context));
            device.setVendor(android.os.Build.BRAND);
            device.setModel(android.os.Build.MODEL);
            device.setDpi(String.valueOf(DeviceUtils.getDeviceDensity(context.getApplicationContext())));
            device.setXdpi(String.valueOf(context.getApplicationContext().getResources().getDisplayMetrics().xdpi));
            device.setYdpi(String.valueOf(context.getApplicationContext().getResources().getDisplayMetrics().ydpi));
            //androidId
            device.setAndroidId(PrivateInfoHelper.getAndroidId(context));
            try {
                // IMEI and MEID are read only on API level 28 or lower; on newer levels they stay
                // unset.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
                    device.setImei(PrivateInfoHelper.getIMEI(context));
                    device.setMeid(PrivateInfoHelper.getMEID(context));
                }
            } catch (Throwable e) {
                DebugLog.W(TAG, dexg.dexa("ifbeCfbo!JNFJ!gbjm!") + e);
            }
            try {
                device.setOaid(PrivateInfoHelper.getOaid(context));
            } catch (Throwable e) {
                DebugLog.W(TAG, dexg.dexa("ifbeCfbo!PBJE!gbjm!") + e);
            }
            try {
                device.setFingerprint(ConstantInfo.deviceFingerprint);
                device.setBoot_mark(ConstantInfo.bootMark);
                device.setUpdate_mark(ConstantInfo.updateMark);
                device.setCtzid(ConstantInfo.wmId);
            } catch (Throwable e) {
                DebugLog.W(TAG, dexg.dexa("ifbeCfbo!DoBeje!gbjm!") + e);
            }
            try {
                // Density is truncated to an int, so 2.75 becomes a ppi of 2.
                device.setPpi((int) DeviceUtils.getDeviceDensity(context));
            } catch (Throwable e) {
                DebugLog.W(TAG, dexg.dexa("ifbeCfbo!Qqj!gbjm!") + e);
            }
            try {
                device.setUa(Utils.getUserAgent(context));
            } catch (Throwable e) {
                DebugLog.W(TAG, dexg.dexa("ifbeCfbo!VB!gbjm!") + e);
            }
            // The ScreenSize is attached even when a size call throws; if width fails after
            // height, only the height is set.
            ScreenSize screenSize = new ScreenSize();
            try {
                screenSize.setHeight(DeviceUtils.getWindowHeight(context));
                screenSize.setWidth(DeviceUtils.getWindowWidth(context));
            } catch (Throwable e) {
                DebugLog.W(TAG, dexg.dexa("ifbeCfbo!tdsffo!tj{f!gbjm!") + e);
            }
            device.setScreenSize(screenSize);
            // Orientation and the network lookups below have no inner try, so an exception there
            // jumps to the outer catch and skips the network and GPS sections.
            device.setOrientation(DeviceUtils.getDeviceOrientation(context.getApplicationContext()));
            try {
                float density = DeviceUtils.getDeviceDensity(context.getApplicationContext());
                device.setDensity(String.valueOf(density));
                device.setPxratio(density);
            } catch (Throwable e) {
                DebugLog.W(TAG, dexg.dexa("ifbeCfbo!Qysbujp!gbjm!") + e);
            }
            // The device is attached only after all its lookups ran; an unguarded failure earlier
            // leaves data without a device.
            data.setDevice(device);
            AppConfigReqBean.DataBean.Networks networks = new AppConfigReqBean.DataBean.Networks();
            networks.setConnectionType(PrivateInfoHelper.getConnectType(context));
            networks.setMcc(PrivateInfoHelper.getMCC(context));
            networks.setMnc(PrivateInfoHelper.getMNC(context));
            // IMSI uses the same API level 28 gate as IMEI.
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
                networks.setImsi(PrivateInfoHelper.getIMSI(context));
            }
            networks.setOperator(PrivateInfoHelper.getOperator(context));
            networks.setOperatorType(PrivateInfoHelper.getOperatorType(context));
            data.setNetwork(networks);
            //GPS
            try {
                // GPS is attached only if both latitude and longitude are read without throwing.
                AppConfigReqBean.DataBean.Gps gps = new AppConfigReqBean.DataBean.Gps();
                gps.setLatitude(PrivateInfoHelper.getLatitude(context));
                gps.setLongitude(PrivateInfoHelper.getLongitude(context));
                data.setGps(gps);
            } catch (Throwable e) {
                DebugLog.W(TAG, dexg.dexa("ifbeCfbo!HQT!gbjm!") + e);
            }
        } catch (Throwable e) {
            DebugLog.W(TAG, dexg.dexa("hfuBqqDpogjhSfrCfbo!gbjm!") + e);
            // Reporting happens here only; execution still falls through to attach data and
            // return.
            ReportUtils.exReport(context, 999981,
                    dexg.dexa("\u9c38\u7c83\u6945\u8447\u6972\u9d66"),
                    dexg.dexa("\u6ed5\u8569\ua18e\u8faf\u9c38\u7c83\u72e6\u75c8\u77c5\u6f3b\u6972\u9d66)hfuBqqDpogjhSfrCfbo*;") + e);
        }
        // Reached on success and on failure, so callers always receive a bean, possibly partly
        // filled.
        appConfigReqBean.setData(data);
        return appConfigReqBean;
    }

    /**
     * Has no try block, so any lookup failure propagates to the caller and leaves the bean partly
     * filled; IMEI is set only on API level 28 or lower.
     */
    public static void fillActionReq(Context context, ActionReqBean actionReqBean) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            actionReqBean.setImei(PrivateInfoHelper.getIMEI(context));
        }
        actionReqBean.setOaid(PrivateInfoHelper.getOaid(context));
        actionReqBean.setApp_version(Utils.getVersionName(context));
        actionReqBean.setBrand(android.os.Build.BRAND);
        actionReqBean.setModel(Build.MODEL);
        actionReqBean.setOs_version(String.valueOf(android.os.Build.VERSION.RELEASE));
    }

}
