package com.teltalor.sdk.loadAd.model;

import com.teltalor.sdk.datasource.bean.SdkEnum;

/**
 * One ad source of a position, as the dispatcher hands it to a network loader: the network
 * (adSource), its slot id (codeId) and app id, the format and the bidding and display settings
 * the position config gives. Java getters and setters, so Kotlin and Java callers reach each
 * value by property or by getter.
 */
public class LoadAd {
    private String codeId;
    private String appId;
    private SdkEnum adSource;
    private String userId;
    private String trackId;
    private String extraData;
    private String adSpaceId;
    private String rewardSecret;
    private String thirdAccountId;
    private String positionThirdId;
    private Integer rewardCallback2;
    private int bindingType;
    private int targetPrice;
    private Integer pr;
    private Integer targetPositionType;
    private Integer loadPositionType;
    private Integer layoutType;
    private Integer width;
    private Integer height;
    private Integer videoMuted;
    private Boolean enableShake;
    private Integer loadCount;
    private Boolean isAdx;

    public String getCodeId() { return codeId; }
    public void setCodeId(String codeId) { this.codeId = codeId; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public SdkEnum getAdSource() { return adSource; }
    public void setAdSource(SdkEnum adSource) { this.adSource = adSource; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getTrackId() { return trackId; }
    public void setTrackId(String trackId) { this.trackId = trackId; }
    public String getExtraData() { return extraData; }
    public void setExtraData(String extraData) { this.extraData = extraData; }
    public String getAdSpaceId() { return adSpaceId; }
    public void setAdSpaceId(String adSpaceId) { this.adSpaceId = adSpaceId; }
    public String getRewardSecret() { return rewardSecret; }
    public void setRewardSecret(String rewardSecret) { this.rewardSecret = rewardSecret; }
    public String getThirdAccountId() { return thirdAccountId; }
    public void setThirdAccountId(String thirdAccountId) { this.thirdAccountId = thirdAccountId; }
    public String getPositionThirdId() { return positionThirdId; }
    public void setPositionThirdId(String positionThirdId) { this.positionThirdId = positionThirdId; }
    public Integer getRewardCallback2() { return rewardCallback2; }
    public void setRewardCallback2(Integer rewardCallback2) { this.rewardCallback2 = rewardCallback2; }
    public int getBindingType() { return bindingType; }
    public void setBindingType(int bindingType) { this.bindingType = bindingType; }
    public int getTargetPrice() { return targetPrice; }
    public void setTargetPrice(int targetPrice) { this.targetPrice = targetPrice; }
    public Integer getPr() { return pr; }
    public void setPr(Integer pr) { this.pr = pr; }
    public Integer getTargetPositionType() { return targetPositionType; }
    public void setTargetPositionType(Integer targetPositionType) { this.targetPositionType = targetPositionType; }
    public Integer getLoadPositionType() { return loadPositionType; }
    public void setLoadPositionType(Integer loadPositionType) { this.loadPositionType = loadPositionType; }
    public Integer getLayoutType() { return layoutType; }
    public void setLayoutType(Integer layoutType) { this.layoutType = layoutType; }
    public Integer getWidth() { return width; }
    public void setWidth(Integer width) { this.width = width; }
    public Integer getHeight() { return height; }
    public void setHeight(Integer height) { this.height = height; }
    public Integer getVideoMuted() { return videoMuted; }
    public void setVideoMuted(Integer videoMuted) { this.videoMuted = videoMuted; }
    public Boolean getEnableShake() { return enableShake; }
    public void setEnableShake(Boolean enableShake) { this.enableShake = enableShake; }
    public Integer getLoadCount() { return loadCount; }
    public void setLoadCount(Integer loadCount) { this.loadCount = loadCount; }
    public Boolean isAdx() { return isAdx; }
    public void setAdx(Boolean isAdx) { this.isAdx = isAdx; }
}
