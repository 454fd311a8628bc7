// Stand-in for the JY ads SDK's settings: keeps the app id.
package cn.jy.ad.sdk.model;

public class JyConfig {
    public String appId;

    public static class Builder {
        private final JyConfig config = new JyConfig();
        public Builder appId(String appId) { config.appId = appId; return this; }
        public JyConfig build() { return config; }
        public Builder customController(cn.jy.ad.sdk.controller.CustomController controller) { return this; }
        public Builder limitPersonalAds(boolean limit) { return this; }
    }
}
