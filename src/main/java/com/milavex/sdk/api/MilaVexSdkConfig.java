package com.milavex.sdk.api;

/** The SDK's init settings. */
public final class MilaVexSdkConfig {
    private final String appId;
    private final MilaVexCustomController customController;
    private final InitCallback initCallback;

    private MilaVexSdkConfig(Builder b) {
        this.appId = b.appId;
        this.customController = b.customController;
        this.initCallback = b.initCallback;
    }

    public String getAppId() {
        return appId;
    }

    public MilaVexCustomController getCustomController() {
        return customController;
    }

    public InitCallback getInitCallback() {
        return initCallback;
    }

    public static final class Builder {
        private String appId;
        private MilaVexCustomController customController;
        private InitCallback initCallback;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder customController(MilaVexCustomController controller) {
            this.customController = controller;
            return this;
        }

        public Builder setInitCallback(InitCallback callback) {
            this.initCallback = callback;
            return this;
        }

        public MilaVexSdkConfig build() {
            return new MilaVexSdkConfig(this);
        }
    }
}
