// Stand-in for JD's (com.jd.ad.sdk) privacy controller: the app answers what the SDK may read.
package com.jd.ad.sdk.bl.initsdk;

public abstract class JADPrivateController {
    public boolean isCanUseLocation() { return true; }

    public String getOaid() { return ""; }

    // members the CJ library calls
    public boolean isCanUseIP() { return false; }
}
