package com.ja.adx.lorvero.config;

/** The SDK's init settings. */
public class InitConfig {
    private final String appId;
    private final boolean debug;

    private InitConfig(Builder b) {
        appId = b.appId;
        debug = b.debug;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private String appId;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitConfig build() {
            return new InitConfig(this);
        }
    }
}
