package com.obdavio.adsdk.lib;

import com.obdavio.adsdk.lib.interf.PtgCustomController;

/** The settings PtgAdSdk.init(Context, PtgSDKConfig) takes: the media id and secret are the app id and key. */
public class PtgSDKConfig {
    String mediaId;
    String mediaSecret;
    PtgCustomController customController;
    int sdkLogo;

    public String getSdkVersionName() {
        return PtgAdSdk.VERSION;
    }

    public static class Builder {
        private final PtgSDKConfig config = new PtgSDKConfig();

        public Builder setMediaId(String id) { config.mediaId = id; return this; }
        public Builder setMediaSecret(String secret) { config.mediaSecret = secret; return this; }
        public Builder setPtgCustomController(PtgCustomController controller) { config.customController = controller; return this; }
        public Builder setSdkLogo(int logo) { config.sdkLogo = logo; return this; }
        public PtgSDKConfig build() { return config; }
    }
}
