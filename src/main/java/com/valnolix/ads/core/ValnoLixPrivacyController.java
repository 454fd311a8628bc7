package com.valnolix.ads.core;

/** What the app lets the SDK read; everything by default. */
public abstract class ValnoLixPrivacyController {
    public boolean isCanUseLocation() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanGetAppList() { return true; }
    public boolean isCanUseWriteExternal() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public boolean isCanGetMacAddress() { return true; }
}
