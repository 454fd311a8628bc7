/* Stand-in for the DJX SDK's start settings: kept, not read. */
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {
    private IDJXPrivacyController privacyController;

    public void setPrivacyController(IDJXPrivacyController controller) {
        this.privacyController = controller;
    }

    public static final class Builder {
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
