package com.teltalor.sdk.loadAd.model;

/**
 * What a bid notice tells a network: the ad source it concerns and the price to report.
 */
public class BinddingData {
    private LoadAd mAdLoad;
    private Integer ecpm;

    public BinddingData(LoadAd mAdLoad, Integer ecpm) {
        this.mAdLoad = mAdLoad;
        this.ecpm = ecpm;
    }

    public LoadAd getMAdLoad() { return mAdLoad; }
    public void setMAdLoad(LoadAd mAdLoad) { this.mAdLoad = mAdLoad; }
    public Integer getEcpm() { return ecpm; }
    public void setEcpm(Integer ecpm) { this.ecpm = ecpm; }
}
