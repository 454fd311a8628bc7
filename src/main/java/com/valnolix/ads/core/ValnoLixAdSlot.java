package com.valnolix.ads.core;

/** What a load asks for: the slot, the ad type, the size, mute, how many ads and how long to wait. */
public class ValnoLixAdSlot {
    public String slotId;
    public int adType;
    public int width;
    public int height;
    public boolean muted;
    public int maxAdNum = 1;
    public int fetchTime = 5000;

    public String getSlotId() { return slotId; }
    public int getAdType() { return adType; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public boolean isMuted() { return muted; }
    public int getMaxAdNum() { return maxAdNum; }
    public int getFetchTime() { return fetchTime; }

    public static class Builder {
        private final ValnoLixAdSlot slot = new ValnoLixAdSlot();

        public Builder setSlotId(String slotId) { slot.slotId = slotId; return this; }
        public Builder setAdType(int adType) { slot.adType = adType; return this; }
        public Builder setWidth(int width) { slot.width = width; return this; }
        public Builder setHeight(int height) { slot.height = height; return this; }
        public Builder setExpressViewAcceptedSize(int width, int height) { slot.width = width; slot.height = height; return this; }
        public Builder setMuted(boolean muted) { slot.muted = muted; return this; }
        public Builder setMaxAdNum(int maxAdNum) { slot.maxAdNum = maxAdNum; return this; }
        public Builder setFetchTime(int fetchTime) { slot.fetchTime = fetchTime; return this; }
        public ValnoLixAdSlot build() { return slot; }
    }
}
