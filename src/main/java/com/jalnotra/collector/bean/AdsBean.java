package com.jalnotra.collector.bean;

import java.io.Serializable;

/**
 * An ad of the older generation: an AdsBean2 with the tracker lists that VAST building reads.
 */
public class AdsBean extends AdsBean2 implements Serializable {
    private String adIconUrl;
    private String adLogoUrl;
    private int clickNumLimit;
    private String[] spTrackers;
    private String[] mpTrackers;
    private String[] cpTrackers;
    private String[] extSRpt;
    private String[] extCRpt;

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }

    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    public void setAdLogoUrl(String adLogoUrl) {
        this.adLogoUrl = adLogoUrl;
    }

    public int getClickNumLimit() {
        return clickNumLimit;
    }

    public void setClickNumLimit(int clickNumLimit) {
        this.clickNumLimit = clickNumLimit;
    }

    public String[] getSpTrackers() {
        return spTrackers;
    }

    public void setSpTrackers(String[] spTrackers) {
        this.spTrackers = spTrackers;
    }

    public String[] getMpTrackers() {
        return mpTrackers;
    }

    public void setMpTrackers(String[] mpTrackers) {
        this.mpTrackers = mpTrackers;
    }

    public String[] getCpTrackers() {
        return cpTrackers;
    }

    public void setCpTrackers(String[] cpTrackers) {
        this.cpTrackers = cpTrackers;
    }

    public String[] getExtSRpt() {
        return extSRpt;
    }

    public void setExtSRpt(String[] extSRpt) {
        this.extSRpt = extSRpt;
    }

    public String[] getExtCRpt() {
        return extCRpt;
    }

    public void setExtCRpt(String[] extCRpt) {
        this.extCRpt = extCRpt;
    }

}
