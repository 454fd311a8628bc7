package com.obdavio.adsdk.lib.model;

import com.obdavio.WechatExtInfo;

/** The app an ad promotes. */
public class AppInfo {
    private String icon_url;
    private String name;
    private String package_name;
    private String appVersion;
    private String developers;
    private String privacyProtocolUrl;
    private String permissionProtocolUrl;
    private String functionDescUrl;
    private WechatExtInfo wechatExt;
    private String download_url;

    public String getIcon_url() { return icon_url; }
    public void setIcon_url(String v) { icon_url = v; }
    public String getName() { return name; }
    public void setName(String v) { name = v; }
    public String getPackage_name() { return package_name; }
    public void setPackage_name(String v) { package_name = v; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String v) { appVersion = v; }
    public String getDevelopers() { return developers; }
    public void setDevelopers(String v) { developers = v; }
    public String getPrivacyProtocolUrl() { return privacyProtocolUrl; }
    public void setPrivacyProtocolUrl(String v) { privacyProtocolUrl = v; }
    public String getPermissionProtocolUrl() { return permissionProtocolUrl; }
    public void setPermissionProtocolUrl(String v) { permissionProtocolUrl = v; }
    public String getFunctionDescUrl() { return functionDescUrl; }
    public void setFunctionDescUrl(String v) { functionDescUrl = v; }
    public WechatExtInfo getWechatExt() { return wechatExt; }
    public void setWechatExt(WechatExtInfo v) { wechatExt = v; }
    public String getDownload_url() { return download_url; }
    public void setDownload_url(String v) { download_url = v; }
}
