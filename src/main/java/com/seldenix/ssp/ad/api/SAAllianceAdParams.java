package com.seldenix.ssp.ad.api;

/**
 * What a load asks for: the slot (posId), sound, shake, image size and ad count.
 */
public class SAAllianceAdParams {
    private String posId;
    private boolean mute;
    private boolean enableShake;
    private int imageAcceptedWidth;
    private int imageAcceptedHeight;
    private int adCount = 1;

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isEnableShake() {
        return enableShake;
    }

    public boolean getEnableShake() {
        return enableShake;
    }

    public void setEnableShake(boolean enableShake) {
        this.enableShake = enableShake;
    }

    public int getImageAcceptedWidth() {
        return imageAcceptedWidth;
    }

    public void setImageAcceptedWidth(int imageAcceptedWidth) {
        this.imageAcceptedWidth = imageAcceptedWidth;
    }

    public int getImageAcceptedHeight() {
        return imageAcceptedHeight;
    }

    public void setImageAcceptedHeight(int imageAcceptedHeight) {
        this.imageAcceptedHeight = imageAcceptedHeight;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }
}
