package com.obdavio.adsdk.lib.model;

/** Why a bid was lost: loss code, the winner's ADN id and price. */
public class AdBidLossReason {
    private String lossCode;
    private String winAdnId;
    private int winPrice;

    public String getLossCode() {
        return lossCode;
    }

    public void setLossCode(String lossCode) {
        this.lossCode = lossCode;
    }

    public String getWinAdnId() {
        return winAdnId;
    }

    public void setWinAdnId(String winAdnId) {
        this.winAdnId = winAdnId;
    }

    public int getWinPrice() {
        return winPrice;
    }

    public void setWinPrice(int winPrice) {
        this.winPrice = winPrice;
    }
}
