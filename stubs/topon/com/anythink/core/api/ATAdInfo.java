/*
 * Stand-in for the TopOn (AnyThink) SDK: what the host knows of a loaded ad: its network, placement, price and bid handler.
 */
package com.anythink.core.api;

import com.anythink.core.basead.adx.api.IATAdxHandler;

public class ATAdInfo {
    private final String placementId;
    private final String networkName;
    private final double ecpmRmbCent;
    private final IATAdxHandler adxHandler;

    public ATAdInfo(String placementId, String networkName, double ecpmRmbCent, IATAdxHandler adxHandler) {
        this.placementId = placementId;
        this.networkName = networkName;
        this.ecpmRmbCent = ecpmRmbCent;
        this.adxHandler = adxHandler;
    }

    public String getTopOnPlacementId() { return placementId; }

    public String getNetworkName() { return networkName; }

    /** The price in the given unit (converted at ATSDKUtils' rate for USD). */
    public double getEcpm(ATAdConst.CURRENCY currency) {
        switch (currency) {
            case RMB: return ecpmRmbCent / 100;
            case USD: return ecpmRmbCent / 100 / ATSDKUtils.getUsdChangeToRmbRate();
            default: return ecpmRmbCent;
        }
    }

    public IATAdxHandler getAdxHandler() { return adxHandler; }

    @Override public String toString() { return "ATAdInfo{" + placementId + "," + networkName + ",ecpm=" + ecpmRmbCent + "}"; }
}
