/*
 * Keeps process-wide SDK settings in volatile static fields behind a singleton that implements
 * ConfigInterface. applyPermissionConfig stores the context and the AndroidId/OAID permission
 * flags, and copies any identifiers supplied by the developer into DeviceInfo. The remaining
 * methods read or write the same static fields, so every instance sees the same values.
 */
package com.bririvan.sdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.interfaces.ConfigInterface;
import com.bririvan.sdk.mode.SdkMode;
import com.bririvan.sdk.prefs.PrefsUtil;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.DeviceInfo;
import com.bririvan.sdk.util.Digest;

/**
 * 功能：SDK配置
 */

public class ConfigImpl implements ConfigInterface {

    //上下文
    public static volatile Context appContext = null;

    //调试模式-增加Log
    public static volatile boolean debugMode = false;

    //显示广告信息-独立开启调试信息
    public static volatile boolean showAdInfo = false;

    //是否可以获取AndroidId
    public static volatile boolean canGetAndroidId = true;

    //是否可以获取OAID
    public static volatile boolean canGetOaid = true;

    //通道模式
    public static volatile int modeCode = SdkMode.RELEASE.getCode();

    /**
     * 获取sdk的版本
     *
     * @return sdk-version
     */
    @Override
    public String getSdkVersion() {
        return "3.8.2";
    }

    /**
     * 设置权限配置
     *
     * @param permissionConfig 权限配置
     */
    public void applyPermissionConfig(Context mContext , PermissionConfig permissionConfig){
        // Errors are caught and logged, never thrown. A null permissionConfig fails right after
        // appContext is assigned, which leaves the permission flags at their earlier values.
        try {
            //1.赋值上下文
            appContext = mContext;
            //2.是否可以获取AndroidId
            canGetAndroidId = permissionConfig.isCanGetAndroidId();
            //4.是否可以获取Oaid
            canGetOaid = permissionConfig.isCanGetOAID();
            //5.设置开发者的OAID
            String oaid = permissionConfig.getOAID();
            // TextUtils.isEmpty is true for both null and empty strings, so only a non-empty OAID
            // is used. Such an OAID is also saved through PrefsUtil.setRequestId, even when
            // DeviceInfo already holds a value.
            if (!TextUtils.isEmpty(oaid)) {
                AdLogger.forceInfo("开发者传入的OAID : " + oaid);
                //广告详细信息没有及时获取oaid
                if (TextUtils.isEmpty(DeviceInfo.oaid)) {
                    // The developer's OAID is used only when DeviceInfo has none yet, so a value
                    // read from the device takes precedence. The MD5 digest is set in the same
                    // step so that both fields stay in step.
                    DeviceInfo.oaid = oaid;
                    DeviceInfo.oaidMd5 = Digest.md5(oaid);
                }
                //存储OAID
                PrefsUtil.setRequestId(mContext , oaid);
            }
            //6.设置开发者的安卓id
            String androidId = permissionConfig.getAndroidId();
            // The Android ID follows the same rule as the OAID: it fills DeviceInfo only when
            // DeviceInfo is empty. Unlike the OAID, it is not saved to preferences.
            if (!TextUtils.isEmpty(androidId)) {
                AdLogger.forceInfo("开发者传入的androidId : " + androidId);
                //广告详细信息没有及时获取androidId
                if (TextUtils.isEmpty(DeviceInfo.androidId)){
                    DeviceInfo.androidId = androidId;
                    DeviceInfo.androidIdMd5 = Digest.md5(androidId);
                }
            }
        }catch (Throwable e){
            AdLogger.error("ConfigImpl初始化配置异常 : " + e);
        }
    }

    /**
     *
     * 赋值 -- 上下文
     *
     * @param mContext 上下文
     */
    public void setAppContext(Context mContext) {
        appContext = mContext;
    }

    /**
     *
     * 获取 --  上下文
     *
     * @return 上下文
     */
    public Context getAppContext() {
        return appContext;
    }

    //是否可以获取androidId
    public boolean isCanGetAndroidId() {
        return canGetAndroidId;
    }

    //是否可以获取OAID
    public boolean isCanGetOaid() {
        return canGetOaid;
    }

    //是否开发者在debug模式(打印Log信息)
    public boolean isDebugMode() {
        return debugMode;
    }

    //设置debug,默认是false
    public void setDebugMode(boolean isDebug) {
        debugMode = isDebug;
    }

    //设置是否显示广告信息
    public void setShowAdInfo(boolean isShow) {
        showAdInfo = isShow;
    }

    //显示广告信息,开启后,显示广告详细信息
    public boolean isShowAdInfo() {
        return showAdInfo;
    }

    @Override
    public int getModeCode() {
        return modeCode;
    }

    public void setModeCode(int modeCode) {
        // modeCode is static, so assigning it through this still changes the value for every
        // caller of getModeCode.
        this.modeCode = modeCode;
    }

    /**
     * getInstance returns whatever InstanceHolder.INSTANCE holds; that object is created when the
     * holder class is first initialized.
     */
    public static class InstanceHolder {
        public static ConfigImpl INSTANCE = new ConfigImpl();

        public static ConfigImpl getInstance() {
            return INSTANCE;
        }
    }

    public ConfigImpl() {
    }

    public static ConfigImpl getInstance() {
        return InstanceHolder.getInstance();
    }
}
