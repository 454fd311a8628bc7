package com.talnobex.common.bean;

import com.talnobex.dexg;

import java.util.Map;

/**
 * Ad request settings, built only from a Builder. Fields stay 0, false or null when no setter ran.
 */
public class WMAdSlot {
    public String slotId;

    public int adWidth;
    public int adHeight;
    public int orientation;
    public Map<String, Object> ext;

    //是否静音
    public boolean muted;
    //倒计时
    public int countDownDuration;
    public String serverBidToken;

    public static final String EXT_SPLASH_KEY = dexg.dexa("fyu`tqmbti`cfbo");

    public static final String EXT_patch_KEY = dexg.dexa("fyu`qbudi`cfbo");

    //水平方向
    public static final int HORIZONTAL = 1;
    //竖直方向
    public static final int VERTICAL = 2;

    public int getAdHeight() {
        return adHeight;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getCountDownDuration() {
        return countDownDuration;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public int getOrientation() {
        return orientation;
    }
    public String getServerBidToken() {
        return serverBidToken;
    }

    public String getSlotId() {
        return slotId;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Copies every builder field. ext is the same Map instance, so later changes to that map show
     * up in this slot.
     */
    public WMAdSlot(Builder builder) {
        slotId = builder.slotId;
        adWidth = builder.adWidth;
        adHeight = builder.adHeight;
        orientation = builder.orientation;
        muted = builder.muted;
        ext = builder.ext;
        countDownDuration = builder.countDownDuration;
        serverBidToken = builder.serverBidToken;
    }

    public static class Builder {
        public String slotId;

        public int adWidth;
        public int adHeight;
        public int orientation;
        public Map<String, Object> ext;

        public boolean muted;
        //倒计时
        public int countDownDuration;
        public String serverBidToken;

        /**
         * Each call returns a new slot, so one builder can produce several. Built slots keep their
         * field values when the builder changes afterwards, except for the shared ext map.
         */
        public WMAdSlot builder() {
            return new WMAdSlot(this);
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setAdSize(int width, int height) {
            this.adWidth = width;
            this.adHeight = height;
            return this;
        }

        public Builder setCountDownDuration(int countDownDuration) {
            this.countDownDuration = countDownDuration;
            return this;
        }

        public Builder setExt(Map<String, Object> ext) {
            this.ext = ext;
            return this;
        }

        /**
         * Expected values are HORIZONTAL or VERTICAL. Nothing here checks this, and 0 is kept when
         * unset.
         */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setServerBidToken(String serverBidToken) {
            this.serverBidToken = serverBidToken;
            return this;
        }


    }
}
