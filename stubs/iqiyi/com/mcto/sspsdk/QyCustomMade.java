// Stand-in for the iQIYI ad SDK's privacy answers that the app gives: all allowed by default.
package com.mcto.sspsdk;

public abstract class QyCustomMade {
    public String getOaid() { return null; }

    public boolean alist() { return true; }

    public boolean isCanUsePhoneAndroidId() { return true; }

    public String getDevAndroidId() { return null; }

    /** "0": personal ads on, "1": off. */
    public String getPersonalAdSwitch() { return "0"; }
}
