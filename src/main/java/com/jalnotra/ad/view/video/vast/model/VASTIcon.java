package com.jalnotra.ad.view.video.vast.model;

import java.io.Serializable;

/**
 * An Icon of a linear creative: its resource (static, HTML or iframe), place, size, time and
 * clicks.
 */
public class VASTIcon implements Serializable {
    private String staticValue;
    private String valueType;
    private String htmlValue;
    private String iFrameValue;
    private String xPosition;
    private String yPosition;
    private Integer width;
    private Integer height;
    private String offset;
    private String duration;
    private IconClicks iconClicks;
    private final java.util.List<String> iconViewTracking = new java.util.ArrayList<>();

    public String getStaticValue() { return staticValue; }
    public void setStaticValue(String v) { staticValue = v; }
    public String getValueType() { return valueType; }
    public void setValueType(String v) { valueType = v; }
    public String getHtmlValue() { return htmlValue; }
    public void setHtmlValue(String v) { htmlValue = v; }
    public String getiFrameValue() { return iFrameValue; }
    public void setiFrameValue(String v) { iFrameValue = v; }
    public String getXPosition() { return xPosition; }
    public void setXPosition(String v) { xPosition = v; }
    public String getYPosition() { return yPosition; }
    public void setYPosition(String v) { yPosition = v; }
    public Integer getWidth() { return width; }
    public void setWidth(Integer v) { width = v; }
    public Integer getHeight() { return height; }
    public void setHeight(Integer v) { height = v; }
    public String getOffset() { return offset; }
    public void setOffset(String v) { offset = v; }
    public String getDuration() { return duration; }
    public void setDuration(String v) { duration = v; }
    public IconClicks getIconClicks() { return iconClicks; }
    public void setIconClicks(IconClicks v) { iconClicks = v; }
    public java.util.List<String> getIconViewTracking() { return iconViewTracking; }
}
