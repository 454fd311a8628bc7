// Stand-in for JD's (com.jd.ad.sdk) init settings: app id and the app's privacy controller.
package com.jd.ad.sdk.bl.initsdk;

public class JADYunSdkConfig {
    final String appId;
    final JADPrivateController controller;

    JADYunSdkConfig(Builder b) {
        appId = b.appId;
        controller = b.controller;
    }

    public static class Builder {
        String appId;
        JADPrivateController controller;

        public Builder setAppId(String appId) { this.appId = appId; return this; }

        public Builder setPrivateController(JADPrivateController controller) { this.controller = controller; return this; }

        public JADYunSdkConfig build() { return new JADYunSdkConfig(this); }
    }
}
