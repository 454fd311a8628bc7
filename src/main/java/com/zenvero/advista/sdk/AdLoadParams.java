package com.zenvero.advista.sdk;

/** What a load asks for: the slot (sposId), the user, the reward extra, the size and the options. */
public class AdLoadParams {
    public String sposId;
    public String userId;
    public String extraInfo;
    public int width = -1;
    public int height = -2;
    public boolean mute;
    public boolean shakeButton;
    public int loadTimeOut = 5000;

    public static class Builder {
        private final AdLoadParams params = new AdLoadParams();

        public Builder setSposId(String sposId) { params.sposId = sposId; return this; }
        public Builder setUserId(String userId) { params.userId = userId; return this; }
        public Builder setExtraInfo(String extraInfo) { params.extraInfo = extraInfo; return this; }
        public Builder setWidth(int width) { params.width = width; return this; }
        public Builder setHeight(int height) { params.height = height; return this; }
        public Builder setMute(boolean mute) { params.mute = mute; return this; }
        public Builder setShakeButton(boolean shakeButton) { params.shakeButton = shakeButton; return this; }
        public Builder setLoadTimeOut(int loadTimeOut) { params.loadTimeOut = loadTimeOut; return this; }
        public AdLoadParams build() { return params; }
    }
}
