package cn.evvitra.ad.inland.core.config;

/**
 * What a load asks for: the slot, the size in px, how long (s) to wait for the networks, the image
 * scale mode and whether video plays with sound.
 */
public class EvvitraSlotConfig {
    private final String slotID;
    private final float width;
    private final float height;
    private final float tolerateTime;
    private final int imageScale;
    private final int videoVoice;

    private EvvitraSlotConfig(Builder b) {
        slotID = b.slotID;
        width = b.width;
        height = b.height;
        tolerateTime = b.tolerateTime;
        imageScale = b.imageScale;
        videoVoice = b.videoVoice;
    }

    public String getSlotID() { return slotID; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getTolerateTime() { return tolerateTime; }
    public int getImageScale() { return imageScale; }
    public int getVideoVoice() { return videoVoice; }

    public static class Builder {
        private String slotID;
        private float width;
        private float height;
        private float tolerateTime = 5f;
        private int imageScale = 1;
        private int videoVoice = 0;

        public Builder setSlotID(String slotID) { this.slotID = slotID; return this; }
        public Builder setSize(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder setTolerateTime(float seconds) { this.tolerateTime = seconds; return this; }
        public Builder setImageScale(int imageScale) { this.imageScale = imageScale; return this; }
        public Builder setVideoVoice(int videoVoice) { this.videoVoice = videoVoice; return this; }
        public EvvitraSlotConfig build() { return new EvvitraSlotConfig(this); }
    }
}
