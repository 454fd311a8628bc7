package cj.mobile.wm.appsdkdex;

/** What the WM SDK may read from the device; the app overrides what it allows. */
public abstract class WMCustomPrivateController {
    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseBootId() {
        return true;
    }

    public boolean isCanUseAppList() {
        return true;
    }
}
