/*
 * Holds one cached ad's delivery parameters and prices as plain mutable fields, with no checks and
 * no derived values. Callers fill it through setters. appId and bidTimestamp have setters but no
 * getters, so callers can see them only through toString.
 */
package com.bririvan.sdk.channel;

/**
 * 缓存广告下发信息
 */

public class ChannelAdTracker {
    /**
     * int fields default to zero and String fields to empty, so getters return null only if a
     * caller has set null.
     */
    public int channelSourceId = 0;
    public String appId = "";
    public String dmCodeId = "";
    public String channelCodeId = "";
    public int profitMargin = 0;
    public String expandData = "";

    //当前广告原价
    public long originalPrice;
    //扣掉利润率之后的报价
    public long discountedPrice;
    //出价时间戳
    public long bidTimestamp;
    //广告模板ID
    public int templateId;

    public int getChannelSourceId() {
        return channelSourceId;
    }

    public void setChannelSourceId(int channelSourceId) {
        this.channelSourceId = channelSourceId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDmCodeId() {
        return dmCodeId;
    }

    public void setDmCodeId(String dmCodeId) {
        this.dmCodeId = dmCodeId;
    }

    public String getChannelCodeId() {
        return channelCodeId;
    }

    public void setChannelCodeId(String channelCodeId) {
        this.channelCodeId = channelCodeId;
    }

    public int getProfitMargin() {
        return profitMargin;
    }

    public void setProfitMargin(int profitMargin) {
        // Stored as given with no range check. Nothing in this class applies it to the prices.
        this.profitMargin = profitMargin;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(long oldPrice) {
        this.originalPrice = oldPrice;
    }

    public long getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(long newPrice) {
        // Not computed from originalPrice and profitMargin, so callers must keep the three
        // consistent.
        this.discountedPrice = newPrice;
    }

    public void setBidTimestamp(long bidTimestamp) {
        this.bidTimestamp = bidTimestamp;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getExpandData() {
        return expandData;
    }

    public void setExpandData(String expandData) {
        this.expandData = expandData;
    }

    @Override
    public String toString() {
        return "ChannelAdTracker{" +
                "渠道广告源Id=" + channelSourceId +
                ", appId='" + appId + '\'' +
                ", 示例广告位ID='" + dmCodeId + '\'' +
                ", 渠道广告位ID='" + channelCodeId + '\'' +
                ", 利润率='" + profitMargin + '\'' +
                ", 广告位拓展参数='" + expandData + '\'' +
                ", 当前广告原价=" + originalPrice +
                ", 扣掉利润率之后的报价=" + discountedPrice +
                ", 出价时间戳=" + bidTimestamp +
                ", 广告模板ID=" + templateId +
                '}';
    }

}
