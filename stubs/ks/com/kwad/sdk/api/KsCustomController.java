// Stand-in for Kuaishou's (com.kwad.sdk) privacy controller: the app answers what the SDK may read.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadLocation() { return true; }

    public String getAndroidId() { return ""; }

    public boolean canUseOaid() { return true; }

    public String getOaid() { return ""; }

    public boolean canUseStoragePermission() { return true; }

    public boolean canReadInstalledPackages() { return true; }

    // members the CJ library calls
    public boolean canUseMacAddress() { return false; }
    public boolean canUseNetworkState() { return false; }
    public boolean canUsePhoneState() { return false; }
    public java.util.List<String> getInstalledPackages() { return null; }
    public String getMacAddress() { return null; }
}
