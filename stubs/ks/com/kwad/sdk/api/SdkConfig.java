// Stand-in for Kuaishou's (com.kwad.sdk) init settings: the app id, the init and start callbacks
// and the app's privacy controller, as KsAdSDK.init and start read them.
package com.kwad.sdk.api;

public class SdkConfig {
    final String appId;
    final KsInitCallback initCallback;
    final KsInitCallback startCallback;
    final KsCustomController controller;

    SdkConfig(Builder b) {
        appId = b.appId;
        initCallback = b.initCallback;
        startCallback = b.startCallback;
        controller = b.controller;
    }

    public static class Builder {
        String appId;
        KsInitCallback initCallback;
        KsInitCallback startCallback;
        KsCustomController controller;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder setInitCallback(KsInitCallback callback) { initCallback = callback; return this; }

        public Builder setStartCallback(KsInitCallback callback) { startCallback = callback; return this; }

        public Builder customController(KsCustomController controller) { this.controller = controller; return this; }

        public SdkConfig build() { return new SdkConfig(this); }
    
        // members the CJ library calls
        public com.kwad.sdk.api.SdkConfig.Builder showNotification(boolean show) { return this; }
    }
}
