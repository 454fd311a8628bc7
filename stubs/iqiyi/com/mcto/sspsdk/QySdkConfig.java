// Stand-in for the iQIYI ad SDK's init settings: the app id and the app's privacy answers.
package com.mcto.sspsdk;

public class QySdkConfig {
    String appId;
    QyCustomMade customMade;

    public static Builder newAdConfig() {
        return new Builder();
    }

    public static class Builder {
        private final QySdkConfig config = new QySdkConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }

        public Builder qyCustomMade(QyCustomMade customMade) { config.customMade = customMade; return this; }

        public QySdkConfig build() { return config; }
    }
}
