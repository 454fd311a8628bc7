package cj.mobile.wm.common.nativepot;


public class DownloadAppInfo {
    public String getAppDeveloper() { return null; }
    public String getAppIconUrl() { return null; }
    public String getAppName() { return null; }
    public String getAppVersion() { return null; }
}
