package com.jalnotra.ad.view.video.vast.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A Companion ad: its resource (static, HTML or iframe), size, clicks and tracking.
 */
public class VASTCompanionAd implements Serializable {
    private String staticValue;
    private String valueType;
    private String htmlValue;
    private String iFrameValue;
    private Integer width;
    private Integer height;
    private CompanionClicks companionClicks;
    private final HashMap<TRACKING_EVENTS_TYPE, List<String>> trackings = new HashMap<>();

    public String getStaticValue() { return staticValue; }
    public void setStaticValue(String v) { staticValue = v; }
    public String getValueType() { return valueType; }
    public void setValueType(String v) { valueType = v; }
    public String getHtmlValue() { return htmlValue; }
    public void setHtmlValue(String v) { htmlValue = v; }
    public String getiFrameValue() { return iFrameValue; }
    public void setiFrameValue(String v) { iFrameValue = v; }
    public Integer getWidth() { return width; }
    public void setWidth(Integer v) { width = v; }
    public Integer getHeight() { return height; }
    public void setHeight(Integer v) { height = v; }
    public CompanionClicks getCompanionClicks() { return companionClicks; }
    public void setCompanionClicks(CompanionClicks v) { companionClicks = v; }
    public HashMap<TRACKING_EVENTS_TYPE, List<String>> getTrackings() { return trackings; }
}
