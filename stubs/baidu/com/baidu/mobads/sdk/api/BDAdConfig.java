// Stand-in for Baidu's (com.baidu.mobads) SDK config: init answers success for an app id that is
// not empty, and failure otherwise.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private final String appsid;
    private final BDAdInitListener listener;

    BDAdConfig(Builder b) {
        appsid = b.appsid;
        listener = b.listener;
    }

    public void init() {
        if (listener == null) return;
        if (appsid == null || appsid.isEmpty()) listener.fail();
        else listener.success();
    }

    public static class Builder {
        String appsid;
        BDAdInitListener listener;

        public Builder setAppsid(String appsid) { this.appsid = appsid; return this; }

        public Builder setBDAdInitListener(BDAdInitListener listener) { this.listener = listener; return this; }

        public BDAdConfig build(Context context) { return new BDAdConfig(this); }
    
        // members the CJ library calls
        public com.baidu.mobads.sdk.api.BDAdConfig.Builder putExtraParam(String key, String value) { return this; }
        public com.baidu.mobads.sdk.api.BDAdConfig.Builder setCloseShake(boolean closeShake) { return this; }
        public com.baidu.mobads.sdk.api.BDAdConfig.Builder setDialogParams(com.baidu.mobads.sdk.api.BDDialogParams dialogParams) { return this; }
    }
}
