package com.welbetia.sdk.api;

import java.util.Map;

/** What every load asks for: the slot, the size in px, mute, and extras. */
public class AdRequest {
    public String slotId;
    public int width;
    public int height;
    public boolean mute = true;
    public boolean magicPanelEnabled = true;
    public boolean adReward;
    public Map<String, Object> extras;

    public String getSlotId() { return slotId; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public boolean isMute() { return mute; }
    public boolean isMagicPanelEnabled() { return magicPanelEnabled; }
    public boolean isAdReward() { return adReward; }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<R extends AdRequest, B extends Builder<R, B>> {
        protected final R request;

        protected Builder(R request) {
            this.request = request;
        }

        public B setSlotId(String slotId) { request.slotId = slotId; return (B) this; }
        public B setWidthInPx(int width) { request.width = width; return (B) this; }
        public B setHeightInPx(int height) { request.height = height; return (B) this; }
        public B setMute(boolean mute) { request.mute = mute; return (B) this; }
        public B setMagicPanelEnabled(boolean enabled) { request.magicPanelEnabled = enabled; return (B) this; }
        public B setExtras(Map<String, Object> extras) { request.extras = extras; return (B) this; }
        public R build() { return request; }
    }
}
