// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib.model;

import java.util.*;

public class AppInfo {
    public void setAppVersion(String p0) {  }
    public void setDevelopers(String p0) {  }
    public void setFunctionDescUrl(String p0) {  }
    public void setIcon_url(String p0) {  }
    public void setName(String p0) {  }
    public void setPackage_name(String p0) {  }
    public void setPermissionProtocolUrl(String p0) {  }
    public void setPrivacyProtocolUrl(String p0) {  }
    public void setWechatExt(cj.mobile.WechatExtInfo p0) {  }
}
