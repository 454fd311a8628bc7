package com.jalnotra.collector.bean;

import java.io.Serializable;

/**
 * The video creative of an ad: the file, its size and duration, the skip time and the end card.
 */
public class VideoBean implements Serializable {
    private String videoUrl;
    private int width;
    private int height;
    private int duration;
    private int jumpStartTime;
    private String title;
    private String desc;
    private String iconUrl;
    private int iconStartTime;
    private int iconEndTime;
    private String iconButtonText;
    private Integer endType;
    private String endUrl;
    private String endHtml;
    private String endhtmlcharset;
    private String endImgUrl;
    private String endIconUrl;
    private String endTitle;
    private String endDesc;
    private String endButtonText;
    private String endButtonUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getJumpStartTime() {
        return jumpStartTime;
    }

    public void setJumpStartTime(int jumpStartTime) {
        this.jumpStartTime = jumpStartTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIconStartTime() {
        return iconStartTime;
    }

    public void setIconStartTime(int iconStartTime) {
        this.iconStartTime = iconStartTime;
    }

    public int getIconEndTime() {
        return iconEndTime;
    }

    public void setIconEndTime(int iconEndTime) {
        this.iconEndTime = iconEndTime;
    }

    public String getIconButtonText() {
        return iconButtonText;
    }

    public void setIconButtonText(String iconButtonText) {
        this.iconButtonText = iconButtonText;
    }

    public Integer getEndType() {
        return endType;
    }

    public void setEndType(Integer endType) {
        this.endType = endType;
    }

    public String getEndUrl() {
        return endUrl;
    }

    public void setEndUrl(String endUrl) {
        this.endUrl = endUrl;
    }

    public String getEndHtml() {
        return endHtml;
    }

    public void setEndHtml(String endHtml) {
        this.endHtml = endHtml;
    }

    public String getEndhtmlcharset() {
        return endhtmlcharset;
    }

    public void setEndhtmlcharset(String endhtmlcharset) {
        this.endhtmlcharset = endhtmlcharset;
    }

    public String getEndImgUrl() {
        return endImgUrl;
    }

    public void setEndImgUrl(String endImgUrl) {
        this.endImgUrl = endImgUrl;
    }

    public String getEndIconUrl() {
        return endIconUrl;
    }

    public void setEndIconUrl(String endIconUrl) {
        this.endIconUrl = endIconUrl;
    }

    public String getEndTitle() {
        return endTitle;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    public String getEndDesc() {
        return endDesc;
    }

    public void setEndDesc(String endDesc) {
        this.endDesc = endDesc;
    }

    public String getEndButtonText() {
        return endButtonText;
    }

    public void setEndButtonText(String endButtonText) {
        this.endButtonText = endButtonText;
    }

    public String getEndButtonUrl() {
        return endButtonUrl;
    }

    public void setEndButtonUrl(String endButtonUrl) {
        this.endButtonUrl = endButtonUrl;
    }

    /** A video bean is usable when it names a file and a duration. */
    public boolean isValidBean() {
        return videoUrl != null && !videoUrl.isEmpty() && duration > 0;
    }

}
