package com.jalnotra.ad.view.video.vast.model;

import com.jalnotra.collector.bean.AdInfo2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One Ad of a VAST document: its impressions, error urls, creatives, companions and the
 * AdView extension (end page, actions, reports).
 */
public class VASTModel implements Serializable {
    private String adId;
    private String adTitle;
    private boolean wrapper;
    private String wrapperUri;
    private final List<String> impressions = new ArrayList<>();
    private final List<String> errorUrl = new ArrayList<>();
    private final ArrayList<VASTCreative> creativeList = new ArrayList<>();
    private final ArrayList<VASTCompanionAd> companionAdList = new ArrayList<>();
    private AdInfo2 extensionBean = new AdInfo2();

    public String getAdId() { return adId; }
    public void setAdId(String v) { adId = v; }
    public String getAdTitle() { return adTitle; }
    public void setAdTitle(String v) { adTitle = v; }
    public boolean isWrapper() { return wrapper; }
    public void setWrapper(boolean v) { wrapper = v; }
    public String getWrapperUri() { return wrapperUri; }
    public void setWrapperUri(String v) { wrapperUri = v; }
    public List<String> getImpressions() { return impressions; }
    public List<String> getErrorUrl() { return errorUrl; }
    public ArrayList<VASTCreative> getCreativeList() { return creativeList; }
    public ArrayList<VASTCompanionAd> getCompanionAdList() { return companionAdList; }
    public AdInfo2 getExtensionBean() { return extensionBean; }
    public void setExtensionBean(AdInfo2 v) { extensionBean = v; }
}
