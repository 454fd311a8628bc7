/*
 * Connects the UMT mediation init step to the DM SDK. It builds a map of DM init keys and passes
 * it to DMSdkManager.initSdk, then reports the outcome through callInitSuccess or callInitFail.
 * The map always tells the DM SDK not to read the OAID or Android ID itself. Those IDs are
 * supplied from getUMTOaid/getUMTAndroidId instead. When the privacy config disallows their use,
 * the developer-provided values from that config are passed instead.
 */
package com.bririvan.sdk.adapter.ubix;

import android.content.Context;

import com.bririvan.sdk.adapter.DMSdkManager;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.util.AdLogger;
import com.ubimax.api.UMTCustomInitManager;
import com.ubimax.api.custom.UMTCustomInitConfig;
import com.ubimax.api.init.UMTPrivacyConfig;

import java.util.HashMap;
import java.util.Map;

public class UbiXInitManager extends UMTCustomInitManager {

    @Override
    public void initAdn(Context context, UMTCustomInitConfig config) {
        try {
            Map<String, Object> initMap = new HashMap<>();
            // With a null config the map stays empty, yet initSdk still runs and success is still
            // reported; only the error log records the gap.
            if (null != config) {
                initMap.put("dm_is_can_get_oaid", false);
                initMap.put("dm_set_oaid", getUMTOaid());
                initMap.put("dm_is_can_get_android_id", false);
                initMap.put("dm_set_android_id", getUMTAndroidId());
                // getUmtInitConfig() is dereferenced unchecked, so if it returns null the
                // NullPointerException lands in the catch and init is reported as failed.
                UMTPrivacyConfig privacyConfig = config.getUmtInitConfig().privacyConfig;
                if (null != privacyConfig) {
                    initMap.put("dm_is_use_personal_recommend", privacyConfig.canPersonalRecommend());
                    initMap.put("dm_is_can_get_storage", privacyConfig.isCanUseWriteExternal());
                    initMap.put("dm_is_can_get_location", privacyConfig.isCanUseLocation());
                    initMap.put("dm_is_can_get_app_list", privacyConfig.canReadInstalledPackages());
                    // Replaces the getUMTOaid() value stored above whenever the privacy config
                    // forbids OAID use.
                    if (!privacyConfig.isCanUseOaid()) {
                        initMap.put("dm_set_oaid", privacyConfig.getDevOaid());
                    }
                    if (!privacyConfig.isCanUseAndroidId()) {
                        initMap.put("dm_set_android_id", privacyConfig.getAndroidId());
                    }
                } else {
                    AdLogger.forceError("UbiX->初始化返回privacy为空");
                }
            } else {
                AdLogger.forceError("UbiX->初始化返回config为空");
            }
            AdLogger.forceInfo("UbiX->多盟广告初始化,map = " + initMap);

            DMSdkManager.getInstance().initSdk(context, initMap);
            // Only reached when initSdk returns without throwing.
            callInitSuccess();
        } catch (Throwable throwable) {
            AdLogger.forceError("UbiX->多盟初始化异常: " + throwable);
            AdStats.recordRenderFail();
            // The code is sent as the string "-6001"; the message can be null if the throwable
            // carries none.
            callInitFail(-6001 + "", throwable.getMessage());
        }
    }

    @Override
    public String getAdnSDKVersion() {
        return DMAdSdk.config().getSdkVersion();
    }
}
