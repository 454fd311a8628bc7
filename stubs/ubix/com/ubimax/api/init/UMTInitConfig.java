// Stand-in for the UBiX mediation host (com.ubimax): the app's init settings.
package com.ubimax.api.init;

public class UMTInitConfig {
    public final String appId;
    public UMTPrivacyConfig privacyConfig;

    public UMTInitConfig(String appId, UMTPrivacyConfig privacyConfig) {
        this.appId = appId;
        this.privacyConfig = privacyConfig;
    }
}
