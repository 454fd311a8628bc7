// Stand-in for the UBiX mediation host (com.ubimax): a placement's custom network settings from the console.
package com.ubimax.api.custom;

public class UMTAdnServerConfig {
    private final String adnSlotId;
    private final int biddingType;

    public UMTAdnServerConfig(String adnSlotId, int biddingType) {
        this.adnSlotId = adnSlotId;
        this.biddingType = biddingType;
    }

    public String getAdnSlotId() { return adnSlotId; }

    /** 1 when the network bids on the client. */
    public int getBiddingType() { return biddingType; }
}
