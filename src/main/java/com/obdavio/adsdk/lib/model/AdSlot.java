package com.obdavio.adsdk.lib.model;

/**
 * What a load asks for. The SDK sets the slot type by format: 5 native express, 6 splash,
 * 7 reward video, 8 interstitial.
 */
public class AdSlot {
    public static final int TYPE_NATIVE_EXPRESS = 5;
    public static final int TYPE_SPLASH = 6;
    public static final int TYPE_REWARD_VIDEO = 7;
    public static final int TYPE_INTERSTITIAL = 8;

    private String ptgSlotId;
    private String userID;
    private String mediaExtra;
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private boolean selfRender;
    private boolean playMuted;
    private int adCount = 1;
    private int adType;

    public String getPtgSlotId() {
        return ptgSlotId;
    }

    public String getUserID() {
        return userID;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public boolean isSelfRender() {
        return selfRender;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setPtgSlotId(String id) {
            slot.ptgSlotId = id;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setExpressViewAcceptedDpSize(float width, float height) {
            slot.expressViewAcceptedWidth = width;
            slot.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setSelfRender(boolean selfRender) {
            slot.selfRender = selfRender;
            return this;
        }

        public Builder setPlayMuted(boolean muted) {
            slot.playMuted = muted;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
