// Stand-in for JD's (com.jd.ad.sdk) ad slot: slot id, size and splash settings.
package com.jd.ad.sdk.dl.model;

public class JADSlot {
    private final String slotID;
    private final float width;
    private final float height;
    private final int skipTime;

    private JADSlot(Builder b) {
        slotID = b.slotID;
        width = b.width;
        height = b.height;
        skipTime = b.skipTime;
    }

    public String getSlotID() { return slotID; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public int getSkipTime() { return skipTime; }

    public static class Builder {
        private String slotID;
        private float width;
        private float height;
        private int skipTime = 5;

        public Builder setSlotID(String slotID) { this.slotID = slotID; return this; }

        public Builder setSize(float width, float height) { this.width = width; this.height = height; return this; }

        public Builder setTolerateTime(float seconds) { return this; }

        public Builder setSkipTime(int seconds) { skipTime = seconds; return this; }

        public Builder setSkipButtonHidden(boolean hidden) { return this; }

        public Builder setCloseButtonHidden(boolean hidden) { return this; }

        public JADSlot build() { return new JADSlot(this); }
    }
}
