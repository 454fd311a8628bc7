// Stand-in for the Moxiu (ZY) SDK's privacy controller: what the app allows, all allowed by default.
package com.zy.advsdk.ads.compliance;

public abstract class ZYComplianceController {
    public boolean canUseLocation() { return true; }

    public boolean canUseOaid() { return true; }

    public String getDevOaid() { return null; }

    public boolean canUseInstalledPackages() { return true; }

    public boolean canUseBootId() { return true; }
}
