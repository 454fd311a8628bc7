// Stand-in for the HuiX ads SDK, com.hxad: settings the stand-in does not use.
package com.hxad.sdk.config;

import java.util.*;

public class HXInitConfig {
    public static class Builder {
        public com.hxad.sdk.config.HXInitConfig build() { return new com.hxad.sdk.config.HXInitConfig(); }
        public com.hxad.sdk.config.HXInitConfig.Builder setAppId(String appId) { return this; }
        public com.hxad.sdk.config.HXInitConfig.Builder setPrivacyConfig(com.hxad.sdk.config.HXPrivacyConfig privacyConfig) { return this; }
    }
}
