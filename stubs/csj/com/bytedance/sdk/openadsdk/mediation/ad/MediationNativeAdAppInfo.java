// Stand-in for the GroMore mediation (CSJ com.bytedance.sdk.openadsdk.mediation), the host of custom network adapters: the app details of a download native ad.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationNativeAdAppInfo {
    private String appName;
    private String authorName;
    private String functionDescUrl;
    private String permissionsUrl;
    private String privacyAgreement;
    private String versionName;
    private long packageSizeBytes;
    private java.util.Map<String, Object> appInfoExtra;

    public String getAppName() { return appName; }
    public void setAppName(String v) { appName = v; }
    public void setAuthorName(String v) { authorName = v; }
    public void setFunctionDescUrl(String v) { functionDescUrl = v; }
    public void setPermissionsUrl(String v) { permissionsUrl = v; }
    public void setPrivacyAgreement(String v) { privacyAgreement = v; }
    public void setVersionName(String v) { versionName = v; }
    public void setPackageSizeBytes(long v) { packageSizeBytes = v; }
    public void setAppInfoExtra(java.util.Map<String, Object> v) { appInfoExtra = v; }
}
