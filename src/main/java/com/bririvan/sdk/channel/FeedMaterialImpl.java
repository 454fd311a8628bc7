/*
 * Carries the display material of one native feed ad: text, images, app details, video metadata
 * and an optional video View, as mutable fields read through the DMFeedMaterial getters. Every
 * field has a default (empty strings, zeros, and an action type of 1) except imgUrls and
 * videoView, which start null. getImgUrlList hides the null list from callers, but getVideoView
 * does not. Setters store values as given without any checks.
 */
package com.bririvan.sdk.channel;

import android.view.View;

import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生Feed广告素材
 */
public class FeedMaterialImpl implements DMFeedMaterial {

    /**
     * 物料类型
     */
    public int materialType = 0;
    /**
     * 点击行为
     */
    public int adActionType = 1;
    /**
     * 素材id
     */
    public String materialId = "";
    /**
     * 广告标题
     */
    public String title = "";
    /**
     * 广告描述
     */
    public String desc = "";
    /**
     * 广告关键字
     */
    public String adWords = "";
    /**
     * 广告来源
     */
    public String adSource = "";
    /**
     * 图片url
     */
    public List<String> imgUrls;
    /**
     * 广告标识
     */
    public String adLogoUrl = "";
    /**
     * 应用名称
     */
    public String appName = "";
    /**
     * 应用包名
     */
    public String appPackageName = "";
    /**
     * 应用版本
     */
    public String appVersion = "";

    /**
     * 开发者名称
     */
    public String appDeveloper = "";

    /**
     * app包大小(单位byte)
     */
    public long appSize = 0L;

    /**
     * app隐私
     */
    public String appPrivacyUrl = "";

    /**
     * 权限
     */
    public String appPermissionUrl = "";

    /**
     * app介绍网页
     */
    public String appIntroductionUrl = "";

    /**
     * 视频宽度
     */
    public int width = 0;

    /**
     * 视频高度
     */
    public int height = 0;

    /**
     * 视频地址
     */
    public String videoUrl = "";

    /**
     * 视频封面图地址
     */
    public String videoCover = "";

    /**
     * 视频时长
     */
    public int videoDuration = 0;
    /**
     * A live Android View, unlike the plain-data fields around it. It is left out of toString and
     * may be null.
     */
    public View videoView;

    @Override
    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        // Any int is accepted. Nothing here checks it against a set of known types.
        this.materialType = materialType;
    }

    @Override
    public int getAdActionType() {
        return adActionType;
    }

    public void setAdActionType(int adActionType) {
        // Overwrites the default of 1 with whatever value is passed.
        this.adActionType = adActionType;
    }

    @Override
    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String getAdWords() {
        return adWords;
    }

    public void setAdWords(String adWords) {
        this.adWords = adWords;
    }

    @Override
    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    @Override
    public List<String> getImgUrlList() {
        // While imgUrls is null, each call returns a new empty list, so items added to it are
        // lost. Once a list is set, that same list is returned, and changes made through it change
        // this object.
        return imgUrls == null ? new ArrayList<>() : imgUrls;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        // Keeps the caller's reference rather than a copy, so later changes the caller makes to
        // the list show up here. Passing null brings back the getter's empty-list fallback.
        this.imgUrls = imgUrlList;
    }

    @Override
    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    public void setAdLogoUrl(String adLogoUrl) {
        this.adLogoUrl = adLogoUrl;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public String getAppDeveloper() {
        return appDeveloper;
    }

    public void setAppDeveloper(String appDeveloper) {
        this.appDeveloper = appDeveloper;
    }

    @Override
    public long getAppSize() {
        return appSize;
    }

    public void setAppSize(long appSize) {
        // Stored as given in bytes, and negative values are not rejected.
        this.appSize = appSize;
    }

    @Override
    public String getAppPrivacyUrl() {
        return appPrivacyUrl;
    }

    public void setAppPrivacyUrl(String appPrivacyUrl) {
        this.appPrivacyUrl = appPrivacyUrl;
    }

    @Override
    public String getAppPermissionUrl() {
        return appPermissionUrl;
    }

    public void setAppPermissionUrl(String appPermissionUrl) {
        this.appPermissionUrl = appPermissionUrl;
    }

    @Override
    public String getAppIntroductionUrl() {
        return appIntroductionUrl;
    }

    public void setAppIntroductionUrl(String appIntroductionUrl) {
        this.appIntroductionUrl = appIntroductionUrl;
    }

    @Override
    public int getWidth() {
        // Zero until setWidth is called. The field docs describe width and height as video
        // dimensions.
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setVideoView(View videoView) {
        // Holding a View also keeps its Context reachable for as long as this material is
        // referenced.
        this.videoView = videoView;
    }

    @Override
    public View getVideoView() {
        // Null until setVideoView is called, with no fallback unlike getImgUrlList.
        return videoView;
    }

    public void setHeight(int height) {
        // Stored as given, so zero or negative values pass through to callers.
        this.height = height;
    }

    @Override
    public String getVideoUrl() {
        // Empty by default rather than null, so callers can test it with isEmpty without a null
        // check.
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    @Override
    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        // Stored as given, without a range check.
        this.videoDuration = videoDuration;
    }

    @Override
    public String toString() {
        // Prints every field except videoView. String fields are quoted, and a null imgUrls prints
        // as null.
        return "FeedMaterial{" +
                "materialType=" + materialType +
                ", actionType=" + adActionType +
                ", materialId='" + materialId + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", adWords='" + adWords + '\'' +
                ", adSource='" + adSource + '\'' +
                ", imgUrlList=" + imgUrls +
                ", adLogoUrl='" + adLogoUrl + '\'' +
                ", appName='" + appName + '\'' +
                ", appPackageName='" + appPackageName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", appDeveloper='" + appDeveloper + '\'' +
                ", appSize=" + appSize +
                ", appPrivacyUrl='" + appPrivacyUrl + '\'' +
                ", appPermissionUrl='" + appPermissionUrl + '\'' +
                ", appIntroductionUrl='" + appIntroductionUrl + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", videoDuration=" + videoDuration +
                '}';
    }
}
