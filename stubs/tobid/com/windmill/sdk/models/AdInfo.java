// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: what the host tells the app about the ad that served: its network placement and price.
package com.windmill.sdk.models;

public class AdInfo {
    private final String networkPlacementId;
    private final String eCPM;

    public AdInfo(String networkPlacementId, String eCPM) {
        this.networkPlacementId = networkPlacementId;
        this.eCPM = eCPM;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String geteCPM() {
        return eCPM;
    }
}
