package com.jalnotra.open;

/**
 * A bidding loss notice: the winner's price, the loss reason code and the winning platform.
 */
public class AdLossInfo {
    private final long winPrice;
    private final String lossReason;
    private final String winPlatform;

    public AdLossInfo(long winPrice, String lossReason, String winPlatform) {
        this.winPrice = winPrice;
        this.lossReason = lossReason;
        this.winPlatform = winPlatform;
    }

    public long getWinPrice() {
        return winPrice;
    }

    public String getLossReason() {
        return lossReason;
    }

    public String getWinPlatform() {
        return winPlatform;
    }
}
