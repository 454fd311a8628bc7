// Stand-in for the UBiX mediation host (com.ubimax): the app's privacy settings, everything allowed by default.
package com.ubimax.api.init;

public class UMTPrivacyConfig {
    public boolean canPersonalRecommend() { return true; }

    public boolean isCanUseWriteExternal() { return true; }

    public boolean isCanUseLocation() { return true; }

    public boolean canReadInstalledPackages() { return true; }

    public boolean isCanUseOaid() { return true; }

    public String getDevOaid() { return null; }

    public boolean isCanUseAndroidId() { return true; }

    public String getAndroidId() { return null; }
}
