package com.welbetia.sdk.l0;

/** One ad as the server gives it: texts, material, links, price, template and reward. */
public class AdEntity {
    public static final int INTERACTION_LANDING = 1;
    public static final int INTERACTION_DOWNLOAD = 2;

    public String requestId;
    public String title;
    public String desc;
    public String appName;
    public String appIcon;
    public String imgUrl;
    public String videoUrl;
    public String landingUrl;
    public String downloadUrl;
    public int interactionType = INTERACTION_LANDING;
    public double price;
    public int adTemp;
    public BadgeInfo addC;
    public Reward reward;

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getAppName() { return appName; }
    public String getAppIcon() { return appIcon; }
    public String getImgUrl() { return imgUrl; }
    public int getAdTemp() { return adTemp; }
    public void setAdTemp(int adTemp) { this.adTemp = adTemp; }
    public BadgeInfo getAddC() { return addC; }
    public Reward getReward() { return reward; }
    public boolean isVideo() { return videoUrl != null && !videoUrl.isEmpty(); }

    /** The ad badge: its type, and whether it is hidden. */
    public static class BadgeInfo {
        public int type;
        public boolean hideBadge;

        public int getType() { return type; }
        public boolean isHideBadge() { return hideBadge; }
    }

    /** What the user gets, and after how many seconds of watching. */
    public static class Reward {
        public RewardInfo rewardInfo;
        public RewardCondition rewardCondition;

        public RewardInfo getRewardInfo() { return rewardInfo; }
        public RewardCondition getRewardCondition() { return rewardCondition; }

        public static class RewardInfo {
            public String info;

            public String getInfo() { return info; }
        }

        public static class RewardCondition {
            public int rewardSeconds;

            public int getRewardSeconds() { return rewardSeconds; }
        }
    }
}
