package cj.mobile.help.topon;

import com.anythink.core.api.ATAdAppInfo;

/** The download app's name, version and publisher that a CJ self-render ad hands to TopOn. */
public class LYAppInfo extends ATAdAppInfo {
    public String appName;
    public String appVersion;
    public String publisher;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }
}
