// Stand-in for Kuaishou's (com.kwad.sdk) bid-loss reason: winning price and winning network.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
    public int adnType;
    public String adnName;

    public int getWinEcpm() { return winEcpm; }

    public void setWinEcpm(int winEcpm) { this.winEcpm = winEcpm; }

    public int getAdnType() { return adnType; }

    public void setAdnType(int adnType) { this.adnType = adnType; }

    public String getAdnName() { return adnName; }

    public void setAdnName(String adnName) { this.adnName = adnName; }
}
