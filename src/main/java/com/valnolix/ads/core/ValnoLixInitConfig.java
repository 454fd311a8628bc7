package com.valnolix.ads.core;

/** The SDK's start settings: the app's id and token, personalisation, privacy and debug. */
public class ValnoLixInitConfig {
    public boolean enable = true;
    public String appId;
    public String token;
    public boolean needPersonalRecommend = true;
    public boolean debug;
    public ValnoLixPrivacyController privateController;

    public static class Builder {
        private final ValnoLixInitConfig config = new ValnoLixInitConfig();

        public Builder setEnable(boolean enable) { config.enable = enable; return this; }
        public Builder setAppId(String appId) { config.appId = appId; return this; }
        public Builder setToken(String token) { config.token = token; return this; }
        public Builder setNeedPersonalRecommend(boolean need) { config.needPersonalRecommend = need; return this; }
        public Builder setDebug(boolean debug) { config.debug = debug; return this; }
        public Builder setPrivateController(ValnoLixPrivacyController controller) { config.privateController = controller; return this; }
        public ValnoLixInitConfig build() { return config; }
    }
}
