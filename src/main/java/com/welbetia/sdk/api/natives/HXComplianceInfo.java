package com.welbetia.sdk.api.natives;

/** The download facts a download ad must show: app name, version, developer and the links. */
public class HXComplianceInfo {
    public String appName;
    public String appVersion;
    public String developerName;
    public String privacyUrl;
    public String permissionUrl;
}
