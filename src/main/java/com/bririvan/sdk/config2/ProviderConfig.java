/*
 * Reads the log switch and environment mode through a content provider call and pushes them into
 * the SDK core when the object is constructed.
 */
package com.bririvan.sdk.config2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bririvan.sdk.mode.SdkMode;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.AdLogger;

/**
 * 通过内容提供者获取日志开关与环境模式配置
 */
public class ProviderConfig {

    public static Bundle queryContextSwitch(Context context) {
        try {
            Uri uri = Uri.parse("content://com.bririvan.sdk.contextswitch.provider.ContextSwitchProvider");
            // Any throwable from the call, such as no provider answering this URI, becomes a null
            // result, which the constructor treats as no configuration.
            Bundle bundle = context.getContentResolver().call(uri,
                    "DM_SDK_CONTEXT_SWITCH_PROVIDER", null, null);
            return bundle;
        } catch (Throwable e) {
            return null;
        }
    }

    public ProviderConfig(Context context) {
        try {
            Bundle bundle = queryContextSwitch(context);
            if (bundle != null) {
                boolean logSwitch = bundle.getBoolean("DM_SDK_PROVIDER_LOG_SWITCH", false);
                // Missing keys fall back to false and 0, which means logging off and RELEASE mode.
                int modeCode = bundle.getInt("DM_SDK_PROVIDER_MODE_SWITCH", 0);

                // 设置日志开关
                SdkEnvironment.getSdkCore().setDebugMode(logSwitch);
                SdkMode sdkMode = SdkMode.fromCode(modeCode);
                // This second setDebugMode call decides the final value: any mode code other than
                // RELEASE's code 0 turns debug on. So code 1 or 2 enables it even when the log
                // switch was false.
                SdkEnvironment.getSdkCore().setDebugMode(modeCode != SdkMode.RELEASE.getCode());
                // 设置环境模式
                SdkEnvironment.getSdkCore().setModeCode(modeCode);
                AdLogger.info("内容提供者环境 : " + sdkMode.getLabel() + " ,日志开关 : " + logSwitch);
            }
        } catch (Throwable e) {
            AdLogger.error("ProviderConfig初始化异常: " + e);
        }
    }
}
