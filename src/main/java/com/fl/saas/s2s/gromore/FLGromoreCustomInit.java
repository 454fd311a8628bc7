/*
 * Initializes the FL SDK for GroMore's custom network: initializeADN, unless isInit already
 * reports true, runs FLConfig init with the configured app id on a new thread and then calls
 * callInitSuccess.
 */
package com.fl.saas.s2s.gromore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.fl.saas.adx.api.FLConfig;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Map;

/**
 * dsp init
 */
public class FLGromoreCustomInit extends MediationCustomInitLoader {
    @Override
    public void initializeADN(Context context, MediationCustomInitConfig adapterConfig, Map<String, Object> extra) {
        LogcatUtil.d("flsdk-FLGromoreCustomInit", "initializeADN:" + isInit());
        if (!isInit()) {
            new Thread(() -> {
                FLConfig.getInstance().init(context, adapterConfig.getAppId());
                // Success is reported only after init returns on the background thread; no failure
                // callback exists here.
                callInitSuccess();
            }).start();
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        // A fixed string, not read from the SDK.
        return "2.9.0";
    }
}
