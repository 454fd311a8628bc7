/*
 * Starts the DM ad SDK when GroMore initialises this custom network, passing on the service config
 * map. It reports success right after initSdk returns, and gives GroMore the network SDK version
 * from the DM config.
 */
package com.bririvan.sdk.adapter.gromore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bririvan.sdk.adapter.DMSdkManager;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.util.AdLogger;

import java.util.Map;

public class GMInitManager extends MediationCustomInitLoader {

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig customInitConfig, Map<String, Object> serviceConfig) {
        // serviceConfig may be null; it is logged as an empty string but passed unchanged to
        // initSdk.
        AdLogger.forceInfo("GroMore->多盟广告初始化," +
                "localExtra = " + (serviceConfig != null ? serviceConfig.toString() : ""));
        DMSdkManager.getInstance().initSdk(context, serviceConfig);
        // Success is reported as soon as initSdk returns, without waiting for any callback from
        // the SDK.
        callInitSuccess();
    }

    @Override
    public String getNetworkSdkVersion() {
        return DMAdSdk.config().getSdkVersion();
    }
}
