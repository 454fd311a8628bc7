package com.fl.saas.adx.api.mixNative;

/** The app details of a download native ad. */
public class NativeAdAppInfo {
    private final String appName;

    public NativeAdAppInfo(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPublisher() {
        return "";
    }

    public String getFunctionUrl() {
        return "";
    }

    public String getAppPermissionUrl() {
        return "";
    }

    public String getAppPrivacyUrl() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }
}
