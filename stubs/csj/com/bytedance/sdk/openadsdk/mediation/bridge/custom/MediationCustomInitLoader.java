// Stand-in for the GroMore mediation (CSJ, com.bytedance.sdk.openadsdk.mediation): base of a custom network's initialiser; the host calls initializeADN and hears callInitSuccess.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader {
    private boolean init;
    public Runnable onInitSuccess;

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> extra);

    public abstract String getNetworkSdkVersion();

    public boolean isInit() {
        return init;
    }

    public void callInitSuccess() {
        init = true;
        if (onInitSuccess != null) {
            onInitSuccess.run();
        }
    }
}
